/*
 * Shows a paged list of comments for the lawyer whose id arrives in the law_id extra. initList
 * posts the current page (10 per page) to the comment list endpoint, and its callback turns each
 * row into a bean in arrayList, the same list the adapter shows. Pull-to-refresh sets page to 1
 * and isRefresh, so the reply replaces the list. Load-more advances page and sets isLoadMore, so
 * rows are appended, and page steps back when that page comes back empty or the request fails.
 * isFirst makes the initial load from onCreate replace the list as well.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoLawyerCommentAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoLawyerCommentBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabTwoLawyerCommentBinding;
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
 * 律师评论
 */
public class LawyerTabTwoLawyerCommentActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabTwoLawyerCommentBinding binding;
    /**
     * Created once and handed to the adapter, so it must be changed in place (clear/add) rather
     * than reassigned, or the list view would keep showing the old instance.
     */
    private ArrayList<LawyerTabTwoLawyerCommentBean> arrayList;
    private LawyerTabTwoLawyerCommentAdapter adapter;
    /**
     * Stays 1 until the first successful reply, so that reply clears the list like a refresh. If
     * the first request fails, it stays 1.
     */
    private int isFirst = 1;
    /**
     * 1-based page sent to the server. The listeners change it before calling initList, and it is
     * rolled back on an empty or failed load-more.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore are set by the listeners and reset when the response, or its
     * failure, has been handled.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * From the law_id extra; it is 0 if the key is absent.
     */
    private int lawId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabTwoLawyerCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setComponentView must run before initList: it sets lawId and creates arrayList and
        // adapter, which initList's callback uses.
        setComponentView();
        initList();
    }

    /**
     * 设置组件
     */
    private void setComponentView() {
        // The extras bundle is used without a check, so the starting intent must supply it.
        Bundle bundle = getIntent().getExtras();
        lawId = bundle.getInt("law_id");

        //设置监听器
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is reset before the request, so the first page is fetched and then replaces
                // the list because isRefresh is 1.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // page is advanced before the request. Example: page 3 becomes 4; if page 4 is
                // empty or fails, it drops back to 3, so the next pull asks for 4 again.
                page += 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new LawyerTabTwoLawyerCommentAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.backImage.setOnClickListener(this);
    }

    /**
     * 初始化列表
     */
    private void initList() {
        //获取本地数据
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        //获取本地token
        String token = sharedPreferences.getString("token", "");

        //网络请求
        EasyHttp.post("/api/law/orderCommentList")
                .params("law_id", String.valueOf(lawId))
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        // Resets whichever flag triggered this request, so the next refresh or
                        // load-more starts from a clean state.
                        finishFailedRequest();
                        MToast.makeTextShort(LawyerTabTwoLawyerCommentActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            //获取编码
                            int code = jsonObject.getInt("code");
                            //获取消息
                            String msg = jsonObject.getString("msg");

                            if (code == 1) {
                                // The first load and any refresh clear the list before adding
                                // rows. A load-more keeps the existing rows and appends.
                                if(isFirst == 1 || (isRefresh == 1)) {
                                    arrayList.clear();
                                }

                                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                int total = dataJsonObject.getInt("total"); //总记录数
                                // The title count is the server's total, not the number of rows
                                // loaded so far.
                                binding.actionBarTitle.setText("评价列表(" + total + ")");

                                //遍历
                                JSONArray rows = dataJsonObject.getJSONArray("rows");
                                if(rows.length() > 0) {
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject rowJsonObject = rows.getJSONObject(i);
                                        // Every row must have an account object. A missing one
                                        // throws JSONException, which is handled in the catch
                                        // below.
                                        JSONObject rowAccountJsonObject = rowJsonObject.getJSONObject("account");

                                        int id = rowJsonObject.getInt("id");
                                        int type = rowJsonObject.getInt("type");
                                        // A null title becomes empty. Types 1 and 2 each get a
                                        // fixed prefix, and any other type keeps the bare title.
                                        String great_title = rowJsonObject.isNull("title") ? "" : rowJsonObject.getString("title");
                                        if(type == 1) {
                                            great_title = "商品订单：" + great_title;
                                        } else if(type == 2) {
                                            great_title = "求助订单：" + great_title;
                                        }
                                        int score = rowJsonObject.getInt("score");
                                        String content = rowJsonObject.getString("content");
                                        String createTime = rowJsonObject.getString("createtime");
                                        int user_uid = rowJsonObject.getInt("account_id");
                                        String user_nick_name = rowAccountJsonObject.getString("nickname");
                                        String user_avatar = rowAccountJsonObject.getString("avatar");

                                        LawyerTabTwoLawyerCommentBean.UserBean userBean = new LawyerTabTwoLawyerCommentBean.UserBean(user_uid, user_nick_name, user_avatar);
                                        LawyerTabTwoLawyerCommentBean lawyerTabTwoLawyerCommentBean = new LawyerTabTwoLawyerCommentBean(id, great_title, score, content, createTime, userBean);
                                        arrayList.add(lawyerTabTwoLawyerCommentBean);
                                    }
                                } else {
                                    if(isLoadMore == 1) {
                                        // An empty page during load-more undoes the page
                                        // increment, so the server is asked for the same page
                                        // again next time.
                                        page -= 1;
                                    }
                                }

                                //刷新列表数据
                                adapter.notifyDataSetChanged();

                                if(isFirst == 1) {
                                    isFirst = 0;
                                }

                                //判断是否手动刷新数据
                                if (isRefresh == 1) {
                                    // Closes the refresh header after a 2000 ms delay. The failure
                                    // path in finishFailedRequest closes it at once.
                                    binding.refreshLayout.finishRefresh(2000);

                                    isRefresh = 0;
                                }

                                //判断是否加载更多数据
                                if (isLoadMore == 1) {
                                    // Same delay for the load-more footer. isLoadMore is reset
                                    // only after the empty-page check above has used it.
                                    binding.refreshLayout.finishLoadMore(2000);

                                    isLoadMore = 0;
                                }

                                // Visibility depends on the whole list, so an empty load-more
                                // still shows earlier rows.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // The server answered with an error code: the indicators close and
                                // a load-more page is rolled back, as on a network error.
                                finishFailedRequest();
                                MToast.makeTextShort(LawyerTabTwoLawyerCommentActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rows added before the failing row stay in arrayList. This refresh
                            // shows them, or shows the cleared list if the failure came right
                            // after clear.
                            adapter.notifyDataSetChanged();
                            finishFailedRequest();
                            MToast.makeTextShort(LawyerTabTwoLawyerCommentActivity.this, getString(R.string.app_request_fail));
                        }
                    }
                });
    }

    /**
     * Closes open indicators after a failed request and steps back a load-more page.
     */
    private void finishFailedRequest() {
        // A failed refresh leaves page at 1, which is already correct, so only the indicator and
        // flag are reset.
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh();
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore();
            // Undoes the increment from onLoadMore, so the same page is requested on the next
            // pull.
            page -= 1;
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // The back image is the only view registered with this listener.
        if (v.getId() == R.id.backImage) {
            finish();
        }
    }

}
