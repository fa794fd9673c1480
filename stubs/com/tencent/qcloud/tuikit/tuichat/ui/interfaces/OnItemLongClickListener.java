/*
 * Stand-in for the Tencent TUIKit chat listener (com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener):
 * taps on a message's avatar and long presses on its bubble in the message list.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;

public interface OnItemLongClickListener {

    void onUserIconClick(View view, int position, MessageInfo messageInfo);

    void onMessageLongClick(View view, int position, MessageInfo messageInfo);
}
