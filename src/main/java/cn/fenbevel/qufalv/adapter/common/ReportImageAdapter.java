/*
 * Shows a grid of selected local report images plus a trailing add tile, capped at nine images.
 * The caller supplies the list, the cell width and two listeners. The add tile's tap goes to the
 * add listener, and each image's clear button sends that image's current index to the clear
 * listener. The grid updates only when the caller changes the list and rebinds.
 * SpacesItemDecoration gives the cells three-column spacing.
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
import cn.fenbevel.qufalv.bean.common.ReportImageBean;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class ReportImageAdapter extends RecyclerView.Adapter<ReportImageAdapter.ViewHolder> {
    private Context context;
    /**
     * Pixel width and height of every cell, reapplied on each bind.
     */
    private int oneWidth;
    private List<ReportImageBean> list;
    private ReportImageAddClickListener addClickListener;
    private ReportImageClearClickListener clearClickListener;

    public ReportImageAdapter(Context context, int oneWidth, List<ReportImageBean> list, ReportImageAddClickListener addClickListener, ReportImageClearClickListener clearClickListener) {
        this.context = context;
        this.oneWidth = oneWidth;
        this.list = list;
        this.addClickListener = addClickListener;
        this.clearClickListener = clearClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.report_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Sets both dimensions to oneWidth so each cell is square.
        ViewGroup.LayoutParams params = holder.itemParent.getLayoutParams();
        params.width = oneWidth;
        params.height = oneWidth;
        holder.itemParent.setLayoutParams(params);

        // Indexes inside the list show images; the index equal to list.size() shows the add tile.
        if (position < list.size()) {
            String imagePath = list.get(position).getImage();
            // The path is read as a file on the device.
            Glide.with(context).load(new File(imagePath)).into(holder.itemImage);
            // A recycled add-tile holder may still carry its listener; clearing it stops image
            // taps from acting as add taps.
            holder.itemImage.setOnClickListener(null);
            holder.itemClear.setVisibility(View.VISIBLE);
            holder.itemClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken when tapped, not when bound, so it matches the list
                    // after items shift.
                    clearClickListener.reportImageClearClick(holder.getAdapterPosition());
                }
            });
        } else {
            // Add tile: a fixed drawable in itemImage, with the clear button hidden.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_tianjia);
            holder.itemImage.setImageBitmap(bitmap);
            holder.itemImage.setVisibility(View.VISIBLE);
            holder.itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addClickListener.reportImageAddClick(holder.getAdapterPosition());
                }
            });
            holder.itemClear.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Exactly nine images means no add tile; any smaller count adds one cell, so 0 images give
        // a single add tile.
        if (list.size() == 9) {
            return list.size();
        } else {
            return list.size() + 1;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemParent;
        ImageView itemImage, itemClear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemParent = itemView.findViewById(R.id.itemParent);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemClear = itemView.findViewById(R.id.itemClear);
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            parent.getAdapter().getItemCount();
            int position = parent.getChildAdapterPosition(view);
            // Three columns are assumed. With space 8, the left column gets 0 and 4, the middle 4
            // and 4, the right 4 and 0, plus 8 at the bottom of every cell.
            int index = position % 3;
            if (index == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (index == 1) {
                outRect.left = space / 2;
                outRect.right = space / 2;
            } else if (index == 2) {
                outRect.left = space / 2;
                outRect.right = 0;
            }
            outRect.bottom = space;
        }
    }

    public interface ReportImageAddClickListener {
        void reportImageAddClick(int position);
    }

    public interface ReportImageClearClickListener {
        void reportImageClearClick(int position);
    }
}
