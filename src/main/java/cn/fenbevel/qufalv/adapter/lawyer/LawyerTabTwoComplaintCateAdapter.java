/*
 * Shows complaint category names in a RecyclerView with the same selection scheme as the other
 * category strip. Each bean's isCheck flag sets the name's opacity, and a tap on a row passes its
 * current position to LawyerTabTwoComplaintCateClickListener. The nested SpacesItemDecoration,
 * separate from the one in the other adapter, spaces the items apart and leaves no gap after the
 * last one.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoComplaintCateBean;

import java.util.List;

public class LawyerTabTwoComplaintCateAdapter extends RecyclerView.Adapter<LawyerTabTwoComplaintCateAdapter.ViewHolder>{
    private Context context;
    private List<LawyerTabTwoComplaintCateBean> list;

    /**
     * It is set once in the constructor and called on every tap without a null check, so the
     * caller must pass a non-null listener.
     */
    private LawyerTabTwoComplaintCateClickListener cateClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout itemParent;
        TextView itemName;

        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemName = itemView.findViewById(R.id.itemName);
        }
    }

    public LawyerTabTwoComplaintCateAdapter(Context context, List<LawyerTabTwoComplaintCateBean> list, LawyerTabTwoComplaintCateClickListener cateClickListener) {
        this.context = context;
        this.list = list;
        this.cateClickListener = cateClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_complaint_cate_item, parent, false);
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
                // The position is taken when the tap happens rather than at bind time, so it
                // follows later list changes; it is -1 for a row being removed.
                cateClickListener.lawyerTabTwoComplaintCateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface LawyerTabTwoComplaintCateClickListener{
        void lawyerTabTwoComplaintCateClick(int position);
    }

    //自定义装饰类
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * This is the right-hand gap in pixels between neighbouring items.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The count comes from the RecyclerView's adapter, which must be set. With a single
            // item, lastPosition is 0 and that item gets no gap; with 4 items and space 16, items
            // 0 to 2 each get 16 on the right.
            int childCount = parent.getAdapter().getItemCount();
            int lastPosition = childCount - 1;
            if (parent.getChildAdapterPosition(view) == lastPosition)
                outRect.right = 0;
            else
                outRect.right = space;
        }
    }

}
