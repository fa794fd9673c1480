/*
 * Shows a paged list of entries from the myPostsCommentLikeList endpoint, ten per page, sent with
 * the stored token as a header. Each entry takes its post id and content from the row's
 * postscomment object, its nickname and avatar from the praise object, and its id and createtime
 * string from the row. Refresh, load-more and the reply handler share page and the isFirst,
 * isRefresh and isLoadMore flags, which decide whether the list is cleared or appended and which
 * spinner finishes. finishFailedRequest closes failed loads and steps page back only when asked.
 * Tapping an entry opens UserTabTwoDetailActivity with its post id.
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
import cn.fenbevel.qufalv.adapter.user.UserTabFourPraiseTwoAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFourPraiseTwoBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFourPraiseTwoBinding;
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

public class UserTabFourPraiseTwoFragment extends Fragment implements AdapterView.OnItemClickListener {

    private FragmentUserTabFourPraiseTwoBinding binding;
    private ArrayList<UserTabFourPraiseTwoBean> arrayList;
    private UserTabFourPraiseTwoAdapter adapter;

    private int isFirst = 1;
    /**
     * The one-based page of the request in flight. Refresh sets it to 1 and load-more raises it
     * before sending.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static UserTabFourPraiseTwoFragment newInstance(String param1, String param2) {

        UserTabFourPraiseTwoFragment fragment = new UserTabFourPraiseTwoFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserTabFourPraiseTwoBinding.inflate(inflater, container, false);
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
        adapter = new UserTabFourPraiseTwoAdapter(getActivity(), arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void initList() {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        // The token is read for each request, so each page uses the token stored at the time it is
        // sent.
        String token = sharedPreferences.getString("token", "");

        PostRequest postRequest = EasyHttp.post("/api/account/myPostsCommentLikeList");
        postRequest.params("page", String.valueOf(page));
        postRequest.params("limit", String.valueOf(10));
        postRequest.headers("token", token);
        // Every page shares one cache key, the class's simple name.
        postRequest.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException errorMsg) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                // On a request error the toast is shown first. Then the spinner is closed and a
                // load-more's page is given back.
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                finishFailedRequest(true);
            }

            @Override
            public void onSuccess(String response) {

                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    int code = jsonObject.getInt("code");
                    // A reply without msg throws here, so even a code-1 reply needs it.
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {

                        // Clearing happens before any row is parsed, so a row that throws later
                        // leaves the list cleared or partly refilled.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        int total = dataObject.getInt("total");
                        JSONArray jsonArray = dataObject.getJSONArray("rows");

                        if (jsonArray.length() > 0) {

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject itemObject = jsonArray.getJSONObject(i);

                                // postscomment gives the post id and content. praise gives the
                                // nickname and avatar shown for the entry.
                                JSONObject itemOneObject = itemObject.getJSONObject("postscomment");
                                JSONObject itemTwoObject = itemObject.getJSONObject("praise");


                                int id = itemObject.getInt("id");
                                int postId = itemOneObject.getInt("posts_id");
                                String content = itemOneObject.getString("content");
                                // createtime is kept as the string the server sent and is not
                                // parsed to a number.
                                String createTime = itemObject.getString("createtime");

                                String nickname = itemTwoObject.getString("nickname");
                                String avatar = itemTwoObject.getString("avatar");

                                UserTabFourPraiseTwoBean.UserBean userBean = new UserTabFourPraiseTwoBean.UserBean(0, nickname, avatar);
                                UserTabFourPraiseTwoBean bean = new UserTabFourPraiseTwoBean(id, postId, content, createTime, userBean);
                                arrayList.add(bean);

                            }

                        } else {

                            // With page moved from 2 to 3 and no rows back, page returns to 2, so
                            // the next load-more asks for 3 again.
                            if (isLoadMore == 1) {
                                page--;
                            }

                        }

                        adapter.notifyDataSetChanged();

                        if (isFirst == 1) {
                            isFirst = 0;
                        }

                        if (isRefresh == 1) {
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }

                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // Only the list view is toggled here. An empty result hides it, and a
                        // later non-empty one shows it again.
                        if (arrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                        }

                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                        // A non-1 code shows the server's msg and gives a load-more's page back.
                        finishFailedRequest(true);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    // A parse failure keeps the page number. For example, a load-more that raised
                    // page from 2 to 3 and hit bad JSON leaves page at 3, so the next load-more
                    // asks for 4.
                    finishFailedRequest(false);
                }
            }
        }));

    }

    /**
     * Finishes whichever spinner is running with the no-argument finish calls and clears its flag.
     * stepBackPage applies only to load-more: true lowers page by one so the same page is
     * requested again. On the first load neither flag is set, so nothing changes.
     */
    private void finishFailedRequest(boolean stepBackPage) {
        if (isRefresh == 1) {
            binding.refreshLayout.finishRefresh();
            isRefresh = 0;
        }
        if (isLoadMore == 1) {
            if (stepBackPage) {
                page--;
            }
            binding.refreshLayout.finishLoadMore();
            isLoadMore = 0;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes arrayList, the same list the adapter shows.
        UserTabFourPraiseTwoBean bean = arrayList.get(position);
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
