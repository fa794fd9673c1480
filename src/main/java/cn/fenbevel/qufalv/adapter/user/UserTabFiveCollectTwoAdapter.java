/*
 * Shows UserTabFiveCollectTwoBean entries as rows from user_tab_five_collect_two_item. Each row
 * has an avatar, nickname, years in practice, an intro, a count, up to three major tags and a
 * lawyer badge. The owner supplies two listeners, one for taps on the row body and one for the
 * consult view, and both receive the holder's current adapter position. Every bind also resets the
 * visibility of the tag views and the badge, so recycled holders never carry another entry's
 * state.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveCollectTwoBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveCollectTwoAdapter extends RecyclerView.Adapter<UserTabFiveCollectTwoAdapter.ViewHolder> {

    private Context context;
    private List<UserTabFiveCollectTwoBean> list;

    /**
     * Called with the adapter position when the row body is tapped.
     */
    public interface UserTabFiveCollectTwoClickListener {
        void userTabFiveCollectTwoClick(int position);
    }

    private UserTabFiveCollectTwoClickListener clickListener;

    /**
     * Kept separate from the row listener so the owner can tell a consult tap apart from a tap
     * elsewhere on the row.
     */
    public interface UserTabFiveCollectTwoConsultClickListener {
        void userTabFiveCollectTwoConsultClick(int position);
    }

    private UserTabFiveCollectTwoConsultClickListener consultClickListener;

    public UserTabFiveCollectTwoAdapter(Context context, List<UserTabFiveCollectTwoBean> list,
                                        UserTabFiveCollectTwoClickListener clickListener,
                                        UserTabFiveCollectTwoConsultClickListener consultClickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.consultClickListener = consultClickListener;
    }

    @NonNull
    @Override
    public UserTabFiveCollectTwoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_collect_two_item, parent, false);
        UserTabFiveCollectTwoAdapter.ViewHolder holder = new UserTabFiveCollectTwoAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserTabFiveCollectTwoAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar())
                .into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // Raw bean values are wrapped in fixed labels. For example, a year of 5 displays as
        // 执业：（5）年, and the intro is prefixed with 介绍：.
        holder.itemYear.setText("执业：（" + list.get(position).getYear() + "）年");
        holder.itemIntro.setText("介绍：" + list.get(position).getIntro());
        // The count is converted with String.valueOf, because setText with an int would be treated
        // as a resource id.
        holder.itemNumber.setText(String.valueOf(list.get(position).getNumber()));

        // One tag view is filled per major, up to three. Tag views beyond the list's length are
        // set to GONE explicitly, because a reused holder may still show an earlier row's tags.
        // For example, ["a","b"] shows itemMajor1 and itemMajor2 and hides itemMajor3.
        List<String> major = list.get(position).getMajor();
        if (major.size() > 0) {
            if (major.size() == 1) {
                holder.itemMajor1.setText(major.get(0));
                holder.itemMajor1.setVisibility(View.VISIBLE);
                holder.itemMajor2.setVisibility(View.GONE);
                holder.itemMajor3.setVisibility(View.GONE);
            } else if (major.size() == 2) {
                holder.itemMajor1.setText(major.get(0));
                holder.itemMajor2.setText(major.get(1));
                holder.itemMajor1.setVisibility(View.VISIBLE);
                holder.itemMajor2.setVisibility(View.VISIBLE);
                holder.itemMajor3.setVisibility(View.GONE);
            } else if (major.size() == 3) {
                holder.itemMajor1.setText(major.get(0));
                holder.itemMajor2.setText(major.get(1));
                holder.itemMajor3.setText(major.get(2));
                holder.itemMajor1.setVisibility(View.VISIBLE);
                holder.itemMajor2.setVisibility(View.VISIBLE);
                holder.itemMajor3.setVisibility(View.VISIBLE);
            } else {
                holder.itemMajor1.setText(major.get(0));
                holder.itemMajor2.setText(major.get(1));
                holder.itemMajor3.setText(major.get(2));
                holder.itemMajor1.setVisibility(View.VISIBLE);
                holder.itemMajor2.setVisibility(View.VISIBLE);
                holder.itemMajor3.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty major list hides all three tag views.
            holder.itemMajor1.setVisibility(View.GONE);
            holder.itemMajor2.setVisibility(View.GONE);
            holder.itemMajor3.setVisibility(View.GONE);
        }

        // Only 0 hides the badge; any other value shows it.
        if (list.get(position).getIsLawyer() == 0) {
            holder.itemIsLawyer.setVisibility(View.GONE);
        } else {
            holder.itemIsLawyer.setVisibility(View.VISIBLE);
        }

        // Both listeners are set again on each bind and look up the position when tapped, so they
        // follow the item if rows shift.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.userTabFiveCollectTwoClick(holder.getAdapterPosition());
            }
        });

        holder.itemConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consultClickListener.userTabFiveCollectTwoConsultClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once, when the row is created, so that binding only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemIsLawyer;
        TextView itemNickname;
        TextView itemYear;
        TextView itemIntro;
        TextView itemNumber;
        TextView itemMajor1;
        TextView itemMajor2;
        TextView itemMajor3;
        TextView itemConsult;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemIsLawyer = itemView.findViewById(R.id.itemIsLawyer);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemYear = itemView.findViewById(R.id.itemYear);
            itemIntro = itemView.findViewById(R.id.itemIntro);
            itemNumber = itemView.findViewById(R.id.itemNumber);
            itemMajor1 = itemView.findViewById(R.id.itemMajor1);
            itemMajor2 = itemView.findViewById(R.id.itemMajor2);
            itemMajor3 = itemView.findViewById(R.id.itemMajor3);
            itemConsult = itemView.findViewById(R.id.itemConsult);
        }
    }
}
