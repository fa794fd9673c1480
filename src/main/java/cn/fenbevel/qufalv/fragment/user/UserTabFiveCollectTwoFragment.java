/*
 * Lists the lawyers the user has collected in a vertical list, fetched from the server ten rows
 * per page with pull-to-refresh and load-more. onViewCreated wires the refresh layout and adapter,
 * then starts the first load; the listeners set page and a mode flag and call initList again. The
 * callback turns each row into a bean, clears or appends to arrayList according to the flags, and
 * shows either the list or the empty view. The adapter reports two kinds of tap by position: one
 * opens the lawyer's page, the other opens a one-to-one chat through TUICore.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveCollectTwoAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveCollectTwoBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFiveCollectTwoBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The fragment is passed to the adapter twice, once for each listener interface, so both row taps
 * and consult taps come back here by position.
 */
public class UserTabFiveCollectTwoFragment extends Fragment implements UserTabFiveCollectTwoAdapter.UserTabFiveCollectTwoClickListener, UserTabFiveCollectTwoAdapter.UserTabFiveCollectTwoConsultClickListener {

    private FragmentUserTabFiveCollectTwoBinding binding;

    private UserTabFiveCollectTwoAdapter adapter;
    /**
     * Row data handed to the adapter in setComponentView; the callback clears and appends to this
     * list before notifying the adapter, and both click handlers read positions from it.
     */
    private ArrayList<UserTabFiveCollectTwoBean> arrayList;

