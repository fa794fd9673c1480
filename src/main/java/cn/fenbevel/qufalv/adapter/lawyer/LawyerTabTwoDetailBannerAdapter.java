/*
 * Supplies banner pages from a list of LawyerTabTwoDetailBannerBean, each page an ImageView that
 * Glide loads from IMAGE_URL plus the bean's image path. The same list goes both to the base
 * BannerAdapter and to this class's own field. onCreateHolder inflates a page and onBindView loads
 * its image.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoDetailBannerBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class LawyerTabTwoDetailBannerAdapter extends BannerAdapter<LawyerTabTwoDetailBannerBean, LawyerTabTwoDetailBannerAdapter.BannerViewHolder> {

    /**
     * Stays null until setContext is called. onCreateHolder and onBindView both use it, so
     * setContext must run before the banner creates or binds any page.
     */
    private Context context;
    private List<LawyerTabTwoDetailBannerBean> list;

    public LawyerTabTwoDetailBannerAdapter(List<LawyerTabTwoDetailBannerBean> list) {
        super(list);
        this.list = list;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_detail_banner_item, parent, false);
        final BannerViewHolder holder = new BannerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, LawyerTabTwoDetailBannerBean data, int position, int size) {
        // Indexes the stored list by position instead of using data, so position must fall within
        // the list's range.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getImage()).into(holder.itemImage);
    }

    /**
     * Holds the page's single ImageView, looked up once when the holder is created.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder{

        ImageView itemImage;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.itemImage);
        }
    }
}
