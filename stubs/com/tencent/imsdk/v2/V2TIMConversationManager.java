/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMConversationManager): only the unread
 * count this app asks for, as the IM service (the V2TIMManager stand-in's server) counts it.
 */
package com.tencent.imsdk.v2;

import org.json.JSONObject;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /** Answers on the main thread with the login user's unread C2C messages; nobody logged in has none. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (manager.getLoginUser().isEmpty()) {
            manager.post(() -> callback.onSuccess(0L));
            return;
        }
        manager.call("api/chat_new/unread_total", false, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(((JSONObject) data).optLong("totalUnread"));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
