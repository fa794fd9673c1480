/*
 * Shows a category strip and a two-column grid of posts, each filled from a server POST whose JSON
 * reply counts as a success only when its "code" is 1. onViewCreated builds the adapters, then
 * asks for the categories and for page 1 of the list. Pull-to-refresh, pull-up load-more and a
 * category tap all go back through initList, which reads the page, cateId and the stored token.
 * The 0/1 flags and the listRequest counter decide whether a reply replaces the grid, is appended,
 * or is dropped as stale. Tapping a post opens its detail screen with the post's id.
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
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabTwoCateAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabTwoListAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabTwoCateBean;
import cn.fenbevel.qufalv.bean.user.UserTabTwoListBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabTwoPostBinding;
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

public class UserTabTwoPostFragment extends Fragment implements UserTabTwoCateAdapter.UserTabTwoCateClickListener, UserTabTwoListAdapter.UserTabTwoListClickListener {

    /**
     * Set in onCreateView. Every later method reaches the views through it, so none of them may
     * run before the view exists.
     */
    private FragmentUserTabTwoPostBinding binding;
    private UserTabTwoCateAdapter cateAdapter;
    /**
     * Backing list handed to cateAdapter; the code fills it in place and then calls
     * notifyDataSetChanged, so the adapter sees the same object.
     */
    private ArrayList<UserTabTwoCateBean> cateArrayList;
    private UserTabTwoListAdapter listAdapter;
    /**
     * Backing list for the grid, shared with listAdapter the same way; initList clears or extends
     * it in place.
     */
    private ArrayList<UserTabTwoListBean> listArrayList;

    /**
     * These three flags are 0/1 ints. isFirst and isRefresh make the next successful list load
     * replace the grid; otherwise rows are appended. isLoadMore lets an empty page or a failed
     * request undo its page increment.
     */
    private int isFirst = 1;
    /**
     * One-based page number sent as "page"; each request asks for up to 10 rows.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * Generation number of the current page-1 load, raised in initList and captured by each
     * request so that its reply can be matched against it.
     */
    private int listRequest = 0;

    //分类ID
    private int cateId = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public UserTabTwoPostFragment() {}

    public static UserTabTwoPostFragment newInstance(String param1, String param2) {
        return new UserTabTwoPostFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUserTabTwoPostBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setComponentView creates the lists and adapters that initCate and initList fill, so it
        // must run first or those two would hit null lists.
        setComponentView();
        initCate();
        initList();
    }

    private void setComponentView() {
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads page 1 of the current category; isRefresh makes the reply clear
                // the grid before it adds rows.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });

        //上拉加载更多
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the server returns no rows or the
                // request fails, it is stepped back, so the next pull asks for the same page again.
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });

        // The category strip scrolls horizontally with 25 dp between items, converted to pixels
        // for the decoration.
        cateArrayList = new ArrayList<>();
        cateAdapter = new UserTabTwoCateAdapter(getActivity(), cateArrayList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.cateView.setLayoutManager(layoutManager);
        binding.cateView.addItemDecoration(new UserTabTwoCateAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 25)));
        binding.cateView.setAdapter(cateAdapter);

        listArrayList = new ArrayList<>();
        listAdapter = new UserTabTwoListAdapter(getActivity(), listArrayList, this);
        // Posts are laid out two per row, scrolling vertically, with 10 dp spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(gridLayoutManager);
        binding.listView.addItemDecoration(new UserTabTwoListAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 10)));
        binding.listView.setAdapter(listAdapter);

    }

    /**
     * Loads the categories once per view. The strip always starts with a local "全部" entry of id 0,
     * followed by the server's categories in reply order.
     */
    private void initCate() {
        String url = "/api/posts/postsCate";
        // This request and the list request both use the fragment's simple class name as their
        // cache key.
        PostRequest postRequest = EasyHttp.post(url)
                .cacheKey(this.getClass().getSimpleName());
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Dismisses the shared progress dialog if it is up, then toasts the failure; the
                // strip stays empty.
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
                    JSONObject responseJson = new JSONObject(response);
                    int code = responseJson.getInt("code");
                    String msg = responseJson.getString("msg");

                    if (code == 1) {
                        JSONArray jsonArray = responseJson.getJSONArray("data");

                        // The leading entry has id 0, which matches cateId's starting value, and
                        // ischeck 1 marks it as selected; server entries get 2, the unselected
                        // value that userTabTwoCateClick also uses. Example: a reply with two
                        // categories gives three chips, with the first one selected.
                        UserTabTwoCateBean cateBean_0 = new UserTabTwoCateBean(0, "全部", 1);
                        cateArrayList.add(cateBean_0);

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i ++) {
                                JSONObject listJsonObject = jsonArray.getJSONObject(i);
                                UserTabTwoCateBean cateBean = new UserTabTwoCateBean(listJsonObject.getInt("id"), listJsonObject.getString("name"), 2);
                                cateArrayList.add(cateBean);
                            }
                        }

                        cateAdapter.notifyDataSetChanged();

                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                    }

                } catch (JSONException e) {
                    // A malformed reply is only printed, with no toast; entries added before the
                    // exception stay in the list.
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Sends one request for the current page and cateId. Depending on isFirst, isRefresh and
     * isLoadMore, the reply either replaces listArrayList or extends it.
     */
    private void initList() {
        // A later page-1 request, from a refresh or a category tap, makes the replies to earlier
        // ones stale.
        final int request = page == 1 ? ++listRequest : listRequest;
        // Example for the counter: the first load takes number 1, and a load-more after it also
        // uses 1. A refresh then raises the counter to 2, so a late reply tagged 1 returns early
        // and changes nothing.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // With no stored token, the header is sent as an empty string.
        String token = sharedPreferences.getString("token", "");

        String url = "/api/posts/postsList";
        // limit is fixed at 10 rows, and type 0 is sent with every request.
        PostRequest postRequest = EasyHttp.post(url)
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("cate_id", String.valueOf(cateId))
                .params("type", String.valueOf(0))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A stale reply exits before it touches the dialog, the flags or the refresh
                // layout.
                if (request != listRequest) {
                    return;
                }
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                // finishFailedLoad ends whichever pull gesture is pending and, for load-more,
                // steps page back.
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
                    JSONObject responseJson = new JSONObject(response);
                    int code = responseJson.getInt("code");
                    String msg = responseJson.getString("msg");

                    if (code == 1) {
                        // The first load and refreshes replace the grid; load-more replies are
                        // appended after the existing rows.
                        if (isFirst == 1 || isRefresh == 1) {
                            listArrayList.clear();
                        }

                        JSONObject jsonObject = responseJson.getJSONObject("data");
                        // The value is not kept, but getInt throws when "total" is missing or not
                        // a number, which sends the reply to the JSONException branch.
                        jsonObject.getInt("total");

                        JSONArray jsonArray = jsonObject.getJSONArray("rows");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i ++) {
                                JSONObject listJsonObject = jsonArray.getJSONObject(i);

                                // Choosing the cover: the first comma-separated image; else the
                                // video URL with a fixed snapshot query string appended; else
                                // null. JSON null counts as an empty string, so the video branch
                                // can still run. Example: images "a.jpg,b.jpg" gives "a.jpg".
                                String pics = null;
                                String imagesUrl = null;
                                if (listJsonObject.isNull("images")) {
                                    imagesUrl = "";
                                } else {
                                    imagesUrl = listJsonObject.getString("images");
                                }
                                String videoUrl = null;
                                if (listJsonObject.isNull("videofile")) {
                                    videoUrl = "";
                                } else {
                                    videoUrl = listJsonObject.getString("videofile");
                                }
                                if (!imagesUrl.equals("")) {
                                    String[] imagesArray = imagesUrl.split(",");
                                    pics = imagesArray[0];
                                } else if (!videoUrl.equals("")) {
                                    pics = videoUrl + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                }

                                // Each row needs an "account" object with nickname and avatar,
                                // plus an integer id and likenum. If any of these is missing, the
                                // rest of the page goes to the JSONException handler, and rows
                                // added before that stay in the list.
                                JSONObject userJsonObject = listJsonObject.getJSONObject("account");
                                // The author's id is always passed as 0.
                                UserTabTwoListBean.UserBean userBean = new UserTabTwoListBean.UserBean(0, userJsonObject.getString("nickname"), userJsonObject.getString("avatar"));
                                UserTabTwoListBean listBean = new UserTabTwoListBean(listJsonObject.getInt("id"), listJsonObject.getString("title"), pics, listJsonObject.getInt("likenum"), userBean);
                                listArrayList.add(listBean);
                            }
                        } else {
                            // An empty page after load-more steps page back, so the next pull asks
                            // for the same page again. An empty first page or refresh just leaves
                            // the grid empty.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }

                        // Each flag is reset only after its step runs.
                        listAdapter.notifyDataSetChanged();

                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // The argument is a delay in milliseconds, so the header closes 2000
                            // ms after the reply; the footer below does the same.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // After a successful reply, the empty view takes the grid's place whenever
                        // the list has no rows.
                        if (listArrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }

                    } else {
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
     * Ends a pending refresh or load-more as failed and clears its flag. For load-more, page also
     * goes back by one, undoing onLoadMore's increment. Example: a failed page 3 sets page back to
     * 2, so the next pull asks for 3 again.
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
     * 分类选择回调事件
     *
     * @param position
     */
    @Override
    public void userTabTwoCateClick(int position) {
        // Single selection: every chip is marked 2 and the tapped one 1 before the strip is
        // redrawn.
        for (int i = 0; i < cateArrayList.size(); i ++) {
            cateArrayList.get(i).setIscheck(2);
        }
        cateArrayList.get(position).setIscheck(1);
        cateAdapter.notifyDataSetChanged();

        cateId = cateArrayList.get(position).getId();

        // Handled as a page-1 refresh, so the new category's rows replace the grid. The new
        // listRequest number discards any replies still out for the old category.
        isRefresh = 1;
        page = 1;
        initList();
    }

    /**
     * 条目点击回调事件
     *
     * @param position
     */
    @Override
    public void userTabTwoListClick(int position) {
        // position indexes listArrayList directly, so it must be the adapter's position in this
        // same list.
        int id = listArrayList.get(position).getId();

        Intent intent = new Intent(getActivity(), UserTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives the post id as an int extra named "post_id".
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
