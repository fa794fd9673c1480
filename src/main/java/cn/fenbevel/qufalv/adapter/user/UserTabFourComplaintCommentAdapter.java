/*
 * Backs a ListView of comments on a complaint, reusing row views through a holder stored in each
 * view's tag. For each bean it binds the author's avatar and nickname from the nested user bean,
 * the text and the time, then an optional picture. That picture's field may hold a server path, a
 * Bitmap or nothing. There is no click handling in the rows.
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
import cn.fenbevel.qufalv.bean.user.UserTabFourComplaintCommentBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFourComplaintCommentAdapter extends BaseAdapter {

    private Context context;
    private List<UserTabFourComplaintCommentBean> list;

    public UserTabFourComplaintCommentAdapter(Context context, List<UserTabFourComplaintCommentBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Caches the five child views so that rebinding a recycled row skips findViewById.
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
    public UserTabFourComplaintCommentBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A new row is inflated only when convertView is null. Its holder is stored as the tag so
        // later reuse can read it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_tab_four_complaint_comment_item, parent, false);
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

        // Reads the avatar and nickname through getUserBean without a check, so each bean needs a
        // user bean.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(viewHolder.itemAvatar);
        viewHolder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        viewHolder.itemContent.setText(list.get(position).getContent());
        viewHolder.itemTime.setText(list.get(position).getTime());

        // A String picture is treated as a path joined to the base URL, and a Bitmap is passed to
        // Glide directly.
        Object o = list.get(position).getImage();
        if (o instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + o).into(viewHolder.itemImage);
        } else if (o instanceof Bitmap) {
            Glide.with(context).load(o).into(viewHolder.itemImage);
        } else {
            // Any other value, null included, is loaded as a null model, which replaces the
            // request on this view so the picture from a reused row does not stay.
            Glide.with(context).load((String) null).into(viewHolder.itemImage);
        }

        return convertView;
    }
}
