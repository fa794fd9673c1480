/*
 * Binds a user's help-request orders to RecyclerView rows. Each row shows the avatar, category,
 * reward amount and request time, plus a status label and a set of action buttons. The order's
 * status, and for status 3 its isComment flag, decide the label text and which buttons show:
 * cancel while awaiting a lawyer, call and contact while in progress, and review once completed
 * but not yet reviewed. Taps on the row and on each of the four buttons go to five separate
 * callbacks, each given the holder's current adapter position.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveOrderFourBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveOrderFourAdapter extends RecyclerView.Adapter<UserTabFiveOrderFourAdapter.ViewHolder> {

    private Context context;
    private List<UserTabFiveOrderFourBean> list;
    private UserTabFiveOrderFourClickListener clickListener;
    private UserTabFiveOrderFourCancelClickListener cancelClickListener;
    private UserTabFiveOrderFourTelClickListener telClickListener;
    private UserTabFiveOrderFourContactClickListener contactClickListener;
    private UserTabFiveOrderFourCommentClickListener commentClickListener;

    /**
     * All five callbacks are stored as given. Each is called only when its own view is tapped, so
     * a null one fails only at that tap.
     */
    public UserTabFiveOrderFourAdapter(Context context, List<UserTabFiveOrderFourBean> list, UserTabFiveOrderFourClickListener clickListener, UserTabFiveOrderFourCancelClickListener cancelClickListener, UserTabFiveOrderFourTelClickListener telClickListener, UserTabFiveOrderFourContactClickListener contactClickListener, UserTabFiveOrderFourCommentClickListener commentClickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.cancelClickListener = cancelClickListener;
        this.telClickListener = telClickListener;
        this.contactClickListener = contactClickListener;
        this.commentClickListener = commentClickListener;
    }

    @Override
    public UserTabFiveOrderFourAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_order_four_item, parent,false);
        UserTabFiveOrderFourAdapter.ViewHolder holder = new UserTabFiveOrderFourAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final UserTabFiveOrderFourAdapter.ViewHolder holder, int position) {

        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getAvatar()).into(holder.itemAvatar);
        holder.itemCate.setText("求助分类：" + list.get(position).getCate());

        double price = list.get(position).getMoney();
        if (price > 0) {
            // A positive amount is printed with double's default text, so 50 shows as "¥50.0".
            // Zero or a negative amount shows the pro-bono zero-yuan label instead.
            holder.itemMoney.setText("悬赏金额：¥" + price);
        } else {
            holder.itemMoney.setText("悬赏金额：公益单0元");
        }

        holder.itemTime.setText("求助时间：" + list.get(position).getTime());

        int status = list.get(position).getStatus();
        // The color is reset first because only the reviewed branch sets it to grey; without the
        // reset, a holder recycled from a reviewed row would stay grey. A status outside 0 to 3
        // matches no branch, so the label text and button visibility stay as the holder last
        // showed them.
        holder.itemStatus.setTextColor(holder.defaultStatusColors);
        if (status == 0) {
            holder.itemStatus.setText("待支付");
            // Hiding the whole action bar hides every button inside it, so the branch leaves the
            // individual buttons' visibility alone.
            holder.itemAction.setVisibility(View.GONE);

        } else if (status == 1) {
            holder.itemStatus.setText("待抢单");
            holder.itemAction.setVisibility(View.VISIBLE);
            holder.itemCancel.setVisibility(View.VISIBLE);
            holder.itemTel.setVisibility(View.GONE);
            holder.itemContact.setVisibility(View.GONE);
            holder.itemComment.setVisibility(View.GONE);

        } else if (status == 2) {
            holder.itemStatus.setText("进行中");
            holder.itemAction.setVisibility(View.VISIBLE);
            holder.itemCancel.setVisibility(View.GONE);
            holder.itemTel.setVisibility(View.VISIBLE);
            holder.itemContact.setVisibility(View.VISIBLE);
            holder.itemComment.setVisibility(View.GONE);

        } else if (status == 3) {
            // A completed order with isComment equal to 0 shows the review button. Any other
            // isComment value means the order has been reviewed: the status text changes, it turns
            // grey, and the action bar is hidden.
            if (list.get(position).getIsComment() == 0) {
                holder.itemStatus.setText("已完成");
                holder.itemAction.setVisibility(View.VISIBLE);
                holder.itemCancel.setVisibility(View.GONE);
                holder.itemTel.setVisibility(View.GONE);
                holder.itemContact.setVisibility(View.GONE);
                holder.itemComment.setVisibility(View.VISIBLE);


            } else {
                holder.itemStatus.setText("已评价");
                holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_666666));
                // As with status 0, hiding the container is enough, so the buttons inside keep
                // whatever visibility they had.
                holder.itemAction.setVisibility(View.GONE);

            }
        }

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each bind replaces the listeners on a recycled holder. Buttons inside a hidden
                // action bar keep their listeners but cannot be tapped. Positions are read at tap
                // time and can be NO_POSITION (-1) while a removal is pending.
                clickListener.userTabFiveOrderFourClick(holder.getAdapterPosition());
            }
        });

        holder.itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelClickListener.userTabFiveOrderFourCancelClick(holder.getAdapterPosition());
            }
        });

        holder.itemTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                telClickListener.userTabFiveOrderFourTelClick(holder.getAdapterPosition());
            }
        });

        holder.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactClickListener.userTabFiveOrderFourContactClick(holder.getAdapterPosition());
            }
        });

        holder.itemComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentClickListener.userTabFiveOrderFourCommentClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemCate;
        TextView itemMoney;
        TextView itemTime;
        TextView itemStatus;
        LinearLayout itemAction;
        TextView itemCancel;
        TextView itemTel;
        TextView itemContact;
        TextView itemComment;
        ColorStateList defaultStatusColors;

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemAvatar = view.findViewById(R.id.itemAvatar);
            itemCate = view.findViewById(R.id.itemCate);
            itemMoney = view.findViewById(R.id.itemMoney);
            itemTime = view.findViewById(R.id.itemTime);
            itemStatus = view.findViewById(R.id.itemStatus);
            itemAction = view.findViewById(R.id.itemAction);
            itemCancel = view.findViewById(R.id.itemCancel);
            itemTel = view.findViewById(R.id.itemTel);
            itemContact = view.findViewById(R.id.itemContact);
            itemComment = view.findViewById(R.id.itemComment);
            // Captured once when the holder is created, before any bind changes the label, so it
            // always holds the layout's own colors that onBindViewHolder restores.
            defaultStatusColors = itemStatus.getTextColors();

        }
    }

    /**
     * One of five single-method callbacks, one for the row and one for each action button. Each
     * receives the adapter position of the row that was tapped.
     */
    public interface UserTabFiveOrderFourClickListener {

        void userTabFiveOrderFourClick(int position);

    }

    public interface UserTabFiveOrderFourCancelClickListener {

        void userTabFiveOrderFourCancelClick(int position);

    }

    public interface UserTabFiveOrderFourTelClickListener {

        void userTabFiveOrderFourTelClick(int position);

    }

    public interface UserTabFiveOrderFourContactClickListener {

        void userTabFiveOrderFourContactClick(int position);

    }

    public interface UserTabFiveOrderFourCommentClickListener {

        void userTabFiveOrderFourCommentClick(int position);

    }

}
