/*
 * Shows the replies the signed-in user has received, fetched ten per page from the reply-list
 * endpoint, with pull-to-refresh and load-more. Tapping a row opens the detail screen for the post
 * it belongs to. onCreate wires the views and makes the first request. The refresh and load-more
 * listeners adjust page and their flags, then call initList again. The response handler builds
 * each row from the reply and its nested account, post and comment objects and appends it to
 * arrayList, which the adapter reads. On any failure, finishFailedLoad resets the indicators,
 * flags and page.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFourReplyAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourReplyBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFourReplyBinding;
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

public class LawyerTabFourReplyActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    //binding
    private ActivityLawyerTabFourReplyBinding binding;
    //adapter
    private LawyerTabFourReplyAdapter adapter;
    //arrayData
    private ArrayList<LawyerTabFourReplyBean> arrayList;
    //request page
    private int isFirst = 1;
    /**
     * One-based page sent with each request. Refresh sets it to 1 and load-more increments it
     * first. An empty load-more result or a failed load-more steps it back by one, so a retry asks
     * for the same page.
     */
    private int page = 1;
    //refresh loadMore
    private int isRefresh = 0;
    /**
     * Each flag is 1 only while its kind of request is pending. The success handler or
     * finishFailedLoad clears it.
     */
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFourReplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initList();
    }

    /**
     * Method to setComponentView
     */
    private void setComponentView() {
        // Refresh restarts at page 1, and the flag tells the handler to clear the old rows before
        // adding.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        // Load-more requests the following page. Its rows are appended to the existing list.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page++;
                initList();
            }
        });
        //listView
        arrayList = new ArrayList<LawyerTabFourReplyBean>();
        // The adapter shares arrayList, so positions passed to onItemClick index the same list the
        // handler fills.
        adapter = new LawyerTabFourReplyAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
        //back
        binding.backImage.setOnClickListener(this);
    }

    //initList
    private void initList() {
        // The token comes from shared preferences on each call and is the empty string when none
        // has been stored.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String Token = sharedPreferences.getString("token", "");
        EasyHttp.post("/api/law/receiveReplyList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", Token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        finishFailedLoad();
                        MToast.makeTextShort(LawyerTabFourReplyActivity.this, getString(R.string.app_request_fail));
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
                                // The first load and refresh replace the list, and load-more
                                // appends to it.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject dataObject = object.getJSONObject("data");
                                int totalRows = dataObject.getInt("total");
                                JSONArray rowsArray = dataObject.getJSONArray("rows");
                                if (rowsArray.length() > 0) {
                                    for (int i = 0; i < rowsArray.length(); i++) {
                                        JSONObject rowObject = rowsArray.getJSONObject(i);

                                        // account, posts and postscomment must all be objects on
                                        // every row. If any is missing, getJSONObject throws
                                        // JSONException and control passes to the catch block.
                                        JSONObject userObject = rowObject.getJSONObject("account");
                                        JSONObject postObject = rowObject.getJSONObject("posts");
                                        JSONObject commentObject = rowObject.getJSONObject("postscomment");

                                        // A JSON null or absent images or videofile field is
                                        // treated as the empty string, so the checks below only
                                        // have to compare with "".
                                        String imageString = (postObject.isNull("images")) ? "" : postObject.getString("images");
                                        String videoFileString = (postObject.isNull("videofile")) ? "" : postObject.getString("videofile");
                                        String imageUrl = null;
                                        // The thumbnail is the first comma-separated image, so
                                        // "a.jpg,b.jpg" gives "a.jpg". With no images, the video
                                        // URL is used with a query asking the storage service for
                                        // a JPG frame at time zero. With neither, imageUrl stays
                                        // null.
                                        if (!imageString.equals("")) {
                                            imageUrl = imageString.split(",")[0];
                                        } else {
                                            if (!videoFileString.equals("")) {
                                                imageUrl = videoFileString + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                            }
                                        }

                                        // The post's account_id is the author of the post that was
                                        // replied to. The UserBean describes the replier, using
                                        // the row's account_id with the nickname and avatar from
                                        // the nested account object.
                                        LawyerTabFourReplyBean bean = new LawyerTabFourReplyBean(
                                                rowObject.getInt("id"),
                                                rowObject.getInt("posts_id"),
                                                rowObject.getString("content"),
                                                imageUrl,
                                                commentObject.getString("content"),
                                                rowObject.getString("createtime"),
                                                postObject.getInt("account_id"),
                                                new LawyerTabFourReplyBean.UserBean(
                                                        rowObject.getInt("account_id"),
                                                        userObject.getString("nickname"),
                                                        userObject.getString("avatar")
                                                )
                                        );
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty load-more page undoes the page increment, so the
                                    // next load-more asks for the same page again.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                // Notified once after the whole page has been added, rather than
                                // once per row.
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // Each pending indicator is closed after a 2000 ms delay and its
                                // flag cleared, so later requests start from a neutral state.
                                if (isRefresh == 1) {
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                                // The empty view replaces the list whenever arrayList has no rows
                                // after this response.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // For any code other than 1, the server message is shown. The list
                                // is left unchanged; the spinner, flags and page are put back.
                                finishFailedLoad();
                                MToast.makeTextShort(LawyerTabFourReplyActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A parse failure resets the indicators, flags and page but shows no
                            // toast.
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                });
    }

    /**
     * Closes a pending refresh or load-more indicator as failed and clears its flag. A failed
     * load-more also steps page back, so the same page is requested next time.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            page--;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImage) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the post detail screen, passing the post id of the tapped reply as post_id.
        int postId = arrayList.get(position).getPostId();
        Intent intent = new Intent(this, LawyerTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", postId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
