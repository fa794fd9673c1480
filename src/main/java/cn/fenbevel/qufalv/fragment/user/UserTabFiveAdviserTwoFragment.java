/*
 * Shows the signed-in user's exclusive-adviser orders as a paged list, with pull-to-refresh and
 * load-more, and lets each row open a refund screen, place a phone call or open a chat.
 * setComponentView builds the adapter over arrayList, then initList posts the current page, and
 * its reply parses the JSON rows into beans that are appended to that same list before the adapter
 * is notified. The page, isFirst, isRefresh and isLoadMore fields are shared state: the refresh
 * listeners set them before calling initList, and the reply handlers read and reset them, with
 * finishFailedLoad undoing them on any failure. A call runs through three steps in order: a
 * permission check, then judgeGou, then getVirtualMobile, and it ends with a direct dial.
 */
package cn.fenbevel.qufalv.fragment.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserChatActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveAdviserTwoRefundActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveAdviserTwoAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveAdviserTwoBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFiveAdviserTwoBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The fragment passes itself as all four adapter listeners, and each callback's position is an
 * index into arrayList.
 */
public class UserTabFiveAdviserTwoFragment extends Fragment implements UserTabFiveAdviserTwoAdapter.UserTabFiveAdviserTwoClickListener, UserTabFiveAdviserTwoAdapter.UserTabFiveAdviserTwoTelClickListener, UserTabFiveAdviserTwoAdapter.UserTabFiveAdviserTwoRefundClickListener,UserTabFiveAdviserTwoAdapter.UserTabFiveAdviserTwoContactClickListener{

    /**
     * Set in onCreateView. The network reply handlers read it to stop the refresh indicators and
     * to switch between the list and the empty view.
     */
    private FragmentUserTabFiveAdviserTwoBinding binding;

    /**
     * The adapter holds this same list instance, so any change to it only shows on screen after
     * notifyDataSetChanged.
     */
    private ArrayList<UserTabFiveAdviserTwoBean> arrayList;
    private UserTabFiveAdviserTwoAdapter adapter;

    /**
     * Built from the host activity in setComponentView. Only the call button uses it.
     */
    private RxPermissions rxPermissions;

    //是否第一次执行请求
    private int isFirst=1;

    /**
     * A 1-based page number sent with each load. A refresh resets it to 1, a load-more raises it
     * before the request, and finishFailedLoad lowers it again after a failed load-more.
     */
    private int page=1;

    //是否下拉刷新
    private int isRefresh=0;
    //是否上拉加载更多
    private int isLoadMore=0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static UserTabFiveAdviserTwoFragment newInstance(String param1, String param2) {
        UserTabFiveAdviserTwoFragment fragment = new UserTabFiveAdviserTwoFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserTabFiveAdviserTwoBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setComponentView must run before initList, because the reply writes into arrayList and
        // the adapter, and both are created there.
        setComponentView();
        initList();
    }

