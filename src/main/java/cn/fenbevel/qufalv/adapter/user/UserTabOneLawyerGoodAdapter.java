/*
 * Shows a lawyer's goods as cards and forwards only buy-button taps to the host, by adapter
 * position. The host supplies the list and a listener at construction. Each bind reads one bean,
 * loads its image with Glide and sets the text fields. SpacesItemDecoration puts a gap only
 * between neighbouring cards, reading the count from whichever adapter is attached.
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

import com.bumptech.glide.Glide;

import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerGoodBean;
import cn.fenbevel.qufalv.databinding.UserTabOneLawyerGoodItemBinding;

import java.util.List;

/**
 * Lists a lawyer's goods with image, name, description, price and a buy button. A tap on buy is
 * passed to the listener by position.
 */
public class UserTabOneLawyerGoodAdapter extends RecyclerView.Adapter<UserTabOneLawyerGoodAdapter.ViewHolder> {

    /**
     * Used both for inflating rows and for Glide.with.
     */
    private Context context;
    /**
     * A host-owned list read on every bind and count; any change to it needs a notify call before
     * it shows.
     */
    private List<UserTabOneLawyerGoodBean> list;
    private LawyerTabTwoLawyerGoodClickListener goodClickListener;

    public UserTabOneLawyerGoodAdapter(Context context, List<UserTabOneLawyerGoodBean> list, LawyerTabTwoLawyerGoodClickListener goodClickListener) {
        this.context = context;
        this.list = list;
        this.goodClickListener = goodClickListener;
    }

    @Override
    public UserTabOneLawyerGoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false so RecyclerView adds the row itself, while the parent still sets
        // its layout params.
        UserTabOneLawyerGoodItemBinding binding = UserTabOneLawyerGoodItemBinding.inflate(LayoutInflater.from(context), parent, false);
        UserTabOneLawyerGoodAdapter.ViewHolder holder = new UserTabOneLawyerGoodAdapter.ViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final UserTabOneLawyerGoodAdapter.ViewHolder holder, int position) {

        // The host fills this list with full image addresses, so no Constant.IMAGE_URL prefix.
        Glide.with(context).load(list.get(position).getImage()).into(holder.itemImage);
        holder.itemName.setText(list.get(position).getName());
        holder.itemDesc.setText(list.get(position).getDesc());
        // The price's default string form follows the yuan sign with no formatting.
        holder.itemPrice.setText("￥" + list.get(position).getPrice());

        // Only the buy button gets a click handler; a tap elsewhere on the card reports nothing.
        holder.itemBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time. If the item is already gone, NO_POSITION (-1)
                // is passed through unchanged.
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

        public ViewHolder(UserTabOneLawyerGoodItemBinding binding) {
            super(binding.getRoot());

            itemParent = binding.itemParent;
            itemImage = binding.itemImage;
            itemName = binding.itemName;
            itemDesc = binding.itemDesc;
            itemPrice = binding.itemPrice;
            itemBuy = binding.itemBuy;
        }

    }

    /**
     * Implemented by the host screen. The position indexes the same list that was passed to the
     * constructor.
     */
    public interface LawyerTabTwoLawyerGoodClickListener {

        void lawyerTabTwoLawyerGoodClick(int position);

    }

    /**
     * Puts a gap only between items: every item except the last gets space on its right.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels after every item except the last.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The count comes from the adapter attached to parent, so it reflects the list's
            // current size.
            int itemCount = parent.getAdapter().getItemCount();
            // With 3 goods and space 20, positions 0 and 1 get a right offset of 20 and position 2
            // gets 0, giving two gaps in total.
            if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                outRect.right = 0;
            } else {
                outRect.right = space;
            }
        }
    }

}
