/*
 * Loads the current account's product list from the server ten rows per page into a vertical list,
 * with pull-to-refresh and load-more but no row click handling. onViewCreated builds the list and
 * adapter, then sends the first request. Refresh and load-more each set a 1/0 flag and adjust the
 * page before reloading. The reply handler uses the flags to choose between replacing and
 * appending rows, and finishFailedLoad restores the flags and page when the request or its parsing
 * fails.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveSubmitOneAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveSubmitOneBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveSubmitOneBinding;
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

public class LawyerTabFiveSubmitOneFragment extends Fragment {

    private FragmentLawyerTabFiveSubmitOneBinding binding;
    private LawyerTabFiveSubmitOneAdapter adapter;
    private ArrayList<LawyerTabFiveSubmitOneBean> arrayList;

    /**
     * These ints are used as 1/0 flags. isFirst makes the first successful reply replace the list;
     * isRefresh and isLoadMore mark the gesture behind the pending request.
     */
    private int isFirst = 1;
    /**
     * One-based page sent with each request. Load-more raises it first, then an empty or failed
     * reply lowers it, so a later load-more asks for the same page again.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public LawyerTabFiveSubmitOneFragment() {
    }

    public static LawyerTabFiveSubmitOneFragment newInstance() {
        LawyerTabFiveSubmitOneFragment fragment = new LawyerTabFiveSubmitOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLawyerTabFiveSubmitOneBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setComponentView must run first, because the reply handler fills the arrayList and
        // notifies the adapter created there.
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
        // The adapter holds the same list the reply handler mutates, so a single
        // notifyDataSetChanged updates the screen.
        adapter = new LawyerTabFiveSubmitOneAdapter(getActivity(), arrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initList() {

        // The stored token is read on each load and sent as the "token" header.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");

        // Adding the request to loadRequests lets onDestroy drop a reply that arrives after the
        // fragment is gone.
        loadRequests.add(EasyHttp.post("/api/law/myProductList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))

                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        finishFailedLoad();
                        MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Closes the shared progress dialog only when one is showing.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                // A first load or a refresh clears the old rows first; load-more
                                // keeps them and appends.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject dataObj = jsonObject.getJSONObject("data");
                                // If the reply has no integer total, getInt throws and the catch
                                // block calls finishFailedLoad.
                                dataObj.getInt("total");
                                JSONArray rowsArray = dataObj.getJSONArray("rows");
                                if (rowsArray.length() > 0) {
                                    for (int i = 0; i < rowsArray.length(); i ++) {
                                        JSONObject rowsItem = rowsArray.getJSONObject(i);

                                        // Every row must have id, image, title, price and brief. A
                                        // missing key throws and skips the rest of the page.
                                        LawyerTabFiveSubmitOneBean lawyerTabFiveSubmitOneBean = new LawyerTabFiveSubmitOneBean(
                                                rowsItem.getInt("id"),
                                                rowsItem.getString("image"),
                                                rowsItem.getString("title"),
                                                rowsItem.getDouble("price"),
                                                rowsItem.getString("brief")
                                        );
                                        arrayList.add(lawyerTabFiveSubmitOneBean);
                                    }
                                } else {
                                    // No more rows: undo the page increment from load-more
                                    if (isLoadMore == 1) {
                                        page --;
                                    }
                                }
                                // Notified once per page, after the loop finishes.
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // Each gesture's spinner closes after a 2000 ms delay, and its
                                // flag is cleared so the next reply is not mistaken for that
                                // gesture.
                                if (isRefresh == 1) {
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                // The list and the empty view swap visibility based on the total
                                // row count, not on this page's count.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A code other than 1 shows the server message and puts the
                                // spinner, flags and page back.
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
     * Marks the pending gesture as failed. Only a load-more undoes its page step, since refresh
     * already reset the page to 1.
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
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
