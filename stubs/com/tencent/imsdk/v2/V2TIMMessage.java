/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2.V2TIMMessage): a text or custom message
 * as V2TIMManager stores it; only the members this app and the TUIKit chat stand-ins read.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    String msgID = "";
    String sender = "";
    String receiver = "";
    boolean read;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;

    V2TIMMessage() {
    }

    /** Whether the login user sent it. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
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
