/*
 * Binds UserTabFiveCollectZeroBean entries to RecyclerView rows from
 * user_tab_five_collect_zero_item. Each row shows a cover image, a title, the author's avatar and
 * nickname, and a count, and a tap on a row sends its current adapter position to the listener the
 * owner supplied. The list is kept by reference and read on every bind. SpacesItemDecoration pads
 * items by position parity so that neighbours are one gap apart side by side, with a full gap
 * below each item.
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
import cn.fenbevel.qufalv.bean.user.UserTabFiveCollectZeroBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveCollectZeroAdapter extends RecyclerView.Adapter<UserTabFiveCollectZeroAdapter.ViewHolder> {

    private Context context;
    private List<UserTabFiveCollectZeroBean> list;

    /**
     * The callback gets only a position; the owner resolves it against the list it passed in.
     */
    public interface UserTabFiveCollectZeroClickListener {
        void userTabFiveCollectZeroClick(int position);
    }

    private UserTabFiveCollectZeroClickListener clickListener;

    public UserTabFiveCollectZeroAdapter(Context context, List<UserTabFiveCollectZeroBean> list,
                                         UserTabFiveCollectZeroClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public UserTabFiveCollectZeroAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
        // only so its layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_collect_zero_item, parent, false);
        UserTabFiveCollectZeroAdapter.ViewHolder holder = new UserTabFiveCollectZeroAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserTabFiveCollectZeroAdapter.ViewHolder holder, int position) {

        // A String image is appended to Constant.IMAGE_URL before loading, and a Bitmap is loaded
        // directly. Any other type, null included, clears the image.
        Object object = list.get(position).getImage();
        if (object instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + object).into(holder.itemImage);
        } else if (object instanceof Bitmap) {
            Glide.with(context).load(object).into(holder.itemImage);
        } else {
            Glide.with(context).clear(holder.itemImage);
        }

        holder.itemTitle.setText(list.get(position).getTitle());

        // The avatar path is always concatenated onto Constant.IMAGE_URL, whatever the bean
        // returns.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar())
                .into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());

        // String.valueOf is required here: an int passed to setText would be looked up as a string
        // resource.
        holder.itemNumber.setText(String.valueOf(list.get(position).getNumber()));

        // The listener resolves getAdapterPosition when tapped rather than using the bind-time
        // position, which can be stale after list changes.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.userTabFiveCollectZeroClick(holder.getAdapterPosition());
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

    /**
     * Gives every item a bottom margin of space and splits space between horizontal neighbours by
     * whether the index is even or odd.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int itemCount = parent.getAdapter().getItemCount();
            // For example, with space 16, position 2 (even) gets right 8 and position 3 (odd) gets
            // left 8, so they sit 16 apart. Both get bottom 16.
            int i = parent.getChildAdapterPosition(view);
            if (i % 2 == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = 0;
            }
            outRect.bottom = space;
        }
    }

}
