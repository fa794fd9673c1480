/*
 * Stand-in for the Tencent TUIKit input bar (com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView):
 * built in code, a text box with a "+" button and a send button, above a "more" panel holding the
 * added InputMoreActionUnits in priority order. Send hands a text message to the MessageHandler and
 * clears the box; tapping an action runs its listener.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class InputView extends LinearLayout {

    /** Receives the messages typed here. */
    public interface MessageHandler {
        void sendMessage(MessageInfo messageInfo);
    }

    private final EditText inputText;
    private final Button moreButton;
    private final LinearLayout moreGroup;
    private final List<InputMoreActionUnit> actionList = new ArrayList<>();
    private MessageHandler messageHandler;

    public InputView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F6F6F6"));

        moreGroup = new LinearLayout(context);
        moreGroup.setOrientation(HORIZONTAL);
        moreGroup.setPadding(padding, padding, padding, padding);
        moreGroup.setVisibility(View.GONE);

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputRow.setPadding(padding, padding, padding, padding);

        inputText = new EditText(context);
        inputText.setBackgroundColor(Color.WHITE);
        inputText.setPadding(padding, padding, padding, padding);
        inputText.setMaxLines(4);
        inputRow.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        moreButton = new Button(context);
        moreButton.setText("+");
        moreButton.setVisibility(View.GONE);
        moreButton.setOnClickListener(v -> moreGroup.setVisibility(moreGroup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        inputRow.addView(moreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        Button sendButton = new Button(context);
        sendButton.setText("发送");
        // In this stub only typed text leaves this bar, whereas TUIKit's InputView also offers
        // voice and emoji input.
        sendButton.setOnClickListener(v -> {
            String text = inputText.getText().toString().trim();
            if (text.isEmpty() || messageHandler == null) {
                return;
            }
            messageHandler.sendMessage(ChatMessageInfoUtil.buildTextMessage(text));
            inputText.setText("");
        });
        inputRow.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(moreGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void addAction(InputMoreActionUnit action) {
        actionList.add(action);
        actionList.sort(Comparator.comparingInt(InputMoreActionUnit::getPriority));
        moreGroup.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (InputMoreActionUnit unit : actionList) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding((int) (12 * density), 0, (int) (12 * density), 0);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(unit.getIconResId());
            cell.addView(icon, new LayoutParams((int) (48 * density), (int) (48 * density)));
            TextView title = new TextView(getContext());
            title.setText(unit.getTitleId());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            cell.addView(title);
            cell.setOnClickListener(v -> {
                moreGroup.setVisibility(View.GONE);
                if (unit.getOnClickListener() != null) {
                    unit.getOnClickListener().onClick();
                }
            });
            moreGroup.addView(cell);
        }
        moreButton.setVisibility(View.VISIBLE);
    }
}
