/*
 * Shows the posts returned by /api/law/myPostsList as a two-column grid, ten per page, with
 * pull-to-refresh and load-more. The refresh and load-more listeners set a flag and the page
 * number, then call initList. Its callback either replaces the list (first load or refresh) or
 * appends to it, notifies the adapter and switches between grid and empty view. The fields page,
 * isFirst, isRefresh and isLoadMore are shared between the listeners and the callback, and the
 * callback or finishFailedLoad clears each flag when its load ends. Tapping a tile opens the
 * detail screen with that post's id.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveSubmitTwoAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveSubmitTwoBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveSubmitTwoBinding;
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
 * Receives tile taps from the adapter as positions into arrayList.
 */
public class LawyerTabFiveSubmitTwoFragment extends Fragment implements LawyerTabFiveSubmitTwoAdapter.LawyerTabFiveSubmitTwoClickListener {
    private FragmentLawyerTabFiveSubmitTwoBinding binding;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static LawyerTabFiveSubmitTwoFragment newInstance() {
        return new LawyerTabFiveSubmitTwoFragment();
    }

    private LawyerTabFiveSubmitTwoAdapter adapter;
    /**
     * The list handed to the adapter; the callback clears and fills it in place, then notifies the
     * adapter.
     */
    private ArrayList<LawyerTabFiveSubmitTwoBean> arrayList;

    /**
     * Stays 1 until the first successful reply, so that reply clears the list before adding, as a
     * refresh does; failed loads leave it at 1.
     */
    private int isFirst = 1;
    /**
     * 1-based page sent to the server. Load-more raises it before requesting, and it is lowered
     * again if that page comes back empty or fails, so the next load-more asks for the same page:
     * on page 3 a load-more sends 4, and an empty reply sets page back to 3.
     */
    private int page = 1;
    /**
     * Each of these two is 1 only while its kind of load is out, telling the reply which indicator
     * to finish.
     */
    private int isRefresh = 0;
    private int isLoadMore = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Not attached to container here; the fragment manager adds the returned root itself.
        binding = FragmentLawyerTabFiveSubmitTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and adapter must exist before the first load, since its reply writes into them.
        setComponentView();

        initList();
    }

    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                // Back to page 1; with isRefresh set, the reply clears the old items rather than
                // appending.
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page = page + 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new LawyerTabFiveSubmitTwoAdapter(getActivity(), arrayList, this);
        // Two columns, scrolling vertically; the item decoration spaces tiles by 10 dp converted
        // to pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.addItemDecoration(new LawyerTabFiveSubmitTwoAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(), 10)));
        binding.listView.setAdapter(adapter);
    }

    private void initList() {
        SharedPreferences share = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // With no stored token the header is sent as an empty string.
        String token = share.getString("token", "");

        PostRequest request = EasyHttp.post("/api/law/myPostsList");
        request.params("page", String.valueOf(page));
        request.params("limit", String.valueOf(10));
        request.headers("token", token);

        // The cache key is the class's simple name, the same for every page and every instance.
        request.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Any showing progress dialog is closed whatever the outcome.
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
                    JSONObject jo = new JSONObject(response);
                    int code = jo.getInt("code");
                    String msg = jo.getString("msg");
                    // Code 1 is success; any other code shows the server's msg and is handled like
                    // a failed load.
                    if (code == 1) {
                        // First load and refresh replace the list; a load-more reply is appended
                        // after the items already shown.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject joData = jo.getJSONObject("data");
                        JSONObject joPosts = joData.getJSONObject("posts");
                        // There is one user object per reply, and every bean from this page gets
                        // the same user fields.
                        JSONObject joUser = joData.getJSONObject("user");

                        // Only read, not kept: a missing or non-numeric total throws and sends the
                        // reply to the catch block.
                        joPosts.getInt("total");
                        JSONArray arrayPost = joPosts.getJSONArray("rows");
                        if (arrayPost.length() > 0) {
                            for (int i = 0; i < arrayPost.length(); i++) {
                                JSONObject jo_post = arrayPost.getJSONObject(i);

                                // A null images or videofile field becomes an empty string, so the
                                // checks below only compare with empty.
                                String get_images = "";
                                if (jo_post.isNull("images")) {
                                    get_images = "";
                                } else {
                                    get_images = jo_post.getString("images");
                                }

                                String get_videofile = "";
                                if (jo_post.isNull("videofile")) {
                                    get_videofile = "";
                                } else {
                                    get_videofile = jo_post.getString("videofile");
                                }

                                // Thumbnail: the first entry of the comma-separated images, else
                                // the video URL with a query asking for a JPEG snapshot at time 0,
                                // else null. For images "a.jpg,b.jpg" it is "a.jpg".
                                String image_url = null;
                                if (!get_images.equals("")) {
                                    String[] arrayString = get_images.split(",");
                                    image_url = arrayString[0];
                                } else if (!get_videofile.equals("")) {
                                    image_url = get_videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                }

                                LawyerTabFiveSubmitTwoBean bean = new LawyerTabFiveSubmitTwoBean(
                                        jo_post.getInt("id"),
                                        jo_post.getString("title"),
                                        image_url,
                                        jo_post.getInt("likenum"),
                                        new LawyerTabFiveSubmitTwoBean.UserBean(
                                                joUser.getInt("id"),
                                                joUser.getString("nickname"),
                                                joUser.getString("avatar")
                                        )
                                );
                                arrayList.add(bean);
                            }
                        } else {
                            // An empty load-more page undoes the increment, so page stays at the
                            // last page that had rows.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (isFirst == 1) {
                            isFirst = 0;
                        }

                        if (isRefresh == 1) {
                            // The indicators are finished with a 2000 ms delay and their flags
                            // cleared, ready for the next gesture.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // The grid or the empty view is shown depending on whether any items
                        // remain after this reply.
                        if (arrayList.size() > 0) {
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
                    // A malformed reply or missing field ends here: the indicator stops as failed
                    // and no toast is shown.
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        }));
    }

    /**
     * Stops whichever indicator is running as failed and clears its flag; a failed load-more also
     * lowers page so a retry asks for the same page. isFirst is left alone, so after a failed
     * first load the next success still clears the list.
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
    public void lawyerTabFiveSubmitTwoClick(int position) {
        // The position indexes arrayList; the post's id travels to the detail screen as the int
        // extra post_id.
        int post_id = arrayList.get(position).getId();

        Intent intent = new Intent(getActivity(), LawyerTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", post_id);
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
