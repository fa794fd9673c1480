/*
 * Fills ListView rows from beans, showing the user's avatar and nickname from the nested user
 * object plus the content and time text. getView creates a row only when no recycled view is
 * passed in. It stores the four child views in a ViewHolder attached as the tag, then overwrites
 * every one for the current position so a reused row keeps no earlier data.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFourPraiseTwoBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFourPraiseTwoAdapter extends BaseAdapter {

    private Context context;
    private List<UserTabFourPraiseTwoBean> list;

    public UserTabFourPraiseTwoAdapter(Context context, List<UserTabFourPraiseTwoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public UserTabFourPraiseTwoBean getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change whenever items are inserted or removed before a
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // This path inflates the row and caches its children once; later reuse only reads the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(this.context).inflate(R.layout.user_tab_four_praise_two_item, parent, false);
            holder = new ViewHolder();
            holder.itemAvatar = convertView.findViewById(R.id.itemAvatar);
            holder.itemNickname = convertView.findViewById(R.id.itemNickname);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            holder.itemTime = convertView.findViewById(R.id.itemTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide loads the avatar from Constant.IMAGE_URL joined with the user's avatar value.
        Glide.with(this.context).load(Constant.IMAGE_URL + this.list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(this.list.get(position).getUserBean().getNickname());
        holder.itemContent.setText(this.list.get(position).getContent());
        // The time is shown as the bean provides it, unformatted.
        holder.itemTime.setText(this.list.get(position).getTime());
        return convertView;
    }

    class ViewHolder {

        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemContent;
        TextView itemTime;

    }

}
