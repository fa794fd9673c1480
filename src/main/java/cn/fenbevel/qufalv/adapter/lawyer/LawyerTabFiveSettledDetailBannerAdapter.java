/*
 * Supplies pages to a carousel built on the com.youth.banner library's BannerAdapter. Each page is
 * a single image loaded with Glide from Constant.IMAGE_URL followed by the bean's image path. The
 * list is handed to the superclass, which drives onBindView, and is also kept here for lookups by
 * position.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveSettledDetailBannerBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class LawyerTabFiveSettledDetailBannerAdapter extends BannerAdapter<LawyerTabFiveSettledDetailBannerBean, LawyerTabFiveSettledDetailBannerAdapter.ViewHolder> {

    private Context context;
    private List<LawyerTabFiveSettledDetailBannerBean> list;

    public LawyerTabFiveSettledDetailBannerAdapter(Context context, List<LawyerTabFiveSettledDetailBannerBean> list) {
        // The same list reference goes to the base class and to the local field, so both see any
        // later change to it.
        super(list);
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each page inflates the one-image layout without attaching it, leaving attachment to the
        // banner's own RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_settled_detail_banner_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindView(ViewHolder holder, LawyerTabFiveSettledDetailBannerBean data, int position, int size) {
        // The image is looked up in the stored list by position, not taken from the data argument.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getImage()).into(holder.itemImage);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView itemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.itemImage);
        }
    }

}
