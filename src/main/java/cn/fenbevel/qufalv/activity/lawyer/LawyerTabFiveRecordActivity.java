/*
 * Shows the lawyer's withdrawal records as a paged list with pull-to-refresh and load-more. Every
 * request asks for one page of 10 rows. The isFirst, isRefresh and isLoadMore flags decide whether
 * the shared list is cleared or appended to, and which refresh animation to end. Refresh resets
 * the page to 1. Load-more raises the page first and lowers it again when the page comes back
 * empty or the request fails, so the same page is asked for next time. An empty view replaces the
 * list when it holds no rows.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveRecordAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveRecordBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveRecordBinding;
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

/**
 * 律师-个人中心-提现记录
 */
public class LawyerTabFiveRecordActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFiveRecordBinding binding;

    /**
     * Int flags used as booleans (1 or 0). isFirst stays 1 until the first successful response, so
     * a failed first load still clears the list on the next success.
     */
    private int isFirst = 1;
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;
    private ArrayList<LawyerTabFiveRecordBean> arrayList;
    private LawyerTabFiveRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initList();
    }

    private void setComponentView(){
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                // Refresh always starts again from page 1 and replaces the list.
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request; it is rolled back on an empty result or
                // in finishFailedLoad.
                page++;
                initList();
            }
        });
        // The adapter is given this same list, so adding to or clearing arrayList and then calling
        // notifyDataSetChanged updates the view. It must exist before initList runs, which is why
        // onCreate calls setComponentView first.
        arrayList = new ArrayList<>();
        adapter = new LawyerTabFiveRecordAdapter(LawyerTabFiveRecordActivity.this,arrayList);
        binding.listView.setAdapter(adapter);
        binding.backImage.setOnClickListener(this);
    }

    private void initList(){
        SharedPreferences sharedPreferences = LawyerTabFiveRecordActivity.this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/account/withdrawList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(LawyerTabFiveRecordActivity.this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveRecordActivity.this, getString(R.string.app_request_fail));
                        finishFailedLoad();
                    }
                    @Override
                    public void onSuccess(String object) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(object);
                            int result = obj.getInt("code");
                            String message = obj.getString("msg");

                            if (result == 1) {
                                // Only the first load and a refresh clear the list; load-more
                                // appends, for example page 2 with 10 rows takes the list from 10
                                // to 20 items.
                                if (isFirst == 1 || isRefresh == 1){
                                    arrayList.clear();
                                }

                                JSONObject dataObj = obj.getJSONObject("data");
                                dataObj.getInt("total");
                                JSONArray rowsArray = dataObj.getJSONArray("rows");
                                if (rowsArray.length()>0){
                                    for (int i = 0; i < rowsArray.length(); i++) {
                                        JSONObject item = rowsArray.getJSONObject(i);

                                        LawyerTabFiveRecordBean bean = new LawyerTabFiveRecordBean(
                                                item.getInt("id"),
                                                item.getInt("type"),
                                                item.getDouble("money"),
                                                item.getString("createtime")
                                        );
                                        arrayList.add(bean);
                                    }
                                }else{
                                    // An empty page during load-more lowers the page number, for
                                    // example page 3 empty goes back to 2, so the next load-more
                                    // asks for page 3 again.
                                    if (isLoadMore == 1){
                                        page--;
                                    }
                                }

                                adapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                if (isRefresh == 1) {
                                    // The refresh animation is ended with a 2000 ms delay and the
                                    // flag reset, so the next response is not treated as a
                                    // refresh.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                // Visibility depends on the whole list, not on this page, so an
                                // empty load-more page keeps the rows already shown.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                MToast.makeTextShort(LawyerTabFiveRecordActivity.this, message);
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
     * Ends whichever animation is running without delay and resets its flag. For load-more it also
     * lowers the page again, so a failed page 4 request leaves page at 3.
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
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage){//返回
            finish();
        }
    }
}
