/*
 * Shows the signed-in user's collected complaints as a two-column grid, loaded from the server ten
 * at a time. The refresh and load-more listeners set the isRefresh or isLoadMore flag and the page
 * number, then call initList, which posts the request with the stored token. The reply callback
 * reads those same flags to decide whether to clear the list, whether to step the page back and
 * which refresh animation to finish. finishFailedLoad rolls the flags and page back on any
 * failure. Tapping a cell opens the complaint detail screen with that complaint's id.
 */
package cn.fenbevel.qufalv.fragment.user;

import static android.content.Context.MODE_PRIVATE;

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
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveCollectZeroAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveCollectZeroBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFiveCollectZeroBinding;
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
 * The three int flags are used as booleans, 1 or 0: isFirst starts at 1 and is cleared after the
 * first successful reply, while isRefresh and isLoadMore are 1 only while their request is
 * outstanding. page starts at 1.
 */
public class UserTabFiveCollectZeroFragment extends Fragment implements UserTabFiveCollectZeroAdapter.UserTabFiveCollectZeroClickListener {

    //视图布局
    private FragmentUserTabFiveCollectZeroBinding binding;
    //维权列表数据适配器
    private UserTabFiveCollectZeroAdapter adapter;
    //维权列表数据数组
    private ArrayList<UserTabFiveCollectZeroBean> arrayList;

    //是否第一次加载数据
    private int isFirst = 1;
    //加载页码
    private int page = 1;
    //是否是下拉刷新
    private int isRefresh = 0;
    //是否是上拉加载
    private int isLoadMore = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    //fragment创建实例
    public static UserTabFiveCollectZeroFragment newInstance(String param1, String param2) {
        UserTabFiveCollectZeroFragment fragment = new UserTabFiveCollectZeroFragment();
        return fragment;
    }

