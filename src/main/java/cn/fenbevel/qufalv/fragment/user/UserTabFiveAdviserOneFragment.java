/*
 * Shows a paged list of lawyer entries from an account endpoint, with a button that posts an event
 * on RxBus and per-row actions for opening a lawyer's page, checking whether chat is allowed, and
 * opening the AI chat screen. setComponentView reads the login token once and builds the list
 * before initList sends the first page. Refresh and load-more reuse the same page and flag fields,
 * and each reply replaces or extends the list, then swaps between two container views. Rows
 * flagged is_chat become placeholder beans that carry only an expiry time. The consult action asks
 * the server first and, if allowed, opens a one-to-one chat through TUICore.
 */
package cn.fenbevel.qufalv.fragment.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserChatActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveAdviserOneAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveAdviserOneBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFiveAdviserOneBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserJumpAdviserEvent;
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
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The fragment handles three separate adapter callbacks (row, consult and AI) as well as its own
 * button click.
 */
public class UserTabFiveAdviserOneFragment extends Fragment implements View.OnClickListener,
        UserTabFiveAdviserOneAdapter.UserTabFiveAdviserOneClickListener,
        UserTabFiveAdviserOneAdapter.UserTabFiveAdviserOneConsultClickListener,
        UserTabFiveAdviserOneAdapter.UserTabFiveAdviserOneAIClickListener {
    private FragmentUserTabFiveAdviserOneBinding binding;
    /**
     * Login token read once in setComponentView and reused by initList and consult. A token stored
     * after the view is created is not seen until setComponentView runs again.
     */
    String token = "";

    private ArrayList<UserTabFiveAdviserOneBean> arrayList;
    private UserTabFiveAdviserOneAdapter adapter;

    /**
     * Used as 0/1 booleans. isFirst or isRefresh makes a response replace the list, while
     * isLoadMore makes it append. Each flag is cleared once a response is applied or the request
     * fails. page is 1-based.
     */
    private int isFirst = 1, page = 1, isRefresh = 0, isLoadMore = 0;

    /** The loads still out. Disposed with the fragment, because their replies need its context. */
    private final CompositeDisposable loadRequests = new CompositeDisposable();

    public UserTabFiveAdviserOneFragment() {
    }

    public static UserTabFiveAdviserOneFragment newInstance() {
        UserTabFiveAdviserOneFragment fragment = new UserTabFiveAdviserOneFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserTabFiveAdviserOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setComponentView();

        initList();
    }

    private void setComponentView() {
        // The default is an empty string when no token is stored, and it is sent as the token
        // header unchanged.
        token = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");
        binding.button.setOnClickListener(this);
        // Refresh restarts from page 1, and isRefresh makes the reply replace the list.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initList();
            }
        });

        // page is raised before the request. An empty reply or a failed request lowers it again,
        // so the next load-more retries the same page.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = 1;
                page += 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        // The same fragment is passed for all three listener roles. arrayList is later filled in
        // place, so notifyDataSetChanged is enough to show new rows.
        adapter = new UserTabFiveAdviserOneAdapter(getActivity(), arrayList, this, this,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initList() {
        // Asks for ten entries of the current page. Each reply is applied according to the flags
        // described on their field.
        PostRequest postRequest = EasyHttp.post("/api/account/myExclusiveLaw");
        postRequest.params("page", String.valueOf(page));
        postRequest.params("limit", String.valueOf(10));
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        loadRequests.add(postRequest.execute(new SimpleCallBack<String>() {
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
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        // The list is replaced only on the first load or a refresh. Otherwise the
                        // rows are appended.
                        if (isFirst == 1 || isRefresh == 1) {
                            arrayList.clear();
                        }
                        JSONObject jsonObjectOne = jsonObject.getJSONObject("data");
                        int total = jsonObjectOne.getInt("total");
                        JSONArray jsonArray = jsonObjectOne.getJSONArray("rows");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectTwo = jsonArray.getJSONObject(i);
                                ArrayList<String> seek_cates = new ArrayList<>();
                                // When is_chat is 1, the bean gets zeros and empty strings
                                // everywhere except order_expire_time, which is the ninth
                                // argument. It also gets an empty seek_cates list and an empty
                                // UserBean. No other field of such a row is read.
                                if(jsonObjectTwo.getInt("is_chat") == 1){
                                    UserTabFiveAdviserOneBean userTabFiveAdviserOneBean = new UserTabFiveAdviserOneBean(
                                            0,
                                            0,
                                            0,
                                            0.0,
                                            "",
                                            "",
                                            "",
                                            0,
                                            jsonObjectTwo.getInt("order_expire_time"),
                                            seek_cates,
                                            new UserTabFiveAdviserOneBean.UserBean(0, "", "")
                                    );
                                    arrayList.add(userTabFiveAdviserOneBean);
                                }else {
                                    // A null province or city becomes an empty string.
                                    String province = "", city = "";
                                    if (!jsonObjectTwo.isNull("province")) {
                                        province = jsonObjectTwo.getString("province");
                                    }
                                    if (!jsonObjectTwo.isNull("city")) {
                                        city = jsonObjectTwo.getString("city");
                                    }
                                    // seek_cates are copied as strings in server order. An empty
                                    // array leaves the list empty.
                                    JSONArray jsonArray1 = jsonObjectTwo.getJSONArray("seek_cates");
                                    if (jsonArray1.length() > 0) {
                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            seek_cates.add(jsonArray1.getString(j));
                                        }
                                    }

                                    // law_id fills both the entry's first field and its UserBean
                                    // id. nickname and avatar come from the same row object.
                                    UserTabFiveAdviserOneBean userTabFiveAdviserOneBean = new UserTabFiveAdviserOneBean(
                                            jsonObjectTwo.getInt("law_id"),
                                            jsonObjectTwo.getInt("experience"),
                                            jsonObjectTwo.getInt("product_order_num"),
                                            jsonObjectTwo.getDouble("avg_score"),
                                            province,
                                            city,
                                            jsonObjectTwo.getString("brief"),
                                            jsonObjectTwo.getInt("is_enter"),
                                            0,
                                            seek_cates,
                                            new UserTabFiveAdviserOneBean.UserBean(
                                                    jsonObjectTwo.getInt("law_id"),
                                                    jsonObjectTwo.getString("nickname"),
                                                    jsonObjectTwo.getString("avatar")
                                            )
                                    );
                                    arrayList.add(userTabFiveAdviserOneBean);
                                }
                            }
                        } else {
                            // An empty page during load-more undoes the increment. If page 4
                            // returns nothing, page goes back to 3.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            // 2000 is the delay in milliseconds before SmartRefreshLayout closes
                            // the header or footer.
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                        // view2 is shown whenever the accumulated list has entries, and view1 only
                        // when it is empty.
                        if (arrayList.size() > 0) {
                            binding.view1.setVisibility(View.GONE);
                            binding.view2.setVisibility(View.VISIBLE);
                        } else {
                            binding.view1.setVisibility(View.VISIBLE);
                            binding.view2.setVisibility(View.GONE);
                        }
                    } else {
                        // A code other than 1 and a parse failure both settle the flags the same
                        // way as a network error.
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
     * Closes whichever indicator is open in its failed state and clears its flag. For load-more it
     * also lowers page back to the last loaded page, while isFirst and the list contents stay as
     * they are.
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
     * Posts the lawyer id to judgeGou. When the reply code is 1, an is_gou of 2 shows a toast and
     * any other value opens the chat. The id is sent as the string chatId and nickname as
     * chatName.
     */
    private void consult(int id, String nickname) {
        PostRequest postRequest = EasyHttp.post("/api/account/judgeGou");
        postRequest.params("law_id", String.valueOf(id));
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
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
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        JSONObject jsonObjectOne = jsonObject.getJSONObject("data");
                        if (jsonObjectOne.getInt("is_gou") == 2) {
                            MToast.makeTextShort(getActivity(), "请先购买法律顾问或发布求助");
                        } else {
                            // Open a one-to-one chat with the lawyer
                            Bundle bundle = new Bundle();
                            // C2C is the one-to-one conversation type in the Tencent IM SDK.
                            bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
                            bundle.putString("chatId", String.valueOf(id));
                            bundle.putString("chatName", nickname);
                            TUICore.startActivity("ChatActivity", bundle);
                        }
                    } else {
                        MToast.makeTextShort(getActivity(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only R.id.button is handled. It posts UserJumpAdviserEvent with the value 1 to RxBus
        // subscribers.
        switch (v.getId()) {
            case R.id.button:
                UserJumpAdviserEvent userJumpAdviserEvent = new UserJumpAdviserEvent(1);
                RxBus.getInstance().post(userJumpAdviserEvent);
                break;
        }
    }

    @Override
    public void userTabFiveAdviserOneClick(int index) {
        // index is a position in arrayList. The entry's id goes to the lawyer screen under the key
        // law_id.
        int id = arrayList.get(index).getId();
        Intent intent = new Intent(getActivity(), UserTabFiveLawyerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("law_id", id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void userTabFiveAdviserOneConsultClick(int index) {
        // Reads the id and nickname from the bean's UserBean at the tapped position and passes
        // both to consult.
        consult(arrayList.get(index).getId(), arrayList.get(index).getUserBean().getNickname());
    }

    @Override
    public void userTabFiveAdviserOneAIClick(int index) {
        // The row index is not used. The AI chat screen always opens with fromtype 1.
        Intent intent = new Intent(getActivity(), UserChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromtype", 1);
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
