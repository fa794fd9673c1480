/*
 * Lists comments received by the signed-in account in a pull-to-refresh list that is loaded ten
 * rows at a time. setComponentView builds the list, adapter and listeners before onCreate's first
 * initList call, since the callback writes into them. A shared page counter and int flags tie the
 * refresh listeners, the callback and finishPendingLoad together. A refresh reloads from page 1, a
 * load-more appends the next page, and an error or a server code other than 1 undoes a pending
 * load-more step. Tapping a row opens the complaint screen.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFourComplaintCommentAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourComplaintCommentBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFourComplaintCommentBinding;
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

/**
 * 律师端【我的功能】中【评论】功能
 */
public class LawyerTabFourComplaintCommentActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ActivityLawyerTabFourComplaintCommentBinding binding;
    private LawyerTabFourComplaintCommentAdapter adapter;
    private ArrayList<LawyerTabFourComplaintCommentBean> arrayList;

    /**
     * Each flag is 1 or 0. isFirst is cleared after the first successful response. isRefresh and
     * isLoadMore record which load is pending, so the callback can choose between replacing and
     * appending and finish the right indicator.
     */
    private int isFirst = 1;
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFourComplaintCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();

        initList();
    }

    private void setComponentView(){
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page to 1 here lets the callback clear the held rows and rebuild them
                // from the first page.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment happens before the request. An empty or failed page decrements it
                // again, so page 4 that fails returns page to 3.
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new LawyerTabFourComplaintCommentAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);

        binding.backImage.setOnClickListener(this);
    }

    private void initList(){
        // The stored token, or an empty string when absent, is sent as a header. The current page
        // and a fixed limit of 10 are sent as parameters.
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = preferences.getString("token", "");
        PostRequest postRequest = EasyHttp.post("/api/account/receiveCommentList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The progress dialog is closed only if it is showing, then a toast is shown and
                // the pending indicator is ended.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFourComplaintCommentActivity.this, getString(R.string.app_request_fail));
                finishPendingLoad();
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // Only code 1 is treated as success. Other codes toast the server's msg and go
                    // through finishPendingLoad.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        // The list is emptied only for the first load or a refresh, so a load-more
                        // keeps earlier rows and adds the new page after them.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        // The total's value is dropped, though a missing or non-numeric total
                        // still throws JSONException.
                        dataObject.getInt("total");

                        JSONArray rowsArray = dataObject.getJSONArray("rows");

                        if (rowsArray.length() > 0) {
                            for (int i = 0; i < rowsArray.length(); i++) {
                                JSONObject aRowsObject = rowsArray.getJSONObject(i);

                                JSONObject accountObject = aRowsObject.getJSONObject("account");

                                JSONObject postsObject = aRowsObject.getJSONObject("posts");

                                String imagesString;
                                String videofileString;
                                // A JSON null or missing images or videofile becomes an empty
                                // string before the equals checks below.
                                if(postsObject.isNull("images")){
                                    imagesString="";
                                }else{
                                    imagesString = postsObject.getString("images");
                                }
                                if(postsObject.isNull("videofile")){
                                    videofileString="";
                                }else{
                                    videofileString=postsObject.getString("videofile");
                                }
                                String image = null;
                                // The first image in the comma-separated list wins, so
                                // "x.png,y.png" gives "x.png". Otherwise the video URL with a
                                // fixed processing query is used, and with neither the image stays
                                // null.
                                if (!imagesString.equals("")) {
                                    String[] newImages = imagesString.split(",");
                                    image = newImages[0];
                                } else if (!videofileString.equals("")) {
                                    image = videofileString + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                }

                                // The user part always gets id 0 plus the account's nickname and
                                // avatar. The row's posts_id is stored as the bean's post id.
                                LawyerTabFourComplaintCommentBean aBean = new LawyerTabFourComplaintCommentBean(aRowsObject.getInt("id"), aRowsObject.getInt("posts_id"), image, aRowsObject.getString("content"), aRowsObject.getString("createtime"), new LawyerTabFourComplaintCommentBean.UserBean(0, accountObject.getString("nickname"), accountObject.getString("avatar")));
                                arrayList.add(aBean);
                            }
                        } else {
                            // When a load-more returns no rows, the page goes back by one, so the
                            // page counter never passes the last page that had data.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }

                        adapter.notifyDataSetChanged();

                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // Successful loads finish the indicator after a 2000 ms delay, while
                            // finishPendingLoad finishes it without delay.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // With no rows held, the list is hidden and the empty view is shown.
                        // Otherwise the reverse.
                        if (arrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else{
                        MToast.makeTextShort(LawyerTabFourComplaintCommentActivity.this,msg);
                        finishPendingLoad();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Finishes a pending refresh or load-more and clears its flag. For load-more it also steps
     * page back, so the failed page is requested again on the next pull.
     */
    private void finishPendingLoad() {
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
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row's post id is passed to the complaint screen under the key complaint_id.
        int post_id = arrayList.get(i).getPostId();
        Intent intent = new Intent(this, UserComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("complaint_id",post_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
