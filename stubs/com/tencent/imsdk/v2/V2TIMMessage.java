/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMMessage): a text or custom message
 * as the IM service (the V2TIMManager stand-in's server) stores it; only the members this app and
 * the TUIKit chat stand-ins read.
 */
package com.tencent.imsdk.v2;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    /** The service's content_type of a custom message (a card's JSON data). */
    private static final int SERVICE_TYPE_CUSTOM = 6;

    String msgID = "";
    String sender = "";
    String receiver = "";
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;

    V2TIMMessage() {
    }

    /** A message row of the service: custom data for its custom type, else text. */
    static V2TIMMessage fromRow(JSONObject row) {
        V2TIMMessage message = new V2TIMMessage();
        message.msgID = row.optString("id");
        message.sender = row.optString("senderId");
        message.receiver = row.optString("receiverId");
        String content = row.optString("content");
        if (row.optInt("type") == SERVICE_TYPE_CUSTOM) {
            message.elemType = V2TIM_ELEM_TYPE_CUSTOM;
            message.customElem = new V2TIMCustomElem(content.getBytes(StandardCharsets.UTF_8), "", new byte[0]);
        } else {
            message.elemType = V2TIM_ELEM_TYPE_TEXT;
            message.textElem = new V2TIMTextElem(content);
        }
        return message;
    }

    /** Whether the login user sent it. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    /** The other side of the C2C conversation, as seen by the login user. */
    public String getUserID() {
        return isSelf() ? receiver : sender;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
