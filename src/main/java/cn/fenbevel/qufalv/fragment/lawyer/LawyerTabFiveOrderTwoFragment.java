/*
 * Lists a lawyer's grabbed orders from /api/law/myGrapOrder in pages of 10, filtered by the
 * selected tab's status, and handles the row actions the adapter reports: opening the detail
 * screen, calling or chatting with the user, ending an order, and agreeing to or rejecting a
 * refund. The tab, refresh and load-more handlers set the shared list state (arrayList, page,
 * status and the isFirst, isRefresh and isLoadMore flags) before calling initList. The network
 * callbacks then read that state and reset it. Each page-1 load increments listRequest so that
 * replies from superseded loads are ignored. After a successful action request, the matching row
 * is updated in place by order id instead of reloading the list. setComponentView must run before
 * initList, because the list callbacks use the list, adapter and refresh layout that it creates.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveOrderTwoAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveOrderTwoBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveOrderTwoBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerTabFiveOrderNumberEvent;
import cn.fenbevel.qufalv.util.Constant;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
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
 * The fragment is passed as all six adapter row listeners and as the click listener of the four
 * tab headers. Every row callback receives a position that indexes arrayList as it is at click
 * time.
 */
public class LawyerTabFiveOrderTwoFragment extends Fragment implements View.OnClickListener,LawyerTabFiveOrderTwoAdapter.LawyerTabFiveOrderTwoClickListener,LawyerTabFiveOrderTwoAdapter.LawyerTabFiveOrderTwoTelClickListener,LawyerTabFiveOrderTwoAdapter.LawyerTabFiveOrderTwoContactClickListener,LawyerTabFiveOrderTwoAdapter.LawyerTabFiveOrderTwoEndClickListener,LawyerTabFiveOrderTwoAdapter.LawyerTabFiveOrderTwoAgreeClickListener,LawyerTabFiveOrderTwoAdapter.LawyerTabFiveOrderTwoRejectClickListener {
    private FragmentLawyerTabFiveOrderTwoBinding binding;
    /**
     * isFirst stays 1 until the first list reply with code 1, so that reply replaces the list.
     * page is 1-based. status is the server filter, where -1 means the unfiltered first tab.
     * isRefresh and isLoadMore are 0/1 flags set by the caller before initList. The reply uses
     * them to choose between clearing and appending, and the failure path uses them to undo the
     * page change.
     */
    private int isFirst,page,status,isRefresh,isLoadMore;
    /**
     * Generation counter for page-1 list loads. A callback drops its reply when the value it
     * captured no longer matches. For example, switching tabs twice quickly gives the first
     * request 1 and the second 2, so a late reply to the first request returns early.
     */
    private int listRequest = 0;

    /**
     * The same list instance is given to the adapter. It is changed in place and then followed by
     * notifyDataSetChanged, so it must never be replaced by a new list.
     */
    private ArrayList<LawyerTabFiveOrderTwoBean> arrayList;
    private LawyerTabFiveOrderTwoAdapter adapter;

    /**
     * Created in setComponentView and used only to check and request CALL_PHONE before dialing.
     */
    private RxPermissions rxPermissions;

    /**
     * Kept in a field so the button listener bound inside the dialog's own view can dismiss it.
     */
    private CustomDialog reasonDialog;

    /**
     * Returns a fragment in the constructor's default state: first tab (status -1), page 1, first
     * load pending.
     */
    public static LawyerTabFiveOrderTwoFragment newInstance(String param1, String param2) {
        LawyerTabFiveOrderTwoFragment fragment = new LawyerTabFiveOrderTwoFragment();
        return fragment;
    }

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    /**
     * Sets the starting state. status -1 matches tabOne, page 1 is the first page, and isFirst 1
     * makes the first successful reply clear the list before filling it.
     */
    public LawyerTabFiveOrderTwoFragment() {
        isFirst = 1;
        page = 1;
        status = -1;
        isRefresh = 0;
        isLoadMore = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching it to the container, and its root becomes the
        // fragment's view. Every later binding access relies on this having run.
        binding = FragmentLawyerTabFiveOrderTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before initList. It creates arrayList, the adapter and the refresh listeners
        // that the list callbacks use.
        setComponentView();

        // First load: page is 1, so it takes a new listRequest value, and isFirst makes its reply
        // clear the list.
        initList();
    }

