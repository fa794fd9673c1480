/*
 * Shows the user's own products as a paged list with pull-to-refresh and load-more, and lets them
 * add, edit or delete entries. initList fetches one page of ten for the current page value. The
 * int flags isFirst, isRefresh and isLoadMore are set before a fetch and read in its callback.
 * They decide whether rows replace or extend arrayList and which refresh-layout animation to end.
 * A confirmed delete, or a successful return from the add or edit screen, goes back to page 1 in
 * refresh mode and fetches again. arrayList is the list object given to the adapter, so it is
 * changed in place and then notifyDataSetChanged is called.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveProductAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveProductBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveProductBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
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

public class LawyerTabFiveProductActivity extends AppCompatActivity implements View.OnClickListener, LawyerTabFiveProductAdapter.LawyerTabFiveProductEditClickListener, LawyerTabFiveProductAdapter.LawyerTabFiveProductDelClickListener {

    private ActivityLawyerTabFiveProductBinding binding;
    /**
     * Stays 1 until the first successful page arrives; while it is set, a successful response
     * clears the list before adding rows.
     */
    private int isFirst = 1;
    /**
     * The 1-based page number sent to the server. Load-more raises it before fetching, and it is
     * stepped back when that page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Set to 1 just before a fetch that should replace the list; cleared once that fetch's outcome
     * is handled, in the success branch or in finishFailedLoad.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 while a load-more fetch is pending. The callback uses it to end the load-more
     * animation and to roll back page on an empty or failed result.
     */
    private int isLoadMore = 0;
    private ArrayList<LawyerTabFiveProductBean> arrayList;
    private LawyerTabFiveProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        // The first fetch runs with page 1 and isFirst 1, so it fills the list from empty.
        initList();
    }

    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 with the refresh flag makes the callback drop the old rows
                // before adding the new page.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = 1;
                // The page is raised before the request. For example, if page 3 returns no rows or
                // fails, it steps back to 2, so the next pull asks for page 3 again.
                page = page + 1;
                initList();
            }
        });
        // The list must exist before the adapter is built, because the adapter is given this same
        // object and later changes are made to it in place.
        arrayList = new ArrayList<>();
        adapter = new LawyerTabFiveProductAdapter(LawyerTabFiveProductActivity.this, arrayList, this, this);
        binding.listView.setAdapter(adapter);

        binding.backImage.setOnClickListener(this);
        binding.add.setOnClickListener(this);
    }

    /**
     * Posts the current page with a fixed limit of 10 and the stored token. The callback merges
     * the rows into arrayList according to the flags that were set before the call.
     */
    private void initList() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        EasyHttp.post("/api/law/myProductList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // On a network error, any running refresh or load-more animation ends as
                        // failed, and a load-more rolls page back.
                        finishFailedLoad();
                        MToast.makeTextShort(LawyerTabFiveProductActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                // The first load and a refresh replace the list. A load-more skips
                                // the clear, so its rows are appended after the ones already
                                // shown.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject jb = jsonObject.getJSONObject("data");
                                jb.getInt("total");

                                // Each row becomes one bean from five fields. A row missing any of
                                // them throws JSONException, which sends control to the catch
                                // block below.
                                JSONArray jsonArray = jb.getJSONArray("rows");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jObject = jsonArray.getJSONObject(i);
                                        LawyerTabFiveProductBean lawyerTabFiveProductBean = new LawyerTabFiveProductBean(
                                                jObject.getInt("id")
                                                , jObject.getString("image")
                                                , jObject.getString("title")
                                                , jObject.getDouble("price")
                                                , jObject.getString("brief")
                                        );
                                        arrayList.add(lawyerTabFiveProductBean);
                                    }
                                } else {
                                    // An empty page during load-more undoes the increment, so page
                                    // again names the last page that actually held rows.
                                    if (isLoadMore == 1) {
                                        page = page - 1;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                if (isRefresh == 1) {
                                    // Passes 2000 as the finish delay for the refresh animation.
                                    // Clearing the flag means later load-more pages append instead
                                    // of clearing.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                // The empty view appears only when no rows are held at all, for
                                // example when the first load or a refresh returns zero rows.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-1 code is treated like a network failure for the
                                // animations and page number, and the server's msg is shown.
                                finishFailedLoad();
                                MToast.makeTextShort(LawyerTabFiveProductActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                });
    }

    /**
     * Undoes a failed fetch. Only the flags that are set are acted on, so after a failed first
     * load nothing changes here. For load-more, page drops back by one, so a failed page 2 returns
     * to 1.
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

    /**
     * Deletes by product id. On success it reloads from page 1 instead of removing the row
     * locally, so the shown list again comes straight from the server.
     */
    private void delProduct(int product_id) {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        EasyHttp.post("/api/product/delProduct")
                .params("product_id", String.valueOf(product_id))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveProductActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                MToast.makeTextShort(LawyerTabFiveProductActivity.this, msg);
                                // Refresh mode makes the reload clear the list, so the deleted
                                // product disappears along with any stale pages.
                                isRefresh = 1;
                                page = 1;
                                initList();
                            } else {
                                MToast.makeTextShort(LawyerTabFiveProductActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed is only logged; the list is left as it
                            // was.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.add) {
            // Request code 502 is matched in onActivityResult, where only result code 5020 from
            // the add screen triggers a reload.
            Intent intent = new Intent(LawyerTabFiveProductActivity.this, LawyerTabFiveProductaddActivity.class);
            startActivityForResult(intent, 502);
        }
    }

    @Override
    public void lawyerTabFiveProductEditClick(int position) {
        // position indexes arrayList directly. This works because the adapter was built on the
        // same list object.
        LawyerTabFiveProductBean lawyerTabFiveProductBean = arrayList.get(position);
        int product_id = lawyerTabFiveProductBean.getId();
        Intent intent = new Intent(LawyerTabFiveProductActivity.this, LawyerTabFiveProducteditActivity.class);
        Bundle bundle = new Bundle();
        // The edit screen receives the product id under the key "product_id"; its result comes
        // back under request code 503.
        bundle.putInt("product_id", product_id);
        intent.putExtras(bundle);
        startActivityForResult(intent, 503);
    }

    @Override
    public void lawyerTabFiveProductDelClick(int position) {
        LawyerTabFiveProductBean lawyerTabFiveProductBean = arrayList.get(position);
        // The id is captured before the dialog opens, so the confirm button deletes this product
        // even if arrayList is reloaded while the dialog is showing.
        int product_id = lawyerTabFiveProductBean.getId();

        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确定删除？")
                .setPositive("确定", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        delProduct(product_id);
                        return true;
                    }
                })
                .setNegative("取消", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        return true;
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code reloads only on its own success code. A back press or any other result
        // leaves the list as it is.
        if (requestCode == 502 && resultCode == 5020) {
            isRefresh = 1;
            page = 1;
            initList();
        } else if (requestCode == 503 && resultCode == 5030) {
            isRefresh = 1;
            page = 1;
            initList();
        }
    }
}
