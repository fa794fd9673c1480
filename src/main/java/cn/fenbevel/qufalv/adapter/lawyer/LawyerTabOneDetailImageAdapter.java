/*
 * Shows rows of square thumbnails on a detail screen. Each image is loaded from Constant.IMAGE_URL
 * plus the bean's path, and items whose visible flag is false are drawn blurred. onBindViewHolder
 * sizes each image from the window width, loads it through Glide and reports taps to the listener.
 * Each tap also carries the type fixed at construction, so one listener can tell several image
 * lists apart.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabOneDetailImageBean;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

//律师专区1详情图片适配器
public class LawyerTabOneDetailImageAdapter extends RecyclerView.Adapter<LawyerTabOneDetailImageAdapter.ViewHolder> {

    private Activity activity;
    private Context context;
    private int type;
    private List<LawyerTabOneDetailImageBean> list;
    private LawyerTabOneDetailImageClickListener imageClickListener;

    public LawyerTabOneDetailImageAdapter(Activity activity, Context context, int type, List<LawyerTabOneDetailImageBean> list,
                                          LawyerTabOneDetailImageClickListener imageClickListener) {
        this.activity = activity;
        this.context = context;
        // type plays no part in layout or loading; it is only passed back with each click.
        this.type = type;
        this.list = list;
        this.imageClickListener = imageClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_one_detail_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //设置宽高
        int width = (DisplayUtil.getWindowsWidth(activity) - DisplayUtil.dip2px(context, 140.0F)) / 3;
        // The width is (window width − dip2px(140)) / 3; for example, 1080 and 420 give 220
        // pixels. Integer division drops any remainder, and using the same value for both sides
        // keeps every thumbnail square.
        ViewGroup.LayoutParams params = holder.itemImage.getLayoutParams();
        params.width = width;
        params.height = width;
        // Setting the params again is what makes the view pick up the new size on its next layout.
        holder.itemImage.setLayoutParams(params);
        //图片-加载网络图片
        if (list.get(position).isVisible()) {
            Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getPath()).into(holder.itemImage);
        } else {
            // BlurTransformation(5, 2) downsamples by 2 and blurs with radius 5, so items flagged
            // not visible show only a blurred preview of the same image.
            Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getPath()).
                    apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 2))).into(holder.itemImage);
        }
        //回调
        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at tap time so it reflects later inserts or
                // removals; it is -1 if the row is being removed.
                imageClickListener.lawyerTabOneDetailImageClick(type, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        ImageView itemImage;

        public ViewHolder(View view) {
            super(view);
            itemParent = (LinearLayout) view.findViewById(R.id.itemParent);
            itemImage = (ImageView) view.findViewById(R.id.itemImage);
        }
    }

    /**
     * Receives the adapter's fixed type and the tapped thumbnail's position.
     */
    public interface LawyerTabOneDetailImageClickListener {
        void lawyerTabOneDetailImageClick(int type, int position);
    }

}
