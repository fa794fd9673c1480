/*
 * Shows a user's posts as cards with a cover image, title, author avatar and nickname, and a
 * praise count. Taps on a card go to one listener with the card's position at tap time.
 * SpacesItemDecoration spaces the cards for a two-column grid by splitting one spacing value
 * between neighbouring cells and adding it below every cell.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserPageBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 个人中心帖子适配器
 */

public class UserPageAdapter extends RecyclerView.Adapter<UserPageAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference as passed in; changes need an adapter notification.
     */
    private List<UserPageBean> list;
    /**
     * Called without a null check on every card tap.
     */
    private UserPageClickListener clickListener;//点击监听

    public UserPageAdapter(Context context, List<UserPageBean> list, UserPageClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached.
        View itemView = LayoutInflater.from(context).inflate(R.layout.user_page_item,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The image is either a path prefixed with Constant.IMAGE_URL or an in-memory Bitmap. Any
        // other type, null included, clears the view, so a recycled view does not keep its
        // previous picture.
        Object image = list.get(position).getImage();
        if (image instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + image).into(holder.itemImage);
        } else if (image instanceof Bitmap) {
            Glide.with(context).load(image).into(holder.itemImage);
        } else {
            Glide.with(context).clear(holder.itemImage);
        }

        holder.itemTitle.setText(list.get(position).getTitle());

        // Loads the avatar from Constant.IMAGE_URL plus the path, so getUserBean() must not be
        // null.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        holder.itemNumber.setText(String.valueOf(list.get(position).getPraise()));

        // The whole card layout is the tap target, and it reports the adapter position at tap time
        // rather than at bind time.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.userPageClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        ImageView itemImage;
        TextView itemTitle;
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemNumber = itemView.findViewById(R.id.itemNumber);
        }
    }

    //点击监听
    public interface UserPageClickListener {
        void userPageClick(int position);
    }

    //网格间隔样式
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * A pixel value, since outRect offsets are in pixels.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            parent.getAdapter().getItemCount();
            // Even adapter positions get space/2 on the right and odd positions get it on the
            // left, so two neighbours leave one full space between them while outer edges get 0. A
            // space of 20 gives 10 + 10; an odd space of 15 gives 7 + 7 = 14 through integer
            // division.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = 0;
            }

            // Every cell, including those in the last row, gets the full space below it.
            outRect.bottom = space;
        }
    }

}
