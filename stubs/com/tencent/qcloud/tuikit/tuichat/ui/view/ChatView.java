/*
 * Stand-in for the Tencent TUIKit chat view (com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView) as
 * this app customised it: built in code, an order bar (avatar, title, price, time, status and a
 * phone button that starts hidden) over the message list and the input bar. It lists the
 * conversation's messages from the V2TIMManager stand-in, sends typed text and custom cards to the
 * peer through the presenter, and reloads after a send and whenever a message from the peer arrives.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

import java.util.List;

public class ChatView extends LinearLayout {

    private final LinearLayout chatOrderParent;
    private final ImageView chatOrderAvatar;
    private final TextView chatOrderTitle;
    private final TextView chatOrderPrice;
    private final TextView chatOrderTime;
    private final TextView chatOrderStatus;
    private final TextView chatOrderTel;
    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;
    private final V2TIMManager.MessageListener messageListener = message -> {
        if (chatInfo != null && message.getUserID().equals(chatInfo.getId())) {
            loadMessages();
        }
    };

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#EDEDED"));

        chatOrderParent = new LinearLayout(context);
        chatOrderParent.setOrientation(HORIZONTAL);
        chatOrderParent.setGravity(Gravity.CENTER_VERTICAL);
        chatOrderParent.setBackgroundColor(Color.WHITE);
        chatOrderParent.setPadding(dp(10), dp(8), dp(10), dp(8));

        chatOrderAvatar = new ImageView(context);
        chatOrderAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        chatOrderParent.addView(chatOrderAvatar, new LayoutParams(dp(48), dp(48)));

        LinearLayout textGroup = new LinearLayout(context);
        textGroup.setOrientation(VERTICAL);
        textGroup.setPadding(dp(10), 0, dp(10), 0);
        chatOrderTitle = newText(context, 15, Color.BLACK);
        chatOrderTitle.setTypeface(Typeface.DEFAULT_BOLD);
        textGroup.addView(chatOrderTitle);
        chatOrderPrice = newText(context, 13, Color.parseColor("#E60012"));
        textGroup.addView(chatOrderPrice);
        chatOrderTime = newText(context, 12, Color.GRAY);
        textGroup.addView(chatOrderTime);
        chatOrderParent.addView(textGroup, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout rightGroup = new LinearLayout(context);
        rightGroup.setOrientation(VERTICAL);
        rightGroup.setGravity(Gravity.CENTER_HORIZONTAL);
        chatOrderStatus = newText(context, 13, Color.parseColor("#E60012"));
        rightGroup.addView(chatOrderStatus);
        chatOrderTel = newText(context, 13, Color.parseColor("#1E88E5"));
        chatOrderTel.setText("拨打电话");
        chatOrderTel.setPadding(0, dp(6), 0, 0);
        chatOrderTel.setVisibility(View.GONE);
        rightGroup.addView(chatOrderTel);
        chatOrderParent.addView(rightGroup);
        addView(chatOrderParent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        messageLayout = new MessageRecyclerView(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        inputLayout = new InputView(context);
        inputLayout.setMessageHandler(messageInfo -> sendMessage(messageInfo, false));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    /** Shows the conversation with the ChatInfo's peer. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        loadMessages();
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    /**
     * retry is ignored in this stub and every send goes through the presenter as a new message,
     * whereas TUIKit's ChatView uses it to resend a message that failed.
     */
    public void sendMessage(MessageInfo messageInfo, boolean retry) {
        presenter.sendMessage(messageInfo, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                loadMessages();
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public LinearLayout getChatOrderParent() {
        return chatOrderParent;
    }

    public ImageView getChatOrderAvatar() {
        return chatOrderAvatar;
    }

    public TextView getChatOrderTitle() {
        return chatOrderTitle;
    }

    public TextView getChatOrderPrice() {
        return chatOrderPrice;
    }

    public TextView getChatOrderTime() {
        return chatOrderTime;
    }

    public TextView getChatOrderStatus() {
        return chatOrderStatus;
    }

    public TextView getChatOrderTel() {
        return chatOrderTel;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getInstance().addMessageListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getInstance().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }

    private void loadMessages() {
        // Until the chat page hands over its presenter and ChatInfo there is no conversation.
        if (presenter == null || chatInfo == null) {
            return;
        }
        presenter.loadMessages(new V2TIMValueCallback<List<MessageInfo>>() {
            @Override
            public void onSuccess(List<MessageInfo> messages) {
                messageLayout.setMessages(messages);
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private TextView newText(Context context, int sizeSp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        return textView;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
