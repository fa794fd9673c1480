/*
 * Shows a paged list of system messages for the logged-in user, using one list that the adapter
 * also holds. onCreate wires the refresh and load-more gestures and then loads page 1. Each
 * gesture sets its flag and the page number and calls initList, whose callback replaces or appends
 * rows, closes the matching spinner and switches between the list and the empty view. Failures go
 * through finishFailedRequest, which closes the spinner as failed and undoes a load-more page
 * step. The isFirst, isRefresh, isLoadMore and page fields are the state shared between the
 * gesture handlers and the callback.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveMessageAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveMessageBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveMessageBinding;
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

public class UserTabFiveMessageActivity extends AppCompatActivity implements View.OnClickListener{


    private ActivityUserTabFiveMessageBinding binding;

    /**
     * Stays 1 until the first successful response, so that response replaces the list contents
     * instead of appending, even though no pull gesture started it.
     */
    private int isFirst = 1;
    private ArrayList<UserTabFiveMessageBean> arrayList;
    private UserTabFiveMessageAdapter adapter;
    /**
     * 1-based page number sent with a fixed limit of 10. Load-more advances it before the request,
     * and the code steps it back when that page brings nothing or fails, so the same page is asked
     * for again next time.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore are 0/1 flags naming which gesture started the pending request;
     * each is reset to 0 once its spinner is finished.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initList();
    }

    /**
     * Must run before initList, because the response handler writes into arrayList and calls the
     * adapter.
     */
    private void setComponentView(){
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                // A refresh restarts from the first page, and isRefresh makes the response clear
                // the old rows.
                page = 1;
                initList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // Incremented before the request: on page 2 a pull asks for page 3, and an empty
                // or failed answer sets it back to 2.
                page++;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        // The adapter holds this same list, so later clear and add calls on arrayList only show on
        // screen after notifyDataSetChanged.
        adapter = new UserTabFiveMessageAdapter(UserTabFiveMessageActivity.this, arrayList);
        binding.listView.setAdapter(adapter);

        binding.backImage.setOnClickListener(this);
    }

    /**
     * Fetches one page of system messages with the stored login token, which is an empty string
     * when none is saved. The result arrives asynchronously in the callback and is merged into
     * arrayList according to the flags.
     */
    private void initList() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/account/systemMsg")
                .params("page",String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabFiveMessageActivity.this, getString(R.string.app_request_fail));
                        finishFailedRequest();
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if(code == 1){
                                // Replace rather than append on the first load and on refresh; a
                                // load-more keeps the earlier pages.
                                if(isFirst == 1 || isRefresh == 1){
                                    arrayList.clear();
                                }
                                JSONObject data = jsonObject.getJSONObject("data");
                                data.getInt("total");
                                JSONArray rows = data.getJSONArray("rows");
                                if(rows.length() > 0){
                                    for(int i=0; i<rows.length(); i++){
                                        JSONObject jsonObject1 = rows.getJSONObject(i);
                                        UserTabFiveMessageBean userTabFiveMessageBean = new UserTabFiveMessageBean(
                                                jsonObject1.getInt("id"),
                                                jsonObject1.getString("title"),
                                                jsonObject1.getString("content"),
                                                jsonObject1.getString("createtime")
                                        );
                                        arrayList.add(userTabFiveMessageBean);
                                    }
                                }else{
                                    // An empty page during load-more means there is nothing
                                    // further, so the counter goes back to the last page that had
                                    // data.
                                    if(isLoadMore == 1){
                                        page--;
                                    }
                                }

                                adapter.notifyDataSetChanged();

                                if(isFirst == 1){
                                    isFirst = 0;
                                }
                                // Passing 2000 closes the spinner after a 2000 ms delay rather
                                // than at once.
                                if(isRefresh == 1){
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if(isLoadMore == 1){
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                                // Visibility depends on the whole list, not on this page, so an
                                // empty load-more still keeps the list shown.
                                if(arrayList.size() > 0){
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                }else{
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // A code other than 1 shows the server's msg and closes the
                                // pending gesture as failed.
                                MToast.makeTextShort(UserTabFiveMessageActivity.this, msg);
                                finishFailedRequest();
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            // Rows added before a parse error stay in the list, so the adapter is
                            // refreshed before the failure is reported.
                            adapter.notifyDataSetChanged();
                            MToast.makeTextShort(UserTabFiveMessageActivity.this, getString(R.string.app_request_fail));
                            finishFailedRequest();
                        }
                    }
                });
    }

    /**
     * Used by every failure path: it marks the active spinner as failed, clears its flag, and for
     * load-more undoes the page++ made before the request. It does nothing on the first load, when
     * neither flag is set.
     */
    private void finishFailedRequest() {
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
    public void onClick(View view) {
        if (view.getId() == R.id.backImage) {
            finish();
        }
    }
}
