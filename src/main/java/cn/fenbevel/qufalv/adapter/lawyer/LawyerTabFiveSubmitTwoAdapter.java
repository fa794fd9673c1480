/*
 * Fills a two-column RecyclerView of the lawyer's posts and reports card taps to a listener
 * supplied by the host. onCreateViewHolder inflates the card binding into a ViewHolder.
 * onBindViewHolder loads the cover and avatar with Glide from paths relative to Constant.IMAGE_URL
 * and sets the text fields. SpacesItemDecoration adds gaps so the two columns split the spacing
 * evenly.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveSubmitTwoBean;
import cn.fenbevel.qufalv.databinding.LawyerTabFiveSubmitTwoItemBinding;
import cn.fenbevel.qufalv.util.Constant;

import java.util.List;

/**
 * Two-column grid of the lawyer's posts: cover, title, author avatar and nickname, and praise
 * count. Card taps are reported by position.
 */
public class LawyerTabFiveSubmitTwoAdapter extends RecyclerView.Adapter<LawyerTabFiveSubmitTwoAdapter.ViewHolder> {
    private Context context;
    private List<LawyerTabFiveSubmitTwoBean> list;
    /**
     * Must be non-null, since every card tap calls it without a check.
     */
    private LawyerTabFiveSubmitTwoClickListener submitTwoClickListener;

    public LawyerTabFiveSubmitTwoAdapter(Context context, List<LawyerTabFiveSubmitTwoBean> list, LawyerTabFiveSubmitTwoClickListener submitTwoClickListener) {
        this.context = context;
        this.list = list;
        this.submitTwoClickListener = submitTwoClickListener;
    }

    /**
     * Splits the given space between the two columns and puts the full space below each card.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;         //设置分割线的间隔密度，单位px

        public SpacesItemDecoration(int space) {         //构造中初始化分割线的分割密度
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // The span count is fixed at 2 here whatever layout manager is used. With space 20, a
            // left-column item gets left 0 and right 10, and a right-column item gets left 10 and
            // right 0. Adjacent cards are therefore 20 apart and the outer edges sit flush. If the
            // view has no adapter position (-1), then -1 % 2 is -1 in Java, so it is treated as a
            // right-column item.
            int currentPosition, spanCount;         //当前行位置、每行的个数
            currentPosition = parent.getChildAdapterPosition(view);
            spanCount = 2;
            if (currentPosition % spanCount == 0) {         //最左边一行，设置左和右
                outRect.left = 0;
                outRect.right = space / spanCount;
            } else {         //最右边一行，设置左和右
                outRect.left = space / spanCount;
                outRect.right = 0;
            }
            outRect.bottom = space;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LawyerTabFiveSubmitTwoItemBinding binding = LawyerTabFiveSubmitTwoItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cover is a path relative to Constant.IMAGE_URL, or null for a post with neither
        // pictures nor video; then the image view is cleared.
        String image = list.get(position).getImage();
        if (image != null) {
            Glide.with(context).load(Constant.IMAGE_URL + image).into(holder.itemImage);
        } else {
            // Clearing matters because holders are recycled; without it a post lacking a cover
            // would show the previous post's image.
            Glide.with(context).clear(holder.itemImage);
        }
        holder.itemTitle.setText(list.get(position).getTitle());
        // getUserBean is dereferenced without a check, so every post needs a user bean.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // String.valueOf turns the count into text; if the count is an int, passing it bare to
        // setText would treat it as a string resource id.
        holder.itemPraise.setText(String.valueOf(list.get(position).getPraise()));
        // The listener is set on every bind. It reads getAdapterPosition at tap time, so after
        // inserts or removals it reports the card's current position. It can report -1
        // (NO_POSITION) if tapped while the item is being removed.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTwoClickListener.lawyerTabFiveSubmitTwoClick(holder.getAdapterPosition());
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

        public ViewHolder(LawyerTabFiveSubmitTwoItemBinding binding) {
            super(binding.getRoot());
            itemParent = binding.itemParent;
            itemImage = binding.itemImage;
            itemTitle = binding.itemTitle;
            itemAvatar = binding.itemAvatar;
            itemNickname = binding.itemNickname;
            itemPraise = binding.itemPraise;
        }
    }

    /**
     * Implemented by the host screen, which maps the position back into its own list.
     */
    public interface LawyerTabFiveSubmitTwoClickListener {
        void lawyerTabFiveSubmitTwoClick(int position);
    }
}
