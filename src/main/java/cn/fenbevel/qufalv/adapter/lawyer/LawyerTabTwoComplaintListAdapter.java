/*
 * Shows complaint cards in a RecyclerView, each built from one LawyerTabTwoComplaintListBean: an
 * optional image, a title, the author's avatar and nickname, and a praise count.
 * onCreateViewHolder inflates the item layout, the ViewHolder looks up its child views once, and
 * onBindViewHolder fills them by position. onBindViewHolder also sends taps on the card to the
 * listener given to the constructor. SpacesItemDecoration is a separate helper that spaces items
 * for a two-column grid.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoComplaintListBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabTwoComplaintListAdapter extends RecyclerView.Adapter<LawyerTabTwoComplaintListAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter reads this list directly on every bind and in getItemCount, so changes to it
     * show only after the caller notifies the adapter.
     */
    private List<LawyerTabTwoComplaintListBean> list;

    /**
     * Called on every card tap with no null check, so the constructor must receive a non-null
     * listener.
     */
    private LawyerTabTwoComplaintListClickListener listClickListener;
    public interface LawyerTabTwoComplaintListClickListener{
        void LawyerTabTwoComplaintListClick(int position);
    }

    public LawyerTabTwoComplaintListAdapter(Context context, List<LawyerTabTwoComplaintListBean> list, LawyerTabTwoComplaintListClickListener listClickListener) {
        this.context = context;
        this.list = list;
        this.listClickListener = listClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_complaint_list_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // getImage() may be a String, which is a path appended to IMAGE_URL, or a Bitmap, which is
        // loaded as is. Any other type, including null, clears itemImage.
        if (list.get(position).getImage() instanceof String){
            Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getImage()).into(holder.itemImage);
        }else if (list.get(position).getImage() instanceof Bitmap){
            Glide.with(context).load(list.get(position).getImage()).into(holder.itemImage);
        }else {
            Glide.with(context).clear(holder.itemImage);
            holder.itemImage.setImageDrawable(null);
        }
        holder.itemTitle.setText(list.get(position).getTitle());
        // The avatar is always loaded as IMAGE_URL plus the stored path, unlike the item image, so
        // getUserBean() must be non-null for every item.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        holder.itemPraise.setText(String.valueOf(list.get(position).getPraise()));

        // A new listener is set on each bind. It reads getAdapterPosition() at tap time instead of
        // capturing position, so the reported index follows inserts and removals made after
        // binding.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listClickListener.LawyerTabTwoComplaintListClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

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
     * Gives each item a bottom gap of space and splits the horizontal gap by the parity of the
     * adapter position. Example with space 20: position 0 gets left 0 and right 10, and position 1
     * gets left 10 and right 0, so the two columns sit 20 apart. Integer division drops an odd
     * remainder: space 15 gives 7 per side, a gap of 14.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        public SpacesItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            parent.getAdapter().getItemCount();
            // A view with no adapter position yields -1, and -1 % 2 is -1 in Java, so such a view
            // takes the right-column offsets.
            int itemPosition = parent.getChildAdapterPosition(view);
            // Two columns: split the horizontal gap between left and right items
            if (itemPosition % 2 == 0) {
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
