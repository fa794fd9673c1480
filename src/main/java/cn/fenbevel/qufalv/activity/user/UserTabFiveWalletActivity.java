/*
 * Shows the user's wallet: the current balance at the top, a paged list of bill entries below it,
 * and buttons to the withdrawal record and the withdrawal form. onCreate wires the views and then
 * starts two separate requests. initData loads the balance into the money field and its label, and
 * initList loads page 1 of the bill list. Refresh and load-more run only initList again, using
 * page and the int flags to choose between replacing, appending and rolling back. The stored
 * balance is what the withdraw button passes to the next screen, so it reads 0.0 until the balance
 * reply arrives.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveWalletAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveWalletBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveWalletBinding;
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
 *
 * 功能描述：我的-钱包
 *
 */

public class UserTabFiveWalletActivity extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * Set in onCreate before any view is touched; both request callbacks write into it.
     */
    private ActivityUserTabFiveWalletBinding binding;
    private ArrayList<UserTabFiveWalletBean> arrayList;
    private UserTabFiveWalletAdapter adapter;

    /**
     * These int flags act as booleans, with 1 for set and 0 for clear. isFirst stays 1 until the
     * first code 1 reply, and isRefresh and isLoadMore are cleared after a code 1 reply has been
     * handled, or when the request fails or is refused.
     */
    private int isFirst = 1;
    /**
     * One-based bill page. Load-more adds one before the request, and the page is stepped back on
     * an empty page or a failure.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Balance from initData. It stays 0.0 if that request fails, returns a code other than 1 or
     * can't be parsed.
     */
    private double money = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setComponentView must come first because initList's reply fills the list and adapter
        // that it creates.
        setComponentView();
        // The two requests don't wait for each other, and each reply updates only its own part of
        // the screen.
        initData();
        initList();

    }

    private void setComponentView() {

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads only the bill list; the balance shown keeps its earlier value.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; an empty page or a failure subtracts 1
                // again.
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });

        arrayList = new ArrayList<UserTabFiveWalletBean>();
        adapter = new UserTabFiveWalletAdapter(this, arrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);

        binding.backImage.setOnClickListener(this);
        binding.withdrawRecord.setOnClickListener(this);
        binding.withdraw.setOnClickListener(this);
    }

    /**
     * Fetches the balance. A code other than 1 shows msg, and a parse error is only logged,
     * leaving the earlier text and value in place.
     */
    private void initData() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/law/myNowMoney")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabFiveWalletActivity.this, getString(R.string.app_request_fail));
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
                                JSONObject data = jsonObject.getJSONObject("data");

                                // Read as a double and shown with String.valueOf, so 12.5 is
                                // displayed as "12.5", not "12.50".
                                money = data.getDouble("now_money");

                                binding.money.setText(String.valueOf(money));
                            } else {
                                MToast.makeTextShort(UserTabFiveWalletActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests one page of at most 10 bill entries of type "4" with the saved token.
     */
    private void initList() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/law/billList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("type", "4")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        finishFailedLoad();
                        MToast.makeTextShort(UserTabFiveWalletActivity.this, getString(R.string.app_request_fail));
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
                                // The first load and a refresh replace the list; load-more appends
                                // to it.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject data = jsonObject.getJSONObject("data");

                                data.getInt("total");
                                JSONArray rows = data.getJSONArray("rows");
                                if (rows.length() > 0) {
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject object = rows.getJSONObject(i);

                                        // Each row keeps its id, title and money, plus createtime
                                        // as the server's string, unformatted.
                                        UserTabFiveWalletBean walletBean = new UserTabFiveWalletBean(
                                                object.getInt("id"),
                                                object.getString("title"),
                                                object.getDouble("money"),
                                                object.getString("createtime")
                                        );
                                        arrayList.add(walletBean);
                                    }
                                } else {
                                    // For example, if load-more asks for page 3 and it is empty,
                                    // page returns to 2, so the next pull requests 3 again.
                                    if (isLoadMore == 1) {
                                        page = page - 1;
                                    }
                                }
                                // Called even when no rows were added, so a cleared list after a
                                // refresh is redrawn empty.
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // Closes the refresh header with a 2000 ms delay; clearing the
                                    // flag stops later load-more replies from wiping the list.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                            } else {
                                finishFailedLoad();
                                MToast.makeTextShort(UserTabFiveWalletActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                });
    }

    /**
     * Runs after network errors, codes other than 1 and parse errors. It ends the pending gesture
     * and, for load-more, undoes the page increment, so a failed request for page 5 leaves page at
     * 4.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh();
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore();
            page = page - 1;
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id among the three registered views: back, withdrawal record and
        // withdraw.
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.withdrawRecord) {
            startActivity(new Intent(this, UserTabFiveRecordActivity.class));
        } else if (id == R.id.withdraw) {
            Intent intent = new Intent(this, UserTabFiveWithdrawActivity.class);
            Bundle bundle = new Bundle();
            // Passes the balance under "money", which the withdraw screen reads back with
            // getDouble.
            bundle.putDouble("money", money);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
