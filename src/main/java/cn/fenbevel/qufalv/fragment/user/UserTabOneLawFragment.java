/*
 * Shows a banner carousel with a row of indicator dots above a two-column grid of packages, all
 * loaded from the server by EasyHttp POST requests. onViewCreated wires the views and adapters,
 * then starts initBanner and initList. Pull-to-refresh reruns both from page one, and load-more
 * asks initList for the next page. The replies read and clear shared flags (isFirst, isRefresh,
 * isLoadMore) and the page counter, and finishFailedLoad rolls these back when a list load fails.
 * Taps on banners, packages and the group row open other activities by id, and onDestroy disposes
 * every request still pending.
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

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOneDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOneGroupActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabOneBannerAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabOneIndicatorAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabOneLawPackAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabOneBannerBean;
import cn.fenbevel.qufalv.bean.user.UserTabOneIndicatorBean;
import cn.fenbevel.qufalv.bean.user.UserTabOneLawPackBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabOneLawBinding;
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

/**
 * The fragment is its own click, banner and page-change listener, and it receives both package
 * adapter callbacks, so every tap handler below reads the fragment's lists directly.
 */
public class UserTabOneLawFragment extends Fragment implements View.OnClickListener,
        OnBannerListener, OnPageChangeListener,
        UserTabOneLawPackAdapter.UserTabOneLawPackClickListener,
        UserTabOneLawPackAdapter.UserTabOneLawPackButtonClickListener {

    /**
     * Set in onCreateView and read by every later step, including the network replies that finish
     * the refresh layout.
     */
    private FragmentUserTabOneLawBinding binding;

    /**
     * Read from shared preferences in setComponentView and sent as the "token" header. It is an
     * empty string when nothing is stored.
     */
    String token = "";
    /**
     * Stays 1 until the first package reply with code 1. While it is 1, replies replace the lists
     * instead of appending to them.
     */
    private int isFirst = 1;
    /**
     * One-based page sent to the package endpoint. Refresh resets it to 1, load-more adds 1, and a
     * failed load-more takes the 1 back.
     */
    private int page = 1;
    /**
     * 1 while a pull-to-refresh is in flight. A list reply returns it to 0, whether the load
     * worked or not.
     */
    private int isRefresh = 0;
    /**
     * 1 while a load-more is in flight. A list reply clears it the same way as isRefresh.
     */
    private int isLoadMore = 0;

    /**
     * The same list object is handed to the banner adapter, so replies clear and fill it in place
     * and then call notifyDataSetChanged.
     */
    private ArrayList<UserTabOneBannerBean> bannerArrayList;
    private UserTabOneBannerAdapter bannerAdapter;

    /**
     * Holds one entry per banner, built in the same loop. isCheck is 1 for the selected page and 2
     * for the others.
     */
    private ArrayList<UserTabOneIndicatorBean> indicatorArrayList;
    private UserTabOneIndicatorAdapter indicatorAdapter;

    /**
     * Grows by up to 10 rows per page on load-more and is emptied on the first load or a refresh.
     */
    private ArrayList<UserTabOneLawPackBean> packArrayList;
    private UserTabOneLawPackAdapter packAdapter;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    /**
     * Takes no arguments, so there is nothing to restore from a bundle.
     */
    public static UserTabOneLawFragment newInstance() {
        UserTabOneLawFragment fragment = new UserTabOneLawFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserTabOneLawBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs before the two loads because they read the token and fill the lists and
        // adapters created here.
        setComponentView();

        initBanner();

        initList();

    }

    private void setComponentView() {
        // Needs the fragment to be attached, since getActivity supplies the preferences and the
        // adapters' context.
        SharedPreferences sharedPreferences = getActivity().
                getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page goes back to 1 so initList fetches the first page, and isRefresh makes both
                // replies replace their lists.
                isRefresh = 1;
                page = 1;

                //获取Banner
                initBanner();

                //获取套餐列表
                initList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is bumped before the request. For example, after page 2 it sends page
                // 3, and if that fails finishFailedLoad sets it back to 2.
                page = page + 1;

                //获取套餐列表
                initList();
            }
        });

        binding.groupLayout.setOnClickListener(this);

        bannerArrayList = new ArrayList<UserTabOneBannerBean>();
        bannerAdapter = new UserTabOneBannerAdapter(getActivity(), bannerArrayList);
        // Binds the carousel's automatic paging to the activity's lifecycle.
        binding.banner.addBannerLifecycleObserver(getActivity());
        binding.banner.setAdapter(bannerAdapter);
        binding.banner.setOnBannerListener(this);
        binding.banner.addOnPageChangeListener(this);

        indicatorArrayList = new ArrayList<UserTabOneIndicatorBean>();
        indicatorAdapter = new UserTabOneIndicatorAdapter(getActivity(), indicatorArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The indicator dots form one horizontal row under the banner.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.indicator.setLayoutManager(layoutManager);
        binding.indicator.setAdapter(indicatorAdapter);

        packArrayList = new ArrayList<UserTabOneLawPackBean>();
        packAdapter = new UserTabOneLawPackAdapter(getActivity(), packArrayList,
                this, this);
        // Two columns. The decoration spaces items by 10 dp, converted to pixels for this screen.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager1);
        binding.listView.addItemDecoration(new UserTabOneLawPackAdapter.SpacesItemDecoration(
                DisplayUtil.dip2px(getActivity(), 10)));
        binding.listView.setAdapter(packAdapter);
    }

    private void initBanner() {
        // l_type is sent as 2. The cache key is the fragment's simple class name, the same key
        // initList uses. Whether the reply replaces the banners is decided now, because initList's
        // reply may clear the flags first.
        final boolean replace = isFirst == 1 || isRefresh == 1;
        PostRequest postRequest = EasyHttp.post("/api/index/banner")
                .params("l_type", String.valueOf(2))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        // Added to loadRequests so that onDestroy can cancel a reply that has not come back yet.
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                //网络异常
                MToast.makeTextShort(getActivity(),
                        getString(R.string.app_request_fail));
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

                    // Only code 1 counts as success. Any other code shows the server's msg and
                    // leaves both lists untouched.
                    if (code == 1) {
                        // The lists are emptied only on the first load or a pull-to-refresh.
                        if (replace) {

                            bannerArrayList.clear();
                            indicatorArrayList.clear();
                        }

                        JSONArray array = jsonObject.getJSONArray("data");
                        // An empty data array after a replace leaves the carousel and dots empty,
                        // but the adapters below are still notified.
                        if (array.length() > 0) {

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                // A null url becomes an empty string, which OnBannerClick checks
                                // before it opens a link.
                                String url = object.isNull("url") ? "" : object.getString("url");

                                UserTabOneBannerBean bannerBean = new UserTabOneBannerBean(
                                        object.getInt("id"),
                                        object.getString("image"),
                                        object.getInt("type"),
                                        object.getInt("data_id"),
                                        url
                                );
                                bannerArrayList.add(bannerBean);

                                // The first banner starts selected. For example, three banners
                                // give indicator states 1, 2, 2, and onPageSelected moves the 1
                                // later.
                                int isCheck = 2;
                                if (i == 0) {
                                    isCheck = 1;
                                }
                                UserTabOneIndicatorBean indicatorBean = new UserTabOneIndicatorBean(
                                        isCheck
                                );
                                indicatorArrayList.add(indicatorBean);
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

    private void initList() {
        // Requests 10 packages per page, with type and type1 both sent as 1 and the same cache key
        // as the banner request.
        PostRequest postRequest = EasyHttp.post("/api/index/exclusivePrice")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("type", String.valueOf(1))
                .params("type1", String.valueOf(1))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                //网络异常
                MToast.makeTextShort(getActivity(),
                        getString(R.string.app_request_fail));
                // Ends any refresh or load-more spinner as failed, so it does not keep spinning
                // after a network error.
                finishFailedLoad();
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

                    if (code == 1) {
                        // These flags are read when the reply arrives, not when the request was
                        // sent, so a refresh started meanwhile also makes this reply replace the
                        // list.
                        if (isFirst == 1 || isRefresh == 1) {
                            packArrayList.clear();
                        }

                        JSONObject object = jsonObject.getJSONObject("data");
                        // data must hold an integer total and a rows array. If either is missing,
                        // the getter throws and the catch below runs finishFailedLoad.
                        object.getInt("total");
                        JSONArray array = object.getJSONArray("rows");
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = array.getJSONObject(i);

                                // Every field is read with a strict getter, so a row missing any
                                // of them throws, and the catch path runs.
                                UserTabOneLawPackBean packBean = new UserTabOneLawPackBean(
                                        object1.getInt("id"),
                                        object1.getString("image"),
                                        object1.getString("title"),
                                        object1.getDouble("price"),
                                        object1.getDouble("market_price"),
                                        object1.getInt("expire_time"),
                                        object1.getInt("is_chat")
                                );
                                packArrayList.add(packBean);
                            }
                        }
                        packAdapter.notifyDataSetChanged();

                        // These flags are reset here after a response with code 1. An error or a
                        // non-1 code resets them in finishFailedLoad and steps page back.
                        if (isFirst == 1) {
                            isFirst = 0;
                        }

                        if (isRefresh == 1) {
                            // The argument delays closing the refresh header by 2000 milliseconds.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                        finishFailedLoad();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        }));
    }

    /**
     * Closes the refresh or load-more spinner in its failed state. For a load-more it also undoes
     * the page increment, so the next pull asks for the same page again. isFirst is left at 1, so
     * a later successful reply still replaces the list.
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
        // Only groupLayout registers this listener, so other views never reach the switch.
        switch (v.getId()) {
            case R.id.groupLayout:
                Intent intent = new Intent(getActivity(), UserTabOneGroupActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // position indexes bannerArrayList, which the carousel adapter displays, so the banner's
        // type and dataId pick the screen to open.
        int type = bannerArrayList.get(position).getType();
        int dataId = bannerArrayList.get(position).getDataId();
        // Types 1 to 4 open an app screen with dataId under a different extra key: price_id,
        // law_id, post_id and complaint_id. Type 5 opens the url, and any other type does nothing.
        if (type == 1) {
            Intent intent = new Intent(getActivity(), UserTabOneDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("price_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type == 2) {
            Intent intent = new Intent(getActivity(), UserTabFiveLawyerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("law_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type == 3) {
            Intent intent = new Intent(getActivity(), UserTabTwoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("post_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type == 4) {
            //我要投诉
            Intent intent = new Intent(getActivity(), UserComplaintActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("complaint_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type == 5) {
            //外部链接
            String webUrl = bannerArrayList.get(position).getUrl();
            // An empty url, which is also what a null url becomes, skips the launch.
            if (!webUrl.equals("")) {
                Intent intent = new Intent();
                // The action string is the standard view action, so the system picks an app that
                // can show the parsed URI.
                intent.setAction("android.intent.action.VIEW");
                Uri uri = Uri.parse(webUrl);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // All dots are reset to 2 first, so only the selected position ends up as 1. For example,
        // selecting page 1 of three gives 2, 1, 2.
        for (int i = 0; i < indicatorArrayList.size(); i++) {
            indicatorArrayList.get(i).setIsCheck(2);
        }
        indicatorArrayList.get(position).setIsCheck(1);
        indicatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void userTabOneLawPackClick(int position) {
        // The adapter's position indexes packArrayList, and its id is passed as price_id to the
        // package detail screen.
        int id = packArrayList.get(position).getId();

        //跳转到套餐详情
        Intent intent = new Intent(getActivity(), UserTabOneDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("price_id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void userTabOneLawPackButtonClick(int position) {
        // The button inside a package card opens the same detail screen with the same extra as a
        // tap on the card.
        int id = packArrayList.get(position).getId();

        //跳转到套餐详情
        Intent intent = new Intent(getActivity(), UserTabOneDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("price_id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
