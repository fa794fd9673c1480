/*
 * Binds a list of adviser entries into a RecyclerView, and each row picks one of two sibling
 * layouts inside a single inflated item. An entry with a nonzero id fills the first layout with
 * avatar, name and location, star, years, intro, count, lawyer badge and up to three major tags.
 * An id of zero shows only the second layout, whose button text and style depend on whether the
 * entry's expiry time has passed. Taps are forwarded to three caller-supplied listeners as the
 * holder's adapter position, and the list is kept by reference, so the caller changes it and then
 * notifies the adapter.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveAdviserOneBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveAdviserOneAdapter extends RecyclerView.Adapter<UserTabFiveAdviserOneAdapter.ViewHolder> {

    /**
     * Used for inflating rows, for Glide requests and for reading colour resources.
     */
    private Context context;

    /**
     * Same list object the caller passed in; getItemCount and every bind read it directly.
     */
    private List<UserTabFiveAdviserOneBean> list;

    /**
     * Called when the first layout is tapped; the constructor does not check any of the three
     * listeners for null, so each must be set if its view can be tapped.
     */
    private UserTabFiveAdviserOneClickListener clickListener;

    private UserTabFiveAdviserOneConsultClickListener consultClickListener;

    private UserTabFiveAdviserOneAIClickListener aiClickListener;

    public interface UserTabFiveAdviserOneClickListener {//自定义接口

        void userTabFiveAdviserOneClick(int position);
    }

    public interface UserTabFiveAdviserOneConsultClickListener {//自定义接口

        void userTabFiveAdviserOneConsultClick(int position);
    }

    public interface UserTabFiveAdviserOneAIClickListener {//自定义接口

        void userTabFiveAdviserOneAIClick(int position);
    }

    /**
     * Stores its arguments as given; nothing is copied or validated.
     */
    public UserTabFiveAdviserOneAdapter(Context context, List<UserTabFiveAdviserOneBean> list, UserTabFiveAdviserOneClickListener clickListener,
                                        UserTabFiveAdviserOneConsultClickListener consultClickListener, UserTabFiveAdviserOneAIClickListener aiClickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.consultClickListener = consultClickListener;
        this.aiClickListener = aiClickListener;
    }

    @Override
    public UserTabFiveAdviserOneAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_adviser_one_item, parent, false);

        return new UserTabFiveAdviserOneAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserTabFiveAdviserOneAdapter.ViewHolder holder, int position) {

        // Both branches set the visibility of both parents, because a recycled holder may arrive
        // showing the other layout.
        if (list.get(position).getId() != 0) {//非AI

            holder.itemParent1.setVisibility(View.VISIBLE);
            holder.itemParent2.setVisibility(View.GONE);

            // The image URL is Constant.IMAGE_URL followed by the avatar path stored on the
            // entry's user.
            Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);

            String nickname = list.get(position).getUserBean().getNickname();

            String province = list.get(position).getProvince();
            String city = list.get(position).getCity();

            String nicknameText;

            // Location is appended only when both parts are non-empty, e.g. nickname "A", province
            // "P", city "C" gives "A/P▪C", while an empty city gives just "A".
            if (!province.equals("") && !city.equals("")) {
                nicknameText = nickname + "/" + province + "▪" + city;
            } else {
                nicknameText = nickname;
            }

            holder.itemNickname.setText(nicknameText);

            holder.itemStar.setText(String.valueOf(list.get(position).getStar()));

            holder.itemYear.setText("执业：（" + list.get(position).getYear() + "）年");
            holder.itemIntro.setText("介绍：" + list.get(position).getIntro());

            holder.itemNumber.setText(String.valueOf(list.get(position).getNumber()));

            // A value of 0 hides the badge and any other value shows it.
            if (list.get(position).getIsLawyer() == 0) {
                holder.itemIsLawyer.setVisibility(View.GONE);
            } else {
                holder.itemIsLawyer.setVisibility(View.VISIBLE);
            }

            List<String> major = list.get(position).getMajor();

            // Every size sets all three tag views, so a recycled row never keeps old tags: size 1
            // shows tag one, size 2 shows tags one and two, size 3 or more shows the first three
            // and drops the rest, and an empty list hides all three.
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

                holder.itemMajor1.setVisibility(View.GONE);
                holder.itemMajor2.setVisibility(View.GONE);
                holder.itemMajor3.setVisibility(View.GONE);
            }

            // Listeners are attached again on each bind; getAdapterPosition reads the holder's
            // position at click time, so the reported index follows items that moved after
            // binding.
            holder.itemParent1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.userTabFiveAdviserOneClick(holder.getAdapterPosition());
                }
            });

            holder.itemConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    consultClickListener.userTabFiveAdviserOneConsultClick(holder.getAdapterPosition());
                }
            });

        } else {//AI

            holder.itemParent1.setVisibility(View.GONE);
            holder.itemParent2.setVisibility(View.VISIBLE);

            // Expiry is compared in whole seconds: the current time in milliseconds is divided by
            // 1000. For example, now 500 and expireTime 400 gives the expired label, while equal
            // values still count as not expired.
            int expireTime = list.get(position).getExpireTime();

            int time = (int) (System.currentTimeMillis() / 1000L);

            if (time > expireTime) {

                holder.itemAI.setText("已过期");
                // Clearing the background removes the button drawable that a recycled view may
                // carry from the not-expired case.
                holder.itemAI.setBackground(null);
                holder.itemAI.setTextColor(context.getResources().getColor(R.color.color_theme));

            } else {

                holder.itemAI.setText("立即咨询");
                holder.itemAI.setBackgroundResource(R.drawable.button_bg);
                holder.itemAI.setTextColor(context.getResources().getColor(R.color.color_white));
            }

            holder.itemParent2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    aiClickListener.userTabFiveAdviserOneAIClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child of both layouts once per inflated item, since each item contains both
     * and a bind may use either.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout itemParent1;
        ImageView itemAvatar;
        TextView itemIsLawyer;
        TextView itemNickname;
        TextView itemStar;
        TextView itemYear;
        TextView itemIntro;
        TextView itemNumber;
        TextView itemMajor1;
        TextView itemMajor2;
        TextView itemMajor3;
        TextView itemConsult;

        LinearLayout itemParent2;
        TextView itemAI;

        public ViewHolder(View view) {
            super(view);

            itemParent1 = view.findViewById(R.id.itemParent1);
            itemAvatar = view.findViewById(R.id.itemAvatar);
            itemIsLawyer = view.findViewById(R.id.itemIsLawyer);

            itemNickname = view.findViewById(R.id.itemNickname);
            itemStar = view.findViewById(R.id.itemStar);
            itemYear = view.findViewById(R.id.itemYear);
            itemIntro = view.findViewById(R.id.itemIntro);
            itemNumber = view.findViewById(R.id.itemNumber);
            itemMajor1 = view.findViewById(R.id.itemMajor1);
            itemMajor2 = view.findViewById(R.id.itemMajor2);
            itemMajor3 = view.findViewById(R.id.itemMajor3);
            itemConsult = view.findViewById(R.id.itemConsult);

            itemParent2 = view.findViewById(R.id.itemParent2);
            itemAI = view.findViewById(R.id.itemAI);
        }
    }
}
