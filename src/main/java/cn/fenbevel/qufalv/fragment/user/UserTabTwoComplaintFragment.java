/*
 * Shows complaint categories in a horizontal strip and complaints in a two-column grid, both
 * fetched by POST once the view exists. The category reply fills the strip behind a leading entry
 * with id 0, and tapping a category stores its id in cateId and reloads page 1 of the grid.
 * Pull-to-refresh resets page to 1 and load-more advances it. The flags isFirst, isRefresh and
 * isLoadMore tell the one list callback whether to replace or append rows and which refresh
 * animation to end. listRequest numbers page-1 loads so replies to superseded loads are dropped,
 * and tapping a grid item opens UserComplaintActivity with that item's id.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabTwoComplaintCateAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabTwoComplaintListAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabTwoComplaintCateBean;
import cn.fenbevel.qufalv.bean.user.UserTabTwoComplaintListBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabTwoComplaintBinding;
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
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;

public class UserTabTwoComplaintFragment extends Fragment implements UserTabTwoComplaintCateAdapter.UserTabTwoComplaintCateClickListener, UserTabTwoComplaintListAdapter.UserTabTwoComplaintListClickListener {

    private FragmentUserTabTwoComplaintBinding binding;

    private UserTabTwoComplaintCateAdapter cateAdapter;
    private ArrayList<UserTabTwoComplaintCateBean> cateArrayList;

    private UserTabTwoComplaintListAdapter listAdapter;
    private ArrayList<UserTabTwoComplaintListBean> listArrayList;

    /**
     * 1 until the first successful list reply, which clears the list before adding rows; set to 0
     * afterwards.
     */
    private int isFirst = 1;
    /**
     * One-based page number sent with each list request; every page asks for 10 rows.
     */
    private int page = 1;
    /**
     * 1 while a refresh or category reload is pending; cleared in onSuccess or finishFailedLoad.
     */
    private int isRefresh = 0;
    /**
     * 1 while a load-more request is pending; cleared the same way as isRefresh.
     */
    private int isLoadMore = 0;
    /**
     * Counts page-1 list loads; load-more requests carry the current count without raising it.
     */
    private int listRequest = 0;

    /**
     * Category sent as cate_id; 0 matches the leading entry that initCate puts first in the strip.
     */
    private int cateId = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public UserTabTwoComplaintFragment() {

    }

    /**
     * Both parameters are ignored.
     */
    public static UserTabTwoComplaintFragment newInstance(String param1, String param2) {
        return new UserTabTwoComplaintFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserTabTwoComplaintBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before initCate and initList, because it creates the lists and adapters their
        // callbacks fill.
        setComponentView();

        initCate();

        initList();

    }

    private void setComponentView() {

        // 刷新加载
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新
                isRefresh = 1;
                page = 1;

                // Since page is now 1, initList raises listRequest, so a reply to any earlier list
                // request is dropped.
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉加载
                isLoadMore = 1;
                // The page number is advanced before the request is sent. If a successful response
                // brings no rows or the request fails, the page is stepped back.
                page = page + 1;
                // This request reuses the current listRequest, so its reply is dropped if a
                // refresh or category tap starts before it returns.
                initList();
            }
        });

        // 分类
        cateArrayList = new ArrayList<>();
        // initCate and the click handler change cateArrayList in place and then call
        // notifyDataSetChanged.
        cateAdapter = new UserTabTwoComplaintCateAdapter(getActivity(), cateArrayList, this);
        LinearLayoutManager cateLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.cateView.setLayoutManager(cateLayoutManager);
        // Category spacing is 25dp, converted to pixels for the current screen.
        binding.cateView.addItemDecoration(new UserTabTwoComplaintCateAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 25)));
        binding.cateView.setAdapter(cateAdapter);

        // 列表
        listArrayList = new ArrayList<>();
        listAdapter = new UserTabTwoComplaintListAdapter(getActivity(), listArrayList, this);
        // Two complaints per row.
        GridLayoutManager listLayoutManager = new GridLayoutManager(getActivity(), 2);
        listLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(listLayoutManager);
        binding.listView.addItemDecoration(new UserTabTwoComplaintListAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 10)));
        binding.listView.setAdapter(listAdapter);

    }

    private void initCate() {
        PostRequest request = EasyHttp.post("/api/complaint/complaintCate").cacheKey(this.getClass().getSimpleName());

        loadRequests.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Closes the library's shared progress dialog if any is showing, whatever opened
                // it.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String jsonString) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // A code of 1 means success; any other code shows the server's msg as a toast.
                    if (code == 1) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        // The leading entry has id 0 and check state 1 (selected); server
                        // categories start at 2 (unchecked).
                        cateArrayList.add(new UserTabTwoComplaintCateBean(0, "全部", 1));
                        if (dataArray.length() > 0) {
                            for (int i=0;i<dataArray.length();i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);

                                UserTabTwoComplaintCateBean cateBean = new UserTabTwoComplaintCateBean(dataObject.getInt("id"), dataObject.getString("name"), 2);
                                cateArrayList.add(cateBean);
                            }
                        }

                        cateAdapter.notifyDataSetChanged();

                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException ex) {
                    // On a malformed reply the error is only logged and the strip stays as it was.
                    ex.printStackTrace();
                }
            }
        }));
    }

    private void initList() {
        // A later page-1 request, from a refresh or a category tap, makes the replies to earlier
        // ones stale.
        final int requestNumber = page == 1 ? ++listRequest : listRequest;
        // The token is read from shared preferences and falls back to an empty string when none is
        // stored.
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");

        PostRequest request = EasyHttp.post("/api/complaint/complaintList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("cate_id", String.valueOf(cateId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        loadRequests.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A stale reply returns before touching page or the flags, which now belong to the
                // newer request.
                if (requestNumber != listRequest) {
                    return;
                }
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                finishFailedLoad();
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String jsonString) {
                if (requestNumber != listRequest) {
                    return;
                }
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        // A first load or a refresh, including a category tap, replaces the rows;
                        // a load-more appends them.
                        if (isFirst == 1 || isRefresh == 1) {
                            listArrayList.clear();
                        }

                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        dataObject.getInt("total");
                        JSONArray rowsArray = dataObject.getJSONArray("rows");

                        if (rowsArray.length() > 0) {
                            for (int i = 0; i < rowsArray.length(); i++) {
                                JSONObject rowsObject = rowsArray.getJSONObject(i);

                                String cover = null;
                                String images = "";
                                if (rowsObject.isNull("images")) {
                                    images = "";
                                } else {
                                    images = rowsObject.getString("images");
                                }
                                String videofile = "";
                                if (rowsObject.isNull("videofile")) {
                                    videofile = "";
                                } else {
                                    videofile = rowsObject.getString("videofile");
                                }
                                // The cover is the first comma-separated image, else the video URL
                                // with a frame-snapshot query, else null; for example, images
                                // "a.jpg,b.jpg" give "a.jpg".
                                if (!images.equals("")) {
                                    cover = images.split(",")[0];
                                } else if(!videofile.equals("")) {
                                    cover = videofile + "?x-oss-process=video/snapshot,t_" + 0 + ",f_jpg,m_fast";
                                }
                                UserTabTwoComplaintListBean.UserBean userBean = null;
                                JSONObject accountObject = rowsObject.getJSONObject("account");
                                // The user id is always 0; only nickname and avatar come from the
                                // account object.
                                userBean = new UserTabTwoComplaintListBean.UserBean(0, accountObject.getString("nickname"), accountObject.getString("avatar"));

                                UserTabTwoComplaintListBean listBean = new UserTabTwoComplaintListBean(rowsObject.getInt("id"), rowsObject.getString("title"), cover, rowsObject.getInt("likenum"), userBean);
                                listArrayList.add(listBean);
                            }
                        } else {
                            // An empty load-more page undoes the advance, so the next load-more
                            // asks for the same page again.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }

                        listAdapter.notifyDataSetChanged();

                        if (isFirst == 1) {
                            isFirst = 0;
                        }

                        if (isRefresh == 1) {
                            // The argument is a delay in milliseconds before the refresh animation
                            // closes.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // The empty view takes the grid's place whenever no rows are held, for
                        // example after a category with no complaints.
                        if (listArrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A non-success code rolls back the same way as a network failure.
                        finishFailedLoad();
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // A parse failure also ends the pending animation and undoes a load-more page
                    // advance.
                    finishFailedLoad();
                }
            }
        }));
    }


    /**
     * Ends any pending refresh or load-more animation as failed and steps page back after a
     * load-more, for example 3 back to 2; rows already shown are kept.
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
    public void userTabTwoComplaintCateClick(int position) {
        // Only one category is selected at a time: all are set to 2, then the tapped one to 1.
        for (int i=0;i<cateArrayList.size();i++) {
            cateArrayList.get(i).setIscheck(2);
        }
        cateArrayList.get(position).setIscheck(1);
        cateAdapter.notifyDataSetChanged();

        cateId = cateArrayList.get(position).getId();

        // isRefresh makes the reply replace the rows instead of appending them; page 1 raises
        // listRequest and drops older replies.
        isRefresh = 1;
        page = 1;
        initList();
    }

    @Override
    public void userTabTwoComplaintListClick(int position) {
        // position indexes listArrayList; the id goes to the activity as the complaint_id extra.
        int complaintId = listArrayList.get(position).getId();

        Intent newIntent = new Intent(getActivity(), UserComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("complaint_id", complaintId);
        newIntent.putExtras(bundle);
        startActivity(newIntent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
