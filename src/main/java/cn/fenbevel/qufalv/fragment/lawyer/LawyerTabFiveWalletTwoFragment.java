/*
 * Shows a paged, pull-to-refresh list of bill rows fetched from /api/law/billList with type 3 and
 * ten rows per page. onViewCreated builds the list and adapter and then starts the first load. The
 * pull-down and pull-up listeners set a flag, move page, and call initList again. A successful
 * reply either replaces or extends arrayList, redraws the adapter, closes the pull animation and
 * clears the flags. Server errors, non-success codes and bad JSON all go through finishFailedLoad,
 * which closes the pull as failed and undoes a load-more page step.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveWalletTwoAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveWalletTwoBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveWalletTwoBinding;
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

public class LawyerTabFiveWalletTwoFragment extends Fragment {

    private FragmentLawyerTabFiveWalletTwoBinding binding;

    /**
     * Stays 1 until a load succeeds, and while it is 1 a successful reply clears the list before
     * adding rows. A failed first load leaves it at 1, so the next success still starts from an
     * empty list.
     */
    private int isFirst = 1;
    /**
     * One-based page number sent to the server. Load-more raises it before the request, and it is
     * stepped back when that page fails or comes back empty, so a retry asks for the same page
     * again.
     */
    private int page = 1;
    /**
     * Set to 1 by the pull-down listener and back to 0 once its reply is handled. While it is 1,
     * the reply clears the list and closes the refresh animation.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 by the pull-up listener and back to 0 once its reply is handled. While it is 1, the
     * reply closes the footer, and an empty or failed page undoes the page step.
     */
    private int isLoadMore = 0;

    /**
     * Rows shown in the list. The callback clears or appends to this list and then calls
     * notifyDataSetChanged on the adapter built over it.
     */
    private ArrayList<LawyerTabFiveWalletTwoBean> arrayList;
    private LawyerTabFiveWalletTwoAdapter adapter;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static LawyerTabFiveWalletTwoFragment newInstance() {
        return new LawyerTabFiveWalletTwoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLawyerTabFiveWalletTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setComponentView must run first, because it creates arrayList and adapter, and the
        // load's callback writes to both.
        setComponentView();
        initList();
    }

    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1, and the reply clears the list because
                // isRefresh is set.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request is sent. For example, page 2 becomes 3,
                // and if page 3 fails or returns no rows it falls back to 2, so the next pull asks
                // for 3 again.
                page = page + 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new LawyerTabFiveWalletTwoAdapter(getActivity(), arrayList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initList() {
        // The token saved in shared preferences is sent as a header; if none is stored, an empty
        // string is sent.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // The request is held in loadRequests so that onDestroy can drop its reply. Each call asks
        // for ten rows on the current page.
        loadRequests.add(EasyHttp.post("/api/law/billList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("type", "3")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Closes the shared progress dialog if one is showing. This fragment does
                        // not open it for list loads.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        finishFailedLoad();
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
                            // Only code 1 counts as success. Any other code shows the server's msg
                            // and goes through the same failure path as a network error.
                            if (code == 1) {
                                // A first load or a refresh replaces the list, while a load-more
                                // appends to it.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                jsonObject1.getInt("total");
                                JSONArray jsonArray = jsonObject1.getJSONArray("rows");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                                        LawyerTabFiveWalletTwoBean lawyerTabFiveWalletTwoBean = new LawyerTabFiveWalletTwoBean(
                                                jsonObject2.getInt("id"),
                                                jsonObject2.getString("title"),
                                                jsonObject2.getDouble("money"),
                                                jsonObject2.getString("createtime")
                                        );

                                        arrayList.add(lawyerTabFiveWalletTwoBean);
                                    }
                                } else {
                                    // An empty page on load-more is not kept. If page 4 comes back
                                    // empty, page returns to 3, so the next pull asks for 4 again.
                                    if (isLoadMore == 1) {
                                        page = page - 1;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // Closes the animation with a 2000 ms delay, and clears the
                                    // flag so that a later reply is not treated as a refresh.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                finishFailedLoad();
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            // Reached when the reply is not valid JSON or lacks a field. Rows
                            // added before the error stay in the list, and the pull is closed as
                            // failed.
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                }));
    }

    /**
     * Shared failure path. A failed refresh keeps the old rows and only closes the animation. A
     * failed load-more takes back its page step (for example, 3 back to 2) and closes the footer
     * as failed.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
