/*
 * Shows locally stored images as square cells in a three-across grid, each with a clear button.
 * Every bind recomputes the cell side from the window width and loads the bean's image string as a
 * File with Glide. It also wires the clear button to UserSubmitImageClearClickListener with the
 * holder's current position. The caller owns the list and does the removal and notify after a
 * clear tap. The nested SpacesItemDecoration spaces the three columns and puts a gap above every
 * cell.
 */
package cn.fenbevel.qufalv.adapter.user;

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
import cn.fenbevel.qufalv.bean.user.UserSubmitImageBean;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class UserSubmitImageAdapter extends RecyclerView.Adapter<UserSubmitImageAdapter.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<UserSubmitImageBean> list;

    private UserSubmitImageClearClickListener clearClickListener;

    public interface UserSubmitImageClearClickListener {
        void userSubmitImageClearClick(int position);
    }

    public UserSubmitImageAdapter(Activity activity, Context context, List<UserSubmitImageBean> list,
                                  UserSubmitImageClearClickListener clearClickListener) {
        this.activity = activity;
        this.context = context;
        this.list = list;
        this.clearClickListener = clearClickListener;
    }

    @NonNull
    @Override
    public UserSubmitImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_submit_image_item, parent, false);
        return new UserSubmitImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserSubmitImageAdapter.ViewHolder holder, int position) {
        // For example, a window width of 1080 with dip2px returning 210 gives (1080 - 210) / 3 =
        // 290 per side; the remainder of the division is dropped.
        int itemWidth = (DisplayUtil.getWindowsWidth(activity) - DisplayUtil.dip2px(context, 70)) / 3;
        ViewGroup.LayoutParams layoutParams = holder.itemParent.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        holder.itemParent.setLayoutParams(layoutParams);

        String url = list.get(position).getImage();
        // The string is always treated as a local file path; no base URL is prefixed.
        Glide.with(context).load(new File(url)).into(holder.itemImage);

        holder.itemClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when tapped, so it matches the list even after earlier
                // removals. It is -1 if the holder has lost its position.
                clearClickListener.userSubmitImageClearClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout itemParent;
        ImageView itemImage;
        ImageView itemClear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemParent = (ConstraintLayout) itemView.findViewById(R.id.itemParent);
            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            itemClear = (ImageView) itemView.findViewById(R.id.itemClear);
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            parent.getAdapter().getItemCount();
            int position = parent.getChildAdapterPosition(view);

            // The top gap applies to every cell, first row included.
            outRect.top = space;

            // With space 30, the columns get left/right 0/15, 15/15 and 15/0, which gives 30
            // between neighbours and none at the outer edges.
            int type = position % 3;
            if (type == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (type == 1) {
                outRect.left = space / 2;
                outRect.right = space / 2;
            } else if (type == 2) {
                outRect.left = space / 2;
                outRect.right = 0;
            }
        }
    }
}
