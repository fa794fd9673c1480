/*
 * Shows a lawyer's customer orders as a paged list under three tabs, with pull-to-refresh,
 * load-more, ending an order and opening a one-to-one chat with the order's customer. Once the
 * view exists, setComponentView wires the tabs, refresh layout and adapter, and initList loads
 * page 1. Every later load also goes through initList, which picks the unfiltered or the
 * status-filtered request from the status field. Both list requests share page, the isFirst,
 * isRefresh and isLoadMore flags and arrayList. Each load is tagged with a generation number so
 * replies from superseded loads are dropped, and the adapter calls back here for each row's end
 * and contact buttons.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveAdviserTwoAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveAdviserTwoBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveAdviserTwoBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Serves as the click listener for the three tabs and as the adapter's listener for the end and
 * contact buttons of every row.
 */
public class LawyerTabFiveAdviserTwoFragment extends Fragment implements View.OnClickListener, LawyerTabFiveAdviserTwoAdapter.LawyerTabFiveAdviserTwoEndClickListener, LawyerTabFiveAdviserTwoAdapter.LawyerTabFiveAdviserTwoContactClickListener {

    private FragmentLawyerTabFiveAdviserTwoBinding binding;
    /**
     * Read from shared preferences in setComponentView and sent as the token header on every
     * request; empty if nothing is stored.
     */
    private String token = "";
    /**
     * -1 lists all orders and sends no status parameter; the second and third tabs set 2 or 3,
     * which is sent as the status filter.
     */
    private int status = -1;
    /**
     * 1 until the first successful list reply, which clears arrayList before appending and then
     * sets this to 0.
     */
    private int isFirst = 1;
    /**
     * Page sent with a limit of 10, starting at 1; stepped back by one when a load-more fails or
     * comes back empty.
     */
    private int page = 1;
    /**
     * 1 while a page-1 reload is pending: a successful reply replaces the list instead of
     * appending, and any outcome ends the refresh animation and resets this to 0.
     */
    private int isRefresh = 0;
    /**
     * 1 while a load-more is pending; the reply ends the load-more animation and resets this to 0.
     */
    private int isLoadMore = 0;
    /**
     * Generation counter for list loads. Each page-1 load increments it and later pages reuse the
     * current value; a reply whose captured value no longer matches is ignored. For example, a
     * page-2 load tagged 4 is dropped if a refresh meanwhile raised the counter to 5.
     */
    private int listRequest = 0;
    /**
     * The same list object is handed to the adapter, so it is cleared and appended in place and
     * each change is followed by notifyDataSetChanged.
     */
    private ArrayList<LawyerTabFiveAdviserTwoBean> arrayList;
    private LawyerTabFiveAdviserTwoAdapter adapter;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public LawyerTabFiveAdviserTwoFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments; the fragment reads its token from shared preferences when its view is
     * created.
     */
    public static LawyerTabFiveAdviserTwoFragment newInstance() {
        LawyerTabFiveAdviserTwoFragment fragment = new LawyerTabFiveAdviserTwoFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLawyerTabFiveAdviserTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setComponentView must run first, because the reply handlers that initList starts use the
        // token, arrayList and adapter it sets up.
        setComponentView();
        initList();
    }

