/*
 * Supplies the banner pages of a detail screen: each page inflates an image layout and loads its
 * image through Glide from IMAGE_URL plus the bean's image path. The context must be set through
 * setContext before the banner creates its first holder, because inflating and loading both use
 * it.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabTwoDetailBannerBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class UserTabTwoDetailBannerAdapter extends BannerAdapter<UserTabTwoDetailBannerBean, UserTabTwoDetailBannerAdapter.BannerViewHolder> {

    private List<UserTabTwoDetailBannerBean> list;
    /**
     * Null until setContext is called, since the constructor does not take it.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }


    public UserTabTwoDetailBannerAdapter(List<UserTabTwoDetailBannerBean> list) {
        super(list);
        this.list = list;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_two_detail_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, UserTabTwoDetailBannerBean data, int position, int size) {
        // Looks the bean up by position in the list stored here rather than using the data
        // argument.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getImage()).into(holder.itemImage);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView itemImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.itemImage);
        }
    }
}
