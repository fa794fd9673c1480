/*
 * Shows the user's home tab of lawyers: a banner with a dot indicator, a row of top categories, an
 * optional row of sub-categories and a paged lawyer list fetched from the server. onViewCreated
 * builds the adapters, subscribes to search events and starts the category and banner loads, while
 * the list's first automatic fetch waits for a location fix obtained through getLocation, which
 * onResume calls. Category clicks, search events, pull-to-refresh and load-more each change the
 * shared query fields (cateId, childcateId, word, orderBy, page, longitude, latitude) and then
 * call initList. initList's reply uses the isFirst, isRefresh and isLoadMore flags to decide
 * whether rows replace or extend the list. Tapping a row opens that lawyer's page, and the consult
 * button asks the server before opening a chat.
 */
package cn.fenbevel.qufalv.fragment.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import cn.fenbevel.qufalv.adapter.user.UserTabOneLawyerChildcateAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabOneLawyerListAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabOneBannerBean;
import cn.fenbevel.qufalv.bean.user.UserTabOneIndicatorBean;
import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerCateBean;
import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerChildcateBean;
import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerListBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabOneLawyerBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserSearchEvent;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户端 -> 首页 -> 法律师
 */
public class UserTabOneLawyerFragment extends Fragment implements OnBannerListener, OnPageChangeListener, UserTabOneLawyerCateAdapter.UserTabOneLawyerCateClickListener, UserTabOneLawyerChildcateAdapter.UserTabOneLawyerChildcateClickListener,
        UserTabOneLawyerListAdapter.UserTabOneLawyerListClickListener, UserTabOneLawyerListAdapter.UserTabOneLawyerListConsultClickListener {

    /**
     * View binding inflated in onCreateView; every list, banner, refresh-layout and empty-view
     * call goes through it, so the setup in onViewCreated has to run after inflation.
     */
    private FragmentUserTabOneLawyerBinding binding;

    /**
     * Login token read from shared preferences in setComponentView (empty when none is stored) and
     * sent as the "token" header on each request this fragment makes.
     */
    String token = "";
    /**
     * Top category picked in the category row and sent as seek_cate1_id; 0 is the locally seeded
     * "全部" entry.
     */
    private int cateId = 0;
    /**
     * Sub-category sent as seek_cate_id; a top-category click resets it to 0 so an old
     * sub-category is not sent with a new parent.
     */
    private int childcateId = 0;
    /**
     * Coordinates sent as lng and lat; they stay 0 until locationUpdate receives a fix, so a list
     * load made before then sends 0 for both.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Search text and sort key from the latest UserSearchEvent, sent as title and order_by; both
     * stay empty until an event arrives.
     */
    private String word = "";
    private String orderBy = "";
    /**
     * 1 until the first successful list response; while it is 1, that list response and a banner
     * request started then clear their lists before adding rows.
     */
    private int isFirst = 1;
    /**
     * Page sent with a limit of 10. Refresh, search and category clicks reset it to 1, load-more
     * increments it, and finishFailedLoad steps it back, so a load-more from page 2 asks for page
     * 3 and leaves page at 2 again if that request fails.
     */
    private int page = 1;
    /**
     * Pull-to-refresh, search and category clicks set this to 1 so the next list response replaces
     * the rows. It goes back to 0 once that response is handled or the request fails.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 by load-more so the list reply knows to close the footer animation; cleared when
     * that reply is handled or the request fails.
     */
    private int isLoadMore = 0;
    /**
     * 1 until the first non-null fix; locationUpdate then sets it to 0 and calls initList once, so
     * later fixes only update the coordinates used by the next request.
     */
    private int isFirst2 = 1;

    /**
     * Holds the search-event subscription; created in setComponentView and passed to
     * RxBus.rxBusUnbund in onDestroyView.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Checks and requests the coarse and fine location permissions in getLocation.
     */
    private RxPermissions rxPermissions;
    private LocationManager locationManager;
    /**
     * The listener registered most recently, kept so onPause, getLocationFunc and onActivityResult
     * can remove it before it is replaced.
     */
    private LocationListener locationListener;

    /**
     * Banner rows in server order; OnBannerClick reads type, data id and url from this list by
     * position, so it has to match what the banner displays.
     */
    private UserTabOneBannerAdapter bannerAdapter;
    private ArrayList<UserTabOneBannerBean> bannerArrayList;

    /**
     * One indicator entry per banner row, built in the same loop as the banner rows; flag 1 marks
     * the current page and 2 the others.
     */
    private UserTabOneIndicatorAdapter indicatorAdapter;
    private ArrayList<UserTabOneIndicatorBean> indicatorArrayList;

    /**
     * Top categories; position 0 is the local "全部" entry and the server's categories follow it.
     */
    private UserTabOneLawyerCateAdapter cateAdapter;
    private ArrayList<UserTabOneLawyerCateBean> cateArrayList;

    /**
     * Sub-categories of the selected top category, replaced on each successful initChildcate and
     * hidden when the reply is empty.
     */
    private UserTabOneLawyerChildcateAdapter childcateAdapter;
    private ArrayList<UserTabOneLawyerChildcateBean> childcateArrayList;

    /**
     * Lawyer rows from every loaded page; refresh-type loads clear it first and load-more appends
     * to it.
     */
    private UserTabOneLawyerListAdapter listAdapter;
    private ArrayList<UserTabOneLawyerListBean> listArrayList;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static UserTabOneLawyerFragment newInstance(String param1, String param2) {
        return new UserTabOneLawyerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentUserTabOneLawyerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setComponentView runs first because it creates the lists, adapters, compositeDisposable
        // and locationManager that the next three calls and their callbacks use.
        UserTabOneLawyerFragment.this.setComponentView();
        UserTabOneLawyerFragment.this.initRxBus();
        UserTabOneLawyerFragment.this.initCate();
        // Called while isFirst is still 1, so its reply clears the banner and indicator lists
        // before filling them.
        UserTabOneLawyerFragment.this.initBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the permission dialog comes back each time a location
        // permission is still missing, and a fresh listener replaces the previous one.
        getLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume requests updates again, so they are stopped while the fragment is paused.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    private void setComponentView() {
        // The stored token is read once here; a token saved later is not picked up until the view
        // is created again.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        compositeDisposable = new CompositeDisposable();
        rxPermissions = new RxPermissions(getActivity());
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // Pull-to-refresh restarts from page 1 and reloads both banner and list; isRefresh is set
        // before initBanner so the banner reply also replaces its rows.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initBanner();
                initList();
            }
        });

        // Load-more asks for the next page and marks isLoadMore so the reply appends rows and
        // closes the footer.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page++;
                initList();
            }
        });

        cateArrayList = new ArrayList<>();
        // Local "全部" entry with id 0 and flag 1, so it is shown as selected before any category
        // arrives from the server.
        UserTabOneLawyerCateBean cateBean = new UserTabOneLawyerCateBean(0, "全部", 1);
        cateArrayList.add(cateBean);
        cateAdapter = new UserTabOneLawyerCateAdapter(getActivity(), cateArrayList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.cateView.setLayoutManager(layoutManager);
        // Spacing of 20 dp converted to pixels for the device; the sub-category row below reuses
        // the same decoration class.
        binding.cateView.addItemDecoration(new UserTabOneLawyerCateAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 20)));
        binding.cateView.setAdapter(cateAdapter);

        childcateArrayList = new ArrayList<>();
        childcateAdapter = new UserTabOneLawyerChildcateAdapter(getActivity(), childcateArrayList, this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.childcateView.setLayoutManager(layoutManager2);
        binding.childcateView.addItemDecoration(new UserTabOneLawyerCateAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 20)));
        binding.childcateView.setAdapter(childcateAdapter);

        bannerArrayList = new ArrayList<>();
        bannerAdapter = new UserTabOneBannerAdapter(getActivity(), bannerArrayList);
        // Ties the banner to the hosting activity's lifecycle.
        binding.banner.addBannerLifecycleObserver(getActivity());
        binding.banner.setAdapter(bannerAdapter);
        binding.banner.setOnBannerListener(this);
        binding.banner.addOnPageChangeListener(this);

        indicatorArrayList = new ArrayList<>();
        indicatorAdapter = new UserTabOneIndicatorAdapter(getActivity(), indicatorArrayList);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.indicator.setLayoutManager(layoutManager3);
        binding.indicator.setAdapter(indicatorAdapter);

        listArrayList = new ArrayList<>();
        // This fragment is passed twice: once for row taps and once for the consult button.
        listAdapter = new UserTabOneLawyerListAdapter(getActivity(), listArrayList, this, this);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager4);
        binding.listView.setAdapter(listAdapter);
    }

    private void initRxBus() {
        // Each search event replaces word and orderBy and reloads from page 1, keeping the
        // selected categories and current coordinates.
        RxBus.getInstance().toObservable(UserSearchEvent.class).subscribe(new Observer<UserSearchEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in compositeDisposable so onDestroyView can pass the subscription on for
                // release.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UserSearchEvent event) {
                word = event.getWord();
                orderBy = event.getOrderBy();
                isRefresh = 1;
                page = 1;
                initList();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @SuppressLint({"CheckResult", "MissingPermission"})
    private void getLocation() {
        // Both permissions are needed; missing either one shows the explanatory dialog instead of
        // starting location updates.
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了能够向您展示附近的法师数据，需要获取您的位置，该功能需要您同意位置权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            // RxPermissions emits true only when both requested permissions are
                            // granted; a refusal does nothing further until the next resume.
                            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(b -> {
                                if (b) {
                                    getLocationFunc();
                                }
                            });
                            return true;
                        }
                    })
                    .setNegative("取消", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            return true;
                        }
                    })
                    .show(getActivity().getSupportFragmentManager());
        } else {
            getLocationFunc();
        }
    }

    @SuppressLint("MissingPermission")
    private void getLocationFunc() {
        boolean gpsLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean netWorkLocation = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // With neither GPS nor network location enabled, the dialog offers the system location
        // settings; request code 1 is what onActivityResult checks when the user returns.
        if (!gpsLocation && !netWorkLocation) {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("请允许访问您的位置信息")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 1);
                            return true;
                        }
                    })
                    .setNegative("取消", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            return true;
                        }
                    })
                    .show(getActivity().getSupportFragmentManager());
        } else {
            // Stays empty only if neither provider is listed among the enabled ones despite the
            // check above.
            String locationProvider = "";
            List<String> providers = locationManager.getProviders(true);
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER;
            }
            // This is checked after GPS, so the network provider wins when both are enabled. The
            // updates and the last known fix below use the chosen provider.
            if (providers.contains(LocationManager.NETWORK_PROVIDER)){
                locationProvider = LocationManager.NETWORK_PROVIDER;
            }

            // Asks for a fix every 1000 ms with no minimum distance. Each non-null fix goes
            // through locationUpdate. A listener registered earlier is removed first.
            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
            }
            // Assigning the listener inside the call keeps the reference that removeUpdates needs
            // later.
            locationManager.requestLocationUpdates(locationProvider, 1000, 0, locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        locationUpdate(location);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            });
            // The last known fix can be null, for example when the provider has not produced one
            // yet; locationUpdate ignores null, so the first list load then waits for a live
            // update.
            Location location = locationManager.getLastKnownLocation(locationProvider);
            locationUpdate(location);
        }
    }

    /**
     * Copies a fix into longitude and latitude for later list requests and triggers the first list
     * load; a null location changes nothing.
     */
    private void locationUpdate(Location location) {
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            if (isFirst2 == 1) {
                isFirst2 = 0;
                initList();
            }
        }
    }

    /**
     * Loads the top-level categories (pid 0) and appends them after "全部" with flag 2, so they
     * start unselected; the list is not cleared first.
     */
    private void initCate() {
        PostRequest request = EasyHttp.post("/api/seek_order/seekCate");
        request.params("pid", String.valueOf(0));
        request.headers("token", token);
        request.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for(int i=0;i<jsonArray.length();i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                UserTabOneLawyerCateBean cateBean = new UserTabOneLawyerCateBean(object.getInt("id"),
                                        object.getString("name"),
                                        2);
                                cateArrayList.add(cateBean);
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

    /**
     * Loads the children of category pid; the sub-category row is replaced by the reply and shown
     * only when it has entries.
     */
    private void initChildcate(int pid) {
        PostRequest request = EasyHttp.post("/api/seek_order/seekCate");
        request.params("pid", String.valueOf(pid));
        request.headers("token", token);
        request.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        // Cleared only on a successful reply, so a failed request leaves the
                        // previous sub-categories in place.
                        childcateArrayList.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for(int i=0;i<jsonArray.length();i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                UserTabOneLawyerChildcateBean childcateBean = new UserTabOneLawyerChildcateBean(object.getInt("id"),
                                        object.getString("name"),
                                        2);
                                childcateArrayList.add(childcateBean);
                            }
                        }
                        childcateAdapter.notifyDataSetChanged();
                        // An empty reply hides the row, so a top category without children shows
                        // no second row.
                        if (childcateArrayList.size() > 0) {
                            binding.childcateView.setVisibility(View.VISIBLE);
                        } else {
                            binding.childcateView.setVisibility(View.GONE);
                        }
                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Fetches the banner items (l_type 1) and builds one indicator entry for each, either
     * replacing or extending both lists depending on the flags at call time.
     */
    private void initBanner() {
        // Decided now, because initList's reply may clear the flags before this reply arrives.
        final boolean replace = isFirst == 1 || isRefresh == 1;
        PostRequest request = EasyHttp.post("/api/index/banner");
        request.params("l_type", String.valueOf(1));
        request.headers("token", token);
        request.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        // With replace false, the new items are added after the existing ones, and
                        // the indicator list grows the same way.
                        if (replace) {
                            bannerArrayList.clear();
                            indicatorArrayList.clear();
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i=0;i<jsonArray.length();i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                // A null url becomes "" so OnBannerClick's type 5 branch skips
                                // opening it.
                                String url = object.isNull("url") ? "" : object.getString("url");
                                UserTabOneBannerBean bannerBean = new UserTabOneBannerBean(
                                        object.getInt("id"),
                                        object.getString("image"),
                                        object.getInt("type"),
                                        object.getInt("data_id"),
                                        url
                                );
                                bannerArrayList.add(bannerBean);
                                UserTabOneIndicatorBean indicatorBean = null;
                                // The first banner is marked as the current page; onPageSelected
                                // moves the mark as the user swipes.
                                if (i == 0) {
                                    indicatorBean = new UserTabOneIndicatorBean(1);
                                } else {
                                    indicatorBean = new UserTabOneIndicatorBean(2);
                                }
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

    /**
     * Posts the current query fields for one page of ten lawyers and, on success, replaces or
     * appends rows, closes the refresh or load-more animation and switches between the list and
     * the empty view.
     */
    private void initList() {
        PostRequest request = EasyHttp.post("/api/law/list");
        request.params("page", String.valueOf(page));
        request.params("limit", String.valueOf(10));
        request.params("title", word);
        request.params("lng", String.valueOf(longitude));
        request.params("lat", String.valueOf(latitude));
        request.params("seek_cate1_id", String.valueOf(cateId));
        request.params("seek_cate_id", String.valueOf(childcateId));
        request.params("order_by", orderBy);
        request.headers("token", token);
        request.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                finishFailedLoad();
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        // Clears on the first load and on refresh-type loads; a load-more reply
                        // only appends to the rows already shown.
                        if (isFirst == 1 || isRefresh == 1) {
                            listArrayList.clear();
                        }
                        JSONObject object = jsonObject.getJSONObject("data");
                        object.getInt("total");
                        JSONArray jsonArray = object.getJSONArray("rows");
                        if (jsonArray.length() > 0) {
                            for (int i=0;i<jsonArray.length();i++) {
                                JSONObject object1 = jsonArray.getJSONObject(i);
                                // Each lawyer's category names, kept in server order for the row
                                // to display.
                                ArrayList<String> seek_cates = new ArrayList<>();
                                JSONArray jsonArray1 = object1.getJSONArray("seek_cates");
                                if (jsonArray1.length() > 0) {
                                    for(int j=0;j<jsonArray1.length();j++) {
                                        seek_cates.add(jsonArray1.getString(j));
                                    }
                                }
                                // The nested account supplies nickname and avatar; law_id serves
                                // as both the row id and the user id.
                                JSONObject accountObject = object1.getJSONObject("account");
                                // Null province or city become "" so the row constructor receives
                                // no null strings.
                                String province = object1.isNull("province") ? "" : object1.getString("province");
                                String city = object1.isNull("city") ? "" : object1.getString("city");
                                UserTabOneLawyerListBean listBean = new UserTabOneLawyerListBean(
                                        object1.getInt("law_id"),
                                        object1.getInt("experience"),
                                        object1.getInt("product_order_num"),
                                        object1.getDouble("avg_score"),
                                        province,
                                        city,
                                        object1.getString("brief"),
                                        object1.getInt("is_enter"),
                                        seek_cates,
                                        new UserTabOneLawyerListBean.UserBean(
                                                object1.getInt("law_id"),
                                                accountObject.getString("nickname"),
                                                accountObject.getString("avatar")
                                        )
                                );
                                listArrayList.add(listBean);
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // The refresh animation is closed 2000 ms later and the flag cleared
                            // so the next reply is not treated as a refresh.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }

                        // Same for the load-more footer; a success keeps the incremented page.
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                        // Decided after rows are added, so a load-more that returns nothing still
                        // shows the earlier rows.
                        if (listArrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A reply with code other than 1 is handled like a failed request:
                        // animations close and a load-more page is rolled back.
                        finishFailedLoad();
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON is treated the same way, so the animations do not stay
                    // open.
                    finishFailedLoad();
                }
            }
        }));
    }

    /**
     * Closes any refresh or load-more animation with a failure result and clears its flag; for
     * load-more it also takes back the page increment so a later load-more asks for the same page
     * again.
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

    /**
     * Asks the server whether the user may contact the lawyer with lawId, then either warns or
     * opens a one-to-one chat titled with lawNickname.
     */
    private void consult(int lawId, String lawNickname) {
        PostRequest request = EasyHttp.post("/api/account/judgeGou");
        request.params("law_id", String.valueOf(lawId));
        request.headers("token", token);
        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        // is_gou 2 means the user is told to buy legal counsel or post a request
                        // first; any other value opens the chat.
                        int isGou = object.getInt("is_gou");
                        if (isGou == 2) {
                            MToast.makeTextShort(getActivity(), "请先购买法律顾问或发布求助");
                        } else {
                            Bundle bundle = new Bundle();
                            // The chat is one-to-one, keyed by the lawyer id as a string and
                            // titled with the nickname from the row.
                            bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
                            bundle.putString("chatId", String.valueOf(lawId));
                            bundle.putString("chatName", lawNickname);
                            TUICore.startActivity("ChatActivity", bundle);
                        }
                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Routes by the banner's type: 1 service detail, 2 lawyer page, 3 post detail, 4 complaint
        // detail, 5 external link; any other type does nothing.
        int type = bannerArrayList.get(position).getType();
        int dataId = bannerArrayList.get(position).getDataId();
        if (type == 1) {
            //服务详情
            Intent intent = new Intent(getActivity(), UserTabOneDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle. putInt("price_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type == 2) {
            //法师详情
            Intent intent = new Intent(getActivity(), UserTabFiveLawyerActivity.class);
            Bundle bundle = new Bundle();
            bundle. putInt("law_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type == 3) {
            Intent intent = new Intent(getActivity(), UserTabTwoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle. putInt("post_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type == 4) {
            //投诉详情
            Intent intent = new Intent(getActivity(), UserComplaintActivity.class);
            Bundle bundle = new Bundle();
            bundle. putInt("complaint_id", dataId);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type == 5) {
            // Type 5 opens the url with an ACTION_VIEW intent, and only when it is not empty.
            String url = bannerArrayList.get(position).getUrl();
            if (!url.equals("")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Unmarks every indicator entry, then marks the selected page, so exactly one entry
        // carries flag 1.
        for (int i=0;i<indicatorArrayList.size();i++) {
            indicatorArrayList.get(i).setIsCheck(2);
        }
        indicatorArrayList.get(position).setIsCheck(1);
        indicatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void userTabOneLawyerCateClickListener(int position) {
        // Moves the selection mark to the tapped category, the same way onPageSelected does for
        // the indicator.
        for (int i=0;i<cateArrayList.size();i++) {
            cateArrayList.get(i).setIsCheck(2);
        }
        cateArrayList.get(position).setIsCheck(1);
        cateAdapter.notifyDataSetChanged();

        // Choosing a top category drops any sub-category, so the list request below filters on the
        // top category only.
        cateId = cateArrayList.get(position).getId();
        childcateId = 0;
        // The "全部" entry (id 0) hides the sub-category row without a request; its old entries stay
        // in childcateArrayList until another category loads.
        if (cateId != 0) {
            initChildcate(cateId);
        } else {
            binding.childcateView.setVisibility(View.GONE);
        }
        isRefresh = 1;
        page = 1;
        initList();
    }

    @Override
    public void userTabOneLawyerChildcateClick(int position) {
        for (int i=0;i<childcateArrayList.size();i++) {
            childcateArrayList.get(i).setIsCheck(2);
        }
        childcateArrayList.get(position).setIsCheck(1);
        childcateAdapter.notifyDataSetChanged();

        // Only the sub-category changes; cateId keeps the parent picked earlier.
        childcateId = childcateArrayList.get(position).getId();

        isRefresh = 1;
        page = 1;
        initList();
    }

    @Override
    public void userTabOneLawyerListClick(int position) {
        // Opens the lawyer page with the row's law_id.
        int lawId = listArrayList.get(position).getId();
        Intent intent = new Intent(getActivity(), UserTabFiveLawyerActivity.class);
        Bundle bundle = new Bundle();
        bundle. putInt("law_id", lawId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void userTabOneLawyerListConsultClick(int position) {
        // Passes the row's id and nickname so the chat can be titled without another lookup.
        consult(listArrayList.get(position).getId(), listArrayList.get(position).getUserBean().getNickname());
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the location settings screen opened from getLocationFunc; if a
        // provider is now enabled, location updates start the same way getLocationFunc starts
        // them.
        if (requestCode == 1) {
            boolean gpsLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean netWorkLocation = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsLocation || netWorkLocation) {
                String locationProvider = "";
                List<String> providers = locationManager.getProviders(true);
                if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    locationProvider = LocationManager.GPS_PROVIDER;
                }
                if (providers.contains(LocationManager.NETWORK_PROVIDER)){
                    locationProvider = LocationManager.NETWORK_PROVIDER;
                }

                if (locationListener != null) {
                    locationManager.removeUpdates(locationListener);
                }
                locationManager.requestLocationUpdates(locationProvider, 1000, 0, locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (location != null) {
                            locationUpdate(location);
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {

                    }

                    @Override
                    public void onProviderEnabled(String provider) {

                    }

                    @Override
                    public void onProviderDisabled(String provider) {

                    }
                });
                Location location = locationManager.getLastKnownLocation(locationProvider);
                locationUpdate(location);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The search subscription is handed to RxBus.rxBusUnbund when the view goes, since its
        // handler uses the binding through initList.
        RxBus.rxBusUnbund(compositeDisposable);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
