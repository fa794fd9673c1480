/*
 * Shows a paged, pull-to-refresh list of orders from /api/law/myGrapOrder, sent with type 1, an
 * empty status and ten rows per page. Each row carries a category name, content, total price,
 * time, status and an account with id, nickname and avatar. The refresh and load-more listeners
 * set a flag, move page and call initList, whose callback fills arrayList, switches between the
 * list and the empty view, and closes the pull. The fragment is also the adapter's listener for
 * three row actions: opening the detail screen, opening a one-to-one chat with the row's account,
 * and ending the order through endOrder after a confirm dialog.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabOneDetailActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveWelfareAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveWelfareBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveWelfareOneBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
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
 * The adapter receives this fragment once for each click interface. Each click method gets an
 * adapter position and uses it to index arrayList.
 */
public class LawyerTabFiveWelfareOneFragment extends Fragment implements LawyerTabFiveWelfareAdapter.LawyerTabFiveWelfareClickListener, LawyerTabFiveWelfareAdapter.LawyerTabFiveWelfareContactClickListener, LawyerTabFiveWelfareAdapter.LawyerTabFiveWelfareEndClickListener {

    private FragmentLawyerTabFiveWelfareOneBinding binding;

    /**
     * Stays 1 until a load succeeds, and while it is 1 a success clears the list first. A failed
     * first load leaves it at 1.
     */
    private int isFirst = 1;
    /**
     * One-based page sent to the server. Load-more raises it before the request, and a failed or
     * empty page lowers it back.
     */
    private int page = 1;
    /**
     * Is 1 only between a pull-down and its reply. While set, the reply replaces the list and
     * closes the refresh animation.
     */
    private int isRefresh = 0;
    /**
     * Is 1 only between a pull-up and its reply. While set, the reply closes the footer, and an
     * empty or failed page undoes the page step.
     */
    private int isLoadMore = 0;

