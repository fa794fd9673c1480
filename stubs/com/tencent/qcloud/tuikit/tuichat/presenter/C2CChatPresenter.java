/*
 * Stand-in for the Tencent TUIKit C2C chat presenter (com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter):
 * loads the conversation with the ChatInfo's peer from the V2TIMManager stand-in (marking it read)
 * and sends messages to that peer.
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

    private ChatInfo chatInfo;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** The conversation's messages, oldest first; the peer's messages count as read afterwards. */
    public List<MessageInfo> loadMessages() {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<MessageInfo> result = new ArrayList<>();
        for (V2TIMMessage message : manager.getC2CMessageList(chatInfo.getId())) {
            result.add(new MessageInfo(message));
        }
        manager.markC2CMessageAsRead(chatInfo.getId());
        return result;
    }

    public void sendMessage(MessageInfo messageInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager.getInstance().sendMessage(messageInfo.getTimMessage(), chatInfo.getId(), callback);
    }
}
