/*
 * Shows complaint categories in a horizontal strip and complaints in a two-column grid, both
 * loaded by POST from the server. Once the view is built, one category request fills the strip.
 * List requests then fetch ten rows per page for the selected cate_id and send the stored token.
 * Pull-to-refresh, load-more and category taps all go through initList, which shares page, the
 * isFirst/isRefresh/isLoadMore flags and the listRequest counter with the reply handlers. These
 * decide whether rows replace or extend the list and how the refresh layout is closed, and tapping
 * a grid item opens UserComplaintActivity for that complaint.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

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
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoComplaintCateAdapter;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoComplaintListAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoComplaintCateBean;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoComplaintListBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabTwoComplaintBinding;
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

/**
 * Both adapters receive this fragment and report taps with an item position, which the two click
 * methods below handle.
 */
public class LawyerTabTwoComplaintFragment extends Fragment implements LawyerTabTwoComplaintCateAdapter.LawyerTabTwoComplaintCateClickListener, LawyerTabTwoComplaintListAdapter.LawyerTabTwoComplaintListClickListener {

    private FragmentLawyerTabTwoComplaintBinding binding;

    private LawyerTabTwoComplaintCateAdapter cateAdapter;
    private LawyerTabTwoComplaintListAdapter listAdapter;

    private ArrayList<LawyerTabTwoComplaintCateBean> cateArrayList;
    private ArrayList<LawyerTabTwoComplaintListBean> listArrayList;

    /**
     * Category sent as cate_id on every list request; 0 matches the id of the entry initCate puts
     * first, which starts checked.
     */
    private int cateId = 0;

    /**
     * Stays 1 until the first successful list reply, which clears the list before adding rows and
     * then sets this to 0.
     */
    private int isFirst = 1;

    /**
     * 1-based page number sent with each list request; load-more raises it, and failed or empty
     * load-more replies lower it again.
     */
    private int page = 1;

