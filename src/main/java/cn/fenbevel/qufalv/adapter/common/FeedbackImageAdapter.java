/*
 * Shows a grid of picked local image files followed by an add tile, for up to nine images. The
 * caller owns the list and both listeners. The add tile reports its position through the add
 * listener, and each image's clear button reports that image's current position through the clear
 * listener. The grid changes only when the caller edits the list and the adapter rebinds.
 * SpacesItemDecoration spaces the cells for a three-column layout.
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
import cn.fenbevel.qufalv.bean.common.FeedbackImageBean;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class FeedbackImageAdapter extends RecyclerView.Adapter<FeedbackImageAdapter.ViewHolder> {
    private Context context;
    /**
     * Side length in pixels of each square cell, applied on every bind.
     */
    private int oneWidth;
    private List<FeedbackImageBean> list;
    private FeedbackImageAddClickListener addClickListener;
    private FeedbackImageClearClickListener clearClickListener;

    public FeedbackImageAdapter(Context context, int oneWidth, List<FeedbackImageBean> list, FeedbackImageAddClickListener addClickListener, FeedbackImageClearClickListener clearClickListener) {
        this.context = context;
        this.oneWidth = oneWidth;
        this.list = list;
        this.addClickListener = addClickListener;
        this.clearClickListener = clearClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.feedback_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every cell is forced square at oneWidth, whatever size the layout file gives.
        ViewGroup.LayoutParams params = holder.itemParent.getLayoutParams();
        params.width = oneWidth;
        params.height = oneWidth;
        holder.itemParent.setLayoutParams(params);

        // Positions below list.size() are images; the single position past the end is the add
        // tile.
        if (position < list.size()) {
            String imagePath = list.get(position).getImage();
            // Loads the stored path as a local file.
            Glide.with(context).load(new File(imagePath)).into(holder.itemImage);
            // Removes any add-tile listener left on a recycled holder, so tapping an image does
            // nothing.
            holder.itemImage.setOnClickListener(null);
            holder.itemClear.setVisibility(View.VISIBLE);
            holder.itemClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the index stays correct after
                    // earlier items are removed.
                    clearClickListener.feedbackImageClearClick(holder.getAdapterPosition());
                }
            });
        } else {
            // The add tile reuses itemImage with a fixed drawable and hides the clear button.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_tianjia);
            holder.itemImage.setImageBitmap(bitmap);
            holder.itemImage.setVisibility(View.VISIBLE);
            holder.itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addClickListener.feedbackImageAddClick(holder.getAdapterPosition());
                }
            });
            holder.itemClear.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Nine images fill the grid and drop the add tile; otherwise one extra cell holds it, so 3
        // images give 4 cells.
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
            // The column comes from position modulo 3. With space 10, column 0 gets left 0 and
            // right 5, column 1 gets 5 and 5, column 2 gets 5 and 0, and every cell gets 10 below.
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

    public interface FeedbackImageAddClickListener {
        void feedbackImageAddClick(int position);
    }

    public interface FeedbackImageClearClickListener {
        void feedbackImageClearClick(int position);
    }
}
