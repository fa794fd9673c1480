/*
 * Shows posts in a two-column grid. Each card has a cover image, a title, the author's avatar and
 * nickname, and a praise count, and a tap on the card reports its position to the caller's
 * listener. The cover can be a server path or an in-memory Bitmap, so binding picks how to load it
 * by its runtime type. SpacesItemDecoration assumes exactly two columns, splits the horizontal gap
 * between them and adds a bottom gap under every card.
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

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoListBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabTwoListAdapter extends RecyclerView.Adapter<LawyerTabTwoListAdapter.ViewHolder> {
    private Context context;
    private List<LawyerTabTwoListBean> list;
    private LawyerTabTwoListClickListener listClickListener;

    public LawyerTabTwoListAdapter(Context context, List<LawyerTabTwoListBean> list, LawyerTabTwoListClickListener listClickListener) {
        this.context = context;
        this.list = list;
        this.listClickListener = listClickListener;
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;         //设置分割线的间隔密度，单位px

        public SpacesItemDecoration(int space) {         //构造中初始化分割线的分割密度
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            int totalCount, currentPosition, spanCount;         //总数、当前行位置、每行的个数
            totalCount = parent.getAdapter().getItemCount();
            currentPosition = parent.getChildAdapterPosition(view);
            // Fixed at two, so it must match the grid's span count for the column test below to
            // pick the right side.
            spanCount = 2;
            // Even positions are the left column. With space 15, integer division gives the left
            // card a right offset of 7 and the right card a left offset of 7, a 14 px gutter,
            // while both outer edges get 0.
            if (currentPosition % spanCount == 0) {         //最左边一行，设置左和右
                outRect.left = 0;
                outRect.right = space / spanCount;
            } else {         //最右边一行，设置左和右
                outRect.left = space / spanCount;
                outRect.right = 0;
            }
            // Every card, the last row included, gets the full space below it.
            outRect.bottom = space;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The image is either a path string, which gets the Constant.IMAGE_URL prefix, or a
        // Bitmap, which is loaded directly. Any other type, null included, clears the view.
        Object image = list.get(position).getImage();
        if (image instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + image).into(holder.itemImage);
        } else if (image instanceof Bitmap) {
            Glide.with(context).load(image).into(holder.itemImage);
        } else {
            // Clearing cancels any pending Glide request on this recycled view, so an image still
            // loading for its previous item cannot show up later. Setting null then blanks the
            // view.
            Glide.with(context).clear(holder.itemImage);
            holder.itemImage.setImageDrawable(null);
        }
        holder.itemTitle.setText(list.get(position).getTitle());
        // The avatar and nickname come from the nested user bean, which must be non-null for every
        // item, or binding fails here.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // String.valueOf is needed because TextView.setText(int) treats an int as a string
        // resource id, not as text.
        holder.itemPraise.setText(String.valueOf(list.get(position).getPraise()));
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time, not the position captured when the row was
                // bound.
                listClickListener.lawyerTabTwoListClick(holder.getAdapterPosition());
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
        TextView itemNickname, itemPraise;

        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemPraise = itemView.findViewById(R.id.itemPraise);
        }
    }

    public interface LawyerTabTwoListClickListener {
        void lawyerTabTwoListClick(int i);
    }
}
