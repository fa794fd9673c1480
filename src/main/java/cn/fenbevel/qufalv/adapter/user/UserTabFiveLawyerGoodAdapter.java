/*
 * Shows a list of goods in a RecyclerView, with each item's image, name, description and
 * yen-prefixed price, and passes taps on an item's buy view to a callback as an adapter position.
 * The nested SpacesItemDecoration puts a fixed right gap after every item except the last, which
 * suits a horizontal row of goods.
 */
package cn.fenbevel.qufalv.adapter.user;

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
import cn.fenbevel.qufalv.bean.user.UserTabFiveLawyerGoodBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveLawyerGoodAdapter extends RecyclerView.Adapter<UserTabFiveLawyerGoodAdapter.ViewHolder> {

    private Context context;
    private List<UserTabFiveLawyerGoodBean> list;
    private LawyerTabTwoLawyerGoodClickListener goodClickListener;

    public UserTabFiveLawyerGoodAdapter(Context context, List<UserTabFiveLawyerGoodBean> list, LawyerTabTwoLawyerGoodClickListener goodClickListener) {
        this.context = context;
        this.list = list;
        this.goodClickListener = goodClickListener;
    }

    @Override
    public UserTabFiveLawyerGoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_lawyer_good_item, parent,false);
        UserTabFiveLawyerGoodAdapter.ViewHolder holder = new UserTabFiveLawyerGoodAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final UserTabFiveLawyerGoodAdapter.ViewHolder holder, int position) {

        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getImage()).into(holder.itemImage);
        holder.itemName.setText(list.get(position).getName());
        holder.itemDesc.setText(list.get(position).getDesc());
        // The price is appended to the yen sign exactly as getPrice returns it, with no number
        // formatting.
        holder.itemPrice.setText("￥" + list.get(position).getPrice());

        holder.itemBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not captured at bind time, so it
                // follows moves and removals made since binding. It can be
                // RecyclerView.NO_POSITION (-1) while a removal is pending, so the callback should
                // be ready for that value.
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
        TextView itemName;
        TextView itemDesc;
        TextView itemPrice;
        TextView itemBuy;

        public ViewHolder(View view) {
            super(view);

            itemParent = view.findViewById(R.id.itemParent);
            itemImage = view.findViewById(R.id.itemImage);
            itemName = view.findViewById(R.id.itemName);
            itemDesc = view.findViewById(R.id.itemDesc);
            itemPrice = view.findViewById(R.id.itemPrice);
            itemBuy = view.findViewById(R.id.itemBuy);
        }

    }

    public interface LawyerTabTwoLawyerGoodClickListener {

        void lawyerTabTwoLawyerGoodClick(int position);

    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemCount = parent.getAdapter().getItemCount();
            // Compares this child's adapter position with the adapter's last index. With 3 items
            // and space 10, positions 0 and 1 get a 10px right offset and position 2 gets 0. The
            // RecyclerView must already have an adapter, or getAdapter() returns null and this
            // throws.
            if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                outRect.right = 0;
            } else {
                outRect.right = space;
            }
        }
    }

}
