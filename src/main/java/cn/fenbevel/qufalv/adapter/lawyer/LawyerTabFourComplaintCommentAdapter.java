/*
 * Supplies complaint-comment rows from LawyerTabFourComplaintCommentBean items to an
 * adapter-backed list view: avatar, nickname, content, time and an attached image. getView
 * recycles convertView with its tagged ViewHolder and rebinds each field from the entry at
 * position on every call.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourComplaintCommentBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabFourComplaintCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference and read by getCount, getItem and getView, so it must not be null. Changes
     * appear after notifyDataSetChanged.
     */
    private List<LawyerTabFourComplaintCommentBean> list;

    public LawyerTabFourComplaintCommentAdapter(Context context, List<LawyerTabFourComplaintCommentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFourComplaintCommentBean getItem(int position) {
        return list.get(position);
    }

    /**
     * The position doubles as the id, so ids are not stable when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and cache the child views only when no recycled view is supplied. Otherwise the
        // ViewHolder saved in the tag is reused.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_four_complaint_comment_item, parent, false);
            holder = new ViewHolder();
            holder.itemAvatar = convertView.findViewById(R.id.itemAvatar);
            holder.itemNickname = convertView.findViewById(R.id.itemNickname);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            holder.itemTime = convertView.findViewById(R.id.itemTime);
            holder.itemImage = convertView.findViewById(R.id.itemImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getUserBean must be non-null, or this line throws.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        holder.itemContent.setText(list.get(position).getContent());
        holder.itemTime.setText(list.get(position).getTime());
        // A String is treated as a path under Constant.IMAGE_URL and a Bitmap is handed to Glide
        // directly. Any other value clears itemImage.
        Object image = list.get(position).getImage();
        if (image instanceof String) {
            // itemImage stays visible in every branch, unlike LawyerTabFourCommentAdapter, which
            // hides it. The clear in the else branch cancels any request from the row's previous
            // item and removes its picture, leaving a blank view that still takes its layout
            // space.
            Glide.with(context).load(Constant.IMAGE_URL + image).into(holder.itemImage);
        } else if (image instanceof Bitmap) {
            Glide.with(context).load(image).into(holder.itemImage);
        } else {
            Glide.with(context).clear(holder.itemImage);
        }

        return convertView;
    }

    /**
     * Cached in the row's tag and filled once per inflated row.
     */
    class ViewHolder {
        ImageView itemAvatar, itemImage;
        TextView itemNickname, itemContent, itemTime;
    }
}
