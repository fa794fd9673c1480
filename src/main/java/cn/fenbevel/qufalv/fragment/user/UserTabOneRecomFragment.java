/*
 * Shows a recommendations screen with a horizontal category strip, an image banner with its own
 * indicator row, and a two-column list of posts that pages in from a server. onViewCreated builds
 * adapters over lists the fragment owns, then starts three POST requests. Their callbacks parse
 * JSON replies, treating code 1 as success, refill those lists and notify the adapters. The fields
 * page, cateId, isFirst, isRefresh and isLoadMore are shared by the pull gestures, category clicks
 * and list replies. Replies read them to choose between clearing and appending and to decide which
 * animation to end.
 */
package cn.fenbevel.qufalv.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOneDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabOneBannerAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabOneIndicatorAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabOneLawyerCateAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabOneRecomCateAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabOneRecomListAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabTwoListAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabOneBannerBean;
import cn.fenbevel.qufalv.bean.user.UserTabOneIndicatorBean;
import cn.fenbevel.qufalv.bean.user.UserTabOneRecomCateBean;
import cn.fenbevel.qufalv.bean.user.UserTabOneRecomListBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabOneRecomBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;

public class UserTabOneRecomFragment extends Fragment implements OnBannerListener, OnPageChangeListener, UserTabOneRecomCateAdapter.UserTabOneRecomCateClickListener, UserTabOneRecomListAdapter.UserTabOneRecomListClickListener {
    /**
     * Read from shared preferences in setComponentView, and empty if none is stored. The banner
     * and list requests send it as a header; the category request does not.
     */
    String token = "";
    /**
     * Stays 1 until the first successful list reply. While it is 1, both the banner and the list
     * replies clear their lists before adding rows.
     */
    private int isFirst = 1;
    /**
     * One-based page of the post list. Refresh and category clicks reset it to 1, load-more raises
     * it before the request is sent, and finishListLoad lowers it again when a load-more fails.
     */
    private int page = 1;
    /**
     * Set to 1 by a pull-to-refresh or a category click, so the next list reply clears the list
     * instead of appending. The reply or finishListLoad sets it back to 0.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 by a load-more gesture so that the reply ends the load-more animation. It goes back
     * to 0 on success or in finishListLoad.
     */
    private int isLoadMore = 0;
    /**
     * Sent as cate_id. 0 is the id that initCate gives the locally added all-categories entry.
     */
    private int cateId = 0;
    private FragmentUserTabOneRecomBinding binding;
    private UserTabOneRecomCateAdapter cateAdapter;
    private ArrayList<UserTabOneRecomCateBean> cateArrayList;
    private UserTabOneBannerAdapter bannerAdapter;
    private ArrayList<UserTabOneBannerBean> bannerArrayList;
    private UserTabOneIndicatorAdapter indicatorAdapter;
    /**
     * Filled in the same loop as bannerArrayList, one entry per banner in the same order, so a
     * banner page position also indexes this list.
     */
    private ArrayList<UserTabOneIndicatorBean> indicatorArrayList;
    private UserTabOneRecomListAdapter listAdapter;
    private ArrayList<UserTabOneRecomListBean> listArrayList;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static UserTabOneRecomFragment newInstance(String param1, String param2) {
        UserTabOneRecomFragment fragment = new UserTabOneRecomFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentUserTabOneRecomBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the three loads, because it creates the lists and adapters their
        // callbacks write into and reads the token that initBanner and initList send.
        setComponentView();
        initCate();
        initBanner();
        initList();
    }

