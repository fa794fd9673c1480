/*
 * Stand-in for the Tencent TUIKit message list (com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView):
 * a RecyclerView built in code that shows a conversation's messages, own ones on the right. Text
 * messages show their text; the app's share cards (custom messages) show their image, name and
 * numbers. Avatar taps and bubble long presses go to the OnItemLongClickListener.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatConstants;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MessageRecyclerView extends RecyclerView {

    private final List<MessageInfo> messageList = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private OnItemLongClickListener onItemClickListener;

    public MessageRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Replaces the shown messages and scrolls to the newest. */
    public void setMessages(List<MessageInfo> messages) {
        messageList.clear();
        messageList.addAll(messages);
        adapter.notifyDataSetChanged();
        if (!messageList.isEmpty()) {
            scrollToPosition(messageList.size() - 1);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            holder.bind(messageList.get(position));
        }

        @Override
        public int getItemCount() {
            return messageList.size();
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder {

        private final LinearLayout row;
        private final ImageView avatar;
        private final LinearLayout bubble;
        private final ImageView cardImage;
        private final TextView content;

        MessageHolder(Context context) {
            super(new LinearLayout(context));
            row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(dp(10), dp(6), dp(10), dp(6));

            avatar = new ImageView(context);
            GradientDrawable avatarBackground = new GradientDrawable();
            avatarBackground.setShape(GradientDrawable.OVAL);
            avatarBackground.setColor(Color.parseColor("#CCCCCC"));
            avatar.setBackground(avatarBackground);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));

            bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bubbleParams.setMargins(dp(8), 0, dp(8), 0);
            bubble.setLayoutParams(bubbleParams);

            cardImage = new ImageView(context);
            cardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bubble.addView(cardImage, new LinearLayout.LayoutParams(dp(120), dp(120)));

            content = new TextView(context);
            content.setTextColor(Color.BLACK);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
            bubble.addView(content);

            avatar.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onUserIconClick(v, position, messageList.get(position));
                }
            });
            bubble.setOnLongClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onMessageLongClick(v, position, messageList.get(position));
                }
                return true;
            });
        }

        void bind(MessageInfo messageInfo) {
            boolean self = messageInfo.isSelf();
            GradientDrawable bubbleBackground = new GradientDrawable();
            bubbleBackground.setCornerRadius(dp(6));
            bubbleBackground.setColor(Color.parseColor(self ? "#95EC69" : "#FFFFFF"));
            bubble.setBackground(bubbleBackground);

            row.removeAllViews();
            if (self) {
                row.setGravity(Gravity.END);
                row.addView(bubble);
                row.addView(avatar);
            } else {
                row.setGravity(Gravity.START);
                row.addView(avatar);
                row.addView(bubble);
            }

            V2TIMMessage timMessage = messageInfo.getTimMessage();
            cardImage.setVisibility(View.GONE);
            // In this stub every message that is not text is bound as a custom one, whereas
            // TUIKit's message list picks a separate bubble layout for each message type, such as
            // image, sound or file.
            if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                content.setText(timMessage.getTextElem().getText());
            } else {
                bindCustom(timMessage.getCustomElem());
            }
        }

        /** Share cards carry a businessID in their JSON; anything else shows its description. */
        private void bindCustom(V2TIMCustomElem customElem) {
            String text = customElem.getDescription();
            String image = "";
            try {
                JSONObject card = new JSONObject(new String(customElem.getData(), StandardCharsets.UTF_8));
                String businessID = card.optString("businessID");
                if (TUIChatConstants.BUSINESS_ID_SHARE_STORE.equals(businessID)) {
                    text = "店铺：" + card.optString("name") + "\n套餐数：" + card.optInt("number");
                    image = card.optString("image");
                } else if (TUIChatConstants.BUSINESS_ID_SHARE_GOOD.equals(businessID)) {
                    text = card.optString("name")
                            + "\n¥" + String.format(Locale.US, "%.2f", card.optDouble("price"))
                            + "  原价¥" + String.format(Locale.US, "%.2f", card.optDouble("marketPrice"));
                    image = card.optString("image");
                }
            } catch (JSONException e) {
                // Not a card: the description stands for it.
            }
            content.setText(text);
            if (!image.isEmpty()) {
                cardImage.setVisibility(View.VISIBLE);
                Glide.with(cardImage).load(image).into(cardImage);
            }
        }
    }
}
