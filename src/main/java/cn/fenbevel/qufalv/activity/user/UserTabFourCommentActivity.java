/*
 * Shows a paged list of comments received by the logged-in account, fetched from
 * /api/account/receiveCommentList ten rows at a time with the stored token as a header. onCreate
 * builds the list and adapter and then loads page 1. Pull-to-refresh resets the page to 1 and
 * load-more advances it, and both call the same initList. The asynchronous response handler reads
 * the shared flags and page to decide whether to replace or append rows and which animation to
 * close. Tapping a row opens the detail screen of the commented post.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabFourCommentAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFourCommentBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFourCommentBinding;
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
 * 我的评论列表
 */
public class UserTabFourCommentActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    //声明变量
    private int isFirst = 1;
    /**
     * page is the 1-based page number sent with each request. Refresh resets it to 1, load-more
     * raises it before the request, and an empty or failed load-more can lower it again.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore are 0/1 flags. The listeners set them just before initList, and
     * they are cleared once the response is handled, so the callback knows whether to clear the
     * list and which animation to close.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * arrayList is the same list instance handed to the adapter. Responses change it in place and
     * then call notifyDataSetChanged, so replacing it with a new list would leave the adapter
     * showing the old one.
     */
    private ArrayList<UserTabFourCommentBean> arrayList;
    private UserTabFourCommentAdapter adapter;

    //VIEW绑定
    private ActivityUserTabFourCommentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //VIEW绑定
        binding = ActivityUserTabFourCommentBinding.inflate(getLayoutInflater());

        //设置布局
        setContentView(binding.getRoot());

        //初始化页面
        setComponentView();
        // The first load runs after setComponentView because the response handler writes into
        // arrayList, adapter and refreshLayout, which are set up there. It runs with isFirst 1, so
        // its rows replace whatever the list holds.
        initList();
    }//end void

    //初始化页面
    private void setComponentView() {
        //下拉刷新和上拉加载
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is advanced before the request. For example, after page 2 a pull-up
                // asks for page 3. If page 3 returns no rows, or the request fails, page goes back
                // to 2.
                page++;
                initList();
            }
        });

        //listview
        arrayList = new ArrayList<>();
        adapter = new UserTabFourCommentAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);

        //返回
        binding.backImage.setOnClickListener(this);
    }//end void

    //初始化列表
    private void initList() {
        String token = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");
        // Every page request uses the same cache key, the class's simple name.
        EasyHttp.post("/api/account/receiveCommentList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        //请求失败
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabFourCommentActivity.this, getString(R.string.app_request_fail));
                        // On a network or API error, endRequest(true) closes a pending refresh or
                        // load-more as failed. It also rolls back the page that onLoadMore
                        // advanced, so the next pull-up retries the same page.
                        endRequest(true);
                    }//end onError

                    @Override
                    public void onSuccess(String s) {
                        //请求成功
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 1 is treated as success. Any other code shows the server's
                            // msg as a toast and leaves the list unchanged. A missing code or msg
                            // field throws JSONException, which is logged and ends any pending
                            // refresh or load-more.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {//成功拿到数据
                                // Only the first load and a refresh clear the list, and a
                                // load-more appends. isFirst stays 1 until a code 1 response is
                                // handled, so until then even a load-more response clears the list
                                // first.
                                if (isFirst == 1 || isRefresh == 1) {
                                    //初次加载，或者刷新的时候，要先清空数据
                                    arrayList.clear();
                                }//end if
                                JSONObject data = jsonObject.getJSONObject("data");
                                // If total is missing, the whole response drops to the catch.
                                // Whether more pages exist is judged only from an empty rows
                                // array.
                                int total = data.getInt("total");
                                JSONArray rows = data.getJSONArray("rows");
                                if (rows.length() > 0) {
                                    //获取json列表，依赖json格式
                                    for (int i = 0; i < rows.length(); i++) {
                                        // Each row must contain account, posts, id, posts_id,
                                        // content and createtime, and account must contain
                                        // nickname and avatar. If any is missing, the whole page
                                        // stops with a JSONException. Rows added before that point
                                        // stay in the list, and the catch below notifies the adapter.
                                        JSONObject row = rows.getJSONObject(i);
                                        JSONObject account = row.getJSONObject("account");
                                        JSONObject postBean = row.getJSONObject("posts");
                                        String images;
                                        String videofile;
                                        // isNull is true both for a missing key and for a JSON
                                        // null. Both become an empty string, so the cover checks
                                        // below can compare with equals.
                                        if (postBean.isNull("images")) {
                                            images = "";
                                        } else {
                                            images = postBean.getString("images");
                                        }
                                        if (postBean.isNull("videofile")) {
                                            videofile = "";
                                        } else {
                                            videofile = postBean.getString("videofile");
                                        }
                                        //封面图，images的第一张图片，否则取videofile第一帧
                                        String coverImage = null;
                                        // With images "a.jpg,b.jpg" the cover is "a.jpg". With no
                                        // images but a videofile, the cover is the video URL plus
                                        // a query asking the storage service for a JPEG frame at
                                        // time 0. With neither, coverImage stays null and is
                                        // passed to the bean as null.
                                        if (!images.equals("")) {
                                            //不为空，按逗号拆分
                                            String[] image = images.split(",");
                                            coverImage = image[0];
                                        } else if (!videofile.equals("")) {
                                            //不为空，封面图，阿里云视频第一帧
                                            coverImage = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                        }
                                        //实例化Bean
                                        UserTabFourCommentBean bean = new UserTabFourCommentBean(
                                                row.getInt("id"), //评论id
                                                row.getInt("posts_id"), //被评论的消息id
                                                //posts封面
                                                coverImage,
                                                //评论的内容
                                                row.getString("content"),
                                                //发布时间
                                                row.getString("createtime"),
                                                //用户
                                                new UserTabFourCommentBean.UserBean(
                                                        0,//用户id
                                                        account.getString("nickname"),//用户名
                                                        account.getString("avatar")//用户头像
                                                )
                                        );
                                        arrayList.add(bean);
                                    }//end for
                                } else {
                                    // An empty page during load-more means there is nothing more
                                    // to fetch, so page drops back to the last page that had rows.
                                    // An empty first load or refresh leaves the list cleared, and
                                    // the empty view is shown.
                                    if (isLoadMore == 1) {
                                        //上啦加载
                                        //请求更多为0
                                        page--;
                                    }//end if
                                }//end if else
                                //更新列表
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    //结束刷新
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    //结束上拉加载
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                                //加载完毕，判断数据
                                if (arrayList.size() > 0) {
                                    //隐藏empty，显示listview
                                    binding.listView.setVisibility(View.VISIBLE);
                                    // Visibility follows the size of the whole list, not of this
                                    // page, so a load-more that returns nothing keeps the list on
                                    // screen.
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    //显示empty，隐藏listview
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }//end if else
                            } else {//end if
                                //数据失败，给出错误提示
                                MToast.makeTextShort(UserTabFourCommentActivity.this, msg);
                                // A code other than 1 closes any pending animation and rolls back
                                // a load-more page, the same way a network error does.
                                endRequest(true);
                            }//end if else
                        } catch (JSONException e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            // Parsing stopped partway, and the notify shows any rows added before
                            // the failing one. endRequest(false) keeps the advanced page, so the
                            // next load-more asks for the page after it.
                            endRequest(false);
                        }//end try catch
                    }//end onSuccess
                });
    }//end void

    //结束未成功的刷新或上拉加载
    private void endRequest(boolean rollbackPage) {
        // A refresh needs no page change because onRefresh already set page to 1. rollbackPage
        // only undoes the page++ of a load-more, and both animations close in their failed state.
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            if (rollbackPage) {
                page--;
            }
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }//end void

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImage) {
            //点击返回
            finish();
        }
    }//end void

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes arrayList directly because the adapter is built on that same list and
        // no header views are added.
        int postId = arrayList.get(position).getPostId();
        //跳转详情
        Intent intent = new Intent(this, UserTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives the id of the commented post, not the comment id.
        bundle.putInt("post_id", postId);//消息id
        intent.putExtras(bundle);
        startActivity(intent);
    }//end void

}//end class
