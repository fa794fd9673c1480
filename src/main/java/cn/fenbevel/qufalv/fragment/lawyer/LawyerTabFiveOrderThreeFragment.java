/*
 * Loads the current account's reward orders from the server ten rows per page into a vertical
 * list, with pull-to-refresh and load-more. setComponentView wires the refresh layout and builds
 * the adapter over a shared list, then initList sends the first request. Each gesture sets its 1/0
 * flag and the page, then calls initList. The reply callback reads those flags to decide whether
 * to replace or append rows, then closes the gesture's spinner and clears the flag.
 * finishFailedLoad puts the flag and page back when a load fails, and tapping a row's look action
 * opens a detail screen for that row's post.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveOrderThreeAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveOrderThreeBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveOrderThreeBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;

public class LawyerTabFiveOrderThreeFragment extends Fragment implements LawyerTabFiveOrderThreeAdapter.LawyerTabFiveOrderThreeLookClickListener {

    private FragmentLawyerTabFiveOrderThreeBinding binding;
    private LawyerTabFiveOrderThreeAdapter adapter;
    private ArrayList<LawyerTabFiveOrderThreeBean> arrayList;

    /**
     * These four ints are 1/0 flags. isFirst stays 1 until the first successful reply, so that
     * reply replaces the list. isRefresh and isLoadMore record which gesture started the pending
     * request, and the reply handler clears them.
     */
    private int isFirst = 1;
    /**
     * One-based page number sent to the server. Refresh resets it to 1; load-more raises it before
     * sending and lowers it again when the reply is empty or fails. For example, at page 3 a
     * load-more sends page 4, and an empty reply sets it back to 3.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public LawyerTabFiveOrderThreeFragment() {
    }

    public static LawyerTabFiveOrderThreeFragment newInstance(String param1, String param2) {
        LawyerTabFiveOrderThreeFragment fragment = new LawyerTabFiveOrderThreeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLawyerTabFiveOrderThreeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This order is needed because initList's reply writes into arrayList and adapter, which
        // setComponentView creates.
        setComponentView();
        initList();
    }

    private void setComponentView() {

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
                isLoadMore = 1;
                page ++;

                initList();
            }
        });

        arrayList = new ArrayList<>();
        // The adapter is built on the same arrayList that the reply handler clears and fills, so
        // notifyDataSetChanged is enough to show new rows. Passing this makes row look-clicks call
        // lawyerTabFiveOrderThreeLookClick.
        adapter = new LawyerTabFiveOrderThreeAdapter(getActivity(), arrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initList() {

        // The token is read from preferences on every load, so each request carries whatever token
        // is stored at that moment.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");

        // The request's disposable is kept in loadRequests so onDestroy can cancel a reply that is
        // still pending.
        loadRequests.add(EasyHttp.post("/api/law/myRewardOrder")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))

                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Closes the app-wide progress dialog only when one is open, so calling
                        // this on every reply is harmless.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        finishFailedLoad();
                        MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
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
                                // The first load and a refresh replace the rows; a load-more reply
                                // leaves the existing rows and appends after them.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject dataObj = jsonObject.getJSONObject("data");
                                // The reply must hold an integer total; if it does not, getInt
                                // throws and control jumps to the catch block.
                                dataObj.getInt("total");
                                JSONArray rowsArray = dataObj.getJSONArray("rows");
                                if (rowsArray.length() > 0) {
                                    for (int i = 0; i < rowsArray.length(); i ++) {
                                        JSONObject rowsItem = rowsArray.getJSONObject(i);


                                        // Each row needs a nested account object that supplies the
                                        // nickname and avatar.
                                        JSONObject accountObj = rowsItem.getJSONObject("account");

                                        // The avatar goes both into the top-level field and into
                                        // the nested UserBean, whose first argument is always 0
                                        // here. Any missing key throws JSONException, which ends
                                        // the loop and goes to the catch.
                                        LawyerTabFiveOrderThreeBean lawyerTabFiveOrderThreeBean = new LawyerTabFiveOrderThreeBean(
                                                rowsItem.getInt("id"),
                                                rowsItem.getInt("posts_id"),
                                                accountObj.getString("avatar"),
                                                rowsItem.getDouble("total_price"),
                                                rowsItem.getString("paytime"),
                                                new LawyerTabFiveOrderThreeBean.UserBean(
                                                        0,
                                                        accountObj.getString("nickname"),
                                                        accountObj.getString("avatar")
                                                )
                                        );
                                        arrayList.add(lawyerTabFiveOrderThreeBean);
                                    }
                                } else {
                                    // No more rows: undo the page increment from load-more
                                    if (isLoadMore == 1) {
                                        page --;
                                    }
                                }
                                // The list is notified once, after every row of the page has been
                                // added.
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // finishRefresh(2000) closes the pull-to-refresh header after
                                    // a 2000 ms delay.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                // The empty view shows only when no rows remain after this reply,
                                // for example when the first page comes back empty.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // On any code other than 1, the server message is shown and the
                                // list is left as it was; the spinner, flags and page are put back.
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

    /**
     * Ends whichever gesture is pending as failed. Only load-more lowers the page, because refresh
     * had already set it to 1. For example, a failed load-more of page 4 leaves the page at 3, so
     * the next load-more asks for page 4 again.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            page --;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void lawyerTabFiveOrderThreeLookClick(int position) {
        // The position indexes the same arrayList the adapter displays. The row's post id is
        // passed to the detail screen under the key "post_id".
        int post_id = arrayList.get(position).getPostId();
        Intent intent = new Intent(getActivity(), LawyerTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", post_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
