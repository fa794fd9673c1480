/*
 * Lists category names, drawing the highlighted entry (getIscheck() equal to 1) fully opaque and
 * every other entry at half opacity. A tap on a row passes its adapter position to the listener.
 * The adapter does not change getIscheck() itself, so the caller must update the entries and
 * notify the adapter to move the highlight. Its SpacesItemDecoration puts a gap to the right of
 * each item but the last.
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
import cn.fenbevel.qufalv.bean.user.UserTabTwoCateBean;

import java.util.List;

public class UserTabTwoCateAdapter extends RecyclerView.Adapter<UserTabTwoCateAdapter.ViewHolder> {

    private Context context;
    private List<UserTabTwoCateBean> list;
    /**
     * The field is public and can be swapped after construction, but it must be non-null when a
     * row is tapped.
     */
    public UserTabTwoCateClickListener cateClickListener;

    public UserTabTwoCateAdapter(Context context, List<UserTabTwoCateBean> list,UserTabTwoCateClickListener cateClickListener){
        this.context=context;
        this.list=list;
        this.cateClickListener=cateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.user_tab_two_cate_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        holder.itemName.setText(list.get(i).getName());

        // The text size is 14sp in both branches, so alpha alone shows the highlight. Both are set
        // on every bind so a recycled row does not keep an earlier entry's opacity.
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
                // The adapter position is read at tap time, so it follows later list changes, and
                // it is NO_POSITION (-1) for a row being removed.
                cateClickListener.userTabTwoCateClick(holder.getAdapterPosition());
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
            // With 3 items, positions 0 and 1 get space on their right and position 2 gets 0. A
            // view reported at position -1 during removal is not last, so it gets the gap.
            int count = parent.getAdapter().getItemCount();
            if (parent.getChildAdapterPosition(view) == (count-1)) {
                outRect.right = 0;
            }else{
                outRect.right= space;
            }
        }
    }

    /**
     * Both views are looked up once per inflated row and reused on each bind.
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

    public interface UserTabTwoCateClickListener{
        void userTabTwoCateClick(int position);
    }
}
