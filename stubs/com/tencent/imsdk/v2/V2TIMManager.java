/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMManager): only the members this app
 * calls, plus the few that the TUIKit chat stand-ins use. The IM service here is the backend's
 * self-hosted chat (/api/chat_new/* of the server at the "qufalv.server" address, default
 * http://127.0.0.1:18080/): login takes the user id and, as its signature, the session token the
 * service knows the account by; a C2C conversation's id is the peer's user id. Messages are stored,
 * listed and marked read there, new ones arrive over the service's WebSocket, and every callback
 * is answered on the main thread.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class V2TIMManager {

    /** Told of every message that arrives for the login user, so an open chat view can refresh. */
    public interface MessageListener {
        void onNewMessage(V2TIMMessage message);
    }

    /** The SDK's error code for a call made before login. */
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private static final String SERVER = System.getProperty("qufalv.server", "http://127.0.0.1:18080/");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private String loginUser = "";
    private String userSig = "";
    private WebSocket socket;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    /** Checks the signature with the service, then listens on its WebSocket for new messages. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        call(userSig, "api/chat_new/config", false, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                closeSocket();
                loginUser = userID;
                V2TIMManager.this.userSig = userSig;
                String wsUrl = ((JSONObject) data).optString("wsUrl");
                if (!wsUrl.isEmpty()) {
                    Request request = new Request.Builder().url(wsUrl + (wsUrl.contains("?") ? "&" : "?") + "token=" + userSig).build();
                    socket = client.newWebSocket(request, new SocketListener());
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        closeSocket();
        loginUser = "";
        userSig = "";
        answer(callback);
    }

    /** The logged-in user id, "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    /** The profile the service shows is the account's own, which the app saves itself first. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        answer(callback);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem(data, description, extension);
        return message;
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return sendMessage(createTextMessage(text), userID, callback);
    }

    /** Stores the message from the login user to userID on the service (text or custom data) and answers with it. */
    public String sendMessage(V2TIMMessage message, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        boolean text = message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        String content = text ? message.textElem.getText() : new String(message.customElem.getData(), StandardCharsets.UTF_8);
        String clientMsgId = UUID.randomUUID().toString();
        call("api/chat_new/message_send", true, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                JSONObject row = (JSONObject) data;
                message.msgID = row.optString("id");
                message.sender = row.optString("senderId");
                message.receiver = row.optString("receiverId");
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        }, "conversation_id", userID, "client_msg_id", clientMsgId, "content_type", text ? "1" : "6", "content", content);
        return clientMsgId;
    }

    /** The newest count messages between the login user and userID, oldest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        call("api/chat_new/message_history", false, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                List<V2TIMMessage> result = new ArrayList<>();
                JSONArray rows = ((JSONObject) data).optJSONArray("rows");
                for (int i = 0; rows != null && i < rows.length(); i++) {
                    result.add(V2TIMMessage.fromRow(rows.optJSONObject(i)));
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        }, "conversation_id", userID, "page", "1", "limit", String.valueOf(count));
    }

    /** Marks every message from userID to the login user as read. */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        call("api/chat_new/message_read", true, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        }, "conversation_id", userID);
    }

    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Calls the service as the login user; answers with the reply's data. */
    void call(String path, boolean post, V2TIMValueCallback<Object> callback, String... params) {
        call(userSig, path, post, callback, params);
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void answer(V2TIMCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    /** One call to the service with sig as the session token; a reply's code other than 1 is an error. */
    private void call(String sig, String path, boolean post, V2TIMValueCallback<Object> callback, String... params) {
        if (sig.isEmpty()) {
            mainHandler.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in to IM"));
            return;
        }
        Request.Builder request = new Request.Builder().header("token", sig);
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < params.length; i += 2) {
                form.add(params[i], params[i + 1]);
            }
            request.url(SERVER + path).post(form.build());
        } else {
            HttpUrl.Builder url = HttpUrl.get(SERVER + path).newBuilder();
            for (int i = 0; i < params.length; i += 2) {
                url.addQueryParameter(params[i], params[i + 1]);
            }
            request.url(url.build());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response) {
                    JSONObject body = new JSONObject(reply.body().string());
                    int code = body.optInt("code");
                    String msg = body.optString("msg");
                    Object data = body.opt("data");
                    mainHandler.post(() -> {
                        if (code == 1) {
                            callback.onSuccess(data);
                        } else {
                            callback.onError(code, msg);
                        }
                    });
                } catch (IOException | JSONException e) {
                    mainHandler.post(() -> callback.onError(-1, String.valueOf(e.getMessage())));
                }
            }
        });
    }

    private void closeSocket() {
        if (socket != null) {
            socket.close(1000, "logout");
            socket = null;
        }
    }

    /** The service pushes {"type":"new_message","message":{…}} for each message to the login user. */
    private class SocketListener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                JSONObject frame = new JSONObject(text);
                JSONObject row = frame.optJSONObject("message");
                if (!"new_message".equals(frame.optString("type")) || row == null) {
                    return;
                }
                V2TIMMessage message = V2TIMMessage.fromRow(row);
                mainHandler.post(() -> {
                    if (webSocket == socket) {
                        for (MessageListener listener : messageListeners) {
                            listener.onNewMessage(message);
                        }
                    }
                });
            } catch (JSONException e) {
                // not a frame of the service
            }
        }
    }
}
