/*
 * Adapts a list of detail image beans to a com.youth.banner carousel. The list is given to the
 * superclass and also kept locally. onCreateHolder inflates a page containing one ImageView, and
 * onBindView has Glide load Constant.IMAGE_URL plus the bean's image value into it.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabOneDetailBannerBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class UserTabOneDetailBannerAdapter extends BannerAdapter<UserTabOneDetailBannerBean, UserTabOneDetailBannerAdapter.ViewHolder> {

    private Context context;
    private List<UserTabOneDetailBannerBean> list;

    public UserTabOneDetailBannerAdapter(Context context, List<UserTabOneDetailBannerBean> list) {
        // The superclass receives this same list reference, so both sides see the same beans and
        // the same changes.
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.user_tab_one_detail_banner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(ViewHolder holder, UserTabOneDetailBannerBean data, int position, int size) {
        // The image is found through the field by position instead of through the data parameter,
        // so position must index this same list.
        Glide.with(this.context).load(Constant.IMAGE_URL + this.list.get(position).getImage()).into(holder.itemImage);
    }

    /**
     * Holds the one ImageView per page, looked up when the page is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView itemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemImage = itemView.findViewById(R.id.itemImage);
        }
    }

}
