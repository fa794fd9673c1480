/*
 * Fills list rows with one like entry each: the attached user's avatar and nickname, a time string
 * and an optional picture. getView inflates a row only when no recycled view is offered and keeps
 * its child views in a ViewHolder stored as the view's tag. It then rebinds every field from the
 * bean at that position. The adapter reads the caller's list by reference, so the caller edits
 * that list and notifies the adapter to refresh the rows.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourPraiseOneBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

//律师专区4点赞1适配器
public class LawyerTabFourPraiseOneAdapter extends BaseAdapter {

    private Context context;
    private List<LawyerTabFourPraiseOneBean> list;

    public LawyerTabFourPraiseOneAdapter(Context context, List<LawyerTabFourPraiseOneBean> list) {
        this.context = context;
        // The list is stored as passed, not copied, so getCount and getView always see the
        // caller's current contents.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFourPraiseOneBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so an item's id shifts when rows before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflating only for a null convertView and caching the findViewById results once per row
        // avoids repeated inflation and lookups while scrolling.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_four_praise_one_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemAvatar = (ImageView) convertView.findViewById(R.id.itemAvatar);
            viewHolder.itemNickname = (TextView) convertView.findViewById(R.id.itemNickname);
            viewHolder.itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            viewHolder.itemImage = (ImageView) convertView.findViewById(R.id.itemImage);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //头像
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(viewHolder.itemAvatar);
        //昵称
        viewHolder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        //时间
        viewHolder.itemTime.setText(list.get(position).getTime());
        //图片
        Object image = list.get(position).getImage();
        // The image is either a server path, which gets the Constant.IMAGE_URL prefix, or a
        // Bitmap, which Glide loads as is. Any other type, including null, clears the view.
        if (image instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + image).into(viewHolder.itemImage);
        } else if (image instanceof Bitmap) {
            Glide.with(context).load(image).into(viewHolder.itemImage);
        } else {
            // A null model still goes through Glide, which replaces any earlier request on this
            // view, so a recycled row does not keep the previous item's picture.
            Glide.with(context).load((String) null).into(viewHolder.itemImage);
        }
        return convertView;
    }

    /**
     * Caches the four child views of one inflated row; the same holder is reused each time that
     * row is recycled.
     */
    class ViewHolder {
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemTime;
        ImageView itemImage;
    }

}
