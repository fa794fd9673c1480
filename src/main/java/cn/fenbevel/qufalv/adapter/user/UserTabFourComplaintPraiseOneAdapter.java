/*
 * Backs a ListView of praise entries on a complaint, reusing row views through a holder kept in
 * each view's tag. Each row shows the user's avatar and nickname from the nested user bean, the
 * time, and an optional image given as a server path or a Bitmap. Unlike the comment adapters,
 * rows have no content text.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFourComplaintPraiseOneBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFourComplaintPraiseOneAdapter extends BaseAdapter {

    private Context context;
    private List<UserTabFourComplaintPraiseOneBean> list;

    public UserTabFourComplaintPraiseOneAdapter(Context context, List<UserTabFourComplaintPraiseOneBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only four views are cached, matching the absence of a content field in this row.
     */
    static class ViewHolder {
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemTime;
        ImageView itemImage;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserTabFourComplaintPraiseOneBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returning the position means ids change when earlier items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and holder setup happen only for a fresh row. Reused rows read their holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_tab_four_complaint_praise_one_item, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.itemAvatar = convertView.findViewById(R.id.itemAvatar);
            viewHolder.itemNickname = convertView.findViewById(R.id.itemNickname);
            viewHolder.itemTime = convertView.findViewById(R.id.itemTime);
            viewHolder.itemImage = convertView.findViewById(R.id.itemImage);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A user bean is required on every item, because the avatar and nickname are read from it
        // unchecked.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(viewHolder.itemAvatar);
        viewHolder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        viewHolder.itemTime.setText(list.get(position).getTime());

        // Strings are server paths joined to the base URL, and Bitmaps are loaded directly without
        // a prefix.
        Object o = list.get(position).getImage();
        if (o instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + o).into(viewHolder.itemImage);
        } else if (o instanceof Bitmap) {
            Glide.with(context).load(o).into(viewHolder.itemImage);
        } else {
            // A null model is loaded for any other value, which replaces the earlier request on
            // this view so a recycled row shows no stale image.
            Glide.with(context).load((String) null).into(viewHolder.itemImage);
        }

        return convertView;
    }

}