    /**
     * 0/1 flags for the kind of list load in flight; reply handlers read them to choose
     * clear-or-append and which refresh-layout animation to finish, then reset them to 0.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Counts page-1 list requests; each reply compares the value captured at send time with this
     * one to drop stale replies.
     */
    private int listRequest = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static LawyerTabTwoComplaintFragment newInstance() {
        return new LawyerTabTwoComplaintFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLawyerTabTwoComplaintBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setComponentView creates the lists and adapters that the initCate and
        // initList replies write into.
        setComponentView();
        initCate();
        initList();
    }

    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // isRefresh makes the reply clear the list, and page 1 makes initList take a new
                // request number.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, on page 2 this asks for page 3; if page 3 comes back empty or
                // fails, page is set back to 2.
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });

        cateArrayList = new ArrayList<>();
        cateAdapter = new LawyerTabTwoComplaintCateAdapter(getActivity(), cateArrayList, this);
        LinearLayoutManager cateLayoutManager = new LinearLayoutManager(getActivity());
        cateLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.cateView.setLayoutManager(cateLayoutManager);
        // 25 dp gap between category items, converted to pixels.
        binding.cateView.addItemDecoration(new LawyerTabTwoComplaintCateAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 25)));
        binding.cateView.setAdapter(cateAdapter);

        listArrayList = new ArrayList<>();
        listAdapter = new LawyerTabTwoComplaintListAdapter(getActivity(), listArrayList, this);
        // Two columns; the list adapter's decoration adds a 10 dp gap.
        GridLayoutManager listLayoutManage = new GridLayoutManager(getActivity(), 2);
        listLayoutManage.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(listLayoutManage);
        binding.listView.addItemDecoration(new LawyerTabTwoComplaintListAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 10)));
        binding.listView.setAdapter(listAdapter);
    }

    private void initCate() {
        PostRequest catePostRequest = EasyHttp.post("/api/complaint/complaintCate").cacheKey(this.getClass().getSimpleName());
        loadRequests.add(catePostRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Closes a progress dialog only if one is showing; this fragment opens none
                // itself.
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
                    JSONObject rootJsonObject = new JSONObject(response);
                    int code = rootJsonObject.getInt("code");
                    String msg = rootJsonObject.getString("msg");
                    // Code 1 is treated as success; any other code shows msg as a toast.
                    if (code == 1) {
                        JSONArray dataJsonArray = rootJsonObject.getJSONArray("data");

                        // Added before the server rows with id 0 and check state 1, so it is the
                        // first and selected entry, while server rows get state 2. The list is not
                        // cleared here; it is new because setComponentView runs just before.
                        cateArrayList.add(new LawyerTabTwoComplaintCateBean(0, "全部", 1));
                        if (dataJsonArray.length() > 0) {
                            for (int i = 0; i < dataJsonArray.length(); i++) {
                                JSONObject dataJsonObject = dataJsonArray.getJSONObject(i);
                                LawyerTabTwoComplaintCateBean lawyerTabTwoComplaintCateBean = new LawyerTabTwoComplaintCateBean(dataJsonObject.getInt("id"), dataJsonObject.getString("name"), 2);
                                cateArrayList.add(lawyerTabTwoComplaintCateBean);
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

    private void initList() {
        // A later page-1 request, from a refresh or a category tap, makes the replies to earlier
        // ones stale.
        final int request = page == 1 ? ++listRequest : listRequest;
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Token saved under the key token; an empty string is sent when none is stored.
        String token = sharedPreferences.getString("token", "");
        // Ten rows per page, filtered by the current cateId.
        PostRequest listPost = EasyHttp.post("/api/complaint/complaintList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("cate_id", String.valueOf(cateId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        loadRequests.add(listPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Ignores errors from requests superseded by a newer page-1 request and leaves the
                // flags to that newer reply.
                if (request != listRequest) {
                    return;
                }
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                finishFailedLoad();
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (request != listRequest) {
                    return;
                }
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject rootJsonObject = new JSONObject(response);
                    int code = rootJsonObject.getInt("code");
                    String msg = rootJsonObject.getString("msg");
                    if (code == 1) {
                        // Clears only on the first load or a refresh; a category tap also sets
                        // isRefresh, so switching category replaces the rows instead of appending.
                        if (isFirst == 1 || isRefresh == 1) {
                            listArrayList.clear();
                        }
                        JSONObject dataJsonObject = rootJsonObject.getJSONObject("data");
                        // getInt throws if total is missing or not a number, which sends the reply
                        // to the catch block.
                        dataJsonObject.getInt("total");
                        JSONArray rowsJsonArray = dataJsonObject.getJSONArray("rows");

                        if (rowsJsonArray.length() > 0) {
                            for (int i = 0; i < rowsJsonArray.length(); i++) {
                                JSONObject rowsJsonObject = rowsJsonArray.getJSONObject(i);
                                String images;
                                // A JSON null or absent field becomes "" so the cover choice below
                                // can test for emptiness.
                                if (rowsJsonObject.isNull("images")) {
                                    images = "";
                                } else {
                                    images = rowsJsonObject.getString("images");
                                }
                                String videofile;
                                if (rowsJsonObject.isNull("videofile")) {
                                    videofile = "";
                                } else {
                                    videofile = rowsJsonObject.getString("videofile");
                                }
                                // Cover is the first image, or else a snapshot of the video's first frame
                                String cover = null;
                                if (!images.equals("")) {
                                    // For example, images "a.jpg,b.jpg" gives cover a.jpg; with
                                    // neither images nor a video, cover stays null.
                                    String[] imagesArray = images.split(",");
                                    cover = imagesArray[0];
                                } else if (!videofile.equals("")) {
                                    cover = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                }
                                JSONObject accountJsonObject = rowsJsonObject.getJSONObject("account");
                                // The nested account object supplies nickname and avatar; the user
                                // id is always 0.
                                LawyerTabTwoComplaintListBean.UserBean userBean = new LawyerTabTwoComplaintListBean.UserBean(0, accountJsonObject.getString("nickname"), accountJsonObject.getString("avatar"));
                                LawyerTabTwoComplaintListBean lawyerTabTwoComplaintListBean = new LawyerTabTwoComplaintListBean(
                                        rowsJsonObject.getInt("id"),
                                        rowsJsonObject.getString("title"),
                                        cover,
                                        rowsJsonObject.getInt("likenum"),
                                        userBean);
                                listArrayList.add(lawyerTabTwoComplaintListBean);
                            }
                        } else {
                            // Empty page on load more: stay on the last page
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }

                        // Runs on empty pages too, so a refresh that clears the list and gets no
                        // rows shows nothing.
                        listAdapter.notifyDataSetChanged();

                        if (isFirst == 1) {
                            isFirst = 0;
                        }

                        if (isRefresh == 1) {
                            // finishRefresh(2000) closes the header after a 2000 ms delay;
                            // load-more below does the same for the footer.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }

                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // The empty view appears only when the whole list is empty, not when just
                        // this page had no rows.
                        if (listArrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A code other than 1 shows msg and puts page and flags back; the list
                        // stays as it is.
                        finishFailedLoad();
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON is handled like a failed request, so flags and page are put
                    // back.
                    finishFailedLoad();
                }
            }
        }));
    }

    /**
     * Undoes the state a failed load set up: ends the refresh or load-more animation with a
     * failure result and resets its flag. For load-more it also lowers page; for example, a failed
     * request for page 4 leaves page at 3, so the next load-more asks for 4 again. A failed
     * refresh keeps page at 1 and leaves the rows as they were, since clearing happens only on
     * success.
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
    public void lawyerTabTwoComplaintCateClick(int position) {
        // Single selection: every category is set to state 2, then the tapped one to 1.
        for (int i = 0; i < cateArrayList.size(); i++) {
            cateArrayList.get(i).setIsCheck(2);
        }
        cateArrayList.get(position).setIsCheck(1);
        cateAdapter.notifyDataSetChanged();

        // The tapped bean's id becomes cate_id for the following list requests; position 0 gives
        // 0.
        cateId = cateArrayList.get(position).getId();

        // Goes through the refresh path, so the reply replaces the rows and a new page-1 request
        // number is taken, making replies for the old category stale.
        isRefresh = 1;
        page = 1;
        initList();
    }

    @Override
    public void LawyerTabTwoComplaintListClick(int position) {
        // position indexes listArrayList, which the grid adapter was built on.
        int clickId = listArrayList.get(position).getId();
        Intent iComplaint = new Intent(getActivity(), UserComplaintActivity.class);
        Bundle bundle = new Bundle();
        // UserComplaintActivity receives the complaint id under the extra key complaint_id.
        bundle.putInt("complaint_id", clickId);
        iComplaint.putExtras(bundle);
        startActivity(iComplaint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
