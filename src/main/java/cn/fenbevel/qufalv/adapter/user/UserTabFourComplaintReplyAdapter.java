/*
 * Binds reply beans to ListView rows showing the replier's avatar and nickname, the reply's
 * content, time and title, and an optional image. getView inflates a row only when none is offered
 * for reuse, keeps the six child views in a ViewHolder tag, and then refills all of them for the
 * requested position. The image branch accepts either a path or a Bitmap, so one list can mix both
 * kinds of entry.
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
import cn.fenbevel.qufalv.bean.user.UserTabFourComplaintReplyBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFourComplaintReplyAdapter extends BaseAdapter {

    private Context context;
    private List<UserTabFourComplaintReplyBean> list;

    public UserTabFourComplaintReplyAdapter(Context context, List<UserTabFourComplaintReplyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public UserTabFourComplaintReplyBean getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is returned as the id, so ids track list order, not individual beans.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without a recycled row the layout is inflated and every child is looked up once and
        // cached in the tag; a recycled row only needs the cast back to ViewHolder.
        if (convertView == null){
            convertView = LayoutInflater.from(this.context).inflate(R.layout.user_tab_four_complaint_reply_item, parent, false);
            holder = new ViewHolder();
            holder.itemAvatar = convertView.findViewById(R.id.itemAvatar);
            holder.itemNickname = convertView.findViewById(R.id.itemNickname);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            holder.itemTime = convertView.findViewById(R.id.itemTime);
            holder.itemTitle = convertView.findViewById(R.id.itemTitle);
            holder.itemImage = convertView.findViewById(R.id.itemImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar is loaded from Constant.IMAGE_URL followed by the user's avatar value.
        Glide.with(this.context).load(Constant.IMAGE_URL + this.list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(this.list.get(position).getUserBean().getNickname());
        holder.itemContent.setText(this.list.get(position).getContent());
        holder.itemTime.setText(this.list.get(position).getTime());
        holder.itemTitle.setText(this.list.get(position).getTitle());
        // getImage() may hold a String, which is prefixed with Constant.IMAGE_URL, or a Bitmap,
        // which Glide loads directly. Any other value, including null, clears itemImage.
        Object object = this.list.get(position).getImage();
        if (object instanceof String) {
            Glide.with(this.context).load(Constant.IMAGE_URL + object).into(holder.itemImage);
        } else if (object instanceof Bitmap) {
            Glide.with(this.context).load(object).into(holder.itemImage);
        } else {
            // The cast selects Glide's load(String) overload; a bare null would match several load
            // overloads and not compile.
            Glide.with(this.context).load((String) null).into(holder.itemImage);
        }
        return convertView;
    }

    /**
     * Holds the six child views so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder {

        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemContent;
        TextView itemTime;
        TextView itemTitle;
        ImageView itemImage;

    }

}
