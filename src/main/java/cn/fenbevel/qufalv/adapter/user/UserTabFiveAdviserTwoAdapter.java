/*
 * Renders order rows in a RecyclerView. Each bind first works out, from the order status, the
 * refund status and a chat flag, the status label, whether the action row shows, which of its
 * refund, phone and contact buttons show, and whether a refund time or rejection reason line
 * appears. It then fills order number, pay time, up to three spec text and description pairs, time
 * and price. Taps on the row and on each of the three buttons go to four caller-supplied listeners
 * as the holder's current adapter position. The list is kept by reference, so changes to it must
 * be followed by a notify call.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveAdviserTwoBean;

import java.util.List;

public class UserTabFiveAdviserTwoAdapter extends RecyclerView.Adapter<UserTabFiveAdviserTwoAdapter.ViewHolder> {

    /**
     * Used only to inflate rows.
     */
    private Context context;

    /**
     * Caller's list, read on every bind and by getItemCount.
     */
    private List<UserTabFiveAdviserTwoBean> list;

    private UserTabFiveAdviserTwoClickListener clickListener;

    /**
     * Receives taps on the refund button; like the other three listeners it is called without a
     * null check.
     */
    private UserTabFiveAdviserTwoRefundClickListener refundClickListener;

    private UserTabFiveAdviserTwoTelClickListener telClickListener;

    private UserTabFiveAdviserTwoContactClickListener contactClickListener;

    public interface UserTabFiveAdviserTwoClickListener {//自定义接口

        void userTabFiveAdviserTwoClick(int position);
    }

    public interface UserTabFiveAdviserTwoRefundClickListener {//自定义接口

        void userTabFiveAdviserTwoRefundClick(int position);
    }

    public interface UserTabFiveAdviserTwoTelClickListener {//自定义接口

        void userTabFiveAdviserTwoTelClick(int position);
    }

    public interface UserTabFiveAdviserTwoContactClickListener {//自定义接口

        void userTabFiveAdviserTwoContactClick(int position);
    }

    /**
     * Keeps all six arguments as given, with no copying or checks.
     */
    public UserTabFiveAdviserTwoAdapter(Context context, List<UserTabFiveAdviserTwoBean> list, UserTabFiveAdviserTwoClickListener clickListener, UserTabFiveAdviserTwoRefundClickListener refundClickListener,
                                        UserTabFiveAdviserTwoTelClickListener telClickListener, UserTabFiveAdviserTwoContactClickListener contactClickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.refundClickListener = refundClickListener;
        this.telClickListener = telClickListener;
        this.contactClickListener = contactClickListener;
    }

    @Override
    public UserTabFiveAdviserTwoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView can attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_adviser_two_item, parent, false);

        return new UserTabFiveAdviserTwoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final UserTabFiveAdviserTwoAdapter.ViewHolder holder, int position) {

        holder.itemName.setText(list.get(position).getName());

        // A chat flag of 0 later adds the phone button beside contact when the order status is 2.
        int isChat = list.get(position).getIsChat();
        int status = list.get(position).getStatus();//0待支付，1待分配，2已分配，3已结束
        int refundStatus = list.get(position).getRefundStatus();//0未退款，1退款中，2已退款，3已驳回

        // Status 0 hides the action row and both refund lines whatever the refund status; the
        // refund status is only looked at when the status is 1 or 3.
        if (status == 0) {
            holder.itemStatus.setText("待支付");
            holder.itemAction.setVisibility(View.GONE);
            holder.itemRefundTime.setVisibility(View.GONE);
            holder.itemRefundReason.setVisibility(View.GONE);
        } else if (status == 1) {

            // The refund branches under status 1 and status 3 set the same views; only the label
            // for refund status 0 differs. Refund status 0 shows the action row with just the
            // refund button.
            if (refundStatus == 0) {
                holder.itemStatus.setText("待分配");
                holder.itemAction.setVisibility(View.VISIBLE);
                holder.itemRefund.setVisibility(View.VISIBLE);

                holder.itemTel.setVisibility(View.GONE);
                holder.itemContact.setVisibility(View.GONE);

                holder.itemRefundTime.setVisibility(View.GONE);
                holder.itemRefundReason.setVisibility(View.GONE);
            } else if (refundStatus == 1) {
                holder.itemStatus.setText("退款中");
                holder.itemAction.setVisibility(View.GONE);
                holder.itemRefundTime.setVisibility(View.GONE);
                holder.itemRefundReason.setVisibility(View.GONE);
            } else if (refundStatus == 2) {
                holder.itemStatus.setText("已退款");
                holder.itemAction.setVisibility(View.GONE);

                holder.itemRefundTime.setText("退款时间：" + list.get(position).getRefundTime());
                holder.itemRefundTime.setVisibility(View.VISIBLE);
                holder.itemRefundReason.setVisibility(View.GONE);
            } else if (refundStatus == 3) {
                holder.itemAction.setVisibility(View.VISIBLE);

                holder.itemRefund.setVisibility(View.VISIBLE);
                holder.itemTel.setVisibility(View.GONE);
                holder.itemContact.setVisibility(View.GONE);

                holder.itemRefundTime.setVisibility(View.GONE);

                holder.itemRefundReason.setText("驳回原因：" + list.get(position).getRefundReason());
                holder.itemRefundReason.setVisibility(View.VISIBLE);

                holder.itemStatus.setText("已驳回");
            } else {
                holder.itemStatus.setText("未退款");
            }
        } else if (status == 2) {
            holder.itemStatus.setText("已分配");
            holder.itemAction.setVisibility(View.VISIBLE);

            holder.itemRefund.setVisibility(View.GONE);
            if (isChat == 0) {
                holder.itemTel.setVisibility(View.VISIBLE);
                holder.itemContact.setVisibility(View.VISIBLE);
            } else {
                holder.itemTel.setVisibility(View.GONE);
                holder.itemContact.setVisibility(View.VISIBLE);
            }

            holder.itemRefundTime.setVisibility(View.GONE);
            holder.itemRefundReason.setVisibility(View.GONE);
        } else if (status == 3) {

            if (refundStatus == 0) {
                holder.itemStatus.setText("已结束");
                holder.itemAction.setVisibility(View.VISIBLE);

                holder.itemRefund.setVisibility(View.VISIBLE);
                holder.itemTel.setVisibility(View.GONE);
                holder.itemContact.setVisibility(View.GONE);

                holder.itemRefundTime.setVisibility(View.GONE);
                holder.itemRefundReason.setVisibility(View.GONE);
            } else if (refundStatus == 1) {
                holder.itemAction.setVisibility(View.GONE);
                holder.itemRefundTime.setVisibility(View.GONE);
                holder.itemRefundReason.setVisibility(View.GONE);
                holder.itemStatus.setText("退款中");
            } else if (refundStatus == 2) {
                holder.itemAction.setVisibility(View.GONE);

                holder.itemRefundTime.setText("退款时间：" + list.get(position).getRefundTime());
                holder.itemRefundTime.setVisibility(View.VISIBLE);
                holder.itemRefundReason.setVisibility(View.GONE);
                holder.itemStatus.setText("已退款");
            } else if (refundStatus == 3) {
                holder.itemAction.setVisibility(View.VISIBLE);

                holder.itemRefund.setVisibility(View.VISIBLE);
                holder.itemTel.setVisibility(View.GONE);
                holder.itemContact.setVisibility(View.GONE);

                holder.itemRefundTime.setVisibility(View.GONE);

                holder.itemRefundReason.setText("驳回原因：" + list.get(position).getRefundReason());
                holder.itemRefundReason.setVisibility(View.VISIBLE);

                holder.itemStatus.setText("已驳回");
            } else {
                holder.itemStatus.setText("未退款");
            }
        }

        // These two lines are filled for every status, including status 0.
        holder.itemOrderNo.setText("订单号：" + list.get(position).getOrderNo());
        holder.itemPaytime.setText("支付时间：" + list.get(position).getPaytime());

        List<UserTabFiveAdviserTwoBean.SpecBean> specList = this.list.get(position).getList();

        // An empty spec list hides the whole block. Sizes 1 and 2 fill the leading slots and write
        // empty strings into the rest, so a recycled row does not keep the text of a longer list.
        if (specList.size() == 0) {
            holder.itemDescLayout.setVisibility(View.GONE);

        } else {

            if (specList.size() == 1) {
                holder.itemDescLayout.setVisibility(View.VISIBLE);

                holder.itemText1.setText(specList.get(0).getText());
                holder.itemDesc1.setText(specList.get(0).getDesc());

                holder.itemText2.setText("");
                holder.itemDesc2.setText("");
                holder.itemText3.setText("");
                holder.itemDesc3.setText("");

            } else if (specList.size() == 2) {
                holder.itemDescLayout.setVisibility(View.VISIBLE);

                holder.itemText1.setText(specList.get(0).getText());
                holder.itemDesc1.setText(specList.get(0).getDesc());

                holder.itemText2.setText(specList.get(1).getText());
                holder.itemDesc2.setText(specList.get(1).getDesc());

                holder.itemText3.setText("");
                holder.itemDesc3.setText("");

            } else if (specList.size() == 3) {
                holder.itemDescLayout.setVisibility(View.VISIBLE);

                holder.itemText1.setText(specList.get(0).getText());
                holder.itemDesc1.setText(specList.get(0).getDesc());

                holder.itemText2.setText(specList.get(1).getText());
                holder.itemDesc2.setText(specList.get(1).getDesc());

                holder.itemText3.setText(specList.get(2).getText());
                holder.itemDesc3.setText(specList.get(2).getDesc());
            }
        }

        holder.itemTime.setText(this.list.get(position).getTime());
        // The price follows the yuan sign, e.g. a price of 99 shows as "￥99".
        holder.itemPrice.setText("￥" + this.list.get(position).getPrice());

        // All four listeners are set on every bind, even on buttons hidden just above; a view that
        // is GONE takes no taps, so only visible buttons report.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.userTabFiveAdviserTwoClick(holder.getAdapterPosition());
            }
        });

        holder.itemRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refundClickListener.userTabFiveAdviserTwoRefundClick(holder.getAdapterPosition());
            }
        });

        // Phone and contact both report the same adapter position; the caller decides what each
        // does with it.
        holder.itemTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                telClickListener.userTabFiveAdviserTwoTelClick(holder.getAdapterPosition());
            }
        });

        holder.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactClickListener.userTabFiveAdviserTwoContactClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * One row per list element.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches all row views after one lookup per inflated item; the action row and its three
     * buttons are toggled independently in each bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;

        TextView itemName;
        TextView itemStatus;
        TextView itemOrderNo;
        TextView itemPaytime;

        TextView itemRefundTime;
        TextView itemRefundReason;

        LinearLayout itemDescLayout;
        TextView itemText1;
        TextView itemDesc1;
        TextView itemText2;
        TextView itemDesc2;
        TextView itemText3;
        TextView itemDesc3;

        TextView itemTime;
        TextView itemPrice;

        LinearLayout itemAction;
        TextView itemRefund;
        TextView itemTel;
        TextView itemContact;

        public ViewHolder(View view) {
            super(view);

            itemParent = view.findViewById(R.id.itemParent);

            itemName = view.findViewById(R.id.itemName);
            itemStatus = view.findViewById(R.id.itemStatus);
            itemOrderNo = view.findViewById(R.id.itemOrderNo);
            itemPaytime = view.findViewById(R.id.itemPaytime);

            itemRefundTime = view.findViewById(R.id.itemRefundTime);
            itemRefundReason = view.findViewById(R.id.itemRefundReason);

            itemDescLayout = view.findViewById(R.id.itemDescLayout);
            itemText1 = view.findViewById(R.id.itemText1);
            itemDesc1 = view.findViewById(R.id.itemDesc1);
            itemText2 = view.findViewById(R.id.itemText2);
            itemDesc2 = view.findViewById(R.id.itemDesc2);
            itemText3 = view.findViewById(R.id.itemText3);
            itemDesc3 = view.findViewById(R.id.itemDesc3);

            itemTime = view.findViewById(R.id.itemTime);
            itemPrice = view.findViewById(R.id.itemPrice);

            itemAction = view.findViewById(R.id.itemAction);
            itemRefund = view.findViewById(R.id.itemRefund);
            itemTel = view.findViewById(R.id.itemTel);
            itemContact = view.findViewById(R.id.itemContact);
        }
    }
}
