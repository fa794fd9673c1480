/*
 * Stand-in for the Tencent TUIKit C2C chat presenter (com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter):
 * loads the conversation with the ChatInfo's peer through the V2TIMManager stand-in (marking it
 * read) and sends messages to that peer.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class C2CChatPresenter {

    /** How many of the newest messages the page shows. */
    private static final int HISTORY_COUNT = 100;

    private ChatInfo chatInfo;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** The conversation's messages, oldest first; the peer's messages count as read afterwards. */
    public void loadMessages(V2TIMValueCallback<List<MessageInfo>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<MessageInfo> result = new ArrayList<>();
                for (V2TIMMessage message : messages) {
                    result.add(new MessageInfo(message));
                }
                manager.markC2CMessageAsRead(chatInfo.getId(), null);
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void sendMessage(MessageInfo messageInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().sendMessage(messageInfo.getTimMessage(), chatInfo.getId(), callback);
    }
}
