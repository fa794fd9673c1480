/*
 * Shows a grid of picked local images followed by an add tile, with a delete button on each picked
 * image. getItemCount reports one slot more than the list until the list holds nine.
 * onBindViewHolder treats any position at or past the list size as that add tile, so the two
 * methods must keep the same rule. Add and delete taps go out through two listeners as adapter
 * positions, and the adapter itself never adds to or removes from the list. SpacesItemDecoration
 * spaces the cells for a three-column layout.
 */
package cn.fenbevel.qufalv.adapter.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.common.UploadImageBean;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class UploadImageAdapter extends RecyclerView.Adapter<UploadImageAdapter.ViewHolder>{

    private Context context;
    /**
     * Side length in pixels of every cell, applied to both width and height in onBindViewHolder.
     */
    private int oneWidth;
    private List<UploadImageBean> list;

    private UploadImageAddClickListener addClickListener;
    private UploadImageClearClickListener clearClickListener;

    public interface UploadImageAddClickListener{
        void uploadImageAddClick(int position);
    }

    public interface UploadImageClearClickListener {
        void uploadImageClearClick(int position);
    }

    public UploadImageAdapter(Context context, int oneWidth, List<UploadImageBean> list, UploadImageAddClickListener addClickListener, UploadImageClearClickListener clearClickListener) {
        this.context = context;
        this.oneWidth = oneWidth;
        this.list = list;
        this.addClickListener = addClickListener;
        this.clearClickListener = clearClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.upload_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Reuses the inflated layout params and overwrites both dimensions with oneWidth, so each
        // cell is square whatever the layout XML says.
        ViewGroup.LayoutParams layoutParams = holder.itemParent.getLayoutParams();
        layoutParams.width = oneWidth;
        layoutParams.height = oneWidth;
        holder.itemParent.setLayoutParams(layoutParams);
        // Positions below the list size are picked images and the one past the end is the add
        // tile; for example, with 4 images, positions 0 to 3 are images and position 4 is the add
        // tile.
        if (position < list.size()){
            String image = list.get(position).getImage();
            // The image string is treated as a local file path and loaded through Glide from a
            // File.
            Glide.with(context).load(new File(image)).into(holder.itemImage);
            // Removes any add-tile listener left on a recycled holder, so tapping a picked image
            // does nothing.
            holder.itemImage.setOnClickListener(null);
            holder.itemClear.setVisibility(View.VISIBLE);
            holder.itemClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearClickListener.uploadImageClearClick(holder.getAdapterPosition());
                }
            });
        }else{
            // The add-tile bitmap is decoded from the drawable resource on each bind of that slot.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_tianjia);
            holder.itemImage.setImageBitmap(bitmap);
            holder.itemImage.setVisibility(View.VISIBLE);
            holder.itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addClickListener.uploadImageAddClick(holder.getAdapterPosition());
                }
            });
            // GONE hides the delete button on the add tile and takes it out of the layout.
            holder.itemClear.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // one extra slot for the add button until nine images are picked
        if (list.size() == 9){
            return list.size();
        }else{
            return list.size() + 1;
        }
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
         * Gap in pixels: half of it goes on each side of an inner column boundary, and all of it
         * goes below each cell.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            parent.getAdapter().getItemCount();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // The column is the position mod 3. The first column gets no left inset, the last gets
            // no right inset, and the middle gets half on both sides. With space 20 the insets are
            // 0/10, 10/10 and 10/0, so neighbouring cells sit 20 apart and the outer edges stay
            // flush. Integer division drops the remainder for odd values, so space 15 gives 7. A
            // position of -1 gives mod -1 in Java, which matches no branch.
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
            // Every cell gets the full gap below it, the last row included.
            outRect.bottom = space;
        }
    }
}
