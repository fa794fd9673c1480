/*
 * Draws sub-category tabs styled from each bean's isCheck and forwards taps to the host by
 * position. The host changes isCheck and notifies, and binding restyles every tab from it. These
 * tabs have no underline and no spacing decoration of their own.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerChildcateBean;
import cn.fenbevel.qufalv.databinding.UserTabOneLawyerChildcateItemBinding;

import java.util.List;

/**
 * Lawyer sub-category tabs: the entry with isCheck 1 is drawn fully opaque and the others at half
 * alpha. Clicks report the current adapter position.
 */
public class UserTabOneLawyerChildcateAdapter extends RecyclerView.Adapter<UserTabOneLawyerChildcateAdapter.ViewHolder> {

    private Context context;
    /**
     * Read on every bind. The adapter never changes isCheck, so the selection changes only when
     * the host updates the list.
     */
    private List<UserTabOneLawyerChildcateBean> list;
    /**
     * Public, so the host can swap the listener; onClick reads the field when the tab is tapped.
     */
    public UserTabOneLawyerChildcateClickListener childcateClickListener;

    public UserTabOneLawyerChildcateAdapter(Context context, List<UserTabOneLawyerChildcateBean> list, UserTabOneLawyerChildcateClickListener childcateClickListener){
        this.context=context;
        this.list=list;
        this.childcateClickListener=childcateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserTabOneLawyerChildcateItemBinding binding = UserTabOneLawyerChildcateItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        holder.itemName.setText(list.get(i).getName());

        // Alpha is set in both branches because recycled holders carry the previous row's value.
        if( list.get(i).getIsCheck()==1 ){
            // Size is 14sp in both states, so alpha alone marks the selected tab.
            holder.itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            holder.itemName.setAlpha(1.0f);
        }else{
            holder.itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            holder.itemName.setAlpha(0.5f);
        }

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read at tap time, so it indexes the current list.
                childcateClickListener.userTabOneLawyerChildcateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the two bound views from the binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemParent;
        TextView itemName;

        public ViewHolder(UserTabOneLawyerChildcateItemBinding binding) {
            super(binding.getRoot());

            itemParent = binding.itemParent;
            itemName = binding.itemName;
        }
    }

    /**
     * Receives the adapter position of the tapped sub-category.
     */
    public interface UserTabOneLawyerChildcateClickListener{
        void userTabOneLawyerChildcateClick(int position);
    }
}
