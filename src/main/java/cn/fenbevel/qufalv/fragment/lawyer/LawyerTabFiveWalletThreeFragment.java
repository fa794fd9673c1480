/*
 * Shows the entries from /api/law/billList with type 2 as a vertical list, ten per page, with
 * pull-to-refresh and load-more. The listeners set a flag and the page number, then call initList.
 * Its callback either replaces the list (first load or refresh) or appends to it, then notifies
 * the adapter. The fields page, isFirst, isRefresh and isLoadMore are shared between the listeners
 * and the callback, and the callback or finishFailedLoad clears each flag when its load ends. This
 * callback switches no empty view.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveWalletThreeAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveWalletThreeBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveWalletThreeBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;

public class LawyerTabFiveWalletThreeFragment extends Fragment {
    private FragmentLawyerTabFiveWalletThreeBinding binding;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static LawyerTabFiveWalletThreeFragment newInstance(String param1, String param2) {
        return new LawyerTabFiveWalletThreeFragment();
    }

    private LawyerTabFiveWalletThreeAdapter adapter;
    /**
     * The list handed to the adapter; the callback clears and fills it in place before notifying.
     */
    private ArrayList<LawyerTabFiveWalletThreeBean> arrayList;

    /**
     * 1 until the first successful reply, which clears the list before adding; failed loads leave
     * it at 1.
     */
    private int isFirst = 1;
    /**
     * 1-based page sent to the server. Load-more raises it and it is lowered again when that page
     * is empty or fails, so 4 becomes 5 on load-more and goes back to 4 on a failed reply.
     */
    private int page = 1;
    /**
     * Each of these two is 1 only while its kind of load is out, telling the reply which indicator
     * to finish.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentLawyerTabFiveWalletThreeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setComponentView();

        // Runs after setComponentView because the reply writes into the list and adapter created
        // there.
        initList();
    }

    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                // Refresh goes back to page 1 and, through isRefresh, replaces the items instead
                // of appending.
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new LawyerTabFiveWalletThreeAdapter(getActivity(), arrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initList() {
        SharedPreferences share = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // With no stored token the header is sent as an empty string.
        String token = share.getString("token", "");

        PostRequest request = EasyHttp.post("/api/law/billList");
        request.params("page", String.valueOf(page));
        request.params("limit", String.valueOf(10));
        // Type 2 picks this tab's entries; LawyerTabFiveWalletOneFragment sends 1 to the same
        // endpoint.
        request.params("type", "2");
        request.headers("token", token);

        // The cache key is the simple class name, so this fragment and the type 1 one never share
        // a key.
        request.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(request.execute(new SimpleCallBack<String>() {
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
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jo = new JSONObject(response);
                    int code = jo.getInt("code");
                    String msg = jo.getString("msg");
                    // Code 1 is success; other codes show the server's msg and end the load as
                    // failed.
                    if (code == 1) {
                        // First load and refresh replace the list; a load-more reply is appended
                        // after the items already shown.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject joData = jo.getJSONObject("data");

                        // Only read, not kept: a missing or non-numeric total throws and sends the
                        // reply to the catch block.
                        joData.getInt("total");
                        JSONArray arrayBill = joData.getJSONArray("rows");
                        if (arrayBill.length() > 0) {
                            for (int i = 0; i < arrayBill.length(); i++) {
                                JSONObject jo_bill = arrayBill.getJSONObject(i);

                                // money is read as a double and createtime as text; a missing
                                // field throws and ends in the catch block.
                                LawyerTabFiveWalletThreeBean bean = new LawyerTabFiveWalletThreeBean(
                                        jo_bill.getInt("id"),
                                        jo_bill.getString("title"),
                                        jo_bill.getDouble("money"),
                                        jo_bill.getString("createtime")
                                );
                                arrayList.add(bean);
                            }
                        } else {
                            // An empty load-more page undoes the increment, so page stays at the
                            // last page that had rows.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (isFirst == 1) {
                            isFirst = 0;
                        }

                        if (isRefresh == 1) {
                            // The indicators are finished with a 2000 ms delay and their flags
                            // cleared, ready for the next gesture.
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
                    // A malformed reply ends here: the indicator stops as failed and no toast is
                    // shown.
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        }));
    }

    /**
     * Stops whichever indicator is running as failed and clears its flag; a failed load-more also
     * lowers page so a retry asks for the same page. isFirst is not touched, so after a failed
     * first load the next success still clears the list.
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