    //设置页面元素
    private void setComponentView() {
        //token
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");

        //刷新布局
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page and flags a refresh, so the reply replaces the list
                // rather than appending to it.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request. If the load fails, finishListLoad steps
                // it back so the same page is asked for next time.
                ++page;
                initList();
            }
        });

        //分类列表
        cateArrayList = new ArrayList<UserTabOneRecomCateBean>();
        cateAdapter = new UserTabOneRecomCateAdapter(getActivity(), cateArrayList, this);
        LinearLayoutManager cateLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.cateView.setLayoutManager(cateLinearLayoutManager);
        // Uses the spacing decoration defined in another adapter class, with a 20 dp gap converted
        // to pixels.
        binding.cateView.addItemDecoration(new UserTabOneLawyerCateAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 20)));
        binding.cateView.setAdapter(cateAdapter);

        //广告列表
        bannerArrayList = new ArrayList<UserTabOneBannerBean>();
        bannerAdapter = new UserTabOneBannerAdapter(getActivity(), bannerArrayList);
        // Ties the banner's autoplay lifecycle to the host activity rather than to this fragment.
        binding.banner.addBannerLifecycleObserver(getActivity());
        binding.banner.setAdapter(bannerAdapter);
        binding.banner.setOnBannerListener(this);
        binding.banner.addOnPageChangeListener(this);

        //指示器列表
        indicatorArrayList = new ArrayList<UserTabOneIndicatorBean>();
        indicatorAdapter = new UserTabOneIndicatorAdapter(getActivity(), indicatorArrayList);
        LinearLayoutManager indicatorLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.indicator.setLayoutManager(indicatorLinearLayoutManager);
        binding.indicator.setAdapter(indicatorAdapter);

        //列表
        listArrayList = new ArrayList<UserTabOneRecomListBean>();
        listAdapter = new UserTabOneRecomListAdapter(getActivity(), listArrayList, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(gridLayoutManager);
        // Two columns with a 10 dp gap from the spacing decoration of the tab-two list adapter.
        binding.listView.addItemDecoration(new UserTabTwoListAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 10)));
        binding.listView.setAdapter(listAdapter);
    }

    //获取分类列表
    private void initCate() {
        //设置请求参数
        PostRequest request = EasyHttp.post("/api/posts/postsCate").cacheKey(this.getClass().getSimpleName());

        //开始请求
        loadRequests.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Closes the shared progress dialog if one is showing, whichever load opened it.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    int code = responseJSONObject.getInt("code");
                    String msg = responseJSONObject.getString("msg");
                    if (code == 1) {
                        JSONArray dataJSONArray = responseJSONObject.getJSONArray("data");
                        // An all-categories entry with id 0 and check state 1 comes first, so it
                        // starts out selected. Server categories are added with state 2,
                        // unselected. Two categories from the server therefore give three entries.
                        cateArrayList.add(new UserTabOneRecomCateBean(0, "全部", 1));
                        if (dataJSONArray.length() > 0) {
                            for (int i = 0; i < dataJSONArray.length(); i++) {
                                JSONObject itemJSONObject = dataJSONArray.getJSONObject(i);
                                UserTabOneRecomCateBean itemCateBean = new UserTabOneRecomCateBean(itemJSONObject.getInt("id"), itemJSONObject.getString("name"), 2);
                                cateArrayList.add(itemCateBean);
                            }
                        }
                        cateAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    //获取广告列表
    private void initBanner() {
        //设置请求参数
        PostRequest request = EasyHttp.post("/api/index/banner").params("l_type", String.valueOf(3)).headers("token", token).cacheKey(this.getClass().getSimpleName());

        //开始请求
        loadRequests.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    int code = responseJSONObject.getInt("code");
                    String msg = responseJSONObject.getString("msg");
                    if (code == 1) {
                        // The banner list is cleared only on the first load or during a refresh.
                        // Otherwise, new banners would be appended after the existing ones.
                        if (isFirst == 1 || isRefresh == 1) {
                            bannerArrayList.clear();
                            indicatorArrayList.clear();
                        }
                        JSONArray dataJSONArray = responseJSONObject.getJSONArray("data");
                        if (dataJSONArray.length() > 0) {
                            for (int i = 0; i < dataJSONArray.length(); i++) {
                                JSONObject itemJSONObject = dataJSONArray.getJSONObject(i);
                                // A JSON null url becomes an empty string. OnBannerClick then
                                // skips type-5 banners that have no url.
                                String url = "";
                                if (!itemJSONObject.isNull("url")) {
                                    url = itemJSONObject.getString("url");
                                }
                                UserTabOneBannerBean itemBannerBean = new UserTabOneBannerBean(itemJSONObject.getInt("id"), itemJSONObject.getString("image"), itemJSONObject.getInt("type"), itemJSONObject.getInt("data_id"), url);
                                bannerArrayList.add(itemBannerBean);
                                // Only the first indicator starts checked (1) and the rest get 2,
                                // so three banners give 1, 2, 2. onPageSelected moves the check as
                                // pages change.
                                UserTabOneIndicatorBean itemIndicatorBean = new UserTabOneIndicatorBean(i == 0 ? 1 : 2);
                                indicatorArrayList.add(itemIndicatorBean);
                            }
                        }
                        bannerAdapter.notifyDataSetChanged();
                        indicatorAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    //获取列表
    private void initList() {
        //设置请求参数
        PostRequest request = EasyHttp.post("/api/posts/postsList").params("page", String.valueOf(page)).params("limit", String.valueOf(10)).params("cate_id", String.valueOf(cateId)).params("type", String.valueOf(1)).headers("token", token).cacheKey(this.getClass().getSimpleName());
        // The page and category are captured at send time so the reply can tell whether it has
        // gone stale.
        final int requestPage = page;
        final int requestCateId = cateId;

        //开始请求
        loadRequests.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A reply is dropped if the category changed after it was sent, or if page has
                // since been reset below its page. For example, a load-more sends page 3, then a
                // pull-to-refresh sets page to 1; the page-3 reply sees 3 > 1 and is ignored. A
                // page-2 reply that arrives after another load-more moved page to 3 is still used,
                // because 2 > 3 is false.
                if (requestCateId != cateId || requestPage > page) {
                    return;
                }
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                // Ends whichever animation is running and rolls back a failed load-more's page.
                finishListLoad();
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (requestCateId != cateId || requestPage > page) {
                    return;
                }
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject responseJSONObject = new JSONObject(response);
                    int code = responseJSONObject.getInt("code");
                    String msg = responseJSONObject.getString("msg");
                    if (code == 1) {
                        // The first load, a pull-to-refresh and a category click replace the list;
                        // a load-more reply appends.
                        if (isFirst == 1 || isRefresh == 1) {
                            listArrayList.clear();
                        }
                        JSONObject dataJSONObject = responseJSONObject.getJSONObject("data");
                        dataJSONObject.getInt("total");
                        JSONArray rowsJSONArray = dataJSONObject.getJSONArray("rows");
                        if (rowsJSONArray.length() > 0) {
                            for (int i = 0; i < rowsJSONArray.length(); i++) {
                                JSONObject rowsJSONObject = rowsJSONArray.getJSONObject(i);
                                String images = "";
                                if (!rowsJSONObject.isNull("images")) {
                                    images = rowsJSONObject.getString("images");
                                }
                                String videofile = "";
                                if (!rowsJSONObject.isNull("videofile")) {
                                    videofile = rowsJSONObject.getString("videofile");
                                }
                                // The cover is the first comma-separated image, so "a.jpg,b.jpg"
                                // gives "a.jpg". With no images, it is the video URL with a
                                // snapshot-processing query appended. With neither, it stays null.
                                String cover = null;
                                if (!images.equals("")) {
                                    cover = images.split(",")[0];
                                } else {
                                    if (!videofile.equals("")) {
                                        cover = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    }
                                }
                                JSONObject accountJSONObject = rowsJSONObject.getJSONObject("account");
                                // The account's id is not read, so every author is built with id
                                // 0.
                                UserTabOneRecomListBean.UserBean userBean = new UserTabOneRecomListBean.UserBean(0, accountJSONObject.getString("nickname"), accountJSONObject.getString("avatar"));
                                UserTabOneRecomListBean itemListBean = new UserTabOneRecomListBean(rowsJSONObject.getInt("id"), rowsJSONObject.getString("title"), cover, rowsJSONObject.getInt("likenum"), rowsJSONObject.getInt("is_like"), userBean);
                                listArrayList.add(itemListBean);
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                        // After the first success, later replies append unless a refresh is
                        // flagged.
                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // Ends the refresh animation with a 2000 ms delay and clears the flag
                            // so later replies append.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                        // The list view is hidden whenever the list ends up empty, for example
                        // when a category has no posts.
                        if (listArrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                        }
                    } else {
                        // A code other than 1 counts as a failure: animations end and a
                        // load-more's page is rolled back.
                        finishListLoad();
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishListLoad();
                    MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                }
            }
        }));
    }

    //列表加载失败时结束动画并还原标记
    private void finishListLoad() {
        // The page is stepped back only for a load-more alone. If a refresh is also pending, page
        // was already reset to 1 and must stay there. For example, a load-more for page 3 that
        // fails leaves page at 2.
        if (isLoadMore == 1 && isRefresh == 0) {
            --page;
        }
        if (isRefresh == 1) {
            // Passing false ends the animation in its failed state rather than its success state.
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    //分类点击事件
    @Override
    public void userTabOneRecomCateClick(int position) {
        // Single selection: every category is set to 2, then the clicked one to 1.
        for (int i = 0; i < cateArrayList.size(); i++) {
            cateArrayList.get(i).setIscheck(2);
        }
        cateArrayList.get(position).setIscheck(1);
        cateAdapter.notifyDataSetChanged();
        // cateId changes before initList runs, so any reply still out for the old category fails
        // the cateId check and is dropped.
        cateId = cateArrayList.get(position).getId();
        // The list reply or its error callback closes this dialog when it passes the staleness
        // check.
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));
        isRefresh = 1;
        page = 1;
        initList();
    }

    //列表点击事件
    @Override
    public void userTabOneRecomListClick(int position) {
        // Opens the post detail screen with the post's id in the post_id extra.
        int postId = listArrayList.get(position).getId();
        Intent intent = new Intent(getActivity(), UserTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", postId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //广告点击事件
    @Override
    public void OnBannerClick(Object data, int position) {
        // The banner type chooses the destination. Type 1 opens a detail screen with price_id, 2 a
        // lawyer screen with law_id, 3 a post detail with post_id, 4 a complaint screen with
        // complaint_id, and 5 the banner url in an outside viewer. Any other type does nothing.
        int dataType = bannerArrayList.get(position).getType();
        int dataId = bannerArrayList.get(position).getDataId();
        if (dataType == 1) {
            Intent intent = new Intent(getActivity(), UserTabOneDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("price_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (dataType == 2) {
            Intent intent = new Intent(getActivity(), UserTabFiveLawyerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("law_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (dataType == 3) {
            Intent intent = new Intent(getActivity(), UserTabTwoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("post_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (dataType == 4) {
            Intent intent = new Intent(getActivity(), UserComplaintActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("complaint_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (dataType == 5) {
            String dataUrl = bannerArrayList.get(position).getUrl();
            // Type-5 banners whose url was null or empty are ignored instead of parsed into an
            // empty Uri.
            if (!dataUrl.equals("")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri contentUrl = Uri.parse(dataUrl);
                intent.setData(contentUrl);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Same single-check pattern as the categories. It relies on indicators being built one per
        // banner in the same order, so the page position indexes both lists.
        for (int i = 0; i < indicatorArrayList.size(); i++) {
            indicatorArrayList.get(i).setIsCheck(2);
        }
        indicatorArrayList.get(position).setIsCheck(1);
        indicatorAdapter.notifyDataSetChanged();
    }

    /**
     * Required by OnPageChangeListener; only page selection is used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
