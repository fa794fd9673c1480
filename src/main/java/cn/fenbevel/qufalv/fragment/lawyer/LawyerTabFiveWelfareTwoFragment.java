/*
 * Shows the posts returned by the myPostsList endpoint for the stored token as a two-column grid,
 * fetched ten at a time with pull-to-refresh and load-more. onViewCreated builds the grid and
 * listeners, then calls initList for page one. The refresh and load-more listeners each set a mode
 * flag and move page before calling initList again. The success callback parses rows into beans
 * and adds them to the list the adapter shares, then clears the flags. Error paths go through
 * finishFailedLoad to undo the page step, and tapping a cell opens the detail screen for that
 * post's id.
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

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveSubmitTwoAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveSubmitTwoBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveWelfareTwoBinding;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Grid cell taps arrive through the adapter's click interface, because setComponentView passes
 * this fragment to the adapter.
 */
public class LawyerTabFiveWelfareTwoFragment extends Fragment implements LawyerTabFiveSubmitTwoAdapter.LawyerTabFiveSubmitTwoClickListener {

    private FragmentLawyerTabFiveWelfareTwoBinding binding;

    /**
     * Stays 1 until the first successful reply is parsed, and while it is set a reply replaces the
     * list instead of appending. A first load that fails therefore still clears on the next
     * success.
     */
    private int isFirst = 1;
    /**
     * Page number sent to the server, starting at 1. Refresh resets it to 1 and load more raises
     * it by one; an empty or failed load-more reply takes the step back.
     */
    private int page = 1;
    /**
     * isRefresh and isLoadMore are 0/1 flags naming the gesture that started the request in
     * flight. The callbacks read them to choose clear or append and which animation to finish,
     * then reset them to 0.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged. It is null until setComponentView runs.
     */
    private ArrayList<LawyerTabFiveSubmitTwoBean> arrayList;
    private LawyerTabFiveSubmitTwoAdapter adapter;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public LawyerTabFiveWelfareTwoFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored; the fragment keeps no arguments.
     */
    public static LawyerTabFiveWelfareTwoFragment newInstance(String param1, String param2) {
        LawyerTabFiveWelfareTwoFragment fragment = new LawyerTabFiveWelfareTwoFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentLawyerTabFiveWelfareTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setComponentView has to run first, since the load callbacks write into the list and
        // adapter it creates.
        setComponentView();
        initList();
    }

    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page one makes the reply replace the list. The flag also tells
                // onSuccess to finish the refresh animation.
                isRefresh = 1;
                page = 1;

                initList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // Raised before the request so the next page is fetched, for example from 2 to 3.
                // If page 3 comes back empty or fails, the callbacks put it back to 2.
                page++;

                initList();
            }
        });

        arrayList = new ArrayList<LawyerTabFiveSubmitTwoBean>();
        adapter = new LawyerTabFiveSubmitTwoAdapter(getActivity(), arrayList, this);

        // Two columns that scroll vertically; the decoration spaces cells by 10 dp converted to
        // pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.addItemDecoration(new LawyerTabFiveSubmitTwoAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 10.0f)));
        binding.listView.setAdapter(adapter);
    }

    private void initList() {
        // The token stored under "token" goes in the request header, and an empty string is sent
        // when none is stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // Posts page and limit 10. The returned disposable joins loadRequests so onDestroy can
        // cancel it, and the cache key is the class's simple name, the same for every page.
        loadRequests.add(EasyHttp.post("/api/law/myPostsList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Any progress dialog still on screen is closed before the result is
                        // handled.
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

                            // Code 1 means success; any other code shows msg as a toast. A missing
                            // key makes getInt or getString throw JSONException, which lands in
                            // the catch below.
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if (code == 1) {
                                // The first load and a refresh replace the list, while a load-more
                                // reply appends to it.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject dataObject = jsonObject.getJSONObject("data");

                                JSONObject postsObject = dataObject.getJSONObject("posts");
                                // The user object sits beside the posts, so every bean from this
                                // reply carries the same user id, nickname and avatar.
                                JSONObject userObject = dataObject.getJSONObject("user");

                                // total has to be present and convertible to an int, or the whole
                                // reply goes to the JSONException path.
                                postsObject.getInt("total");

                                JSONArray postsArray = postsObject.getJSONArray("rows");
                                if (postsArray.length() > 0) {
                                    for (int i = 0; i < postsArray.length(); i++) {
                                        JSONObject postsObject1 = postsArray.getJSONObject(i);

                                        int id = postsObject1.getInt("id");
                                        String title = postsObject1.getString("title");
                                        // A null images or videofile is read as an empty string so
                                        // the thumbnail choice below only has to test for empty.
                                        String images = postsObject1.isNull("images") ? "" : postsObject1.getString("images");
                                        String videofile = postsObject1.isNull("videofile") ? "" : postsObject1.getString("videofile");
                                        int likenum = postsObject1.getInt("likenum");

                                        String photoUrl = null;

                                        // The thumbnail is the first comma-separated image, so
                                        // "a.jpg,b.jpg" gives "a.jpg". With no images, the video
                                        // URL plus a snapshot query is used instead, and with
                                        // neither, photoUrl stays null.
                                        if (!images.equals("")) {
                                            String[] imageSplit = images.split(",");
                                            photoUrl = imageSplit[0];
                                        } else if (!videofile.equals("")) {
                                            photoUrl = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                        }

                                        LawyerTabFiveSubmitTwoBean bean = new LawyerTabFiveSubmitTwoBean(id, title, photoUrl,likenum,
                                                new LawyerTabFiveSubmitTwoBean.UserBean(userObject.getInt("id"),
                                                userObject.getString("nickname"),
                                                userObject.getString("avatar")));
                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty page during load more added nothing, so the page
                                    // step is undone and the next load more asks for the same
                                    // page.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }
                                // Called once after the whole page is added, not once per item.
                                adapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                if (isRefresh == 1) {
                                    // A finished gesture ends its animation after 2000 ms and
                                    // clears its flag, so the next gesture starts from a clean
                                    // state.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                // The empty view shows only when the list holds nothing after this
                                // reply, for example a refresh that returned no rows.
                                if (arrayList.size() > 0) {
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                } else {
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A non-1 code resets the flags and page like a network error, but
                                // the list is not cleared and keeps what it showed.
                                finishFailedLoad();
                                MToast.makeTextShort(getActivity(), msg);
                            }

                        } catch (JSONException e) {
                            // A malformed reply, or one missing a required key, ends the gesture
                            // as failed without a toast.
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                }));
    }

    /**
     * Ends whichever gesture was in flight as failed and resets its flag; a failed load more also
     * undoes its page step, for example 3 back to 2. On the first load neither flag is set, so
     * nothing changes here.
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
    public void lawyerTabFiveSubmitTwoClick(int position) {
        // position indexes arrayList directly, which matches because the adapter renders that same
        // list.
        int id = arrayList.get(position).getId();

        Intent intent = new Intent(getActivity(), LawyerTabTwoDetailActivity.class);

        Bundle bundle = new Bundle();
        // The detail screen receives the post id under the key "post_id".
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
