/*
 * Shows a grid of square image thumbnails from a caller-owned list of UserPublishImageBean, and
 * each thumbnail has a clear button. Each bind sizes the cell from the window width. It then loads
 * the image with Glide, either from a file path or from Constant.IMAGE_URL plus the stored string,
 * depending on the bean's type2. Clear taps go back through UserPublishImageClearClickListener, so
 * the caller handles removal and any notify call. The nested SpacesItemDecoration lays out a
 * three-column arrangement and splits each gap between neighbouring columns.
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
import cn.fenbevel.qufalv.bean.user.UserPublishImageBean;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class UserPublishImageAdapter extends RecyclerView.Adapter<UserPublishImageAdapter.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<UserPublishImageBean> list;

    private UserPublishImageClearClickListener clearClickListener;

    public interface UserPublishImageClearClickListener {
        void userPublishImageClearClick(int position);
    }

    public UserPublishImageAdapter(Activity activity, Context context, List<UserPublishImageBean> list,
                                   UserPublishImageClearClickListener clearClickListener) {
        this.activity = activity;
        this.context = context;
        this.list = list;
        this.clearClickListener = clearClickListener;
    }

    @NonNull
    @Override
    public UserPublishImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_publish_image_item, parent, false);
        return new UserPublishImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserPublishImageAdapter.ViewHolder holder, int position) {
        // Three square cells share the window width minus a fixed allowance. For example, a width
        // of 1080 and a dip2px result of 450 give (1080 - 450) / 3 = 210, and integer division
        // drops any remainder.
        int itemWidth = (DisplayUtil.getWindowsWidth(activity) - DisplayUtil.dip2px(context, 150)) / 3;
        ViewGroup.LayoutParams layoutParams = holder.itemParent.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        holder.itemParent.setLayoutParams(layoutParams);

        String url = list.get(position).getImage();
        // A type2 of 1 loads the string as a local File; any other value treats it as a path
        // appended to Constant.IMAGE_URL.
        if (list.get(position).getType2() == 1) {
            Glide.with(context).load(new File(url)).into(holder.itemImage);
        } else {
            Glide.with(context).load(Constant.IMAGE_URL + url).into(holder.itemImage);
        }

        holder.itemClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after earlier items are
                // removed without a rebind. It is -1 if the holder has lost its position.
                clearClickListener.userPublishImageClearClick(holder.getAdapterPosition());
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

            outRect.top = space;

            // The column comes from the index modulo 3. With space 20, the columns get left/right
            // 0/10, 10/10 and 10/0, so neighbours end up 20 apart. An odd space such as 15 gives 7
            // per side. A position of -1 yields -1 here, which matches no branch, so only top is
            // set.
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
