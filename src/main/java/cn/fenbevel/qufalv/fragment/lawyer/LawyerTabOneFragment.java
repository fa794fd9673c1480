/*
 * Shows a paged list of orders from the server, filtered by one of three status tabs, with
 * pull-to-refresh, load-more, an empty view and per-row actions. The list load builds each row
 * bean from the reply and appends it to a list that the adapter also holds. The paging fields
 * page, isFirst, isRefresh, isLoadMore and listRequest are shared by the tab clicks, the refresh
 * listeners, the list reply and finishFailedLoad, and they only stay consistent if each caller
 * sets the flags before calling initList. A certification flag fetched at start decides where the
 * floating button leads. Row callbacks open a detail screen, spend a clue, start an IM chat or
 * place a call through a server-issued number, and the list and certification loads are disposed
 * in onDestroy.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveAuthActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSettledActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabOneDetailActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabOneListAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabOneListBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabOneBinding;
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
 * Serves as the adapter's listener for all six row callbacks, so it is passed six times when the
 * adapter is built, and every position it receives indexes listArrayList.
 */
public class LawyerTabOneFragment extends Fragment implements View.OnClickListener, LawyerTabOneListAdapter.LawyerTabOneListClickListener, LawyerTabOneListAdapter.LawyerTabOneListButtonClickListener, LawyerTabOneListAdapter.LawyerTabOneListContactClickListener, LawyerTabOneListAdapter.LawyerTabOneListTelClickListener, LawyerTabOneListAdapter.LawyerTabOneListImClickListener, LawyerTabOneListAdapter.LawyerTabOneListTelClickListener2 {

    /**
     * Set in onCreateView and used by every later step, including network replies that arrive
     * after the view exists.
     */
    private FragmentLawyerTabOneBinding binding;

    /**
     * Read once in setComponentView and sent as a header with each request; makeCall and
     * makeCallFunc read it again into locals of the same name.
     */
    private String token = "";

    /**
     * Stays 0 until the certification reply sets it; goSettled treats 0 as not certified and any
     * other value as certified, so a failed certification request leaves the user on the prompt
     * path.
     */
    private int isAuth = 0;
    /**
     * Sent as the status filter with every list request; the tabs set 5, 1 or 2, and it starts at
     * 5 to match tabOne, which is highlighted first.
     */
    private int status = 5;

    /**
     * 1 until the first successful list reply; while it is 1 that reply clears the list before
     * adding rows, and a failed first load leaves it at 1.
     */
    private int isFirst = 1;
    /**
     * One-based page sent with each list request; load-more advances it before the request and
     * steps it back when that page fails or comes back empty, so the next load-more asks for the
     * same page again.
     */
    private int page = 1;
    /**
     * 0 or 1; set to 1 before initList by pull-to-refresh and by tab clicks so the reply replaces
     * the list, and reset once the refresh animation is finished.
     */
    private int isRefresh = 0;
    /**
     * 0 or 1; set by the load-more listener so the reply appends, and reset when the reply or
     * failure finishes the load-more animation.
     */
    private int isLoadMore = 0;
    /**
     * Generation counter for list loads; each page-1 request takes a new number, a load-more
     * reuses the current one, and a reply whose captured number no longer matches is ignored.
     */
    private int listRequest = 0;
    /**
     * The same instance the adapter draws from, so it must be changed in place and never replaced;
     * adapter positions index into it.
     */
    private ArrayList<LawyerTabOneListBean> listArrayList;
    private LawyerTabOneListAdapter listAdapter;

    /**
     * Built from the host activity so permission requests go through that activity.
     */
    private RxPermissions rxPermissions;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    /**
     * Takes no arguments; the status, page and token are all set up after the view is created.
     */
    public static LawyerTabOneFragment newInstance() {
        LawyerTabOneFragment fragment = new LawyerTabOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentLawyerTabOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run first: it reads the token and creates the list and adapter that initList's
        // reply writes into.
        setComponentView();
        // First load, with page 1 and isFirst 1, so the reply fills an empty list.
        initList();
        // Runs alongside the list load, and only this call sets isAuth.
        initAuth();
    }

