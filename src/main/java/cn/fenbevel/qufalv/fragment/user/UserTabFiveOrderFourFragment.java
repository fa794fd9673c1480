/*
 * Shows the user's orders from /api/account/myOrder as a paged list of ten rows a page, filtered
 * by the tab the user picks, and acts on single rows: it opens detail or comment screens, cancels
 * orders, calls the order's lawyer or opens a chat. onViewCreated wires the views, subscribes to
 * RxBus, starts the first load and fetches a service id, in that order. The fields page, status,
 * isRefresh, isLoadMore and isFirst are shared between the tab, refresh, load-more and bus
 * triggers and the reply callbacks of initList, which read and reset them when a reply lands.
 * listRequest tags each fresh load so that a reply to an older load is dropped. A call takes two
 * requests in a row: a server check on the order's lawyer, then a lookup of the number to dial.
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
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderThreeCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderThreeDetailActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveOrderFourAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveOrderFourBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFiveOrderFourBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserTabFiveOrderEvent;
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
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with the adapter as all five row listeners. Each callback gets an adapter position
 * and reads the row from arrayList, so positions must match the list the adapter was given.
 */
public class UserTabFiveOrderFourFragment extends Fragment implements View.OnClickListener,
        UserTabFiveOrderFourAdapter.UserTabFiveOrderFourClickListener,
        UserTabFiveOrderFourAdapter.UserTabFiveOrderFourCancelClickListener,
        UserTabFiveOrderFourAdapter.UserTabFiveOrderFourTelClickListener,
        UserTabFiveOrderFourAdapter.UserTabFiveOrderFourContactClickListener,
        UserTabFiveOrderFourAdapter.UserTabFiveOrderFourCommentClickListener
{

    /**
     * Set in onCreateView; every view, including those touched in reply callbacks, is reached
     * through it.
     */
    private FragmentUserTabFiveOrderFourBinding binding;

    /**
     * Holds only the RxBus subscription. setComponentView creates it, and that must happen before
     * initRxBus because onSubscribe adds to it; onDestroyView hands it to RxBus.rxBusUnbund.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Bound to the host activity; used to test for and request CALL_PHONE before dialling.
     */
    private RxPermissions rxPermissions;

    /**
     * Stays 1 until the first successful list reply, which clears the list before adding rows and
     * then sets it to 0.
     */
    private int isFirst = 1;

    private UserTabFiveOrderFourAdapter adapter;
    /**
     * The same instance is passed to the adapter, so rows are changed in place and
     * notifyDataSetChanged must follow each change.
     */
    private ArrayList<UserTabFiveOrderFourBean> arrayList;

    /**
     * Page number sent to the server, starting at 1; refresh, tab change, bus event and cancel all
     * put it back to 1.
     */
    private int page = 1;
    /**
     * Filter for the list request: -1 sends an empty status, and any other value is sent as its
     * number. Only changeTab sets it, and refresh and load-more keep it.
     */
    private int status = -1;
    /**
     * 1 while a page-1 load should replace the list; the reply that finishes it resets it to 0.
     */
    private int isRefresh = 0;
    /**
     * 1 while a load-more is in flight; an empty or failed reply lowers page again before the flag
     * is reset.
     */
    private int isLoadMore = 0;
    /**
     * Generation counter for list loads. A reply whose tag differs from the current value is
     * ignored.
     */
    private int listRequest = 0;

    /**
     * Filled from data.service_id by initKefu; stays empty if that request fails, returns another
     * code or cannot be parsed.
     */
    private String kefuId = "";

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    /**
     * Takes no arguments; all state starts from the field defaults.
     */
    public static UserTabFiveOrderFourFragment newInstance() {
        return new UserTabFiveOrderFourFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserTabFiveOrderFourBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first: it creates the list, the adapter and compositeDisposable, which
        // initRxBus and initList use.
        setComponentView();

        initRxBus();

        // First load: page 1 with status -1, so all orders, with isFirst still 1.
        initList();

        // Runs alongside the first list load; neither waits for the other.
        initKefu();

    }

    private void setComponentView() {

        compositeDisposable = new CompositeDisposable();
        rxPermissions = new RxPermissions(getActivity());

        // Pull-to-refresh reloads page 1 under the current status filter, keeping the tab that is
        // selected.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page goes back to 1 even after several load-mores, so the list is rebuilt from
                // the top when the reply clears it.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the server returns no rows or the
                // request fails, it is lowered again, so the next load-more asks for the same page.
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });
        // Created before the first load because list replies add to it.
        arrayList = new ArrayList<>();
        // The fragment is passed five times, once for each row listener the adapter takes.
        adapter = new UserTabFiveOrderFourAdapter(getActivity(), arrayList, UserTabFiveOrderFourFragment.this, UserTabFiveOrderFourFragment.this, UserTabFiveOrderFourFragment.this, UserTabFiveOrderFourFragment.this, UserTabFiveOrderFourFragment.this);
        // Vertical and not reversed, so row 0 is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);

        // Four tabs route to onClick, which maps them to changeTab indexes 1, 3, 4 and 5.
        binding.tabOne.setOnClickListener(this);
        binding.tabThree.setOnClickListener(this);
        binding.tabFour.setOnClickListener(this);
        binding.tabFive.setOnClickListener(this);

    }

    private void initRxBus() {
        // Listens for order events for as long as the view exists.
        RxBus.getInstance().toObservable(UserTabFiveOrderEvent.class).subscribe(new Observer<UserTabFiveOrderEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the Disposable lets onDestroyView end this subscription.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UserTabFiveOrderEvent userTabFiveOrderEvent) {

                // A reload happens only after the unread-message count query succeeds. The count
                // itself is not used, and if the query fails nothing is reloaded.
                V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {

                        // Only type 4 reloads; every other event type is ignored. A reload keeps
                        // the current status filter.
                        if (userTabFiveOrderEvent.getType() == 4)
                        {
                            isRefresh = 1;
                            page = 1;
                            initList();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Highlights the chosen tab with the theme colour and indicator 1, greys the others, sets the
     * status filter and reloads page 1. Index to status: 1 gives -1 (all), 2 gives 0, 3 gives 1, 4
     * gives 2 and 5 gives 3; index 2 highlights none of the four tabs. Any other index does
     * nothing.
     */
    private void changeTab(int index) {

        if (index == 1) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            // -1 makes initList send an empty status, so orders of every status come back.
            status = -1;
            isRefresh = 1;
            page = 1;
            initList();

        } else if (index == 2) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            status = 0;
            isRefresh = 1;
            page = 1;
            initList();

        } else if (index == 3) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            status = 1;
            isRefresh = 1;
            page = 1;
            initList();

        } else if (index == 4) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));

            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            status = 2;
            isRefresh = 1;
            page = 1;
            initList();

        } else if (index == 5) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));

            status = 3;
            isRefresh = 1;
            page = 1;
            initList();

        }

    }

    /**
     * Posts the current page and status with the stored token and turns each reply row into a
     * bean. The two branches differ only in the status param. On success it appends the rows, or
     * first clears the list on a first load or refresh, then closes the active spinner and
     * switches between list and empty view. Failures go through finishFailedLoad.
     */
    private void initList() {

        // 读取本地token信息
        SharedPreferences sharedUserInfo = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing token gives an empty string, which is still sent as the token header.
        String token = sharedUserInfo.getString("token", "");
        // Pre-increment: if listRequest is 2, a page-1 load raises it to 3 and tags itself 3, and
        // a later page-2 load also tags itself 3. A tab switch then makes it 4, so replies still
        // tagged 3 are dropped.
        final int request = page == 1 ? ++listRequest : listRequest;

        // -1 means no filter; the other branch sends the number.
        if (status == -1) {

            // Added to loadRequests so onDestroy can cancel it. The cache key is the class name,
            // which every request in this fragment shares.
            loadRequests.add(EasyHttp.post("/api/account/myOrder")
                    .params("page", String.valueOf(page))
                    .params("limit", String.valueOf(10))
                    .params("status", "")
                    .params("type", "1")
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>()
                    {
                        @Override
                        public void onError(ApiException e) {
                            // Stale replies return before touching the dialog, flags or list, so
                            // they cannot undo the state of a newer load.
                            if (request != listRequest) { return; }
                            // MProgressDialog is global; this closes any dialog still open,
                            // although initList opens none itself.
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            finishFailedLoad();
                            MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (request != listRequest) { return; }
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }

                            try {

                                JSONObject obj = new JSONObject(response);
                                // code and msg are read before the branch, so a reply missing
                                // either throws and ends up in the catch as a failed load.
                                int code = obj.getInt("code");
                                String msg = obj.getString("msg");

                                if (code == 1) {

                                    // isFirst covers the very first load and isRefresh every later
                                    // page-1 load; a load-more keeps the existing rows and appends
                                    // to them.
                                    if (isFirst == 1 || isRefresh == 1) {
                                        arrayList.clear();
                                    }

                                    // A missing data or rows throws into the catch after the list
                                    // may already have been cleared.
                                    JSONObject dataObj = obj.getJSONObject("data");

                                    dataObj.getInt("total");

                                    JSONArray rowsArr = dataObj.getJSONArray("rows");
                                    if (rowsArr.length() > 0) {
                                        for (int i = 0; i < rowsArr.length(); i++) {
                                            JSONObject rowObj = rowsArr.getJSONObject(i);
                                            // account, seekcate and law must be objects; if one is
                                            // missing or null, getJSONObject throws and the catch
                                            // ends the load with the rows added so far.
                                            JSONObject accountObj = rowObj.getJSONObject("account");
                                            JSONObject categoryObj = rowObj.getJSONObject("seekcate");
                                            JSONObject lawObj = rowObj.getJSONObject("law");

                                            // isNull is true for both a JSON null and an absent
                                            // key, so either gives the bean an empty nickname, and
                                            // the same holds for mobile below.
                                            String lawNickname = "";
                                            if (!lawObj.isNull("nickname")) {
                                                lawNickname = lawObj.getString("nickname");
                                            }

                                            String lawMobile = "";
                                            if (!lawObj.isNull("mobile")) {
                                                lawMobile = lawObj.getString("mobile");
                                            }

                                            // Argument order follows the bean's constructor: id,
                                            // avatar, category name, total price, create time,
                                            // status, law id, nickname, mobile, comment flag.
                                            UserTabFiveOrderFourBean itemObj = new UserTabFiveOrderFourBean(
                                                    rowObj.getInt("id"),
                                                    accountObj.getString("avatar"),
                                                    categoryObj.getString("name"),
                                                    rowObj.getDouble("total_price"),
                                                    rowObj.getString("createtime"),
                                                    rowObj.getInt("status"),
                                                    rowObj.getInt("law_id"),
                                                    lawNickname,
                                                    lawMobile,
                                                    rowObj.getInt("is_comment")
                                            );
                                            arrayList.add(itemObj);

                                        }
                                    } else {
                                        // Only a load-more gives back its page on an empty reply.
                                        // An empty page-1 reply keeps page at 1 and leaves the
                                        // list empty.
                                        if (isLoadMore == 1) {
                                            page = page - 1;
                                        }
                                    }
                                    // Called once per reply after all rows are in, including when
                                    // rows were only cleared.
                                    adapter.notifyDataSetChanged();

                                    if (isFirst == 1) {
                                        isFirst = 0;
                                    }

                                    if (isRefresh == 1) {
                                        // The refresh spinner closes as a success after a 2000 ms
                                        // delay. The flag is reset at once so the next reply is
                                        // not taken for a refresh.
                                        binding.refreshLayout.finishRefresh(2000);
                                        isRefresh = 0;
                                    }

                                    if (isLoadMore == 1) {
                                        // A load-more that returned rows keeps its raised page, so
                                        // the next load-more asks for the page after it.
                                        binding.refreshLayout.finishLoadMore(2000);
                                        isLoadMore = 0;
                                    }

                                    // The empty view shows whenever the list ends with no rows,
                                    // for example a refresh or tab change that returned none.
                                    if (arrayList.size() > 0) {
                                        binding.listView.setVisibility(View.VISIBLE);
                                        binding.emptyView.setVisibility(View.GONE);
                                    } else {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    // Any code other than 1 shows the server's message, leaves
                                    // the list as it was and puts page and flags back.
                                    finishFailedLoad();
                                    MToast.makeTextShort(getActivity(), msg);
                                }

                            } catch (JSONException e) {
                                // A malformed response is printed and ends the load with the rows
                                // read so far; no toast is shown.
                                e.printStackTrace();
                                // Notified because the list may have been cleared or partly filled
                                // before the exception.
                                adapter.notifyDataSetChanged();
                                finishFailedLoad();
                            }
                        }
                    }));

        } else {

            // Request and reply handling match the unfiltered branch; only the status param is
            // different.
            loadRequests.add(EasyHttp.post("/api/account/myOrder")
                    .params("page", String.valueOf(page))
                    .params("limit", String.valueOf(10))
                    .params("status", String.valueOf(status))
                    .params("type", "1")
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // The same stale-reply check as in the unfiltered branch, against the
                            // tag taken before this request was sent.
                            if (request != listRequest) { return; }
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            finishFailedLoad();
                            MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(String response) {
                            if (request != listRequest) { return; }
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }

                            try {

                                JSONObject obj = new JSONObject(response);
                                int code = obj.getInt("code");
                                String msg = obj.getString("msg");

                                if (code == 1) {

                                    // As in the unfiltered branch, a tab change arrives here with
                                    // isRefresh set, so the previous tab's rows are cleared.
                                    if (isFirst == 1 || isRefresh == 1) {
                                        arrayList.clear();
                                    }

                                    JSONObject dataObj = obj.getJSONObject("data");

                                    dataObj.getInt("total");

                                    JSONArray rowsArr = dataObj.getJSONArray("rows");
                                    if (rowsArr.length() > 0) {
                                        for (int i = 0; i < rowsArr.length(); i++) {
                                            JSONObject rowObj = rowsArr.getJSONObject(i);
                                            JSONObject accountObj = rowObj.getJSONObject("account");
                                            JSONObject categoryObj = rowObj.getJSONObject("seekcate");
                                            JSONObject lawObj = rowObj.getJSONObject("law");

                                            String lawNickname = "";
                                            if (!lawObj.isNull("nickname")) {
                                                lawNickname = lawObj.getString("nickname");
                                            }

                                            String lawMobile = "";
                                            if (!lawObj.isNull("mobile")) {
                                                lawMobile = lawObj.getString("mobile");
                                            }

                                            UserTabFiveOrderFourBean itemObj = new UserTabFiveOrderFourBean(
                                                    rowObj.getInt("id"),
                                                    accountObj.getString("avatar"),
                                                    categoryObj.getString("name"),
                                                    rowObj.getDouble("total_price"),
                                                    rowObj.getString("createtime"),
                                                    rowObj.getInt("status"),
                                                    rowObj.getInt("law_id"),
                                                    lawNickname,
                                                    lawMobile,
                                                    rowObj.getInt("is_comment")
                                            );
                                            arrayList.add(itemObj);

                                        }
                                    } else {
                                        // Example: on page 3, a load-more asks for 4, gets no rows
                                        // and puts page back to 3.
                                        if (isLoadMore == 1) {
                                            page = page - 1;
                                        }
                                    }
                                    adapter.notifyDataSetChanged();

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
                                    MToast.makeTextShort(getActivity(), msg);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                adapter.notifyDataSetChanged();
                                finishFailedLoad();
                            }
                        }
                    }));

        }

    }

    /**
     * Ends whichever spinner is active as a failure and clears its flag. With neither flag set,
     * for example on a failed first load, it changes nothing. Both flags can be set at once, and
     * then both are handled.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            // Example: a failed load-more of page 5 puts page back to 4.
            page = page - 1;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    /**
     * Fetches the service account id into kefuId. It is tracked in loadRequests like the list
     * loads but has no stale check; a failure only shows a toast.
     */
    private void initKefu() {

        // 读取本地token信息
        SharedPreferences sharedUserInfo = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedUserInfo.getString("token", "");

        loadRequests.add(EasyHttp.post("/api/index/serviceMobile")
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

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {

                            JSONObject obj = new JSONObject(response);
                            int code = obj.getInt("code");
                            String msg = obj.getString("msg");

                            if (code == 1) {

                                JSONObject dataObj = obj.getJSONObject("data");


                                // org.json's getString also returns a numeric service_id as text.
                                kefuId = dataObj.getString("service_id");

                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));

    }

    /**
     * First step of a call: asks the server about the order's lawyer (is_gou), and only when
     * allowed moves on to fetch a number to dial.
     */
    private void makeCall(int lawId, String telNum) {

        // 读取本地token信息
        SharedPreferences sharedUserInfo = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedUserInfo.getString("token", "");

        EasyHttp.post("/api/account/judgeGou")
                .params("law_id", String.valueOf(lawId))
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

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {

                            JSONObject obj = new JSONObject(response);
                            int code = obj.getInt("code");
                            String msg = obj.getString("msg");

                            if (code == 1) {

                                JSONObject dataObj = obj.getJSONObject("data");

                                int is_gou = dataObj.getInt("is_gou");

                                // is_gou 0 and 2 each show a fixed toast and stop; any other value
                                // goes on to makeCallFunc.
                                if (is_gou == 0) {
                                    MToast.makeTextShort(getActivity(), "订单已结束");
                                } else if (is_gou == 2) {
                                    MToast.makeTextShort(getActivity(), "请先购买法律顾问或发布求助");
                                } else {
                                    makeCallFunc(telNum);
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
     * Asks the server for a number to use in place of telNum and dials it with ACTION_CALL. That
     * starts the call at once and needs CALL_PHONE, which userTabFiveOrderFourTelClick checks
     * before makeCall.
     */
    private void makeCallFunc(String telNum) {

        // 读取本地token信息
        SharedPreferences sharedUserInfo = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedUserInfo.getString("token", "");

        // Either callback closes this dialog when the reply comes.
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));

        EasyHttp.post("/api/account/getVirtualMobile")
                .params("mobile", telNum)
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

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {

                            JSONObject obj = new JSONObject(response);
                            int code = obj.getInt("code");
                            String msg = obj.getString("msg");

                            if (code == 1) {
                                JSONObject dataObj = obj.getJSONObject("data");
                                // Only secretNo is dialled, with a tel: prefix; telNum goes only
                                // to the server.
                                String secretNo = dataObj.getString("secretNo");

                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + secretNo));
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

    /**
     * The order id comes from the row at this position when cancel is confirmed. Success shows the
     * server message and reloads page 1 under the current filter; a refusal only shows the
     * message.
     */
    private void cancelOrder(int position) {

        int order_id = arrayList.get(position).getId();

        // 读取本地token信息
        SharedPreferences sharedUserInfo = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedUserInfo.getString("token", "");

        // Both callbacks close this dialog, and on success they close it before the reload begins.
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));

        EasyHttp.post("/api/seek_order/cancelOrder")
                .params("order_id", String.valueOf(order_id))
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

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {

                            JSONObject obj = new JSONObject(response);
                            int code = obj.getInt("code");
                            String msg = obj.getString("msg");

                            if (code == 1) {

                                MToast.makeTextShort(getActivity(), msg);
                                // Reloading page 1 raises listRequest, so a list load still in
                                // flight is dropped in favour of this one.
                                isRefresh = 1;
                                page = 1;
                                initList();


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
        // The four ids map to changeTab indexes 1, 3, 4 and 5; clicks from other views are
        // ignored.
        int id = v.getId();
        if (id == R.id.tabOne) {
            changeTab(1);
        } else if (id == R.id.tabThree) {
            changeTab(3);
        } else if (id == R.id.tabFour) {
            changeTab(4);
        } else if (id == R.id.tabFive) {
            changeTab(5);
        }
    }

    @Override
    public void userTabFiveOrderFourClick(int position) {
        int order_id = arrayList.get(position).getId();

        Intent intent = new Intent(getActivity(), UserTabFiveOrderThreeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", order_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Asks for confirmation, and only the positive button calls cancelOrder. The position is
     * captured now but looked up in arrayList only when the button is pressed.
     */
    @Override
    public void userTabFiveOrderFourCancelClick(int position) {
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确认取消？")
                .setPositive("确定", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View view) {

                        cancelOrder(position);

                        return true;
                    }
                })
                .setNegative("取消", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View view) {

                        return true;
                    }
                })
                .show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void userTabFiveOrderFourTelClick(int position) {
        // If CALL_PHONE is already granted the call starts at once; otherwise an explanation
        // dialog comes first and the system request follows only its positive button.
        if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {

            makeCall(arrayList.get(position).getLawId(), arrayList.get(position).getLawMobile());

        } else {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了您能够和法师通话，该功能需要您同意拨号权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View view) {
                            // The result arrives later; the row is read again at that point, and a
                            // denial shows a toast that points to the settings.
                            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                                if (aBoolean) {

                                    int lawId = arrayList.get(position).getLawId();
                                    String lawMobile = arrayList.get(position).getLawMobile();
                                    makeCall(lawId, lawMobile);

                                } else {
                                    MToast.makeTextShort(getActivity(), "您已拒绝拨号权限，可前往设置中打开");
                                }
                            });
                            return true;
                        }
                    })
                    .setNegative("取消", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View view) {
                            return true;
                        }
                    })
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * chatName can be empty when the row's law nickname was null in the list reply, because
     * initList stores an empty string in that case.
     */
    @Override
    public void userTabFiveOrderFourContactClick(int position) {

        if (arrayList.get(position).getStatus() != 2) return; // 订单状态不为2时直接返回

        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C); // 会话类型：单聊
        bundle.putString("chatId", String.valueOf(arrayList.get(position).getLawId())); // 会话ID：律师ID
        bundle.putString("chatName", arrayList.get(position).getLawNickname()); // 会话名称：律师昵称

        TUICore.startActivity("ChatActivity", bundle); // 打开聊天页面

    }

    /**
     * Passes type 4 with the order and law ids; 4 is also the event type that makes initRxBus
     * reload this list.
     */
    @Override
    public void userTabFiveOrderFourCommentClick(int position) {

        int order_id = arrayList.get(position).getId();
        int law_id = arrayList.get(position).getLawId();

        Intent intent = new Intent(getActivity(), UserTabFiveOrderThreeCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        bundle.putInt("order_id", order_id);
        bundle.putInt("law_id", law_id);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Ends the RxBus subscription when the view goes; the requests in loadRequests go on until
     * onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        RxBus.rxBusUnbund(compositeDisposable); // 解除Rxbus库的绑定

    }

    /**
     * Once disposed, the composite also disposes anything added later, so a request started after
     * this point is cancelled at once.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
