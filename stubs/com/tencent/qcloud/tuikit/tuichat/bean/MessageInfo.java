/*
 * Stand-in for the Tencent TUIKit chat bean (com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo): one
 * message as the chat view shows it, wrapping the V2TIMMessage stand-in.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {

    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }
}
