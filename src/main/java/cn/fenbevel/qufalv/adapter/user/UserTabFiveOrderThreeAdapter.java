/*
 * Binds a list of help-request beans to RecyclerView rows, showing the avatar, category, reward
 * amount, request time and a status label. onCreateViewHolder inflates the item layout, ViewHolder
 * caches the row's child views, and onBindViewHolder fills them from the bean at that position.
 * onBindViewHolder also chooses the label and the visible action buttons from the request status.
 * Once the status is completed, it also uses the refund status and the comment flag. Taps on the
 * row and on the eight buttons go to nine listeners passed to the constructor, each given the
 * holder's adapter position at tap time.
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
import cn.fenbevel.qufalv.bean.user.UserTabFiveOrderThreeBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveOrderThreeAdapter extends RecyclerView.Adapter<UserTabFiveOrderThreeAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied. Each bind and getItemCount read it directly, so it must be
     * non-null, and callers must notify the adapter after editing it.
     */
    private List<UserTabFiveOrderThreeBean> list;
    /**
     * None of the nine listeners is checked for null. Each one must be supplied, or tapping its
     * view throws NullPointerException.
     */
    private UserTabFiveOrderThreeClickListener clickListener;
    private UserTabFiveOrderThreeDelClickListener delClickListener;
    private UserTabFiveOrderThreeCancelClickListener cancelClickListener;
    private UserTabFiveOrderThreePayClickListener payClickListener;
    private UserTabFiveOrderThreeRefundClickListener refundClickListener;
    private UserTabFiveOrderThreeTelClickListener telClickListener;
    private UserTabFiveOrderThreeContactClickListener contactClickListener;
    private UserTabFiveOrderThreeAfterClickListener afterClickListener;
    private UserTabFiveOrderThreeCommentClickListener commentClickListener;

    public UserTabFiveOrderThreeAdapter(Context context,
                                      List<UserTabFiveOrderThreeBean> list,
                                      UserTabFiveOrderThreeClickListener clickListener,
                                      UserTabFiveOrderThreeDelClickListener delClickListener,
                                      UserTabFiveOrderThreeCancelClickListener cancelClickListener,
                                      UserTabFiveOrderThreePayClickListener payClickListener,
                                      UserTabFiveOrderThreeRefundClickListener refundClickListener,
                                      UserTabFiveOrderThreeTelClickListener telClickListener,
                                      UserTabFiveOrderThreeContactClickListener contactClickListener,
                                      UserTabFiveOrderThreeAfterClickListener afterClickListener,
                                      UserTabFiveOrderThreeCommentClickListener commentClickListener) {

        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.delClickListener = delClickListener;
        this.cancelClickListener = cancelClickListener;
        this.payClickListener = payClickListener;
        this.refundClickListener = refundClickListener;
        this.telClickListener = telClickListener;
        this.contactClickListener = contactClickListener;
        this.afterClickListener = afterClickListener;
        this.commentClickListener = commentClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but lets
        // RecyclerView attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_order_three_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The avatar path is read straight from the bean and appended to the image base URL. A
        // null path turns into the text "null" in the URL.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getAvatar()).into(holder.itemAvatar);
        // Each text line is a fixed label plus the bean value. For example, a money value of 20
        // shows as the reward label followed by ¥20.
        holder.itemCate.setText("求助分类：" + list.get(position).getCate());
        holder.itemMoney.setText("悬赏金额：¥" + list.get(position).getMoney());
        holder.itemTime.setText("求助时间：" + list.get(position).getTime());

        // Both codes are read once per bind. refundStatus is consulted only when status is 3.
        int status = list.get(position).getStatus();
        int refundStatus = list.get(position).getRefundStatus();
        // No branch sets a text colour, so the status label keeps the layout's colour in every
        // state. Status 0, awaiting payment, shows delete, cancel and pay and hides every other
        // button.
        if (status == 0) {
            holder.itemStatus.setText("待支付");

            holder.itemAction.setVisibility(View.VISIBLE);
            holder.itemDel.setVisibility(View.VISIBLE);
            holder.itemCancel.setVisibility(View.VISIBLE);
            holder.itemPay.setVisibility(View.VISIBLE);
            holder.itemRefund.setVisibility(View.GONE);
            holder.itemTel.setVisibility(View.GONE);
            holder.itemContact.setVisibility(View.GONE);
            holder.itemAfter.setVisibility(View.GONE);
            holder.itemComment.setVisibility(View.GONE);
        } else if (status == 1) {
            // 1待抢单

            holder.itemStatus.setText("待抢单");

            // Status 1, waiting to be taken, hides the whole action bar. The child buttons keep
            // whatever visibility they had, but none can be seen or tapped.
            holder.itemAction.setVisibility(View.GONE);
        } else if (status == 2) {
            // 2进行中

            holder.itemStatus.setText("进行中");

            // Status 2, in progress, shows only the phone and contact buttons.
            holder.itemAction.setVisibility(View.VISIBLE);
            holder.itemDel.setVisibility(View.GONE);
            holder.itemCancel.setVisibility(View.GONE);
            holder.itemPay.setVisibility(View.GONE);
            holder.itemRefund.setVisibility(View.GONE);
            holder.itemTel.setVisibility(View.VISIBLE);
            holder.itemContact.setVisibility(View.VISIBLE);
            holder.itemAfter.setVisibility(View.GONE);
            holder.itemComment.setVisibility(View.GONE);
        } else if (status == 3) {
            // 3已完成
            if (refundStatus == 0) {
                // This path is reached only with refundStatus 0, so the refund check below passes
                // and the refund button shows. Comment flag 0 gives the completed label with the
                // refund, after-sale and comment buttons. Any other flag gives the commented label
                // with refund and after-sale only.
                if (list.get(position).getIsComment() == 0) {
                    holder.itemStatus.setText("已完成");

                    holder.itemAction.setVisibility(View.VISIBLE);
                    holder.itemDel.setVisibility(View.GONE);
                    holder.itemCancel.setVisibility(View.GONE);
                    holder.itemPay.setVisibility(View.GONE);
                    if (refundStatus == 0 || refundStatus == 3) {
                        holder.itemRefund.setVisibility(View.VISIBLE);
                    } else {
                        holder.itemRefund.setVisibility(View.GONE);
                    }
                    holder.itemTel.setVisibility(View.GONE);
                    holder.itemContact.setVisibility(View.GONE);
                    holder.itemAfter.setVisibility(View.VISIBLE);
                    holder.itemComment.setVisibility(View.VISIBLE);
                } else {
                    holder.itemStatus.setText("已评价");

                    holder.itemAction.setVisibility(View.VISIBLE);
                    holder.itemDel.setVisibility(View.GONE);
                    holder.itemCancel.setVisibility(View.GONE);
                    holder.itemPay.setVisibility(View.GONE);
                    if (refundStatus == 0 || refundStatus == 3) {
                        holder.itemRefund.setVisibility(View.VISIBLE);
                    } else {
                        holder.itemRefund.setVisibility(View.GONE);
                    }
                    holder.itemTel.setVisibility(View.GONE);
                    holder.itemContact.setVisibility(View.GONE);
                    holder.itemAfter.setVisibility(View.VISIBLE);
                    holder.itemComment.setVisibility(View.GONE);
                }
            } else {
                // A completed request with a non-zero refund code shows the refund state instead.
                // Code 1, refunding, and code 2, refunded, hide the action bar. Code 3, rejected,
                // shows the refund button alone.
                if (refundStatus == 1) {
                    // 1退款中
                    holder.itemStatus.setText("退款中");

                    holder.itemAction.setVisibility(View.GONE);
                } else if (refundStatus == 2) {
                    // 2已退款
                    holder.itemStatus.setText("已退款");

                    holder.itemAction.setVisibility(View.GONE);
                } else if (refundStatus == 3) {
                    // 3已驳回
                    holder.itemStatus.setText("已驳回");

                    holder.itemAction.setVisibility(View.VISIBLE);
                    holder.itemDel.setVisibility(View.GONE);
                    holder.itemCancel.setVisibility(View.GONE);
                    holder.itemPay.setVisibility(View.GONE);
                    holder.itemRefund.setVisibility(View.VISIBLE);
                    holder.itemTel.setVisibility(View.GONE);
                    holder.itemContact.setVisibility(View.GONE);
                    holder.itemAfter.setVisibility(View.GONE);
                    holder.itemComment.setVisibility(View.GONE);
                } else {
                    // Any other refund code, such as 4 or -1, only sets this label. Button
                    // visibility stays as last bound on this recycled holder. A status outside 0
                    // to 3 changes nothing at all.
                    holder.itemStatus.setText("未退款");
                }
            }
        }

        // Handlers are reattached on each bind and read getAdapterPosition when tapped, so they
        // follow later inserts and removals. During a removal the position is
        // RecyclerView.NO_POSITION (-1), and it is passed on unchanged.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.userTabFiveOrderThreeClick(holder.getAdapterPosition());
            }
        });

        holder.itemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete listener receives the tapped image view together with the position.
                delClickListener.userTabFiveOrderThreeDelClick(holder.getAdapterPosition(), holder.itemDel);
            }
        });

        holder.itemRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handlers are set on every button whatever its state. A view set to GONE gets no
                // taps, so only the buttons the status made visible can fire.
                refundClickListener.userTabFiveOrderThreeRefundClick(holder.getAdapterPosition());
            }
        });

        holder.itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelClickListener.userTabFiveOrderThreeCancelClick(holder.getAdapterPosition());
            }
        });

        holder.itemPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payClickListener.userTabFiveOrderThreePayClick(holder.getAdapterPosition());
            }
        });

        holder.itemTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                telClickListener.userTabFiveOrderThreeTelClick(holder.getAdapterPosition());
            }
        });

        holder.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactClickListener.userTabFiveOrderThreeContactClick(holder.getAdapterPosition());
            }
        });

        holder.itemAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                afterClickListener.userTabFiveOrderThreeAfterClick(holder.getAdapterPosition());
            }
        });

        holder.itemComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentClickListener.userTabFiveOrderThreeCommentClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so an empty list shows no rows.
        return list.size();
    }

    /**
     * Looks up each child view of an inflated row once by id. An id absent from the layout leaves
     * that field null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemCate;
        TextView itemMoney;
        TextView itemTime;
        TextView itemStatus;
        LinearLayout itemAction;
        ImageView itemDel;
        TextView itemCancel;
        TextView itemPay;
        TextView itemRefund;
        TextView itemTel;
        TextView itemContact;
        TextView itemAfter;
        TextView itemComment;

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemAvatar = view.findViewById(R.id.itemAvatar);
            itemCate = view.findViewById(R.id.itemCate);
            itemMoney = view.findViewById(R.id.itemMoney);
            itemTime = view.findViewById(R.id.itemTime);
            itemStatus = view.findViewById(R.id.itemStatus);
            itemAction = view.findViewById(R.id.itemAction);
            itemDel = view.findViewById(R.id.itemDel);
            itemCancel = view.findViewById(R.id.itemCancel);
            itemPay = view.findViewById(R.id.itemPay);
            itemRefund = view.findViewById(R.id.itemRefund);
            itemTel = view.findViewById(R.id.itemTel);
            itemContact = view.findViewById(R.id.itemContact);
            itemAfter = view.findViewById(R.id.itemAfter);
            itemComment = view.findViewById(R.id.itemComment);
        }
    }

    /**
     * Row tap callback. The cancel, pay, refund, phone, contact, after-sale and comment callbacks
     * share this position-only shape.
     */
    public interface UserTabFiveOrderThreeClickListener {
        void userTabFiveOrderThreeClick(int position);
    }

    public interface UserTabFiveOrderThreeDelClickListener {
        /**
         * Only the delete callback takes a second argument, the image view that was tapped.
         */
        void userTabFiveOrderThreeDelClick(int position, View view);
    }

    public interface UserTabFiveOrderThreeCancelClickListener {
        void userTabFiveOrderThreeCancelClick(int position);
    }

    public interface UserTabFiveOrderThreePayClickListener {
        void userTabFiveOrderThreePayClick(int position);
    }

    public interface UserTabFiveOrderThreeRefundClickListener {
        void userTabFiveOrderThreeRefundClick(int position);
    }

    public interface UserTabFiveOrderThreeTelClickListener {
        void userTabFiveOrderThreeTelClick(int position);
    }

    public interface UserTabFiveOrderThreeContactClickListener {
        void userTabFiveOrderThreeContactClick(int position);
    }

    public interface UserTabFiveOrderThreeAfterClickListener {
        void userTabFiveOrderThreeAfterClick(int position);
    }

    public interface UserTabFiveOrderThreeCommentClickListener {
        void userTabFiveOrderThreeCommentClick(int position);
    }
}
