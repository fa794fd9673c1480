/*
 * Lists a lawyer's clients from /api/law/myCustomer, 10 per page, with pull-to-refresh and
 * load-more. The isFirst, isRefresh and isLoadMore flags decide whether a reply replaces or
 * extends the list, and which refresh indicator must be finished. Load-more advances page before
 * the request, and the page is stepped back when the reply is empty or the load fails. Tapping a
 * row's remark opens a dialog that posts the remark and updates that row once the server confirms
 * it. Tapping contact starts a chat through ChatManager. Load requests are collected and disposed
 * in onDestroy.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveAdviserAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveAdviserBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFiveAdviserOneBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatManager;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.CircleViewHolder;
import com.mylhyl.circledialog.view.listener.OnBindBodyViewCallback;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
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

/*
 * 律师顾问-我的客户
 * */
public class LawyerTabFiveAdviserOneFragment extends Fragment implements LawyerTabFiveAdviserAdapter.LawyerTabFiveAdviserRemarkClickListener, LawyerTabFiveAdviserAdapter.LawyerTabFiveAdviserContactClickListener {

    private FragmentLawyerTabFiveAdviserOneBinding binding;
    private String token = "";

    private LawyerTabFiveAdviserAdapter adapter;
    private ArrayList<LawyerTabFiveAdviserBean> arrayList;

    /**
     * 1 until the first successful load; while it is 1, a successful reply replaces the list
     * rather than appending to it.
     */
    private int isFirst = 1;
    /**
     * 1-based page sent to the server, kept in step with the rows shown by the rollback steps
     * below.
     */
    private int page = 1;
    /**
     * Set to 1 by the pull-to-refresh listener and cleared once the refresh indicator is finished,
     * whether the load succeeded or failed.
     */
    private int isRefresh = 0;
    /**
     * Set to 1 by the load-more listener and cleared the same way; while set, a failure or empty
     * page undoes the page++ made before the request.
     */
    private int isLoadMore = 0;

    private BaseCircleDialog remarkDialog;
    /**
     * Holds the input of the most recently opened remark dialog; each click replaces it.
     */
    private EditText dialogRemark;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public LawyerTabFiveAdviserOneFragment() {
    }

    public static LawyerTabFiveAdviserOneFragment newInstance() {
        LawyerTabFiveAdviserOneFragment fragment = new LawyerTabFiveAdviserOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLawyerTabFiveAdviserOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setComponentView();
        initList();
    }

