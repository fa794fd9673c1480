/*
 * Stand-in for the Tencent TUIKit chat bean (com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo): the
 * peer's id and the chat name of one chat, passed in the fragment arguments.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    private String id;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
