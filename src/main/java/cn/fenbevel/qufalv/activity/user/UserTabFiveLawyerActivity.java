/*
 * Shows one lawyer's profile screen, keyed by the "law_id" extra of the launching Intent. onCreate
 * fires four independent POST requests (profile detail, cases, products, comments); each callback
 * parses a JSON envelope, acts only when code is 1, then fills views and appends rows to a list
 * backing a RecyclerView adapter. The detail reply also stores isLawCollect, mobile, lawNickname
 * and shareImage, which the favourite toggle, phone call, chat and share actions read later, so
 * those actions see the default values until that reply arrives. setComponentView must run before
 * the requests because it sets lawId and creates the lists and adapters the callbacks write into.
 * Header buttons route through onClick, and the adapters report row taps through the listener
 * methods at the end.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveLawyerCaseAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveLawyerCommentsAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveLawyerGoodAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveLawyerMajorAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveLawyerCaseBean;
import cn.fenbevel.qufalv.bean.user.UserTabFiveLawyerCommentsBean;
import cn.fenbevel.qufalv.bean.user.UserTabFiveLawyerGoodBean;
import cn.fenbevel.qufalv.bean.user.UserTabFiveLawyerMajorBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveLawyerBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;
import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the header buttons and for all three clickable row adapters; of
 * the three row callbacks, only the product one does anything.
 */
