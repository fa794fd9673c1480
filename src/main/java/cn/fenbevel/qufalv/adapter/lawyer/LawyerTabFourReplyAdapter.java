/*
 * Fills list rows with replies to a post: avatar, nickname, content, time, title, an optional
 * picture and an author badge. getView reuses a recycled row when offered, looking up its seven
 * child views once and keeping them in a ViewHolder tag, then rebinds each one from the bean at
 * that position. The picture can be a server path or an in-memory Bitmap. The badge appears only
 * when the replying user is the account that made the post.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourReplyBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

//律师专区4回复适配器
public class LawyerTabFourReplyAdapter extends BaseAdapter {

    private Context context;
    private List<LawyerTabFourReplyBean> list;

    public LawyerTabFourReplyAdapter(Context context, List<LawyerTabFourReplyBean> list) {
        this.context = context;
        // The caller's list is kept by reference rather than copied.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFourReplyBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index is the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflation and the seven view lookups happen only for a fresh row; recycled rows come
            // back through the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_four_reply_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemAvatar = (ImageView) convertView.findViewById(R.id.itemAvatar);
            viewHolder.itemNickname = (TextView) convertView.findViewById(R.id.itemNickname);
            viewHolder.itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            viewHolder.itemContent = (TextView) convertView.findViewById(R.id.itemContent);
            viewHolder.itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            viewHolder.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            viewHolder.itemImage = (ImageView) convertView.findViewById(R.id.itemImage);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //头像
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(viewHolder.itemAvatar);
        //昵称
        viewHolder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        //内容
        viewHolder.itemContent.setText(list.get(position).getContent());
        //时间
        viewHolder.itemTime.setText(list.get(position).getTime());
        //标题
        viewHolder.itemTitle.setText(list.get(position).getTitle());
        //图片
        Object image = list.get(position).getImage();
        // A String is a server path needing the Constant.IMAGE_URL prefix; a Bitmap is loaded
        // directly. Other types clear the image view.
        if (image instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + image).into(viewHolder.itemImage);
        } else if (image instanceof Bitmap) {
            Glide.with(context).load(image).into(viewHolder.itemImage);
        } else {
            // Loading a null model still resets the view, so a reused row does not keep the
            // previous reply's picture.
            Glide.with(context).load((String) null).into(viewHolder.itemImage);
        }
        //作者
        if (list.get(position).getPostAccountId() == list.get(position).getUserBean().getId()) {
            // The badge shows when the post's account id equals the replying user's id: post
            // account 42 with user 42 shows it, while 42 with user 7 hides it.
            viewHolder.itemAuthor.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE also frees the badge's space; hiding it explicitly is
            // needed because a recycled row that showed the badge would otherwise keep it.
            viewHolder.itemAuthor.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the seven child views of one row so getView need not look them up again.
     */
    class ViewHolder {
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemAuthor;
        TextView itemContent;
        TextView itemTime;
        TextView itemTitle;
        ImageView itemImage;
    }

}
