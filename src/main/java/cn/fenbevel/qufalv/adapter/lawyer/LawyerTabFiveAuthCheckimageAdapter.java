/*
 * Shows a read-only grid of images, forcing each tile square at a side length the caller gives.
 * Each entry is loaded through Glide, either from a local file path or from a server URL built on
 * Constant.IMAGE_URL, depending on its type. The nested SpacesItemDecoration spaces the tiles for
 * a three-column layout: it puts half the gap on each inner edge, so the outer edges sit flush.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveAuthCheckimageBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class LawyerTabFiveAuthCheckimageAdapter extends RecyclerView.Adapter<LawyerTabFiveAuthCheckimageAdapter.ViewHolder> {

    private Context context;
    /**
     * Side length in pixels, applied to both width and height of every tile so the grid cells come
     * out square.
     */
    private int oneWidth;
    private List<LawyerTabFiveAuthCheckimageBean> list;
    public LawyerTabFiveAuthCheckimageAdapter(Context context,int oneWidth,List<LawyerTabFiveAuthCheckimageBean>list) {
        this.context = context;
        this.oneWidth = oneWidth;
        this.list = list;
    }

    @NonNull
    @Override
    public LawyerTabFiveAuthCheckimageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_auth_checkimage_item,parent,false);
        return new LawyerTabFiveAuthCheckimageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LawyerTabFiveAuthCheckimageAdapter.ViewHolder holder, int position) {
        //设置ItemView宽度
        ViewGroup.LayoutParams layoutParams = holder.itemParent.getLayoutParams();
        // Both dimensions take oneWidth, so the tile is square whatever size the item layout
        // declares.
        layoutParams.width = oneWidth;
        layoutParams.height = oneWidth;
        holder.itemParent.setLayoutParams(layoutParams);
        //获取图片
        int itemType = list.get(position).getType();
        String itemImg = list.get(position).getImage();
        // Type 1 treats the image string as a local file path. Any other type appends it to
        // Constant.IMAGE_URL, so "a.jpg" becomes IMAGE_URL + "a.jpg".
        if (itemType == 1){
            Glide.with(context).load(new File(itemImg)).into(holder.itemImage);
        }else{
            Glide.with(context).load(Constant.IMAGE_URL+itemImg).into(holder.itemImage);
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemParent;
        ImageView itemImage;
        public ViewHolder(View view) {
            super(view);
            itemParent = (ConstraintLayout)view.findViewById(R.id.itemParent);
            itemImage = (ImageView)view.findViewById(R.id.itemImage);
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {

            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            parent.getAdapter().getItemCount();

            // The column is the adapter position modulo 3, so positions 0, 3 and 6 are the left
            // column, 1 and 4 the middle, and 2 and 5 the right. A view with no adapter position
            // gives -1, which matches no branch and leaves left and right untouched.
            int column = parent.getChildAdapterPosition(view) % 3;

            // With space 30, the left column gets 0 left and 15 right, the middle gets 15 and 15,
            // and the right gets 15 and 0. Each gap between neighbours then totals 30 and the
            // outer edges get nothing.
            if (column == 0) {
                outRect.left = 0;
                outRect.right = space/2;
            } else if(column == 1){
                outRect.left = space/2;
                outRect.right = space/2;
            }else if(column == 2){
                outRect.left = space/2;
                outRect.right = 0;
            }
            // Every tile gets the full space below it, which also separates the rows.
            outRect.bottom = space;
        }
    }
}
