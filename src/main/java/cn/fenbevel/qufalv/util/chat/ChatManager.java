/*
 * Connects the app's login state to the chat system through one shared instance. login fetches the
 * chat config and stores the WebSocket URL in wsUrl, then either connects with the token appended
 * or disconnects, depending on the flags. startChat reads the saved token and account type, asks
 * the server to create or find a conversation, and opens ChatActivity with the returned
 * conversation id. Failures in startChat are shown as toasts, while config failures in login are
 * only logged.
 */
package cn.fenbevel.qufalv.util.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.fenbevel.qufalv.activity.common.ChatActivity;
import cn.fenbevel.qufalv.util.Constant;

import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天管理器
 */
public class ChatManager {
    private static final String TAG = "TAG";

    /**
     * This holds the lazily created singleton that getInstance returns. It is shared by every
     * caller in the process.
     */
    private static ChatManager instance;

    private Context context;
    private String wsUrl; // WebSocket URL

    private ChatManager() {
    }

    /**
     * The method is synchronized so that two threads calling it at the same moment cannot both see
     * null and build two managers.
     */
    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    /**
     * 初始化聊天模块
     */
    public void init(@NonNull Context context) {
        // Keeping the application context rather than the caller's context means the long-lived
        // singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        Log.d(TAG, "ChatManager Initialized");
    }

    /**
     * 登录聊天系统
     */
    public void login(String token) {
        // 先获取聊天配置
        ChatApiClient.getConfig(token, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.e(TAG, "Failed to get chat config: " + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "code" throws JSONException, which is caught below. Any code other
                    // than 1 leaves the connection as it is and wsUrl unchanged.
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        boolean enabled = data.optBoolean("enabled", false);
                        // Each setting is read from the camelCase key first and then from the
                        // snake_case key. For example, {"enable_ws":true} with no "enableWs" still
                        // gives true, and if neither key exists the value is false.
                        boolean enableWs = data.optBoolean("enableWs", data.optBoolean("enable_ws", false));
                        wsUrl = data.optString("wsUrl", data.optString("ws_url", ""));

                        // A connection needs all of these: "enabled", "enableWs" and a non-empty
                        // URL. If any one is missing, the manager disconnects instead, so turning
                        // chat off on the server side drops an open socket at the next login.
                        if (enabled && enableWs && wsUrl != null && !wsUrl.isEmpty()) {
                            // 建立WebSocket连接
                            connectWebSocket(token);
                        } else {
                            // 未启用WS时断开连接
                            ChatWebSocketManager.getInstance().disconnect();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This reads wsUrl as set by login's config callback, so it must run after that assignment.
     * The token goes into the query string, so a URL ending "/ws" becomes "/ws?token=abc", and one
     * ending "/ws?v=2" becomes "/ws?v=2&token=abc". A null or empty token leaves the URL
     * unchanged.
     */
    private void connectWebSocket(String token) {
        if (wsUrl != null && !wsUrl.isEmpty()) {
            String urlToUse = wsUrl;
            if (token != null && !token.isEmpty()) {
                if (urlToUse.contains("?")) {
                    urlToUse += "&token=" + token;
                } else {
                    urlToUse += "?token=" + token;
                }
            }
            ChatWebSocketManager.getInstance().connect(urlToUse);
        }
    }

    /**
     * 登出
     */
    public void logout() {
        ChatWebSocketManager.getInstance().disconnect();
    }

    /**
     * 启动聊天
     *
     * @param context      上下文
     * @param chatId       聊天ID（对方用户ID）
     */
    public void startChat(Context context, String chatId, String chatName) { this.startChat(context, chatId, chatName, ""); }

    /**
     * A null context or an empty chatId returns silently. Without a saved token, the user sees a
     * toast and no request is made.
     */
    public void startChat(Context context, String chatId, String chatName, String chatAvatar) {
        if (context == null || chatId == null || chatId.isEmpty()) {
            return;
        }

        // 检查是否已登录
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        // When no type is saved this defaults to 1, so the caller is treated as a user unless type
        // 2 is stored.
        int type = sharedPreferences.getInt("type", 1); // 1:用户 2:律师
        if (token == null || token.isEmpty()) {
            Toast.makeText(context, "请先登录后再聊天", Toast.LENGTH_SHORT).show();
            return;
        }

        // 请求创建会话获取 conversationId
        String lawyerId = (type == 2) ? "" : chatId;
        String userId = (type == 2) ? chatId : "";

        ChatApiClient.createConversation(token, lawyerId, userId, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Toast.makeText(context, "创建会话失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject dataObj = jsonObject.optJSONObject("data");
                        if (dataObj == null) {
                            Toast.makeText(context, "会话数据异常", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        
                        // The id is taken from "conversationId", then from "id", and otherwise is
                        // empty. An empty id or "0" is rejected, since neither names a real
                        // conversation.
                        String conversationId = dataObj.optString("conversationId", dataObj.optString("id", ""));
                        if (conversationId == null || conversationId.isEmpty() || "0".equals(conversationId)) {
                            Toast.makeText(context, "会话ID异常", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        
                        // Names and avatars passed in by the caller win over server values. The
                        // "peer" nickname and avatar are used only where the caller gave null or
                        // an empty string.
                        String finalChatName = chatName;
                        String finalChatAvatar = chatAvatar;
                        
                        // 从后端返回的 peer 中补充名字和头像（如果缺省）
                        JSONObject peerObj = dataObj.optJSONObject("peer");
                        if (peerObj != null) {
                            if (finalChatName == null || finalChatName.isEmpty()) {
                                finalChatName = peerObj.optString("nickname", "");
                            }
                            if (finalChatAvatar == null || finalChatAvatar.isEmpty()) {
                                finalChatAvatar = peerObj.optString("avatar", "");
                            }
                        }
                            
                        // The conversation id, not the other party's id, is passed here and
                        // arrives in ChatActivity under the "chatId" key.
                        openChatActivity(context, conversationId, finalChatName, finalChatAvatar);
                    } else {
                        Toast.makeText(context, jsonObject.optString("msg", "创建会话失败"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "会话数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 打开聊天界面
     */
    public void openChatActivity(Context context, String chatId, String chatName, String chatAvatar) {
        // ChatActivity reads these values from the extras under the keys "chatId", "chatName" and
        // "chatAvatar".
        Intent intent = new Intent(context, ChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("chatName", chatName);
        bundle.putString("chatAvatar", chatAvatar);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
