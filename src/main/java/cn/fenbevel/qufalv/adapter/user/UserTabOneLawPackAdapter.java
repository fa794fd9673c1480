/*
 * Renders law-pack cards for a two-column grid and turns taps into position callbacks for the
 * host. The host passes the list and two listeners to the constructor. onBindViewHolder reads one
 * bean per position and fills the card. Each tap handler reads the holder's adapter position when
 * the tap happens, so the reported index follows later inserts or removals rather than the
 * position bound earlier. SpacesItemDecoration is applied to the RecyclerView separately from the
 * adapter and spaces the cards by position only; it never reads the list.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.fenbevel.qufalv.bean.user.UserTabOneLawPackBean;
import cn.fenbevel.qufalv.databinding.UserTabOneLawPackItemBinding;
import cn.fenbevel.qufalv.util.Constant;

import java.util.List;

/**
 * Two-column grid of law packs: image, title, price, struck-through market price and period. A tap
 * on the card and a tap on its button are reported separately.
 */
public class UserTabOneLawPackAdapter extends RecyclerView.Adapter<UserTabOneLawPackAdapter.ViewHolder> {

    /**
     * Used both for inflating rows and for Glide.with, so image loads are bound to this context.
     */
    private Context context;
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read it directly, so the
     * host must call a notify method after changing it.
     */
    private List<UserTabOneLawPackBean> list;
    /**
     * Card taps and button taps go to separate callbacks; both receive the adapter position, not
     * the bean.
     */
    private UserTabOneLawPackClickListener packClickListener;
    private UserTabOneLawPackButtonClickListener packButtonClickListener;

    public UserTabOneLawPackAdapter(Context context, List<UserTabOneLawPackBean> list, UserTabOneLawPackClickListener packClickListener, UserTabOneLawPackButtonClickListener packButtonClickListener){
        this.context=context;
        this.list=list;
        this.packClickListener=packClickListener;
        this.packButtonClickListener=packButtonClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are built for it.
        UserTabOneLawPackItemBinding binding = UserTabOneLawPackItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        UserTabOneLawPackBean bean = list.get(i);

        // The bean holds only a path, which is appended directly to Constant.IMAGE_URL with no
        // separator added, so any slash has to be in one of the two strings.
        Glide.with(context).load( Constant.IMAGE_URL + bean.getImage() ).into(holder.itemImage);
        holder.itemTitle.setText(bean.getTitle());
        // The price's default string form follows the yuan sign directly, with no formatting or
        // rounding applied here.
        holder.itemPrice.setText("￥" + bean.getPrice());

        // is_chat 1 marks an AI chat pack.
        if (bean.getIsChat() == 1) {
            holder.itemAI.setVisibility(View.VISIBLE);
        } else {
            holder.itemAI.setVisibility(View.GONE);
        }

        // Same rules as the pack detail page: is_chat 0 counts years, any other value days, and
        // zero or below clears the suffix.
        if (bean.getExpireTime() > 0) {
            if (bean.getIsChat() == 0) {
                // For example, expireTime 2 with is_chat 0 gives "/2年", and the same value with
                // is_chat 1 gives "/2天".
                holder.itemExpireTime.setText("/" + bean.getExpireTime() + "年");
            } else {
                holder.itemExpireTime.setText("/" + bean.getExpireTime() + "天");
            }
        } else {
            holder.itemExpireTime.setText("");
        }

        // The market price is shown struck through, only when positive.
        if (bean.getMarketPrice() > 0) {
            holder.itemMarketPrice.setText("￥" + bean.getMarketPrice());
            // setFlags replaces every paint flag with strike-through alone, which drops
            // anti-aliasing; the next line turns it back on.
            holder.itemMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.itemMarketPrice.getPaint().setAntiAlias(true);
            // Visibility is set again because a recycled holder may have been hidden by the else
            // branch.
            holder.itemMarketPrice.setVisibility(View.VISIBLE);
        } else {
            holder.itemMarketPrice.setVisibility(View.GONE);
        }

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens. If the item was removed before the
                // next layout it can be NO_POSITION (-1), and that value reaches the listener
                // unchanged.
                packClickListener.userTabOneLawPackClick(holder.getAdapterPosition());
            }
        });

        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time as well, so the card and the button always report
                // the same index.
                packButtonClickListener.userTabOneLawPackButtonClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Two columns: even positions are the left column and odd the right. Each side of the middle
     * gap takes half the space, and every card gets the full space below it.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gutter width in pixels; it is split evenly between the two columns.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space=space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // This is the adapter position, not the child index, so column parity follows the data
            // order.
            int position = parent.getChildAdapterPosition(view);

            // With space 24, position 0 gets right 12 and position 1 gets left 12, making a
            // 24-pixel gutter. An odd space loses a pixel to integer division: 25 gives 12 plus
            // 12.
            if(position%2==0){
                outRect.left=0;
                outRect.right=space/2;
            }else{
                outRect.left=space/2;
                outRect.right=0;
            }
            outRect.bottom= space;
        }
    }

    /**
     * Looks each view up once from the binding, so binding a row does no view lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemParent;
        ImageView itemImage;
        ImageView itemAI;
        TextView itemTitle;
        TextView itemPrice;
        TextView itemMarketPrice;
        TextView itemExpireTime;
        TextView itemButton;

        public ViewHolder(UserTabOneLawPackItemBinding binding) {
            super(binding.getRoot());

            itemParent = binding.itemParent;
            itemImage = binding.itemImage;
            itemAI = binding.itemAI;
            itemTitle = binding.itemTitle;
            itemPrice = binding.itemPrice;
            itemMarketPrice = binding.itemMarketPrice;
            itemExpireTime = binding.itemExpireTime;
            itemButton = binding.itemButton;
        }
    }

    /**
     * The position is read at tap time and indexes the list passed to the constructor.
     */
    public interface UserTabOneLawPackClickListener{
        void userTabOneLawPackClick(int position);
    }

    public interface UserTabOneLawPackButtonClickListener{
        void userTabOneLawPackButtonClick(int position);
    }
}