    private void setComponentView() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");

        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);
        binding.tabThree.setOnClickListener(this);

        // A pull restarts from page 1 as a refresh, so the reply replaces the list rather than
        // appending to it.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        // The page is advanced before loading; if that page fails or comes back empty, the reply
        // handling steps it back.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page++;
                initList();
            }
        });

        // The fragment passes itself twice, as both the end-click and the contact-click listener.
        arrayList = new ArrayList<>();
        adapter = new LawyerTabFiveAdviserTwoAdapter(getActivity(), arrayList, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
    }

    /**
     * Gives the chosen tab theme-colored text and the bg_1 indicator and the other two
     * color_333333 text and the bg_2 indicator. It then sets the status filter and reloads from
     * page 1 as a refresh; a position other than 1 to 3 changes nothing.
     */
    private void changeTab(int position) {
        if (position == 1) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_adviser_two_indicator_bg_1));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_adviser_two_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_adviser_two_indicator_bg_2));
            // Tab one means no filter: status -1 routes initList to initListAll.
            status = -1;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (position == 2) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_adviser_two_indicator_bg_2));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_adviser_two_indicator_bg_1));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_adviser_two_indicator_bg_2));
            status = 2;
            isRefresh = 1;
            page = 1;
            initList();
        } else if (position == 3) {
            binding.tabOneText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabOneView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_adviser_two_indicator_bg_2));
            binding.tabTwoText.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tabTwoView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_adviser_two_indicator_bg_2));
            binding.tabThreeText.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabThreeView.setBackground(getResources().getDrawable(R.drawable.lawyer_tab_five_adviser_two_indicator_bg_1));
            status = 3;
            isRefresh = 1;
            page = 1;
            initList();
        }
    }

    /**
     * Callers set page and isRefresh or isLoadMore before calling, so the reply knows whether to
     * replace the list or append to it.
     */
    private void initList() {
        if (status == -1) {
            initListAll();
        } else {
            initListStatus();
        }
    }

    /**
     * Requests one page of the lawyer's customer orders without a status filter.
     */
    private void initListAll() {
        PostRequest postRequest = EasyHttp.post("/api/law/myCustomerOrder");
        postRequest.params("page", String.valueOf(page));
        postRequest.params("limit", String.valueOf(10));
        postRequest.headers("token", token);
        // Only a page-1 load starts a new generation, so a refresh, tab change or ended order
        // makes every earlier pending load stale, while a load-more joins the current generation.
        final int request = page == 1 ? ++listRequest : listRequest;
        // All requests in this class use the class's simple name as their cache key.
        postRequest.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The progress dialog is dismissed before the staleness check, so even a dropped
                // reply hides it.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                // A superseded reply returns before touching the flags, page or list, which now
                // belong to the newer load.
                if (request != listRequest) {
                    return;
                }
                finishFailedLoad();
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                return;
            }

            @Override
            public void onSuccess(String body) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                if (request != listRequest) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(body);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        // The first load or a refresh replaces the list; a load-more appends to
                        // it.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }
                        JSONObject dataObject = object.getJSONObject("data");
                        dataObject.getInt("total");
                        // Each row must carry id, account_id, status, title, expire_time and an
                        // account object with avatar and nickname. A missing key throws
                        // JSONException, which is handled below as a failed load.
                        JSONArray dataRows = dataObject.getJSONArray("rows");
                        if (dataRows.length() > 0) {
                            for (int i = 0; i < dataRows.length(); i++) {
                                JSONObject itemObject = dataRows.getJSONObject(i);
                                JSONObject itemAccountObject = itemObject.getJSONObject("account");
                                LawyerTabFiveAdviserTwoBean lawyerTabFiveAdviserTwoBean = new LawyerTabFiveAdviserTwoBean(
                                        itemObject.getInt("id"),
                                        itemObject.getInt("account_id"),
                                        itemAccountObject.getString("avatar"),
                                        itemAccountObject.getString("nickname"),
                                        itemObject.getInt("status"),
                                        itemObject.getString("title"),
                                        itemObject.getString("expire_time")
                                );
                                arrayList.add(lawyerTabFiveAdviserTwoBean);
                            }
                        } else {
                            // An empty load-more page steps page back, so the next pull asks for
                            // the same page again: an empty page 3 sets page to 2, and the next
                            // load-more requests 3 again.
                            if (isLoadMore == 1) {
                                page--;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // Ends the refresh animation as successful after a 2000 ms delay.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                        // The empty view shows whenever the list ends up with no rows, including
                        // after a refresh that cleared it.
                        if (arrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A code other than 1 shows the server's msg and ends any pending refresh
                        // or load-more as failed.
                        MToast.makeTextShort(getActivity(), msg);
                        finishFailedLoad();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        }));
    }

    /**
     * Sends the same request as initListAll plus the current status, and handles the reply in the
     * same way, so a change to the row parsing must be made in both methods.
     */
    private void initListStatus() {
        PostRequest postRequest = EasyHttp.post("/api/law/myCustomerOrder");
        postRequest.params("page", String.valueOf(page));
        postRequest.params("limit", String.valueOf(10));
        postRequest.params("status", String.valueOf(status));
        postRequest.headers("token", token);
        // Shares listRequest with initListAll, so switching between the all tab and a filtered tab
        // also makes the other method's pending replies stale.
        final int request = page == 1 ? ++listRequest : listRequest;
        postRequest.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                if (request != listRequest) {
                    return;
                }
                finishFailedLoad();
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                return;
            }

            @Override
            public void onSuccess(String body) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                if (request != listRequest) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(body);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }
                        JSONObject dataObject = object.getJSONObject("data");
                        dataObject.getInt("total");
                        JSONArray dataRows = dataObject.getJSONArray("rows");
                        if (dataRows.length() > 0) {
                            for (int i = 0; i < dataRows.length(); i++) {
                                JSONObject itemObject = dataRows.getJSONObject(i);
                                JSONObject itemAccountObject = itemObject.getJSONObject("account");
                                LawyerTabFiveAdviserTwoBean lawyerTabFiveAdviserTwoBean = new LawyerTabFiveAdviserTwoBean(
                                        itemObject.getInt("id"),
                                        itemObject.getInt("account_id"),
                                        itemAccountObject.getString("avatar"),
                                        itemAccountObject.getString("nickname"),
                                        itemObject.getInt("status"),
                                        itemObject.getString("title"),
                                        itemObject.getString("expire_time")
                                );
                                arrayList.add(lawyerTabFiveAdviserTwoBean);
                            }
                        } else {
                            // As in initListAll, an empty load-more page steps page back so the
                            // same page is asked for again.
                            if (isLoadMore == 1) {
                                page--;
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
                        MToast.makeTextShort(getActivity(), msg);
                        finishFailedLoad();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        }));
    }

    /**
     * Asks the server to end the order with this id while a progress dialog is shown. On code 1 it
     * shows msg and reloads from page 1 as a refresh; on any other code it only shows msg.
     */
    private void endOrder(int position, int orderId) {
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));
        PostRequest postRequest = EasyHttp.post("/api/law/endExclusiveOrder");
        postRequest.params("order_id", String.valueOf(orderId));
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                return;
            }

            @Override
            public void onSuccess(String body) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject object = new JSONObject(body);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(getActivity(), msg);
                        // The reload goes through initList, so it keeps the current tab's filter
                        // and starts a new generation that drops any pending list load.
                        isRefresh = 1;
                        page = 1;
                        initList();
                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed is only logged, and the list is not reloaded.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tabOne) {
            changeTab(1);
        } else if (id == R.id.tabTwo) {
            changeTab(2);
        } else if (id == R.id.tabThree) {
            changeTab(3);
        }
    }

    @Override
    public void lawyerTabFiveAdviserTwoEndClick(int position) {
        // Reads the row at this position from arrayList, so position must be the row's current
        // index in the adapter's list.
        final int orderId = arrayList.get(position).getId();
        // Asks for confirmation before ending the order; the negative button does nothing besides
        // returning true.
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("结束订单？")
                .setPositive("确定", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        // The order id is taken from the row at this position when the dialog
                        // opens, not when the user confirms.
                        endOrder(position, orderId);
                        return true;
                    }
                })
                .setNegative("取消", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        return true;
                    }
                })
                .show(getChildFragmentManager());
    }

    @Override
    public void lawyerTabFiveAdviserTwoContactClick(int position) {
        // Opens a one-to-one (C2C) chat with the row's customer through TUICore's ChatActivity.
        // chatId is the row's account id as a string and chatName is its nickname.
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", String.valueOf(arrayList.get(position).getAccountId()));
        bundle.putString("chatName", arrayList.get(position).getNickname());
        TUICore.startActivity("ChatActivity", bundle);
    }

    /**
     * Ends a pending refresh or load-more as failed and clears its flag, leaving the list
     * unchanged. A failed load-more also steps page back so the next pull retries the same page: a
     * failed page 3 sets page to 2, and the next pull asks for 3 again.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
            page--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
