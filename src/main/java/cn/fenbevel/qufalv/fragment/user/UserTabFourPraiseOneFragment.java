/*
 * Shows a paged list of entries from the myPostsLikeList endpoint, ten per page, sent with the
 * stored token as a header. Each entry is built from the row's id, posts_id and createtime, a
 * nickname and avatar from its law object, and a thumbnail taken from its posts object.
 * Pull-to-refresh, load-more and the reply handler share the page number and the isFirst,
 * isRefresh and isLoadMore flags. The handler uses them to clear or append, finish the right
 * spinner and step page back, and it switches to an empty view when nothing is left. Tapping an
 * entry opens UserTabTwoDetailActivity with its post id.
 */
package cn.fenbevel.qufalv.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFourPraiseOneAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFourPraiseOneBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFourPraiseOneBinding;
import cn.fenbevel.qufalv.util.Constant;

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

public class UserTabFourPraiseOneFragment extends Fragment implements AdapterView.OnItemClickListener {

    private FragmentUserTabFourPraiseOneBinding binding;
    private ArrayList<UserTabFourPraiseOneBean> arrayList;
    private UserTabFourPraiseOneAdapter adapter;

    /**
     * Stays 1 until the first code-1 reply is applied. That reply then replaces the list instead
     * of adding to it.
     */
    private int isFirst = 1;
    /**
     * The one-based page sent with each request. Refresh resets it to 1, load-more raises it
     * before sending, and a failed or empty load-more lowers it again.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static UserTabFourPraiseOneFragment newInstance(String param1, String param2) {

        UserTabFourPraiseOneFragment fragment = new UserTabFourPraiseOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserTabFourPraiseOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setComponentView();
        initList();
    }

    private void setComponentView() {

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page++;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserTabFourPraiseOneAdapter(getActivity(), arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void initList() {

        // The token is read again for each request, so a token stored after the first load is used
        // by the next page.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        PostRequest postRequest = EasyHttp.post("/api/account/myPostsLikeList");
        postRequest.params("page", String.valueOf(page));
        postRequest.params("limit", String.valueOf(10));
        postRequest.headers("token", token);
        // The cache key is the class's simple name, the same for every page and for both refresh
        // and load-more.
        postRequest.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException errorMsg) {
                // Any progress dialog left open by MProgressDialog is closed whether the request
                // failed or not.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                finishFailedLoad();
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
                    // msg is required even on success. A reply without it throws here and goes to
                    // the catch like bad JSON.
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {

                        // The list is cleared before the rows are parsed, so if a later row
                        // throws, the list is left cleared or only partly refilled.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        // total must be present and an integer, or the whole reply goes to the
                        // catch.
                        int total = dataObject.getInt("total");
                        JSONArray jsonArray = dataObject.getJSONArray("rows");

                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject itemObject = jsonArray.getJSONObject(i);

                                // law supplies the nickname and avatar shown for the entry. posts
                                // supplies the images and video used for the thumbnail.
                                JSONObject itemOneObject = itemObject.getJSONObject("law");
                                JSONObject itemTwoObject = itemObject.getJSONObject("posts");

                                String images = "";

                                // isNull is true for a missing key as well as a JSON null, and
                                // both leave the value empty.
                                if (itemTwoObject.isNull("images")) {
                                    images = "";
                                } else {
                                    images = itemTwoObject.getString("images");
                                }

                                String videofile = "";

                                if (itemTwoObject.isNull("videofile")) {
                                    videofile = "";
                                } else {
                                    videofile = itemTwoObject.getString("videofile");
                                }

                                // Thumbnail: first image, otherwise a frame snapshot of the video
                                String thumb = null;

                                // For example, images "a.jpg,b.jpg" gives thumb a.jpg. With images
                                // empty and videofile v.mp4, the thumb is v.mp4 with the snapshot
                                // query appended. With both empty, thumb stays null.
                                if (!images.equals("")) {

                                    String[] array = images.split(",");
                                    thumb = array[0];

                                } else if (!videofile.equals("")) {

                                    thumb = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";

                                }


                                // id and createtime come from the row itself. posts_id links it to
                                // the post opened on tap.
                                int id = itemObject.getInt("id");
                                int postId = itemObject.getInt("posts_id");
                                int createTime = itemObject.getInt("createtime");

                                String nickname = itemOneObject.getString("nickname");
                                String avatar = itemOneObject.getString("avatar");

                                UserTabFourPraiseOneBean.UserBean userBean = new UserTabFourPraiseOneBean.UserBean(0, nickname, avatar);
                                UserTabFourPraiseOneBean bean = new UserTabFourPraiseOneBean(id, postId, thumb, createTime, userBean);
                                arrayList.add(bean);

                            }

                        } else {

                            // An empty load-more page means nothing lies past the last one. Page
                            // moved from 2 to 3 returns to 2, so the next swipe asks for 3 again.
                            if (isLoadMore == 1) {
                                page--;
                            }

                        }

                        adapter.notifyDataSetChanged();

                        if (isFirst == 1) {
                            isFirst = 0;
                        }

                        // Spinners are finished after 2000 ms, and only once the new rows are in
                        // the adapter.
                        if (isRefresh == 1) {
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }

                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // This is checked after the merge. A refresh that returns no rows shows
                        // the empty view, while an empty load-more keeps the rows already shown.
                        if (arrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // A non-1 code shows the server's msg and leaves the list as it is. Spinners
                        // started by refresh or load-more are finished on this path.
                        finishFailedLoad();
                        MToast.makeTextShort(getActivity(), msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The list may already have been cleared or partly refilled when the exception
                    // was thrown, so the adapter is told to redraw it.
                    adapter.notifyDataSetChanged();
                    finishFailedLoad();
                }
            }
        }));

    }

    /**
     * Closes out a load that was not applied. The spinner is finished with a failure result, the
     * flag is cleared, and a load-more gives its page back, so a failed request for page 3 leaves
     * page at 2. The first load sets neither flag, so nothing changes.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes arrayList directly. The post id goes into the extras under post_id for
        // UserTabTwoDetailActivity.
        UserTabFourPraiseOneBean bean = arrayList.get(position);
        int postId = bean.getPostId();

        Intent intent = new Intent(getActivity(), UserTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", postId);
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
