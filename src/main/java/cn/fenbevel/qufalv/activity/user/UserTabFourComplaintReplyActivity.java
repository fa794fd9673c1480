/*
 * Shows a paged list of replies other accounts left on the user's complaint comments, and opens
 * the replied-to complaint post when a row is tapped. onCreate wires the views and sends the first
 * request. Pull-to-refresh and pull-up-to-load then set page and a gesture flag before calling
 * initList again. initList posts the current page and, in its asynchronous callback, turns each
 * returned row into a bean appended to arrayList, which the adapter reads directly. On a code 1
 * reply the flags decide whether the list is cleared first and which indicator to finish; onError,
 * any other code and a parse error all go through resetLoadState instead.
 */
package cn.fenbevel.qufalv.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFourComplaintReplyAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFourComplaintReplyBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFourComplaintReplyBinding;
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

public class UserTabFourComplaintReplyActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ActivityUserTabFourComplaintReplyBinding binding;
    /**
     * Backing list the adapter was built with; the callback changes it in place and then notifies
     * the adapter, so replacing it with a new list would leave the adapter showing the old one.
     */
    private ArrayList<UserTabFourComplaintReplyBean> arrayList;
    private UserTabFourComplaintReplyAdapter adapter;
    /**
     * These flags are 0/1 ints. page starts at 1. isRefresh and isLoadMore record which gesture
     * started the pending request; a code 1 reply, a refused reply or a failed request clears them.
     */
    private int isFirst = 1, page = 1, isRefresh = 0, isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUserTabFourComplaintReplyBinding.inflate(getLayoutInflater());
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
                // A refresh restarts at page 1, and isRefresh makes the success handler drop the
                // old rows before adding the new page.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });

        //设置上拉加载事件
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request is sent; an empty page or a failed request
                // steps it back so the next pull asks for the same page again.
                isLoadMore = 1;
                page++;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserTabFourComplaintReplyAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);

        //设置点击
        binding.listView.setOnItemClickListener(this);
        binding.backImage.setOnClickListener(this);
    }

    //初始化列表数据
    private void initList() {
        //获取token
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        // With no stored token the request is still sent, carrying an empty token header.
        String token = sharedPreferences.getString("token", "");

        // Each call asks for 10 rows of the current page; the result arrives later on the
        // callback, so initList returns before the list has changed.
        EasyHttp.post("/api/law/receiveReplyList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request finishes the pending indicator, clears both flags
                        // and steps a load-more page back.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        resetLoadState();
                        MToast.makeTextShort(UserTabFourComplaintReplyActivity.this, getString(R.string.app_request_fail));
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String response) {
                        // The progress dialog is dismissed whatever the reply holds, before the
                        // body is parsed.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                // The first load and a refresh replace the list; a load-more keeps
                                // the earlier pages and appends to them.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                dataObject.getInt("total");
                                JSONArray rowsArray = dataObject.getJSONArray("rows");
                                // Rows are appended in the order the server sends them; an empty
                                // page during a load-more undoes the page++, e.g. page 3 returning
                                // no rows leaves page at 2.
                                if (rowsArray.length() > 0) {
                                    for (int i = 0; i < rowsArray.length(); i++) {
                                        JSONObject dObject = rowsArray.getJSONObject(i);

                                        //获取回复用户对象
                                        JSONObject accountObject = dObject.getJSONObject("account");
                                        //获取投诉帖子对象
                                        JSONObject postsObject = dObject.getJSONObject("posts");
                                        //获取投诉评论对象
                                        JSONObject postscommentObject = dObject.getJSONObject("postscomment");

                                        String postImage = null;

                                        // isNull is also true for a missing key, so an absent or
                                        // null images or videofile field becomes an empty string
                                        // rather than throwing.
                                        String images = postsObject.isNull("images") ? "" : postsObject.getString("images");
                                        String videoFile = postsObject.isNull("videofile") ? "" : postsObject.getString("videofile");

                                        //优先取第一张图片，否则取视频首帧截图
                                        if (!images.equals("")) {
                                            // images holds comma-separated URLs and only the first
                                            // is used, e.g. "a.jpg,b.jpg" gives "a.jpg".
                                            postImage = images.split(",")[0];
                                        } else if (!videoFile.equals("")) {
                                            // With no images, the video URL with a snapshot query
                                            // string appended serves as the thumbnail; with
                                            // neither field set, postImage stays null and is
                                            // passed to the bean as null.
                                            postImage = videoFile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                        }

                                        // A missing required key here makes get* throw
                                        // JSONException, which skips the remaining rows and the UI
                                        // updates below and lands in the catch.
                                        UserTabFourComplaintReplyBean userTabFourComplaintReplyBean =
                                                new UserTabFourComplaintReplyBean(
                                                        dObject.getInt("id") //投诉回复id
                                                        , dObject.getInt("posts_id") //投诉贴id
                                                        , dObject.getString("content") //回复文本内容
                                                        , postImage //来自投诉帖子的图
                                                        , postscommentObject.getString("content") //我的投诉评论内容
                                                        , dObject.getString("createtime") //回复创建时间
                                                        , new UserTabFourComplaintReplyBean.UserBean(
                                                        dObject.getInt("account_id"), //回复用户id
                                                        accountObject.getString("nickname"), //回复用户昵称
                                                        accountObject.getString("avatar") //回复用户图像
                                                )
                                                );
                                        arrayList.add(userTabFourComplaintReplyBean);
                                    }
                                } else if (isLoadMore == 1) {
                                    page--;
                                }
                                // One notification after the loop covers the clear and every
                                // append together.
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // The delayed finish closes the indicator after 2000 ms as a
                                    // success, including for a load-more that found no rows.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                                // Visibility follows the whole accumulated list, so the empty view
                                // appears only when no rows are held at all, not when a single
                                // later page is empty.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any code other than 1 shows the server message and leaves the
                                // list untouched.
                                resetLoadState();
                                MToast.makeTextShort(UserTabFourComplaintReplyActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            resetLoadState();
                        }
                    }
                });
    }

    /**
     * Closes, as failed, whichever indicator the pending gesture opened and clears its flag; for a
     * load-more it also undoes the page++ from onLoadMore. With neither flag set, as on the first
     * load, it changes nothing.
     */
    private void resetLoadState() {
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
        // The back image is the only view registered with this listener; tapping it closes the
        // screen.
        switch (view.getId()) {
            case R.id.backImage: {
                finish();
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //获取投诉帖子id
        int complaint_id = arrayList.get(position).getPostId();
        //点击进入帖子详情页
        Intent complaintIntent = new Intent(UserTabFourComplaintReplyActivity.this, UserComplaintActivity.class);
        // The tapped row's post id goes to the detail screen under the key "complaint_id";
        // position indexes arrayList directly because the adapter shows that same list.
        Bundle bundle = new Bundle();
        bundle.putInt("complaint_id", complaint_id);
        complaintIntent.putExtras(bundle);
        startActivity(complaintIntent);
    }

}
