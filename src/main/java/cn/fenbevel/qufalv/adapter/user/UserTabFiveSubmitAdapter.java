/*
 * Shows submitted items as rows with an image that may be a server path or an in-memory Bitmap,
 * plus a title, the poster's avatar and nickname, and a number. Tapping anywhere on a row reports
 * its current adapter position to the listener. The nested SpacesItemDecoration splits a fixed gap
 * between the two sides of a pair of items and adds the same gap below each item. It decides the
 * side only from whether the adapter position is even or odd, so it lines up with a layout of two
 * columns.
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
import cn.fenbevel.qufalv.bean.user.UserTabFiveSubmitBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveSubmitAdapter extends RecyclerView.Adapter<UserTabFiveSubmitAdapter.ViewHolder> {

    /**
     * Receives row taps and is called without a null check, so the constructor must be given one.
     */
    private UserTabFiveSubmitClickListener clickListener;

    public interface UserTabFiveSubmitClickListener
    {
        void userTabFiveSubmitClick(int position);
    }

    private Context context;
    private List<UserTabFiveSubmitBean> list;

    public UserTabFiveSubmitAdapter(Context context, List<UserTabFiveSubmitBean> list, UserTabFiveSubmitClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        ImageView itemImage;
        TextView itemTitle;
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemNumber;

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemImage = view.findViewById(R.id.itemImage);
            itemTitle = view.findViewById(R.id.itemTitle);
            itemAvatar = view.findViewById(R.id.itemAvatar);
            itemNickname = view.findViewById(R.id.itemNickname);
            itemNumber = view.findViewById(R.id.itemNumber);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_submit_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The image is typed as Object. A String is treated as a path on the image server, a
        // Bitmap is handed to Glide directly, and anything else, including null, clears the view
        // so a recycled row does not keep the previous item's picture.
        Object o = list.get(position).getImage();
        if (o instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + o).into(holder.itemImage);
        } else if (o instanceof Bitmap) {
            Glide.with(context).load(o).into(holder.itemImage);
        } else {
            Glide.with(context).clear(holder.itemImage);
        }

        holder.itemTitle.setText(list.get(position).getTitle());
        // Each bean must carry a non-null user bean, since both its avatar and its nickname are
        // read without a check.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // String.valueOf makes setText receive a CharSequence, never the int overload that looks
        // up a string resource.
        holder.itemNumber.setText(String.valueOf(list.get(position).getNumber()));

        // The click target is the whole row container, not just the image.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.userTabFiveSubmitClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * The gap in pixels, since outRect offsets are pixel values.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            parent.getAdapter().getItemCount();
            // two columns: split the gap between the left and right item
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                // Even positions form the left column, with a flush left edge and half the gap on
                // the right. For example, space 20 gives 10 + 10 = 20 px between columns, while an
                // odd space such as 5 gives 2 + 2 = 4. An unresolved position of -1 gives -1 % 2
                // == -1 in Java, so it takes the right-column branch.
                outRect.left = 0;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = 0;
            }

            // Every item gets the full gap below it, including the items in the last row.
            outRect.bottom = space;

        }
    }

}
