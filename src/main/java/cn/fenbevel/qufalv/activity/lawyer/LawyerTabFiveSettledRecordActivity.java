/*
 * Lists the lawyer's entry orders page by page, ten rows per request, with pull-to-refresh and
 * load-more. initList posts the current page to the order list endpoint. Its callback replaces or
 * appends rows according to three flags: isFirst for the initial load, isRefresh for a pull and
 * isLoadMore for paging. Each listener sets its flag and page before calling initList. The
 * callback or finishFailedLoad then clears the flag, closes the matching animation and rolls the
 * page back when a load-more fails or brings nothing.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveSettledRecordAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveSettledRecordBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveSettledRecordBinding;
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

public class LawyerTabFiveSettledRecordActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFiveSettledRecordBinding binding;
    private ArrayList<LawyerTabFiveSettledRecordBean> arrayList;
    private LawyerTabFiveSettledRecordAdapter adapter;
    /**
     * 1 until the first successful reply; while it is 1, the reply replaces the list.
     */
    private int isFirst = 1;
    /**
     * One-based page to request; it is raised before each load-more and lowered again when that
     * load fails or returns no rows.
     */
    private int page = 1;
    /**
     * 1 while a pull-to-refresh request is pending, so its reply clears the list and closes the
     * refresh header.
     */
    private int isRefresh = 0;
    /**
     * 1 while a load-more request is pending, so its reply closes the footer and may roll the page
     * back.
     */
    private int isLoadMore= 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLawyerTabFiveSettledRecordBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setComponentView();
        // First load, with page 1 and isFirst set, so the reply fills an empty list.
        initList();
    }

    /**
     * 设置控件属性
     */
    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                // Going back to page 1 restarts paging; the rows already shown stay until the
                // reply clears them.
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is advanced before the request, so from page 2 this asks for page 3.
                page+=1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        // The adapter shares arrayList, so changes made in the callback show after
        // notifyDataSetChanged.
        adapter = new LawyerTabFiveSettledRecordAdapter(LawyerTabFiveSettledRecordActivity.this, arrayList);
        binding.listView.setAdapter(adapter);


        binding.backImage.setOnClickListener(this);
    }

    /**
     * 加载列表
     */
    private void initList() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        PostRequest realMpost = EasyHttp.post("/api/law/enterOrderList");
        realMpost.params("page",String.valueOf(page));
        // Fixed page size of 10 rows.
        realMpost.params("limit",String.valueOf(10));
        realMpost.headers("token", token);
        realMpost.cacheKey(this.getClass().getSimpleName());
        realMpost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveSettledRecordActivity.this, getString(R.string.app_request_fail));
                finishFailedLoad();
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
                        //清空数组
                        if (isFirst == 1 || isRefresh == 1) {
                            // The list is cleared only for the first load or a refresh; a
                            // load-more reply appends to what is already there.
                            arrayList.clear();
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        int total = data.getInt("total");
                        JSONArray rows = data.getJSONArray("rows");
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject rowsObject = rows.getJSONObject(i);
                                int id = rowsObject.getInt("id");
                                String title = rowsObject.getString("title");
                                double price = rowsObject.getDouble("price");
                                String paytime = rowsObject.getString("paytime");
                                String expire_time = rowsObject.getString("expire_time");
                                // Each row keeps the id, title and price, plus the pay and expiry
                                // times as the server's strings.
                                LawyerTabFiveSettledRecordBean bean = new LawyerTabFiveSettledRecordBean(id, title, price, paytime, expire_time);
                                arrayList.add(bean);
                            }
                        }else {
                            //无更多数据时回退页码
                            if (isLoadMore==1){
                                // An empty load-more page undoes the earlier increment, from page
                                // 3 back to 2, so the next load-more asks for page 3 again.
                                page-=1;
                            }
                        }

                        adapter.notifyDataSetChanged();

                        // Once the first load succeeds, later replies append unless a refresh is
                        // pending.
                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh==1){
                            // Closes the refresh header after a 2000 ms delay and resets the flag,
                            // so the next reply appends.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore==1){
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // The empty view takes the list's place whenever no rows remain after this
                        // reply.
                        if (arrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A code other than 1 shows the server message and unwinds any pending
                        // refresh or load-more.
                        MToast.makeTextShort(LawyerTabFiveSettledRecordActivity.this, msg);
                        finishFailedLoad();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        });
    }

    /**
     * Undoes the state of a failed request. It marks the pending refresh or load-more as failed
     * and clears its flag; for a load-more it also lowers the page, so the same page is retried. A
     * failed first load changes nothing here, so isFirst stays 1 and the next success replaces the
     * list.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            page -= 1;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImage: {
                finish();
            }
            break;
        }
    }
}