    private void setComponentView() {
        rxPermissions = new RxPermissions(getActivity());

        // Sets the refresh flag and rewinds to page 1 before loading, so the reply clears the list
        // instead of appending to it.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=1;
                page=1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page moves forward before the request. For example, page 3 becomes 4, and if
                // that load fails, finishFailedLoad puts it back to 3.
                isLoadMore=1;
                page++;
                initList();
            }
        });

        arrayList=new ArrayList<>();
        // The same list object is shared with the adapter. The four this arguments fill the row,
        // call, refund and contact listener slots.
        adapter=new UserTabFiveAdviserTwoAdapter(getActivity(),arrayList,this,this,this,this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initList() {
        // A missing token is read as an empty string and is still sent as the token header.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token=sharedPreferences.getString("token","");

        // Requests ten rows per page. All three requests in this class use the class's simple name
        // as their cache key.
        PostRequest request = EasyHttp.post("/api/account/myExclusiveOrder")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token",token)
                .cacheKey(getClass().getSimpleName());
        // The returned disposable is kept so that onDestroy can cancel a load that is still
        // running.
        loadRequests.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The progress dialog is a single shared one, so it is dismissed if it is showing,
                // whichever request opened it.
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                finishFailedLoad();
            }

            @Override
            public void onSuccess(String response) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject rootObject=new JSONObject(response);
                    int code=rootObject.getInt("code");
                    String msg=rootObject.getString("msg");
                    // Only code 1 counts as success. Any other code shows the server's msg and
                    // takes the failed-load path.
                    if(code==1){
                        // The list is cleared on the first load or on a refresh, and otherwise
                        // rows are appended. For example, page 1 gives 10 rows, a load-more page 2
                        // with 4 rows makes 14, and a refresh brings it back to page 1's rows
                        // alone.
                        if(isFirst==1){
                            arrayList.clear();
                        }
                        if(isRefresh==1){
                            arrayList.clear();
                        }
                        JSONObject dataObject=rootObject.getJSONObject("data");
                        dataObject.getInt("total");
                        JSONArray rowsArray=dataObject.getJSONArray("rows");
                        if(rowsArray.length()>0){
                            for(int i=0;i<rowsArray.length();i++){
                                JSONObject temObject=rowsArray.getJSONObject(i);

                                //规格
                                List<UserTabFiveAdviserTwoBean.SpecBean> specBeans=new ArrayList<>();
                                // attribute_arr must be present in every row. Each spec bean gets
                                // id 0 plus the name and price strings.
                                JSONArray specArray=temObject.getJSONArray("attribute_arr");
                                if(specArray.length()>0){
                                    for(int j=0;j<specArray.length();j++){
                                        JSONObject specObject=specArray.getJSONObject(j);
                                        specBeans.add(new UserTabFiveAdviserTwoBean.SpecBean(0,specObject.getString("name"),specObject.getString("price")));
                                    }
                                }

                                int is_chat=temObject.getInt("is_chat");
                                int status = temObject.getInt("status");
                                int refund_status=temObject.getInt("refund_status");
                                int lawId=0;
                                String lawNickname="";
                                String lawMobile="";
                                String refundTime="";
                                String refundReason="";
                                // Lawyer id, nickname and mobile are read only when status is 2 or
                                // more and is_chat is 0. Otherwise they stay 0 or empty, and those
                                // keys may be absent.
                                if(status>=2){
                                    if(is_chat==0){
                                        lawId=temObject.getInt("law_id");
                                        lawNickname=temObject.getString("law_nickname");
                                        lawMobile=temObject.getString("law_mobile");
                                    }
                                }
                                // Refund details are read only for status 1 or 3. Refund_status 2
                                // reads refund_time, and refund_status 3 reads refund_reason. For
                                // example, status 3 with refund_status 3 and a JSON null reason
                                // gives an empty string.
                                if(status==1||status==3){
                                    if(refund_status==2){
                                        refundTime=temObject.getString("refund_time");
                                    }else{
                                        if(refund_status==3){
                                            refundReason=temObject.isNull("refund_reason")?"":temObject.getString("refund_reason");
                                        }
                                    }
                                }

                                UserTabFiveAdviserTwoBean bean=new UserTabFiveAdviserTwoBean(
                                        temObject.getInt("id"),
                                        temObject.getString("title"),
                                        temObject.getDouble("price"),
                                        temObject.getString("createtime"),
                                        temObject.getString("order_no"),
                                        temObject.getString("paytime"),
                                        status,
                                        refund_status,
                                        refundTime,
                                        refundReason,
                                        is_chat,
                                        lawId,
                                        lawNickname,
                                        lawMobile,
                                        specBeans
                                );
                                arrayList.add(bean);
                            }
                        }
                        // The whole list is redrawn even when the page returned no rows.
                        adapter.notifyDataSetChanged();
                        // Clearing isFirst after the first successful load lets later load-more
                        // replies append instead of clearing.
                        if(isFirst==1){
                            isFirst=0;
                        }
                        if(isRefresh==1){
                            // Ends the header animation with a 2000 ms delay and then drops the
                            // flag, so the next plain load-more reply does not touch the header.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh=0;
                        }

                        if(isLoadMore==1){
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore=0;
                        }


                        // An empty list hides the list and shows the empty view, and the reverse
                        // when there are rows.
                        if(arrayList.size()>0){
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        }else{
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }else{
                        MToast.makeTextShort(getActivity(),msg);
                        finishFailedLoad();
                    }
                } catch (JSONException e) {
                    // Any missing key or wrong type anywhere in the reply lands here and is
                    // handled as a failed load.
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        }));
    }

    /**
     * Asks the server whether a call may go ahead for this lawyer id. is_gou 0 and 2 each show a
     * toast, and any other value goes on to fetch a virtual number.
     */
    private void makeCall(int law_id,String law_mobile){
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token=sharedPreferences.getString("token","");

        PostRequest request = EasyHttp.post("/api/account/judgeGou")
                .params("law_id", String.valueOf(law_id))
                .headers("token",token)
                .cacheKey(getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject rootObject=new JSONObject(response);
                    int code=rootObject.getInt("code");
                    String msg=rootObject.getString("msg");
                    if(code==1){
                        JSONObject jsonObject=rootObject.getJSONObject("data");
                        int isGou=jsonObject.getInt("is_gou");

                        if(isGou==0){
                            MToast.makeTextShort(getActivity(),"订单已结束");
                        }else{
                            if(isGou==2){
                                MToast.makeTextShort(getActivity(),"请先购买法律顾问或发布求助");
                            }else{
                                makeCallFunc(law_mobile);
                            }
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

    /**
     * Shows the progress dialog, which the reply's handlers dismiss, and asks for a virtual number
     * for the lawyer's mobile.
     */
    private void makeCallFunc(String law_mobile){
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token=sharedPreferences.getString("token","");

        MProgressDialog.showProgress(getActivity(),getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/account/getVirtualMobile")
                .params("mobile", law_mobile)
                .headers("token",token)
                .cacheKey(getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject rootObject=new JSONObject(response);
                    int code=rootObject.getInt("code");
                    String msg=rootObject.getString("msg");
                    if(code==1){
                        JSONObject jsonObject=rootObject.getJSONObject("data");
                        String secretNo=jsonObject.getString("secretNo");

                        Intent intent = new Intent();
                        // ACTION_CALL dials at once and needs CALL_PHONE, which
                        // userTabFiveAdviserTwoTelClick checks before this path starts.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:"+secretNo));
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

    @Override
    public void userTabFiveAdviserTwoClick(int position) {

    }

    @Override
    public void userTabFiveAdviserTwoRefundClick(int position) {
        // The order id and price go to the refund screen under order_id and order_money. Request
        // code 505 is the one onActivityResult matches.
        int orderId=arrayList.get(position).getId();
        double orderMoney=arrayList.get(position).getPrice();

        Intent intent=new Intent(getActivity(), UserTabFiveAdviserTwoRefundActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("order_id",orderId);
        bundle.putDouble("order_money",orderMoney);
        intent.putExtras(bundle);
        startActivityForResult(intent,505);
    }

    @Override
    public void userTabFiveAdviserTwoTelClick(int position) {
        // With the permission already granted, the call goes ahead at once. Otherwise a dialog
        // explains why it is needed before the system prompt appears.
        if(rxPermissions.isGranted(Manifest.permission.CALL_PHONE)){
            makeCall(arrayList.get(position).getLawId(),arrayList.get(position).getLawMobile());
        }else{
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了您能够和法师通话，该功能需要您同意拨号权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            // The position is captured, so the lawyer data is read from arrayList
                            // only once the permission result arrives.
                            rxPermissions.request(Manifest.permission.CALL_PHONE)
                                    .subscribe(aBoolean->{
                                        if(aBoolean){
                                            int lawId=arrayList.get(position).getLawId();
                                            String lawMobile=arrayList.get(position).getLawMobile();
                                            makeCall(lawId,lawMobile);
                                        }else{
                                            // A refusal only shows a toast, and the user has to
                                            // grant the permission in settings.
                                            MToast.makeTextShort(getActivity(),"您已拒绝拨号权限，可前往设置中打开");
                                        }
                                    });
                            return true;
                        }
                    })
                    .setNegative("取消", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            return true;
                        }
                    })
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void userTabFiveAdviserTwoContactClick(int position) {
        // Contact works only for status 2, and every other status returns without any feedback.
        int isChat=arrayList.get(position).getIsChat();
        int status=arrayList.get(position).getStatus();

        if(status!=2){
            return;
        }

        // An is_chat of 0 opens the TUI chat screen as a one-to-one chat keyed by the lawyer id.
        // Any other value opens UserChatActivity with fromtype 1.
        if(isChat==0){
            Bundle bundle=new Bundle();
            bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
            bundle.putString("chatId",String.valueOf(arrayList.get(position).getLawId()));
            bundle.putString("chatName",arrayList.get(position).getLawNickname());
            TUICore.startActivity("ChatActivity", bundle);
        }else{
            Intent intent=new Intent(getActivity(), UserChatActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("fromtype",1);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 505 together with result 5050 reloads. It reloads as a refresh from
        // page 1, so the old rows are replaced.
        if(requestCode==505&&resultCode==5050){
            isRefresh=1;
            page=1;
            initList();
        }
    }

    /**
     * Ends whichever indicator was active with a failure state and resets its flag. isFirst is
     * left as it was, so after a failed first load, the next successful reply still clears the
     * list.
     */
    private void finishFailedLoad(){
        if(isRefresh==1){
            binding.refreshLayout.finishRefresh(false);
            isRefresh=0;
        }
        if(isLoadMore==1){
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore=0;
            // The guard keeps the page from dropping below 1.
            if(page>1){
                page--;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
