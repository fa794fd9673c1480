/*
 * Shows a list of specialty names, one row per entry, and reports row taps as adapter positions
 * through a listener set in the constructor. Each row's spacer view is hidden on the last entry
 * and shown on all others, so a separator appears only between rows.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerMajorBean;

import java.util.List;

public class UserTabOneLawyerMajorAdapter extends RecyclerView.Adapter<UserTabOneLawyerMajorAdapter.ViewHolder> {

    private Context context;
    private List<UserTabOneLawyerMajorBean> list;
    private UserTabOneLawyerMajorClickListener majorClickListener;

    public UserTabOneLawyerMajorAdapter(Context context, List<UserTabOneLawyerMajorBean> list, UserTabOneLawyerMajorClickListener majorClickListener){
        this.context=context;
        this.list=list;
        this.majorClickListener=majorClickListener;
    }

    @Override
    public UserTabOneLawyerMajorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.user_tab_one_lawyer_major_item,parent,false);
        return new UserTabOneLawyerMajorAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserTabOneLawyerMajorAdapter.ViewHolder holder, final int i) {

        holder.itemName.setText(list.get(i).getName());

        // The position is read at tap time through getAdapterPosition, so it follows later inserts
        // and removals, and it can be NO_POSITION (-1) for a row being removed.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                majorClickListener.userTabOneLawyerMajorClick(holder.getAdapterPosition());
            }
        });

        // This relies on the bind position i: with 4 entries, position 3 hides the spacer and
        // positions 0 to 2 show it. Both branches set visibility because a recycled row keeps
        // whatever state it last had.
        if ( i == list.size()-1) {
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
     * The three views are resolved once per inflated row and then reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemParent;
        TextView itemName;
        View itemSpace;

        public ViewHolder(View itemView) {
            super(itemView);

            itemParent = itemView.findViewById(R.id.itemParent);
            itemName = itemView.findViewById(R.id.itemName);
            itemSpace = itemView.findViewById(R.id.itemSpace);
        }
    }

    public interface UserTabOneLawyerMajorClickListener{
        void userTabOneLawyerMajorClick(int position);
    }
}
