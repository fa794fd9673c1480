/*
 * Lists the likes returned by the myPostsLikeList endpoint for the stored token, ten per page in a
 * list with pull-to-refresh and load-more. onViewCreated wires the listeners and adapter and loads
 * page one. Refresh resets page to 1 and load more steps it up; then initList runs again. The
 * callbacks clear or append rows, finish the matching animation, and undo the page step when
 * nothing is added. Each row joins the like record with its post's thumbnail and the nickname and
 * avatar from the row's law object, and a tap opens the complaint screen with that post's id.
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
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFourComplaintPraiseOneAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourComplaintPraiseOneBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFourComplaintPraiseOneBinding;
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
 * Row taps come through AdapterView.OnItemClickListener, which setComponentView registers on the
 * list.
 */
public class LawyerTabFourComplaintPraiseOneFragment extends Fragment implements AdapterView.OnItemClickListener {

    private FragmentLawyerTabFourComplaintPraiseOneBinding binding;

    /**
     * Stays 1 until the first successful reply is parsed, and while set that reply replaces the
     * list. A failed first load leaves it at 1, so the next success still clears.
     */
    private int isFirst = 1;
    /**
     * Page sent to the server, starting at 1. Refresh sets it to 1 and load more adds one; empty
     * or failed load-more replies subtract it again.
     */
    private int page = 1;
    /**
     * 0/1 flags for the gesture behind the request in flight. The callbacks read them to choose
     * clear or append and which animation to end, then set them back to 0.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /**
     * Shared by reference with the adapter, so it is changed in place before notifyDataSetChanged;
     * it is null until setComponentView runs.
     */
    private ArrayList<LawyerTabFourComplaintPraiseOneBean> arrayList;
    private LawyerTabFourComplaintPraiseOneAdapter adapter;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public LawyerTabFourComplaintPraiseOneFragment() {
        // Required empty public constructor
    }

    public static LawyerTabFourComplaintPraiseOneFragment newInstance() {
        LawyerTabFourComplaintPraiseOneFragment fragment = new LawyerTabFourComplaintPraiseOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager adds the returned root to the
        // container.
        binding = FragmentLawyerTabFourComplaintPraiseOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the load callbacks fill the list and adapter that setComponentView
        // creates.
        setComponentView();
        initList();
    }

    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page one makes the reply replace the list, and the flag makes
                // onSuccess end the refresh animation.
                isRefresh = 1;
                page = 1;

                initList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // Moved up before the request, for example from 1 to 2. An empty or failed reply
                // for page 2 returns it to 1.
                page++;

                initList();
            }
        });

        arrayList = new ArrayList<LawyerTabFourComplaintPraiseOneBean>();
        // No click callback is given to the adapter; taps are handled by the list's item click
        // listener below.
        adapter = new LawyerTabFourComplaintPraiseOneAdapter(getActivity(), arrayList);

        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    private void initList() {
        // The token saved under "token" is sent as a header, or an empty string if none is saved.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // Posts page and limit 10. The disposable joins loadRequests so onDestroy can cancel it,
        // and the cache key is the class's simple name for every page.
        loadRequests.add(EasyHttp.post("/api/account/myPostsLikeList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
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

                            // Only code 1 counts as success; otherwise msg is shown. A missing key
                            // throws JSONException, which is handled in the catch below.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if (code == 1) {
                                // The first load and a refresh start the list over, while load
                                // more appends.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject dataObject = jsonObject.getJSONObject("data");

                                // total must exist and convert to an int, or the reply fails as a
                                // JSONException.
                                dataObject.getInt("total");

                                JSONArray rowsArray = dataObject.getJSONArray("rows");

                                if (rowsArray.length() > 0) {
                                    for (int i = 0; i < rowsArray.length(); i++) {
                                        JSONObject rowObject = rowsArray.getJSONObject(i);

                                        // Each row must hold both a law object and a posts object;
                                        // if either is missing, parsing stops in the catch below.
                                        JSONObject lawObject = rowObject.getJSONObject("law");
                                        JSONObject postsObject = rowObject.getJSONObject("posts");

                                        // Null images or videofile become empty strings so the
                                        // thumbnail test below only checks for empty.
                                        String images = postsObject.isNull("images") ? "" : postsObject.getString("images");
                                        String videofile = postsObject.isNull("videofile") ? "" : postsObject.getString("videofile");

                                        String photoUrl = null;

                                        // Picks the first comma-separated image, so "x.png,y.png"
                                        // gives "x.png". Otherwise it appends a snapshot query to
                                        // the video URL, and with neither photoUrl stays null.
                                        if (!images.equals("")) {
                                            String[] imageSplit = images.split(",");
                                            photoUrl = imageSplit[0];
                                        } else if (!videofile.equals("")) {
                                            photoUrl = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                        }

                                        // The bean takes the row's own id, its posts_id and
                                        // createtime as an int. The user id is always 0, with only
                                        // nickname and avatar taken from law.
                                        LawyerTabFourComplaintPraiseOneBean bean = new LawyerTabFourComplaintPraiseOneBean(
                                                rowObject.getInt("id"), rowObject.getInt("posts_id"),
                                                photoUrl, rowObject.getInt("createtime"),
                                                new LawyerTabFourComplaintPraiseOneBean.UserBean(
                                                        0,
                                                        lawObject.getString("nickname"), lawObject.getString("avatar")
                                                )
                                        );
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty load-more page adds nothing, so the page goes back
                                    // and the same page is requested next time.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                // A finished gesture ends its animation after 2000 ms and clears
                                // its flag for the next one.
                                if (isRefresh == 1) {
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                // The empty view appears only when the list is empty after this
                                // reply, such as a refresh with no rows.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-1 code resets flags and page as a failure, while the rows
                                // already shown stay in place.
                                finishFailedLoad();
                                MToast.makeTextShort(getActivity(), msg);
                            }

                        } catch (JSONException e) {
                            // A malformed reply ends the running gesture as failed, with no toast.
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                }));
    }

    /**
     * Ends the in-flight gesture as failed and clears its flag; a failed load more also steps page
     * back, for example 2 to 1. During the first load neither flag is set, so nothing changes.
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Uses the liked post's posts_id, not the row's own id, and the list position matches
        // because the adapter shows this same list.
        int postId = arrayList.get(position).getPostId();

        Intent intent = new Intent(getActivity(), UserComplaintActivity.class);

        Bundle bundle = new Bundle();
        // The complaint screen receives the post id under the key "complaint_id".
        bundle.putInt("complaint_id", postId);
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
