/*
 * Stand-in for the Tencent TUIKit chat helper (com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil):
 * builds the text and custom messages the chat view sends, through the V2TIMManager stand-in.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

import java.nio.charset.StandardCharsets;

public class ChatMessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(V2TIMManager.getInstance().createTextMessage(text));
    }

    /** data is the card's JSON, kept as UTF-8 bytes. */
    public static MessageInfo buildCustomMessage(String data, String description, byte[] extension) {
        return new MessageInfo(V2TIMManager.getInstance().createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, extension));
    }
}
