/*
 * Displays submission-form images in a three-column grid, each cell with a clear button. Every
 * cell is made square, with a side derived from the activity's window width on each bind. Each
 * bean's type2 decides whether its image string is loaded as a local file or appended to
 * Constant.IMAGE_URL, so both kinds can sit in one list. Clear taps go back as adapter positions,
 * and the adapter never changes the list itself.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerSubmitImageBean;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class LawyerSubmitImageAdapter extends RecyclerView.Adapter<LawyerSubmitImageAdapter.ViewHolder>{

    /**
     * Used only to read the window width when sizing cells; context handles inflation, Glide and
     * the dp value.
     */
    private Activity activity;
    private Context context;
    private List<LawyerSubmitImageBean> list;

    private LawyerSubmitImageClearClickListener clearClickListener;

    public interface LawyerSubmitImageClearClickListener {
        void lawyerSubmitImageClearClick(int position);
    }

    public LawyerSubmitImageAdapter(Activity activity, Context context, List<LawyerSubmitImageBean> list, LawyerSubmitImageClearClickListener clearClickListener) {
        this.activity = activity;
        this.context = context;
        this.list = list;
        this.clearClickListener = clearClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.lawyer_submit_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The width left after subtracting DisplayUtil.dip2px(context, 150) from the window width
        // is split three ways. For example, if the window width is 1080 and the subtracted value
        // is 450, 630 remains and each cell is 210 px square. This is recomputed on every bind.
        int availableWidth = DisplayUtil.getWindowsWidth(activity) - DisplayUtil.dip2px(context, 150);
        int cellWidth = availableWidth/3;
        ViewGroup.LayoutParams layoutParams = holder.itemParent.getLayoutParams();
        layoutParams.width = cellWidth;
        layoutParams.height = cellWidth;
        holder.itemParent.setLayoutParams(layoutParams);
        String image = list.get(position).getImage();
        // Only a type2 of 1 loads the string as a local File; every other value is treated as a
        // path appended to Constant.IMAGE_URL.
        if (list.get(position).getType2() == 1){
            Glide.with(context).load(new File(image)).into(holder.itemImage);
        }else{
            Glide.with(context).load(Constant.IMAGE_URL + image).into(holder.itemImage);
        }
        holder.itemClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after earlier items are
                // cleared; it is NO_POSITION (-1) while the row is being removed.
                clearClickListener.lawyerSubmitImageClearClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        ConstraintLayout itemParent;
        ImageView itemImage;
        ImageView itemClear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemClear = itemView.findViewById(R.id.itemClear);
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap in pixels, put in full above every cell and split in halves between columns.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            parent.getAdapter().getItemCount();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // Unlike the upload grid, the full gap goes above each cell, the first row included,
            // and nothing goes below.
            outRect.top = space;
            // Same three-column split: with space 16 the insets are 0/8, 8/8 and 8/0, so the outer
            // edges stay flush. A position of -1 gives mod -1, which matches no branch.
            int mod = childAdapterPosition % 3;
            if (mod == 0){
                outRect.left = 0;
                outRect.right = space/2;
            }else if (mod == 1){
                outRect.left = space/2;
                outRect.right = space/2;
            }else if (mod == 2){
                outRect.left = space/2;
                outRect.right = 0;
            }
        }
    }
}
