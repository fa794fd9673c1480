/*
 * Shows paged system messages for the logged-in account, with pull-to-refresh and load-more.
 * initList posts the current page with a limit of 10 and the stored token. The flags isFirst,
 * isRefresh and isLoadMore, set by the listeners, decide whether the list is cleared, which
 * animation to finish, and whether page rolls back. finishFailedLoad handles the same cleanup on
 * every failure path, and the empty view is toggled by list size after each successful response.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveMessageAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveMessageBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveMessageBinding;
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

public class LawyerTabFiveMessageActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabFiveMessageBinding binding;

    private ArrayList<LawyerTabFiveMessageBean> arrayList;
    private LawyerTabFiveMessageAdapter adapter;
    /**
     * Stays 1 until the first successful response, so that response replaces the list rather than
     * appending to it.
     */
    private int isFirst = 1;
    /**
     * 1-based page sent to the server. It is incremented before a load-more and decremented when
     * that load-more returns nothing or fails.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore are set to 1 by the listeners for one request and reset to 0 when
     * that request finishes, either way.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        initList();
    }

    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and isRefresh makes the successful response clear
                // the old items first.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, on page 2 a load-more asks for page 3. If page 3 is empty or fails,
                // page returns to 2, so the next load-more asks for 3 again.
                isLoadMore = 1;
                page ++;
                initList();
            }
        });

        arrayList = new ArrayList<LawyerTabFiveMessageBean>();
        adapter = new LawyerTabFiveMessageAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);

        binding.backImage.setOnClickListener(this);
    }

    private void initList() {
        // A missing token yields an empty string, which is still sent as the header.
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");

        PostRequest request = EasyHttp.post("/api/account/systemMsg")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                finishFailedLoad();
                MToast.makeTextShort(LawyerTabFiveMessageActivity.this, getString(R.string.app_request_fail));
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
                        // The first load and refreshes replace the list, and load-more appends to
                        // it.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        dataObject.getInt("total");
                        JSONArray jsonArray = dataObject.getJSONArray("rows");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i ++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                LawyerTabFiveMessageBean bean = new LawyerTabFiveMessageBean(obj.getInt("id"), obj.getString("title"), obj.getString("content"), obj.getString("createtime"));
                                arrayList.add(bean);
                            }
                        } else {
                            // nothing more to load, keep the page counter on the last non-empty page
                            if (isLoadMore == 1) {
                                page --;
                            }
                        }
                        adapter.notifyDataSetChanged();

                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // The pending animation is ended after a 2000 ms delay, and its flag
                            // is cleared so the next request starts clean.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                        // The empty view appears only when no messages are held at all, not when a
                        // single page comes back empty.
                        if (arrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        finishFailedLoad();
                        MToast.makeTextShort(LawyerTabFiveMessageActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        });
    }

    /**
     * Runs on request errors, response codes other than 1, and unparsable JSON. It ends whichever
     * animation is pending with failure. For a load-more it also undoes the page increment, so a
     * retry asks for the same page. A failed first load touches no flags and leaves isFirst at 1.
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
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.backImage) {
            finish();
        }
    }
}
