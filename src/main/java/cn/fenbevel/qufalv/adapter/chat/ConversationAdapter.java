/*
 * Shows one row per ChatConversationBean in a RecyclerView. onCreateViewHolder inflates an
 * ItemChatConversationBinding for each holder, and onBindViewHolder fills it with the title, last
 * message, time, unread badge and avatar of the bean at that position, then sends a row tap to the
 * OnItemClickListener. The adapter keeps the caller's list object as given, so each bind reads
 * whatever the list holds at that moment. The avatar loads through Glide from Constant.IMAGE_URL
 * plus the bean's avatar path, with a placeholder shown until it arrives.
 */
package cn.fenbevel.qufalv.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.chat.ChatConversationBean;
import cn.fenbevel.qufalv.databinding.ItemChatConversationBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 会话列表适配器
 */
public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ViewHolder> {
    
    private Context context;
    /**
     * Read by position on every bind and sized by getItemCount, so it must be non-null; whoever
     * changes it must notify the adapter.
     */
    private List<ChatConversationBean> list;
    private OnItemClickListener listener;
    
    public interface OnItemClickListener {
        void onItemClick(ChatConversationBean conversation);
    }
    
    public ConversationAdapter(Context context, List<ChatConversationBean> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself; the parent is
        // still passed so the row gets its layout params.
        ItemChatConversationBinding binding = ItemChatConversationBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatConversationBean conversation = list.get(position);
        
        // 设置标题
        holder.binding.titleTextView.setText(conversation.getTitle());
        
        // 设置最后消息
        holder.binding.lastMessageTextView.setText(conversation.getLastMessage());
        
        // 设置时间
        if (conversation.getLastTime() > 0) {
            // lastTime is scaled by 1000 before DateUtil formats it, so 90 becomes "90000"; the
            // pattern shows month, day, hour and minute but no year.
            String dateStr = DateUtil.stampToDate(String.valueOf(conversation.getLastTime() * 1000), "MM-dd HH:mm");
            holder.binding.timeTextView.setText(dateStr);
        } else {
            // Cleared so that a recycled row does not keep the previous conversation's time.
            holder.binding.timeTextView.setText("");
        }
        
        // 设置未读数
        if (conversation.getUnreadCount() > 0) {
            holder.binding.unreadCountTextView.setVisibility(View.VISIBLE);
            holder.binding.unreadCountTextView.setText(String.valueOf(conversation.getUnreadCount()));
        } else {
            holder.binding.unreadCountTextView.setVisibility(View.GONE);
        }
        
        // 设置头像
        Glide.with(context)
                .load(Constant.IMAGE_URL + conversation.getAvatar())
                .placeholder(R.drawable.picture_image_placeholder)
                .into(holder.binding.avatarImageView);
        
        // Set on every bind so that the lambda captures this position's bean; with no listener,
        // taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(conversation);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemChatConversationBinding binding;
        
        public ViewHolder(ItemChatConversationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
