/*
 * Shows the product orders returned for the stored token as a paged list, ten rows per page,
 * loaded from /api/law/myProductOrder. Three tabs pick a status filter, pull-to-refresh reloads
 * page one and load-more appends the next page, all through initList, whose replies are dropped
 * once a newer page-one load has started. The fields page, status, isFirst, isRefresh and
 * isLoadMore are shared between the gestures that set them and the async replies that read them
 * when they arrive. Row buttons open the order detail, start a chat, place a call through a
 * virtual number after two server checks, or end the order after a confirmation and patch its row
 * in place.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderOneDetailActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveOrderOneAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveOrderOneBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveOrderOneBinding;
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
 * Acts as its own listener for the three tab views and for the adapter's four row callbacks (open,
 * call, contact, end); each callback gets a row position and reads the order from arrayList at
 * that index.
 */
public class LawyerTabFiveOrderOneFragment extends Fragment implements View.OnClickListener,
        LawyerTabFiveOrderOneAdapter.LawyerTabFiveOrderOneClickListener,
        LawyerTabFiveOrderOneAdapter.LawyerTabFiveOrderOneTelClickListener,
        LawyerTabFiveOrderOneAdapter.LawyerTabFiveOrderOneContactClickListener,
        LawyerTabFiveOrderOneAdapter.LawyerTabFiveOrderOneEndClickListener {

    /**
     * Set in onCreateView; the reply callbacks reach the refresh layout, the list, the empty view
     * and the tabs through it.
     */
    private FragmentLawyerTabFiveOrderOneBinding binding;
    /**
     * Created from the host activity in setComponentView and used to check and request CALL_PHONE
     * before any call is placed.
     */
    private RxPermissions rxPermissions;

    /**
     * Built once in setComponentView over arrayList; every change to the rows below is followed by
     * notifyDataSetChanged on it.
     */
    private LawyerTabFiveOrderOneAdapter adapter;
    /**
     * The rows on screen. After setComponentView it is only changed in place (cleared, appended,
     * patched or shrunk), and the positions the adapter passes back index into it.
     */
    private ArrayList<LawyerTabFiveOrderOneBean> arrayList;

    /**
     * Stays 1 until the first reply with code 1 arrives; while it is set, that reply clears the
     * list before adding rows, as a refresh would.
     */
    private int isFirst = 1;
    /**
     * One-based page sent to the server. Refresh and tab changes reset it to 1, load-more adds 1,
     * and an empty or failed load-more subtracts 1 again, so the next attempt asks for the same
     * page.
     */
    private int page = 1;

    /**
     * Status filter set by changeTab: -1 for the first tab, sent as an empty status, 1 for the
     * third tab and 2 for the fourth. endOrder also reads it to decide whether to patch or remove
     * an ended row.
     */
    private int status = -1;

    /**
     * Set to 1 before a request and cleared after a response with code 1, or by finishFailedLoad
     * after an error or another code.
     */
    private int isRefresh = 0; //是否是刷新操作标志
    /**
     * Set to 1 by the load-more listener; a code-1 reply then keeps the appended rows and closes
     * the footer, and finishFailedLoad undoes the page step after a failure.
     */
    private int isLoadMore = 0; //是否是加载更多操作标志
    /**
     * Generation counter for page-one loads. initList bumps it for each page-one request and tags
     * the request with the new value, while later pages reuse the current value, so a reply whose
     * tag differs belongs to a superseded list and is ignored.
     */
    private int listRequest = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public LawyerTabFiveOrderOneFragment() {
        // Required empty public constructor
    }

    public static LawyerTabFiveOrderOneFragment newInstance(String param1, String param2) {
        LawyerTabFiveOrderOneFragment fragment = new LawyerTabFiveOrderOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentLawyerTabFiveOrderOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setComponentView has to run first, since it creates arrayList, the adapter,
        // rxPermissions and the refresh listeners that initList's replies and the row callbacks
        // use. The first page then loads with status -1, isFirst still 1 and page 1, which bumps
        // listRequest from 0 to 1.
        setComponentView();
        initList();
    }

    private void setComponentView() {
        rxPermissions = new RxPermissions(getActivity());

        // Pull-to-refresh restarts at page one with isRefresh set, so the reply replaces the list
        // and any reply still pending for an older page-one request is dropped.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        // Load-more asks for the next page under the current request tag; a refresh or tab switch
        // started before it answers makes its reply stale.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });

        //列表动态设置
        arrayList = new ArrayList<LawyerTabFiveOrderOneBean>();
        // The fragment is passed as the listener for each of the four row callbacks: open, call,
        // contact and end.
        adapter = new LawyerTabFiveOrderOneAdapter(getActivity(), arrayList, this, this,
                this, this);
        // A vertical, non-reversed layout, so rows appear top to bottom in the order the server
        // returns them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);

        // Only these three tabs get a click listener; onClick maps their ids to changeTab types 1,
        // 3 and 4.
        binding.tabOne.setOnClickListener(this);
        binding.tabThree.setOnClickListener(this);
        binding.tabFour.setOnClickListener(this);
    }

    /**
     * Highlights the chosen tab with the theme color and the bg_1 indicator, greys the other two
     * with bg_2, sets the status filter and reloads page one as a refresh. For example, tapping
     * tabFour calls changeTab(4): status becomes 2, page 1 and isRefresh 1, and the request
     * carries status "2". Any type other than 1, 3 or 4 changes nothing and loads nothing.
     */
    private void changeTab(int type) {
        if (type == 1) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_1));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            // First tab: -1 makes initList send an empty status parameter instead of a number.
            status = -1;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (type == 3) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_1));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            status = 1;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (type == 4) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_2));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_order_indicator_bg_1));
            status = 2;
            isRefresh = 1;
            page = 1;
            initList();
        }
    }

    /**
     * Loads one page for the current page and status and applies the reply to the list. The two
     * branches differ only in the status parameter: an empty string when status is -1, the number
     * otherwise. Which rows are kept depends on isFirst, isRefresh and isLoadMore as they stand
     * when the reply arrives, not when the request was sent.
     */
    private void initList() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        // A missing token is sent as an empty string, and the server's reply decides what follows.
        String token = sharedPreferences.getString("token", "");
        // Worked example: the first load makes listRequest 1; a tap on tabThree before it answers
        // makes it 2, so the first reply sees 1 != 2 and returns. A load-more for page 2 keeps tag
        // 2 and is still accepted unless another page-one load starts.
        final int request = page == 1 ? ++listRequest : listRequest;

        if (status == -1) {
            // Added to loadRequests so onDestroy can cancel it. The limit is fixed at 10 rows, and
            // the cache key is the class's simple name, the same for every request made here.
            loadRequests.add(EasyHttp.post("/api/law/myProductOrder")
                    .params("page", String.valueOf(page))
                    .params("limit", String.valueOf(10))
                    .params("status", "")
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // Stale replies return here before they touch the dialog, the list or
                            // the refresh flags.
                            if (request != listRequest) {
                                return;
                            }
                            // The progress dialog is reached through static calls and is closed
                            // only when isShowing reports one open.
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            // Closes the refresh header or the load-more footer as failed and
                            // steps page back after a failed load-more, leaving the rows as they
                            // were.
                            finishFailedLoad();
                            MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(String s) {
                            if (request != listRequest) {
                                return;
                            }
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                // From here on, any missing or mistyped key throws JSONException,
                                // which lands in the catch and is handled as a failed load without
                                // a toast.
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 1) {
                                    // The first load, a refresh and a tab switch replace the list;
                                    // a load-more reply appends to it.
                                    if (isFirst == 1 || isRefresh == 1) {
                                        arrayList.clear();
                                    }

                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    dataObject.getInt("total");
                                    // Each row needs id, title, total_price, createtime, status,
                                    // account_id and an account object with nickname, avatar and
                                    // mobile; the user id is taken from the row's account_id, not
                                    // from inside account.
                                    JSONArray dataArray = dataObject.getJSONArray("rows");
                                    if (dataArray.length() > 0) {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            JSONObject dataObject0 = dataArray.getJSONObject(i);
                                            JSONObject userObject = dataObject0.getJSONObject("account");
                                            LawyerTabFiveOrderOneBean lawyerTabFiveOrderOneBean =
                                                    new LawyerTabFiveOrderOneBean(
                                                            dataObject0.getInt("id"),
                                                            dataObject0.getString("title"),
                                                            dataObject0.getDouble("total_price"),
                                                            dataObject0.getString("createtime"),
                                                            dataObject0.getInt("status"),
                                                            new LawyerTabFiveOrderOneBean.UserBean(
                                                                    dataObject0.getInt("account_id"),
                                                                    userObject.getString("nickname"),
                                                                    userObject.getString("avatar"),
                                                                    userObject.getString("mobile")
                                                            )
                                                    );
                                            arrayList.add(lawyerTabFiveOrderOneBean);
                                        }
                                    } else {
                                        //判断是否是加载更多
                                        if (isLoadMore == 1) {
                                            // An empty page after load-more adds nothing, so page
                                            // steps back: page 3 with no rows becomes 2, and the
                                            // next pull asks for 3 again.
                                            page = page - 1;
                                        }
                                    }
                                    // Called even when no rows came back, so a list cleared by an
                                    // empty refresh is redrawn as empty.
                                    adapter.notifyDataSetChanged();

                                    //首次加载标志复位
                                    if (isFirst == 1) {
                                        // Once cleared, later replies clear the list only when
                                        // isRefresh is set.
                                        isFirst = 0;
                                    }

                                    //刷新
                                    if (isRefresh == 1) {
                                        // Closes the refresh header as a success after a 2000 ms
                                        // delay; clearing the flag keeps later load-more replies
                                        // from clearing the list.
                                        binding.refreshLayout.finishRefresh(2000);
                                        isRefresh = 0;
                                    }

                                    //加载更多
                                    if (isLoadMore == 1) {
                                        // Same for the load-more footer; clearing the flag stops
                                        // the next reply from being treated as a load-more.
                                        binding.refreshLayout.finishLoadMore(2000);
                                        isLoadMore = 0;
                                    }

                                    //判断列表
                                    if (arrayList.size() > 0) {
                                        // Visibility follows the whole list, not this page: a
                                        // load-more that returns nothing keeps the list shown,
                                        // while an empty first page or refresh shows emptyView.
                                        binding.listView.setVisibility(View.VISIBLE);
                                        binding.emptyView.setVisibility(View.GONE);
                                    } else {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // For any code other than 1 the server's msg is shown, the
                                    // list is left untouched and the failed load is undone.
                                    finishFailedLoad();
                                    MToast.makeTextShort(getActivity(), msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed reply is logged and handled as a failed load, with
                                // no toast.
                                finishFailedLoad();
                            }
                        }
                    }));
        } else {
            // Same request with the numeric status, "1" for the third tab or "2" for the fourth;
            // the reply handling below matches the first branch.
            loadRequests.add(EasyHttp.post("/api/law/myProductOrder")
                    .params("page", String.valueOf(page))
                    .params("limit", String.valueOf(10))
                    .params("status", String.valueOf(status))
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // Dropped here as well when a newer page-one load has begun since this
                            // one was sent.
                            if (request != listRequest) {
                                return;
                            }
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            finishFailedLoad();
                            MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(String s) {
                            if (request != listRequest) {
                                return;
                            }
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                if (code == 1) {
                                    // The filtered tabs are reached only through changeTab, which
                                    // sets isRefresh, so their first page always replaces the list
                                    // here.
                                    if (isFirst == 1 || isRefresh == 1) {
                                        arrayList.clear();
                                    }

                                    JSONObject dataObject = jsonObject.getJSONObject("data");
                                    dataObject.getInt("total");
                                    JSONArray dataArray = dataObject.getJSONArray("rows");
                                    if (dataArray.length() > 0) {
                                        for (int i = 0; i < dataArray.length(); i++) {
                                            JSONObject dataObject0 = dataArray.getJSONObject(i);
                                            JSONObject userObject = dataObject0.getJSONObject("account");
                                            LawyerTabFiveOrderOneBean lawyerTabFiveOrderOneBean =
                                                    new LawyerTabFiveOrderOneBean(
                                                            dataObject0.getInt("id"),
                                                            dataObject0.getString("title"),
                                                            dataObject0.getDouble("total_price"),
                                                            dataObject0.getString("createtime"),
                                                            dataObject0.getInt("status"),
                                                            new LawyerTabFiveOrderOneBean.UserBean(
                                                                    dataObject0.getInt("account_id"),
                                                                    userObject.getString("nickname"),
                                                                    userObject.getString("avatar"),
                                                                    userObject.getString("mobile")
                                                            )
                                                    );
                                            arrayList.add(lawyerTabFiveOrderOneBean);
                                        }
                                    } else {
                                        //判断是否是加载更多
                                        if (isLoadMore == 1) {
                                            // An empty filtered page after load-more steps page
                                            // back, as in the first branch.
                                            page = page - 1;
                                        }
                                    }
                                    adapter.notifyDataSetChanged();

                                    //首次加载标志复位
                                    if (isFirst == 1) {
                                        isFirst = 0;
                                    }

                                    //刷新
                                    if (isRefresh == 1) {
                                        binding.refreshLayout.finishRefresh(2000);
                                        isRefresh = 0;
                                    }

                                    //加载更多
                                    if (isLoadMore == 1) {
                                        binding.refreshLayout.finishLoadMore(2000);
                                        isLoadMore = 0;
                                    }

                                    //判断列表
                                    if (arrayList.size() > 0) {
                                        binding.listView.setVisibility(View.VISIBLE);
                                        binding.emptyView.setVisibility(View.GONE);
                                    } else {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // For any code other than 1 the rows stay, the pending refresh
                                    // or load-more ends as failed and the server's msg is shown.
                                    finishFailedLoad();
                                    MToast.makeTextShort(getActivity(), msg);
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
     * Ends whichever gesture is pending as failed, with no delay. Only a failed load-more changes
     * page, taking it back one step: page 4 becomes 3, so the next pull retries 4. A failed
     * refresh leaves page at 1, and nothing happens when neither flag is set, as on the first
     * load.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            page = page - 1;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    /**
     * Ends one order on the server and, on success, updates its row in place instead of reloading
     * the page. arrayPosition is the row index when the end dialog was opened; after success the
     * row is found again by order_id.
     */
    private void endOrder(
            int arrayPosition,
            int order_id) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        //显示网络请求工作提示
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));

        //网络请求
        EasyHttp.post("/api/law/endProductOrder")
                .params("order_id", String.valueOf(order_id))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The row keeps its status and a toast reports the failure; nothing is
                        // retried.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                // The server's msg is shown on success as well as on failure.
                                MToast.makeTextShort(getActivity(), msg);

                                //修改列表
                                int index = -1;
                                // Looked up by id because the list may have been refreshed,
                                // filtered or extended while the dialog was open, so the row could
                                // now sit at another index or be gone.
                                for (int j = 0; j < arrayList.size(); j++) {
                                    if (arrayList.get(j).getId() == order_id) {
                                        index = j;
                                        break;
                                    }
                                }
                                // The change depends on the open tab: on the first tab (-1) the
                                // row stays and shows status 2; on the status-1 tab it no longer
                                // matches the filter and is removed, with emptyView shown if it
                                // was the last row. On the status-2 tab, or when the id is not
                                // found, the list is left as is.
                                if (index >= 0 && status == -1) {
                                    arrayList.get(index).setStatus(2);
                                    adapter.notifyDataSetChanged();
                                } else if (index >= 0 && status == 1) {
                                    arrayList.remove(index);
                                    adapter.notifyDataSetChanged();
                                    if (arrayList.size() == 0) {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Posted on RxBus after every code-1 reply, whether or not the row
                                // was found in the local list.
                                LawyerTabFiveOrderNumberEvent lawyerTabFiveOrderNumberEvent =
                                        new LawyerTabFiveOrderNumberEvent(1, 0, 0);
                                RxBus.getInstance().post(lawyerTabFiveOrderNumberEvent);
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged; the row is not changed and no
                            // toast appears.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * First step of a call: asks the server about this account and goes on to dial only for an
     * is_gou value other than 0 or 2. It is reached only from lawyerTabFiveOrderOneTelClick once
     * CALL_PHONE is granted.
     */
    private void makeCall(int account_id, String mobile) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        //网络请求
        EasyHttp.post("api/law/judgeGou")
                .params("account_id", String.valueOf(account_id))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // This method opens no progress dialog itself, but one still open is
                        // closed here.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                int is_gou = dataObject.getInt("is_gou");
                                // 0 shows a toast that the order has ended and 2 one asking the
                                // user to buy legal counsel or post a request first; any other
                                // value, such as 1, goes on to makeCallFunc with the same mobile.
                                if (is_gou == 0) {
                                    MToast.makeTextShort(getActivity(), "订单已结束");
                                } else if (is_gou == 2) {
                                    MToast.makeTextShort(getActivity(), "请先购买法律顾问或发布求助");
                                } else {
                                    makeCallFunc(mobile);
                                }
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Exchanges the row user's mobile for a number from /api/account/getVirtualMobile and dials
     * that secretNo, so the dialed number is the one the server returns, not the stored mobile.
     */
    private void makeCallFunc(String mobile) {
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        String token = sp.getString("token", "");

        //显示网络请求工作提示
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));

        //网络请求
        EasyHttp.post("/api/account/getVirtualMobile")
                .params("mobile", mobile)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                    }

                    // ACTION_CALL dials straight away and needs CALL_PHONE; the lint warning is
                    // suppressed because this path runs only after lawyerTabFiveOrderOneTelClick
                    // has seen the permission granted.
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                String secretNo = dataObject.getString("secretNo");

                                //调用系统拨打电话
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                // secretNo is placed into the tel: URI exactly as returned, with
                                // no formatting or checks.
                                Uri data = Uri.parse("tel:" + secretNo);
                                intent.setData(data);
                                startActivity(intent);
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through without effect.
        switch (v.getId()) {
            case R.id.tabOne:
                changeTab(1);
                break;
            case R.id.tabThree:
                changeTab(3);
                break;
            case R.id.tabFour:
                changeTab(4);
                break;
        }
    }

    @Override
    public void lawyerTabFiveOrderOneClick(int position) {
        // Only the order id is passed, under the extra key order_id; the detail screen gets
        // nothing else from the row.
        int order_id = arrayList.get(position).getId();
        Intent intent = new Intent(getActivity(), LawyerTabFiveOrderOneDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", order_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void lawyerTabFiveOrderOneTelClick(int position) {
        // When the permission is granted, the server check starts at once. Otherwise a dialog
        // explains the need first, and the system prompt appears only after the user taps confirm.
        if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
            int account_id = arrayList.get(position).getUserBean().getId();
            String mobile = arrayList.get(position).getUserBean().getMobile();
            makeCall(account_id, mobile);
        } else {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了您能够和用户通话，该功能需要您同意拨号权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            rxPermissions.request(Manifest.permission.CALL_PHONE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            // The row is read again when the permission answer
                                            // arrives, by the position of the original tap.
                                            int account_id = arrayList.get(position).getUserBean().getId();
                                            String mobile = arrayList.get(position).getUserBean().getMobile();
                                            makeCall(account_id, mobile);
                                        } else {
                                            // A refusal ends with a toast that points to the
                                            // settings, and no call is attempted.
                                            MToast.makeTextShort(getActivity(), "您已拒绝拨号权限，可前往设置中打开");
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
    public void lawyerTabFiveOrderOneContactClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", String.valueOf(arrayList.get(position).getUserBean().getId()));
        bundle.putString("chatName", arrayList.get(position).getUserBean().getNickname());
        TUICore.startActivity("ChatActivity", bundle);
    }

    @Override
    public void lawyerTabFiveOrderOneEndClick(int position) {
        // Opens a yes/no dialog; cancel only closes it, and the confirm button alone calls
        // endOrder.
        final int order_id = arrayList.get(position).getId();
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("结束订单？")
                .setPositive("确定", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        // The order id is read when the dialog opens, not when the user confirms.
                        // endOrder finds the row again by that id to patch it on success.
                        endOrder(
                                position,
                                order_id);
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
    public void onDestroy() {
        // Only the list loads from initList were added to loadRequests, so these are the requests
        // cancelled here.
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
