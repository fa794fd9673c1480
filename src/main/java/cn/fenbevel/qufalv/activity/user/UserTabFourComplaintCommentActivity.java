/*
 * Lists comments received on the account's complaint posts, loaded ten per page from
 * /api/law/receiveCommentList with the stored token as a header. The first load starts from
 * onCreate. Pull-to-refresh and load-more change the page and flags and then reuse initList. The
 * response callback decides from those shared fields whether to clear or append, and which
 * animation to close. finishFailedLoad handles every failed outcome, and tapping a row opens the
 * complaint screen for that row's post id.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFourComplaintCommentAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFourComplaintCommentBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFourComplaintCommentBinding;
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
 * 律师投诉评论列表
 */
public class UserTabFourComplaintCommentActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    //声明变量
    private int isFirst = 1;
    /**
     * page is the 1-based page sent to the server. It is set to 1 on refresh, raised before a
     * load-more request, and lowered after an empty or failed load-more.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore hold 0 or 1. They are raised by the listeners before the request
     * and dropped after the response is processed, and they steer clearing and animation closing
     * in the callback.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * The adapter holds this same list. The callback edits it in place and then notifies the
     * adapter, so the field must keep pointing at this instance.
     */
    private ArrayList<UserTabFourComplaintCommentBean> arrayList;
    private UserTabFourComplaintCommentAdapter adapter;

    //VIEW绑定
    private ActivityUserTabFourComplaintCommentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //VIEW绑定
        binding = ActivityUserTabFourComplaintCommentBinding.inflate(getLayoutInflater());

        //设置布局
        setContentView(binding.getRoot());

        //初始化页面
        setComponentView();
        // setComponentView must come first, because the callback uses the list, adapter and
        // refresh layout it creates. isFirst is 1 here, so this response replaces the list.
        initList();
    }//end void

    //初始化页面
    private void setComponentView() {
        //下拉刷新和上拉加载
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                // The list is emptied when the response arrives, not here, so old rows stay
                // visible while the refresh is pending.
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // For example, with page 1 shown, a pull-up requests page 2. An empty or failed
                // result brings page back to 1.
                page++;
                initList();
            }
        });

        //listview
        arrayList = new ArrayList<>();
        adapter = new UserTabFourComplaintCommentAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);

        //返回
        binding.backImage.setOnClickListener(this);
    }//end void

    //初始化列表
    private void initList() {
        // The login token is read from shared preferences on each call and sent as the token
        // header. All pages share one cache key, the class's simple name.
        String token = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");
        EasyHttp.post("/api/law/receiveCommentList")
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
                        MToast.makeTextShort(UserTabFourComplaintCommentActivity.this, getString(R.string.app_request_fail));
                        // finishFailedLoad closes a pending refresh or load-more as failed and
                        // undoes the load-more page step, so the next pull-up asks for the same
                        // page again.
                        finishFailedLoad();
                    }//end onError

                    @Override
                    public void onSuccess(String s) {
                        //请求成功
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Code 1 is the only success value. Other codes toast msg and leave
                            // the list as it was. Missing code or msg fields end in the
                            // JSONException catch, which logs and ends the pending load.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {//成功拿到数据
                                // Rows are cleared on the first load or a refresh, and appended
                                // otherwise. isFirst drops to 0 only after a code 1 response, so a
                                // load-more before that also clears the list.
                                if (isFirst == 1 || isRefresh == 1) {
                                    //初次加载，或者刷新的时候，要先清空数据
                                    arrayList.clear();
                                }//end if
                                JSONObject data = jsonObject.getJSONObject("data");
                                // total has to be present or the response ends in the catch. The
                                // end of the data is detected only by an empty rows array.
                                int total = data.getInt("total");
                                JSONArray rows = data.getJSONArray("rows");
                                if (rows.length() > 0) {
                                    //获取json列表，依赖json格式
                                    for (int i = 0; i < rows.length(); i++) {
                                        // Required per row: account (nickname, avatar), posts, id,
                                        // posts_id, content and createtime. A missing field aborts
                                        // the loop through the catch, after earlier rows of this
                                        // page were already added; the catch notifies the adapter.
                                        JSONObject row = rows.getJSONObject(i);
                                        JSONObject account = row.getJSONObject("account");
                                        JSONObject postBean = row.getJSONObject("posts");
                                        String images;
                                        String videofile;
                                        // Both a missing key and a JSON null count as null here
                                        // and become an empty string for the equals checks below.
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
                                        // A single image "x.png" gives cover "x.png", and
                                        // "x.png,y.png" also gives "x.png". With empty images and
                                        // videofile "v.mp4", the cover is "v.mp4" plus the
                                        // frame-snapshot query. If both are empty, coverImage
                                        // stays null.
                                        if (!images.equals("")) {
                                            //不为空，按逗号拆分
                                            String[] image = images.split(",");
                                            coverImage = image[0];
                                        } else if (!videofile.equals("")) {
                                            //不为空，封面图，阿里云视频第一帧
                                            coverImage = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                        }
                                        //实例化Bean
                                        UserTabFourComplaintCommentBean bean = new UserTabFourComplaintCommentBean(
                                                row.getInt("id"), //评论id
                                                row.getInt("posts_id"), //被评论的消息id
                                                //posts封面
                                                coverImage,
                                                //评论的内容
                                                row.getString("content"),
                                                //发布时间
                                                row.getString("createtime"),
                                                //用户
                                                new UserTabFourComplaintCommentBean.UserBean(
                                                        0,//用户id
                                                        account.getString("nickname"),//用户名
                                                        account.getString("avatar")//用户头像
                                                )
                                        );
                                        arrayList.add(bean);
                                    }//end for
                                } else {
                                    // During load-more, an empty rows array means no further data,
                                    // so page returns to the last page that had rows. On a first
                                    // load or refresh the cleared list leads to the empty view.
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
                                    // The check uses the size of the whole list, so an empty
                                    // load-more keeps earlier rows visible.
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    //显示empty，隐藏listview
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }//end if else
                            } else {//end if
                                //数据失败，给出错误提示
                                MToast.makeTextShort(UserTabFourComplaintCommentActivity.this, msg);
                                // A code other than 1 toasts the server's msg, leaves the list as
                                // it was, and ends any pending animation as failed.
                                finishFailedLoad();
                            }//end if else
                        } catch (JSONException e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            // Rows parsed before the failing one stay, and the notify shows them.
                            // finishFailedLoad also rolls the page back here, so the next pull-up
                            // requests the same page again.
                            finishFailedLoad();
                        }//end try catch
                    }//end onSuccess
                });
    }//end void

    //请求失败时结束刷新或加载
    private void finishFailedLoad() {
        // The refresh branch does not touch page because onRefresh already set it to 1. The
        // load-more branch always subtracts the page++ done in onLoadMore.
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore(false);
            page--;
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
        // The adapter shares arrayList and no header views are added, so position indexes it
        // directly.
        int postId = arrayList.get(position).getPostId();
        //跳转详情
        Intent intent = new Intent(this, UserComplaintActivity.class);
        Bundle bundle = new Bundle();
        // The row's post id is passed under the key complaint_id to the complaint screen.
        bundle.putInt("complaint_id", postId);//消息id
        intent.putExtras(bundle);
        startActivity(intent);
    }//end void

}//end class