public class UserTabFiveLawyerActivity extends AppCompatActivity implements View.OnClickListener,
        UserTabFiveLawyerMajorAdapter.UserTabFiveLawyerMajorClickListener,
        UserTabFiveLawyerCaseAdapter.UserTabFiveLawyerCaseClickListener,
        UserTabFiveLawyerGoodAdapter.LawyerTabTwoLawyerGoodClickListener {

    /**
     * Inflated in onCreate before anything else, and every request callback writes its results
     * into views through it.
     */
    private ActivityUserTabFiveLawyerBinding binding;
    /**
     * The only request handle kept; it is assigned in initData, which onCreate always calls, so
     * onDestroy can dispose it without a null check.
     */
    private Disposable detailRequest;

    private RxPermissions rxPermissions;

    /**
     * Filled from the "law_id" extra in setComponentView and sent as a decimal string with most
     * requests; the case list, comment list and chat screens receive the same id.
     */
    private int lawId = 0;

    /**
     * Majors come only from the "major" array inside the detail reply, not from a request of their
     * own.
     */
    private UserTabFiveLawyerMajorAdapter majorAdapter;
    /**
     * Created once in setComponentView and handed to the adapter; the callbacks only append to
     * this same instance and then notify that adapter.
     */
    private ArrayList<UserTabFiveLawyerMajorBean> majorArrayList;

    private UserTabFiveLawyerCaseAdapter caseAdapter;
    /**
     * Holds at most the first page of cases, because the request asks for page 1 with a limit of
     * 10.
     */
    private ArrayList<UserTabFiveLawyerCaseBean> caseArrayList;

    private UserTabFiveLawyerGoodAdapter goodAdapter;
    /**
     * Rows are read back by position in lawyerTabTwoLawyerGoodClick, so the indices must match
     * what the adapter shows.
     */
    private ArrayList<UserTabFiveLawyerGoodBean> goodArrayList;

    private UserTabFiveLawyerCommentsAdapter commentsAdapter;
    /**
     * Holds at most the 5 comments requested from page 1; the full list is on the screen opened by
     * the "more" link.
     */
    private ArrayList<UserTabFiveLawyerCommentsBean> commentsArrayList;

    /**
     * Chat title passed to the chat screen by consult; it stays "" until the detail reply stores
     * the nickname.
     */
    private String lawNickname = "";
    /**
     * 1 means the lawyer is favourited and 0 means not; set by the detail reply and changed by
     * collect only after the server accepts the toggle.
     */
    private int isLawCollect = 0;
    /**
     * Sent to getVirtualMobile in makeCallFunc, which answers with the number that is actually
     * dialled.
     */
    private String mobile = "";
    /**
     * Full avatar URL used as the share thumbnail; a share made before the detail reply arrives
     * sends "" as the image.
     */
    private String shareImage = "";

    /**
     * A new sheet is built each time showShareDialog runs; it is kept in a field so the row
     * listeners can dismiss it.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Rows of the share sheet, looked up again from the freshly inflated layout each time the
     * sheet is shown.
     */
    private LinearLayout shareWechat, shareWechat2, shareWeibo, shareDingding, shareAlipay, shareQQ, shareCopy, shareReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setComponentView, which attaches listeners and adapters
        // to its views.
        binding = ActivityUserTabFiveLawyerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setComponentView must come first: the four requests below read lawId and their callbacks
        // append to lists created there. The requests then run at the same time and their replies
        // can come back in any order, since each one fills only its own views and list.
        setComponentView();
        initData();
        initCaseList();
        initGoodList();
        initCommentList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail reply after the screen is closed would load images into the destroyed screen.
        detailRequest.dispose();
    }

    /**
     * Reads the id and builds the four lists. The launching Intent must carry extras, and getInt
     * yields 0 when "law_id" is missing from them.
     */
    private void setComponentView(){
        lawId = getIntent().getExtras().getInt("law_id");
        rxPermissions = new RxPermissions(this);
        // All six header controls share this activity's onClick, which dispatches on the view id.
        binding.backImage.setOnClickListener(this);
        binding.collect.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.casemore.setOnClickListener(this);
        binding.commentmore.setOnClickListener(this);
        binding.consult.setOnClickListener(this);

        majorArrayList = new ArrayList<>();
        majorAdapter = new UserTabFiveLawyerMajorAdapter(this, majorArrayList, this);
        // Majors are laid out as a vertical grid three items wide, with 10 dp of spacing converted
        // to pixels for the current screen density.
        GridLayoutManager majorLinearLayoutManager = new GridLayoutManager(this, 3);
        majorLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.majorView.setLayoutManager(majorLinearLayoutManager);
        binding.majorView.addItemDecoration(new UserTabFiveLawyerMajorAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.majorView.setAdapter(majorAdapter);

        caseArrayList = new ArrayList<>();
        caseAdapter = new UserTabFiveLawyerCaseAdapter(this, caseArrayList, this);
        // Cases and products scroll sideways, while majors and comments run vertically.
        LinearLayoutManager caseLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.caseView.setLayoutManager(caseLinearLayoutManager);
        binding.caseView.setAdapter(caseAdapter);

        goodArrayList = new ArrayList<>();
        goodAdapter = new UserTabFiveLawyerGoodAdapter(this, goodArrayList, this);
        LinearLayoutManager goodLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.goodView.setLayoutManager(goodLinearLayoutManager);
        // Products get wider spacing than majors: 15 dp against 10 dp.
        binding.goodView.addItemDecoration(new UserTabFiveLawyerGoodAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 15)));
        binding.goodView.setAdapter(goodAdapter);

        commentsArrayList = new ArrayList<>();
        // This adapter receives no click listener, so tapping a comment row has no handler on this
        // screen.
        commentsAdapter = new UserTabFiveLawyerCommentsAdapter(this, commentsArrayList);
        LinearLayoutManager commentLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.commentView.setLayoutManager(commentLinearLayoutManager);
        binding.commentView.setAdapter(commentsAdapter);
    }

    /**
     * Loads the lawyer's profile. The token comes from shared preferences and is "" when none is
     * saved; the header is sent either way.
     */
    private void initData(){
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // The Disposable is kept so onDestroy can cancel this request; the three list requests
        // keep no handle.
        detailRequest = EasyHttp.post("/api/law/lawInfo")
                .params("law_id", String.valueOf(lawId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    // This request never shows a progress dialog itself, so the isShowing check
                    // only closes one left open by collect or makeCallFunc before showing the
                    // generic failure text.
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        MToast.makeTextShort(UserTabFiveLawyerActivity.this ,getString(R.string.app_request_fail));
                    }

                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            // The reply must hold "code" and "msg"; a missing key or malformed
                            // body throws JSONException, which is only printed, leaving the screen
                            // as it was.
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 1) {
                                // Every key read below must be present in "data"; if one is
                                // missing, the exception skips all the view updates that come
                                // after it.
                                JSONObject data = json.getJSONObject("data");
                                String avatar = data.getString("avatar");
                                String name = data.getString("name");
                                String nickname = data.getString("nickname");
                                String province = data.getString("province");
                                String city = data.getString("city");
                                int experience = data.getInt("experience");
                                String brief = data.getString("brief");
                                int productOrderNum = data.getInt("product_order_num");
                                int isEnter = data.getInt("is_enter");
                                String companyName = data.getString("company_name");
                                String address = data.getString("address");
                                // These four values are saved for later actions: the favourite
                                // toggle, the call, the share thumbnail and the chat title.
                                isLawCollect = data.getInt("is_law_collect");
                                mobile = data.getString("mobile");
                                double avgscore = data.getDouble("avg_score");
                                lawNickname = nickname;
                                // The server sends an avatar path, so the base URL is prefixed;
                                // for a path "/a.png" this gives IMAGE_URL + "/a.png", the same
                                // string Glide loads below.
                                shareImage = Constant.IMAGE_URL + avatar;
                                
                                // The icon shows the saved state: 1 shows the checked icon, and
                                // any other value shows the plain one.
                                if (isLawCollect == 1){
                                    binding.collect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect_check));
                                }else {
                                    binding.collect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect));
                                }

                                binding.name.setText(nickname);
                                Glide.with(UserTabFiveLawyerActivity.this).load(Constant.IMAGE_URL + avatar).into(binding.avatar);
                                // Only is_enter 0 hides the badge; any other value shows it.
                                if (isEnter == 0){
                                    binding.isLawyer.setVisibility(View.GONE);
                                }else {
                                    binding.isLawyer.setVisibility(View.VISIBLE);
                                }

                                String na = nickname;
                                // The location is added only when both parts are non-empty; for
                                // nickname "lawyerA", province "P" and city "C" this shows
                                // "lawyerA/P▪C", and if either part is "" it shows only "lawyerA".
                                if (!province.equals("") && !city.equals("")){
                                    na = nickname + "/" + province + "▪" + city;
                                }

                                binding.nickname.setText(na);
                                // The experience count is placed inside fixed text; an experience
                                // of 5 shows "执业：（5）年".
                                binding.year.setText("执业：（" + experience + "）年");
                                binding.number.setText(String.valueOf(productOrderNum));
                                // The score is a double shown with String.valueOf, so 4.5 shows
                                // "4.5" and a whole 5 shows "5.0".
                                binding.score.setText(String.valueOf(avgscore));
                                binding.intro.setText(brief);

                                // "major" is an array of plain strings; each one is wrapped in a
                                // bean with id 0 and appended to the existing list rather than
                                // replacing it.
                                JSONArray major = data.getJSONArray("major");
                                if (major.length() > 0) {
                                    for (int i = 0; i < major.length(); i++) {
                                        UserTabFiveLawyerMajorBean majorBean = new UserTabFiveLawyerMajorBean(0, major.getString(i));
                                        majorArrayList.add(majorBean);
                                    }
                                }
                                // The adapter is notified even when the array was empty, so the
                                // grid always reflects the list.
                                majorAdapter.notifyDataSetChanged();
                                binding.addr.setText(companyName);
                                binding.addr2.setText(address);
                            } else {
                                MToast.makeTextShort(UserTabFiveLawyerActivity.this ,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the first 10 cases of this lawyer into the horizontal case strip.
     */
    private void initCaseList() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/example/list")
                .params("law_id", String.valueOf(lawId))
                .params("page", String.valueOf(1))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        MToast.makeTextShort(UserTabFiveLawyerActivity.this ,getString(R.string.app_request_fail));
                    }

                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            // The list is read from data.rows; each row must carry id, cate_name,
                            // content and reply, or the exception stops the loop and the notify
                            // below never runs.
                            if (code == 1) {
                                JSONObject data = json.getJSONObject("data");
                                int total = data.getInt("total");

                                JSONArray rows = data.getJSONArray("rows");
                                if (rows.length() > 0) {
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject obj = rows.getJSONObject(i);
                                        UserTabFiveLawyerCaseBean caseBean = new UserTabFiveLawyerCaseBean(
                                                obj.getInt("id"),
                                                obj.getString("cate_name"),
                                                obj.getString("content"),
                                                obj.getString("reply")
                                        );
                                        caseArrayList.add(caseBean);
                                    }
                                }
                                caseAdapter.notifyDataSetChanged();
                                // The "more" link and its arrow are shown only when at least one
                                // case is loaded, so an empty strip offers no link to the full
                                // list.
                                if (caseArrayList.size() > 0) {
                                    binding.casemore.setVisibility(View.VISIBLE);
                                    binding.right3.setVisibility(View.VISIBLE);
                                }else {
                                    binding.casemore.setVisibility(View.GONE);
                                    binding.right3.setVisibility(View.GONE);
                                }
                            } else {
                                MToast.makeTextShort(UserTabFiveLawyerActivity.this ,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads page 1 of the lawyer's products; no limit is sent, so the page size is whatever the
     * server uses by default.
     */
    private void initGoodList() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/product/list")
                .params("law_id", String.valueOf(lawId))
                .params("page", String.valueOf(1))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        MToast.makeTextShort(UserTabFiveLawyerActivity.this ,getString(R.string.app_request_fail));
                    }

                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 1) {
                                JSONObject data = json.getJSONObject("data");
                                int total = data.getInt("total");

                                JSONArray rows = data.getJSONArray("rows");
                                if (rows.length() > 0) {
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject obj = rows.getJSONObject(i);
                                        // Price is read as a double and later handed unchanged to
                                        // the payment screen.
                                        UserTabFiveLawyerGoodBean goodBean = new UserTabFiveLawyerGoodBean(
                                                obj.getInt("id"),
                                                obj.getString("image"),
                                                obj.getString("title"),
                                                obj.getString("brief"),
                                                obj.getDouble("price")
                                        );
                                        goodArrayList.add(goodBean);
                                    }
                                }
                                goodAdapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(UserTabFiveLawyerActivity.this ,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the 5 newest-page comments on this lawyer's orders for the preview list.
     */
    private void initCommentList() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/law/orderCommentList")
                .params("law_id", String.valueOf(lawId))
                .params("page", String.valueOf(1))
                .params("limit", String.valueOf(5))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        MToast.makeTextShort(UserTabFiveLawyerActivity.this ,getString(R.string.app_request_fail));
                    }

                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 1) {
                                JSONObject data = json.getJSONObject("data");
                                int total = data.getInt("total");

                                JSONArray rows = data.getJSONArray("rows");
                                if (rows.length() > 0) {
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject obj = rows.getJSONObject(i);
                                        // Each row must contain an "account" object for the
                                        // commenter; its nickname and avatar go into the user bean
                                        // below.
                                        JSONObject account = obj.getJSONObject("account");
                                        int typei = obj.getInt("type");
                                        String titlei = "";
                                        // A JSON null title is turned into "" here, because
                                        // getString on a null value would return the text "null"
                                        // instead.
                                        if (obj.isNull("title")){
                                            titlei = "";
                                        }else {
                                            titlei = obj.getString("title");
                                        }
                                        // The order type picks a prefix: type 1 adds "商品订单：" and
                                        // type 2 adds "求助订单：". Any other type keeps the bare
                                        // title, so type 2 with title "T" shows "求助订单：T".
                                        if (typei == 1){
                                            titlei = "商品订单：" + titlei;
                                        }else if (typei == 2){
                                            titlei = "求助订单：" + titlei;
                                        }
                                        // The commenter id comes from the row's account_id, not
                                        // from the nested account object; createtime is passed on
                                        // as the raw string.
                                        UserTabFiveLawyerCommentsBean commentBean = new UserTabFiveLawyerCommentsBean(
                                                obj.getInt("id"),
                                                titlei,
                                                obj.getDouble("score"),
                                                obj.getString("content"),
                                                obj.getString("createtime"),
                                                new UserTabFiveLawyerCommentsBean.UserBean(obj.getInt("account_id"), account.getString("nickname"), account.getString("avatar"))
                                        );
                                        commentsArrayList.add(commentBean);
                                    }
                                }
                                commentsAdapter.notifyDataSetChanged();
                                // Same visibility rule as the case list: the "more" link and arrow
                                // appear only when at least one comment loaded.
                                if (commentsArrayList.size() > 0) {
                                    binding.commentmore.setVisibility(View.VISIBLE);
                                    binding.right6.setVisibility(View.VISIBLE);
                                }else {
                                    binding.commentmore.setVisibility(View.GONE);
                                    binding.right6.setVisibility(View.GONE);
                                }
                            } else {
                                MToast.makeTextShort(UserTabFiveLawyerActivity.this ,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Toggles the favourite state by sending the state wanted, not a flip command, and updates the
     * icon only after the server accepts it.
     */
    private void collect() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        int status = 0;
        // The wanted state is the opposite of the stored one: 0 sends 1 and 1 sends 0. Any other
        // stored value also sends 0.
        if (isLawCollect == 0){
            status = 1;
        }

        // Shown before the request; both callbacks dismiss it through the isShowing check.
        MProgressDialog.showProgress(this ,getString(R.string.app_request));

        // The anonymous callback can capture only effectively final locals, and status is
        // reassigned above, so a final copy is needed.
        int finalStatus = status;
        EasyHttp.post("/api/account/collectLaw")
                .params("law_id", String.valueOf(lawId))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        MToast.makeTextShort(UserTabFiveLawyerActivity.this ,getString(R.string.app_request_fail));
                    }

                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 1) {
                                MToast.makeTextShort(UserTabFiveLawyerActivity.this ,msg);
                                // The new state comes from what was requested, not from the reply;
                                // after a failure or a code other than 1, both the icon and
                                // isLawCollect stay unchanged.
                                if (finalStatus == 1){
                                    binding.collect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect_check));
                                    isLawCollect = 1;
                                }else {
                                    binding.collect.setImageDrawable(getResources().getDrawable(R.drawable.icon_collect));
                                    isLawCollect = 0;
                                }
                            } else {
                                MToast.makeTextShort(UserTabFiveLawyerActivity.this ,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Checks whether the user may call this lawyer before getting a number: is_gou 0 shows that
     * the order has ended, 2 asks the user to buy a legal adviser or post a help request first,
     * and any other value goes on to makeCallFunc.
     */
    private void makeCall() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/account/judgeGou")
                .params("law_id", String.valueOf(lawId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        MToast.makeTextShort(UserTabFiveLawyerActivity.this ,getString(R.string.app_request_fail));
                    }

                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 1) {
                                JSONObject data = json.getJSONObject("data");
                                int isGou = data.getInt("is_gou");
                                if (isGou == 0){
                                    MToast.makeTextShort(UserTabFiveLawyerActivity.this ,"订单已结束");
                                }else if (isGou == 2){
                                    MToast.makeTextShort(UserTabFiveLawyerActivity.this ,"请先购买法律顾问或发布求助");
                                }else {
                                    makeCallFunc();
                                }
                            } else {
                                MToast.makeTextShort(UserTabFiveLawyerActivity.this ,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Trades the lawyer's mobile for a number to dial, then places the call. It relies on mobile
     * already being set by the detail reply, and is "" otherwise.
     */
    private void makeCallFunc() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // Shown here and dismissed by either callback; onError in the other requests would also
        // close it if they finish first.
        MProgressDialog.showProgress(this ,getString(R.string.app_request));

        EasyHttp.post("/api/account/getVirtualMobile")
                .params("mobile", mobile)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        MToast.makeTextShort(UserTabFiveLawyerActivity.this ,getString(R.string.app_request_fail));
                    }

                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 1) {
                                JSONObject data = json.getJSONObject("data");
                                String secretNo = data.getString("secretNo");

                                Intent intent = new Intent();
                                // ACTION_CALL starts the call at once rather than opening the
                                // dialer, which Android allows only when the CALL_PHONE permission
                                // has been granted.
                                intent.setAction(Intent.ACTION_CALL);
                                // The number is used as received; a secretNo of "123" becomes the
                                // URI "tel:123".
                                intent.setData(Uri.parse("tel:" + secretNo));
                                startActivity(intent);
                            } else {
                                MToast.makeTextShort(UserTabFiveLawyerActivity.this ,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs the same judgeGou check as makeCall, but only is_gou 2 blocks the chat; 0, 1 and any
     * other value open it.
     */
    private void consult() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/account/judgeGou")
                .params("law_id", String.valueOf(lawId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        MToast.makeTextShort(UserTabFiveLawyerActivity.this ,getString(R.string.app_request_fail));
                    }

                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing())
                            MProgressDialog.dismissProgress();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.getInt("code");
                            String msg = json.getString("msg");
                            if (code == 1) {
                                JSONObject data = json.getJSONObject("data");
                                int isGou = data.getInt("is_gou");
                                if (isGou == 2){
                                    MToast.makeTextShort(UserTabFiveLawyerActivity.this ,"请先购买法律顾问或发布求助");
                                }else {
                                    Bundle bundle = new Bundle();
                                    // A one-to-one conversation is opened through TUICore, using
                                    // the lawyer id as a string for the peer id and lawNickname as
                                    // the title.
                                    bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
                                    bundle.putString("chatId", String.valueOf(lawId));
                                    bundle.putString("chatName", lawNickname);
                                    TUICore.startActivity("ChatActivity", bundle);
                                }
                            } else {
                                MToast.makeTextShort(UserTabFiveLawyerActivity.this ,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a new bottom sheet from share_dialog each time it is called. Each row first dismisses
     * the sheet and then starts its action, so the sheet is gone before any share screen opens.
     */
    private void showShareDialog() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        LinearLayout linearLayout = (LinearLayout)
                LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomSheetDialog.setContentView(linearLayout);


        shareWechat = linearLayout.findViewById(R.id.shareWechat);
        shareWechat2 = linearLayout.findViewById(R.id.shareWechat2);
        shareWeibo = linearLayout.findViewById(R.id.shareWeibo);
        shareDingding = linearLayout.findViewById(R.id.shareDingding);
        shareAlipay = linearLayout.findViewById(R.id.shareAlipay);
        shareQQ = linearLayout.findViewById(R.id.shareQQ);
        shareCopy = linearLayout.findViewById(R.id.shareCopy);
        shareReport = linearLayout.findViewById(R.id.shareReport);

        // Each row passes a fixed key to share; the keys must match the strings share compares
        // against, or the tap silently does nothing.
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("wechat");
            }
        });
        shareWechat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("wechat2");
            }
        });
        shareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("weibo");
            }
        });
        shareDingding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("dingding");
            }
        });
        shareAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("alipay");
            }
        });
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("qq");
            }
        });
        shareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                share("copy");
            }
        });
        shareReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // This row only shows a toast on the device; nothing here sends the report
                // anywhere.
                MToast.makeTextShort(UserTabFiveLawyerActivity.this ,"举报成功");
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Picks the share target from the key: "wechat", "wechat2", "weibo", "dingding", "alipay",
     * "qq" or "copy", and any other key does nothing. The title and text come from string
     * resources, the link is Constant.SHARE_URL and the thumbnail is shareImage.
     */
    private void share(String method){
        String shareTitle = getResources().getString(R.string.share_title);
        String shareContent = getResources().getString(R.string.share_content);
        if (method.equals("wechat")){
            Platform.ShareParams sp = new Platform.ShareParams();
            // A webpage share sends the title, text, link and thumbnail together as one card.
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareContent);
            sp.setUrl(Constant.SHARE_URL);
            sp.setImageUrl(shareImage);
            Platform sharePlatform= ShareSDK.getPlatform(Wechat.NAME);
            // Each platform gets the same three toasts for success, failure and cancel; the
            // listener is set before share is called so no result is missed.
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if (method.equals("wechat2")){
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareContent);
            sp.setUrl(Constant.SHARE_URL);
            sp.setImageUrl(shareImage);
            // "wechat2" posts the same card to Moments instead of to a chat.
            Platform sharePlatform= ShareSDK.getPlatform(WechatMoments.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if (method.equals("weibo")){
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            // Weibo is given no separate link, so the link is appended straight to the text;
            // content "X" gives "X" + SHARE_URL.
            sp.setText(shareContent + Constant.SHARE_URL);
            sp.setImageUrl(shareImage);
            Platform sharePlatform= ShareSDK.getPlatform(SinaWeibo.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if (method.equals("dingding")){
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareContent);
            sp.setUrl(Constant.SHARE_URL);
            sp.setImageUrl(shareImage);
            Platform sharePlatform= ShareSDK.getPlatform(Dingding.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if (method.equals("alipay")){
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareContent);
            sp.setUrl(Constant.SHARE_URL);
            sp.setImageUrl(shareImage);
            Platform sharePlatform= ShareSDK.getPlatform(Alipay.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if (method.equals("qq")){
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle(shareTitle);
            sp.setText(shareContent);
            // QQ takes the link through setTitleUrl rather than setUrl, which the other card-based
            // platforms use.
            sp.setTitleUrl(Constant.SHARE_URL);
            sp.setImageUrl(shareImage);
            Platform sharePlatform= ShareSDK.getPlatform(QQ.NAME);
            sharePlatform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享失败");
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserTabFiveLawyerActivity.this, "分享取消");
                }
            });
            sharePlatform.share(sp);
        }else if (method.equals("copy")){
            // Copy needs no platform: the share link is placed on the clipboard as plain text
            // labelled "Label".
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", Constant.SHARE_URL);
            clipboardManager.setPrimaryClip(clipData);
            MToast.makeTextShort(this ,"复制成功");
        }
    }

    /**
     * Dispatches header clicks by view id. The case and comment "more" screens get law_id as an
     * int extra, the same key and type this screen reads in setComponentView.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage){
            // Back simply closes this screen; the pending detail request is cancelled by
            // onDestroy.
            finish();
        }else if (id == R.id.collect){
            collect();
        }else if (id == R.id.share){
            showShareDialog();
        }else if (id == R.id.casemore){
            Intent intent=new Intent(this,UserTabFiveCaseActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("law_id", lawId);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (id == R.id.commentmore){
            Intent intent=new Intent(this,UserTabFiveLawyerCommentActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("law_id", lawId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        else if (id == R.id.consult){
            consult();
        }
    }

    /**
     * Tapping a major does nothing; the method exists only to satisfy the adapter's listener
     * interface.
     */
    @Override
    public void userTabFiveLawyerMajorClick(int position) {

    }

    /**
     * Tapping a case does nothing here; the full case list is reached through the "more" link
     * instead.
     */
    @Override
    public void userTabFiveLawyerCaseClick(int position) {

    }

    /**
     * Opens the payment screen for the tapped product. The position is an index into
     * goodArrayList, and the id, price, name and description are passed as extras.
     */
    @Override
    public void lawyerTabTwoLawyerGoodClick(int position) {
        int id = goodArrayList.get(position).getId();
        double price = goodArrayList.get(position).getPrice();
        String name = goodArrayList.get(position).getName();
        String desc = goodArrayList.get(position).getDesc();

        Intent intent=new Intent(this,UserTabFiveGoodPayActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("good_id", id);
        bundle.putDouble("good_price", price);
        bundle.putString("good_name", name);
        bundle.putString("good_desc", desc);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
