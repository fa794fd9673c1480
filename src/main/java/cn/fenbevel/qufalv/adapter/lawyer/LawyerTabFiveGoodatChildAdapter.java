/*
 * Shows the child entries of one category as selectable labels, reading isCheck on each entry to
 * choose between two text colours and two drawables. A tap anywhere on the row reports its adapter
 * position to the listener given at construction. That listener is expected to change isCheck and
 * refresh the adapter, since the adapter keeps no selection state of its own.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveGoodatCateBean;

import java.util.List;

public class LawyerTabFiveGoodatChildAdapter extends RecyclerView.Adapter<LawyerTabFiveGoodatChildAdapter.ViewHolder> {

    private Context context;
    private List<LawyerTabFiveGoodatCateBean.ChildBean> list;
    public LawyerTabFiveGoodatChildAdapter(Context context, List<LawyerTabFiveGoodatCateBean.ChildBean> list,final LawyerTabFiveGoodatChildClickListener childClickListener) {
        this.context = context;
        this.list = list;
        this.childClickListener = childClickListener;
    }

    public interface LawyerTabFiveGoodatChildClickListener{
        void lawyerTabFiveGoodatChildClick(int position);
    }
    /**
     * The field is public and non-final, so callers can swap the listener after construction. It
     * is not null-checked before use.
     */
    public LawyerTabFiveGoodatChildClickListener childClickListener;

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_goodat_child_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.itemCate.setText(list.get(position).getName());
        // isCheck 1 selects theme-coloured text with the second background, and any other value
        // gets black text with the first. Both are always set, so recycled rows don't keep their
        // previous state.
        if (list.get(position).getIsCheck() == 1){
            holder.itemCate.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.itemCate.setBackground(context.getResources().getDrawable(R.drawable.lawyer_tab_five_goodat_child_item_bg_2));
        }else{
            holder.itemCate.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.itemCate.setBackground(context.getResources().getDrawable(R.drawable.lawyer_tab_five_goodat_child_item_bg_1));
        }

        // The listener sits on the parent layout rather than the label, so the whole row is
        // tappable. getAdapterPosition is read at tap time so the position stays current after
        // list changes.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                childClickListener.lawyerTabFiveGoodatChildClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        TextView itemCate;
        public ViewHolder(View view) {
            super(view);
            itemParent = (LinearLayout)view.findViewById(R.id.itemParent);
            itemCate = (TextView)view.findViewById(R.id.itemCate);
        }
    }
}
