/*
 * Loads the signed-in user's message list from the order-message endpoint, ten rows per page, into
 * a ListView with pull-to-refresh and load-more. onCreate wires the views and then makes the first
 * request. The refresh listener resets page to 1, and the load-more listener advances it, before
 * each calls initList again. The response callbacks share the isFirst, isRefresh, isLoadMore and
 * page fields with those listeners, and they fill arrayList, which the adapter reads directly. The
 * error callback, a non-1 code and a JSON parse failure all end in finishPending.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFourMsgAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourMsgBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFourMsgBinding;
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

public class LawyerTabFourMsgActivity extends AppCompatActivity implements View.OnClickListener {
    //binding
    private ActivityLawyerTabFourMsgBinding binding;
    //adapter
    private LawyerTabFourMsgAdapter adapter;
    //arrayData
    private ArrayList<LawyerTabFourMsgBean> arrayList;
    //request page
    private int isFirst = 1;
    /**
     * Set to 1 only while a load-more request is pending. The response handlers clear it, on
     * success or failure.
     */
    private int isLoadMore = 0;
    /**
     * Set to 1 by the refresh listener while a pull-to-refresh request is pending. While it is
     * set, a successful response clears arrayList before adding rows, so page 1 replaces the list
     * instead of being appended to it.
     */
    private int isRefresh = 0;
    /**
     * One-based page number sent with each request. Refresh sets it to 1 and load-more increments
     * it before sending. It is decremented again when a load-more returns no rows or fails, so the
     * next attempt asks for the same page. For example, after page 3 has loaded, load-more sends
     * 4, and an empty reply puts it back to 3.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root must be the content view before setComponentView touches binding's
        // children.
        binding = ActivityLawyerTabFourMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initList: it creates arrayList and the adapter that the response handler
        // writes to and notifies.
        setComponentView();
        initList();
    }

    /**
     * Method to set view
     */
    private void setComponentView() {
        //back
        binding.backImage.setOnClickListener(this);
        // Pull-to-refresh: flag the request as a refresh and restart from the first page, so the
        // handler discards the old rows.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        // Load-more: flag the request and ask for the next page. The handler appends its rows, or
        // undoes the increment if there are none.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page++;
                initList();
            }
        });
        //listView
        arrayList = new ArrayList<LawyerTabFourMsgBean>();
        // The adapter is given arrayList itself, so the handler changes that list in place and
        // then calls notifyDataSetChanged.
        adapter = new LawyerTabFourMsgAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
    }

    //initList
    private void initList() {
        // The token is read again on each request. If none is stored it is the empty string, which
        // is still sent as the header.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String Token = sharedPreferences.getString("token", "");
        // The cache key is the activity's simple class name, so all pages of this list share one
        // key.
        EasyHttp.post("/api/account/orderMsg")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", Token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Closes a progress dialog only if one is showing. The request here does
                        // not open one itself.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFourMsgActivity.this, getString(R.string.app_request_fail));
                        finishPending();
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
                                // The first load and a refresh replace the list. A load-more keeps
                                // the existing rows and appends.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject dataObject = object.getJSONObject("data");
                                int totalRows = dataObject.getInt("total");
                                JSONArray rowsArray = dataObject.getJSONArray("rows");
                                if (rowsArray.length() > 0) {
                                    for (int i = 0; i < rowsArray.length(); i++) {
                                        JSONObject rowObject = rowsArray.getJSONObject(i);
                                        LawyerTabFourMsgBean bean = new LawyerTabFourMsgBean(
                                                rowObject.getInt("id"),
                                                rowObject.getString("createtime"),
                                                rowObject.getString("title")
                                        );
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty page on load-more means there is nothing further,
                                    // so page steps back to the last page that had rows.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // Ends the refresh animation with a 2000 ms delay and clears
                                    // the flag, so later responses are treated as plain loads.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                                // Switches between the list and the empty view by the total row
                                // count, not by the size of this page.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // For any code other than 1, the server message is shown and the
                                // list stays as it was. Pending indicators and flags are reset.
                                MToast.makeTextShort(LawyerTabFourMsgActivity.this, msg);
                                finishPending();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MToast.makeTextShort(LawyerTabFourMsgActivity.this, getString(R.string.app_request_fail));
                            finishPending();
                        }
                    }
                });
    }

    /**
     * Closes a pending refresh or load-more indicator after a failed request and resets its flag.
     * A failed load-more steps the page back.
     */
    private void finishPending() {
        // finishRefresh(false) and finishLoadMore(false) end the indicators as failed. The page
        // step-back lets the same page be requested again.
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore(false);
            page--;
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImage) {
            finish();
        }
    }
}
