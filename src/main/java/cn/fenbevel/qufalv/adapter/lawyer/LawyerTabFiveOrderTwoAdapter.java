/*
 * Binds a list of order records to RecyclerView rows, showing the client's avatar and nickname, a
 * status label, and the order's category, content, price and grab time. Two integer codes, status
 * and refundStatus, decide both the status text and which action buttons are shown. Each tappable
 * element passes the row's current adapter position to one of six listener interfaces given to the
 * constructor, so the host decides what tap, call, contact, end, agree and reject do. The adapter
 * itself never changes the list.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveOrderTwoBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabFiveOrderTwoAdapter extends RecyclerView.Adapter<LawyerTabFiveOrderTwoAdapter.ViewHolder> {

    private Context context;
    /**
     * Only the reference is stored, and getItemCount reads its size on every call, so any change
     * the host makes to this list must be followed by a matching notify call.
     */
    private List<LawyerTabFiveOrderTwoBean> list;
    /**
     * Each of the six listeners is called without a null check, so each must be non-null whenever
     * its view can be tapped.
     */
    private LawyerTabFiveOrderTwoClickListener clickListener;
    private LawyerTabFiveOrderTwoTelClickListener telClickListener;
    private LawyerTabFiveOrderTwoContactClickListener contactClickListener;
    private LawyerTabFiveOrderTwoEndClickListener endClickListener;
    private LawyerTabFiveOrderTwoAgreeClickListener agreeClickListener;
    private LawyerTabFiveOrderTwoRejectClickListener rejectClickListener;

    public LawyerTabFiveOrderTwoAdapter(Context context, List<LawyerTabFiveOrderTwoBean> list, LawyerTabFiveOrderTwoClickListener clickListener, LawyerTabFiveOrderTwoTelClickListener telClickListener, LawyerTabFiveOrderTwoContactClickListener contactClickListener, LawyerTabFiveOrderTwoEndClickListener endClickListener, LawyerTabFiveOrderTwoAgreeClickListener agreeClickListener, LawyerTabFiveOrderTwoRejectClickListener rejectClickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.telClickListener = telClickListener;
        this.contactClickListener = contactClickListener;
        this.endClickListener = endClickListener;
        this.agreeClickListener = agreeClickListener;
        this.rejectClickListener = rejectClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item's layout params resolve against the
        // RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_order_two_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The avatar URL is Constant.IMAGE_URL with the relative avatar path appended; getUserBean
        // must return non-null here and on the next line.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        int status = list.get(position).getStatus();
        int refundStatus = list.get(position).getRefundStatus();
        // Status 0 (awaiting payment) and 1 (awaiting grab) hide the whole action bar, which also
        // hides all five buttons inside it.
        if (status == 0) {
            holder.itemStatus.setText("待支付");
            holder.itemAction.setVisibility(View.GONE);
        } else if (status == 1) {
            holder.itemStatus.setText("待抢单");
            holder.itemAction.setVisibility(View.GONE);
        } else if (status == 2) {
            holder.itemStatus.setText("进行中");
            holder.itemAction.setVisibility(View.VISIBLE);
            holder.itemTel.setVisibility(View.VISIBLE);
            holder.itemContact.setVisibility(View.VISIBLE);
            holder.itemEnd.setVisibility(View.VISIBLE);
            if (refundStatus == 1) {
                holder.itemAgree.setVisibility(View.VISIBLE);
                holder.itemReject.setVisibility(View.VISIBLE);
            } else {
                holder.itemAgree.setVisibility(View.GONE);
                holder.itemReject.setVisibility(View.GONE);
            }
        } else if (status == 3) {
            // A finished order with refundStatus 0 reads "completed"; otherwise 1 is refund in
            // progress, 2 refunded, 3 rejected, and any other code, e.g. 5, falls back to "not
            // refunded".
            if (refundStatus == 0) {
                holder.itemStatus.setText("已完成");
            } else {
                String text;
                if (refundStatus == 1) {
                    text = "退款中";
                } else if (refundStatus == 2) {
                    text = "已退款";
                } else if (refundStatus == 3) {
                    text = "已驳回";
                } else {
                    text = "未退款";
                }
                holder.itemStatus.setText(text);
            }
            // Among finished orders only a pending refund shows the action bar, and then only
            // agree and reject; call, contact and end are hidden explicitly because a row last
            // bound as status 2 may have left them visible.
            if (refundStatus == 1) {
                holder.itemAction.setVisibility(View.VISIBLE);
                holder.itemTel.setVisibility(View.GONE);
                holder.itemContact.setVisibility(View.GONE);
                holder.itemEnd.setVisibility(View.GONE);
                holder.itemAgree.setVisibility(View.VISIBLE);
                holder.itemReject.setVisibility(View.VISIBLE);
            } else {
                holder.itemAction.setVisibility(View.GONE);
            }
        }
        holder.itemCate.setText("求助分类：" + list.get(position).getCate());
        holder.itemContent.setText("服务内容：" + list.get(position).getContent());
        // The price is string-concatenated after a ¥ sign, so a price of 99.5 shows as
        // "订单金额：¥99.5".
        holder.itemPrice.setText("订单金额：\u00A5" + list.get(position).getPrice());
        holder.itemTime.setText("抢单时间：" + list.get(position).getTime());
        // Listeners are set again on every bind, replacing the ones left on a recycled holder by
        // its previous row.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after items above are inserted or removed; during removal it can
                // be RecyclerView.NO_POSITION (-1), which is passed on as is.
                clickListener.lawyerTabFiveOrderTwoClick(holder.getAdapterPosition());
            }
        });
        holder.itemTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                telClickListener.lawyerTabFiveOrderTwoTelClick(holder.getAdapterPosition());
            }
        });
        holder.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactClickListener.lawyerTabFiveOrderTwoContactClick(holder.getAdapterPosition());
            }
        });
        holder.itemEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endClickListener.lawyerTabFiveOrderTwoEndClick(holder.getAdapterPosition());
            }
        });
        holder.itemAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeClickListener.lawyerTabFiveOrderTwoAgreeClick(holder.getAdapterPosition());
            }
        });
        holder.itemReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectClickListener.lawyerTabFiveOrderTwoRejectClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row so binds only write to cached references.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemNickname, itemStatus, itemCate, itemContent, itemPrice, itemTime;
        /**
         * Container for the five action buttons; hiding it hides all of them regardless of their
         * own visibility.
         */
        LinearLayout itemAction;
        TextView itemTel, itemContact, itemEnd, itemAgree, itemReject;

        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemStatus = itemView.findViewById(R.id.itemStatus);
            itemCate = itemView.findViewById(R.id.itemCate);
            itemContent = itemView.findViewById(R.id.itemContent);
            itemPrice = itemView.findViewById(R.id.itemPrice);
            itemTime = itemView.findViewById(R.id.itemTime);
            itemAction = itemView.findViewById(R.id.itemAction);
            itemTel = itemView.findViewById(R.id.itemTel);
            itemContact = itemView.findViewById(R.id.itemContact);
            itemEnd = itemView.findViewById(R.id.itemEnd);
            itemAgree = itemView.findViewById(R.id.itemAgree);
            itemReject = itemView.findViewById(R.id.itemReject);
        }
    }

    /**
     * The position given to each listener is an index into the list passed to the constructor.
     */
    public interface LawyerTabFiveOrderTwoClickListener {
        void lawyerTabFiveOrderTwoClick(int position);
    }

    public interface LawyerTabFiveOrderTwoTelClickListener {
        void lawyerTabFiveOrderTwoTelClick(int position);
    }

    public interface LawyerTabFiveOrderTwoContactClickListener {
        void lawyerTabFiveOrderTwoContactClick(int position);
    }

    public interface LawyerTabFiveOrderTwoEndClickListener {
        void lawyerTabFiveOrderTwoEndClick(int position);
    }

    public interface LawyerTabFiveOrderTwoAgreeClickListener {
        void lawyerTabFiveOrderTwoAgreeClick(int position);
    }

    public interface LawyerTabFiveOrderTwoRejectClickListener {
        void lawyerTabFiveOrderTwoRejectClick(int position);
    }

}