    /**
     * Rows the adapter shows. The click callbacks index into this list by adapter position, so its
     * order must match what is on screen.
     */
    private ArrayList<LawyerTabFiveWelfareBean> arrayList;
    private LawyerTabFiveWelfareAdapter adapter;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public static LawyerTabFiveWelfareOneFragment newInstance() {
        return new LawyerTabFiveWelfareOneFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLawyerTabFiveWelfareOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setComponentView must come first, because initList's callback writes to the list and
        // adapter created there.
        setComponentView();

        initList();
    }

    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                // A refresh starts again from page 1, and the reply clears the list because
                // isRefresh is set.
                page = 1;
                initList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page is raised before the request is sent. For example, page 2 becomes 3,
                // and if page 3 fails or is empty it returns to 2.
                page = page + 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        // The fragment is passed three times, as the item, contact and end click listeners.
        adapter = new LawyerTabFiveWelfareAdapter(getActivity(), arrayList, this, this, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initList() {
        // The stored token is sent as a header; if none is saved, an empty string is sent.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // The request is held in loadRequests so that a reply arriving after onDestroy is dropped.
        loadRequests.add(EasyHttp.post("/api/law/myGrapOrder")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("type", String.valueOf(1))
                .params("status", "")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Closes the shared progress dialog if one is showing, for example one
                        // left open by endOrder.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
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
                            // Only code 1 counts as success. Other codes show msg and go through
                            // finishFailedLoad.
                            if (code == 1) {
                                // A first load or a refresh replaces the list, while a load-more
                                // appends to it.
                                if (isFirst == 1 || isRefresh == 1) {
                                    arrayList.clear();
                                }
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                jsonObject1.getInt("total");
                                JSONArray jsonArray = jsonObject1.getJSONArray("rows");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                                        // Each row must contain nested account and seekcate
                                        // objects. If either is missing, the parse throws and
                                        // falls into the catch below, keeping any rows added
                                        // before it.
                                        JSONObject jsonObject3 = jsonObject2.getJSONObject("account");
                                        JSONObject jsonObject4 = jsonObject2.getJSONObject("seekcate");

                                        // The category name comes from seekcate, the user id from
                                        // the row's own account_id, and the nickname and avatar
                                        // from account.
                                        LawyerTabFiveWelfareBean lawyerTabFiveWelfareBean = new LawyerTabFiveWelfareBean(
                                                jsonObject2.getInt("id"),
                                                jsonObject4.getString("name"),
                                                jsonObject2.getString("content"),
                                                jsonObject2.getDouble("total_price"),
                                                jsonObject2.getString("grap_time"),
                                                jsonObject2.getInt("status"),
                                                new LawyerTabFiveWelfareBean.UserBean(
                                                        jsonObject2.getInt("account_id"),
                                                        jsonObject3.getString("nickname"),
                                                        jsonObject3.getString("avatar")
                                                )
                                        );

                                        arrayList.add(lawyerTabFiveWelfareBean);
                                    }
                                } else {
                                    // An empty load-more page is not kept. If page 5 is empty,
                                    // page returns to 4, so the next pull asks for 5 again.
                                    if (isLoadMore == 1) {
                                        page = page - 1;
                                    }
                                }
                                adapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                if (isRefresh == 1) {
                                    // Closes the animation after 2000 ms and clears the flag so
                                    // that a later reply is not treated as a refresh.
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }

                                // After a successful load with no rows in total, the empty view
                                // takes the list's place. Failed loads leave both views as they
                                // were.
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
                            // Reached on a reply that is not valid JSON or lacks a field. The pull
                            // is closed as failed, and the empty-view switch above is skipped.
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                }));
    }

    /**
     * Shared failure path. A failed refresh keeps the old rows and only closes the animation. A
     * failed load-more takes back its page step (for example, 4 back to 3) and closes the footer
     * as failed.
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

    /**
     * Ends one order on the server. On code 1 it shows msg and sets the row's status to 3 in place
     * instead of reloading, so pages already loaded stay in the list. Other codes only show msg.
     */
    private void endOrder(int adaperPosition, int id) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // The progress dialog opened here is closed by whichever callback runs first.
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));

        EasyHttp.post("/api/law/endGrapOrder")
                .params("order_id", String.valueOf(id))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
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
                            if (code == 1) {
                                MToast.makeTextShort(getActivity(), msg);

                                // adaperPosition is the position passed from the confirm click.
                                // Only that row is changed, and then the adapter is redrawn.
                                arrayList.get(adaperPosition).setStatus(3);
                                adapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(getActivity(), msg);
                            }
                        } catch (JSONException e) {
                            // On bad JSON the dialog is already closed, and the row keeps its old
                            // status.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 显示详情
     *
     * @param adapterPosition 下标
     */
    @Override
    public void lawyerTabFiveWelfareClick(int adapterPosition) {
        // The row's id is passed to the detail screen as order_id in the intent extras.
        int id = arrayList.get(adapterPosition).getId();

        Intent intent = new Intent(getActivity(), LawyerTabOneDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 联系用户，进入聊天
     *
     * @param adapterPosition 下标
     */
    @Override
    public void lawyerTabFiveWelfareContactClick(int adapterPosition) {
        Bundle bundle = new Bundle();
        // C2C selects a one-to-one chat. The chat id is the row account's id as a string, the
        // title is its nickname, and the screen is started by name through TUICore.
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", String.valueOf(arrayList.get(adapterPosition).getUserBean().getId()));
        bundle.putString("chatName", arrayList.get(adapterPosition).getUserBean().getNickname());
        TUICore.startActivity("ChatActivity", bundle);
    }

    /**
     * 结束订单
     *
     * @param adapterPosition 下标
     */
    @Override
    public void lawyerTabFiveWelfareEndClick(int adapterPosition) {
        // Nothing is sent until the user confirms, and the negative button only returns.
        CircleDialog.Builder builder = new CircleDialog.Builder()
                .setTitle("提示")
                .setText("结束订单？")
                .setPositive("确定", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        // The id is read when the button is pressed, and the same position is
                        // passed on so that the reply can mark that row.
                        int id = arrayList.get(adapterPosition).getId();

                        endOrder(adapterPosition, id);

                        return true;
                    }
                })
                .setNegative("取消", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        return true;
                    }
                });
        builder.show(getActivity().getSupportFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
