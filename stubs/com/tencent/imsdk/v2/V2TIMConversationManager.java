/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMConversationManager): only the unread
 * count this app asks for, counted from the messages V2TIMManager keeps in this process.
 */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /** Answers on the main thread with the login user's unread C2C messages, 0 when none. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        long count = manager.getTotalUnreadCount();
        manager.post(() -> callback.onSuccess(count));
    }
}
