/*
 * Shows the lawyer's grabbed orders as a paged list under three status tabs, and lets the lawyer
 * open an order, phone or chat with its client, or end it. initList posts to /api/law/myGrapOrder
 * with the current page and status, and its reply fills arrayList, which the adapter draws.
 * Pull-to-refresh, load-more and tab switches only set page, status and the isRefresh/isLoadMore
 * flags before calling initList again. requestSeq tags each first-page load so replies from a
 * superseded load are dropped, and finishFailedLoad rolls page and flags back when a load fails.
 * The adapter's row callbacks lead to the detail screen, to the permission check and then makeCall
 * and makeCallFunc, to a chat screen, or to a confirm dialog and then endOrder, which patches the
 * list and posts an event on RxBus.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import static android.content.Context.MODE_PRIVATE;

import android.Manifest;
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
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveOrderFourAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveOrderFourBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveOrderFourBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerTabFiveOrderNumberEvent;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Serves as the adapter's four row listeners, each handed the row index i into arrayList, and as
 * the click listener of the three filter tabs.
 */
public class LawyerTabFiveOrderFourFragment extends Fragment implements View.OnClickListener,LawyerTabFiveOrderFourAdapter.LawyerTabFiveOrderFourClickListener,
        LawyerTabFiveOrderFourAdapter.LawyerTabFiveOrderFourTelClickListener,
        LawyerTabFiveOrderFourAdapter.LawyerTabFiveOrderFourContactClickListener,
        LawyerTabFiveOrderFourAdapter.LawyerTabFiveOrderFourEndClickListener {
    /**
     * Set in onCreateView and used for every view access below, including those made from network
     * callbacks.
     */
    private FragmentLawyerTabFiveOrderFourBinding binding;
    /**
     * Created in setComponentView from the host activity; only the phone button uses it, to check
     * and request CALL_PHONE.
     */
    private RxPermissions rxPermissions;
    /**
     * Rows shown by the adapter, which is built over this list; each change here is followed by
     * notifyDataSetChanged. It is cleared only on the first load or a refresh, so a load-more
     * appends to it.
     */
    private ArrayList<LawyerTabFiveOrderFourBean> arrayList;
    private LawyerTabFiveOrderFourAdapter adapter;

    /**
     * 1 until the first successful list reply, which clears the list and then sets it to 0.
     */
    private int isFirst = 1;
    /**
     * 1-based page sent with limit 10; load-more raises it by one, and it is put back by one when
     * that page fails or comes back with no rows.
     */
    private int page = 1;
    /**
     * Filter chosen by the tabs: -1 for tabOne, 2 for tabThree, 3 for tabFour. endOrder also reads
     * it to decide how to patch the list after an order ends.
     */
    private int status = -1;
    /**
     * Set to 1 by pull-to-refresh and by tab switches; a successful reply clears the list, closes
     * the refresh header and resets it to 0, and a failed one resets it through finishFailedLoad.
     */
    private int isRefresh = 0;//是否刷新
    /**
     * Set to 1 by load-more and reset the same way; while it is 1, an empty or failed page rolls
     * page back by one.
     */
    private int isLoadMore = 0;//是否加载更多
    /**
     * Counter of first-page loads. A load with page 1 increments it and keeps the new value; later
     * pages reuse the current value, and a reply whose kept value differs is ignored. Example:
     * load-more asks page 2 with seq 4, then a tab switch loads page 1 with seq 5; the page-2
     * reply still carries 4 and is dropped instead of being added to the new tab's rows.
     */
    private int requestSeq = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    /**
     * Takes no arguments; the fragment starts on status -1 and page 1 from its field values.
     */
    public static LawyerTabFiveOrderFourFragment newInstance(){
        LawyerTabFiveOrderFourFragment fragment = new LawyerTabFiveOrderFourFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentLawyerTabFiveOrderFourBinding.inflate(inflater,container,false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setComponentView must run first: it creates arrayList and the adapter that the reply of
        // initList fills, and hooks the refresh listeners. The first load then runs with isFirst
        // 1, page 1 and status -1.
        setComponentView();
        initList();
    }

    /**
     * Wires the refresh layout, builds the list and its adapter, and attaches the tab clicks.
     */
    private void setComponentView() {
        rxPermissions = new RxPermissions(getActivity());
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 under the current status; isRefresh makes the reply
                // replace the rows rather than append to them.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; if it fails or returns no rows, page is stepped back so
                // the next load-more asks for the same page again.
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });
        arrayList = new ArrayList<>();
        // This fragment is passed as all four row listeners, so its four callbacks receive the
        // clicks.
        adapter = new LawyerTabFiveOrderFourAdapter(getActivity(),arrayList,this,this,this,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);

        // Only these three views take clicks here; onClick maps them to changeTab with 1, 3 and 4.
        binding.tabOne.setOnClickListener(this);
        binding.tabThree.setOnClickListener(this);
        binding.tabFour.setOnClickListener(this);
    }

    //切换tab
    private void changeTab(int type){
        // Highlights the chosen tab with the theme colour and the bg_1 indicator, greys the other
        // two with bg_2, then reloads page 1 as a refresh under the new status. Types 1, 3 and 4
        // map to status -1, 2 and 3; any other type changes nothing.
        if(type == 1){
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_1));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));

            status = -1;
            isRefresh = 1;
            page = 1;
            // The switch counts as a refresh, so the reply clears the previous tab's rows; because
            // page is 1, initList takes a new requestSeq value and any reply still out for the old
            // tab is dropped.
            initList();
        }else if(type == 3){
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_1));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));

            status = 2;
            isRefresh = 1;
            page = 1;
            initList();
        }else if(type == 4){
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_1));

            status = 3;
            isRefresh = 1;
            page = 1;
            initList();
        }
    }

    //获取数据列表
    private void initList(){
        // Both branches below send the same request except for the status parameter, and handle
        // the reply the same way. The token falls back to an empty string when none is stored.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String token = preferences.getString("token","");
        // Only a page-1 load starts a new sequence; a load-more keeps the current value so its
        // reply counts as part of the same list.
        final int seq = page == 1 ? ++requestSeq : requestSeq;
        // Status -1 is sent as an empty status parameter rather than as the number; the other
        // branch sends the number itself.
        if(status == -1){
            // Each load is kept in loadRequests so onDestroy can dispose it.
            loadRequests.add(EasyHttp.post("/api/law/myGrapOrder")
                    .params("page",String.valueOf(page))
                    .params("limit",String.valueOf(10))
                    .params("type",String.valueOf(1))
                    .params("status","")
                    .headers("token",token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if(MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            // A reply for a superseded load leaves list, page and flags untouched,
                            // since the newer load now owns them.
                            if(seq != requestSeq){
                                return;
                            }
                            // Ends any refresh or load-more animation as failed and rolls back a
                            // load-more page before the toast.
                            finishFailedLoad();
                            MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if(MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            if(seq != requestSeq){
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");

                                if(code == 1){
                                    // The first load and any refresh replace the rows; a load-more
                                    // keeps them and appends.
                                    if(isFirst ==1 || isRefresh == 1){
                                        arrayList.clear();
                                    }
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    int total = jsonObject1.getInt("total");
                                    JSONArray jsonArray = jsonObject1.getJSONArray("rows");
                                    if(jsonArray.length() > 0){
                                        for (int i=0;i<jsonArray.length();i++){
                                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                            // Each row must carry account and seekcate objects and
                                            // every field read below; a missing one throws
                                            // JSONException, which the catch below handles as a
                                            // failed load.
                                            JSONObject jsonObject3 = jsonObject2.getJSONObject("account");
                                            JSONObject jsonObject4 = jsonObject2.getJSONObject("seekcate");
                                            // The bean takes the order id, the seekcate name,
                                            // content, total price, grab time and status, plus a
                                            // UserBean built from the account id, nickname, avatar
                                            // and mobile; the phone and chat buttons later read
                                            // that UserBean.
                                            LawyerTabFiveOrderFourBean lawyerTabFiveOrderFourBean = new
                                                    LawyerTabFiveOrderFourBean(
                                                        jsonObject2.getInt("id"),
                                                        jsonObject4.getString("name"),
                                                        jsonObject2.getString("content"),
                                                        jsonObject2.getDouble("total_price"),
                                                        jsonObject2.getString("grap_time"),
                                                        jsonObject2.getInt("status"),
                                                        new LawyerTabFiveOrderFourBean.UserBean(
                                                                jsonObject2.getInt("account_id"),
                                                                jsonObject3.getString("nickname"),
                                                                jsonObject3.getString("avatar"),
                                                                jsonObject3.getString("mobile")
                                                        )
                                                    );
                                            arrayList.add(lawyerTabFiveOrderFourBean);
                                        }
                                    }else {
                                        // During load-more an empty page steps page back. Example:
                                        // page 3 comes back empty, page returns to 2, and the next
                                        // load-more asks for page 3 again.
                                        if(isLoadMore == 1){
                                            page = page - 1;
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                    if(isFirst == 1){
                                        isFirst = 0;
                                    }
                                    if(isRefresh ==1){
                                        // The 2000 ms delay keeps the refresh header up for two
                                        // seconds before closing; the flag is reset at once so the
                                        // next reply is handled as a plain load.
                                        binding.refreshLayout.finishRefresh(2000);
                                        isRefresh = 0;
                                    }
                                    if(isLoadMore == 1){
                                        binding.refreshLayout.finishLoadMore(2000);
                                        isLoadMore = 0;
                                    }
                                    // The empty view replaces the list whenever no rows remain,
                                    // including after a refresh or tab switch that returned none.
                                    if(arrayList.size()>0){
                                        binding.listView.setVisibility(View.VISIBLE);
                                        binding.emptyView.setVisibility(View.GONE);
                                    }else {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    // On a server-reported failure (code other than 1) its message
                                    // is shown and the list is left as it was; page and flags are
                                    // put back.
                                    MToast.makeTextShort(getActivity(),msg);
                                    finishFailedLoad();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                finishFailedLoad();
                            }
                        }
                    }));
        }else {
            // Same request and reply handling as the branch above, but with the tab's numeric
            // status sent.
            loadRequests.add(EasyHttp.post("/api/law/myGrapOrder")
                    .params("page",String.valueOf(page))
                    .params("limit",String.valueOf(10))
                    .params("type",String.valueOf(1))
                    .params("status",String.valueOf(status))
                    .headers("token",token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if(MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            if(seq != requestSeq){
                                return;
                            }
                            finishFailedLoad();
                            MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if(MProgressDialog.isShowing()){
                                MProgressDialog.dismissProgress();
                            }
                            if(seq != requestSeq){
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");

                                if(code == 1){
                                    if(isFirst ==1 || isRefresh == 1){
                                        arrayList.clear();
                                    }
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    int total = jsonObject1.getInt("total");
                                    JSONArray jsonArray = jsonObject1.getJSONArray("rows");
                                    if(jsonArray.length() > 0){
                                        for (int i=0;i<jsonArray.length();i++){
                                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                            JSONObject jsonObject3 = jsonObject2.getJSONObject("account");
                                            JSONObject jsonObject4 = jsonObject2.getJSONObject("seekcate");
                                            LawyerTabFiveOrderFourBean lawyerTabFiveOrderFourBean = new
                                                    LawyerTabFiveOrderFourBean(
                                                        jsonObject2.getInt("id"),
                                                        jsonObject4.getString("name"),
                                                        jsonObject2.getString("content"),
                                                        jsonObject2.getDouble("total_price"),
                                                        jsonObject2.getString("grap_time"),
                                                        jsonObject2.getInt("status"),
                                                        new LawyerTabFiveOrderFourBean.UserBean(
                                                                jsonObject2.getInt("account_id"),
                                                                jsonObject3.getString("nickname"),
                                                                jsonObject3.getString("avatar"),
                                                                jsonObject3.getString("mobile")
                                                        )
                                                    );
                                            arrayList.add(lawyerTabFiveOrderFourBean);
                                        }
                                    }else {
                                        if(isLoadMore == 1){
                                            page = page - 1;
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                    if(isFirst == 1){
                                        isFirst = 0;
                                    }
                                    if(isRefresh ==1){
                                        binding.refreshLayout.finishRefresh(2000);
                                        isRefresh = 0;
                                    }
                                    if(isLoadMore == 1){
                                        binding.refreshLayout.finishLoadMore(2000);
                                        isLoadMore = 0;
                                    }
                                    if(arrayList.size()>0){
                                        binding.listView.setVisibility(View.VISIBLE);
                                        binding.emptyView.setVisibility(View.GONE);
                                    }else {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    MToast.makeTextShort(getActivity(),msg);
                                    finishFailedLoad();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                finishFailedLoad();
                            }
                        }
                    }));
        }
    }

    //结束订单
    private void endOrder(int position,int orderId){
        // Ends the order on the server. position is the row index taken when the end dialog was
        // opened; after success the row is found again by orderId to patch the list.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String token = preferences.getString("token","");
        // Either callback closes this progress dialog before handling the reply.
        MProgressDialog.showProgress(getActivity(),getString(R.string.app_request));
        EasyHttp.post("/api/law/endGrapOrder")
                .params("order_id",String.valueOf(orderId))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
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
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if(code == 1){
                                MToast.makeTextShort(getActivity(),msg);
                                // The row is found by id because the list may have been refreshed,
                                // paged or switched to another tab while the request was out; when
                                // no row matches, the list is not changed.
                                int index = indexOfOrder(orderId);
                                // Under the all-status tab the ended order stays and is marked
                                // status 3; under status 2 it is removed, and the empty view is
                                // shown once the last row goes. Under status 3 the list is left as
                                // it is.
                                if(index >= 0 && status == -1){
                                    arrayList.get(index).setStatus(3);
                                    adapter.notifyDataSetChanged();
                                }else if(index >= 0 && status == 2){
                                    arrayList.remove(index);
                                    adapter.notifyDataSetChanged();
                                    if(arrayList.size() == 0){
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Posted after every successful end, whatever the tab or whether a
                                // row was found; subscribers elsewhere receive it through RxBus.
                                LawyerTabFiveOrderNumberEvent event = new LawyerTabFiveOrderNumberEvent(0,0,1);
                                RxBus.getInstance().post(event);
                            }else {
                                MToast.makeTextShort(getActivity(),msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Linear scan that returns the first row whose order id matches, or -1 when none does;
     * endOrder treats -1 as nothing to patch.
     */
    private int indexOfOrder(int orderId){
        for (int j = 0; j < arrayList.size(); j++){
            if(arrayList.get(j).getId() == orderId){
                return j;
            }
        }
        return -1;
    }

    //判断是否可以拨打电话
    private void makeCall(int userId,String userTel){
        // Asks the server about this client's account_id and reads data.is_gou: 0 and 2 each show
        // a toast and stop, and any other value goes on to makeCallFunc with the row's mobile. A
        // code other than 1 shows the server's msg.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String token = preferences.getString("token","");
        EasyHttp.post("api/law/judgeGou")
                .params("account_id",String.valueOf(userId))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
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
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if(code == 1){
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                int isgou = jsonObject1.getInt("is_gou");
                                if(isgou == 0){
                                    MToast.makeTextShort(getActivity(),"订单已结束");
                                }else if(isgou == 2){
                                    MToast.makeTextShort(getActivity(),"请先购买法律顾问或发布求助");
                                }else {
                                    makeCallFunc(userTel);
                                }
                            }else {
                                MToast.makeTextShort(getActivity(),msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //拨打电话
    private void makeCallFunc(String userTel){
        // Sends the client's mobile to getVirtualMobile and dials the secretNo it returns, not the
        // stored mobile. ACTION_CALL places the call directly, which needs CALL_PHONE; the phone
        // button checks that permission before makeCall is reached.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String token = preferences.getString("token","");
        MProgressDialog.showProgress(getActivity(),getString(R.string.app_request));
        EasyHttp.post("/api/account/getVirtualMobile")
                .params("mobile",userTel)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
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
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if(code == 1){
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                String tel = jsonObject1.getString("secretNo");
                                Intent intent=new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                Uri data=Uri.parse("tel:"+tel);
                                intent.setData(data);
                                // Starts the call from this fragment; a parse failure above skips
                                // it and only prints the stack trace.
                                startActivity(intent);
                            }else {
                                MToast.makeTextShort(getActivity(),msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Any id other than the three tabs is ignored.
        int id = v.getId();
        if (id == R.id.tabOne) {
            changeTab(1);
        } else if (id == R.id.tabThree) {
            changeTab(3);
        } else if (id == R.id.tabFour) {
            changeTab(4);
        }
    }

    @Override
    public void lawyerTabFiveOrderFourClick(int i) {
        // i is the adapter position; the order's id is passed to the detail screen under the key
        // order_id.
        int orderId = arrayList.get(i).getId();
        Intent intent = new Intent(getActivity(), LawyerTabFiveOrderTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id",orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void lawyerTabFiveOrderFourTelClick(int i) {
        // With CALL_PHONE already granted the server check starts at once; otherwise a dialog
        // explains the need and asks for it first.
        if(rxPermissions.isGranted(Manifest.permission.CALL_PHONE)){
            int userId = arrayList.get(i).getUserBean().getId();
            String userTel = arrayList.get(i).getUserBean().getMobile();
            makeCall(userId,userTel);
        }else {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了您能够和用户通话，该功能需要您同意拨号权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            // Once the grant arrives, the same path as the granted case runs for
                            // position i; a denial only shows a toast pointing to the system
                            // settings.
                            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                if(granted){
                                    int userId = arrayList.get(i).getUserBean().getId();
                                    String userTel = arrayList.get(i).getUserBean().getMobile();
                                    makeCall(userId,userTel);
                                }else {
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
    public void lawyerTabFiveOrderFourContactClick(int i) {
        // Opens the chat screen by name through TUICore for a one-to-one conversation; chatId is
        // the client's account id as a string and chatName the client's nickname.
        Bundle bundle = new Bundle();
        // 1 = single chat
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", String.valueOf(arrayList.get(i).getUserBean().getId()));
        bundle.putString("chatName", arrayList.get(i).getUserBean().getNickname());
        TUICore.startActivity("ChatActivity",bundle);
    }

    @Override
    public void lawyerTabFiveOrderFourEndClick(int i) {
        // Confirming hands the position and order id to endOrder; cancelling leaves everything as
        // it is.
        final int orderId = arrayList.get(i).getId();
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("结束订单？")
                .setPositive("确定", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        // The id is read when the dialog opens, not when the user confirms.
                        endOrder(i,orderId);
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

    /**
     * Undoes a failed load: a load-more gives back its page increment and closes the footer as
     * failed, a refresh closes the header as failed, and both flags return to 0. The rows are not
     * touched. Example: load-more from page 2 asks for page 3; on failure page is 2 again.
     */
    private void finishFailedLoad(){
        if(isLoadMore == 1){
            page = page - 1;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
        if(isRefresh == 1){
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
