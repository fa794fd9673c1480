/*
 * Shows the signed-in user's complaints as a two-column grid, loaded from the server one page at a
 * time, and opens a complaint's detail screen when a cell is tapped. onCreate builds the views and
 * then requests page 1. Pull-to-refresh sets page back to 1, and load-more adds one to it, before
 * each calls initList again. initList posts the page, a limit of 10 and the saved token, then
 * clears or appends to the arrayList that the adapter draws. The page and flag fields are shared
 * by the gesture listeners and the reply callbacks, and finishFailedLoad undoes a load-more page
 * step when a request does not succeed.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveSubmitAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveSubmitBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveSubmitBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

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
 * 功能描述：我的投诉列表
 *
 */

public class UserTabFiveSubmitActivity extends AppCompatActivity
        implements View.OnClickListener,
        UserTabFiveSubmitAdapter.UserTabFiveSubmitClickListener {

    /**
     * Set in onCreate before setComponentView runs, because every view access below goes through
     * it.
     */
    private ActivityUserTabFiveSubmitBinding binding;
    /**
     * The same list instance is handed to the adapter; callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    private ArrayList<UserTabFiveSubmitBean> arrayList;
    private UserTabFiveSubmitAdapter adapter;

    /**
     * These int flags act as booleans, with 1 for set and 0 for clear. isFirst stays 1 until the
     * first code 1 reply, so that reply replaces the list. isRefresh and isLoadMore are set by the
     * pull gestures and are cleared once the reply, or the failure, has been handled.
     */
    private int isFirst = 1;
    /**
     * One-based page sent to the server. Load-more adds one before the request, and the page is
     * stepped back when that page comes back empty or the load fails, so the next load-more asks
     * for the same page again.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveSubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        initList();

    }

    private void setComponentView() {
        binding.backImage.setOnClickListener(this);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting isRefresh makes the reply clear the list instead of appending to it.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is advanced before the request; the callbacks subtract 1 again if the
                // page is empty or the request fails.
                page = page + 1;
                initList();
            }
        });

        // The list, adapter and grid must exist before initList's first reply arrives, which the
        // call order in onCreate ensures.
        arrayList = new ArrayList<UserTabFiveSubmitBean>();
        adapter = new UserTabFiveSubmitAdapter(this, arrayList, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(gridLayoutManager);
        // 10dp of item spacing, converted to pixels for the screen's density.
        UserTabFiveSubmitAdapter.SpacesItemDecoration spacesItemDecoration = new UserTabFiveSubmitAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10));
        binding.listView.addItemDecoration(spacesItemDecoration);
        binding.listView.setAdapter(adapter);

    }

    /**
     * The one request path for onCreate and both gestures; the reply branch uses isFirst and
     * isRefresh to choose between replacing and appending.
     */
    private void initList() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/complaint/myComplaintList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Closes a progress dialog if one is showing; this screen never opens one
                        // itself.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // Ends any pending refresh or load-more animation and rolls back the page
                        // step before showing the error toast.
                        finishFailedLoad();
                        MToast.makeTextShort(UserTabFiveSubmitActivity.this, getString(R.string.app_request_fail));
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
                            // Code 1 means success; any other code shows the server's msg and is
                            // handled like a failed load.
                            if (code == 1) {
                                // The first load and a refresh replace the list, while load-more
                                // appends. The list is cleared before the rows are parsed.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONObject posts = data.getJSONObject("posts");
                                // The single user object in data is attached to every row built
                                // below.
                                JSONObject user = data.getJSONObject("user");
                                posts.getInt("total");
                                JSONArray rows = posts.getJSONArray("rows");
                                if (rows.length() > 0) {
                                    for (int i = 0; i < rows.length(); i++) {
                                        JSONObject object = rows.getJSONObject(i);

                                        // Picks the thumbnail. When images is not empty, its first
                                        // comma-separated entry is used, so "a.jpg,b.jpg" gives
                                        // "a.jpg". Otherwise a frame URL is built from videofile.
                                        // If both are empty, item stays null.
                                        String images = object.getString("images");
                                        String videofile = object.getString("videofile");
                                        String item = null;
                                        if (!images.equals("")) {
                                            String[] split = images.split(",");
                                            item = split[0];
                                        } else {
                                            if (!videofile.equals("")) {
                                                //视频 第0秒 封面
                                                item = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                            }
                                        }

                                        UserTabFiveSubmitBean accusationBean = new UserTabFiveSubmitBean(
                                                object.getInt("id"),
                                                object.getString("title"),
                                                item,
                                                object.getInt("likenum"),
                                                new UserTabFiveSubmitBean.UserBean(
                                                        user.getInt("id"),
                                                        user.getString("nickname"),
                                                        user.getString("avatar")
                                                )
                                        );
                                        arrayList.add(accusationBean);
                                    }
                                } else {
                                    // With an empty load-more page the page steps back. For
                                    // example, if page 3 comes back empty it becomes 2 again, and
                                    // the next pull requests 3.
                                    if (isLoadMore == 1) {
                                        page = page - 1;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // After the first successful reply, only a refresh clears the
                                // list.
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // Closes the refresh header with a 2000 ms delay and clears
                                    // the flag, so a later load-more reply won't clear the list.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                // Visibility follows the whole list's size, not this page's rows,
                                // so an empty load-more page keeps the grid on screen.
                                if (arrayList.size() > 0){
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                }else{
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }

                            } else {
                                finishFailedLoad();
                                MToast.makeTextShort(UserTabFiveSubmitActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed or incomplete reply is only logged; the gesture and page
                            // are rolled back but no toast is shown.
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                });
    }

    /**
     * Called after network errors, codes other than 1 and parse errors. It closes whichever
     * gesture is pending in its failed state, and for load-more it undoes the increment, so a
     * failed request for page 4 leaves page at 3.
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

    @Override
    public void onClick(View v) {
        // The back image is the only view registered with this listener.
        if (v.getId() == R.id.backImage) {
            finish();
        }
    }

    @Override
    public void userTabFiveSubmitClick(int position) {
        int id = arrayList.get(position).getId();
        Intent intent = new Intent(this, UserComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("complaint_id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