    //初始化组件
    private void setComponentView() {
        // Permissions are tied to the host activity, which must be attached when the view is
        // created.
        rxPermissions = new RxPermissions(getActivity());

        // Pull-to-refresh goes back to page 1 and sets isRefresh, so a successful reply clears the
        // list before adding rows. A failed reply keeps the old rows.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        // page is incremented before the request. If the reply has no rows or fails, it is
        // decremented again. For example, on page 3 a load more asks for page 4, and an empty
        // reply puts page back to 3, so the next pull asks for page 4 again.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page++;
                initList();
            }
        });

        // The adapter receives this fragment as all six listeners and the same list that the
        // callbacks fill.
        arrayList = new ArrayList<>();
        adapter = new LawyerTabFiveOrderTwoAdapter(getActivity(),arrayList,this,this,this,this,this,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);

        // Each header click goes through onClick to changeTab with the header's tab number.
        binding.tabOne.setOnClickListener(this);
        binding.tabThree.setOnClickListener(this);
        binding.tabFour.setOnClickListener(this);
        binding.tabFive.setOnClickListener(this);
    }

    /**
     * Each branch highlights one tab with the theme color and the bg_1 indicator and resets the
     * other three to the 333333 color and bg_2. It then sets the filter and reloads page 1 as a
     * refresh. The mapping is 1 to -1, 3 to 2, 4 to 3 and 5 to 4. Any other number changes
     * nothing.
     */
    private void changeTab(int number) {
        if (number == 1) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_1));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            // -1 makes initList send an empty status parameter instead of a number.
            status = -1;
            // Together with page 1, this makes the reply clear the old tab's rows. The new
            // listRequest value drops any reply still pending for the previous tab.
            isRefresh = 1;
            page = 1;
            initList();
        } else if (number == 3) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_1));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            status = 2;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (number == 4) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_1));
            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            status = 3;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (number == 5) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_1));
            status = 4;
            isRefresh = 1;
            page = 1;
            initList();
        }
    }

    //查询订单
    private void initList() {
        // The token is read on every call, and an empty string is sent as the header when none is
        // stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        // Page-1 loads (first load, refresh, tab change) pre-increment the counter, so the
        // captured value matches until another page-1 load starts. Load-more requests reuse the
        // current value, so they are also dropped once a page-1 load begins after them.
        final int request = page == 1 ? ++listRequest : listRequest;
        // The two branches differ only in the status parameter. Both ask for 10 rows per page with
        // type 0 and add their request to loadRequests so it is disposed with the fragment. A
        // parsing change must be made in both.
        if (status == -1) {
            loadRequests.add(EasyHttp.post("/api/law/myGrapOrder")
                    .params("page", String.valueOf(page))
                    .params("limit", String.valueOf(10))
                    .params("type", String.valueOf(0))
                    .params("status", "")
                    .headers("token",token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // Stale replies are ignored entirely, including flag resets. The newer
                            // load that superseded this one resets the flags instead.
                            if (request != listRequest) {
                                return;
                            }
                            // initList never shows a progress dialog itself, but one opened by an
                            // action may still be open and is closed here.
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            // Undoes the page increment of a load more and ends any refresh or
                            // load-more animation as failed. The existing rows stay.
                            finishFailedLoad();
                            MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                        }
                        @Override
                        public void onSuccess(String response) {
                            if (request != listRequest) {
                                return;
                            }
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The reply is expected to have code, msg and data with total and
                                // rows. Any missing key throws JSONException, which goes to the
                                // catch at the end.
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 1) {
                                    // Clearing happens only after code 1, so a refresh that the
                                    // server rejects keeps showing the previous rows. A load more
                                    // skips the clear and appends.
                                    if (isFirst == 1 || isRefresh == 1) {
                                        arrayList.clear();
                                    }

                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    int total = dataObject.getInt("total");

                                    JSONArray rows = dataObject.getJSONArray("rows");
                                    // If any row lacks account, seekcate or one of the read
                                    // fields, JSONException leaves the loop. The catch then undoes
                                    // the load flags, and the adapter is not notified.
                                    if (rows.length() > 0) {
                                        for (int i=0; i<rows.length(); i++) {
                                            JSONObject one = rows.getJSONObject(i);
                                            Log.i("TAGTAG",String.valueOf(one));
                                            JSONObject account = one.getJSONObject("account");
                                            JSONObject seekCate = one.getJSONObject("seekcate");
                                            // The user bean's id is the row's account_id, not a
                                            // field of the account object. The same id is later
                                            // used for the purchase check and as the chat id.
                                            LawyerTabFiveOrderTwoBean lawyerTabFiveOrderTwoBean = new LawyerTabFiveOrderTwoBean(one.getInt("id"), seekCate.getString("name"), one.getString("content"), one.getDouble("total_price"), one.getString("grap_time"), one.getInt("status"), one.getInt("refund_status"), new LawyerTabFiveOrderTwoBean.UserBean(one.getInt("account_id"), account.getString("nickname"), account.getString("avatar"), account.getString("mobile")));
                                            arrayList.add(lawyerTabFiveOrderTwoBean);
                                        }
                                    } else {
                                        // An empty page during a load more means there are no
                                        // further rows, so page is rolled back. During a refresh
                                        // an empty page just leaves the cleared list, and the
                                        // empty view appears.
                                        if (isLoadMore == 1) {
                                            page--;
                                        }
                                    }

                                    // A full notify is used because the list may have been cleared
                                    // and refilled in one pass.
                                    adapter.notifyDataSetChanged();

                                    // The flags are cleared here after a response with code 1, and
                                    // by finishFailedLoad after a failure.
                                    if (isFirst == 1) {
                                        isFirst = 0;
                                    }
                                    if (isRefresh == 1) {
                                        // The refresh layout's finish call takes a delay in
                                        // milliseconds, so the header closes about two seconds
                                        // later. Resetting isRefresh keeps later load-more replies
                                        // from clearing the list.
                                        binding.refreshLayout.finishRefresh(2000);
                                        isRefresh = 0;
                                    }
                                    if (isLoadMore == 1) {
                                        binding.refreshLayout.finishLoadMore(2000);
                                        isLoadMore = 0;
                                    }

                                    // Visibility is decided on the merged list. A load more that
                                    // returns nothing leaves earlier rows and the list view
                                    // visible.
                                    if (arrayList.size() > 0) {
                                        binding.listView.setVisibility(View.VISIBLE);
                                        binding.emptyView.setVisibility(View.GONE);
                                    } else {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    // When code is not 1, the server message is shown, the list is
                                    // left as it was and the failed load is undone.
                                    finishFailedLoad();
                                    MToast.makeTextShort(getActivity(),msg);
                                }
                            } catch (JSONException e) {
                                // After a parse failure nothing in the list is changed, and only
                                // the load flags and page are restored.
                                e.printStackTrace();
                                finishFailedLoad();
                            }
                        }
                    }));
        } else {
            // Same request and parsing as the branch above, except that the numeric status filter
            // is sent.
            loadRequests.add(EasyHttp.post("/api/law/myGrapOrder")
                    .params("page", String.valueOf(page))
                    .params("limit", String.valueOf(10))
                    .params("type", String.valueOf(0))
                    .params("status", String.valueOf(status))
                    .headers("token",token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (request != listRequest) {
                                return;
                            }
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            finishFailedLoad();
                            MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                        }
                        @Override
                        public void onSuccess(String response) {
                            if (request != listRequest) {
                                return;
                            }
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 1) {
                                    // Same clear-or-append rule as the first branch: only the
                                    // first load or a refresh starts from an empty list.
                                    if (isFirst == 1 || isRefresh == 1) {
                                        arrayList.clear();
                                    }

                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    int total = dataObject.getInt("total");

                                    JSONArray rows = dataObject.getJSONArray("rows");
                                    if (rows.length() > 0) {
                                        for (int i=0; i<rows.length(); i++) {
                                            JSONObject one = rows.getJSONObject(i);
                                            JSONObject account = one.getJSONObject("account");
                                            JSONObject seekCate = one.getJSONObject("seekcate");
                                            LawyerTabFiveOrderTwoBean lawyerTabFiveOrderTwoBean = new LawyerTabFiveOrderTwoBean(one.getInt("id"), seekCate.getString("name"), one.getString("content"), one.getDouble("total_price"), one.getString("grap_time"), one.getInt("status"), one.getInt("refund_status"), new LawyerTabFiveOrderTwoBean.UserBean(one.getInt("account_id"), account.getString("nickname"), account.getString("avatar"), account.getString("mobile")));
                                            arrayList.add(lawyerTabFiveOrderTwoBean);
                                        }
                                    } else {
                                        // Same rollback as the first branch: an empty load-more
                                        // page puts page back to the last page that had rows.
                                        if (isLoadMore == 1) {
                                            page--;
                                        }
                                    }

                                    adapter.notifyDataSetChanged();

                                    // These resets mirror the first branch and must run after the
                                    // rows are merged, because the clear check above reads isFirst
                                    // and isRefresh.
                                    if (isFirst == 1) {
                                        isFirst = 0;
                                    }
                                    if (isRefresh == 1) {
                                        binding.refreshLayout.finishRefresh(2000);
                                        isRefresh = 0;
                                    }
                                    if (isLoadMore == 1) {
                                        binding.refreshLayout.finishLoadMore(2000);
                                        isLoadMore = 0;
                                    }

                                    if (arrayList.size() > 0) {
                                        binding.listView.setVisibility(View.VISIBLE);
                                        binding.emptyView.setVisibility(View.GONE);
                                    } else {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    finishFailedLoad();
                                    MToast.makeTextShort(getActivity(),msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                finishFailedLoad();
                            }
                        }
                    }));
        }

    }

    /**
     * Called from every failure path of both initList branches. A refresh is ended as failed
     * without touching the rows. A load more also gives back its page increment, so page 2 stepped
     * to 3 returns to 2. isFirst is left alone, so the next successful load still clears the list
     * if none has succeeded yet.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            page--;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    //结束订单
    private void endOrder(int position,int orderId) {
        // Posts the order id to /api/law/endGrapOrder under a progress dialog that both callbacks
        // close. A failed request or a code other than 1 leaves the list unchanged.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        MProgressDialog.showProgress(getActivity(),getString(R.string.app_request));
        EasyHttp.post("/api/law/endGrapOrder")
                .params("order_id",String.valueOf(orderId))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                    }
                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                MToast.makeTextShort(getActivity(),msg);
                                // The local list is updated to match the ended order without a
                                // reload. On the first tab the row stays and its status becomes 3.
                                // On the status 2 tab the row is removed, because its new status
                                // no longer matches that tab's filter. On the other tabs the list
                                // is left unchanged. The row is found again by orderId, since
                                // position is only the index when the end dialog was opened.
                                int index = indexOfOrder(orderId);
                                if (index >= 0 && status == -1) {
                                    arrayList.get(index).setStatus(3);
                                    adapter.notifyDataSetChanged();
                                } else if (index >= 0 && status == 2) {
                                    arrayList.remove(index);
                                    adapter.notifyDataSetChanged();
                                    if (arrayList.size() == 0) {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Posted only after code 1 and after the local list has been
                                // updated, so listeners on RxBus see the order ended only when the
                                // server accepted it.
                                LawyerTabFiveOrderNumberEvent lawyerTabFiveOrderNumberEvent = new LawyerTabFiveOrderNumberEvent(0,1,0);
                                RxBus.getInstance().post(lawyerTabFiveOrderNumberEvent);
                            } else {
                                // The server message is shown as is, and the row keeps its current
                                // status.
                                MToast.makeTextShort(getActivity(),msg);
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed only logs. No toast is shown and the
                            // list is unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //同意退款申请
    private void agreeOrder(int orderId) {
        // The order id is read from the list when the dialog opens. The callback finds that row
        // again by id to update it.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The token and progress handling match endOrder. Agreeing sends refund_status 2, while
        // rejectOrder uses the same endpoint with 3 plus a reason.
        String token = sharedPreferences.getString("token", "");
        MProgressDialog.showProgress(getActivity(),getString(R.string.app_request));
        EasyHttp.post("/api/law/shenSeekRefundOrder")
                .params("order_id",String.valueOf(orderId))
                .params("refund_status",String.valueOf(2))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                    }
                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                MToast.makeTextShort(getActivity(),msg);
                                // Only the row's refund status changes and the row stays in every
                                // tab. If a reload has removed the row, index is -1 and the local
                                // list is left as loaded.
                                int index = indexOfOrder(orderId);
                                if (index >= 0) {
                                    arrayList.get(index).setRefundStatus(2);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                MToast.makeTextShort(getActivity(),msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //拒绝退款申请
    private void rejectOrder(int orderId,String reason) {
        // reason comes from the reject dialog, which passes it only when it is non-empty after
        // trimming.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        MProgressDialog.showProgress(getActivity(),getString(R.string.app_request));
        EasyHttp.post("/api/law/shenSeekRefundOrder")
                .params("order_id",String.valueOf(orderId))
                .params("refund_status",String.valueOf(3))
                .params("refund_reason",reason)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                    }
                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                MToast.makeTextShort(getActivity(),msg);
                                // Same id lookup as in agreeOrder. A row no longer in the list is
                                // skipped, but the server change and toast still happen.
                                int index = indexOfOrder(orderId);
                                if (index >= 0) {
                                    arrayList.get(index).setRefundStatus(3);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                MToast.makeTextShort(getActivity(),msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Linear search that returns the first row whose id equals orderId, or -1 when none does. For
     * ids 7, 9 and 12, orderId 9 gives 1.
     */
    private int indexOfOrder(int orderId) {
        for (int j = 0; j < arrayList.size(); j++) {
            if (arrayList.get(j).getId() == orderId) {
                return j;
            }
        }
        return -1;
    }

    //判断用户是否购买此律师服务
    private void makeCall(int userId,String userMobile) {
        // The caller passes the user's account id as userId, and it is sent as account_id. No
        // progress dialog is shown for this check, but one is closed if it is showing.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // data.is_gou decides the outcome. 0 shows a toast that the order has ended, 2 asks the
        // lawyer to buy a service or post a request first, and any other value goes on to
        // makeCallFunc with the user's mobile. The phone call is placed only on that last path.
        EasyHttp.post("api/law/judgeGou")
                .params("account_id",String.valueOf(userId))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");

                                int isGou = dataObject.getInt("is_gou");
                                if (isGou == 0) {
                                    MToast.makeTextShort(getActivity(),"订单已结束");
                                } else if (isGou == 2) {
                                    MToast.makeTextShort(getActivity(),"请先购买法律顾问或发布求助");
                                } else {
                                    makeCallFunc(userMobile);
                                }

                            } else {
                                MToast.makeTextShort(getActivity(),msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //平台虚拟号放号接口
    private void makeCallFunc(String userMobile) {
        // Sends the user's mobile and receives secretNo from the server. That number, not the
        // user's own mobile, is the one dialed.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // Unlike makeCall, this request shows a progress dialog, which both of its callbacks
        // close.
        MProgressDialog.showProgress(getActivity(),getString(R.string.app_request));
        EasyHttp.post("/api/account/getVirtualMobile")
                .params("mobile",userMobile)
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                String secretNo = dataObject.getString("secretNo");

                                Intent intent = new Intent();
                                // ACTION_CALL dials directly without a dialer screen and needs
                                // CALL_PHONE. The only caller chain starts in
                                // lawyerTabFiveOrderTwoTelClick, which checks or requests that
                                // permission first.
                                intent.setAction(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + secretNo);
                                intent.setData(data);
                                startActivity(intent);
                            } else {
                                MToast.makeTextShort(getActivity(),msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onClick(View view) {
        // Tab headers are matched by view id. The tab numbers passed on match the branches in
        // changeTab.
        int viewId = view.getId();
        if (viewId == R.id.tabOne) {
            changeTab(1);
        } else if (viewId == R.id.tabThree) {
            changeTab(3);
        } else if (viewId == R.id.tabFour) {
            changeTab(4);
        } else if (viewId == R.id.tabFive) {
            changeTab(5);
        }
    }

    @Override
    public void lawyerTabFiveOrderTwoClick(int position) {
        // The position comes from the adapter and indexes arrayList. Only the order id is passed
        // to the detail screen, as the int extra order_id.
        int orderId = arrayList.get(position).getId();

        Intent intent = new Intent(getActivity(), LawyerTabFiveOrderTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id",orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void lawyerTabFiveOrderTwoTelClick(int position) {
        // When CALL_PHONE is already granted, the purchase check runs at once. Otherwise a dialog
        // explains the need first, and the system prompt appears only after the lawyer confirms.
        if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
            makeCall(arrayList.get(position).getUserBean().getId(),arrayList.get(position).getUserBean().getMobile());
        } else {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了您能够和用户通话，该功能需要您同意拨号权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            // The row is read again when the permission result arrives, and then
                            // the same makeCall path runs. A denial only shows a toast pointing to
                            // the system settings.
                            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                if (granted) {
                                    int userId = arrayList.get(position).getUserBean().getId();
                                    String userMobile = arrayList.get(position).getUserBean().getMobile();
                                    makeCall(userId,userMobile);
                                } else {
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
    public void lawyerTabFiveOrderTwoContactClick(int position) {
        Bundle params = new Bundle();
        // Opens a one-to-one chat through TUICore. The chat id is the row's account_id as text,
        // the same id the purchase check sends, and the title is the user's nickname.
        params.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        params.putString("chatId", String.valueOf(arrayList.get(position).getUserBean().getId()));
        params.putString("chatName",arrayList.get(position).getUserBean().getNickname());
        TUICore.startActivity("ChatActivity",params);
    }

    @Override
    public void lawyerTabFiveOrderTwoEndClick(int position) {
        // The order is ended only after the user confirms. The order id is read when the dialog
        // opens, not when confirm is pressed.
        final int orderId = arrayList.get(position).getId();
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("结束订单？")
                .setPositive("确定", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        endOrder(position,orderId);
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

    @Override
    public void lawyerTabFiveOrderTwoAgreeClick(int position) {
        // As with ending an order, the id is read when the dialog opens, and the request is sent
        // only on confirm.
        final int orderId = arrayList.get(position).getId();
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确认审核退款？")
                .setPositive("确定", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        agreeOrder(orderId);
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

    @Override
    public void lawyerTabFiveOrderTwoRejectClick(int position) {
        // The id is taken before the dialog is built, so later list changes do not affect which
        // order is rejected.
        final int orderId = arrayList.get(position).getId();
        reasonDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.lawyer_tab_five_order_two_reject_dialog) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        EditText dialogReason = v.findViewById(R.id.dialogReason);
                        Button dialogButton = v.findViewById(R.id.dialogButton);
                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The reason is trimmed. An empty or blank reason makes the button
                                // do nothing and leaves the dialog open.
                                String reason = dialogReason.getText().toString().trim();
                                if (reason.isEmpty()) {
                                    return;
                                }
                                // The dialog is dismissed before the request starts. The field is
                                // read at click time, after the assignment above has finished.
                                reasonDialog.dismiss();
                                rejectOrder(orderId,reason);
                            }
                        });
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"));
        reasonDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
