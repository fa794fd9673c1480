/*
 * Shows message rows from the account as a paged list with pull-to-refresh and pull-up loading;
 * rows have no tap handling. onCreate builds the adapter over arrayList and requests page 1, and
 * the refresh and load-more listeners set page and a gesture flag before calling initList again.
 * The asynchronous reply is parsed into beans holding id, creation time and title and appended to
 * the shared list, after which the adapter is notified and either the list or the empty view is
 * shown. A failed request, a code other than 1 and a parse error all go through finishFailedLoad,
 * which closes the open indicator and undoes a load-more page step.
 */
package cn.fenbevel.qufalv.activity.user;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabFourMsgAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFourMsgBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFourMsgBinding;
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

public class UserTabFourMsgActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFourMsgBinding binding;
    /**
     * Same list instance the adapter holds; the callback mutates it and then notifies the adapter,
     * so it must stay this object.
     */
    private ArrayList<UserTabFourMsgBean> arrayList;
    private UserTabFourMsgAdapter adapter;
    /**
     * These flags are 0/1 ints. page starts at 1. isRefresh and isLoadMore record which gesture
     * started the pending request; a code 1 reply, a refused reply or a failed request clears them.
     */
    private int isFirst = 1, page = 1, isRefresh = 0, isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUserTabFourMsgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //初始化组件
        setComponentView();

        //初始化列表数据
        initList();
    }

    private void setComponentView() {
        //设置下拉刷新事件
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, and the flag makes the success handler clear the
                // old rows first.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });

        //设置上拉加载事件
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page moves forward before the request; it is moved back when the page comes back
                // empty or the request fails.
                isLoadMore = 1;
                page++;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserTabFourMsgAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);

        //设置点击
        binding.backImage.setOnClickListener(this);
    }

    //初始化列表数据
    private void initList() {
        //获取token
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // A missing token falls back to an empty string and the request is still sent.
        String token = sharedPreferences.getString("token", "");

        // Asks for 10 messages of the current page; initList returns at once and the list only
        // changes in the callback.
        EasyHttp.post("/api/account/orderMsg")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request finishes the indicator, clears both flags and steps
                        // a load-more page back.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        finishFailedLoad();
                        MToast.makeTextShort(UserTabFourMsgActivity.this, getString(R.string.app_request_fail));
                    }

                    @SuppressLint("NotifyDataSetChanged")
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
                                // The first load and a refresh replace the list; a load-more
                                // appends to it.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                dataObject.getInt("total");
                                JSONArray rowsArray = dataObject.getJSONArray("rows");
                                // An empty page during a load-more steps page back, e.g. 2 to 3
                                // and back to 2, so the next pull retries page 3.
                                if (rowsArray.length() > 0) {
                                    for (int i = 0; i < rowsArray.length(); i++) {
                                        JSONObject dObject = rowsArray.getJSONObject(i);

                                        // A row missing id, createtime or title throws
                                        // JSONException, which ends parsing early and goes to the
                                        // catch.
                                        UserTabFourMsgBean userTabFourMsgBean =
                                                new UserTabFourMsgBean(
                                                        dObject.getInt("id") //消息id
                                                        , dObject.getString("createtime") //消息创建时间
                                                        , dObject.getString("title") //消息标题
                                                );
                                        arrayList.add(userTabFourMsgBean);
                                    }
                                } else if (isLoadMore == 1) {
                                    page--;
                                }
                                // A single notification after the loop covers the clear and all
                                // the appends.
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // The indicators finish as successes after a 2000 ms delay,
                                    // even when a load-more returned no rows.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                                // The empty view depends on the whole list, so it shows only when
                                // nothing has been loaded at all.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any code other than 1 shows the server message and leaves the
                                // list untouched; the indicator and flags are reset.
                                finishFailedLoad();
                                MToast.makeTextShort(UserTabFourMsgActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                });
    }

    /**
     * Finishes whichever indicator the pending gesture opened as failed and clears its flag; for a
     * load-more it also reverses the earlier page++. On the first load neither flag is set, so
     * nothing changes.
     */
    private void finishFailedLoad() {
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

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Only the back image uses this listener; it closes the screen.
        switch (view.getId()) {
            case R.id.backImage: {
                finish();
            }
            break;
        }
    }

}
