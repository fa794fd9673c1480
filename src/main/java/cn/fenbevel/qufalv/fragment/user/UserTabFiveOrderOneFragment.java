/*
 * Shows the signed-in user's orders as a paged list from /api/account/myProductOrder, ten rows per
 * request, filtered by one of four tabs. Pull-to-refresh, load-more, a tab change, a successful
 * delete and an RxBus UserTabFiveOrderEvent of type 1 all adjust the shared paging state (page,
 * status, isRefresh, isLoadMore, isFirst) and then call initList, whose reply either replaces or
 * extends arrayList, the list the adapter draws. Each reply resets these flags, and resetLoadState
 * rolls back on failure. Row actions come back from the adapter by position and open the detail or
 * comment screen, a chat, a delete confirmation, or a two-step call that asks the server for
 * permission and then for a number to dial. initKefu runs once when the view is created and fills
 * the chat id that the after-sale action needs.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderOneCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderOneDetailActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveOrderOneAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveOrderOneBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFiveOrderOneBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserTabFiveOrderEvent;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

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
 * The fragment is the click listener for the tab views and is also passed as every row-action
 * listener the adapter takes, so each adapter callback below receives an index into arrayList.
 */
public class UserTabFiveOrderOneFragment extends Fragment implements View.OnClickListener,
        UserTabFiveOrderOneAdapter.UserTabFiveOrderOneClickListener,
        UserTabFiveOrderOneAdapter.UserTabFiveOrderOneDelClickListener,
        UserTabFiveOrderOneAdapter.UserTabFiveOrderOnePayClickListener,
        UserTabFiveOrderOneAdapter.UserTabFiveOrderOneTelClickListener,
        UserTabFiveOrderOneAdapter.UserTabFiveOrderOneContactClickListener,
        UserTabFiveOrderOneAdapter.UserTabFiveOrderOneAfterClickListener,
        UserTabFiveOrderOneAdapter.UserTabFiveOrderOneCommentClickListener {
    /**
     * Set in onCreateView and used by all later view work, so nothing below may run before the
     * view exists.
     */
    private FragmentUserTabFiveOrderOneBinding binding;
    /**
     * Holds the RxBus subscription made in initRxBus. It is created in setComponentView and
     * released in onDestroyView.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Built on the host activity and used only for the CALL_PHONE check and request before
     * dialing.
     */
    private RxPermissions rxPermissions;
    /**
     * Replaced with a new window on each delete click and dismissed when its content is tapped.
     */
    private PopupWindow popupWindow;
    /**
     * The same list instance is handed to the adapter, so replies change it in place and then call
     * notifyDataSetChanged. Adapter positions index straight into it.
     */
    private ArrayList<UserTabFiveOrderOneBean> arrayList;
    private UserTabFiveOrderOneAdapter adapter;
    /**
     * Stays 1 until the first successful list reply. While it is 1, a success clears the list
     * before adding rows.
     */
    private int isFirst = 1;
    /**
     * 1-based page sent with each list request. Load-more adds one, and refresh, tab change, event
     * reload and delete reset it to 1. A failed or empty load-more takes it back down by one.
     */
    private int page = 1;
    /**
     * -1 sends an empty status parameter. Tabs two to four set 0, 1 and 2, which are sent as
     * decimal strings.
     */
    private int status = -1;
    /**
     * Set to 1 before a reload of page 1. The reply clears the list and stops the refresh spinner,
     * then sets it back to 0.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 before fetching the next page. The reply appends rows, stops the load-more spinner
     * and sets it back to 0.
     */
    private int isLoadMore = 0;
    /**
     * Empty until initKefu succeeds. userTabFiveOrderOneAfterClick refuses to open a chat while it
     * is still empty.
     */
    private String kefuId = "";

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    /**
     * Sets no arguments. All state starts from the field defaults: page 1, status -1 and isFirst
     * 1.
     */
    public static UserTabFiveOrderOneFragment newInstance() {
        UserTabFiveOrderOneFragment fragment = new UserTabFiveOrderOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserTabFiveOrderOneBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first. It creates compositeDisposable, which the RxBus onSubscribe adds to, and
        // arrayList and adapter, which the initList reply fills.
        setComponentView();
        initRxBus();
        // First load: isFirst is 1, page is 1 and status is -1, so the first tab's unfiltered page
        // 1 replaces the empty list.
        initList();
        // Runs alongside the first list request. Neither reply depends on the other.
        initKefu();
    }

    private void setComponentView() {
        compositeDisposable = new CompositeDisposable();
        rxPermissions = new RxPermissions(getActivity());
        // Resets to page 1 and marks a refresh so the reply clears the list instead of appending.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        // Asks for the next page. For example, with page 2 shown this requests page 3. If it comes
        // back empty or fails, page returns to 2.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        // The fragment fills all seven listener slots. The order of the arguments must match the
        // adapter constructor's parameter order.
        adapter = new UserTabFiveOrderOneAdapter(getActivity(), arrayList,
                this, this, this,
                this, this, this,
                this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);

        // All four tab views route to onClick, which maps the view id to a tab code.
        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);
        binding.tabThree.setOnClickListener(this);
        binding.tabFour.setOnClickListener(this);
    }

    private void initRxBus() {
        // Listens for order events from elsewhere in the app. onSubscribe stores the disposable so
        // onDestroyView can release it.
        RxBus.getInstance().toObservable(UserTabFiveOrderEvent.class)
                .subscribe(new Observer<UserTabFiveOrderEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserTabFiveOrderEvent orderEvent) {
                        // The unread count is fetched but its value is never used. The event is
                        // only handled inside onSuccess, so if the IM query fails the event is
                        // dropped and no reload happens.
                        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                            @Override
                            public void onSuccess(Long aLong) {
                                // Only type 1 triggers a reload, and it always reloads page 1 of
                                // whichever tab is currently selected. Other types are ignored.
                                if (orderEvent.getType() == 1) {
                                    //刷新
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

    @Override
    public void onClick(View view) {
        // Any id other than the four tabs falls through and does nothing.
        int id = view.getId();
        if (id == R.id.tabOne) {
            changeTab(1);
        } else if (id == R.id.tabTwo) {
            changeTab(2);
        } else if (id == R.id.tabThree) {
            changeTab(3);
        } else if (id == R.id.tabFour) {
            changeTab(4);
        }
    }

    /**
     * Highlights the chosen tab with the theme color and the first indicator drawable, and resets
     * the other three to the second drawable. It then sets status and reloads page 1 with
     * isRefresh so the reply replaces the list. For example, code 3 gives status 1, and initList
     * posts page "1", limit "10", status "1".
     */
    private void changeTab(int code) {
        if (code == 1) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));

            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            // Tab one uses -1, which makes initList take its first branch and send an empty status
            // string instead of a number.
            status = -1;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (code == 2) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            // The second tab filters by status 0.
            status = 0;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (code == 3) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            // The third tab filters by status 1.
            status = 1;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (code == 4) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));

            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));

            // The fourth tab filters by status 2.
            status = 2;
            isRefresh = 1;
            page = 1;
            initList();
        }
    }

    /**
     * Reads the stored token, which is empty if none was saved, and posts page, limit 10 and
     * status. The two branches differ only in the status value sent, so any parsing change must be
     * made in both. Each request is added to loadRequests so that onDestroy can dispose it.
     */
    private void initList() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
        // -1 means no filter: the status parameter is sent empty rather than as "-1".
        if (status == -1) {
            loadRequests.add(EasyHttp.post("/api/account/myProductOrder")
                    .params("page", String.valueOf(page))
                    .params("limit", String.valueOf(10))
                    .params("status", "")
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // A progress dialog may still be up from another request, such as a
                            // delete, so any reply dismisses it first.
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            // On a network or API error, the spinner is stopped and a pending
                            // load-more rolls its page back before the toast is shown.
                            resetLoadState();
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
                                    // A first load or a refresh replaces the list, and a load-more
                                    // appends to it. For example, a load-more of page 2 that
                                    // returns 10 rows grows the list from 10 to 20.
                                    if (isFirst == 1 || isRefresh == 1) {
                                        arrayList.clear();
                                    }
                                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                    // The total is read and discarded. getInt still throws if the
                                    // key is missing, and that sends the reply to the catch below.
                                    dataJsonObject.getInt("total");
                                    JSONArray rowsJsonArray = dataJsonObject.getJSONArray("rows");
                                    if (rowsJsonArray.length() > 0) {
                                        for (int i = 0; i < rowsJsonArray.length(); i++) {
                                            JSONObject rowsJsonObject = rowsJsonArray.getJSONObject(i);
                                            // Every row needs an account object and every key read
                                            // here. A missing key throws JSONException and ends
                                            // the loop, and that case is handled in the catch.
                                            JSONObject accountJsonObject = rowsJsonObject.getJSONObject("account");
                                            String lawNickname = rowsJsonObject.getString("law_nickname");
                                            String lawMobile = rowsJsonObject.getString("law_mobile");
                                            UserTabFiveOrderOneBean bean = new UserTabFiveOrderOneBean(rowsJsonObject.getInt("id"),
                                                    rowsJsonObject.getString("title"), rowsJsonObject.getDouble("total_price"),
                                                    rowsJsonObject.getString("createtime"), rowsJsonObject.getInt("status"),
                                                    rowsJsonObject.getInt("law_id"), lawNickname,
                                                    lawMobile, rowsJsonObject.getInt("is_comment"),
                                                    rowsJsonObject.getString("order_no"),new UserTabFiveOrderOneBean.UserBean(rowsJsonObject.getInt("account_id"),
                                                    accountJsonObject.getString("nickname"), accountJsonObject.getString("avatar")));
                                            arrayList.add(bean);
                                        }
                                    } else {
                                        // An empty page after a load-more takes page back one
                                        // step, so the next load-more asks for the same page
                                        // again. For example, page 3 comes back empty and page
                                        // returns to 2.
                                        if (isLoadMore == 1) {
                                            page = page - 1;
                                        }
                                    }
                                    // Runs after the list has been cleared or extended, so the
                                    // adapter redraws from the final contents.
                                    adapter.notifyDataSetChanged();
                                    if (isFirst == 1) {
                                        isFirst = 0;
                                    }
                                    if (isRefresh == 1) {
                                        // Stops the refresh spinner after a 2000 ms delay and then
                                        // clears the flag so the next reply does not clear the
                                        // list again.
                                        binding.refreshLayout.finishRefresh(2000);
                                        isRefresh = 0;
                                    }
                                    if (isLoadMore == 1) {
                                        // Stops the load-more spinner after a 2000 ms delay and
                                        // clears the flag. The page rollback for an empty reply
                                        // has already been done above.
                                        binding.refreshLayout.finishLoadMore(2000);
                                        isLoadMore = 0;
                                    }
                                    // Visibility follows the list size after the merge. An empty
                                    // first page, or a refresh that returns nothing, shows the
                                    // empty view.
                                    if (arrayList.size() > 0) {
                                        binding.listView.setVisibility(View.VISIBLE);
                                        binding.emptyView.setVisibility(View.GONE);
                                    } else {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // A server code other than 1 counts as a failure: the loading
                                    // state is reset and the server's own msg is shown.
                                    resetLoadState();
                                    MToast.makeTextShort(getActivity(), msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Malformed JSON resets the loading state without a toast.
                                resetLoadState();
                            }
                        }
                    }));
        } else {
            // Same request and parsing as the branch above. The only difference is that status is
            // sent as its number, for example "2" for the fourth tab.
            loadRequests.add(EasyHttp.post("/api/account/myProductOrder")
                    .params("page", String.valueOf(page))
                    .params("limit", String.valueOf(10))
                    .params("status", String.valueOf(status))
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            // Same error handling as the unfiltered branch.
                            resetLoadState();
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
                                    // Same rule as before: a first load or a refresh clears the
                                    // list, and a load-more appends to it.
                                    if (isFirst == 1 || isRefresh == 1) {
                                        arrayList.clear();
                                    }
                                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                    dataJsonObject.getInt("total");
                                    JSONArray rowsJsonArray = dataJsonObject.getJSONArray("rows");
                                    if (rowsJsonArray.length() > 0) {
                                        for (int i = 0; i < rowsJsonArray.length(); i++) {
                                            JSONObject rowsJsonObject = rowsJsonArray.getJSONObject(i);
                                            JSONObject accountJsonObject = rowsJsonObject.getJSONObject("account");
                                            String lawNickname = rowsJsonObject.getString("law_nickname");
                                            String lawMobile = rowsJsonObject.getString("law_mobile");
                                            UserTabFiveOrderOneBean bean = new UserTabFiveOrderOneBean(rowsJsonObject.getInt("id"),
                                                    rowsJsonObject.getString("title"), rowsJsonObject.getDouble("total_price"),
                                                    rowsJsonObject.getString("createtime"), rowsJsonObject.getInt("status"),
                                                    rowsJsonObject.getInt("law_id"), lawNickname,
                                                    lawMobile, rowsJsonObject.getInt("is_comment"),
                                                    rowsJsonObject.getString("order_no"),new UserTabFiveOrderOneBean.UserBean(rowsJsonObject.getInt("account_id"),
                                                    accountJsonObject.getString("nickname"), accountJsonObject.getString("avatar")));
                                            arrayList.add(bean);
                                        }
                                    } else {
                                        // Same rollback of the page after an empty load-more.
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
                                    // Same switch between the list and the empty view, based on
                                    // the list size.
                                    if (arrayList.size() > 0) {
                                        binding.listView.setVisibility(View.VISIBLE);
                                        binding.emptyView.setVisibility(View.GONE);
                                    } else {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // A server code other than 1: reset the loading state and show
                                    // msg.
                                    resetLoadState();
                                    MToast.makeTextShort(getActivity(), msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                resetLoadState();
                            }
                        }
                    }));
        }
    }

    /**
     * Called on every failed list reply. It stops whichever spinner is running without a delay and
     * clears its flag. Because load-more raised page before sending, a failure lowers it again: a
     * failed request for page 4 leaves page at 3.
     */
    private void resetLoadState() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh();
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            page = page - 1;
            binding.refreshLayout.finishLoadMore();
            isLoadMore = 0;
        }
    }

    /**
     * Fetches the support chat id once per view, using the same token lookup as the list request.
     * If it fails or the code is not 1, kefuId stays empty and the after-sale action shows a
     * toast.
     */
    private void initKefu() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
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
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                // Stored as a string and used as the chatId of the support chat.
                                kefuId = dataJsonObject.getString("service_id");
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void userTabFiveOrderOneClick(int position) {
        // Opens the detail screen with the order id under the "order_id" key.
        int referenceId = arrayList.get(position).getId();
        Intent intent = new Intent(getActivity(), UserTabFiveOrderOneDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", referenceId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void userTabFiveOrderOneDelClick(int position, View view) {
        // Inflated without a parent, so the PopupWindow alone sets its size.
        LinearLayout popLinearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.user_tab_five_order_one_pop, null);
        // Fixed size of 75 by 42 dp, converted to pixels for this device.
        popupWindow = new PopupWindow(popLinearLayout, DisplayUtil.dip2px(getActivity(), 75), DisplayUtil.dip2px(getActivity(), 42));
        // 获取焦点
        popupWindow.setFocusable(true);
        // 点击外部不取消
        popupWindow.setOutsideTouchable(false);
        // Anchored below the tapped view and shifted left by 12 dp.
        popupWindow.showAsDropDown(view, DisplayUtil.dip2px(getActivity(), -12), 0);
        // Tapping the popup closes it and opens a confirmation dialog. Only the positive button
        // goes on to delete, and the negative button just returns.
        popLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //添加文字提示对话框
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("确认删除？")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                // Uses the position captured when the popup opened, so it indexes
                                // the list as it was at that moment.
                                delOrder(position);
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
        });
    }

    /**
     * Shows a progress dialog, then posts the order id to the delete endpoint. On code 1 it shows
     * msg and reloads page 1. Any other outcome only shows a message and leaves the list
     * unchanged.
     */
    private void delOrder(int position) {
        int order_id = arrayList.get(position).getId();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
        // Each callback below dismisses this dialog before doing anything else.
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));
        EasyHttp.post("/api/seek_order/delSeekOrder")
                .params("id", String.valueOf(order_id))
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
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                MToast.makeTextShort(getActivity(), msg);
                                // Reloads from page 1 because removing a row shifts every later
                                // position and changes the page boundaries.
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
    public void userTabFiveOrderOnePayClick(int position) {
        // The pay action opens the same detail screen as a row tap, with the same "order_id"
        // extra.
        int order_id = arrayList.get(position).getId();
        Intent intent = new Intent(getActivity(), UserTabFiveOrderOneDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", order_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void userTabFiveOrderOneTelClick(int position) {
        // With CALL_PHONE already granted it goes straight to the server check. Otherwise a dialog
        // explains the need and requests the permission first.
        if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
            int lawId = arrayList.get(position).getLawId();
            String lawMobile = arrayList.get(position).getLawMobile();
            makeCall(lawId, lawMobile);
        } else {
            //添加文字提示对话框
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了您能够和法师通话，该功能需要您同意拨号权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            // The request result decides the path: if granted, it follows the same
                            // call path as above. If refused, a toast is shown and no call is
                            // made.
                            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                if (granted) {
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
                        public boolean onClick(View v) {
                            return true;
                        }
                    })
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void userTabFiveOrderOneContactClick(int position) {
        // Chat opens only for orders whose status is 1. Any other status returns silently.
        if (arrayList.get(position).getStatus() != 1) {
            return;
        } else {
            Bundle bundle = new Bundle();
            // Starts a one-to-one IM chat through TUICore. The lawyer id, turned into a string, is
            // the chat id and the lawyer's nickname is the title.
            bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
            bundle.putString("chatId", String.valueOf(arrayList.get(position).getLawId()));
            bundle.putString("chatName", arrayList.get(position).getLawNickname());
            TUICore.startActivity("ChatActivity", bundle);
        }
    }

    @Override
    public void userTabFiveOrderOneAfterClick(int position) {
        // Needs the id loaded by initKefu. The row position is not used.
        if (!kefuId.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
            bundle.putString("chatId", kefuId);
            bundle.putString("chatName", "平台客服");
            TUICore.startActivity("ChatActivity", bundle);
        } else {
            MToast.makeTextShort(getActivity(), "客服信息错误");
        }
    }

    @Override
    public void userTabFiveOrderOneCommentClick(int position) {
        // The comment screen receives both the order id and the lawyer id.
        int referenceId = arrayList.get(position).getId();
        int lawId = arrayList.get(position).getLawId();
        Intent intent = new Intent(getActivity(), UserTabFiveOrderOneCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", referenceId);
        bundle.putInt("law_id", lawId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Asks the server whether this user may call the lawyer. is_gou 0 and 2 each show their own
     * toast. Any other value, for example 1, goes on to fetch a number to dial.
     */
    private void makeCall(int lawId, String lawMobile) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
        // Unlike the list requests, this request is not added to loadRequests.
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
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                int isGou = dataJsonObject.getInt("is_gou");
                                if (isGou == 0) {
                                    MToast.makeTextShort(getActivity(), "订单已结束");
                                } else if (isGou == 2) {
                                    MToast.makeTextShort(getActivity(), "请先购买法律顾问或发布求助");
                                } else {
                                    makeCallFunc(lawMobile);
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
     * Shows a progress dialog and sends the lawyer's mobile number. On code 1 it reads secretNo
     * and dials that number rather than the mobile number sent.
     */
    private void makeCallFunc(String lawMobile) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));
        EasyHttp.post("/api/account/getVirtualMobile")
                .params("mobile", lawMobile)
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
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                String secretNo = dataJsonObject.getString("secretNo");
                                Intent intent = new Intent();
                                // This is Intent.ACTION_CALL, which places the call directly and
                                // needs CALL_PHONE. userTabFiveOrderOneTelClick checks or requests
                                // that permission before this path starts.
                                intent.setAction("android.intent.action.CALL");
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
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the RxBus subscription when the view goes. A later event would otherwise run
        // initList, whose reply writes to the binding of a destroyed view.
        RxBus.rxBusUnbund(compositeDisposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
