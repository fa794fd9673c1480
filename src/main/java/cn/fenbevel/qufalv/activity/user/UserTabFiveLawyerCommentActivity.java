/*
 * Shows a paged list of reviews for the lawyer whose law_id came in the launching intent, ten per
 * page from /api/law/orderCommentList. Pull-to-refresh and load-more both set the page number and
 * a flag, then call initList. The callback uses isFirst and isRefresh to decide whether to clear
 * the list, sets the title from the total and appends the page's rows. It then clears the flags
 * while stopping the matching animation. Failures go through finishFailedLoad, and the list and
 * the empty view are swapped depending on whether any reviews are held.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveLawyerCommentAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveLawyerCommentBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveLawyerCommentBinding;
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

public class UserTabFiveLawyerCommentActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFiveLawyerCommentBinding binding;

    private UserTabFiveLawyerCommentAdapter adapter;
    private ArrayList<UserTabFiveLawyerCommentBean> arrayList;
    /**
     * Stays 1 until the first successful load, so that load replaces the list; it stays 1 after a
     * failed first load, so the next success still replaces it.
     */
    private int isFirst = 1;
    /**
     * Page number sent to the server, starting at 1. Load-more raises it before the request and
     * lowers it again if that page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Set to 1 while a pull-to-refresh or a load-more request is in flight. The callback reads
     * these flags to know which list change to make and which animation to finish.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    private int lawId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveLawyerCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //设置组件视图
        setComponentView();

        this.initList();
    }

    //设置组件视图
    private void setComponentView() {
        // Requires extras with law_id. It must be read before initList runs from onCreate, or the
        // request would send the default 0.
        lawId = getIntent().getExtras().getInt("law_id");
        //刷新加载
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
                // Moves to the next page before the request; from page 2 this asks for page 3 and
                // appends its rows.
                page++;
                initList();
            }
        });
        //初始化列表
        this.arrayList = new ArrayList<>();
        adapter = new UserTabFiveLawyerCommentAdapter(this,arrayList);
        binding.listView.setAdapter(adapter);
        //绑定事件
        binding.backImage.setOnClickListener(this);
    }

    private void initList() {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String token = sp.getString("token","");

        PostRequest postRequest = EasyHttp.post("/api/law/orderCommentList")
                .params("law_id",String.valueOf(lawId))
                .params("page",String.valueOf(page))
                .params("limit",String.valueOf(10))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabFiveLawyerCommentActivity.this,UserTabFiveLawyerCommentActivity.this.getString(R.string.app_request_fail));
                finishFailedLoad();
            }

            @Override
            public void onSuccess(String data) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    //返回数据
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if(code == 1){
                        // The first load and a refresh replace the list, while a load-more appends
                        // to it.
                        if(isFirst == 1 || isRefresh == 1){
                            arrayList.clear();
                        }

                        JSONObject dataBean = jsonObject.getJSONObject("data");
                        int total = dataBean.getInt("total");
                        // The title shows the server's total count, not the number loaded, so a
                        // total of 23 with only 10 loaded shows "评价列表(23)".
                        binding.actionBarTitle.setText("评价列表("+total+")");

                        JSONArray jsonArray = dataBean.getJSONArray("rows");
                        if(jsonArray.length() > 0){
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject itemObj = jsonArray.getJSONObject(i);
                                JSONObject accountObj = itemObj.getJSONObject("account");

                                int type = itemObj.getInt("type");
                                String title = "";
                                // A null title becomes an empty string, and the prefix is still
                                // added for types 1 and 2, so type 2 with a null title shows
                                // "求助订单：". Other types keep the bare title.
                                if(!itemObj.isNull("title")){
                                    title = itemObj.getString("title");
                                }

                                if(type == 1){
                                    title = "商品订单："+title;
                                }else if(type == 2){
                                    title = "求助订单："+title;
                                }

                                // Each row needs id, score, content, createtime, account_id and an
                                // account object with nickname and avatar. A missing one throws
                                // and ends the load through finishFailedLoad.
                                UserTabFiveLawyerCommentBean item = new UserTabFiveLawyerCommentBean(itemObj.getInt("id"),
                                        title,
                                        itemObj.getInt("score"),
                                        itemObj.getString("content"),
                                        itemObj.getString("createtime"),
                                        new UserTabFiveLawyerCommentBean.UserBean(itemObj.getInt("account_id"),accountObj.getString("nickname"),accountObj.getString("avatar"))
                                );
                                arrayList.add(item);
                            }
                        }else{
                            // An empty page on load-more undoes the increment, so the next
                            // load-more asks for the same page again. For example, an empty page 4
                            // leaves page at 3.
                            if(isLoadMore == 1){
                                page--;
                            }
                        }
                        adapter.notifyDataSetChanged();

                        if(isFirst == 1){
                            isFirst = 0;
                        }
                        if(isRefresh == 1){
                            // Passes 2000 as the delay for finishing the animation.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if(isLoadMore == 1){
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        //显示隐藏
                        if(arrayList.size() > 0){
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        }else{
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }else{
                        MToast.makeTextShort(UserTabFiveLawyerCommentActivity.this,msg);
                        finishFailedLoad();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        });
    }

    /**
     * Shared by network errors, non-1 codes and parse errors. It stops whichever animation is
     * running and, for load-more, lowers page so the failed page is asked for again next time.
     */
    private void finishFailedLoad() {
        if(isRefresh == 1){
            binding.refreshLayout.finishRefresh();
            isRefresh = 0;
        }
        if(isLoadMore == 1){
            page--;
            binding.refreshLayout.finishLoadMore();
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.backImage){
            this.finish();
        }
    }
}
