/*
 * Fills a vertical list of lawyer case rows, one bean per position, and sends row taps to the host
 * through UserTabOneLawyerCaseClickListener. The host owns the list passed to the constructor, and
 * the adapter reads it on every bind and count. The last row is drawn without its trailing
 * separator.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerCaseBean;
import cn.fenbevel.qufalv.databinding.UserTabOneLawyerCaseItemBinding;

import java.util.List;

/**
 * Binds UserTabOneLawyerCaseBean items into user_tab_one_lawyer_case_item rows with title,
 * content and result. Row taps report the adapter position read at tap time.
 */
public class UserTabOneLawyerCaseAdapter extends RecyclerView.Adapter<UserTabOneLawyerCaseAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference. The last-row check compares against the list's size at bind time, so
     * after appending rows the host must also rebind the old last row, or its separator stays
     * hidden.
     */
    private List<UserTabOneLawyerCaseBean> list;

    public interface UserTabOneLawyerCaseClickListener {
        void userTabOneLawyerCaseClick(int position);
    }

    /**
     * Must be non-null before any row is tapped, because onClick calls it directly.
     */
    private UserTabOneLawyerCaseClickListener caseClickListener;

    public UserTabOneLawyerCaseAdapter(Context context, List<UserTabOneLawyerCaseBean> list,
                                       UserTabOneLawyerCaseClickListener caseClickListener) {
        this.context = context;
        this.list = list;
        this.caseClickListener = caseClickListener;
    }

    @NonNull
    @Override
    public UserTabOneLawyerCaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        UserTabOneLawyerCaseItemBinding binding = UserTabOneLawyerCaseItemBinding.inflate(LayoutInflater.from(context),
                parent, false);
        UserTabOneLawyerCaseAdapter.ViewHolder holder = new UserTabOneLawyerCaseAdapter.ViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserTabOneLawyerCaseAdapter.ViewHolder holder, int position) {

        holder.itemTitle.setText(list.get(position).getTitle());
        holder.itemContent.setText(list.get(position).getContent());
        holder.itemResult.setText(list.get(position).getResult());

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, not captured at bind time, so it
                // stays correct after rows move.
                caseClickListener.userTabOneLawyerCaseClick(holder.getAdapterPosition());
            }
        });

        // The last row hides its trailing separator; other rows show it again, because a recycled
        // holder may have been the last row before.
        if (position == list.size() - 1) {
            // For a list of 3 rows only position 2 takes this branch; a single-row list hides the
            // separator at position 0.
            holder.itemSpace.setVisibility(View.GONE);
        } else {
            holder.itemSpace.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the five bound views so that onBindViewHolder does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        TextView itemTitle;
        TextView itemContent;
        TextView itemResult;
        View itemSpace;

        public ViewHolder(@NonNull UserTabOneLawyerCaseItemBinding binding) {
            super(binding.getRoot());
            itemParent = binding.itemParent;
            itemTitle = binding.itemTitle;
            itemContent = binding.itemContent;
            itemResult = binding.itemResult;
            itemSpace = binding.itemSpace;
        }
    }
}
