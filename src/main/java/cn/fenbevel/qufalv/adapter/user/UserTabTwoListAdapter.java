/*
 * Binds post cards for a two-column list. Each card shows the post image with a
 * GlideRoundTransform(8) applied, the title, the author's avatar and nickname, and the like count.
 * A tap on the card reports its current adapter position through UserTabTwoListClickListener. The
 * nested SpacesItemDecoration alternates offsets by position parity, splitting a gap between the
 * two columns and adding the full space under every card.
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
import cn.fenbevel.qufalv.bean.user.UserTabTwoListBean;
import cn.fenbevel.qufalv.transform.GlideRoundTransform;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class UserTabTwoListAdapter extends RecyclerView.Adapter<UserTabTwoListAdapter.ViewHolder> {
    private Context context;//上下文
    private List<UserTabTwoListBean> list;// 数据源
    /**
     * Receives only the adapter position of the tapped card; the caller looks the post up in its
     * own list.
     */
    private UserTabTwoListClickListener listClickListener;

    public interface UserTabTwoListClickListener {
        void userTabTwoListClick(int position);
    }

    public UserTabTwoListAdapter(Context context, List<UserTabTwoListBean> list, UserTabTwoListClickListener listClickListener) {
        this.context = context;
        this.list = list;
        this.listClickListener = listClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_two_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 圆角处理
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(8));
        // 加载帖子图片
        Object obImg = list.get(position).getImage();
        // A String is a path appended to IMAGE_URL, and a Bitmap is loaded directly; any other
        // value, including null, starts no load and clears the image.
        if (obImg instanceof String) {
            // The rounding options apply only to the post image; the avatar below loads without
            // them.
            Glide.with(context).load(Constant.IMAGE_URL + obImg).apply(options).into(holder.itemImage);
        } else if (obImg instanceof Bitmap) {
            Glide.with(context).load(obImg).apply(options).into(holder.itemImage);
        } else {
            // Clearing matters for recycled holders: without it a card whose image is neither a
            // String nor a Bitmap would keep showing the previous row's picture.
            Glide.with(context).clear(holder.itemImage);
        }
        // 设置标题
        holder.itemTitle.setText(list.get(position).getTitle());
        // 加载用户头像
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        // 设置用户昵称
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // 设置点赞数
        holder.itemPraise.setText(String.valueOf(list.get(position).getPraise()));
        // 给点击事件设置点击
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it reflects rows added or removed
                // since binding.
                listClickListener.userTabTwoListClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the card's views once when the row is inflated so each bind only sets data.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        ImageView itemImage;
        TextView itemTitle;
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemPraise;

        public ViewHolder(View v) {
            super(v);
            itemParent = v.findViewById(R.id.itemParent);
            itemImage = v.findViewById(R.id.itemImage);
            itemTitle = v.findViewById(R.id.itemTitle);
            itemAvatar = v.findViewById(R.id.itemAvatar);
            itemNickname = v.findViewById(R.id.itemNickname);
            itemPraise = v.findViewById(R.id.itemPraise);
        }
    }

    /**
     * 两列间距
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels, since item offsets are pixel values.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            parent.getAdapter().getItemCount(); // 获取总条目数

            // Even positions form the left column and odd ones the right. With space 20, position
            // 0 gets left 0 and right 10, and position 1 gets left 10 and right 0, so the columns
            // sit 20 apart with no outer margin. A view with no adapter position (-1) falls into
            // the odd branch, because -1 % 2 is -1.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                // 如果当前是偶数，则图片在左侧
                outRect.left = 0;
                outRect.right = space / 2;
            } else {
                // 否则图片在右侧
                outRect.left = space / 2;
                outRect.right = 0;
            }
            // 底部间距
            outRect.bottom = space;
        }
    }
}
