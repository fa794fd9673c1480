/*
 * Draws a horizontal strip of category tabs and reports taps so the host can change the selection.
 * The selection is stored in each bean's isCheck field. The host updates that field and notifies,
 * and binding then restyles every tab from it. SpacesItemDecoration spaces the tabs and is applied
 * to the RecyclerView separately from the adapter.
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

import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerCateBean;
import cn.fenbevel.qufalv.databinding.UserTabOneLawyerCateItemBinding;

import java.util.List;

/**
 * Lawyer category tabs: the entry with isCheck 1 is drawn fully opaque with its underline shown,
 * the others at half alpha without it. Clicks report the current adapter position.
 */
public class UserTabOneLawyerCateAdapter extends RecyclerView.Adapter<UserTabOneLawyerCateAdapter.ViewHolder> {

    private Context context;
    /**
     * The selection lives only in this list. The adapter never changes isCheck itself, so a tapped
     * tab looks selected only after the host updates the list and notifies.
     */
    private List<UserTabOneLawyerCateBean> list;
    /**
     * Public and not final, so the host can replace the listener after construction; the tap
     * handler reads the field at the moment of the tap.
     */
    public UserTabOneLawyerCateClickListener cateClickListener;

    public UserTabOneLawyerCateAdapter(Context context, List<UserTabOneLawyerCateBean> list, UserTabOneLawyerCateClickListener cateClickListener){
        this.context=context;
        this.list=list;
        this.cateClickListener=cateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserTabOneLawyerCateItemBinding binding = UserTabOneLawyerCateItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        holder.itemName.setText(list.get(i).getName());

        // Both branches set every state so a recycled view doesn't keep another row's state.
        if( list.get(i).getIsCheck()==1 ){
            // Text size is 14sp in both states, so only the alpha and the underline show which tab
            // is selected.
            holder.itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            holder.itemName.setAlpha(1.0f);
            holder.itemLine.setVisibility(View.VISIBLE);
        }else{
            holder.itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            holder.itemName.setAlpha(0.5f);
            // INVISIBLE rather than GONE keeps the underline's space, so a tab's size does not
            // change when the selection moves.
            holder.itemLine.setVisibility(View.INVISIBLE);
        }

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it matches the list after inserts or
                // removals.
                cateClickListener.userTabOneLawyerCateClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Adds a right gap of space pixels after every item except the last.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap in pixels placed to the right of each tab except the last.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space=space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Reads the count from whichever adapter is attached to parent.
            int count = parent.getAdapter().getItemCount();
            // With 4 tabs and space 16, positions 0 to 2 get a right offset of 16 and position 3
            // gets 0. A view being removed reports -1, which does not match count-1, so it gets
            // the full gap.
            if (parent.getChildAdapterPosition(view) == (count-1)) {
                outRect.right = 0;
            }else{
                outRect.right= space;
            }
        }
    }

    /**
     * Keeps the three bound views so that binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemParent;
        TextView itemName;
        View itemLine;

        public ViewHolder(UserTabOneLawyerCateItemBinding binding) {
            super(binding.getRoot());

            itemParent = binding.itemParent;
            itemName = binding.itemName;
            itemLine = binding.itemLine;
        }
    }

    /**
     * Called with the adapter position of the tapped tab, read at tap time.
     */
    public interface UserTabOneLawyerCateClickListener{
        void userTabOneLawyerCateClickListener(int position);
    }
}
