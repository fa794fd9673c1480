/*
 * Loads the likes on the user's complaint comments page by page and shows them in a ListView, with
 * an empty view when there are none. Each call of initList posts the current page with the saved
 * token. The flags isFirst, isRefresh and isLoadMore tell the shared callback whether to clear or
 * append, which refresh animation to finish and whether to roll the page back. onViewCreated runs
 * setComponentView before the first initList, because the callback writes into the list and
 * adapter that setComponentView creates. finishFailedLoad undoes a refresh or load-more after a
 * request error, a code other than 1 or a parse failure.
 */
package cn.fenbevel.qufalv.fragment.user;

import android.content.Context;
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
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFourComplaintPraiseTwoAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFourComplaintPraiseTwoBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFourComplaintPraiseTwoBinding;
import cn.fenbevel.qufalv.util.Constant;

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
 * Page 1 of UserTabFourComplaintPraiseActivity: likes received on the user's complaint comments,
 * ten per page, with pull-to-refresh and load-more. Tapping a row opens the complaint that holds
 * the liked comment.
 */
public class UserTabFourComplaintPraiseTwoFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreateView; the request callback uses it to finish the refresh layout and to switch
     * between the list and the empty view.
     */
    private FragmentUserTabFourComplaintPraiseTwoBinding binding;
    /**
     * isFirst stays 1 until the first response with code 1, so that response replaces the list.
     */
    private int isFirst = 1;
    /**
     * page is 1-based and is sent as the "page" parameter, with "limit" fixed at 10.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore are 1 while a pull-to-refresh or load-more request is out. They go
     * back to 0 when that request ends, whether it succeeds or fails.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    /**
     * The adapter's rows. The callback changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<UserTabFourComplaintPraiseTwoBean> arrayList;
    private UserTabFourComplaintPraiseTwoAdapter adapter;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static UserTabFourComplaintPraiseTwoFragment newInstance() {
        return new UserTabFourComplaintPraiseTwoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserTabFourComplaintPraiseTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setComponentView();

        initList();
    }

    private void setComponentView() {
        //初始化SmartRefreshLayout
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again at page 1, and through isRefresh it makes the reply
                // replace the list instead of appending to it.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page moves forward before the request and is rolled back when the result is
                // empty or the request fails.
                page += 1;
                initList();
            }
        });
        //初始化列表
        arrayList = new ArrayList<>();
        adapter = new UserTabFourComplaintPraiseTwoAdapter(getActivity(), arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void initList() {
        //获取SharedPreferences中的值
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");

        // The cache key is the class's simple name, so every page of this list shares one key.
        loadRequests.add(EasyHttp.post("/api/law/receivePostsCommentLikeList")
            .params("page",String.valueOf(page))
            .params("limit",String.valueOf(10))
            .headers("token",token)
            .cacheKey(this.getClass().getSimpleName())
            .execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    if (MProgressDialog.isShowing()){
                        MProgressDialog.dismissProgress();
                    }
                    finishFailedLoad();
                    //显示提示信息
                    MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                }

                @Override
                public void onSuccess(String strJson) {
                    if (MProgressDialog.isShowing()){
                        MProgressDialog.dismissProgress();
                    }
                    try {
                        JSONObject object = new JSONObject(strJson);
                        // code and msg are read before anything else. A missing key throws a
                        // JSONException, which ends in finishFailedLoad.
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 1) {
                            // Only the first load and a refresh start from an empty list;
                            // load-more appends.
                            if(isFirst == 1 || isRefresh == 1) {
                                arrayList.clear();
                            }
                            JSONObject data = object.getJSONObject("data");
                            data.getInt("total");
                            JSONArray rows = data.getJSONArray("rows");
                            if(rows.length() > 0) {
                                for (int i = 0; i < rows.length(); i++) {
                                    // Each row must carry postscomment and account objects. A
                                    // missing key throws, and the whole reply then goes to
                                    // finishFailedLoad.
                                    JSONObject obj = rows.getJSONObject(i);

                                    // postscomment gives the complaint id and the liked comment's
                                    // text; account gives the liker's nickname and avatar.
                                    JSONObject postscomment = obj.getJSONObject("postscomment");
                                    JSONObject account = obj.getJSONObject("account");

                                    UserTabFourComplaintPraiseTwoBean bean = new UserTabFourComplaintPraiseTwoBean(obj.getInt("id"), postscomment.getInt("posts_id"), postscomment.getString("content"), obj.getString("createtime"), new UserTabFourComplaintPraiseTwoBean.UserBean(obj.getInt("account_id"), account.getString("nickname"), account.getString("avatar")));
                                    arrayList.add(bean);
                                }
                            } else {
                                //如果没有更多数据，就减次数
                                if(isLoadMore == 1) {
                                    // Example: on page 3, a load-more asks for page 4. If that
                                    // page has no rows, page returns to 3, so the next load-more
                                    // asks for page 4 again.
                                    page -= 1;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // isFirst is cleared only here, on a code 1 reply. A failed first load
                            // therefore leaves the next successful reply to clear the list as
                            // well.
                            if(isFirst == 1) {
                                isFirst = 0;
                            }
                            if(isRefresh == 1) {
                                // Finishes the pull animation as successful after a 2000 ms delay,
                                // then clears the flag so the next reply is not treated as a
                                // refresh.
                                binding.refreshLayout.finishRefresh(2000);
                                isRefresh = 0;
                            }
                            if(isLoadMore == 1) {
                                binding.refreshLayout.finishLoadMore(2000);
                                isLoadMore = 0;
                            }
                            // The empty view replaces the list whenever no rows are held after
                            // merging, including an empty first page.
                            if(arrayList.size() > 0) {
                                binding.listView.setVisibility(View.VISIBLE);
                                binding.emptyView.setVisibility(View.GONE);
                            } else {
                                binding.listView.setVisibility(View.GONE);
                                binding.emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any code other than 1 counts as a failure, and the server's msg is
                            // shown as the toast.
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
     * Ends whichever pull is in progress as failed. For load-more it also takes back the increment
     * made in onLoadMore, so a failed request for page 4 leaves page at 3. With neither flag set,
     * as on the first load, it changes nothing.
     */
    private void finishFailedLoad() {
        if(isRefresh == 1) {
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if(isLoadMore == 1) {
            page -= 1;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

        //跳转至详情
        int complaint_id = arrayList.get(i).getPostId();
        Intent intent = new Intent(getActivity(), UserComplaintActivity.class);
        Bundle bundle = new Bundle();
        // The activity gets the id of the complaint that holds the comment, not the like's own id.
        bundle.putInt("complaint_id", complaint_id);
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
