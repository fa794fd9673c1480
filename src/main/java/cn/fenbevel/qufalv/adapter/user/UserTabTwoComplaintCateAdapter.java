/*
 * Shows complaint category names, marking the entry whose getIscheck() returns 1 at full opacity
 * and dimming the rest to half. Row taps are reported by adapter position through a private
 * listener that is set only in the constructor. Selection is not changed here, so the caller must
 * update the entries and notify the adapter for the highlight to move. The nested
 * SpacesItemDecoration gives every item except the last a right-hand gap of the given size.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabTwoComplaintCateBean;

import java.util.List;

public class UserTabTwoComplaintCateAdapter extends RecyclerView.Adapter<UserTabTwoComplaintCateAdapter.ViewHolder> {

    private Context context;
    private List<UserTabTwoComplaintCateBean> list;
    private UserTabTwoComplaintCateClickListener cateClickListener;

    public UserTabTwoComplaintCateAdapter(Context context, List<UserTabTwoComplaintCateBean> list, UserTabTwoComplaintCateClickListener cateClickListener){
        this.context=context;
        this.list=list;
        this.cateClickListener=cateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.user_tab_two_complaint_cate_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        holder.itemName.setText(list.get(i).getName());

        // Both branches use 14sp, so only alpha distinguishes the checked entry, and any value
        // other than 1 is drawn dimmed. Both values are set on every bind because rows are
        // recycled.
        if( list.get(i).getIscheck()==1 ){
            holder.itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            holder.itemName.setAlpha(1.0f);
        }else{
            holder.itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            holder.itemName.setAlpha(0.5f);
        }

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from getAdapterPosition when the tap happens, not from the
                // bind-time i, and it is -1 if the row is being removed.
                cateClickListener.userTabTwoComplaintCateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The row container and the name view are found once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemParent;
        TextView itemName;

        public ViewHolder(View itemView) {
            super(itemView);

            itemParent = itemView.findViewById(R.id.itemParent);
            itemName = itemView.findViewById(R.id.itemName);
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space=space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With 4 items, positions 0 to 2 get a right offset of space and position 3 gets none,
            // so the list ends without a trailing gap. Only the right edge is set; the other edges
            // keep the zero RecyclerView supplies.
            int count = parent.getAdapter().getItemCount();
            if (parent.getChildAdapterPosition(view) == (count-1)) {
                outRect.right = 0;
            }else{
                outRect.right= space;
            }
        }
    }

    public interface UserTabTwoComplaintCateClickListener{
        void userTabTwoComplaintCateClick(int position);
    }
}
