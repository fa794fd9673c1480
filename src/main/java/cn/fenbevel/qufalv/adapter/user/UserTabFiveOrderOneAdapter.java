/*
 * Binds a list of order beans to RecyclerView rows, showing the user's avatar and nickname, the
 * service, amount, order time and order number, plus a status label and a set of action buttons.
 * onCreateViewHolder inflates the item layout, ViewHolder looks up the row's child views once, and
 * onBindViewHolder fills them from the bean at that position. onBindViewHolder also picks which
 * buttons show from the order status and the comment flag, then reattaches click handlers. A tap
 * on the row or on any button goes to one of seven listeners passed to the constructor, together
 * with the holder's adapter position at tap time.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveOrderOneBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveOrderOneAdapter extends RecyclerView.Adapter<UserTabFiveOrderOneAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and never copied. Every bind and every getItemCount call reads it, so it
     * must not be null, and the caller must notify the adapter after changing it for rows to
     * update.
     */
    private List<UserTabFiveOrderOneBean> list;
    /**
     * No listener is null-checked. Each one must be non-null, or a tap on its view throws
     * NullPointerException.
     */
    private UserTabFiveOrderOneClickListener clickListener;
    private UserTabFiveOrderOneDelClickListener delClickListener;
    private UserTabFiveOrderOnePayClickListener payClickListener;
    private UserTabFiveOrderOneTelClickListener telClickListener;
    private UserTabFiveOrderOneContactClickListener contactClickListener;
    private UserTabFiveOrderOneAfterClickListener afterClickListener;
    private UserTabFiveOrderOneCommentClickListener commentClickListener;

    public UserTabFiveOrderOneAdapter(Context context,
                                      List<UserTabFiveOrderOneBean> list,
                                      UserTabFiveOrderOneClickListener clickListener,
                                      UserTabFiveOrderOneDelClickListener delClickListener,
                                      UserTabFiveOrderOnePayClickListener payClickListener,
                                      UserTabFiveOrderOneTelClickListener telClickListener,
                                      UserTabFiveOrderOneContactClickListener contactClickListener,
                                      UserTabFiveOrderOneAfterClickListener afterClickListener,
                                      UserTabFiveOrderOneCommentClickListener commentClickListener) {

        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.delClickListener = delClickListener;
        this.payClickListener = payClickListener;
        this.telClickListener = telClickListener;
        this.contactClickListener = contactClickListener;
        this.afterClickListener = afterClickListener;
        this.commentClickListener = commentClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false applies the parent's layout params to the row but leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_order_one_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The avatar path comes from the nested user bean and is appended to the image base URL. A
        // null path becomes the text "null" in the URL, and a null user bean throws here.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // Each line is a fixed label followed by the bean value. For example, a money value of 50
        // shows as the amount label followed by ¥50.
        holder.itemGood.setText("商品服务：" + list.get(position).getGood());
        holder.itemMoney.setText("订单金额：¥" + list.get(position).getMoney());
        holder.itemTime.setText("下单时间：" + list.get(position).getTime());
        holder.itemOrder.setText("订单编号：" + list.get(position).getOrderno());

        // Status decides the label, its colour and the buttons. Holders are recycled, so each
        // branch sets the visibility of every button it shows. A status outside 0 to 2 changes
        // neither the label nor the buttons, so they stay as they were last bound on this holder.
        int status = list.get(position).getStatus();
        if (status == 0) {
            holder.itemStatus.setText("待支付");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_theme));

            // Status 0, labelled as awaiting payment, hides the whole action bar. Its delete and
            // pay buttons therefore cannot be tapped, even though their handlers are set below.
            holder.itemAction.setVisibility(View.GONE);
        } else if (status == 1) {
            // 1进行中

            holder.itemStatus.setText("进行中");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_theme));

            // Status 1, in progress, shows only the phone and contact buttons inside the action
            // bar.
            holder.itemAction.setVisibility(View.VISIBLE);
            holder.itemDel.setVisibility(View.GONE);
            holder.itemPay.setVisibility(View.GONE);
            holder.itemTel.setVisibility(View.VISIBLE);
            holder.itemContact.setVisibility(View.VISIBLE);
            holder.itemAfter.setVisibility(View.GONE);
            holder.itemComment.setVisibility(View.GONE);
        } else if (status == 2) {
            // For a completed order the comment flag splits the layout. Flag 0 keeps the
            // theme-coloured completed label and shows the after-sale and comment buttons. Any
            // other flag shows a grey commented label and only the after-sale button.
            if (list.get(position).getIsComment() == 0) {
                holder.itemStatus.setText("已完成");
                holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_theme));

                holder.itemAction.setVisibility(View.VISIBLE);
                holder.itemDel.setVisibility(View.GONE);
                holder.itemPay.setVisibility(View.GONE);
                holder.itemTel.setVisibility(View.GONE);
                holder.itemContact.setVisibility(View.GONE);
                holder.itemAfter.setVisibility(View.VISIBLE);
                holder.itemComment.setVisibility(View.VISIBLE);
            } else {
                holder.itemStatus.setText("已评价");
                holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_666666));

                holder.itemAction.setVisibility(View.VISIBLE);
                holder.itemDel.setVisibility(View.GONE);
                holder.itemPay.setVisibility(View.GONE);
                holder.itemTel.setVisibility(View.GONE);
                holder.itemContact.setVisibility(View.GONE);
                holder.itemAfter.setVisibility(View.VISIBLE);
                holder.itemComment.setVisibility(View.GONE);
            }
        }

        // Handlers are reattached on every bind. They read getAdapterPosition when tapped rather
        // than using the bound position, so inserts or removals since binding are reflected.
        // During a removal the value is RecyclerView.NO_POSITION (-1), and the listener receives
        // it unchanged.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.userTabFiveOrderOneClick(holder.getAdapterPosition());
            }
        });

        holder.itemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides the position, the delete listener also receives the tapped image view
                // itself.
                delClickListener.userTabFiveOrderOneDelClick(holder.getAdapterPosition(), holder.itemDel);
            }
        });

        holder.itemPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payClickListener.userTabFiveOrderOnePayClick(holder.getAdapterPosition());
            }
        });

        holder.itemTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                telClickListener.userTabFiveOrderOneTelClick(holder.getAdapterPosition());
            }
        });

        holder.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactClickListener.userTabFiveOrderOneContactClick(holder.getAdapterPosition());
            }
        });

        holder.itemAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afterClickListener.userTabFiveOrderOneAfterClick(holder.getAdapterPosition());
            }
        });

        holder.itemComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentClickListener.userTabFiveOrderOneCommentClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return list.size();
    }

    /**
     * Caches one row's child views so that binding skips repeated lookups. An id missing from the
     * inflated layout leaves its field null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemGood;
        TextView itemMoney;
        TextView itemTime;
        TextView itemOrder;
        TextView itemStatus;
        LinearLayout itemAction;
        ImageView itemDel;
        TextView itemPay;
        TextView itemTel;
        TextView itemContact;
        TextView itemAfter;
        TextView itemComment;

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemAvatar = view.findViewById(R.id.itemAvatar);
            itemNickname = view.findViewById(R.id.itemNickname);
            itemGood = view.findViewById(R.id.itemGood);
            itemMoney = view.findViewById(R.id.itemMoney);
            itemTime = view.findViewById(R.id.itemTime);
            itemOrder = view.findViewById(R.id.itemOrder);
            itemStatus = view.findViewById(R.id.itemStatus);
            itemAction = view.findViewById(R.id.itemAction);
            itemDel = view.findViewById(R.id.itemDel);
            itemPay = view.findViewById(R.id.itemPay);
            itemTel = view.findViewById(R.id.itemTel);
            itemContact = view.findViewById(R.id.itemContact);
            itemAfter = view.findViewById(R.id.itemAfter);
            itemComment = view.findViewById(R.id.itemComment);
        }
    }

    /**
     * Row tap callback. The pay, phone, contact, after-sale and comment callbacks below have the
     * same position-only shape. Only the delete callback also takes a view.
     */
    public interface UserTabFiveOrderOneClickListener {
        void userTabFiveOrderOneClick(int position);
    }

    public interface UserTabFiveOrderOneDelClickListener {
        void userTabFiveOrderOneDelClick(int position, View view);
    }

    public interface UserTabFiveOrderOnePayClickListener {
        void userTabFiveOrderOnePayClick(int position);
    }

    public interface UserTabFiveOrderOneTelClickListener {
        void userTabFiveOrderOneTelClick(int position);
    }

    public interface UserTabFiveOrderOneContactClickListener {
        void userTabFiveOrderOneContactClick(int position);
    }

    public interface UserTabFiveOrderOneAfterClickListener {
        void userTabFiveOrderOneAfterClick(int position);
    }

    public interface UserTabFiveOrderOneCommentClickListener {
        void userTabFiveOrderOneCommentClick(int position);
    }
}
