/*
 * Backs an AdapterView through BaseAdapter with UserTabFiveLawyerCommentBean reviews. Each review
 * shows an avatar, nickname, time, title, a five-icon star rating with its numeric value, and the
 * comment text. getView reuses convertView when one is given, and on first inflation it stores a
 * ViewHolder in the view's tag so later calls skip the findViewById lookups. getItem returns the
 * bean at a position, and getItemId returns the position itself.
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
import cn.fenbevel.qufalv.bean.user.UserTabFiveLawyerCommentBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveLawyerCommentAdapter extends BaseAdapter {

    /**
     * The list is kept as passed, and getCount and getView read it directly on each call.
     */
    private Context context;
    private List<UserTabFiveLawyerCommentBean> list;

    public UserTabFiveLawyerCommentAdapter(Context context, List<UserTabFiveLawyerCommentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns the bean type directly instead of Object, so callers need no cast.
     */
    @Override
    public UserTabFiveLawyerCommentBean getItem(int position) {
        return list.get(position);
    }

    /**
     * The id is the position, so an entry's id changes when entries before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // On first use the row is inflated and its children are cached in a new ViewHolder set as
        // the tag. The cast in the else branch relies on every convertView having come from this
        // method with that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_tab_five_lawyer_comment_item,
                    parent, false);
            holder = new ViewHolder();
            holder.itemAvatar = convertView.findViewById(R.id.itemAvatar);
            holder.itemNickname = convertView.findViewById(R.id.itemNickname);
            holder.itemTime = convertView.findViewById(R.id.itemTime);
            holder.itemTitle = convertView.findViewById(R.id.itemTitle);
            holder.itemStar1 = convertView.findViewById(R.id.itemStar1);
            holder.itemStar2 = convertView.findViewById(R.id.itemStar2);
            holder.itemStar3 = convertView.findViewById(R.id.itemStar3);
            holder.itemStar4 = convertView.findViewById(R.id.itemStar4);
            holder.itemStar5 = convertView.findViewById(R.id.itemStar5);
            holder.itemStar = convertView.findViewById(R.id.itemStar);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The avatar path is joined to Constant.IMAGE_URL before loading. Glide loads into a
        // reused ImageView, replacing whatever the previous row showed.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar())
                .into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        holder.itemTime.setText(list.get(position).getTime());
        holder.itemTitle.setText(list.get(position).getTitle());

        // The rating is a double compared to whole numbers. A star value of N fills the first N
        // icons with icon_star_check_2 and sets the rest to icon_star_2. Only the exact values 1
        // to 5 (whole part of the rating) change the icons; any other value leaves all five empty.
        double star = list.get(position).getStar();
        // The (int) cast truncates toward zero. For example, 3.9 becomes 3 and fills three icons,
        // 5.5 becomes 5 and fills all five, and 0.8 becomes 0 and falls to the last branch.
        if ((int) star == 1) {
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        } else if ((int) star == 2) {
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        } else if ((int) star == 3) {
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        } else if ((int) star == 4) {
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        } else if ((int) star == 5) {
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_check_2);
        } else {
            holder.itemStar1.setImageResource(R.drawable.icon_star_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        }

        // String.valueOf on a double always prints a decimal part, so a rating of 4 shows as "4.0"
        // and 3.5 shows as "3.5".
        holder.itemStar.setText(String.valueOf(star));
        holder.itemContent.setText(list.get(position).getContent());

        return convertView;
    }

    /**
     * Holds one row's child views. An instance lives in each inflated row's tag and is reused
     * together with that row.
     */
    class ViewHolder {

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
