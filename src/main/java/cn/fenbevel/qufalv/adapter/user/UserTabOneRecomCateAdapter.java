/*
 * Shows category names where the selected entry, the one whose getIscheck() returns 1, is drawn at
 * full opacity and every other entry at half opacity. Taps are reported as adapter positions
 * through a listener. The adapter never changes getIscheck() itself, so the caller must update the
 * entries and notify the adapter to move the highlight. The nested SpacesItemDecoration adds a
 * right-hand gap after each item except the last.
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
import cn.fenbevel.qufalv.bean.user.UserTabOneRecomCateBean;

import java.util.List;

public class UserTabOneRecomCateAdapter extends RecyclerView.Adapter<UserTabOneRecomCateAdapter.ViewHolder> {

    private Context context;
    private List<UserTabOneRecomCateBean> list;
    /**
     * The field is public, so it can be replaced after construction, but it must be non-null
     * before any row is tapped.
     */
    public UserTabOneRecomCateClickListener cateClickListener;

    public UserTabOneRecomCateAdapter(Context context, List<UserTabOneRecomCateBean> list, UserTabOneRecomCateClickListener cateClickListener){
        this.context=context;
        this.list=list;
        this.cateClickListener=cateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.user_tab_one_recom_cate_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        holder.itemName.setText(list.get(i).getName());

        // Both branches set the same 14sp size, so only alpha marks the selection, and any value
        // other than 1 counts as unselected. Setting both on every bind resets recycled rows.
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
                cateClickListener.userTabOneRecomCateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space=space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // With 5 items, positions 0 to 3 get a right offset of space and position 4 gets 0, so
            // no trailing gap follows the last item. A view whose adapter position is -1, as
            // during removal, also gets the gap. Only the right edge is set; the other edges keep
            // the zero RecyclerView passes in.
            int count = parent.getAdapter().getItemCount();
            if (parent.getChildAdapterPosition(view) == (count-1)) {
                outRect.right = 0;
            }else{
                outRect.right= space;
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemParent;
        TextView itemName;

        public ViewHolder(View itemView) {
            super(itemView);

            itemParent = itemView.findViewById(R.id.itemParent);
            itemName = itemView.findViewById(R.id.itemName);
        }
    }

    public interface UserTabOneRecomCateClickListener{
        void userTabOneRecomCateClick(int position);
    }
}
