/*
 * Shows a strip of category names in a RecyclerView, dimming the unselected ones and reporting a
 * tap on a name to a listener with that row's position. Selection comes from each bean's isCheck
 * flag, so moving the highlight means the caller changes the flags and notifies the adapter.
 * SpacesItemDecoration adds a fixed gap to the right of every item except the last.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoCateBean;

import java.util.List;

public class LawyerTabTwoCateAdapter extends RecyclerView.Adapter<LawyerTabTwoCateAdapter.ViewHolder>{
    private Context context;
    private List<LawyerTabTwoCateBean> list;

    /**
     * The field is public and is called on every tap without a null check, so it must be set
     * before the first tap.
     */
    public LawyerTabTwoCateClickListener cateClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout itemParent;
        TextView itemName;  //分类

        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemName = itemView.findViewById(R.id.itemName);
        }
    }

    public LawyerTabTwoCateAdapter(Context context, List<LawyerTabTwoCateBean> list, LawyerTabTwoCateClickListener cateClickListener) {
        this.context = context;
        this.list = list;
        this.cateClickListener = cateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_cate_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //赋值
        holder.itemName.setText(list.get(position).getName());
        //选中状态
        if(list.get(position).getIsCheck() == 1){
            holder.itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.itemName.setAlpha(1.0f);
        }else{
            holder.itemName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.itemName.setAlpha(0.5f);
        }
        //点击
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after list changes; it is
                // -1 if the row is being removed.
                cateClickListener.lawyerTabTwoCateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface LawyerTabTwoCateClickListener{
        void lawyerTabTwoCateClick(int position);
    }

    //自定义装饰类
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * This is the gap in pixels, added to the right edge of each item.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The RecyclerView must have an adapter set. With 3 items and space 20, items 0 and 1
            // get a right offset of 20 and item 2 gets 0, so the strip ends flush.
            int childCount = parent.getAdapter().getItemCount();
            int lastPosition = childCount - 1;
            if (parent.getChildAdapterPosition(view) == lastPosition)
                outRect.right = 0;
            else
                outRect.right = space;
        }
    }
}
