/*
 * Renders a row of goods that can be bought. Each item shows a remote image, a name, a description
 * and a price with a yuan sign, and a tap on the buy view reports the row's position to the
 * caller's listener. The caller passes in the list and the listener once and keeps the list, which
 * is read by reference on every bind and count. The nested SpacesItemDecoration adds a right gap
 * after every item except the last, so it suits items laid out left to right.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoLawyerGoodBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabTwoLawyerGoodAdapter extends RecyclerView.Adapter<LawyerTabTwoLawyerGoodAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference, not copied, so after the caller changes it a notify call is
     * needed for the rows to update.
     */
    private List<LawyerTabTwoLawyerGoodBean> list;
    private LawyerTabTwoLawyerGoodClickListener goodClickListener;

    public LawyerTabTwoLawyerGoodAdapter(Context context, List<LawyerTabTwoLawyerGoodBean> list, LawyerTabTwoLawyerGoodClickListener goodClickListener) {
        this.context = context;
        this.list = list;
        this.goodClickListener = goodClickListener;
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;         //设置分割线的间隔密度，单位px

        public SpacesItemDecoration(int space) {         //构造中初始化分割线的分割密度
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            int totalCount, currentPosition;         //总数、当前位置
            totalCount = parent.getAdapter().getItemCount();
            currentPosition = parent.getChildAdapterPosition(view);
            // With space 10 and three items, positions 0 and 1 get a 10 px right offset and
            // position 2 gets 0, so no gap follows the last item.
            if (currentPosition == totalCount - 1) {         //最后一个
                outRect.right = 0;
            } else {         //其余设置右边间隔
                outRect.right = space;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_lawyer_good_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The image path is joined to Constant.IMAGE_URL by plain string concatenation, so the
        // stored value must be relative to that base.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getImage()).into(holder.itemImage);
        holder.itemName.setText(list.get(position).getName());
        holder.itemDesc.setText(list.get(position).getDesc());
        // A price of 99 shows as ￥99; the value is concatenated as it is, with no rounding or
        // number formatting.
        holder.itemPrice.setText("￥" + list.get(position).getPrice());
        holder.itemBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // follows later moves. It is RecyclerView.NO_POSITION (-1) if the row has been
                // removed but is still on screen.
                goodClickListener.lawyerTabTwoLawyerGoodClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemParent;
        ImageView itemImage;
        TextView itemName, itemDesc, itemPrice, itemBuy;

        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemName = itemView.findViewById(R.id.itemName);
            itemDesc = itemView.findViewById(R.id.itemDesc);
            itemPrice = itemView.findViewById(R.id.itemPrice);
            itemBuy = itemView.findViewById(R.id.itemBuy);
        }
    }

    public interface LawyerTabTwoLawyerGoodClickListener {
        void lawyerTabTwoLawyerGoodClick(int i);
    }
}
