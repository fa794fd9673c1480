/*
 * Shows a paged list of case entries for one law id taken from the launching intent, fetched with
 * a POST that carries the saved token, and lets the user pull to refresh or pull up to load more.
 * setComponentView reads the id, wires the two gestures and binds the adapter to arrayList;
 * initList then sends the request for the current page. Each gesture sets its flag and changes
 * page before calling initList, and the response callback fills or extends arrayList, tells the
 * adapter, and clears the flags. On any failure, finishFailedRequest ends the spinner and undoes a
 * load-more page step.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveCaseAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveCaseBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveCaseBinding;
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

public class UserTabFiveCaseActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFiveCaseBinding binding;

    /**
     * Stays 0 until setComponentView reads the law_id extra; it is sent as law_id on every
     * request.
     */
    private int lawId = 0;

    private UserTabFiveCaseAdapter adapter;
    private ArrayList<UserTabFiveCaseBean> arrayList;

    /**
     * These flags are 1/0 ints. isFirst stays 1 until the first response with code 1; the other
     * two are set by the gestures and cleared once the request finishes.
     */
    private int isFirst = 1;
    /**
     * One-based page number, sent with a fixed limit of ten rows, so page 2 asks for rows 11 to
     * 20.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveCaseBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Must run before initList, because the response callback writes into arrayList and
        // notifies the adapter created here.
        setComponentView();

        initList();
    }

    private void setComponentView() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt gives 0 when the key is absent.
        lawId = bundle.getInt("law_id");

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                // Going back to page 1 with isRefresh set makes the response clear the list before
                // adding rows, so the list is replaced, not extended.
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is advanced before the request and stepped back in
                // initList()'s onSuccess if it comes back empty.
                page = page + 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserTabFiveCaseAdapter(UserTabFiveCaseActivity.this, arrayList);
        binding.listView.setAdapter(adapter);

        binding.backImage.setOnClickListener(this);
    }

    private void initList() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        PostRequest postRequest = EasyHttp.post("/api/example/list")
                .params("law_id", String.valueOf(lawId))
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The progress dialog is shared and static, so it is closed only if some screen
                // left it open.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                finishFailedRequest();
                MToast.makeTextShort(UserTabFiveCaseActivity.this, getString(R.string.app_request_fail));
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

                    // Only code 1 counts as success; any other code ends the gesture as a failure
                    // and shows the server's msg.
                    if (code == 1) {
                        // The first load and a refresh replace the list; a load-more appends to
                        // it.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                        dataJsonObject.getInt("total");
                        JSONArray rowsJsonArray = dataJsonObject.getJSONArray("rows");
                        if (rowsJsonArray.length() > 0) {
                            for (int i = 0; i < rowsJsonArray.length(); i++) {
                                JSONObject rowsJsonObject = rowsJsonArray.getJSONObject(i);
                                // Each row must have id, cate_name, content and reply; a missing
                                // key throws into the catch below, keeping any rows already added
                                // from this page.
                                UserTabFiveCaseBean userTabFiveCaseBean = new UserTabFiveCaseBean(rowsJsonObject.getInt("id"), rowsJsonObject.getString("cate_name"), rowsJsonObject.getString("content"), rowsJsonObject.getString("reply"));
                                arrayList.add(userTabFiveCaseBean);
                            }
                        } else {
                            // An empty load-more page is stepped back, e.g. page 3 returns
                            // nothing, page goes back to 2, and the next pull asks for page 3
                            // again.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }
                        adapter.notifyDataSetChanged();

                        // Cleared only here, on a code-1 response, so a failed first load still
                        // clears the list on the next success.
                        if (isFirst == 1) {
                            isFirst = 0;
                        }

                        if (isRefresh == 1) {
                            // The argument keeps the refresh indicator shown for up to 2000 ms
                            // before closing.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                    } else {
                        finishFailedRequest();
                        MToast.makeTextShort(UserTabFiveCaseActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rows added before the parse error are already in arrayList, so the list is
                    // redrawn to match it.
                    adapter.notifyDataSetChanged();
                    finishFailedRequest();
                    MToast.makeTextShort(UserTabFiveCaseActivity.this, getString(R.string.app_request_fail));
                }
            }
        });
    }

    /**
     * Ends whichever gesture is pending after a failed request; a load-more also takes page back
     * one step, so retrying asks for the same page again. A refresh leaves page at 1.
     */
    private void finishFailedRequest() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh();
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            page = page - 1;
            binding.refreshLayout.finishLoadMore();
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back image closes the screen; no other view is registered with this listener.
        if (id == R.id.backImage) {
            finish();
        }
    }
}
