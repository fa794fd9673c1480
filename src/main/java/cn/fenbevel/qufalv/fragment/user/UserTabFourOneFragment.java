/*
 * Shows a paged list of chat conversations from ChatApiClient, twenty per page, using a token read
 * once from shared preferences. The first load and pull-to-refresh fetch page 1, while load-more
 * fetches the next page and appends it. The flags isFirst, isRefresh and isLoadMore record which
 * load is in flight. updateView and finishFailedLoad read them to decide whether to clear the
 * list, which spinner to stop and whether to set page back. Tapping a row starts a chat through
 * ChatManager with that row's user ID and nickname.
 */
package cn.fenbevel.qufalv.fragment.user;

import android.app.Activity;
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

import cn.fenbevel.qufalv.adapter.user.UserTabFourOneAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFourOneBean;
import cn.fenbevel.qufalv.databinding.FragmentUserTabFourOneBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatApiClient;
import cn.fenbevel.qufalv.util.chat.ChatManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFourOneFragment extends Fragment implements UserTabFourOneAdapter.UserTabFourOneClickListener {

    private FragmentUserTabFourOneBinding binding;
    /**
     * The adapter holds this same instance. updateView changes it in place and then notifies the
     * adapter, so assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<UserTabFourOneBean> arrayList;
    private UserTabFourOneAdapter adapter;
    /**
     * Stays 1 until the first successful reply is applied, so that reply replaces the list. It is
     * never set back to 1.
     */
    private int isFirst = 1;
    /**
     * The one-based page of the request in flight. After a failed or empty load-more it falls back
     * by one.
     */
    private int page = 1;

    private int isRefresh = 0;
    private int isLoadMore = 0;

    /**
     * Read once in onViewCreated and empty if none is stored. Every later page reuses it until the
     * view is created again.
     */
    private String token = "";

    public static UserTabFourOneFragment newInstance() {

        return new UserTabFourOneFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentUserTabFourOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");

        // The list and adapter are built first, since the reply to the first request fills them.
        setComponentView();
        initConversationList();
    }

    private void setComponentView() {

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = 1;
                page = 1;
                initConversationList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore = 1;
                // The page number is advanced before the request. It is stepped back if the page
                // comes back empty or the request fails.
                page++;
                initConversationList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserTabFourOneAdapter(getActivity(), arrayList, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initConversationList() {

        ChatApiClient.getConversationList(token, page, 20, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException errorMsg) {

                // On error, the spinner that is running is stopped and page and flags are put
                // back. The list is left unchanged.
                finishFailedLoad();

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    int code = jsonObject.getInt("code");

                    // Any code other than 1 leaves the list as it is and puts page and flags back.
                    if (code == 1) {

                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = dataObject.getJSONArray("rows");

                        List<UserTabFourOneBean> beanList = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject itemObject = jsonArray.getJSONObject(i);

                            // A missing or mistyped key throws JSONException, so one bad row sends
                            // the whole reply to the catch and none of its rows are shown.
                            String conversationID = itemObject.getString("conversation_id");
                            String lastMessage = itemObject.getString("last_message");
                            int lastTime = (int) itemObject.getLong("last_time");
                            int unreadCount = itemObject.getInt("unread_count");

                            // conversation_id is read again for the user bean, which also gets the
                            // title as nickname and the avatar.
                            String conversationID2 = itemObject.getString("conversation_id");
                            String nickname = itemObject.getString("title");
                            String avatar = itemObject.getString("avatar");

                            UserTabFourOneBean.UserBean userBean = new UserTabFourOneBean.UserBean(0, conversationID2, nickname, avatar);
                            UserTabFourOneBean bean = new UserTabFourOneBean(conversationID, lastMessage, lastTime, unreadCount, userBean);
                            beanList.add(bean);
                        }

                        updateView(beanList);

                    } else {
                        finishFailedLoad();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        });

    }

    /**
     * Undoes the bookkeeping of a load that added no rows. For example, a load-more that moved
     * page from 2 to 3 and failed leaves page at 2, so the next swipe asks for 3 again. On the
     * first load neither flag is set, so nothing changes.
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

    private void updateView(List<UserTabFourOneBean> beanList) {

        // Clearing first makes the first load and a refresh replace the list, while a load-more
        // appends to it.
        if (isFirst == 1 || isRefresh == 1) {
            arrayList.clear();
        }

        if (beanList.size() > 0) {
            arrayList.addAll(beanList);
        } else {
            // With page moved from 3 to 4 and no rows back, page returns to 3, so the next
            // load-more asks for 4 again.
            if (isLoadMore == 1) {
                page--;
            }
        }

        adapter.notifyDataSetChanged();

        if (isFirst == 1) {
            isFirst = 0;
        }

        if (isRefresh == 1) {
            // The spinner is finished with a 2000 ms delay. Clearing the flag keeps a later
            // failure from finishing it again.
            binding.refreshLayout.finishRefresh(2000);
            isRefresh = 0;
        }

        if (isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore(2000);
            isLoadMore = 0;
        }

    }

    @Override
    public void userTabFourOneClick(int index) {

        UserTabFourOneBean bean = arrayList.get(index);
        ChatManager.getInstance().startChat(getActivity(), bean.getUserBean().getUserID(), bean.getUserBean().getNickname());

    }

}
