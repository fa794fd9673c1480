/*
 * Shows the user's collected posts as a two-column grid, fetched from the server ten rows per page
 * with pull-to-refresh and load-more. onViewCreated builds the grid and the refresh layout's two
 * listeners, then starts the first load; each listener adjusts page and a mode flag before calling
 * initList again. initList posts the page with the stored token, and its callback merges the rows
 * into arrayList, the list given to the adapter, then settles the refresh layout and picks the
 * list or the empty view. finishFailedLoad undoes the mode flags and the page step when a load
 * fails.
 */
package cn.fenbevel.qufalv.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveCollectOneAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveCollectOneBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFiveCollectOneBinding;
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
import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements the adapter's click listener, so a tapped cell reports its position back here to open
 * the post.
 */
public class UserTabFiveCollectOneFragment extends Fragment implements UserTabFiveCollectOneAdapter.UserTabFiveCollectOneClickListener {

    private FragmentUserTabFiveCollectOneBinding binding;

    private UserTabFiveCollectOneAdapter adapter;
    /**
     * Row data handed to the adapter in setComponentView; the callback clears and appends to this
     * same list before calling notifyDataSetChanged, and the click handler reads positions from
     * it.
     */
    private ArrayList<UserTabFiveCollectOneBean> arrayList;

    /**
     * Stays 1 until the first successful load, and while it is 1 a success clears the list first;
     * a failed first load leaves it at 1.
     */
    private int isFirst = 1;
    /**
     * Page number sent to the server, starting at 1: refresh resets it to 1, load-more raises it
     * before the request, and an empty or failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Set by the refresh listener; the callback uses it to clear the old rows and finish the
     * refresh animation, then resets it to 0.
     */
    private int isRefresh = 0;
    /**
     * Set by the load-more listener; it decides whether an empty reply or a failure steps page
     * back and whether load-more is finished.
     */
    private int isLoadMore = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static UserTabFiveCollectOneFragment newInstance() {
        return new UserTabFiveCollectOneFragment();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here (false) because the fragment attaches the view it returns.
        binding = FragmentUserTabFiveCollectOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setComponentView must come first, since the load's callback writes into arrayList and
        // calls the adapter that it creates.
        setComponentView();
        initList();
    }

    //设置组件View
    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 with isRefresh set makes the callback replace the old rows
                // rather than append to them.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, page becomes 3; if page 3 comes back empty
                // the callback returns it to 2, so the next pull asks for page 3 again.
                isLoadMore = 1;
                page++;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserTabFiveCollectOneAdapter(getActivity(), arrayList, this);
        // A span count of 2 gives two columns, filled row by row in list order.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(gridLayoutManager);
        // dip2px turns 10dp into pixels for the spacing between cells.
        binding.listView.addItemDecoration(new UserTabFiveCollectOneAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 10)));
        binding.listView.setAdapter(adapter);
    }

    //请求列表数据
    private void initList() {
        // The token is read afresh on each load and falls back to an empty header value when none
        // is stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        // The cache key is the class's simple name, so every page of this list shares one key.
        loadRequests.add(EasyHttp.post("/api/account/myCollectPosts")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The dialog is only dismissed if one is showing; nothing in this fragment
                        // opens one.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 1 counts as success; any other code shows the server's msg
                            // and is wound up like a failed request.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if (code == 1) {
                                // Clearing only once the reply arrives keeps the old rows on
                                // screen while a refresh is in flight; a load-more appends
                                // instead.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject object = jsonObject.getJSONObject("data");
                                int total = object.getInt("total");
                                JSONArray array = object.getJSONArray("rows");

                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj = array.getJSONObject(i);

                                        // getJSONObject throws when law or posts is missing or not
                                        // an object, which jumps to the catch and stops reading
                                        // this page.
                                        JSONObject lawObj = obj.getJSONObject("law");
                                        JSONObject postsObj = obj.getJSONObject("posts");

                                        //动态图片
                                        String images;
                                        // isNull is true both for a missing key and for JSON null,
                                        // so either becomes an empty string here.
                                        if (!postsObj.isNull("images")) {
                                            images = postsObj.getString("images");
                                        } else {
                                            images = "";
                                        }

                                        //动态视频
                                        String videoFile;
                                        if (!postsObj.isNull("videofile")) {
                                            videoFile = postsObj.getString("videofile");
                                        } else {
                                            videoFile = "";
                                        }

                                        String cover = null;

                                        // Example: images "a.jpg,b.jpg" gives cover a.jpg; with no
                                        // images but a video, the cover is the video URL plus a
                                        // snapshot query so an image of the video is shown; with
                                        // neither, cover stays null.
                                        if (!images.equals("")) {
                                            cover = images.split(",")[0];
                                        } else if (!videoFile.equals("")) {
                                            cover = videoFile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                        }

                                        // posts_id is what the click handler later forwards; the
                                        // poster's id is fixed at 0 and only nickname and avatar
                                        // come from law.
                                        UserTabFiveCollectOneBean bean = new UserTabFiveCollectOneBean(
                                                obj.getInt("id"),
                                                obj.getInt("posts_id"),
                                                postsObj.getString("title"),
                                                cover,
                                                postsObj.getInt("likenum"),
                                                new UserTabFiveCollectOneBean.UserBean(
                                                        0,
                                                        lawObj.getString("nickname"),
                                                        lawObj.getString("avatar")
                                                )
                                        );

                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty page during load-more means nothing further, so
                                    // page steps back; the layout is still finished as a
                                    // successful load-more below.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }

                                // One full rebind after all rows are added, whether the list was
                                // cleared or appended to.
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                if (isRefresh == 1) {
                                    // finishRefresh(2000) ends the animation after a 2000 ms
                                    // delay; resetting the flag stops a later load-more reply from
                                    // clearing the list.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                // The choice rests on the whole list, not this page, so an empty
                                // load-more keeps the grid visible.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed reply is wound up like a failed request, so the refresh
                            // layout stops and a load-more's page is restored.
                            finishFailedLoad();
                        }
                    }
                }));
    }

    //我的收藏列表-话题Item点击监听器
    @Override
    public void userTabFiveCollectOneClick(int position) {
        // position indexes arrayList, so it must follow the adapter's order; the post's id, not
        // the collect row's id, is passed on as post_id.
        int post_id = arrayList.get(position).getPostId();

        //传递值
        Intent intent = new Intent(getActivity(), UserTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", post_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Undoes whichever gesture started the failed load: finishing with false marks it failed, and
     * a failed load-more lowers page so the same page is asked for next time.
     */
    private void finishFailedLoad() {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
            page--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
