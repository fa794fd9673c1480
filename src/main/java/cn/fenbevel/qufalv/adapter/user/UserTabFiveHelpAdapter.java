/*
 * Shows a read-only list of UserTabFiveHelpBean entries, one user_tab_five_help_item row each,
 * with a title and its content text. There is no click handling. The owner supplies the list, and
 * rows reflect it whenever the adapter is notified.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveHelpBean;

import java.util.List;

public class UserTabFiveHelpAdapter extends RecyclerView.Adapter<UserTabFiveHelpAdapter.ViewHolder> {

    private Context context;
    private List<UserTabFiveHelpBean> list;

    /**
     * The list is stored without copying, so the owner's later edits appear after a notify call.
     */
    public UserTabFiveHelpAdapter(Context context, List<UserTabFiveHelpBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public UserTabFiveHelpAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, leaving RecyclerView to add the row while
        // keeping the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_help_item, parent, false);
        UserTabFiveHelpAdapter.ViewHolder holder = new UserTabFiveHelpAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserTabFiveHelpAdapter.ViewHolder holder, int position) {

        // Both texts are set on every bind, so a recycled holder never keeps the previous entry's
        // text.
        holder.itemTitle.setText(list.get(position).getTitle());
        holder.itemContent.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemTitle;
        TextView itemContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemContent = itemView.findViewById(R.id.itemContent);
        }
    }
}