    /**
     * Stays 1 until the first successful load, and while it is 1 a success clears the list first;
     * a failed first load leaves it at 1.
     */
    private int isFirst = 1;
    /**
     * Page number sent to the server, starting at 1; refresh puts it back to 1.
     */
    private int page = 1;
    /**
     * Set by the refresh listener; the callback uses it to clear old rows and finish the refresh
     * animation, then resets it to 0.
     */
    private int isRefresh = 0;
    /**
     * Set by the load-more listener; it decides whether an empty or failed reply steps page back
     * and whether load-more is finished.
     */
    private int isLoadMore = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    /**
     * Returns a fresh fragment; the two strings are not stored or put into its arguments.
     */
    public static UserTabFiveCollectTwoFragment newInstance(String item, String itemData) {
        return new UserTabFiveCollectTwoFragment();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here (false) because the fragment attaches the view it returns.
        binding = FragmentUserTabFiveCollectTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setComponentView must come first, since the load's callback writes into arrayList and
        // calls the adapter it creates.
        setComponentView();
        initList();
    }

    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With isRefresh set and page back at 1, the callback replaces the shown rows with
                // the first page instead of appending.
                isRefresh = 1;
                page = 1;
                initList();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request. An empty result or a failed request steps
                // it back.
                isLoadMore = 1;
                page++;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserTabFiveCollectTwoAdapter(getActivity(), arrayList, this, this);
        // A vertical, non-reversed linear list, one lawyer per row in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
    }

    //请求列表数据
    private void initList() {
        // The token is read afresh on each load and falls back to an empty header value when none
        // is stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        // Ten rows per page; the cache key is the class's simple name, so every page of this list
        // shares one key.
        loadRequests.add(EasyHttp.post("/api/account/myCollectLaw")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The dialog is only dismissed if one is showing; nothing in this fragment
                        // opens one.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        // Winds up the refresh layout and the page step before the toast is shown.
                        finishFailedLoad();
                        MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // Only code 1 counts as success; any other code is wound up like a
                            // failed request and shows the server's msg.
                            if (code == 1) {
                                // Clearing only once the reply arrives keeps the old rows visible
                                // while a refresh is in flight; a load-more appends instead.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }

                                JSONObject object = jsonObject.getJSONObject("data");
                                int total = object.getInt("total");
                                JSONArray array = object.getJSONArray("rows");

                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj = array.getJSONObject(i);

                                        // seek_cates, law and lawinfo are required: a missing key
                                        // or wrong type throws, jumping to the catch and stopping
                                        // this page.
                                        JSONArray speResArr = obj.getJSONArray("seek_cates");
                                        JSONObject lawObj = obj.getJSONObject("law");
                                        JSONObject lawinfoObj = obj.getJSONObject("lawinfo");

                                        ArrayList<String> speResList = new ArrayList<>();
                                        // Each entry is read as a string in array order; an empty
                                        // array gives an empty list.
                                        if (speResArr.length() > 0) {
                                            for (int j = 0; j < speResArr.length(); j++) {
                                                speResList.add(speResArr.getString(j));
                                            }
                                        }

                                        String displayName = lawObj.getString("nickname");
                                        String province = lawinfoObj.getString("province");
                                        String city = lawinfoObj.getString("city");
                                        // Example: nickname N with province P and city C gives
                                        // "N/P▪C"; if either part is empty the bare nickname is
                                        // used.
                                        if (!province.equals("") && !city.equals("")) {
                                            displayName = displayName + "/" + province + "▪" + city;
                                        }

                                        // The nested user carries law_id, which both click
                                        // handlers read back as the lawyer's id, and the composed
                                        // display name.
                                        UserTabFiveCollectTwoBean bean = new UserTabFiveCollectTwoBean(
                                                obj.getInt("id"),
                                                lawinfoObj.getInt("experience"),
                                                lawinfoObj.getInt("product_order_num"),
                                                lawinfoObj.getString("brief"),
                                                lawinfoObj.getInt("is_enter"),
                                                speResList,
                                                new UserTabFiveCollectTwoBean.UserBean(
                                                        obj.getInt("law_id"),
                                                        displayName,
                                                        lawObj.getString("avatar")
                                                )
                                        );

                                        arrayList.add(bean);
                                    }
                                } else {
                                    // An empty page during load-more means nothing further, so
                                    // page steps back; the layout is still finished as a
                                    // successful load-more below.
                                    if (isLoadMore == 1) {
                                        page--;
                                    }
                                }

                                // One full rebind after all rows are added, whether the list was
                                // cleared or appended to.
                                adapter.notifyDataSetChanged();
                                if (isFirst == 1) {
                                    isFirst = 0;
                                }

                                if (isRefresh == 1) {
                                    // finishRefresh(2000) ends the animation after a 2000 ms
                                    // delay; resetting the flag stops a later load-more reply from
                                    // clearing the list.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }

                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                // The choice rests on the whole list, not this page, so an empty
                                // load-more keeps the list visible.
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
                            e.printStackTrace();
                            // A malformed reply is wound up like a failed request, so the refresh
                            // layout stops and a load-more's page is restored.
                            finishFailedLoad();
                        }
                    }
                }));
    }

    /**
     * Undoes whichever gesture started the failed load: page is lowered for a load-more so the
     * same page is asked for again, and both finish calls pass false to mark the failure.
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

    //我的收藏列表-律师Item点击监听器
    @Override
    public void userTabFiveCollectTwoClick(int position) {
        // position indexes arrayList, so it must follow the adapter's order; the id sent as law_id
        // is the one stored on the row's user.
        int id = arrayList.get(position).getUserBean().getId();

        //传递值
        Intent intent = new Intent(getActivity(), UserTabFiveLawyerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("law_id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //我的收藏列表-咨询点击监听器
    @Override
    public void userTabFiveCollectTwoConsultClick(int position) {
        Bundle bundle = new Bundle();
        // V2TIM_C2C asks for a one-to-one conversation; the lawyer's id, as a string, identifies
        // the other side.
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", String.valueOf(arrayList.get(position).getUserBean().getId()));
        bundle.putString("chatName", arrayList.get(position).getUserBean().getNickname());
        // TUICore starts the chat screen by its registered name, so no activity class is
        // referenced from this fragment.
        TUICore.startActivity("ChatActivity", bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
