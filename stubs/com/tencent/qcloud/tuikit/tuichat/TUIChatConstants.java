/*
 * Stand-in for the Tencent TUIKit chat constants (com.tencent.qcloud.tuikit.tuichat.TUIChatConstants):
 * the custom-message version this app stamps on its share cards, and the business ids the share
 * card beans carry so the chat view can tell them apart.
 */
package com.tencent.qcloud.tuikit.tuichat;

public class TUIChatConstants {

    public static final int version = 4;

    public static final String BUSINESS_ID_SHARE_STORE = "share_store";
    public static final String BUSINESS_ID_SHARE_GOOD = "share_good";
}
