/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMManager): only the members this app
 * calls, plus the few that the TUIKit chat stand-ins use. The IM service can't be reached here, so
 * the login user, the self profile and the C2C messages live in this process: a sent message is
 * stored between the login user and the peer, messages to the login user count as unread until
 * their conversation is read, and every callback is answered on the main thread.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    /** Told of every message stored, so an open chat view can refresh. */
    public interface MessageListener {
        void onNewMessage(V2TIMMessage message);
    }

    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<V2TIMMessage> messageList = new ArrayList<>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private String loginUser = "";
    private V2TIMUserFullInfo selfInfo;
    private long nextMsgId = 1;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }

    public void logout(V2TIMCallback callback) {
        loginUser = "";
        selfInfo = null;
        answer(callback);
    }

    /** The logged-in user id, "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        selfInfo = info;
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

    /** Stores the message from the login user to userID and answers with it. */
    public String sendMessage(V2TIMMessage message, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (messageList) {
            message.msgID = String.valueOf(nextMsgId++);
            message.sender = loginUser;
            message.receiver = userID;
            messageList.add(message);
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess(message);
            }
            for (MessageListener listener : messageListeners) {
                listener.onNewMessage(message);
            }
        });
        return message.msgID;
    }

    /** The messages between the login user and userID, oldest first. */
    public List<V2TIMMessage> getC2CMessageList(String userID) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (messageList) {
            for (V2TIMMessage message : messageList) {
                if ((message.sender.equals(loginUser) && message.receiver.equals(userID))
                        || (message.sender.equals(userID) && message.receiver.equals(loginUser))) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /** Marks every message from userID to the login user as read. */
    public void markC2CMessageAsRead(String userID) {
        synchronized (messageList) {
            for (V2TIMMessage message : messageList) {
                if (message.sender.equals(userID) && message.receiver.equals(loginUser)) {
                    message.read = true;
                }
            }
        }
    }

    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    long getTotalUnreadCount() {
        long count = 0;
        synchronized (messageList) {
            for (V2TIMMessage message : messageList) {
                if (!message.read && message.receiver.equals(loginUser) && !message.sender.equals(loginUser)) {
                    count++;
                }
            }
        }
        return count;
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void answer(V2TIMCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }
}
