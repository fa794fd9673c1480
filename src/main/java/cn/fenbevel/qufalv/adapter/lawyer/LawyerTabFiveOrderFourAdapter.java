/*
 * Fills RecyclerView rows from a list of order beans, showing the client's avatar and nickname, a
 * status label, category, content, price and grab time. The caller passes the list and four
 * callbacks to the constructor. onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder fills it from the bean at that position and attaches the click handlers. Each
 * handler reports only the row's adapter position, so the caller looks the bean up in the same
 * list it passed in. The list is kept by reference, so changes to it appear only after the caller
 * notifies the adapter.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveOrderFourBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabFiveOrderFourAdapter extends RecyclerView.Adapter<LawyerTabFiveOrderFourAdapter.ViewHolder> {

    /**
     * Used to inflate rows and as the scope for Glide image loads.
     */
    private Context context;
    /**
     * The caller's own list, not a copy. onBindViewHolder reads it by index and getItemCount
     * reports its size.
     */
    private List<LawyerTabFiveOrderFourBean> list;
    /**
     * Four callbacks: a tap on the whole row, and the call, contact and end buttons. Each is
     * invoked without a null check, so all four must be non-null.
     */
    private LawyerTabFiveOrderFourClickListener clickListener;
    private LawyerTabFiveOrderFourTelClickListener telClickListener;
    private LawyerTabFiveOrderFourContactClickListener contactClickListener;
    private LawyerTabFiveOrderFourEndClickListener endClickListener;

    public LawyerTabFiveOrderFourAdapter(Context context, List<LawyerTabFiveOrderFourBean> list, LawyerTabFiveOrderFourClickListener clickListener, LawyerTabFiveOrderFourTelClickListener telClickListener, LawyerTabFiveOrderFourContactClickListener contactClickListener, LawyerTabFiveOrderFourEndClickListener endClickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.telClickListener = telClickListener;
        this.contactClickListener = contactClickListener;
        this.endClickListener = endClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_order_four_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The URL is the shared IMAGE_URL prefix followed by the bean's avatar path. Glide loads
        // it asynchronously and replaces any earlier request on this recycled ImageView.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // Status codes 0 to 3 each pick a label. Only status 2 (in progress) shows the action row
        // with the call, contact and end buttons, so those buttons can be reached only while an
        // order is under way.
        if (list.get(position).getStatus() == 0) {
            holder.itemStatus.setText("待支付");
            holder.itemAction.setVisibility(View.GONE);
        } else if (list.get(position).getStatus() == 1) {
            holder.itemStatus.setText("待抢单");
            holder.itemAction.setVisibility(View.GONE);
        } else if (list.get(position).getStatus() == 2) {
            holder.itemStatus.setText("进行中");
            holder.itemAction.setVisibility(View.VISIBLE);
        } else if (list.get(position).getStatus() == 3) {
            holder.itemStatus.setText("已完成");
            holder.itemAction.setVisibility(View.GONE);
        }
        holder.itemCate.setText("求助分类：" + list.get(position).getCate());
        holder.itemContent.setText("服务内容：" + list.get(position).getContent());
        // A positive price is shown as a yuan amount, so 150 gives "¥150". Zero or a negative
        // value shows the fixed 0-yuan public-interest text instead.
        if (list.get(position).getPrice() > 0) {
            holder.itemPrice.setText("订单金额：¥" + list.get(position).getPrice());
        } else {
            holder.itemPrice.setText("订单金额：公益单0元");
        }
        holder.itemTime.setText("抢单时间：" + list.get(position).getTime());

        // The listeners are set again on every bind and replace those left from the row's previous
        // data. They read getAdapterPosition when clicked rather than capturing position, so the
        // index stays correct after items above this row are inserted or removed.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.lawyerTabFiveOrderFourClick(holder.getAdapterPosition());
            }
        });

        holder.itemTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                telClickListener.lawyerTabFiveOrderFourTelClick(holder.getAdapterPosition());
            }
        });

        holder.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactClickListener.lawyerTabFiveOrderFourContactClick(holder.getAdapterPosition());
            }
        });

        holder.itemEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endClickListener.lawyerTabFiveOrderFourEndClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once per inflation, so later binds do not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemStatus;
        TextView itemCate;
        TextView itemContent;
        TextView itemPrice;
        TextView itemTime;
        LinearLayout itemAction;
        TextView itemTel;
        TextView itemContact;
        TextView itemEnd;

        public ViewHolder(@NonNull View itemView) {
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
        }
    }

    /**
     * The host implements this to react to a tap on a whole row; position is an index into the
     * adapter's list.
     */
    public interface LawyerTabFiveOrderFourClickListener {
        void lawyerTabFiveOrderFourClick(int position);
    }

    public interface LawyerTabFiveOrderFourTelClickListener {
        void lawyerTabFiveOrderFourTelClick(int position);
    }

    public interface LawyerTabFiveOrderFourContactClickListener {
        void lawyerTabFiveOrderFourContactClick(int position);
    }

    /**
     * Fired by the end button, which sits in the action row shown only for status 2.
     */
    public interface LawyerTabFiveOrderFourEndClickListener {
        void lawyerTabFiveOrderFourEndClick(int position);
    }
}
