/*
 * Fills list rows with one like entry that carries text: the user's avatar and nickname, a content
 * text and a time. getView reuses a recycled row when one is offered, looking up its four child
 * views only once and keeping them in a ViewHolder set as the view's tag. Every field is then
 * overwritten from the bean at the given position. The avatar is loaded through Glide by prefixing
 * Constant.IMAGE_URL to the stored path.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourPraiseTwoBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

//律师专区4点赞2适配器
public class LawyerTabFourPraiseTwoAdapter extends BaseAdapter {

    private Context context;
    private List<LawyerTabFourPraiseTwoBean> list;

    public LawyerTabFourPraiseTwoAdapter(Context context, List<LawyerTabFourPraiseTwoBean> list) {
        this.context = context;
        // The list is held by reference, so changes the caller makes appear after the adapter is
        // notified.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFourPraiseTwoBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position stands in as the id, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when the list view has no recycled one to hand back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_four_praise_two_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemAvatar = (ImageView) convertView.findViewById(R.id.itemAvatar);
            viewHolder.itemNickname = (TextView) convertView.findViewById(R.id.itemNickname);
            viewHolder.itemContent = (TextView) convertView.findViewById(R.id.itemContent);
            viewHolder.itemTime = (TextView) convertView.findViewById(R.id.itemTime);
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
        // All four fields are set on every call, which keeps a reused row from showing the
        // previous item's text.
        return convertView;
    }

    /**
     * Holds the child views found once per inflated row, reused on every later bind of that row.
     */
    class ViewHolder {
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemContent;
        TextView itemTime;
    }

}
