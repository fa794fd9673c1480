/*
 * Shows one user's profile header and a paged two-column grid of that user's complaints, loaded
 * from the server. The launching intent supplies the user's id, avatar, nickname and mobile.
 * onCreate builds the header and the grid, then requests page 1. Pull-to-refresh and load-more
 * each set a flag and a page number in shared fields, then call the same request method. That
 * method's callback reads those fields to decide whether to clear the list, which gesture to
 * finish, and whether to roll the page back. Tapping a grid item opens the detail screen for that
 * complaint.
 */
package cn.fenbevel.qufalv.activity.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserPageAdapter;
import cn.fenbevel.qufalv.bean.user.UserPageBean;
import cn.fenbevel.qufalv.databinding.ActivityUserPageBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.bumptech.glide.Glide;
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

public class UserPageActivity extends AppCompatActivity implements View.OnClickListener, UserPageAdapter.UserPageClickListener {

    private ActivityUserPageBinding binding;

    /**
     * Id of the user whose complaints are listed; it is sent as account_id with every list
     * request.
     */
    private int accountId = 0;
    private String avatar = "";
    private String nickname = "";
    private String mobile = "";
    /**
     * Stays 1 until the first successful response, so that response clears the list the way a
     * refresh does; it is set to 0 afterward.
     */
    private int isFirst = 1;
    /**
     * 1-based page number sent with each request. Load-more increments it before the call, and it
     * is decremented again when that load fails or returns no rows.
     */
    private int page = 1;
    /**
     * These flags are set to 1 by the refresh and load-more listeners. The response handling
     * resets them to 0 once it has finished the matching gesture.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Rows shown by the grid. The list is passed to the adapter when it is created, and the
     * request callback refills it before calling notifyDataSetChanged.
     */
    private ArrayList<UserPageBean> arrayList;
    private UserPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setComponentView creates the list and adapter that the request callback fills, so it
        // must run before initList.
        setComponentView();
        initList();
    }

    /**
     * 设置组件属性
     */
    private void setComponentView() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras holding these keys.
        accountId = bundle.getInt("account_id");
        avatar = bundle.getString("avatar");
        nickname = bundle.getString("nickname");
        mobile = bundle.getString("mobile");
        // Masks the middle of the number by keeping characters 0-2 and 7-10. mobile therefore
        // needs at least 11 characters or substring throws. An 11-digit number becomes its first 3
        // digits, four asterisks, then its last 4 digits.
        String phoneNumber = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);

        //用户头像
        Glide.with(this).load(Constant.IMAGE_URL + avatar).into(binding.avatar);
        binding.backImage.setOnClickListener(this);
        //用户昵称
        binding.nickname.setText(nickname);
        //手机号
        binding.mobile.setText("手机：" + phoneNumber);

        //获取SharedPreferences
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        //获取存储的用户ID
        int access_id = sp.getInt("uid", 0);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads from page 1; the flag makes the callback clear the old rows before
                // adding the new ones.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page, whose rows are appended. If the load fails or comes back
                // empty, the callback steps page back so the same page is requested next time.
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserPageAdapter(this, arrayList, this);
        // Two columns, filled row by row from top to bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(gridLayoutManager);
        // 10dp converted to pixels for the current screen density.
        int itemSpace = DisplayUtil.dip2px(this, 10);
        binding.listView.addItemDecoration(new UserPageAdapter.SpacesItemDecoration(itemSpace)); //Item之间加间距
        binding.listView.setAdapter(adapter);
    }

    /**
     * 获取信息列表
     */
    private void initList() {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sp.getString("token", "");

        // Each call sends page, a fixed page size of 10 and the user id, with the stored login
        // token as a header.
        EasyHttp.post("/api/complaint/complaintList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("account_id", String.valueOf(accountId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        //关闭进度条
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // Network or server errors show a generic failure toast, then end
                        // whichever gesture is pending as failed.
                        MToast.makeTextShort(UserPageActivity.this, getString(R.string.app_request_fail));
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String response) {
                        //关闭进度条
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject res = new JSONObject(response);
                            int code = res.getInt("code");
                            String msg = res.getString("msg");
                            if (code == 1) {
                                // The list is cleared only for the first load or a refresh;
                                // load-more responses append. Clearing happens only after a
                                // successful response, so a failed refresh leaves the old rows
                                // visible.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject dataO = res.getJSONObject("data");
                                int total = dataO.getInt("total");
                                JSONArray dataA = dataO.getJSONArray("rows");
                                if (dataA.length() > 0) {
                                    for (int i = 0; i < dataA.length(); i++) {
                                        JSONObject map = dataA.getJSONObject(i);
                                        JSONObject account = map.getJSONObject("account");

                                        String shootingUrl;
                                        // Picks the cover image. A comma-separated images string
                                        // gives its first entry, e.g. "a.jpg,b.jpg" gives "a.jpg".
                                        // With no images, the video path is used with a query
                                        // asking for a JPEG frame at time 0. With neither, the
                                        // cover is null.
                                        String images = map.getString("images");
                                        String videofile = map.getString("videofile");
                                        if (!images.equals("")) {
                                            String[] imagesA = images.split(",");
                                            shootingUrl = imagesA[0];
                                        } else if (!videofile.equals("")) {
                                            shootingUrl = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                        } else {
                                            shootingUrl = null;
                                        }
                                        UserPageBean bean = new UserPageBean(
                                                map.getInt("id"),
                                                map.getString("title"),
                                                shootingUrl,
                                                map.getInt("likenum"),
                                                new UserPageBean.UserBean(
                                                        map.getInt("account_id"),
                                                        account.getString("nickname"),
                                                        account.getString("avatar")
                                                )
                                        );
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty page during load-more means there are no further
                                    // rows, so page is stepped back and the next load-more asks
                                    // for the same page again.
                                    if (isLoadMore == 1) {
                                        page = page - 1;
                                    }
                                }

                                adapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                if (isRefresh == 1) {
                                    // Finishes the pull animation after a 2000 ms delay. Clearing
                                    // the flag stops a later load-more response from being treated
                                    // as a refresh.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                // total is the server's count of all rows, not only those loaded,
                                // and it is shown only when the list has rows. An empty list
                                // replaces the grid with the empty view.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);

                                    binding.number.setText("(" + total + ")");
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A code other than 1 shows the server's msg and ends the gesture
                                // as failed.
                                MToast.makeTextShort(UserPageActivity.this, msg);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            // A missing or mistyped key anywhere in the response ends handling at
                            // that point; the stack trace is printed and the load is ended.
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                });
    }

    /**
     * Ends a pending gesture as failed. For load-more it also undoes the page increment made by
     * the listener, e.g. a failed request for page 3 sets page back to 2.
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
        switch (v.getId()) {
            case R.id.backImage: {
                finish();
            }
            break;
        }
    }

    @Override
    public void userPageClick(int position) {
        // position indexes arrayList, the list the adapter displays, so the tapped row's complaint
        // id is read straight from it.
        int complaintId = arrayList.get(position).getId();

        // Opens the complaint detail screen, passing the id under complaint_id.
        Intent intent = new Intent(this, UserComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("complaint_id", complaintId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
