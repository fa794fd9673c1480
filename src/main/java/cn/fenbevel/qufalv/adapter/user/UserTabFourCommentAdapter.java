/*
 * Backs a ListView of comments and reuses row views through a holder kept in each view's tag. Each
 * row shows the commenter's avatar and nickname taken from the bean's user, the comment text and
 * time, and an optional image. That image may be a server path or an in-memory Bitmap. Rows carry
 * no click handling.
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
import cn.fenbevel.qufalv.bean.user.UserTabFourCommentBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFourCommentAdapter extends BaseAdapter {

    private Context context;
    private List<UserTabFourCommentBean> list;

    public UserTabFourCommentAdapter(Context context, List<UserTabFourCommentBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Static because it only caches child views and needs no reference to the adapter.
     */
    static class ViewHolder {
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemContent;
        ImageView itemImage;
        TextView itemTime;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserTabFourCommentBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // Inflates and fills the holder only when there is no view to recycle. A recycled view
        // already carries its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_tab_four_comment_item, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.itemAvatar = convertView.findViewById(R.id.itemAvatar);
            viewHolder.itemNickname = convertView.findViewById(R.id.itemNickname);
            viewHolder.itemContent = convertView.findViewById(R.id.itemContent);
            viewHolder.itemTime = convertView.findViewById(R.id.itemTime);
            viewHolder.itemImage = convertView.findViewById(R.id.itemImage);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every row reloads its avatar, which overwrites the image left by the recycled row. The
        // user bean must not be null.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(viewHolder.itemAvatar);
        viewHolder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        viewHolder.itemContent.setText(list.get(position).getContent());
        viewHolder.itemTime.setText(list.get(position).getTime());

        // The image field is an Object. A String gets the base URL prefix and a Bitmap goes to
        // Glide unchanged.
        Object o = list.get(position).getImage();
        if (o instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + o).into(viewHolder.itemImage);
        } else if (o instanceof Bitmap) {
            Glide.with(context).load(o).into(viewHolder.itemImage);
        } else {
            // Loading a null model still replaces the request on this view, so a recycled row
            // drops the previous item's picture instead of keeping it.
            Glide.with(context).load((String) null).into(viewHolder.itemImage);
        }

        return convertView;
    }
}
