/*
 * Fills an adapter-backed list view with praise rows from LawyerTabFourComplaintPraiseTwoBean
 * items: avatar, nickname, content and time, with no attached image. getView reuses convertView
 * and the ViewHolder stored in its tag, then rebinds all four fields from the entry at position.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourComplaintPraiseTwoBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabFourComplaintPraiseTwoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Read directly by every adapter method and never copied, so it must be non-null. Edits need
     * notifyDataSetChanged.
     */
    private List<LawyerTabFourComplaintPraiseTwoBean> list;

    public LawyerTabFourComplaintPraiseTwoAdapter(Context context, List<LawyerTabFourComplaintPraiseTwoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFourComplaintPraiseTwoBean getItem(int position) {
        return list.get(position);
    }

    /**
     * Ids equal positions and shift when items are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child lookups happen only when a row is first inflated. Later calls take them from the
        // tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_four_complaint_praise_two_item, parent, false);
            holder = new ViewHolder();
            holder.itemAvatar = convertView.findViewById(R.id.itemAvatar);
            holder.itemNickname = convertView.findViewById(R.id.itemNickname);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            holder.itemTime = convertView.findViewById(R.id.itemTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getUserBean must not be null. The time is displayed as supplied, with no date formatting
        // as in LawyerTabFourComplaintPraiseOneAdapter.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        holder.itemContent.setText(list.get(position).getContent());
        holder.itemTime.setText(list.get(position).getTime());

        return convertView;
    }

    class ViewHolder {
        ImageView itemAvatar;
        TextView itemNickname, itemContent, itemTime;
    }
}
