/*
 * Supplies image pages to a carousel from the com.youth.banner library. The bean list goes to the
 * superclass, which manages the pages, and is also kept in a field. onCreateHolder inflates one
 * image layout per page, and onBindView loads the bean's image into it.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabOneBannerBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class UserTabOneBannerAdapter extends BannerAdapter<UserTabOneBannerBean, UserTabOneBannerAdapter.ViewHolder> {

    private Context context;
    private List<UserTabOneBannerBean> list;

    public UserTabOneBannerAdapter(Context context, List<UserTabOneBannerBean> list) {
        // super(list) hands the same list reference to the banner base class, so the field and the
        // base class read the same beans.
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.user_tab_one_banner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(ViewHolder holder, UserTabOneBannerBean data, int position, int size) {
        // The bean is read from the field by position rather than from the data argument, which
        // relies on position being an index into this same list.
        Glide.with(this.context).load(Constant.IMAGE_URL + this.list.get(position).getImage()).into(holder.itemImage);
    }

    /**
     * Caches the single ImageView of a page.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView itemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemImage = itemView.findViewById(R.id.itemImage);
        }
    }

}
