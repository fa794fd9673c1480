/*
 * Shows a grid of square images from an order's detail, each loaded by its path joined to the
 * image server base URL and sized at bind time so three fit per row. The caller supplies the list,
 * a type code and a click listener. The list is kept by reference, so the caller must notify the
 * adapter after changing it. Tapping an image calls the listener with the stored type and the
 * row's current adapter position.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveOrderThreeDetailImageBean;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveOrderThreeDetailImageAdapter extends RecyclerView.Adapter<UserTabFiveOrderThreeDetailImageAdapter.ViewHolder> {

    /**
     * Receives every image tap and is called without a null check, so the constructor must be
     * given a listener.
     */
    private UserTabFiveOrderThreeDetailImageClickListener imageClickListener;

    public interface UserTabFiveOrderThreeDetailImageClickListener
    {
        void userTabFiveOrderThreeDetailImageClick(int type, int position);
    }

    /**
     * Used only to read the window width when sizing images; inflation and image loading go
     * through context.
     */
    private Activity activity;
    private Context context;
    /**
     * Handed back unchanged with every click, which lets one listener tell apart adapters built
     * with different type values.
     */
    private int type;
    private List<UserTabFiveOrderThreeDetailImageBean> list;

    public UserTabFiveOrderThreeDetailImageAdapter(Activity activity, Context context, int type, List<UserTabFiveOrderThreeDetailImageBean> list, UserTabFiveOrderThreeDetailImageClickListener imageClickListener) {
        this.activity = activity;
        this.context = context;
        this.type = type;
        this.list = list;
        this.imageClickListener = imageClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        ImageView itemImage;

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemImage = view.findViewById(R.id.itemImage);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_order_three_detail_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // three square images per row, minus the horizontal margins
        int imageWidth = (DisplayUtil.getWindowsWidth(activity) - DisplayUtil.dip2px(context, 140)) / 3;

        // Width and height both take imageWidth, so each image stays square. With a 1080 px window
        // and a margin converting to 420 px, each image is (1080 - 420) / 3 = 220 px, and integer
        // division drops any remainder.
        ViewGroup.LayoutParams params = holder.itemImage.getLayoutParams();
        params.width = imageWidth;
        params.height = imageWidth;
        holder.itemImage.setLayoutParams(params);

        // Each bean path is appended to the base URL as is. Calling into() on the same view
        // replaces the request from the row it showed before recycling.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getPath()).into(holder.itemImage);

        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, because rows
                // can move after binding. It is -1 if the row is no longer in the adapter.
                imageClickListener.userTabFiveOrderThreeDetailImageClick(type, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
