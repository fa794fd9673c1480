/*
 * Shows a horizontal strip of post categories above a two-column grid of posts, both loaded over
 * HTTP once the view exists. setComponentView must run first, because it builds the lists and
 * adapters that initCate and initList later fill. Pull-to-refresh, load-more and category taps all
 * set the shared page and 0/1 flags before calling initList, and its reply replaces or extends the
 * grid according to those flags. A counter of page-1 requests lets replies from superseded loads
 * be ignored. Tapping a post opens its detail screen with the post's id.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoCateAdapter;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoListAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoCateBean;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoListBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabTwoPostBinding;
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
 * The fragment is the click listener for both adapters. Each callback receives the position of the
 * tapped item in the matching list.
 */
public class LawyerTabTwoPostFragment extends Fragment implements LawyerTabTwoCateAdapter.LawyerTabTwoCateClickListener,
        LawyerTabTwoListAdapter.LawyerTabTwoListClickListener {
    private FragmentLawyerTabTwoPostBinding binding;

    private LawyerTabTwoCateAdapter cateAdapter;
    private ArrayList<LawyerTabTwoCateBean> cateArrayList;

    private LawyerTabTwoListAdapter listAdapter;
    private ArrayList<LawyerTabTwoListBean> listArrayList;

    /**
     * Category id sent as cate_id on every list request. It starts at 0, the same id initCate
     * gives its leading entry, so the first load matches the entry shown as selected.
     */
    private int cateId = 0;

    /**
     * 0/1 flags read by the list reply. isFirst stays 1 until the first successful reply, so after
     * a failed first load the next success still replaces the list. page is 1-based: load-more
     * raises it, and it is lowered again when that page fails or comes back empty.
     */
    private int isFirst = 1, page = 1, isRefresh = 0, isLoadMore = 0;
    /**
     * Count of page-1 list requests sent so far. A reply whose captured number differs from this
     * value belongs to a load that a later refresh or category tap has replaced.
     */
    private int listRequest = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public LawyerTabTwoPostFragment() {

    }

    public static LawyerTabTwoPostFragment newInstance() {
        LawyerTabTwoPostFragment fragment = new LawyerTabTwoPostFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLawyerTabTwoPostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setComponentView();

        initCate();
        initList();
    }

    private void setComponentView() {

        // Refresh restarts from page 1, and isRefresh makes the reply clear the grid instead of
        // appending.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });

        // page is raised before the request. The reply or finishFailedLoad lowers it again if
        // nothing was added, so the next load-more asks for the same page.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page += 1;
                initList();
            }
        });

        cateArrayList = new ArrayList<>();
        // The adapter holds the same list object that initCate fills later, so
        // notifyDataSetChanged is enough to show new entries. Assigning a new list to
        // cateArrayList would leave the adapter on the old one.
        cateAdapter = new LawyerTabTwoCateAdapter(getActivity(), cateArrayList, this);
        LinearLayoutManager managerOne = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        binding.cateView.setLayoutManager(managerOne);
        // The gap is given in dp and converted to pixels for this screen: 25 dp between
        // categories, and 10 dp in the grid below.
        binding.cateView.addItemDecoration(new LawyerTabTwoCateAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 25f)));
        binding.cateView.setAdapter(cateAdapter);

        listArrayList = new ArrayList<>();
        listAdapter = new LawyerTabTwoListAdapter(getActivity(), listArrayList, this);
        GridLayoutManager managerTwo = new GridLayoutManager(getActivity(), 2);
        managerTwo.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(managerTwo);
        binding.listView.addItemDecoration(new LawyerTabTwoListAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 10f)));
        binding.listView.setAdapter(listAdapter);
    }

    /**
     * Loads the categories once, at view creation. On success it adds a fixed first entry with id
     * 0 and check state 1, then one entry per server row with check state 2. lawyerTabTwoCateClick
     * uses these same values, 1 for selected and 2 for unselected. The list is appended to and
     * never cleared, so calling this again would duplicate entries.
     */
    private void initCate() {
        PostRequest postRequest = EasyHttp.post("/api/posts/postsCate");
        postRequest.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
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
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Code 1 marks success; any other code shows the server's msg as a toast. A
                    // JSONException is only printed, which leaves the strip as it was.
                    if (code == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        cateArrayList.add(new LawyerTabTwoCateBean(0, "全部", 1));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectTwo = jsonArray.getJSONObject(i);
                                int id = jsonObjectTwo.getInt("id");
                                String name = jsonObjectTwo.getString("name");
                                LawyerTabTwoCateBean lawyerTabTwoCateBean = new LawyerTabTwoCateBean(id, name, 2);
                                cateArrayList.add(lawyerTabTwoCateBean);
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
     * Requests one page of up to 10 posts for the current cateId and page. Example: tapping a
     * category while page 1 is loading raises listRequest from 1 to 2, so the first reply, which
     * carries 1, is dropped. A load-more reuses the current number, so it is dropped only if a
     * page-1 request follows it.
     */
    private void initList() {
        // A later page-1 request, from a refresh or a category tap, makes the replies to earlier
        // ones stale.
        final int request = page == 1 ? ++listRequest : listRequest;
        // The token is read from shared preferences on every call and is an empty string when none
        // is stored.
        String token = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");
        PostRequest postRequest = EasyHttp.post("/api/posts/postsList");
        postRequest.params("cate_id", String.valueOf(cateId));
        postRequest.params("page", String.valueOf(page));
        postRequest.params("limit", String.valueOf(10));
        postRequest.params("type", String.valueOf(0));
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A dropped reply leaves the flags, page and refresh indicator for the newer
                // request's reply to settle.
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
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        // isFirst covers the first load, and isRefresh covers pull-to-refresh and
                        // category taps. In every other case the rows are appended as the next
                        // page.
                        if (isFirst == 1 || isRefresh == 1) {
                            listArrayList.clear();
                        }
                        JSONObject jsonObjectOne = jsonObject.getJSONObject("data");
                        int total = jsonObjectOne.getInt("total");
                        JSONArray jsonArray = jsonObjectOne.getJSONArray("rows");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectTwo = jsonArray.getJSONObject(i);

                                String img_str = "", video_str = "", cover = null;

                                // A null images or videofile value becomes an empty string, so the
                                // cover checks below need no null test.
                                if (jsonObjectTwo.isNull("images")) {
                                    img_str = "";
                                } else {
                                    img_str = jsonObjectTwo.getString("images");
                                }

                                if (jsonObjectTwo.isNull("videofile")) {
                                    video_str = "";
                                } else {
                                    video_str = jsonObjectTwo.getString("videofile");
                                }

                                // Cover is the first image, otherwise a snapshot of the video's first frame
                                if (!img_str.equals("")) {
                                    // images holds a comma-separated list, so for "a.jpg,b.jpg"
                                    // the cover is "a.jpg".
                                    cover = img_str.split(",")[0];
                                } else {
                                    if (!video_str.equals("")) {
                                        cover = video_str + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    } else {
                                        // With neither images nor a video, the cover stays null
                                        // and goes into the bean as null.
                                        cover = null;
                                    }
                                }

                                JSONObject jsonObjectThree = jsonObjectTwo.getJSONObject("account");
                                // Only the account's nickname and avatar are read, and the user id
                                // is fixed at 0.
                                LawyerTabTwoListBean.UserBean userBean = new LawyerTabTwoListBean.UserBean(
                                        0,
                                        jsonObjectThree.getString("nickname"),
                                        jsonObjectThree.getString("avatar")
                                );

                                LawyerTabTwoListBean lawyerTabTwoListBean = new LawyerTabTwoListBean(
                                        jsonObjectTwo.getInt("id"),
                                        jsonObjectTwo.getString("title"),
                                        cover,
                                        jsonObjectTwo.getInt("likenum"),
                                        userBean
                                );
                                listArrayList.add(lawyerTabTwoListBean);
                            }
                        } else {
                            // An empty page during load-more undoes the earlier increment. If page
                            // 3 returns no rows, page goes back to 2, so the next load-more asks
                            // for page 3 again.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // 2000 is the delay in milliseconds that SmartRefreshLayout waits
                            // before closing the header or footer.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                        // Visibility follows the whole accumulated list rather than this page, so
                        // an empty load-more page keeps the grid shown.
                        if (listArrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A code other than 1 settles the flags the same way as a network error,
                        // so any open refresh or load-more indicator is closed as failed.
                        finishFailedLoad();
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        }));
    }

    /**
     * Settles a failed refresh or load-more. It closes the matching indicator in its failed state
     * and clears the flag. For load-more it also lowers page back to the last loaded page. isFirst
     * and the list contents are left as they are.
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

    /**
     * Marks only the tapped category with 1 and all others with 2. It then reloads page 1 of that
     * category with isRefresh set, so the grid is replaced instead of extended.
     */
    @Override
    public void lawyerTabTwoCateClick(int index) {
        for (int i = 0; i < cateArrayList.size(); i++) {
            cateArrayList.get(i).setIsCheck(2);
        }
        cateArrayList.get(index).setIsCheck(1);
        cateAdapter.notifyDataSetChanged();
        cateId = cateArrayList.get(index).getId();
        isRefresh = 1;
        page = 1;
        initList();
    }

    @Override
    public void lawyerTabTwoListClick(int index) {
        // index is a position in listArrayList. The post's id goes to the detail screen under the
        // key post_id.
        int id = listArrayList.get(index).getId();
        Intent intent = new Intent(getActivity(), LawyerTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", id);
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
