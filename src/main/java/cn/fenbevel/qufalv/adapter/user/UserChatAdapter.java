/*
 * Renders a chat history in which each item holds one exchange: the user's content on the right
 * and the answer on the left, both in a single row layout. A long press on either bubble reports
 * the item's position to its own listener, so the caller can act on the question and on the reply
 * separately. Both listeners are required at construction and are called on every long press.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserChatBean;

import java.util.List;

public class UserChatAdapter extends RecyclerView.Adapter<UserChatAdapter.ViewHolder> {
    private Context context;
    private List<UserChatBean> list;
    private UserChatContentClickListener contentClickListener;
    private UserChatAnswerClickListener answerClickListener;

    public UserChatAdapter(Context context, List<UserChatBean> list, UserChatContentClickListener contentClickListener, UserChatAnswerClickListener answerClickListener) {
        this.context = context;
        this.list = list;
        this.contentClickListener = contentClickListener;
        this.answerClickListener = answerClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_chat_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both halves of the exchange come from the same bean, so one row always shows a question
        // together with its answer.
        holder.itemRightContent.setText(list.get(position).getContent());
        holder.itemLeftContent.setText(list.get(position).getAnswer());
        holder.itemRightContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                contentClickListener.userChatContentClick(holder.getAdapterPosition());
                // Returning false leaves the long press unconsumed, so the framework may still run
                // its own long-press handling, such as showing a context menu.
                return false;
            }
        });
        holder.itemLeftContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Follows the same pattern as the content bubble but reports to the answer
                // listener, and both callbacks receive the same item position.
                answerClickListener.userChatAnswerClick(holder.getAdapterPosition());
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemRightNickname;
        ImageView itemRightAvatar;
        TextView itemRightContent, itemLeftContent;

        public ViewHolder(View itemView) {
            super(itemView);
            itemRightNickname = itemView.findViewById(R.id.itemRightNickname);
            itemRightAvatar = itemView.findViewById(R.id.itemRightAvatar);
            itemRightContent = itemView.findViewById(R.id.itemRightContent);
            itemLeftContent = itemView.findViewById(R.id.itemLeftContent);
        }
    }

    public interface UserChatContentClickListener {
        void userChatContentClick(int i);
    }

    public interface UserChatAnswerClickListener {
        void userChatAnswerClick(int i);
    }
}
