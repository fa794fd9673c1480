/*
 * Binds rating entries in a RecyclerView: avatar, nickname, time, title, five star icons, the
 * numeric score and the comment text. onCreateViewHolder inflates the row layout, and the
 * ViewHolder finds every view once. onBindViewHolder then fills those views from the list entry at
 * the given position. There are no click callbacks.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoLawyerCommentsBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabTwoLawyerCommentsAdapter extends RecyclerView.Adapter<LawyerTabTwoLawyerCommentsAdapter.ViewHolder> {

    private Context context;
    private List<LawyerTabTwoLawyerCommentsBean> list;

    public LawyerTabTwoLawyerCommentsAdapter(Context context, List<LawyerTabTwoLawyerCommentsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_lawyer_comments_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The avatar path is appended to Constant.IMAGE_URL before Glide loads it into the
        // holder's image view.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // The time string is shown as given, without the DateUtil reformatting the reply adapter
        // applies.
        holder.itemTime.setText(list.get(position).getTime());
        holder.itemTitle.setText(list.get(position).getTitle());

        // Only exact values 1 to 5 match a branch. Any other value, such as 0 or 3.5, fills one
        // icon for each whole star and leaves the rest empty.
        double star = list.get(position).getStar();
        // Each branch sets all five icons, because a recycled holder keeps whatever icons its
        // previous row had.
        if(star == 1){
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        }else if(star == 2){
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        }else if(star == 3){
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        }else if(star == 4){
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_2);
        }else if(star == 5){
            holder.itemStar1.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar2.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar3.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar4.setImageResource(R.drawable.icon_star_check_2);
            holder.itemStar5.setImageResource(R.drawable.icon_star_check_2);
        }else{
            // Out-of-range values fall through too: a negative score leaves every icon empty, and
            // 6 or more fills all five.
            holder.itemStar1.setImageResource(star >= 1 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            holder.itemStar2.setImageResource(star >= 2 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            holder.itemStar3.setImageResource(star >= 3 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            holder.itemStar4.setImageResource(star >= 4 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
            holder.itemStar5.setImageResource(star >= 5 ? R.drawable.icon_star_check_2 : R.drawable.icon_star_2);
        }

        // String.valueOf on a double always adds a decimal part, so 3 is shown as "3.0" and 3.5 as
        // "3.5".
        holder.itemStar.setText(String.valueOf(star));

        holder.itemContent.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // The size is read from the caller's list, which is kept by reference.
        return list.size();
    }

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

        /**
         * Finds all eleven views once per holder, so binding only changes their content.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemTime = itemView.findViewById(R.id.itemTime);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemStar1 = itemView.findViewById(R.id.itemStar1);
            itemStar2 = itemView.findViewById(R.id.itemStar2);
            itemStar3 = itemView.findViewById(R.id.itemStar3);
            itemStar4 = itemView.findViewById(R.id.itemStar4);
            itemStar5 = itemView.findViewById(R.id.itemStar5);
            itemStar = itemView.findViewById(R.id.itemStar);
            itemContent = itemView.findViewById(R.id.itemContent);
        }
    }
}
