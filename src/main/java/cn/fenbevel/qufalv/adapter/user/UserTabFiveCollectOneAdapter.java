/*
 * Shows a list of UserTabFiveCollectOneBean entries as RecyclerView rows inflated from
 * user_tab_five_collect_one_item. Each row has a cover image, a title, the author's avatar and
 * nickname, and a count. The owner passes in the list and a click listener, and a tap on a row
 * reports the holder's current adapter position back through that listener. The nested
 * SpacesItemDecoration pads items by the parity of their position: even positions get half the gap
 * on the right and odd positions get half on the left, so each adjacent pair is one gap apart, and
 * every item gets the full gap below it.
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
import cn.fenbevel.qufalv.bean.user.UserTabFiveCollectOneBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveCollectOneAdapter extends RecyclerView.Adapter<UserTabFiveCollectOneAdapter.ViewHolder> {

    /**
     * The list is stored as passed in, with no copy, so changes the owner makes appear once it
     * notifies the adapter.
     */
    private Context context;
    private List<UserTabFiveCollectOneBean> list;

    /**
     * Receives only the adapter position of the tapped row, so the owner must look the bean up in
     * its own list.
     */
    public interface UserTabFiveCollectOneClickListener {
        void userTabFiveCollectOneClick(int position);
    }

    private UserTabFiveCollectOneClickListener clickListener;

    public UserTabFiveCollectOneAdapter(Context context, List<UserTabFiveCollectOneBean> list,
                                        UserTabFiveCollectOneClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public UserTabFiveCollectOneAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets RecyclerView attach the row itself, while
        // the parent's layout params still apply to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_collect_one_item, parent, false);
        UserTabFiveCollectOneAdapter.ViewHolder holder = new UserTabFiveCollectOneAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserTabFiveCollectOneAdapter.ViewHolder holder, int position) {

        // getImage returns an Object. A String is treated as a path under Constant.IMAGE_URL and a
        // Bitmap goes straight to Glide. Anything else clears the view, so a recycled holder does
        // not keep the previous item's cover.
        Object object = list.get(position).getImage();
        if (object instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + object).into(holder.itemImage);
        } else if (object instanceof Bitmap) {
            Glide.with(context).load(object).into(holder.itemImage);
        } else {
            Glide.with(context).clear(holder.itemImage);
        }

        holder.itemTitle.setText(list.get(position).getTitle());

        // The avatar is always prefixed with Constant.IMAGE_URL, with no type check like the cover
        // image has.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar())
                .into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());

        // The count is turned into a String first, because setText with a bare int would be read
        // as a string resource id.
        holder.itemNumber.setText(String.valueOf(list.get(position).getNumber()));

        // A new listener is set on every bind. It reads getAdapterPosition at tap time instead of
        // capturing position, so it reports the row's current index even after inserts or removals
        // that did not rebind it.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.userTabFiveCollectOneClick(holder.getAdapterPosition());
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
            // The adapter index decides the side. For example, with space 20, position 0 gets left
            // 0 and right 10, and position 1 gets left 10 and right 0, so they are 20 apart. With
            // an odd space such as 21, integer division gives 10 per side.
            int i = parent.getChildAdapterPosition(view);
            if (i % 2 == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = 0;
            }
            // Every item gets the full gap below it, so rows are separated vertically by one
            // space.
            outRect.bottom = space;
        }
    }
}
