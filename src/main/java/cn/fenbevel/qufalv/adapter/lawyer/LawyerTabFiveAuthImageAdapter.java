/*
 * Backs an editable image picker with up to three slots: it shows the chosen images as square
 * tiles, each with a clear button, plus one add tile while fewer than three are present. Images
 * load through Glide from a local file or a server URL by type. Taps are not handled here. They
 * are forwarded to the two listeners given to the constructor, which own the list and are expected
 * to change it and then refresh the adapter. SpacesItemDecoration spaces the tiles for three
 * columns.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveAuthImageBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class LawyerTabFiveAuthImageAdapter extends RecyclerView.Adapter<LawyerTabFiveAuthImageAdapter.ViewHolder> {

    private Context context;
    private int oneWidth;
    private List<LawyerTabFiveAuthImageBean> list;
    /**
     * Both listeners are stored and later called from click handlers without null checks, so
     * callers must pass non-null instances for any tap that can happen.
     */
    public LawyerTabFiveAuthImageAdapter(Context context,int oneWidth, List<LawyerTabFiveAuthImageBean>list, final LawyerTabFiveAuthImageAddClickListener addClickListener, final LawyerTabFiveAuthImageClearClickListener clearClickListener) {
        this.context = context;
        this.oneWidth = oneWidth;
        this.list = list;
        this.addClickListener = addClickListener;
        this.clearClickListener = clearClickListener;
    }

    public interface LawyerTabFiveAuthImageAddClickListener{
        void lawyerTabFiveAuthImageAddClick(int position);
    }
    /**
     * Receives the position of the add tile, which equals the current list size.
     */
    private LawyerTabFiveAuthImageAddClickListener addClickListener;

    public interface LawyerTabFiveAuthImageClearClickListener{
        void lawyerTabFiveAuthImageClearClick(int position);
    }
    /**
     * Receives the adapter position of the image whose clear button was tapped, which is also its
     * index in list.
     */
    private LawyerTabFiveAuthImageClearClickListener clearClickListener;

    @NonNull
    @Override
    public LawyerTabFiveAuthImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_auth_image_item,parent,false);
        return new LawyerTabFiveAuthImageAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LawyerTabFiveAuthImageAdapter.ViewHolder holder, int position) {
        //设置ItemView宽度
        ViewGroup.LayoutParams layoutParams = holder.itemParent.getLayoutParams();
        layoutParams.width = oneWidth;
        layoutParams.height = oneWidth;
        holder.itemParent.setLayoutParams(layoutParams);
        // Positions below list.size() are real images, and the one position past the end is the
        // add tile. For example, two images give positions 0 and 1 as images and position 2 as the
        // add tile.
        if (position < list.size()){
            //获取图片
            int itemType = list.get(position).getType();
            String itemImg = list.get(position).getImage();
            if (itemType == 1){
                Glide.with(context).load(new File(itemImg)).into(holder.itemImage);
            }else{
                Glide.with(context).load(Constant.IMAGE_URL+itemImg).into(holder.itemImage);
            }
            holder.itemClear.setVisibility(View.VISIBLE);
            // The image's own click listener is cleared because a recycled holder may have been
            // the add tile and would otherwise still fire the add callback.
            holder.itemImage.setOnClickListener(null);
            holder.itemClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time instead of capturing position, so the
                    // index stays right after earlier items were removed without a full rebind.
                    clearClickListener.lawyerTabFiveAuthImageClearClick(holder.getAdapterPosition());
                }
            });
        }else{
            // The add tile shows the bundled add icon, decoded straight from resources rather than
            // loaded through Glide.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_tianjia);
            holder.itemImage.setImageBitmap(bitmap);
            holder.itemImage.setVisibility(View.VISIBLE);
            holder.itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addClickListener.lawyerTabFiveAuthImageAddClick(holder.getAdapterPosition());
                }
            });
            // The clear button is hidden on the add tile and shown again in the image branch,
            // because holders are reused between the two kinds.
            holder.itemClear.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {

        // With exactly three images no add tile is counted, which caps the picker at three.
        // Otherwise one extra slot is counted for it, so an empty list still shows a single add
        // tile.
        if (list.size() == 3){
            return list.size();
        }else{
            return list.size()+1;
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout itemParent;
        ImageView itemImage,itemClear;
        public ViewHolder(View view) {
            super(view);
            itemParent = (ConstraintLayout)view.findViewById(R.id.itemParent);
            itemImage = (ImageView)view.findViewById(R.id.itemImage);
            itemClear = (ImageView)view.findViewById(R.id.itemClear);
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

            // Uses the same three-column spacing as the read-only grid: half of space on each
            // inner edge, none on the outer edges, and the full space below each tile.
            int column = parent.getChildAdapterPosition(view) % 3;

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
            outRect.bottom = space;
        }
    }
}
