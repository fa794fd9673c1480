/*
 * Shows a list of complaint entries as cards, each with an image, a title, the author's avatar and
 * nickname, and a praise count, and reports taps on a card through the listener given at
 * construction. onCreateViewHolder inflates the card layout once per holder, and onBindViewHolder
 * fills it from the bean at a position, starting image loads through Glide. The nested item
 * decoration spaces cards by whether their adapter position is even or odd, putting half the gap
 * on the inner side of each card.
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
import cn.fenbevel.qufalv.bean.user.UserTabTwoComplaintListBean;
import cn.fenbevel.qufalv.transform.GlideRoundTransform;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class UserTabTwoComplaintListAdapter extends RecyclerView.Adapter<UserTabTwoComplaintListAdapter.ViewHolder> {


    /**
     * Held by reference, not copied, so the caller's changes show up only after it notifies this
     * adapter.
     */
    private List<UserTabTwoComplaintListBean> list;

    private UserTabTwoComplaintListClickListener listClickListener;

    private Context context;

    public UserTabTwoComplaintListAdapter(Context context, List<UserTabTwoComplaintListBean> list, UserTabTwoComplaintListClickListener listClickListener) {
        this.context = context;
        this.list = list;
        this.listClickListener = listClickListener;
    }

    /**
     * 创建布局(父布局)
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_two_complaint_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 创建数据内容(子布局)
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Built anew on every bind. Only the main image gets GlideRoundTransform with argument 8;
        // the avatar load below applies no options.
        RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform(8));
        // The image may be a String, which is a path appended to IMAGE_URL, or a Bitmap, which is
        // loaded as is. Any other value, null included, starts no load and clears the view, so a
        // recycled view does not keep its earlier image.
        Object image = list.get(position).getImage();
        if (image instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + image).apply(requestOptions).into(holder.itemImage);
        } else if (image instanceof Bitmap) {
            Glide.with(context).load(image).apply(requestOptions).into(holder.itemImage);
        } else {
            Glide.with(context).clear(holder.itemImage);
            holder.itemImage.setImageDrawable(null);
        }
        holder.itemTitle.setText(list.get(position).getTitle());
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // String.valueOf is needed because TextView.setText with an int argument would treat the
        // number as a resource id.
        holder.itemPraise.setText(String.valueOf(list.get(position).getPraise()));
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the holder's current position, which stays correct
                // after inserts or removals without a rebind. It is RecyclerView.NO_POSITION (-1)
                // while the holder has no position, and that value is passed on unchanged.
                listClickListener.userTabTwoComplaintListClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * 返回条目数
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 定义内部类
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        ImageView itemImage;
        TextView itemTitle;
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemPraise;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemPraise = itemView.findViewById(R.id.itemPraise);
        }
    }

    /**
     * 自定义space
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Full gap in pixels between neighbouring cards; each card in a pair gets half of it on
         * its inner side.
         */
        private int space;

        public SpacesItemDecoration(int space) {

            this.space = space;

        }

        @Override

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            int total = parent.getAdapter().getItemCount();

            int position = parent.getChildAdapterPosition(view);

            // Even positions are treated as the left column and odd ones as the right. With space
            // 20, an even card gets right 10 and an odd card gets left 10, which makes a gap of 20
            // between them, and every card gets bottom 20. A position of -1, given for a view no
            // longer in the adapter, yields -1 % 2 = -1 and so takes the odd branch.
            if (position % 2 == 0) {

                outRect.left = 0;

                outRect.right = space / 2;

            } else {

                outRect.left = space / 2;

                outRect.right = 0;

            }

            outRect.bottom = space;

        }

    }

    /**
     * 定义外部类接口
     */
    public interface UserTabTwoComplaintListClickListener {
        /**
         * Receives the adapter position of the tapped card.
         */
        void userTabTwoComplaintListClick(int position);
    }

}
