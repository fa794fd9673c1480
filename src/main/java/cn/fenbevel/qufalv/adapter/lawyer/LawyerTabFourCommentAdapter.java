/*
 * Supplies comment rows to an adapter-backed list view from LawyerTabFourCommentBean items:
 * avatar, nickname, content, time and an optional attached image. getView reuses convertView
 * together with the ViewHolder stored in its tag, then rebinds every field from the entry at
 * position. Nothing from the row's previous item survives except what this method fails to
 * overwrite.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourCommentBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabFourCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, kept by reference. getCount, getItem and getView all read it, so it must
     * be non-null, and changes show only after notifyDataSetChanged.
     */
    private List<LawyerTabFourCommentBean> list;

    public LawyerTabFourCommentAdapter(Context context, List<LawyerTabFourCommentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFourCommentBean getItem(int position) {
        return list.get(position);
    }

    /**
     * Returns the position itself, so an item's id changes when items before it are removed or
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the row is inflated, its
        // children are found once and they are stored in the tag. The else branch casts that tag
        // back, which relies on every view handed back here having been created by this method.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_four_comment_item, parent, false);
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

        // getUserBean must not return null. The avatar is always a path appended to
        // Constant.IMAGE_URL.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        holder.itemContent.setText(list.get(position).getContent());
        holder.itemTime.setText(list.get(position).getTime());
        // The image is either a String path under Constant.IMAGE_URL or a Bitmap already in memory
        // that Glide takes as is. With any other value, including null, itemImage is hidden.
        Object image = list.get(position).getImage();
        if (image instanceof String) {
            // Visibility is set in each branch because a recycled row may have been hidden by an
            // earlier item that had no image.
            holder.itemImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(Constant.IMAGE_URL + image).into(holder.itemImage);
        } else if (image instanceof Bitmap) {
            holder.itemImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(image).into(holder.itemImage);
        } else {
            holder.itemImage.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * A plain field holder cached in the row's tag. Its fields are filled only when the row is
     * first inflated.
     */
    class ViewHolder {
        ImageView itemAvatar, itemImage;
        TextView itemNickname, itemContent, itemTime;
    }
}
