/*
 * Lists report reasons, each with a checked or unchecked icon chosen from the bean's isCheck
 * value, where 1 means checked. Tapping a row only reports its adapter position through
 * ReportReasonClickListener. The adapter never changes isCheck itself, so an icon changes only
 * after the caller updates the beans and the rows rebind.
 */
package cn.fenbevel.qufalv.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.common.ReportReasonBean;

import java.util.List;

public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ViewHolder> {
    private Context context;
    private List<ReportReasonBean> list;
    private ReportReasonClickListener reasonClickListener;

    public ReportReasonAdapter(Context context, List<ReportReasonBean> list, ReportReasonClickListener reasonClickListener) {
        this.context = context;
        this.list = list;
        this.reasonClickListener = reasonClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.report_reason_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemReason.setText(list.get(position).getReason());
        // Any value other than 1 shows the unchecked icon.
        if (list.get(position).getIsCheck() == 1) {
            holder.itemCheck.setImageResource(R.drawable.icon_checked);
        } else {
            holder.itemCheck.setImageResource(R.drawable.icon_check);
        }
        // The listener covers the whole row and reads getAdapterPosition at tap time, so the index
        // matches the current list.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonClickListener.reportReasonClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        TextView itemReason;
        ImageView itemCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemParent = itemView.findViewById(R.id.itemParent);
            itemReason = itemView.findViewById(R.id.itemReason);
            itemCheck = itemView.findViewById(R.id.itemCheck);
        }
    }

    /**
     * The reported position indexes the list passed to the constructor.
     */
    public interface ReportReasonClickListener {
        void reportReasonClick(int position);
    }
}
