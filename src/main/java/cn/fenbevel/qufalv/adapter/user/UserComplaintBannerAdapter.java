/*
 * Feeds an image banner built on the banner library's BannerAdapter, loading each slide's picture
 * from a server path. setContext must be called before the banner creates its holders, because
 * inflation and Glide both use the stored context, which stays null until then.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserComplaintBannerBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class UserComplaintBannerAdapter extends BannerAdapter<UserComplaintBannerBean, UserComplaintBannerAdapter.BannerViewHolder> {
    private Context context;
    private List<UserComplaintBannerBean> list;

    public UserComplaintBannerAdapter(List<UserComplaintBannerBean> datas) {
        super(datas);
        // Keeps its own reference to the same list given to the base adapter, and binding indexes
        // that list by the position the banner passes in.
        list = datas;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;

        public BannerViewHolder(View view) {
            super(view);
            itemImage = view.findViewById(R.id.itemImage);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_two_detail_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, UserComplaintBannerBean data, int position, int size) {
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getImage()).into(holder.itemImage);
    }
}