    //创建fragment时运行
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //fragment视图的开始操作
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the container attaches the returned root itself.
        binding = FragmentUserTabFiveCollectZeroBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    //初始化视图和数据
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before initList, because the reply callback writes into arrayList and adapter,
        // and only setComponentView creates them.
        setComponentView();
        initList();
    }

    //设置界面组件
    private void setComponentView(){
        //设置智能刷新组件
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 with isRefresh set makes the reply clear the list before
                // adding rows, so a refresh replaces the list rather than appending to it.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. It is stepped back when the server
                // returns an empty page or the request fails.
                isLoadMore = 1;
                page++;
                initList();
            }
        });

        //设置收藏数据列表
        arrayList = new ArrayList<>();
        // The adapter is given this same list instance, so in-place clear and add calls followed
        // by notifyDataSetChanged are enough to update the grid.
        adapter = new UserTabFiveCollectZeroAdapter(getActivity(),arrayList,this);
        // Two columns, scrolling vertically; the decoration added below puts 10 dp of spacing
        // between cells.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(manager);
        //收藏列表布局添加间隔分割
        binding.listView.addItemDecoration(new UserTabFiveCollectZeroAdapter.SpacesItemDecoration(DisplayUtil.dip2px(getActivity(),10)));
        binding.listView.setAdapter(adapter);
    }

    //初始化数据
    private void initList(){
        // The token is read again on every request and falls back to an empty string when none is
        // stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");

        // Each call asks for the current page with limit 10. The subscription goes into
        // loadRequests so that onDestroy can cancel it.
        loadRequests.add(EasyHttp.post("/api/account/myCollectComplaint")
                .params("page",String.valueOf(page))
                .params("limit",String.valueOf(10))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        // Network or API failure: the user is told, then the refresh state and
                        // page are rolled back.
                        MToast.makeTextShort(getActivity(),getString(R.string.app_request_fail));
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String response) {
                        //关闭对话框
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        //响应返回的是json字符串，先将其转换成json对象
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            //请求成功
                            if(code==1){
                                //如果是第一次加载和下拉刷新则先清空信息列表
                                if (isFirst == 1 || isRefresh == 1){
                                    // Clearing waits until a successful reply arrives, so during a
                                    // refresh, or after a failed one, the old items stay on
                                    // screen.
                                    arrayList.clear();
                                }
                                //然后获取相关信息列表，添加到列表中
                                JSONObject dataJSONObject = jsonObject.getJSONObject("data");
                                // The total is not kept, but a missing or non-numeric total still
                                // throws and so ends in finishFailedLoad.
                                dataJSONObject.getInt("total");
                                JSONArray listJSONArray = dataJSONObject.getJSONArray("rows");
                                if(listJSONArray.length() > 0){
                                    for (int i=0;i<listJSONArray.length();i++){
                                        JSONObject object = listJSONArray.getJSONObject(i);
                                        JSONObject lawObject = object.getJSONObject("law");
                                        JSONObject complaintObject = object.getJSONObject("complaint");

                                        // Null images or video become empty strings so that the
                                        // equals checks below can tell "none" apart.
                                        String images = complaintObject.isNull("images")?"":complaintObject.getString("images");
                                        String video = complaintObject.isNull("videofile")?"":complaintObject.getString("videofile");
                                        String cover = null;
                                        if (!images.equals("")){
                                            // The cover is the first comma-separated image:
                                            // "a.jpg,b.jpg" gives "a.jpg". Without images, the
                                            // video URL plus a snapshot query asks for a JPEG
                                            // frame at time 0. With neither, the cover stays null.
                                            cover = images.split(",")[0];
                                        }else if (!video.equals("")){
                                            cover = video+"?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                        }

                                        // The user id is always 0 here; only the nickname and
                                        // avatar come from the law object.
                                        UserTabFiveCollectZeroBean bean = new UserTabFiveCollectZeroBean(
                                                object.getInt("complaint_id"),
                                                complaintObject.getString("title"),
                                                cover,
                                                complaintObject.getInt("likenum"),
                                                new UserTabFiveCollectZeroBean.UserBean(
                                                        0,
                                                        lawObject.getString("nickname"),
                                                        lawObject.getString("avatar")
                                                )
                                        );
                                        arrayList.add(bean);
                                    }
                                }else{
                                    // An empty page during load-more steps the page back, so the
                                    // next pull asks for the same page again: going from 2 to 3
                                    // and getting no rows returns the page to 2.
                                    if (isLoadMore == 1){
                                        page--;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                //最后判断刷新组件状态，处理相关显示
                                if(isFirst == 1){
                                    // isFirst is cleared only here, so while replies keep failing
                                    // it stays 1 and the next successful reply still clears the
                                    // list.
                                    isFirst = 0;
                                }
                                if (isRefresh == 1){
                                    // The delay of 2000 ms keeps the refresh header visible for
                                    // that long before it closes.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1){
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                //最后判断数据列表是否有数据，处理相关显示
                                if(arrayList.size() > 0){
                                    // The grid and the empty view are toggled against each other
                                    // by whether any item is held after this reply.
                                    binding.listView.setVisibility(View.VISIBLE);
                                    binding.emptyView.setVisibility(View.GONE);
                                }else{
                                    binding.listView.setVisibility(View.GONE);
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // A non-success code shows the server's message and is rolled back
                                // the same way as a network failure.
                                MToast.makeTextShort(getActivity(),msg);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON is logged and treated as a failed load.
                            finishFailedLoad();
                        }
                    }
                }));
    }

    //请求失败时结束刷新组件状态
    private void finishFailedLoad(){
        if (isRefresh == 1){
            // Passing false marks the refresh as unsuccessful. The flag is then reset so that the
            // next reply is not taken for a refresh.
            binding.refreshLayout.finishRefresh(false);
            isRefresh = 0;
        }
        if (isLoadMore == 1){
            // This undoes the page++ made in onLoadMore: a failed request for page 4 leaves page
            // at 3, so the next pull retries page 4.
            page--;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    //处理列表项目点击
    @Override
    public void userTabFiveCollectZeroClick(int position) {
        // The adapter position indexes arrayList directly, so the adapter must present items in
        // list order.
        UserTabFiveCollectZeroBean bean = arrayList.get(position);

        int id = bean.getId();
        //跳转到案件详情界面
        Intent intent = new Intent(getActivity(), UserComplaintActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives only the complaint id, under the key "complaint_id".
        bundle.putInt("complaint_id",id);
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
