/*
 * Shows the user's chat conversations from the conversation API in a list, where tapping a row
 * opens ChatActivity for that conversation. The list reloads on every resume, and also whenever a
 * WebSocket message of type "new_message" arrives while the fragment is resumed. Each reload sums
 * the unread counts and posts the total on RxBus as a lawyer or user badge event, chosen by the
 * stored role. A separate request shows or hides an AI chat entry depending on whether the user
 * has any chats. The token is read from shared preferences in onViewCreated, before any request
 * uses it.
 */
package cn.fenbevel.qufalv.fragment.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.activity.common.ChatActivity;
import cn.fenbevel.qufalv.activity.user.UserChatActivity;
import cn.fenbevel.qufalv.adapter.chat.ConversationAdapter;
import cn.fenbevel.qufalv.bean.chat.ChatConversationBean;
import cn.fenbevel.qufalv.databinding.FragmentChatListNewBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerLeftBadgeEvent;
import cn.fenbevel.qufalv.eventbean.UserLeftBadgeEvent;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatApiClient;
import cn.fenbevel.qufalv.util.chat.ChatWebSocketManager;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天列表（使用conversation接口）
 */
public class ChatListFragment extends Fragment {
    private static final String TAG = "ChatListFragment";
    private FragmentChatListNewBinding binding;
    private String token;

    private ConversationAdapter adapter;
    /**
     * Shared with the adapter by reference, so clearing it or adding to it followed by
     * notifyDataSetChanged updates the list on screen.
     */
    private List<ChatConversationBean> conversationList = new ArrayList<>();

    /**
     * Starts at 1 and nothing here changes it, so every load asks for the first 20 conversations
     * and replaces the list.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChatListNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing token yields "", which is then sent as is in the request headers.
        token = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");

        // The adapter must exist before initData runs in onResume, which comes after
        // onViewCreated.
        initView();
        initAIChatEntry();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, so unread counts and last
        // messages reflect changes made elsewhere.
        initData();

        // 监听WebSocket新消息，刷新列表角标
        ChatWebSocketManager.getInstance().addOnMessageListener(wsListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so new-message reloads only happen while the
        // fragment is resumed.
        ChatWebSocketManager.getInstance().removeOnMessageListener(wsListener);
    }

    private void initView() {
        // The click callback passes the conversation id, title and avatar of the tapped bean to
        // ChatActivity under the keys chatId, chatName and chatAvatar.
        adapter = new ConversationAdapter(getActivity(), conversationList, bean -> {
            // 点击跳转聊天页面
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("chatId", bean.getId());
            bundle.putString("chatName", bean.getTitle());
            bundle.putString("chatAvatar", bean.getAvatar());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    binding.chatLayout.setOnClickListener(v -> {
        Intent intent = new Intent(getActivity(), UserChatActivity.class);
        Bundle bundle = new Bundle();
        // fromtype is fixed to 2 for this entry point.
        int type = 2;
        bundle.putInt("fromtype", type);
        intent.putExtras(bundle);
        startActivity(intent);
    });

    }

    /**
     * Each WebSocket message is parsed as JSON, and only a "type" of "new_message" triggers a
     * reload; any other type, or a missing one, is ignored.
     */
    private ChatWebSocketManager.OnMessageListener wsListener = new ChatWebSocketManager.OnMessageListener() {
        @Override
        public void onMessage(String msg) {
            try {
                JSONObject json = new JSONObject(msg);
                String type = json.optString("type", "");
                if ("new_message".equals(type)) {
                    // 有新消息，刷新会话列表
                    initData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }
    };

    /** 获取会话列表 */
    private void initData() {
        // Requests the current page with 20 items per page.
        ChatApiClient.getConversationList(token, page, 20, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Any code other than 1 is ignored, leaving the list and badges as they were.
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray rows = data.getJSONArray("rows");

                        if (page == 1) {
                            conversationList.clear();
                        }

                        int totalUnread = 0;
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject itemObj = rows.getJSONObject(i);

                            ChatConversationBean bean = new ChatConversationBean();
                            // The numeric conversationId becomes the string id; a missing id gives
                            // "0".
                            bean.setId(String.valueOf(itemObj.optInt("conversationId", 0)));
                            bean.setLastMessage(itemObj.optString("lastContent", ""));
                            bean.setLastTime(itemObj.optLong("lastTime", 0L));
                            int unread = itemObj.optInt("unread", 0);
                            bean.setUnreadCount(unread);
                            // The badge total is the sum over this page only; for example, unread
                            // values 2, 0 and 5 give 7.
                            totalUnread += unread;

                            // Without a peer object the row gets an empty title and avatar rather
                            // than stale values.
                            JSONObject peer = itemObj.optJSONObject("peer");
                            if (peer != null) {
                                bean.setTitle(peer.optString("nickname", ""));
                                bean.setAvatar(peer.optString("avatar", ""));
                            } else {
                                bean.setTitle("");
                                bean.setAvatar("");
                            }

                            Log.e("TAG", "bean === " + new Gson().toJson(bean));

                            conversationList.add(bean);
                        }

                        adapter.notifyDataSetChanged();

                        // 总角标
                        if (getActivity() != null) {
                            // The role is stored under "type", defaulting to 1. Only 2 sends the
                            // lawyer badge; any other value sends the user badge.
                            int role = getActivity().getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                                    .getInt("type", 1);
                            if (role == 2) {
                                RxBus.getInstance().post(new LawyerLeftBadgeEvent(totalUnread));
                            } else {
                                RxBus.getInstance().post(new UserLeftBadgeEvent(totalUnread));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.e(TAG, "Failed to load conversations: " + e.getMessage());
            }
        });
    }

    /** 是否显示 AI 入口（根据聊天数量） */
    private void initAIChatEntry() {
        // The endpoint path also serves as the cache key for this request.
        String url2 = "/api/chat/getChatCount";
        EasyHttp.post(url2)
                .headers("token", token)
                .cacheKey(url2)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // 视图可能已销毁
                            if (code == 1 && binding != null) {
                                int chatCount = jsonObject.getInt("data");
                                // A count of 0 or less hides the entry; for example 3 shows it. On
                                // any error the entry keeps its current visibility.
                                binding.chatLayout.setVisibility(chatCount > 0 ? View.VISIBLE : View.GONE);
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late callbacks see null instead of holding the destroyed view.
        binding = null;
    }
}
