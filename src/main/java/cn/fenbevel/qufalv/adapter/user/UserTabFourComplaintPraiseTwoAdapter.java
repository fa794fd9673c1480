/*
 * Turns a list of beans into ListView rows that show the author's avatar and nickname, read from
 * each bean's user object, along with its content and time text. The list is kept by reference, so
 * changes to it appear once the hosting widget refreshes. getView inflates a row only when no
 * recycled one is offered, and it caches the child views in a ViewHolder tag. Every field is
 * rewritten on each call, so a reused row keeps nothing from the position it showed before.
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
import cn.fenbevel.qufalv.bean.user.UserTabFourComplaintPraiseTwoBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFourComplaintPraiseTwoAdapter extends BaseAdapter {

    private Context context;
    private List<UserTabFourComplaintPraiseTwoBean> list;

    public UserTabFourComplaintPraiseTwoAdapter(Context context, List<UserTabFourComplaintPraiseTwoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public UserTabFourComplaintPraiseTwoBean getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id belongs to a slot in list order and does not
        // stay with a bean when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // four children are looked up and stored in the tag once; recycled rows skip both steps
        // and reuse the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(this.context).inflate(R.layout.user_tab_four_complaint_praise_two_item, parent, false);
            holder = new ViewHolder();
            holder.itemAvatar = convertView.findViewById(R.id.itemAvatar);
            holder.itemNickname = convertView.findViewById(R.id.itemNickname);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            holder.itemTime = convertView.findViewById(R.id.itemTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar value is appended to Constant.IMAGE_URL to build the address Glide loads.
        Glide.with(this.context).load(Constant.IMAGE_URL + this.list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(this.list.get(position).getUserBean().getNickname());
        holder.itemContent.setText(this.list.get(position).getContent());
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
