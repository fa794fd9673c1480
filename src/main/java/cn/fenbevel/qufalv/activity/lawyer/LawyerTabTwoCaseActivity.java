/*
 * Lists the cases for one law, fetched ten per page from the example-list endpoint with the law_id
 * taken from the launching intent, with pull-to-refresh and load-more. onCreate reads the id and
 * wires the views in setComponentView, then makes the first request. The refresh and load-more
 * listeners change page and their flags before calling initList again. The handler clears or
 * appends to arrayList, which the adapter reads, and then closes any pending indicator. Failures
 * go through finishFailedLoad.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoCaseAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoCaseBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabTwoCaseBinding;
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

public class LawyerTabTwoCaseActivity extends AppCompatActivity implements View.OnClickListener {
    //binding
    private ActivityLawyerTabTwoCaseBinding binding;
    //adapter
    private LawyerTabTwoCaseAdapter adapter;
    //arrayData
    private ArrayList<LawyerTabTwoCaseBean> arrayList;
    //law_id
    private int lawId = 0;
    //request page
    private int isFirst = 1;
    /**
     * One-based page sent with the request. Refresh sets it to 1 and load-more increments it. An
     * empty or failed load-more returns it to the previous value.
     */
    private int page = 1;
    //refresh loadmore
    private int isRefresh = 0;
    /**
     * Each flag is 1 only while its request is pending. The success handler or finishFailedLoad
     * resets it to 0.
     */
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabTwoCaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initList();
    }

    /**
     * 设置组件
     */
    private void setComponentView() {
        // The intent extras must carry law_id. The id is sent with every page request, so all
        // pages come from the same law.
        lawId = getIntent().getExtras().getInt("law_id");
        //refreshLayout
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and marks the request, so the handler replaces the
                // list.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, whose rows the handler appends.
                isLoadMore = 1;
                page++;
                initList();
            }
        });
        //listView
        arrayList = new ArrayList<LawyerTabTwoCaseBean>();
        // The adapter holds arrayList itself, so the handler edits it in place and then notifies.
        adapter = new LawyerTabTwoCaseAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        //back
        binding.backImage.setOnClickListener(this);
    }

    /**
     * initList
     */
    private void initList() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String Token = sharedPreferences.getString("token", "");
        // law_id, page and limit are sent as form parameters, and the stored token, or the empty
        // string, as a header.
        EasyHttp.post("/api/example/list")
                .params("law_id", String.valueOf(lawId))
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", Token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        finishFailedLoad();
                        MToast.makeTextShort(LawyerTabTwoCaseActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(result);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code == 1) {
                                // The first load and refresh start from an empty list. Load-more
                                // keeps the rows already shown.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject dataObject = object.getJSONObject("data");
                                int totalRows = dataObject.getInt("total");
                                JSONArray rowsArray = dataObject.getJSONArray("rows");
                                if (rowsArray.length() > 0) {
                                    for (int i = 0; i < rowsArray.length(); i++) {
                                        JSONObject rowObject = rowsArray.getJSONObject(i);
                                        // Each row needs id, cate_name, content and reply. A
                                        // missing key throws JSONException and is handled in the
                                        // catch block.
                                        LawyerTabTwoCaseBean bean = new LawyerTabTwoCaseBean(
                                                rowObject.getInt("id"),
                                                rowObject.getString("cate_name"),
                                                rowObject.getString("content"),
                                                rowObject.getString("reply")
                                        );
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty page on load-more steps page back, so the next
                                    // load-more asks for the same page again.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // Pending indicators are closed after 2000 ms and their flags
                                // cleared. This screen has no empty-view switch, so an empty list
                                // simply shows no rows.
                                if (isRefresh == 1) {
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                            } else {
                                // For any code other than 1, the server message is shown. The list
                                // is not touched, and the indicator, flags and page are reset.
                                finishFailedLoad();
                                MToast.makeTextShort(LawyerTabTwoCaseActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // Resets the indicators, flags and page through finishFailedLoad and
                            // shows the generic request-failed text.
                            e.printStackTrace();
                            finishFailedLoad();
                            MToast.makeTextShort(LawyerTabTwoCaseActivity.this, getString(R.string.app_request_fail));
                        }
                    }
                });
    }

    /**
     * Closes a pending refresh or load-more indicator and resets its flag. A failed load-more
     * returns page to its previous value.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh();
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore();
            isLoadMore = 0;
            page--;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImage) {
            finish();
        }
    }
}
