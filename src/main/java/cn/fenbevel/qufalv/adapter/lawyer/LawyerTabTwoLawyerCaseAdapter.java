/*
 * Shows case entries in a RecyclerView, one row each with title, content and result text. A tap
 * anywhere on a row reports its current adapter position through
 * LawyerTabTwoLawyerCaseClickListener. A spacer view below each row is hidden only on the final
 * row.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoLawyerCaseBean;

import java.util.List;

public class LawyerTabTwoLawyerCaseAdapter extends RecyclerView.Adapter<LawyerTabTwoLawyerCaseAdapter.ViewHolder> {

    private Context context;
    private List<LawyerTabTwoLawyerCaseBean> list;
    private LawyerTabTwoLawyerCaseClickListener caseClickListener;

    public LawyerTabTwoLawyerCaseAdapter(Context context, List<LawyerTabTwoLawyerCaseBean> list, LawyerTabTwoLawyerCaseClickListener caseClickListener) {
        this.context = context;
        this.list = list;
        this.caseClickListener = caseClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_lawyer_case_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.itemTitle.setText(list.get(position).getTitle());
        holder.itemContent.setText(list.get(position).getContent());
        holder.itemResult.setText(list.get(position).getResult());

        // The position is read at tap time, so it reflects moves made after binding. It is -1 if
        // the row has been removed.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caseClickListener.lawyerTabTwoLawyerCaseClick(holder.getAdapterPosition());
            }
        });

        // Only the last row hides the spacer. Every other row sets it visible again, because a
        // recycled holder may have been the last row before. With an empty list there is nothing
        // to bind, so this check never runs.
        if (position == list.size() - 1) {

            holder.itemSpace.setVisibility(View.GONE);
        } else {

            holder.itemSpace.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The size comes straight from the caller's list, which is stored without copying.
        return list.size();
    }

    public interface LawyerTabTwoLawyerCaseClickListener {
        void lawyerTabTwoLawyerCaseClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        TextView itemTitle;
        TextView itemContent;
        TextView itemResult;
        View itemSpace;

        /**
         * Finds the row container, the three TextViews and the spacer once per holder.
         */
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
