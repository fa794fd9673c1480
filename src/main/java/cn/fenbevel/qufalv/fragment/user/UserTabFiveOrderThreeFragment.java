/*
 * Shows a paged list of orders from /api/account/myOrder, ten rows per page, for the token kept in
 * shared preferences. Six tabs filter the list by status, and it reloads on pull-down, load-more,
 * a bus event, or a finished delete, cancel or refund. Every list load goes through initList,
 * which reads the shared fields page, status, isRefresh and isLoadMore; its reply either replaces
 * or appends to arrayList, the list the adapter draws. A generation counter drops replies that a
 * newer page-1 request has replaced, and finishFailedLoad rolls page and the flags back when a
 * load fails. Row buttons call back into the fragment to open the detail, refund and comment
 * screens, delete or cancel orders, start chats, or place a call to a number fetched from the
 * server after a permission and purchase check.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderThreeCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderThreeDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderThreeRefundActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveOrderThreeAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveOrderThreeBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFiveOrderThreeBinding;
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
 * Besides View.OnClickListener for the tab headers, the fragment implements nine row listener
 * interfaces of UserTabFiveOrderThreeAdapter. Each row callback gets an adapter position and reads
 * the order at that index of arrayList.
 */
public class UserTabFiveOrderThreeFragment extends Fragment implements View.OnClickListener, UserTabFiveOrderThreeAdapter.UserTabFiveOrderThreeClickListener
        , UserTabFiveOrderThreeAdapter.UserTabFiveOrderThreeDelClickListener, UserTabFiveOrderThreeAdapter.UserTabFiveOrderThreeCancelClickListener
        , UserTabFiveOrderThreeAdapter.UserTabFiveOrderThreePayClickListener, UserTabFiveOrderThreeAdapter.UserTabFiveOrderThreeRefundClickListener
        , UserTabFiveOrderThreeAdapter.UserTabFiveOrderThreeTelClickListener, UserTabFiveOrderThreeAdapter.UserTabFiveOrderThreeContactClickListener
        , UserTabFiveOrderThreeAdapter.UserTabFiveOrderThreeAfterClickListener, UserTabFiveOrderThreeAdapter.UserTabFiveOrderThreeCommentClickListener {

    /**
     * Set in onCreateView. Every view access in this class goes through it, so those methods need
     * the view to exist.
     */
    private FragmentUserTabFiveOrderThreeBinding binding;

    /**
     * Stays 1 until the first list reply with code 1 arrives. While it is 1, that reply clears
     * arrayList even though isRefresh is 0, and the reply then sets it to 0.
     */
    private int isFirst = 1;

    /**
     * Holds the RxBus subscription made in initRxBus. setComponentView creates it on every view
     * creation, and onDestroyView passes it to RxBus.rxBusUnbund.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Built on the host activity in setComponentView and used only by the phone button, to check
     * and request CALL_PHONE.
     */
    private RxPermissions rxPermissions;

    /**
     * Page number sent with each list request, starting at 1. Refreshes, tab changes and reloads
     * after an action put it back to 1, load-more raises it by one, and an empty or failed
     * load-more lowers it again.
     */
    private int page = 1;

    /**
     * Status filter sent with the list request. -1 belongs to the first tab and is sent as an
     * empty string; the other five tabs set 0 to 4, which are sent as numbers.
     */
    private int status = -1;
    /**
     * 0/1 flags set before a request and cleared when a code 1 response arrives or the request
     * fails. isRefresh makes that response replace the list. isLoadMore lets an empty page or a
     * failure step page back.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Generation number of list loads. Each page-1 request increments it and later pages reuse the
     * current value. A reply whose captured number no longer matches returns before it touches
     * anything.
     */
    private int listRequest = 0;

    private UserTabFiveOrderThreeAdapter adapter;
    /**
     * The same list object that is passed to the adapter's constructor. initList clears and fills
     * it in place and then calls notifyDataSetChanged, and every row callback indexes into it.
     */
    private ArrayList<UserTabFiveOrderThreeBean> arrayList;

    /**
     * Chat id for the platform support chat. It is filled by initKefu on a code 1 reply and stays
     * "" until then or if that request fails. The after-sales button tests for "" before it opens
     * a chat.
     */
    private String kefuId = "";

    /**
     * Holds the most recent delete popup so that the popup's own click listener can dismiss it.
     */
    private PopupWindow popupWindow;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    /**
     * A fragment needs a public no-argument constructor so the system can re-create it from saved
     * state.
     */
    public UserTabFiveOrderThreeFragment() {

    }

    /**
     * Takes no arguments, so a new fragment starts on the all-orders tab with status -1 and page 1
     * from the field initializers.
     */
    public static UserTabFiveOrderThreeFragment newInstance() {
        UserTabFiveOrderThreeFragment fragment = new UserTabFiveOrderThreeFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserTabFiveOrderThreeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setComponentView has to run first, because initRxBus adds to the compositeDisposable it
        // creates and initList writes into the arrayList and adapter it builds. The initList call
        // here loads page 1 of the current status; isFirst makes its reply clear the list.
        // initKefu runs alongside it and does not depend on it.
        setComponentView();
        initRxBus();
        initList();
        initKefu();
    }

    /**
     * 设置控件视图
     */
    private void setComponentView() {
        // Created again each time the view is created, so a re-created view gets a fresh container
        // for its bus subscription after onDestroyView has released the old one.
        compositeDisposable = new CompositeDisposable();
        rxPermissions = new RxPermissions(getActivity());
        // A pull-down reloads page 1 of the current status. Because page is 1, initList starts a
        // new generation, so any earlier page-1 or load-more reply still in flight is dropped when
        // it arrives.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends it. If that page is empty or the
                // request fails, the response handler steps page back.
                isLoadMore = 1;
                // page is raised before initList reads it. Since page is then above 1, this
                // request keeps the current generation instead of starting a new one, so it is
                // still dropped if a refresh or tab change happens first.
                page++;
                initList();
            }
        });
        //适配器
        arrayList = new ArrayList<>();
        // The fragment is passed for every listener argument, so each row button calls back into
        // one of the methods below.
        adapter = new UserTabFiveOrderThreeAdapter(getActivity(), arrayList, this, this, this, this
                , this, this, this, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
        //点击事件
        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);
        binding.tabThree.setOnClickListener(this);
        binding.tabFour.setOnClickListener(this);
        binding.tabFive.setOnClickListener(this);
        binding.tabSix.setOnClickListener(this);
    }

    /**
     * 监听通信事件
     */
    private void initRxBus() {
        //订单tab事件
        RxBus.getInstance()
                .toObservable(UserTabFiveOrderEvent.class)
                .subscribe(new Observer<UserTabFiveOrderEvent>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the subscription lets onDestroyView end it together with the
                        // view, so later events do not reach a fragment without a view.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserTabFiveOrderEvent userTabFiveOrderEvent) {
                        // The unread count itself is never read. The refresh runs inside
                        // onSuccess, so an event reloads the list only when this IM call succeeds,
                        // and an IM error skips the refresh.
                        V2TIMManager.getConversationManager()
                                .getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                                    @Override
                                    public void onSuccess(Long aLong) {
                                        int type = userTabFiveOrderEvent.getType();
                                        // Only events of type 3 reload this list; any other type
                                        // is ignored. The reload starts at page 1 of the tab that
                                        // is selected now.
                                        if (type == 3) {
                                            isRefresh = 1;
                                            page = 1;
                                            initList();
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String desc) {

                                    }
                                });
                    }

                    // Both handlers are empty. Under RxJava, once onError or onComplete arrives
                    // this observer receives no further events, so the list would stop reacting to
                    // the bus.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 切换
     */
    private void changeTab(int where) {
        // where 1 to 6 maps to status -1, 0, 1, 2, 3, 4. Each branch gives the chosen tab the
        // theme color and indicator bg_1, gives the other five color_333333 and bg_2, and then
        // reloads. Any other value changes nothing.
        if (where == 1) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabSixText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabSixView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            // With status -1, initList takes its first branch and sends an empty status string.
            status = -1;
            isRefresh = 1;
            page = 1;
            // Setting isRefresh with page 1 makes the reply replace the rows of the previous tab
            // instead of appending to them. The new generation drops any reply still pending for
            // the old tab.
            initList();
        } else if (where == 2) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabSixText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabSixView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            status = 0;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (where == 3) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabSixText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabSixView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            status = 1;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (where == 4) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));
            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabSixText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabSixView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            status = 2;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (where == 5) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));
            binding.tabSixText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabSixView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            status = 3;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (where == 6) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabFourText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFourView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabFiveText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabFiveView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_2));
            binding.tabSixText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabSixView.setBackground(getResources().getDrawable(R.drawable.user_tab_five_order_indicator_bg_1));
            status = 4;
            isRefresh = 1;
            page = 1;
            initList();
        }
    }

    /**
     * 获取列表
     */
    private void initList() {
        // The token is read again for every request and defaults to "" when none is stored. It
        // goes into the token header unchanged.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME
                , Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");
        // Example: listRequest is 4 and page is 1, so this request captures 5. A load-more for
        // page 2 then also captures 5. A tab switch before either reply captures 6, and both
        // earlier replies return early because 5 no longer matches.
        final int request = page == 1 ? ++listRequest : listRequest;
        // The two branches differ only in the status parameter. This branch is for the all-orders
        // tab; the else branch sends status as a number.
        if (status == -1) {
            // Adding the request to loadRequests lets onDestroy dispose it, so the callbacks below
            // do not run once the fragment is gone.
            loadRequests.add(EasyHttp.post("/api/account/myOrder")
                    .params("page", String.valueOf(page))
                    .params("limit", String.valueOf(10))
                    .params("status", "")
                    .params("type", "0")
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            // A stale reply leaves flags, dialog and list untouched; the newer
                            // request's reply handles them.
                            if (request != listRequest) { return; }
                            // MProgressDialog is called statically, so this closes whatever
                            // progress dialog is still showing, including one opened by another
                            // request in this class.
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            // Rolls back the pending refresh or load-more before the failure toast
                            // is shown.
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
                                JSONObject object = new JSONObject(response);
                                int code = object.getInt("code");
                                // msg is read before code is checked, so a reply without msg goes
                                // to the catch even when code is 1.
                                String msg = object.getString("msg");
                                if (code == 1) {
                                    // When neither flag is set, the reply is a load-more and its
                                    // rows are appended. Example: 10 rows are shown and page 2
                                    // returns 10, giving 20.
                                    if (isFirst == 1 || isRefresh == 1) {
                                        arrayList.clear();
                                    }
                                    JSONObject data = object.getJSONObject("data");
                                    // The value is discarded. The call still throws if total is
                                    // missing or is not a number, and that sends the reply to the
                                    // catch.
                                    data.getInt("total");
                                    JSONArray rows = data.getJSONArray("rows");
                                    if (rows.length() > 0) {
                                        for (int i = 0; i < rows.length(); i++) {
                                            JSONObject jsonObject = rows.getJSONObject(i);
                                            JSONObject account = jsonObject.getJSONObject("account");
                                            JSONObject seekCate = jsonObject.getJSONObject("seekcate");
                                            JSONObject law = jsonObject.getJSONObject("law");
                                            // nickname and mobile may be null in the reply and
                                            // then become "". Every other field read for a row
                                            // must be present with the right type, or getString,
                                            // getInt or getDouble throws. Parsing then stops at
                                            // that row, and the catch below shows the rows read
                                            // so far and ends the load.
                                            String lawNickname = law.isNull("nickname") ? "" : law.getString("nickname");
                                            String lawMobile = law.isNull("mobile") ? "" : law.getString("mobile");
                                            UserTabFiveOrderThreeBean bean = new UserTabFiveOrderThreeBean(
                                                    jsonObject.getInt("id")
                                                    , account.getString("avatar")
                                                    , seekCate.getString("name")
                                                    , jsonObject.getDouble("total_price")
                                                    , jsonObject.getString("createtime")
                                                    , jsonObject.getInt("status")
                                                    , jsonObject.getInt("refund_status")
                                                    , jsonObject.getInt("law_id")
                                                    , lawNickname
                                                    , lawMobile
                                                    , jsonObject.getInt("is_comment"));
                                            arrayList.add(bean);
                                        }
                                    } else {
                                        // Example: pages 1 and 2 are shown and page 3 comes back
                                        // empty, so page returns to 2 and the next load-more asks
                                        // for page 3 again. An empty page 1 leaves page alone and
                                        // ends with an empty list.
                                        if (isLoadMore == 1) {
                                            page = page - 1;
                                        }
                                    }
                                    // Called after every code 1 reply, even when no rows were
                                    // added, so a cleared list is redrawn as empty.
                                    adapter.notifyDataSetChanged();
                                    if (isFirst == 1) {
                                        isFirst = 0;
                                    }
                                    if (isRefresh == 1) {
                                        // The 2000 is a delay in milliseconds before the pull-down
                                        // indicator closes. The flag is cleared so that a later
                                        // failure does not treat this load as a pending refresh.
                                        binding.refreshLayout.finishRefresh(2000);
                                        isRefresh = 0;
                                    }
                                    if (isLoadMore == 1) {
                                        // Ends the load-more indicator after the same 2000 ms
                                        // delay and clears the flag for the next gesture.
                                        binding.refreshLayout.finishLoadMore(2000);
                                        isLoadMore = 0;
                                    }
                                    // Visibility follows the whole list, not this page. Example: a
                                    // refresh with zero rows hides the list and shows emptyView,
                                    // while an empty load-more on a filled list keeps the list
                                    // visible.
                                    if (arrayList.size() > 0) {
                                        binding.listView.setVisibility(View.VISIBLE);
                                        binding.emptyView.setVisibility(View.GONE);
                                    } else {
                                        binding.listView.setVisibility(View.GONE);
                                        binding.emptyView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // A code other than 1 shows the server msg, leaves the list
                                    // unchanged and puts page and flags back.
                                    finishFailedLoad();
                                    MToast.makeTextShort(getActivity(), msg);
                                }
                            } catch (JSONException e) {
                                // The stack trace is only printed; no toast is shown for a parse
                                // error.
                                e.printStackTrace();
                                adapter.notifyDataSetChanged();
                                finishFailedLoad();
                            }
                        }
                    }));
        } else {
            // Same request and parsing as the all-orders branch, but the tab's status, 0 to 4, is
            // sent as a number.
            loadRequests.add(EasyHttp.post("/api/account/myOrder")
                    .params("page", String.valueOf(page))
                    .params("limit", String.valueOf(10))
                    .params("status", String.valueOf(status))
                    .params("type", "0")
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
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
                                JSONObject object = new JSONObject(response);
                                int code = object.getInt("code");
                                String msg = object.getString("msg");
                                if (code == 1) {
                                    if (isFirst == 1 || isRefresh == 1) {
                                        arrayList.clear();
                                    }
                                    JSONObject data = object.getJSONObject("data");
                                    data.getInt("total");
                                    JSONArray rows = data.getJSONArray("rows");
                                    if (rows.length() > 0) {
                                        for (int i = 0; i < rows.length(); i++) {
                                            JSONObject jsonObject = rows.getJSONObject(i);
                                            JSONObject account = jsonObject.getJSONObject("account");
                                            JSONObject seekCate = jsonObject.getJSONObject("seekcate");
                                            JSONObject law = jsonObject.getJSONObject("law");
                                            String lawNickname = law.isNull("nickname") ? "" : law.getString("nickname");
                                            String lawMobile = law.isNull("mobile") ? "" : law.getString("mobile");
                                            UserTabFiveOrderThreeBean bean = new UserTabFiveOrderThreeBean(
                                                    jsonObject.getInt("id")
                                                    , account.getString("avatar")
                                                    , seekCate.getString("name")
                                                    , jsonObject.getDouble("total_price")
                                                    , jsonObject.getString("createtime")
                                                    , jsonObject.getInt("status")
                                                    , jsonObject.getInt("refund_status")
                                                    , jsonObject.getInt("law_id")
                                                    , lawNickname
                                                    , lawMobile
                                                    , jsonObject.getInt("is_comment"));
                                            arrayList.add(bean);
                                        }
                                    } else {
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
                                    // Rolls back page and flags the same way as a network error,
                                    // then shows the server's msg.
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
     * Called on a network error, a reply code other than 1, or a JSON error. It closes whichever
     * indicator is active in its failed state and clears that flag. A failed load-more also undoes
     * the page increment, so page 3 failing puts page back at 2. When neither flag is set, as on
     * the first load, nothing changes.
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
     * 获取客服
     */
    private void initKefu() {
        // Runs once per view creation and outside the list generations, so later list reloads do
        // not cancel or drop it. A failure only shows a toast, and kefuId stays "".
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME
                , Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");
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
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code == 1) {
                                JSONObject data = object.getJSONObject("data");
                                // service_id is stored as a string because it goes straight into
                                // the chat bundle as chatId.
                                kefuId = data.getString("service_id");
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
     * 删除订单
     */
    private void delOrder(int position) {
        // The order is looked up by its position when the confirm button is pressed. The progress
        // dialog shown below is dismissed in either callback.
        int orderId = arrayList.get(position).getId();
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME
                , Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));
        EasyHttp.post("/api/seek_order/delSeekOrder")
                .params("id", String.valueOf(orderId))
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
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // On success the current tab reloads from page 1. This starts a new
                            // generation, so the deleted order disappears with the reply.
                            if (code == 1) {
                                MToast.makeTextShort(getActivity(), msg);
                                //列表刷新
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

    /**
     * 取消订单
     */
    private void cancelOrder(int position) {
        int orderId = arrayList.get(position).getId();
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME
                , Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));
        // The cancel endpoint takes the id as order_id, while delete sends it as id.
        EasyHttp.post("/api/seek_order/cancelOrder")
                .params("order_id", String.valueOf(orderId))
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
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // A successful cancel reloads page 1 of the current tab, the same as
                            // delete, so the row shows its new status.
                            if (code == 1) {
                                MToast.makeTextShort(getActivity(), msg);
                                //列表刷新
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

    /**
     * 判断购买
     */
    private void makeCall(int lawId, String mobile) {
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME
                , Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");
        // Asks the server whether a call to this lawyer is allowed before any number is fetched.
        // The row's mobile is passed through unchanged and may be "" if it was null in the list
        // reply.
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
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code == 1) {
                                JSONObject data = object.getJSONObject("data");
                                // is_gou 0 and 2 only show a fixed message. Any other value goes
                                // on to fetch the number to dial.
                                int isGou = data.getInt("is_gou");
                                if (isGou == 0) {
                                    MToast.makeTextShort(getActivity(), "订单已结束");
                                } else if (isGou == 2) {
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
     * 拨打
     */
    private void makeCallFunc(String mobile) {
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME
                , Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));
        // The lawyer's mobile is sent and a different number, secretNo, comes back. That returned
        // number is the one that is dialed.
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

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code == 1) {
                                JSONObject data = object.getJSONObject("data");
                                String secretNo = data.getString("secretNo");
                                Intent intent = new Intent();
                                // ACTION_CALL places the call without the dialer's confirm step
                                // and needs CALL_PHONE. The phone button checks that permission
                                // before this method is reached.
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

    @Override
    public void onClick(View v) {
        // Maps the six tab views to changeTab 1 to 6; any other id does nothing.
        int id = v.getId();
        if (id == R.id.tabOne) {
            changeTab(1);
        } else if (id == R.id.tabTwo) {
            changeTab(2);
        } else if (id == R.id.tabThree) {
            changeTab(3);
        } else if (id == R.id.tabFour) {
            changeTab(4);
        } else if (id == R.id.tabFive) {
            changeTab(5);
        } else if (id == R.id.tabSix) {
            changeTab(6);
        }
    }

    /**
     * 点击进入订单详情
     */
    @Override
    public void userTabFiveOrderThreeClick(int position) {
        // The detail screen receives only the order id under the key order_id.
        int orderId = arrayList.get(position).getId();
        Intent intent = new Intent(getActivity(), UserTabFiveOrderThreeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 删除订单
     */
    @Override
    public void userTabFiveOrderThreeDelClick(int position, View view) {
        // The layout is inflated without a parent, so its size comes from the PopupWindow width
        // and height set below.
        LinearLayout delPopView = (LinearLayout) LayoutInflater.from(getActivity()).
                inflate(R.layout.user_tab_five_order_three_pop, null);
        // Width, height and the x offset are computed with DisplayUtil.dip2px from 75, 42 and -12.
        // showAsDropDown places the popup below the tapped view, moved by that offset.
        int width = DisplayUtil.dip2px(getActivity(), 75);
        int height = DisplayUtil.dip2px(getActivity(), 42);
        popupWindow = new PopupWindow(delPopView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        int xOff = DisplayUtil.dip2px(getActivity(), -12);
        popupWindow.showAsDropDown(view, xOff, 0);
        // Tapping the popup closes it and then asks for confirmation. Only the positive button
        // calls delOrder, with the position captured when the row was tapped.
        delPopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("确认删除？")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View view) {
                                delOrder(position);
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
        });
    }

    /**
     * 取消订单
     */
    @Override
    public void userTabFiveOrderThreeCancelClick(int position) {
        // The order is cancelled only after the positive button is pressed; the negative button
        // just closes the dialog.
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

    /**
     * 支付订单
     */
    @Override
    public void userTabFiveOrderThreePayClick(int position) {
        // The pay button opens the same detail screen as a row tap, passing only the order id.
        int orderId = arrayList.get(position).getId();
        Intent intent = new Intent(getActivity(), UserTabFiveOrderThreeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 退款
     */
    @Override
    public void userTabFiveOrderThreeRefundClick(int position) {
        int orderId = arrayList.get(position).getId();
        // The amount from getMoney is passed along with the id. Request code 505 is the one
        // onActivityResult checks to reload the list.
        double price = arrayList.get(position).getMoney();
        Intent intent = new Intent(getActivity(), UserTabFiveOrderThreeRefundActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", orderId);
        bundle.putDouble("order_money", price);
        intent.putExtras(bundle);
        startActivityForResult(intent, 505);
    }

    /**
     * 拨打电话
     */
    @Override
    public void userTabFiveOrderThreeTelClick(int position) {
        // If CALL_PHONE is already granted, the call flow starts at once. Otherwise the user first
        // sees an explanation dialog and then the system permission request.
        if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
            int lawId = arrayList.get(position).getLawId();
            String mobile = arrayList.get(position).getLawMobile();
            makeCall(lawId, mobile);
        } else {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了您能够和法师通话，该功能需要您同意拨号权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View view) {
                            // The grant result arrives in the lambda. The row is then read again
                            // at the same position to get the lawyer id and mobile.
                            rxPermissions.request(Manifest.permission.CALL_PHONE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            int lawId = arrayList.get(position).getLawId();
                                            String mobile = arrayList.get(position).getLawMobile();
                                            makeCall(lawId, mobile);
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
     * 聊天
     */
    @Override
    public void userTabFiveOrderThreeContactClick(int position) {
        //仅状态为2的订单可以聊天
        int status = arrayList.get(position).getStatus();
        if (status != 2) {
            return;
        }
        // The lawyer id is sent as a string chatId with a one-to-one chat type. The chat title is
        // the row's nickname, which may be "".
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", String.valueOf(arrayList.get(position).getLawId()));
        bundle.putString("chatName", arrayList.get(position).getLawNickname());
        TUICore.startActivity("ChatActivity", bundle);
    }

    /**
     * 联系客服
     */
    @Override
    public void userTabFiveOrderThreeAfterClick(int position) {
        // kefuId is "" until initKefu succeeds, so a tap before that reply, or after it failed,
        // shows the error toast instead of opening a chat.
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

    /**
     * 求助评价
     */
    @Override
    public void userTabFiveOrderThreeCommentClick(int position) {
        // The comment screen receives type 3 together with the order and lawyer ids.
        int orderId = arrayList.get(position).getId();
        int lawId = arrayList.get(position).getLawId();
        Intent intent = new Intent(getActivity(), UserTabFiveOrderThreeCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putInt("order_id", orderId);
        bundle.putInt("law_id", lawId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 回参
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match for the list to reload from page 1. Any other request code or
        // result leaves the list as it is.
        if (requestCode == 505 && resultCode == 5050) {
            //列表刷新
            isRefresh = 1;
            page = 1;
            initList();
        }
    }

    /**
     * 视图销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus subscription ends with the view, while the requests in loadRequests stay alive
        // until onDestroy.
        RxBus.rxBusUnbund(compositeDisposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
