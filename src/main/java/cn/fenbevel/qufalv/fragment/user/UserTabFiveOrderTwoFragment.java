/*
 * Shows the signed-in user's reward orders as a paged list that grows on pull-up and starts over
 * on pull-down. Each load posts the current page and a limit of 10 to /api/account/myRewardOrder,
 * with the token saved in SharedPreferences. The reply either replaces or extends arrayList, which
 * backs the adapter. The fields page, isFirst, isRefresh and isLoadMore are shared by the refresh
 * listeners, initList and finishFailedLoad, and they tell each reply what kind of load it answers.
 * Tapping a row opens the detail screen for that order's post.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveOrderTwoAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveOrderTwoBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFiveOrderTwoBinding;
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

public class UserTabFiveOrderTwoFragment extends Fragment implements UserTabFiveOrderTwoAdapter.UserTabFiveOrderTwoClickListener {

    private FragmentUserTabFiveOrderTwoBinding binding;
    /**
     * Stays 1 until the first reply with code 1 has been applied, so that reply starts from an
     * empty list even though neither listener started the load.
     */
    private int isFirst = 1;
    /**
     * The 1-based page that the next request asks for; each page holds up to 10 rows.
     */
    private int page = 1;
    /**
     * The listeners set these to 1, and they go back to 0 after a response with code 1 has been
     * applied, or when the request fails or gets another code.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;
    private ArrayList<UserTabFiveOrderTwoBean> arrayList;
    private UserTabFiveOrderTwoAdapter adapter;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static UserTabFiveOrderTwoFragment newInstance() {
        return new UserTabFiveOrderTwoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserTabFiveOrderTwoBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners, list and adapter must exist first, because the reply handlers in initList use
        // all of them.
        setComponentView();

        initList();
    }

    private void setComponentView() {
        //初始化SmartRefreshLayout
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                // Goes back to page 1 so the reply, which clears the list while isRefresh is 1,
                // rebuilds it from the top; e.g. a user who has paged to 4 and pulls down gets
                // page 1 with at most 10 rows.
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page moves forward before the request. An empty result or a failed request
                // rolls it back, e.g. page 3 comes back empty, page returns to 2, and the next
                // load-more asks for 3 again.
                page += 1;
                initList();
            }
        });
        //初始化列表
        arrayList = new ArrayList<>();
        // The reply handlers change this same list and then call notifyDataSetChanged, so the
        // adapter is built over it once here.
        adapter = new UserTabFiveOrderTwoAdapter(getActivity(), arrayList,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
    }

    /**
     * Sends one request for the current page and applies the reply. The caller sets page and the
     * flags first; on the first show neither flag is set, so only isFirst decides whether the list
     * is cleared.
     */
    private void initList() {
        //获取SharedPreferences中的值
        SharedPreferences preferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");

        // The cache key is the class's simple name, so every page of this list shares one key.
        loadRequests.add(EasyHttp.post("/api/account/myRewardOrder")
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
                    // Puts page and the flags back and stops whichever spinner was running, before
                    // the failure toast is shown.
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
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        if (code == 1) {
                            // Only the first load or a pull-down starts from empty; a load-more
                            // reply appends, e.g. 10 rows followed by a page of 3 gives 13.
                            if(isFirst == 1 || isRefresh == 1) {
                                arrayList.clear();
                            }
                            JSONObject data = object.getJSONObject("data");
                            data.getInt("total");
                            JSONArray rows = data.getJSONArray("rows");
                            if(rows.length() > 0) {
                                // Every field is read with a throwing get, so a row missing id,
                                // posts_id, total_price, paytime or the law object sends the reply
                                // to the catch.
                                for (int i = 0; i < rows.length(); i++) {
                                    JSONObject obj = rows.getJSONObject(i);
                                    // Avatar and nickname come from the nested law object, the
                                    // other fields from the row itself.
                                    JSONObject law = obj.getJSONObject("law");
                                    int id = obj.getInt("id");
                                    int posts_id = obj.getInt("posts_id");
                                    String avatar = law.getString("avatar");

                                    double total_price = obj.getDouble("total_price");

                                    String paytime = obj.getString("paytime");
                                    String nickname = law.getString("nickname");

                                    UserTabFiveOrderTwoBean bean = new UserTabFiveOrderTwoBean(id,posts_id, avatar, total_price, paytime, nickname);
                                    arrayList.add(bean);
                                }
                            } else {
                                // Only load-more rolls back; an empty first load or refresh leaves
                                // page at 1.
                                if(isLoadMore == 1) {
                                    page -= 1;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            if(isFirst == 1) {
                                isFirst = 0;
                            }
                            if(isRefresh == 1) {
                                // A successful refresh or load-more ends its spinner after a 2000
                                // ms delay and clears its flag, so the next reply is not taken for
                                // the same kind of load.
                                binding.refreshLayout.finishRefresh(2000);
                                isRefresh = 0;
                            }
                            if(isLoadMore == 1) {
                                binding.refreshLayout.finishLoadMore(2000);
                                isLoadMore = 0;
                            }
                            // Visibility follows the whole list, not this page, so an empty
                            // load-more after 13 rows keeps the list shown; only an empty first
                            // load or refresh shows emptyView.
                            if(arrayList.size() > 0) {
                                binding.listView.setVisibility(View.VISIBLE);
                                binding.emptyView.setVisibility(View.GONE);
                            } else {
                                binding.listView.setVisibility(View.GONE);
                                binding.emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any other code shows the server's msg, leaves the list unchanged and
                            // puts page and flags back.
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
     * Undoes what a listener set for a load that was not applied: a refresh spinner is marked
     * failed, and a load-more also takes back the page it added. A plain first load has neither
     * flag, so nothing changes and isFirst stays 1 for the next good reply.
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
    public void userTabFiveOrderTwoClick(int position) {
        //跳转至详情
        int posts_id = arrayList.get(position).getPostId();
        // position is used straight as an index into arrayList, so it relies on the adapter
        // reporting rows in list order; the row's post id goes to the detail screen under the key
        // post_id.
        Intent intent = new Intent(getActivity(), UserTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", posts_id);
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
