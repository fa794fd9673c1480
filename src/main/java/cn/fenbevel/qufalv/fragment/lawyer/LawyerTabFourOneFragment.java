/*
 * Shows a paged list of chat conversations and opens a chat when a row is tapped. onViewCreated
 * reads the token once from shared preferences and calls setComponentView to wire pull-to-refresh,
 * load-more and the list. Only then does it run the first fetch, so the adapter and list exist
 * before any reply lands. Each fetch asks for 20 rows of the current page, and the reply goes
 * either to updateView or, on any failure, to loadFailed. The int fields isFirst, isRefresh and
 * isLoadMore are 0/1 flags shared by the listeners and both result paths: they decide whether to
 * clear the list, which animation to stop and whether to undo a page step.
 */
package cn.fenbevel.qufalv.fragment.lawyer;

import android.content.Context;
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

import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFourOneAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourOneBean;
import cn.fenbevel.qufalv.databinding.FragmentLawyerTabFourOneBinding;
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

public class LawyerTabFourOneFragment extends Fragment implements LawyerTabFourOneAdapter.LawyerTabFourOneClickListener {
    private FragmentLawyerTabFourOneBinding binding;
    /**
     * Stays 1 until the first successful load, so that reply replaces the list instead of
     * appending; a failed first load leaves it at 1.
     */
    private int isFirst = 1;
    /**
     * The 1-based page to ask for next; refresh resets it to 1, load-more raises it before the
     * request, and a failed or empty load-more lowers it again.
     */
    private int page = 1;
    private int isRefresh = 0;
    private int isLoadMore = 0;
    private ArrayList<LawyerTabFourOneBean> arrayList;
    private LawyerTabFourOneAdapter adapter;

    /**
     * Filled in onViewCreated from shared preferences and sent with every conversation request
     * from then on.
     */
    private String token = "";

    public static LawyerTabFourOneFragment newInstance(String param1, String param2) {
        LawyerTabFourOneFragment fragment = new LawyerTabFourOneFragment();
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
        binding = FragmentLawyerTabFourOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //从本地缓存中取出token
        SharedPreferences sp = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        token = sp.getString("token", "");

        // The listeners and adapter must exist before the first fetch, since updateView writes
        // into arrayList and calls the adapter.
        setComponentView();

        initConversationList();
    }

    //组件页面操作
    private void setComponentView() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The flag is set before the call so the reply knows to clear the list and stop
                // the refresh animation.
                isRefresh = 1;
                page = 1;
                initConversationList();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = 1;
                // The page rises before the request, for example from 2 to 3; if page 3 fails or
                // comes back empty it is lowered back to 2, so the next pull asks for 3 again.
                page++;
                initConversationList();
            }
        });

        arrayList = new ArrayList();
        // The adapter is given arrayList, which updateView refills and then signals with
        // notifyDataSetChanged; row taps come back to lawyerTabFourOneClick.
        adapter = new LawyerTabFourOneAdapter(getActivity(), arrayList, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
    }

    //获取会话列表
    private void initConversationList() {
        // Page size is 20; on failure neither path below touches isFirst.
        ChatApiClient.getConversationList(token, page, 20, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The running animation is stopped and page and flags are put back. The list keeps
                // its rows.
                loadFailed();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");

                    // Any other code leaves the list as it was and puts page and flags back.
                    if (code == 1) {
                        // A missing data or rows key throws JSONException and goes to loadFailed.
                        JSONArray rows = jsonObject.getJSONObject("data").getJSONArray("rows");

                        List<LawyerTabFourOneBean> lawyerTabFourOneBeanList = new ArrayList<>();
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject jObject = rows.getJSONObject(i);
                            // Each row becomes one bean; its user bean gets a fixed 0 first
                            // argument plus the conversation id, title and avatar, and the click
                            // handler later reads the chat partner from it.
                            LawyerTabFourOneBean lawyerTabFourOneBean = new LawyerTabFourOneBean(jObject.getString("conversation_id"),
                                                                                                 jObject.getString("last_message"),
                                                                                                 (int)jObject.getLong("last_time"),
                                                                                                 jObject.getInt("unread_count"),
                                                                                                 new LawyerTabFourOneBean.UserBean(0,
                                                                                                                                   jObject.getString("conversation_id"),
                                                                                                                                   jObject.getString("title"),
                                                                                                                                   jObject.getString("avatar")));
                            lawyerTabFourOneBeanList.add(lawyerTabFourOneBean);
                        }

                        updateView(lawyerTabFourOneBeanList);
                    } else {
                        loadFailed();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    loadFailed();
                }
            }
        });
    }

    /**
     * Undoes the state a failed fetch left behind: it stops whichever animation is running with no
     * delay and, for load-more, steps page back, e.g. 3 to 2. A failed first load changes nothing,
     * so isFirst stays 1.
     */
    private void loadFailed() {
        if (this.isRefresh == 1) {
            binding.refreshLayout.finishRefresh();
            this.isRefresh = 0;
        }
        if (this.isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore();
            this.isLoadMore = 0;
            this.page--;
        }
    }

    private void updateView(List<LawyerTabFourOneBean> lawyerTabFourOneBeanList) {
        // Replace rather than append on the first load or a refresh; a load-more reply appends.
        if (this.isFirst == 1 || this.isRefresh == 1) {
            arrayList.clear();
        }

        if (lawyerTabFourOneBeanList.size() > 0) {
            arrayList.addAll(lawyerTabFourOneBeanList);
        } else {
            // An empty load-more page steps page back so the same page is asked for next time; an
            // empty first or refresh result leaves page at 1 and the list empty.
            if (isLoadMore == 1) {
                this.page--;
            }
        }
        adapter.notifyDataSetChanged();

        if (this.isFirst == 1) {
            this.isFirst = 0;
        }

        if (this.isRefresh == 1) {
            // On success the animations close after a 2000 ms delay, unlike the immediate stop in
            // loadFailed.
            binding.refreshLayout.finishRefresh(2000);
            this.isRefresh = 0;
        }

        if (this.isLoadMore == 1) {
            binding.refreshLayout.finishLoadMore(2000);
            this.isLoadMore = 0;
        }
    }

    @Override
    public void lawyerTabFourOneClick(int position) {
        // position indexes arrayList directly, so it must match the adapter's row order; the chat
        // starts with the user id and nickname held in that row's user bean.
        LawyerTabFourOneBean lawyerTabFourOneBean = arrayList.get(position);
        ChatManager.getInstance().startChat(getActivity(), lawyerTabFourOneBean.getUserBean().getUserID(), lawyerTabFourOneBean.getUserBean().getNickname());
    }
}
