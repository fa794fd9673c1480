/*
 * Binds a list of lawyer comment beans to RecyclerView rows. Each row shows the commenter's
 * avatar, nickname, time and title, a five-icon star row with the numeric rating beside it, and
 * the comment text. onCreateViewHolder inflates one item layout per holder, and the ViewHolder
 * looks up its child views once. onBindViewHolder refills those views for whatever position the
 * holder is reused at. The adapter reads the list it was given on every call, so edits to that
 * list appear only after the owner notifies the adapter.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveLawyerCommentsBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveLawyerCommentsAdapter extends RecyclerView.Adapter<UserTabFiveLawyerCommentsAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept as the caller's reference rather than a copy; getItemCount and every bind read it
     * directly, so it must not be null.
     */
    private List<UserTabFiveLawyerCommentsBean> list;

    public UserTabFiveLawyerCommentsAdapter(Context context, List<UserTabFiveLawyerCommentsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public UserTabFiveLawyerCommentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes its layout params from the RecyclerView without
        // being added to it; RecyclerView attaches the view itself when it lays the row out.
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_lawyer_comments_item, parent,false);
        UserTabFiveLawyerCommentsAdapter.ViewHolder holder = new UserTabFiveLawyerCommentsAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final UserTabFiveLawyerCommentsAdapter.ViewHolder holder, int position) {

        // The image address is Constant.IMAGE_URL with the avatar path appended as plain text. A
        // null user bean throws here, and a null avatar path produces the prefix followed by
        // "null".
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        holder.itemTime.setText(list.get(position).getTime());
        holder.itemTitle.setText(list.get(position).getTitle());

        // The rating decides how many leading icons use the checked drawable. For example, 3.0
        // fills stars 1 to 3 and leaves 4 and 5 outlined. Every branch sets all five icons because
        // a recycled holder still shows the previous row's pattern. Ratings other than 1.0 through
        // 5.0 fill one icon for each whole star the rating reaches.
        double star = list.get(position).getStar();
        if (star == 1.0) {
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        } else if (star == 2.0) {
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        } else if (star == 3.0) {
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        } else if (star == 4.0) {
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        } else if (star == 5.0) {
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_check_2);
        } else {
            // For example, 3.5 passes only the first three checks, so icons 1 to 3 are checked and
            // 4 and 5 stay outlined. A rating below 1.0 leaves all five outlined, and one above
            // 5.0 checks all five.
            holder.itemStar1.setImageResource(star >= 1.0 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            holder.itemStar2.setImageResource(star >= 2.0 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            holder.itemStar3.setImageResource(star >= 3.0 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            holder.itemStar4.setImageResource(star >= 4.0 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(star >= 5.0 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
        }
        // String.valueOf on a double always prints a decimal part, so a rating of 4 is shown as
        // "4.0".
        holder.itemStar.setText(String.valueOf(star));
        
        holder.itemContent.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter. Its view references are resolved once
     * in the constructor and reused on every later bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(View view) {
            super(view);
            itemAvatar = view.findViewById(R.id.itemAvatar);
            itemNickname = view.findViewById(R.id.itemNickname);
            itemTime = view.findViewById(R.id.itemTime);
            itemTitle = view.findViewById(R.id.itemTitle);
            itemStar1 = view.findViewById(R.id.itemStar1);
            itemStar2 = view.findViewById(R.id.itemStar2);
            itemStar3 = view.findViewById(R.id.itemStar3);
            itemStar4 = view.findViewById(R.id.itemStar4);
            itemStar5 = view.findViewById(R.id.itemStar5);
            itemStar = view.findViewById(R.id.itemStar);
            itemContent = view.findViewById(R.id.itemContent);
        }
    }

}
