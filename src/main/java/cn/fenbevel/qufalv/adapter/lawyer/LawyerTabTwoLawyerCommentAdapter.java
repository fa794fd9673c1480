/*
 * Fills a ListView-style BaseAdapter with rating entries: avatar, nickname, time, title, five star
 * icons, the numeric score and the comment text. getView inflates a row only when no convertView
 * is offered. It keeps the looked-up views in a ViewHolder stored as the row's tag, so reused rows
 * skip findViewById. Items are read straight from the constructor's list.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoLawyerCommentBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabTwoLawyerCommentAdapter extends BaseAdapter {

    private Context context;
    private List<LawyerTabTwoLawyerCommentBean> list;

    public LawyerTabTwoLawyerCommentAdapter(Context context, List<LawyerTabTwoLawyerCommentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabTwoLawyerCommentBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // The first time a row view is made, its views are found once and cached in the tag. A
        // reused convertView gets its holder back from the tag.
        if(convertView == null){

            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_lawyer_comment_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemAvatar = convertView.findViewById(R.id.itemAvatar);
            viewHolder.itemNickname = convertView.findViewById(R.id.itemNickname);
            viewHolder.itemTime = convertView.findViewById(R.id.itemTime);
            viewHolder.itemTitle = convertView.findViewById(R.id.itemTitle);
            viewHolder.itemStar1 = convertView.findViewById(R.id.itemStar1);
            viewHolder.itemStar2 = convertView.findViewById(R.id.itemStar2);
            viewHolder.itemStar3 = convertView.findViewById(R.id.itemStar3);
            viewHolder.itemStar4 = convertView.findViewById(R.id.itemStar4);
            viewHolder.itemStar5 = convertView.findViewById(R.id.itemStar5);
            viewHolder.itemStar = convertView.findViewById(R.id.itemStar);
            viewHolder.itemContent = convertView.findViewById(R.id.itemContent);
            convertView.setTag(viewHolder);
        }else{

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The avatar path is appended to Constant.IMAGE_URL.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(viewHolder.itemAvatar);
        viewHolder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // The time string is shown as given, with no reformatting.
        viewHolder.itemTime.setText(list.get(position).getTime());
        viewHolder.itemTitle.setText(list.get(position).getTitle());

        // Only exact values 1 to 5 match a branch. 0, 4.5 or anything out of range falls to the
        // last branch, which checks one icon for each whole star reached.
        double star = list.get(position).getStar();
        // Every branch sets all five icons, because a reused convertView still shows the previous
        // row's icons.
        if(star == 1){
            viewHolder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar2.setImageResource(R.drawable.icon_star_2);
            viewHolder.itemStar3.setImageResource(R.drawable.icon_star_2);
            viewHolder.itemStar4.setImageResource(R.drawable.icon_star_2);
            viewHolder.itemStar5.setImageResource(R.drawable.icon_star_2);
        }else if(star == 2){
            viewHolder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar3.setImageResource(R.drawable.icon_star_2);
            viewHolder.itemStar4.setImageResource(R.drawable.icon_star_2);
            viewHolder.itemStar5.setImageResource(R.drawable.icon_star_2);
        }else if(star == 3){
            viewHolder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar4.setImageResource(R.drawable.icon_star_2);
            viewHolder.itemStar5.setImageResource(R.drawable.icon_star_2);
        }else if(star == 4){
            viewHolder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar4.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar5.setImageResource(R.drawable.icon_star_2);
        }else if(star == 5){
            viewHolder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar4.setImageResource(R.drawable.icon_star_check_2);
            viewHolder.itemStar5.setImageResource(R.drawable.icon_star_check_2);
        }else{
            // Values outside the range also work here: -1 leaves all five empty, and 7 fills all
            // five.
            viewHolder.itemStar1.setImageResource(star >= 1 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            viewHolder.itemStar2.setImageResource(star >= 2 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            viewHolder.itemStar3.setImageResource(star >= 3 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            viewHolder.itemStar4.setImageResource(star >= 4 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            viewHolder.itemStar5.setImageResource(star >= 5 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
        }

        // String.valueOf on a double always prints a decimal part, so a score of 4 shows as "4.0"
        // and 4.5 shows as "4.5".
        viewHolder.itemStar.setText(String.valueOf(star));

        viewHolder.itemContent.setText(list.get(position).getContent());

        return convertView;
    }

    /**
     * A plain field holder kept in the row's tag. Fields are filled only in the inflate branch of
     * getView.
     */
    class ViewHolder{

        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemTime;
        TextView itemTitle;
        ImageView itemStar1;
        ImageView itemStar2;
        ImageView itemStar3;
        ImageView itemStar4;
        ImageView itemStar5;
        TextView itemStar;
        TextView itemContent;
    }
}
