/*
 * Shows a paged list of likes received on the user's posts, each row with the liker, the time and
 * a thumbnail of the post, and opens the post's detail screen on tap. setComponentView wires
 * pull-to-refresh, load-more and the list adapter before initList sends the first request, so
 * replies always find arrayList and adapter in place. Every request posts page and a limit of 10
 * with the stored token, and its subscription goes into loadRequests. The 0/1 flags isFirst,
 * isRefresh and isLoadMore are shared by the listeners, the reply handler and finishFailedLoad:
 * they decide whether to clear the list, which animation to end and whether to undo a page step.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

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
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFourPraiseOneAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourPraiseOneBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFourPraiseOneBinding;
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

public class LawyerTabFourPraiseOneFragment extends Fragment implements AdapterView.OnItemClickListener {
    private FragmentLawyerTabFourPraiseOneBinding binding;

    /**
     * Stays 1 until a reply with code 1 arrives, so that reply replaces whatever the list holds.
     */
    private int isFirst = 1;
    /**
     * The next page to ask for, starting at 1; refresh resets it, load-more raises it first, and a
     * failed or empty load-more lowers it back.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;

    private ArrayList<LawyerTabFourPraiseOneBean> arrayList;
    private LawyerTabFourPraiseOneAdapter adapter;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static LawyerTabFourPraiseOneFragment newInstance() {
        LawyerTabFourPraiseOneFragment fragment = new LawyerTabFourPraiseOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentLawyerTabFourPraiseOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setComponentView();

        initList();
    }

    //组件页面操作
    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The flag is set before the call so the reply clears the list and ends the
                // refresh animation.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = 1;
                // The page rises before the request, e.g. 2 to 3; the reply or finishFailedLoad
                // lowers it again if nothing came back.
                page++;
                initList();
            }
        });

        arrayList = new ArrayList();
        adapter = new LawyerTabFourPraiseOneAdapter(getActivity(), arrayList);
        binding.listView.setAdapter(adapter);

        binding.listView.setOnItemClickListener(this);
    }

    //获取列表
    private void initList() {
        // The token is read again on every load, so a token saved after the fragment opened is
        // still used.
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sp.getString("token", "");

        // The cache key is the class's simple name, so every page of this list passes the same
        // key.
        PostRequest postRequest = EasyHttp.post("/api/law/receivePostsLikeList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        // execute returns a Disposable, kept here so onDestroy can cancel a reply still pending.
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The dialog is dismissed, page and flags are put back and a toast is shown.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                finishFailedLoad();
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                // Dismisses a progress dialog if one is showing; this fragment itself never opens
                // one.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // msg is read before code is checked, so a reply without msg throws and takes
                    // the catch path with no toast, even when code is 1.
                    String msg = jsonObject.getString("msg");

                    if (code == 1) {
                        // Replace on the first load or a refresh; a load-more reply appends to the
                        // rows already shown.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject data = jsonObject.getJSONObject("data");

                        int total = data.getInt("total");
                        JSONArray rows = data.getJSONArray("rows");
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject obj = rows.getJSONObject(i);

                                JSONObject account = obj.getJSONObject("account");
                                JSONObject posts = obj.getJSONObject("posts");
                                String images = posts.isNull("images")?"":posts.getString("images");
                                String videofile = posts.isNull("videofile")?"":posts.getString("videofile");
                                // Thumbnail rule: the first entry of the comma-separated images
                                // string, else the video URL with a snapshot query appended, else
                                // null. For example images "a.jpg,b.jpg" gives "a.jpg", and no
                                // images with videofile "v.mp4" gives "v.mp4" plus the query. A
                                // JSON null counts as empty through the isNull checks above.
                                String imgUrl = (!images.equals("")?images.split(",")[0]:(!videofile.equals("")?videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast":null));
                                LawyerTabFourPraiseOneBean lawyerTabFourPraiseOneBean = new LawyerTabFourPraiseOneBean(obj.getInt("id"),
                                                                                                                       obj.getInt("posts_id"),
                                                                                                                       imgUrl,
                                                                                                                       obj.getString("createtime"),
                                                                                                                       new LawyerTabFourPraiseOneBean.UserBean(obj.getInt("account_id"),
                                                                                                                                                               account.getString("nickname"),
                                                                                                                                                               account.getString("avatar")));
                                arrayList.add(lawyerTabFourPraiseOneBean);
                            }
                        } else {
                            // An empty load-more page steps page back, e.g. 3 to 2, so the next
                            // pull asks for 3 again.
                            if (isLoadMore == 1) {
                                page--;
                            }
                        }

                        adapter.notifyDataSetChanged();

                        if (isFirst == 1) {
                            isFirst = 0;
                        }

                        if (isRefresh == 1) {
                            // On success the animations close after 2000 ms, unlike the immediate
                            // failed finish in finishFailedLoad.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }

                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // The empty view shows only when the whole list is empty, not when a
                        // single page comes back empty.
                        if (arrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // The server reported a failure: page and flags are undone and the
                        // server's msg is shown.
                        finishFailedLoad();
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors undo page and flags but show no toast.
                    finishFailedLoad();
                }
            }
        }));
    }

    /**
     * Ends a running refresh or load-more as failed. For load-more it also lowers page by one,
     * since the step made in onLoadMore brought no rows, e.g. 4 back to 3. A failed first load
     * changes nothing here, so isFirst stays 1 and the next good reply still clears the list.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes arrayList directly; the detail screen gets only the post id, under the
        // post_id key.
        LawyerTabFourPraiseOneBean lawyerTabFourPraiseOneBean = arrayList.get(position);
        int post_id = lawyerTabFourPraiseOneBean.getPostId();

        Intent bundleIntent = new Intent(getActivity(), LawyerTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", post_id);
        bundleIntent.putExtras(bundle);
        startActivity(bundleIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
