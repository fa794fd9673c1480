/*
 * Runs a one-to-one chat page on top of the TUIKit chat base fragment and adds the app's own order
 * bar, input lock, phone call and share features around it. onCreateView reads the peer's ChatInfo
 * from the arguments and the signed-in token, type and uid from shared preferences. initView then
 * wires the views, while initData, initOrderInfo and, for type 2, initLawInfo and initGoodList
 * post requests whose replies fill the shared fields and widgets. The type value picks which
 * endpoints are called, which side's id goes into which parameter, and which order detail screens
 * open. Tapping the order bar's phone view checks the order state again and, if allowed, asks the
 * server for a number to dial.
 */
package cn.fenbevel.qufalv.fragment.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderOneDetailActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderTwoDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderOneDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderThreeDetailActivity;
import cn.fenbevel.qufalv.adapter.common.ShareGoodAdapter;
import cn.fenbevel.qufalv.bean.common.ShareGoodBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomShareGoodMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomShareStoreMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the bottom sheet's cancel, close and send views, and as the
 * adapter's callback when a package row is tapped, so both paths meet in this one object's shared
 * selection fields.
 */
public class ChatFragment extends TUIBaseChatFragment implements View.OnClickListener, ShareGoodAdapter.ShareGoodClickListener{

    /**
     * Supplied from outside through setPresenter; initView dereferences it without a check, so it
     * has to be set before onCreateView runs.
     */
    private C2CChatPresenter presenter;
    /**
     * Peer conversation read from the "chatInfo" argument; it stays null when the arguments or
     * that key are missing, and then none of the setup below runs.
     */
    private ChatInfo chatInfo;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * The peer's id taken from chatInfo; it is sent as law_id on type 1 and as account_id or
     * user_id on type 2.
     */
    private String accountId = "";
    private String token = "";
    /** The loads sent on open, disposed with the view. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();
    /**
     * Account type from shared preferences. 1 and 2 select the two request sets, and any other
     * value skips every load and adds no share actions.
     */
    private int type = 0;
    /**
     * The signed-in account's own id; paired with accountId it names both sides of the order, in
     * an order that depends on type.
     */
    private int uid = 0;
    /**
     * Filled by initLawInfo's reply and sent in the share-store message; empty until that reply
     * arrives.
     */
    private String lawNickname = "";
    /**
     * Already carries the Constant.IMAGE_URL prefix when set, so it is sent as is.
     */
    private String lawAvatar = "";
    /**
     * The package picked in the bottom sheet, copied in shareGoodClick and read when send is
     * tapped; 0 means nothing has been picked since the fragment was created.
     */
    private int goodId = 0;
    private String goodName = "";
    private String goodImage = "";
    private double goodPrice = 0.00;
    private double goodMarketPrice = 0.00;
    /**
     * Product count from the lawInfo reply, sent as the share-store message's number.
     */
    private int productNum = 0;
    /**
     * Rows shown in the bottom sheet; created in initView and filled by initGoodList's reply, with
     * check flags toggled in shareGoodClick.
     */
    private ArrayList<ShareGoodBean> goodArrayList;
    private ShareGoodAdapter goodAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base fragment builds the chat layout, and every return path of this method hands
        // back this same view.
        baseView = super.onCreateView(inflater, container, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle == null) {
            return baseView;
        }
        // Without a ChatInfo nothing below can run, since initView and every request need the peer
        // id from it.
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            return baseView;
        }

        accountId = chatInfo.getId();
        // getActivity is non-null here because onCreateView only runs while the fragment is
        // attached.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token","");
        type = sharedPreferences.getInt("type",0);
        uid = sharedPreferences.getInt("uid",0);

        // initView must run first: it creates goodArrayList and goodAdapter, which initGoodList's
        // reply writes into, and it wires the chat view the replies update.
        initView();//初始化界面值
        initData();//初始化基本数据
        // Starts an independent request; its reply can land before or after initData's, and the
        // two touch different widgets.
        initOrderInfo();//初始化订单信息;
        //如果是律师就加载套餐列表
        if(type == 2){
            // Only type 2 needs the nickname, avatar and count used by the share-store action
            // added in initView.
            initLawInfo();
            //初始化套餐列表
            initGoodList();
        }

        return baseView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply after the page is closed would load the order bar's avatar into the detached page,
        // or toast and getString without a context.
        loadRequests.dispose();
    }

    @Override
    protected void initView() {
        super.initView();

        //分享商品的操作菜单
        goodArrayList = new ArrayList<ShareGoodBean>();
        // Passing this fragment as the listener routes row taps to shareGoodClick.
        goodAdapter = new ShareGoodAdapter(getActivity(), goodArrayList, this);

        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.share_good_layout, null);
        bottomSheetDialog.setContentView(linearLayout);
        // Back presses and outside taps do not close the sheet, so it is dismissed only by the
        // cancel, close and send branches in onClick.
        bottomSheetDialog.setCancelable(false);
        TextView cancelView = (TextView) linearLayout.findViewById(R.id.cancelView);
        cancelView.setOnClickListener(ChatFragment.this);
        ImageView closeView = (ImageView) linearLayout.findViewById(R.id.closeView);
        closeView.setOnClickListener(ChatFragment.this);
        Button sendButton = (Button) linearLayout.findViewById(R.id.sendButton);
        sendButton.setOnClickListener(ChatFragment.this);
        RecyclerView listview = (RecyclerView) linearLayout.findViewById(R.id.listview);
        //设置管理器
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        //设置适配器
        listview.setAdapter(goodAdapter);


        //标题栏右侧按钮打开好友资料页
        titleBar.getRightGroup().setVisibility(View.VISIBLE);
        titleBar.setLeftIcon(R.drawable.icon_back_black);
        // Opens the peer's profile through TUICore, keyed by the same id the chat uses.
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("chatId", chatInfo.getId());
                TUICore.startActivity("FriendProfileActivity", bundle);
            }
        });

        // Throws if setPresenter was not called before the view was created.
        chatView.setPresenter(presenter);

        // The presenter and the chat view both receive the same ChatInfo, so messages load and
        // send for this peer.
        presenter.setChatInfo(chatInfo);
        chatView.setChatInfo(chatInfo);

        chatView.getMessageLayout().setOnItemClickListener(new OnItemLongClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo info) {

            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo info) {
                // Only plain text elements are copied to the clipboard; a long press on any other
                // element type does nothing.
                if (info.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    String text = info.getTimMessage().getTextElem().getText();
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建一个新的文本clip对象
                    ClipData mClipData = ClipData.newPlainText("Label", text);
                    //把clip对象放在剪贴板中
                    cm.setPrimaryClip(mClipData);
                    MToast.makeTextShort(getActivity(), "复制成功");
                }
            }
        });

        // Type 2 adds two entries to the input's more-actions panel: one sends a share-store card,
        // and one opens the package sheet.
        if(type == 2){
            InputMoreActionUnit unit1 = new InputMoreActionUnit();
            unit1.setIconResId(R.drawable.icon_share_store);
            unit1.setTitleId(R.string.custom_share_store);
            unit1.setActionId(4);
            unit1.setPriority(11);
            // Builds the card from uid and the fields set by initLawInfo; if that reply has not
            // arrived or failed, the empty name and avatar and a count of 0 are sent.
            unit1.setOnClickListener(unit1.new OnActionClickListener() {
                @Override
                public void onClick() {
                    Gson gson = new Gson();
                    CustomShareStoreMessage shareStoreEntity = new CustomShareStoreMessage();
                    shareStoreEntity.setId(uid);
                    shareStoreEntity.setName(lawNickname);
                    shareStoreEntity.setImage(lawAvatar);
                    shareStoreEntity.setNumber(productNum);
                    shareStoreEntity.version = TUIChatConstants.version;
                    // The card is sent as Gson JSON, with the name also passed as the next
                    // argument and, as its bytes in the platform's default charset, as the last.
                    MessageInfo storeInfo = ChatMessageInfoUtil.buildCustomMessage(gson.toJson(shareStoreEntity), shareStoreEntity.getName(), shareStoreEntity.getName().getBytes());
                    chatView.sendMessage(storeInfo, false);
                }
            });
            chatView.getInputLayout().addAction(unit1);


            InputMoreActionUnit unit2 = new InputMoreActionUnit();
            unit2.setIconResId(R.drawable.icon_share_good);
            unit2.setTitleId(R.string.custom_share_good);
            unit2.setActionId(5);
            unit2.setPriority(12);
            // Clears every check before showing the sheet, so it always opens with no row ticked.
            unit2.setOnClickListener(unit1.new OnActionClickListener() {
                @Override
                public void onClick() {
                    // An empty list means initGoodList has not returned, failed, or returned no
                    // rows; in that case only a toast is shown.
                    if(goodArrayList.size() > 0){
                        for(int a = 0; a < goodArrayList.size(); a++){
                            if(goodArrayList.get(a).isCheck()){
                                goodArrayList.get(a).setCheck(false);
                            }
                        }
                        goodAdapter.notifyDataSetChanged();
                        bottomSheetDialog.show();
                    }else{
                        MToast.makeTextShort(getActivity(), "暂无套餐数据");
                    }

                }
            });
            chatView.getInputLayout().addAction(unit2);
        }

    }

    /**
     * 初始化基本数据
     * */
    private void initData() {

        // Asks the server whether this chat may be used. On code 1, an is_gou of 0 or 2 replaces
        // the input bar with the chat_disable layout; for example, is_gou 1 leaves the input
        // untouched.
        if(type == 1){
            PostRequest postRequest = EasyHttp.post("/api/account/judgeGou")
                    .params("law_id",accountId)
                    .headers("token",token)
                    .cacheKey(this.getClass().getSimpleName());

            // Added to loadRequests so onDestroyView can dispose it if the reply comes after the
            // page closes.
            loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    // Every callback closes the shared progress dialog if it is showing, on
                    // success and on error alike.
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                }

                @Override
                public void onSuccess(String res) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }

                    try {
                        // A missing key throws JSONException, which is only printed, so the input
                        // stays enabled and no toast appears.
                        JSONObject resObj = new JSONObject(res);
                        int code = resObj.getInt("code");
                        String msg = resObj.getString("msg");

                        if(code == 1){
                            //is_gou为0或2时禁用输入栏
                            JSONObject dataObj = resObj.getJSONObject("data");
                            int is_gou = dataObj.getInt("is_gou");
                            if(is_gou == 0 || is_gou == 2){
                                InputView inputLayout = chatView.getInputLayout();
                                // Removing all children drops the text box and buttons, so the
                                // inflated notice becomes the whole input bar for the rest of this
                                // page's life.
                                inputLayout.removeAllViews();
                                View disable = LayoutInflater.from(getActivity()).inflate(R.layout.chat_disable, inputLayout, false);
                                inputLayout.addView(disable);
                            }
                        }else{
                            MToast.makeTextShort(getActivity(),msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }));
        }else if(type == 2){
            // Same flow as type 1 from the other side: the peer id goes out as account_id to the
            // law endpoint.
            PostRequest postRequest = EasyHttp.post("api/law/judgeGou")
                    .params("account_id",accountId)
                    .headers("token",token)
                    .cacheKey(this.getClass().getSimpleName());

            loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                }

                @Override
                public void onSuccess(String res) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }

                    try {
                        JSONObject resObj = new JSONObject(res);
                        int code = resObj.getInt("code");
                        String msg = resObj.getString("msg");

                        if(code == 1){
                            //is_gou为0或2时禁用输入栏
                            JSONObject dataObj = resObj.getJSONObject("data");
                            int is_gou = dataObj.getInt("is_gou");
                            if(is_gou == 0 || is_gou == 2){
                                InputView inputLayout = chatView.getInputLayout();
                                inputLayout.removeAllViews();
                                View disable = LayoutInflater.from(getActivity()).inflate(R.layout.chat_disable, inputLayout, false);
                                inputLayout.addView(disable);
                            }
                        }else{
                            MToast.makeTextShort(getActivity(),msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }));
        }

    }

    /**
     * 初始化订单信息
     * */
    private void initOrderInfo() {
        // Loads the order that links both sides and fills the order bar; for example, with uid 7
        // and peer id "42", type 1 sends user_id=7 and law_id=42.
        if(type == 1){
            PostRequest postRequest = EasyHttp.post("/api/account/getImOrderMsg")
                    .params("user_id",String.valueOf(uid))
                    .params("law_id",String.valueOf(accountId))
                    .headers("token",token)
                    .cacheKey(this.getClass().getSimpleName());

            loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                }

                @Override
                public void onSuccess(String res) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }

                    try {
                        JSONObject resObj = new JSONObject(res);
                        int code = resObj.getInt("code");
                        String msg = resObj.getString("msg");

                        if(code == 1){
                            JSONObject dataObj = resObj.getJSONObject("data");
                            // An empty data object means there is no order, so the whole order bar
                            // is hidden.
                            if(dataObj.length() > 0){
                                String title1 = dataObj.getString("title1");
                                String title2 = dataObj.getString("title2");
                                String title3 = dataObj.getString("title3");
                                String avatar = dataObj.getString("avatar");
                                int id = dataObj.getInt("id");
                                // This local type is the order's type from the reply and shadows
                                // the account type field, so the click listener below compares the
                                // order's type.
                                int type = dataObj.getInt("type");
                                String law_mobile = dataObj.getString("law_mobile");

                                chatView.getChatOrderTitle().setText(title1);
                                chatView.getChatOrderPrice().setText(title2);
                                chatView.getChatOrderTime().setText(title3);
                                // The avatar path is relative and gets the Constant.IMAGE_URL
                                // prefix before loading.
                                Glide.with(getActivity()).load(Constant.IMAGE_URL + avatar).into(chatView.getChatOrderAvatar());
                                // The status always shows the same fixed text whenever an order is
                                // returned.
                                chatView.getChatOrderStatus().setText("进行中");
                                chatView.getChatOrderTel().setVisibility(View.VISIBLE);
                                // The phone number is captured per reply; the tap rechecks is_gou
                                // in orderTelUser before any call is made.
                                chatView.getChatOrderTel().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        orderTelUser(token,law_mobile);
                                    }
                                });
                                chatView.getChatOrderParent().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Order type 1 and 2 open different user order screens
                                        // with the order id; any other type makes the tap do
                                        // nothing.
                                        if(type == 1){
                                            Intent intent = new Intent(getActivity(), UserTabFiveOrderThreeDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("order_id", id);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }else if(type == 2){
                                            Intent intent = new Intent(getActivity(), UserTabFiveOrderOneDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("order_id", id);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }else{
                                chatView.getChatOrderParent().setVisibility(View.GONE);
                            }

                        }else{
                            MToast.makeTextShort(getActivity(),msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }));
        }else if(type == 2){
            // Roles swap on type 2: with uid 7 and peer id "42", this sends user_id=42 and
            // law_id=7 to the same endpoint.
            PostRequest postRequest = EasyHttp.post("/api/account/getImOrderMsg")
                    .params("user_id",String.valueOf(accountId))
                    .params("law_id",String.valueOf(uid))
                    .headers("token",token)
                    .cacheKey(this.getClass().getSimpleName());

            loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }
                    MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                }

                @Override
                public void onSuccess(String res) {
                    if (MProgressDialog.isShowing()) {
                        MProgressDialog.dismissProgress();
                    }

                    try {
                        JSONObject resObj = new JSONObject(res);
                        int code = resObj.getInt("code");
                        String msg = resObj.getString("msg");

                        if(code == 1){
                            JSONObject dataObj = resObj.getJSONObject("data");
                            if(dataObj.length() > 0){
                                String title1 = dataObj.getString("title1");
                                String title2 = dataObj.getString("title2");
                                String title3 = dataObj.getString("title3");
                                String avatar = dataObj.getString("avatar");
                                int id = dataObj.getInt("id");
                                // Shadows the account type field in the same way as the type 1
                                // branch, so the listener below tests the order's type.
                                int type = dataObj.getInt("type");
                                String account_mobile = dataObj.getString("account_mobile");

                                chatView.getChatOrderTitle().setText(title1);
                                chatView.getChatOrderPrice().setText(title2);
                                chatView.getChatOrderTime().setText(title3);
                                Glide.with(getActivity()).load(Constant.IMAGE_URL + avatar).into(chatView.getChatOrderAvatar());
                                chatView.getChatOrderStatus().setText("进行中");
                                chatView.getChatOrderTel().setVisibility(View.VISIBLE);
                                chatView.getChatOrderTel().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Uses the account_mobile field, where type 1 reads
                                        // law_mobile.
                                        orderTelLaw(token,account_mobile);
                                    }
                                });
                                chatView.getChatOrderParent().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Order type 1 and 2 open different lawyer order screens;
                                        // other values do nothing.
                                        if(type == 1){
                                            Intent intent = new Intent(getActivity(), LawyerTabFiveOrderTwoDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("order_id", id);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }else if(type == 2){
                                            Intent intent = new Intent(getActivity(), LawyerTabFiveOrderOneDetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("order_id", id);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }else{
                                chatView.getChatOrderParent().setVisibility(View.GONE);
                            }

                        }else{
                            MToast.makeTextShort(getActivity(),msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }));
        }

    }


    /**
     * 初始化律师信息
     * */
    private void initLawInfo() {
        // Fetches this account's own profile, keyed by uid as law_id, and only stores values for
        // the share-store action; no widget changes.
        PostRequest postRequest = EasyHttp.post("/api/law/lawInfo")
                .params("law_id",String.valueOf(uid))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName());

        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String res) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject resObj = new JSONObject(res);
                    int code = resObj.getInt("code");
                    String msg = resObj.getString("msg");

                    if(code == 1){
                        JSONObject dataObj = resObj.getJSONObject("data");
                        // Fields are read in order, so a missing avatar or nickname key throws
                        // after productNum is already updated, leaving the two names at their old
                        // values.
                        productNum = dataObj.getInt("product_num");
                        String avatar = dataObj.getString("avatar");
                        lawNickname = dataObj.getString("nickname");
                        lawAvatar = Constant.IMAGE_URL + avatar;

                    }else{
                        MToast.makeTextShort(getActivity(),msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }));
    }

    //初始化套餐列表
    private void initGoodList() {

        // Requests page 1 with a limit of 1000 in a single call; rows beyond that limit are never
        // fetched.
        PostRequest postRequest = EasyHttp.post("/api/index/exclusivePrice")
                .params("page",String.valueOf(1))
                .params("limit",String.valueOf(1000))
                .params("type",String.valueOf(1))
                .params("type1",String.valueOf(1))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName());

        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String res) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject resObj = new JSONObject(res);
                    int code = resObj.getInt("code");
                    String msg = resObj.getString("msg");

                    if(code == 1){
                        JSONObject dataObj = resObj.getJSONObject("data");
                        dataObj.getInt("total");
                        JSONArray rowsArr = dataObj.getJSONArray("rows");
                        if(rowsArr.length() > 0){
                            for(int a = 0; a < rowsArr.length(); a++){
                                JSONObject eachObj = rowsArr.getJSONObject(a);
                                int id = eachObj.getInt("id");
                                String title = eachObj.getString("title");
                                String image = eachObj.getString("image");
                                double price = eachObj.getDouble("price");
                                double market_price = eachObj.getDouble("market_price");

                                // Every row starts unchecked, and its image stays a relative path
                                // until shareGoodClick adds the prefix.
                                ShareGoodBean eachBean = new ShareGoodBean(id, title, image, price, market_price, false);
                                goodArrayList.add(eachBean);
                            }
                        }
                        // Called even when rows is empty, so the sheet always reflects the list as
                        // it now stands.
                        goodAdapter.notifyDataSetChanged();
                    }else{
                        MToast.makeTextShort(getActivity(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }));
    }


    //用户打电话
    private void orderTelUser(String token, String lawMobile) {
        // Rechecks the order state at tap time instead of reusing initData's answer. is_gou 0 or 2
        // shows a toast, and any other value moves on to makeCallFunc.
        PostRequest postRequest = EasyHttp.post("/api/account/judgeGou")
                                            .params("law_id",String.valueOf(accountId))
                                            .headers("token",token)
                                            .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String res) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject resObj = new JSONObject(res);
                    int code = resObj.getInt("code");
                    String msg = resObj.getString("msg");

                    if(code == 1){
                        //操作1为可操作 0为不可操作 2为未购买咨询
                        JSONObject dataObj = resObj.getJSONObject("data");
                        int is_gou = dataObj.getInt("is_gou");
                        // 0 and 2 show different messages; the code's comment reads 0 as not
                        // allowed and 2 as not purchased.
                        if(is_gou == 0){
                            MToast.makeTextShort(getActivity(),"订单已结束");
                        }else if(is_gou == 2){
                            MToast.makeTextShort(getActivity(),"请先购买法律顾问或发布求助");
                        }else{
                            //调用虚拟拨号
                            makeCallFunc(lawMobile);
                        }

                    }else{
                        MToast.makeTextShort(getActivity(),msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }


    //律师打电话
    private void orderTelLaw(String token, String account_mobile) {
        // Mirror of orderTelUser for type 2: the peer id goes out as account_id to the law
        // endpoint, with the same is_gou handling.
        PostRequest postRequest = EasyHttp.post("api/law/judgeGou")
                .params("account_id",String.valueOf(accountId))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String res) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject resObj = new JSONObject(res);
                    int code = resObj.getInt("code");
                    String msg = resObj.getString("msg");

                    if(code == 1){
                        //操作1为可操作 0为不可操作 2为未购买咨询
                        JSONObject dataObj = resObj.getJSONObject("data");
                        int is_gou = dataObj.getInt("is_gou");
                        if(is_gou == 0){
                            MToast.makeTextShort(getActivity(),"订单已结束");
                        }else if(is_gou == 2){
                            MToast.makeTextShort(getActivity(),"请先购买法律顾问或发布求助");
                        }else{
                            //调用虚拟拨号
                            makeCallFunc(account_mobile);
                        }

                    }else{
                        MToast.makeTextShort(getActivity(),msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    //打电话
    private void makeCallFunc(String mobile) {
        // The progress dialog opened here is closed by whichever callback runs, since both check
        // and dismiss it.
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));

        // Sends the real number and receives secretNo, which is the number actually dialed.
        PostRequest postRequest = EasyHttp.post("/api/account/getVirtualMobile")
                .params("mobile",mobile)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String res) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject resObj = new JSONObject(res);
                    int code = resObj.getInt("code");
                    String msg = resObj.getString("msg");

                    if(code == 1){
                        JSONObject dataObj = resObj.getJSONObject("data");
                        String secretNo = dataObj.getString("secretNo");
                        Intent intent = new Intent();
                        // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE
                        // permission to be granted.
                        intent.setAction(Intent.ACTION_CALL);//直接拨打虚拟号码
                        intent.setData(Uri.parse("tel:" + secretNo));
                        startActivity(intent);
                    }else{
                        MToast.makeTextShort(getActivity(),msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        });
    }


    /**
     * Must be called before onCreateView, because initView passes this presenter to the chat view
     * and calls it directly.
     */
    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    /**
     * Returns null when the fragment was created without a chatInfo argument.
     */
    @Override
    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /**
     * Dispatches by view id; cancel and close only dismiss the sheet, and keep the current
     * selection.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.cancelView){//取消发送商品
            bottomSheetDialog.dismiss();
        }else if(viewId == R.id.closeView){//取消发送商品
            bottomSheetDialog.dismiss();
        }else if(viewId == R.id.sendButton){//发送商品
            // goodId starts at 0, so sending is blocked until a row has been tapped at least once.
            if(goodId == 0){
                MToast.makeTextShort(getActivity(),"请选择套餐");
                return;
            }
            Gson gson = new Gson();
            CustomShareGoodMessage shareGoodEntity = new CustomShareGoodMessage();
            shareGoodEntity.setId(goodId);
            shareGoodEntity.setName(goodName);
            shareGoodEntity.setImage(goodImage);
            shareGoodEntity.setPrice(goodPrice);
            shareGoodEntity.setMarketPrice(goodMarketPrice);
            shareGoodEntity.version = TUIChatConstants.version;
            // Like the store card, the package name also serves as the next argument and, as its
            // bytes, as the last.
            MessageInfo goodInfo = ChatMessageInfoUtil.buildCustomMessage(gson.toJson(shareGoodEntity), shareGoodEntity.getName(), shareGoodEntity.getName().getBytes());
            chatView.sendMessage(goodInfo,false);
            // The sheet closes only after the message is handed to the chat view.
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Makes the rows act as single choice. With row A checked, tapping B clears A, checks B and
     * copies B's fields; tapping B again changes nothing.
     */
    @Override
    public void shareGoodClick(int position) {
        if(goodArrayList.get(position).isCheck() == false){
            for(int a = 0; a < goodArrayList.size(); a++){
                goodArrayList.get(a).setCheck(false);
            }
            goodArrayList.get(position).setCheck(true);
            goodId = goodArrayList.get(position).getId();
            goodName = goodArrayList.get(position).getName();
            // The stored image is relative, so the prefix is added here to make the sent card
            // carry the full address.
            goodImage = Constant.IMAGE_URL + goodArrayList.get(position).getImage();
            goodPrice = goodArrayList.get(position).getPrice();
            goodMarketPrice = goodArrayList.get(position).getMarketPrice();
            goodAdapter.notifyDataSetChanged();
        }
    }
}