    private void setComponentView() {
        // The token must be read before initList runs in onViewCreated, because the request header
        // uses it.
        token = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                // Resetting to page 1 together with isRefresh makes the reply replace the whole
                // list.
                page = 1;
                initList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page advances before the request; for example, from page 2 the request asks
                // for page 3.
                page++;
                initList();
            }
        });

        // The adapter keeps this same list instance, so every later clear or add here must be
        // followed by notifyDataSetChanged.
        arrayList = new ArrayList<LawyerTabFiveAdviserBean>();
        adapter = new LawyerTabFiveAdviserAdapter(getActivity(), arrayList, this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initList() {
        // remarkOrder uses the same cache key, the class's simple name.
        PostRequest postRequest = EasyHttp.post("/api/law/myCustomer")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        // Keeping the Disposable lets onDestroy cancel a load whose reply would need the
        // fragment's context.
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Dismisses the shared progress dialog if one is showing, for example one left
                // open by remarkOrder.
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

                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        // The first load and a refresh replace the rows; a load-more appends to
                        // them.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }

                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        dataObject.getInt("total");
                        JSONArray dataArray = dataObject.getJSONArray("rows");
                        if (dataArray.length() > 0) {

                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject object = dataArray.getJSONObject(i);
                                // The account object and the fields read below are required; if
                                // any is missing a JSONException is thrown, which the catch below
                                // turns into a failed load.
                                JSONObject accountObject = object.getJSONObject("account");

                                // A JSON null remark becomes "" so the adapter never gets a null.
                                String remark = object.isNull("remark") ? "" : object.getString("remark");
                                LawyerTabFiveAdviserBean bean = new LawyerTabFiveAdviserBean(
                                        object.getInt("id"),
                                        object.getInt("account_id"),
                                        accountObject.getString("avatar"),
                                        accountObject.getString("nickname"),
                                        remark,
                                        accountObject.getString("mobile"),
                                        object.getString("paytime")
                                );
                                arrayList.add(bean);
                            }
                        } else {
                            // An empty load-more page steps page back, so the next load-more asks
                            // for the same page again. For example, 4 becomes 3 and the next
                            // request is again for 4. This success path does not call
                            // finishFailedLoad, so page is decremented only once.
                            if (isLoadMore == 1) {
                                page--;
                            }
                        }

                        adapter.notifyDataSetChanged();

                        if (isFirst == 1) {
                            // Cleared only after a successful reply, so a failed first load still
                            // replaces the list on the next try.
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // Finishes the pull-to-refresh indicator as a success, after a 2000 ms
                            // delay.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }

                        // The empty view replaces the list whenever no rows remain, including
                        // after a refresh that returns nothing.
                        if (arrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-1 code is handled like a network failure: the indicators finish,
                        // the page is rolled back, and the server's msg is shown.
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
     * Finishes whichever indicator is active as a failure. For load-more it also undoes the page++
     * made in onLoadMore; for example, a failed request for page 3 leaves page at 2.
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

    // 咨询单备注
    private void remarkOrder(int position, String remark) {
        // position indexes arrayList, and the bean's id is sent as order_id.
        int orderId = arrayList.get(position).getId();

        // Shown here and dismissed in both callbacks below.
        MProgressDialog.showProgress(getActivity(), getString(R.string.app_request));

        PostRequest postRequest = EasyHttp.post("/api/law/customerRemark")
                .params("order_id", String.valueOf(orderId))
                .params("remark", remark)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(getActivity(), getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    if (code == 1) {
                        MToast.makeTextShort(getActivity(), message);

                        // The local row is updated only after the server accepts the remark, so
                        // the list matches the server without a reload.
                        arrayList.get(position).setRemark(remark);
                        adapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(getActivity(), message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 备注点击
    @Override
    public void lawyerTabFiveAdviserRemarkClick(int position) {
        // A fresh body view is inflated per click, and dialogRemark is pointed at it so the
        // positive callback reads this dialog's input.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.lawyer_tab_five_adviser_one_remark_dialog, null);
        dialogRemark = dialogView.findViewById(R.id.dialogRemark);

        remarkDialog = new CircleDialog.Builder()
                .setTitle(getResources().getString(R.string.lawyer_tab_five_adviser_one_remark_dialog_title))
                .setBodyView(dialogView)
                .setPositiveBody(getResources().getString(R.string.lawyer_tab_five_adviser_one_remark_dialog_ok), new OnBindBodyViewCallback() {
                    @Override
                    public boolean onBindBodyView(CircleViewHolder holder) {
                        // The remark is trimmed. An empty result sends nothing; otherwise it is
                        // posted for the row at position.
                        String remark = dialogRemark.getText().toString().trim();
                        if (remark.isEmpty()) {
                            return false;
                        } else {
                            remarkOrder(position, remark);
                            return true;
                        }
                    }
                })
                .setNegative(getResources().getString(R.string.lawyer_tab_five_adviser_one_remark_dialog_cancel), new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        return true;
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show(getChildFragmentManager());
    }

    // 联系客户
    @Override
    public void lawyerTabFiveAdviserContactClick(int position) {
        // The chat is opened with the client's account id as a string and their nickname.
        ChatManager.getInstance().startChat(getActivity(), String.valueOf(arrayList.get(position).getAccountId()), arrayList.get(position).getNickname());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no context for its toast or getString.
        loadRequests.dispose();
    }
}