    private void setComponentView() {
        // An absent token yields an empty string, which is still sent as the header value.
        token = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");

        // Created here rather than lazily, because the tel handlers call isGranted on it directly.
        rxPermissions = new RxPermissions(getActivity());

        // The three tabs and the floating button all route to onClick, which tells them apart by
        // view id.
        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);
        binding.tabThree.setOnClickListener(this);

        binding.xuanfu.setOnClickListener(this);

        // Resets to page 1 and sets isRefresh, so the reply clears the list before adding the
        // fresh first page.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull
                                  RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        // Advances page before loading; for example 2 becomes 3, and if page 3 fails or is empty
        // the reply or finishFailedLoad brings it back to 2.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull
                                   RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });

        // The list is created before the adapter so both share it from the start; the adapter sees
        // changes only through notify calls.
        listArrayList = new ArrayList<>();
        listAdapter = new LawyerTabOneListAdapter(getActivity(), listArrayList, this, this, this, this, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(listAdapter);
    }

    /**
     * Loads one page for the current status and page, and merges it into listArrayList as the
     * flags direct. For example, the first load takes request number 1 and a later load-more also
     * uses 1. A tab tap then takes number 2, so a late reply for either earlier request returns at
     * once without touching the list or the flags.
     */
    private void initList() {
        // Only page-1 loads advance the counter, so a fresh list makes every older pending reply
        // stale, while a load-more stays valid as long as no page-1 load starts after it.
        final int request = page == 1 ? ++listRequest : listRequest;
        // Added to loadRequests so that onDestroy cancels it and no reply runs after the fragment
        // is gone; each page asks for 10 rows.
        loadRequests.add(EasyHttp.post("/api/seek_order/seekList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("status", String.valueOf(status))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A stale reply changes nothing; the newer request's reply is the one that
                        // resets the shared flags and ends the animations.
                        if (request != listRequest) {
                            return;
                        }
                        // Closes a progress dialog that another action may have opened.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // Undoes the page advance of a failed load-more and ends any pending
                        // animation as failed.
                        finishFailedLoad();
                        MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The same staleness check as the error path, applied before any parsing.
                        if (request != listRequest) {
                            return;
                        }
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            // The reply must carry an int code and a msg string; a code of 1 means
                            // success, and any other code shows msg and is handled as a failed
                            // load.
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                // Clears the list only on the first load or a refresh; a load-more
                                // leaves the existing rows and appends.
                                if (isFirst == 1 || isRefresh == 1) {
                                    listArrayList.clear();
                                }
                                // data must hold an int total and a rows array; any missing or
                                // mistyped field throws, and the catch handles the load as failed.
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                dataObject.getInt("total");
                                JSONArray rowsArray = dataObject.getJSONArray("rows");
                                // An empty rows array adds nothing; after a refresh this leaves
                                // the list empty, so the empty view is shown.
                                if (rowsArray.length() > 0) {
                                    for (int i = 0; i < rowsArray.length(); i++) {
                                        JSONObject rowsObject = rowsArray.getJSONObject(i);
                                        // Each row must carry seekcate and account objects; if one
                                        // is missing the whole loop stops at the catch.
                                        JSONObject seekcateObject = rowsObject.getJSONObject("seekcate");
                                        JSONObject accountObject = rowsObject.getJSONObject("account");
                                        // isNull is true both for a JSON null and for a missing
                                        // key, so either case becomes an empty string.
                                        String images = rowsObject.isNull("images") ? "" : rowsObject.getString("images");
                                        String videofile = rowsObject.isNull("videofile") ? "" : rowsObject.getString("videofile");
                                        // Cover image for the row; it stays null when the row has
                                        // neither images nor a video.
                                        String iamge_url = null;
                                        // Images take priority: "a.jpg,b.jpg" gives "a.jpg".
                                        if (!images.equals("")) {
                                            String[] images_list = images.split(",");
                                            iamge_url = images_list[0];
                                        } else {
                                            // With no images, the video URL plus a snapshot
                                            // processing query is used so that a still frame of
                                            // the video serves as the cover.
                                            if (!videofile.equals("")) {
                                                iamge_url = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                            }
                                        }
                                        // The user id comes from the row's account_id, not from
                                        // the account object, and it is the id later used for the
                                        // call check and as the chat id.
                                        LawyerTabOneListBean.UserBean userBean = new LawyerTabOneListBean.UserBean(rowsObject.getInt("account_id"), accountObject.getString("nickname"), accountObject.getString("avatar"), accountObject.getString("mobile"));
                                        // total_price is read as a double and clue_auth as an int;
                                        // the adapter later reads clue_auth and contact changes
                                        // it.
                                        LawyerTabOneListBean bean = new LawyerTabOneListBean(rowsObject.getInt("id"), seekcateObject.getString("name"), iamge_url, rowsObject.getString("content"), rowsObject.getDouble("total_price"), rowsObject.getString("address"), rowsObject.getString("createtime"), rowsObject.getInt("status"), rowsObject.getInt("clue_auth"), userBean);
                                        listArrayList.add(bean);
                                    }
                                } else {
                                    // An empty load-more page steps page back, so the next pull
                                    // retries the same page instead of skipping past the end.
                                    if (isLoadMore == 1) {
                                        page = page - 1;
                                    }
                                }

                                // Redraws the whole list, because a refresh may have removed rows
                                // as well as added them.
                                listAdapter.notifyDataSetChanged();
                                // After the first success, later loads clear the list only when
                                // isRefresh is set.
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // Ends the refresh animation as a success after a 2000 ms
                                    // delay and clears the flag for the next pull.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    // Same as for refresh, but for the load-more footer.
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                                // Decided from the whole list, so an empty load-more page keeps
                                // the earlier rows visible.
                                if (listArrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-success code rolls back page and animations like a network
                                // error, and the toast shows the server's message.
                                finishFailedLoad();
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            // A parse failure rolls back page and animations with no toast.
                            e.printStackTrace();
                            // Runs even if some rows were already added before the parse failed.
                            finishFailedLoad();
                        }
                    }
                }));
    }

    /**
     * Undoes whatever the pending refresh or load-more changed; on a first load neither flag is
     * set and it does nothing.
     */
    private void finishFailedLoad() {
        // page stays 1 after a failed refresh because the refresh had reset it to 1.
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        // A failed load-more of page 3 returns page to 2, so the next pull asks for page 3 again.
        if (isLoadMore == 1) {
            page = page - 1;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    /**
     * Fetches the certification flag once per created view; goSettled then reads it with no
     * further request.
     */
    private void initAuth() {
        // Tracked in loadRequests, so its reply cannot arrive after onDestroy.
        loadRequests.add(EasyHttp.post("/api/account/isRen")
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
                            // Only a success code updates isAuth; on any failure it keeps its
                            // previous value, which is 0 at start.
                            if (code == 1) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                // is_renzheng must be an int, or the catch leaves isAuth
                                // unchanged.
                                isAuth = dataObject.getInt("is_renzheng");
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
     * Uses the cached isAuth: 0 shows a prompt that can open the certification screen, and any
     * other value opens the settled screen directly.
     */
    private void goSettled() {
        if (isAuth == 0) {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("请先完成法师认证")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            Intent intent = new Intent(getActivity(), LawyerTabFiveAuthActivity.class);
                            startActivity(intent);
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
        } else {
            // Reached for any non-zero isAuth value.
            Intent intent = new Intent(getActivity(), LawyerTabFiveSettledActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Spends one clue on the order at position through the server and, on success, updates that
     * row in place.
     */
    private void contact(int position) {
        // The order id is taken now, before the request, while position still indexes the current
        // list.
        int orderId = listArrayList.get(position).getId();
        // Opened here and closed by either callback.
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));
        // Not added to loadRequests, so onDestroy leaves it running.
        EasyHttp.post("/api/seek_order/addClueLog")
                .params("seek_order_id", String.valueOf(orderId))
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
                                // Sets the row's clue state to 2 locally instead of reloading the
                                // page, and redraws only that row so the adapter shows the new
                                // state.
                                listArrayList.get(position).setClueAuth(2);
                                listAdapter.notifyItemChanged(position);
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
     * Asks the server whether the given account may be called, and dials only when is_gou is
     * neither 0 nor 2.
     */
    private void makeCall(int uid, String mobile) {
        // Reads the token from preferences again rather than using the field; the local copy hides
        // the field inside this method.
        String token = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");
        // No progress dialog is opened here, but the callbacks still close one if another action
        // left it showing.
        EasyHttp.post("api/law/judgeGou")
                .params("account_id", String.valueOf(uid))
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
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                // is_gou must be an int, or the catch ends the call attempt with
                                // no message.
                                int isGou = dataObject.getInt("is_gou");
                                // 0 and 2 each show their own toast and stop; any other value,
                                // such as 1, goes on to dial.
                                if (isGou == 0) {
                                    MToast.makeTextShort(getActivity(), "订单已结束");
                                } else if (isGou == 2) {
                                    MToast.makeTextShort(getActivity(), "请先购买法律顾问或发布求助");
                                } else {
                                    // Passes the real mobile number, which is exchanged for a
                                    // server-issued number before dialling.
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
     * Exchanges the mobile number for the number in secretNo and dials it at once.
     */
    private void makeCallFunc(String mobile) {
        String token = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");
        // Stays open until either callback closes it.
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));
        // Not tracked in loadRequests either, so it can finish after the fragment is gone.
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
                                // secretNo must be present, or the catch stops the call with no
                                // message.
                                String secretNo = dataObject.getString("secretNo");
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);    //Action_Call:直接拨号  Action_Dial:进入拨号页面
                                // The tel scheme hands the number to the platform dialler.
                                Uri uri = Uri.parse("tel:" + secretNo);
                                intent.setData(uri);
                                // ACTION_CALL needs the CALL_PHONE permission, and both tel
                                // handlers check or request it before makeCall is reached.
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
     * Each tab highlights itself and greys the other two, then sets its status and reloads page 1
     * as a refresh.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // For example, tapping tabTwo sets status 1, page 1 and isRefresh 1; initList then takes a
        // new request number, so a pending reply for the old tab is dropped and the list is
        // replaced.
        if (id == R.id.tabOne) {
            binding.tabOne.setBackgroundResource(R.drawable.lawyer_tab_one_tabone_bg_2);
            binding.tabTwo.setBackgroundResource(R.drawable.lawyer_tab_one_tabtwo_bg_1);
            binding.tabThree.setBackgroundResource(R.drawable.lawyer_tab_one_tabthree_bg_1);
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabThree.setTextColor(getResources().getColor(R.color.color_999999));
            // The status for the first tab, matching the field's starting value.
            status = 5;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (id == R.id.tabTwo) {
            binding.tabOne.setBackgroundResource(R.drawable.lawyer_tab_one_tabone_bg_1);
            binding.tabTwo.setBackgroundResource(R.drawable.lawyer_tab_one_tabtwo_bg_2);
            binding.tabThree.setBackgroundResource(R.drawable.lawyer_tab_one_tabthree_bg_1);
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_white));
            binding.tabThree.setTextColor(getResources().getColor(R.color.color_999999));
            status = 1;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (id == R.id.tabThree) {
            binding.tabOne.setBackgroundResource(R.drawable.lawyer_tab_one_tabone_bg_1);
            binding.tabTwo.setBackgroundResource(R.drawable.lawyer_tab_one_tabtwo_bg_1);
            binding.tabThree.setBackgroundResource(R.drawable.lawyer_tab_one_tabthree_bg_2);
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabThree.setTextColor(getResources().getColor(R.color.color_white));
            status = 2;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (id == R.id.xuanfu) {
            // The floating button's target depends on isAuth, which is set by initAuth.
            goSettled();
        }
    }

    /**
     * Opens the detail screen for the tapped row and passes its order id.
     */
    @Override
    public void lawyerTabOneListClick(int position) {
        // The id is read from the list using the adapter's position, so the list must match what
        // the adapter shows.
        int orderId = listArrayList.get(position).getId();
        Intent intent = new Intent(getActivity(), LawyerTabOneDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen gets the order id under the key order_id.
        bundle.putInt("order_id", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Behaves the same as a row tap; both open the detail screen with the same extra.
     */
    @Override
    public void lawyerTabOneListButtonClick(int position) {
        int orderId = listArrayList.get(position).getId();
        Intent intent = new Intent(getActivity(), LawyerTabOneDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Asks for confirmation before spending a clue; only the positive button calls contact.
     */
    @Override
    public void lawyerTabOneListContactClick(int position) {
        // Shown through the child fragment manager, while the other dialogs in this file use the
        // activity's.
        new CircleDialog.Builder()
                .setTitle("温馨提示")
                .setText("线索兑换需要耗费1个线索权益")
                .setPositive("同意", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        // position is captured from the callback, so a list reload before the tap
                        // on the dialog's button would point it at another row.
                        contact(position);
                        return true;
                    }
                })
                .setNegative("不需要", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        return true;
                    }
                })
                .show(getChildFragmentManager());
    }

    /**
     * Calls the row's user directly if CALL_PHONE is already granted; otherwise it explains why,
     * and only the positive button starts the runtime request.
     */
    @Override
    public void lawyerTabOneListTelClick(int position) {
        // The check comes first so the dialog and the runtime request are skipped once the
        // permission is held.
        if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
            //拨号程序
            makeCall(listArrayList.get(position).getUserBean().getId(), listArrayList.get(position).getUserBean().getMobile());
        } else {
            //拒绝
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了您能够和用户通话，该功能需要您同意拨号权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            // The grant result arrives asynchronously; a grant goes on to
                            // makeCall, and a refusal only shows a toast.
                            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                if (granted) {
                                    //拨号
                                    int uid = listArrayList.get(position).getUserBean().getId();
                                    // The row is read again after the grant instead of being
                                    // captured earlier.
                                    String mobile = listArrayList.get(position).getUserBean().getMobile();
                                    makeCall(uid, mobile);
                                } else {
                                    // Shown on every refusal, whether or not the system dialog
                                    // appeared.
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

    /**
     * Opens a one-to-one IM chat with the row's user through TUICore, with no network call from
     * this fragment.
     */
    @Override
    public void lawyerTabOneListImClick(int position) {
        Bundle bundle = new Bundle();
        // V2TIM_C2C marks a one-to-one conversation rather than a group.
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        // The chat id is the user's account id as a string, the same id used by makeCall.
        bundle.putString("chatId", String.valueOf(listArrayList.get(position).getUserBean().getId()));
        bundle.putString("chatName", listArrayList.get(position).getUserBean().getNickname());
        // The chat screen is looked up by the string name ChatActivity.
        TUICore.startActivity("ChatActivity", bundle);
    }

    /**
     * A second tel callback from the adapter, with the same permission and call flow as
     * lawyerTabOneListTelClick.
     */
    @Override
    public void lawyerTabOneListTelClick2(int position) {
        // The same order applies: check the permission, explain, request it, and then call
        // makeCall.
        if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
            //拨号程序
            makeCall(listArrayList.get(position).getUserBean().getId(), listArrayList.get(position).getUserBean().getMobile());
        } else {
            //拒绝
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了您能够和用户通话，该功能需要您同意拨号权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            // A grant calls makeCall with the row's current user id and mobile,
                            // and a refusal shows a toast.
                            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                if (granted) {
                                    //拨号
                                    int uid = listArrayList.get(position).getUserBean().getId();
                                    String mobile = listArrayList.get(position).getUserBean().getMobile();
                                    makeCall(uid, mobile);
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
    public void onDestroy() {
        // After dispose the container cannot be reused; any disposable added to it later is
        // disposed at once.
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
