/*
 * Shows the child entries of a category (UserSubmitCateCateBean.ChildBean) as labels styled by
 * each entry's isCheck flag. A tap anywhere on the row's itemParent reports the holder's current
 * position through UserSubmitCateChildClickListener. The caller then changes the flag and
 * refreshes.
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
import cn.fenbevel.qufalv.bean.user.UserSubmitCateCateBean;

import java.util.List;

public class UserSubmitCateChildAdapter extends RecyclerView.Adapter<UserSubmitCateChildAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list; names and flags are read from it on each bind.
     */
    private List<UserSubmitCateCateBean.ChildBean> list;

    private UserSubmitCateChildClickListener childClickListener;

    public interface UserSubmitCateChildClickListener {
        void userSubmitCateChildClick(int position);
    }

    public UserSubmitCateChildAdapter(Context context, List<UserSubmitCateCateBean.ChildBean> list,
                                      UserSubmitCateChildClickListener childClickListener) {
        this.context = context;
        this.list = list;
        this.childClickListener = childClickListener;
    }

    @NonNull
    @Override
    public UserSubmitCateChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_submit_cate_child_item, parent, false);
        return new UserSubmitCateChildAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserSubmitCateChildAdapter.ViewHolder holder, int position) {
        holder.itemCate.setText(list.get(position).getName());

        // An isCheck of 1 gives theme-coloured text on the _bg_2 drawable; every other value gives
        // black text on _bg_1. Each branch sets both colour and background, which clears the style
        // a recycled holder carried.
        if (list.get(position).getIsCheck() == 1) {
            holder.itemCate.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.itemCate.setBackground(context.getResources().getDrawable(R.drawable.lawyer_tab_five_goodat_child_item_bg_2));
        } else {
            holder.itemCate.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.itemCate.setBackground(context.getResources().getDrawable(R.drawable.lawyer_tab_five_goodat_child_item_bg_1));
        }

        // The listener sits on the row parent rather than the label, so the whole row is the tap
        // target. getAdapterPosition is read at tap time and is -1 if the holder has lost its
        // position.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childClickListener.userSubmitCateChildClick(holder.getAdapterPosition());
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemParent = (LinearLayout) itemView.findViewById(R.id.itemParent);
            itemCate = (TextView) itemView.findViewById(R.id.itemCate);
        }
    }
}
