/*
 * Lists UserTabFiveLawyerCaseBean cases as rows from user_tab_five_lawyer_case_item, each showing
 * a title, content and result. A tap on a row passes the holder's current adapter position to the
 * listener given at construction. A spacer view is shown under every row except the last, so
 * separators fall only between cases.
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

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveLawyerCaseBean;

import java.util.List;

public class UserTabFiveLawyerCaseAdapter extends RecyclerView.Adapter<UserTabFiveLawyerCaseAdapter.ViewHolder> {

    private Context context;
    private List<UserTabFiveLawyerCaseBean> list;

    /**
     * Reports only the tapped row's adapter position; the owner maps it back to a bean.
     */
    public interface UserTabFiveLawyerCaseClickListener {
        void userTabFiveLawyerCaseClick(int position);
    }

    private UserTabFiveLawyerCaseClickListener caseClickListener;

    public UserTabFiveLawyerCaseAdapter(Context context, List<UserTabFiveLawyerCaseBean> list,
                                        UserTabFiveLawyerCaseClickListener caseClickListener) {
        this.context = context;
        this.list = list;
        this.caseClickListener = caseClickListener;
    }

    @NonNull
    @Override
    public UserTabFiveLawyerCaseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_lawyer_case_item,
                parent, false);
        UserTabFiveLawyerCaseAdapter.ViewHolder holder = new UserTabFiveLawyerCaseAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserTabFiveLawyerCaseAdapter.ViewHolder holder, int position) {

        holder.itemTitle.setText(list.get(position).getTitle());
        holder.itemContent.setText(list.get(position).getContent());
        // All three texts are set unconditionally, so nothing from a previously bound case
        // survives recycling.
        holder.itemResult.setText(list.get(position).getResult());

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the reported index is current even
                // if rows moved since binding.
                caseClickListener.userTabFiveLawyerCaseClick(holder.getAdapterPosition());
            }
        });

        // The last row hides the spacer and every other row shows it. The else branch matters
        // because a holder that was last may be reused further up the list. For example, with 4
        // items, positions 0 to 2 show the spacer and position 3 hides it.
        if (position == list.size() - 1) {
            holder.itemSpace.setVisibility(View.GONE);
        } else {
            holder.itemSpace.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        TextView itemTitle;
        TextView itemContent;
        TextView itemResult;

        /**
         * A plain View, only ever toggled between VISIBLE and GONE by onBindViewHolder.
         */
        View itemSpace;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemContent = itemView.findViewById(R.id.itemContent);
            itemResult = itemView.findViewById(R.id.itemResult);

            itemSpace = itemView.findViewById(R.id.itemSpace);
        }
    }
}
