/*
 * Fills RecyclerView rows from a list of order beans, showing the client's avatar and nickname,
 * the goods or service, the amount, the order time and a status label. The caller passes the list
 * and four callbacks to the constructor. onCreateViewHolder inflates one row per holder, and
 * onBindViewHolder fills it from the bean at that position. Each click handler reports only the
 * row's adapter position, which the caller resolves against the same list it passed in.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveOrderOneBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabFiveOrderOneAdapter extends RecyclerView.Adapter<LawyerTabFiveOrderOneAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list, kept by reference; onBindViewHolder indexes it and getItemCount reports
     * its size.
     */
    private List<LawyerTabFiveOrderOneBean> list;
    /**
     * Row, call, contact and end callbacks. Each is called without a null check, so all four must
     * be non-null.
     */
    private LawyerTabFiveOrderOneClickListener clickListener;
    private LawyerTabFiveOrderOneTelClickListener telClickListener;
    private LawyerTabFiveOrderOneContactClickListener contactClickListener;
    private LawyerTabFiveOrderOneEndClickListener endClickListener;

    public LawyerTabFiveOrderOneAdapter(Context context, List<LawyerTabFiveOrderOneBean> list, LawyerTabFiveOrderOneClickListener clickListener, LawyerTabFiveOrderOneTelClickListener telClickListener, LawyerTabFiveOrderOneContactClickListener contactClickListener, LawyerTabFiveOrderOneEndClickListener endClickListener) {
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
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies the
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_order_one_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Joins the IMAGE_URL prefix with the avatar path. Glide loads it asynchronously into the
        // recycled ImageView.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        holder.itemGood.setText("商品服务：" + list.get(position).getGood());
        // The amount is shown with a yuan sign however large or small it is; there is no zero case
        // here.
        holder.itemMoney.setText("订单金额：¥" + list.get(position).getMoney());
        holder.itemTime.setText("下单时间：" + list.get(position).getTime());
        // This list uses three status codes, 0 to 2. Only status 1 (in progress) makes the action
        // buttons visible.
        if (list.get(position).getStatus() == 0) {
            holder.itemStatus.setText("待支付");
            holder.itemAction.setVisibility(View.GONE);
        } else if (list.get(position).getStatus() == 1) {
            holder.itemStatus.setText("进行中");
            holder.itemAction.setVisibility(View.VISIBLE);
        } else if (list.get(position).getStatus() == 2) {
            holder.itemStatus.setText("已完成");
            holder.itemAction.setVisibility(View.GONE);
        }

        // Set again on each bind. Clicks read getAdapterPosition at that moment, so the reported
        // index stays right after items shift.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.lawyerTabFiveOrderOneClick(holder.getAdapterPosition());
            }
        });

        holder.itemTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                telClickListener.lawyerTabFiveOrderOneTelClick(holder.getAdapterPosition());
            }
        });

        holder.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactClickListener.lawyerTabFiveOrderOneContactClick(holder.getAdapterPosition());
            }
        });

        holder.itemEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endClickListener.lawyerTabFiveOrderOneEndClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's child views, found once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemGood;
        TextView itemMoney;
        TextView itemTime;
        TextView itemStatus;
        LinearLayout itemAction;
        TextView itemTel;
        TextView itemContact;
        TextView itemEnd;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemGood = itemView.findViewById(R.id.itemGood);
            itemMoney = itemView.findViewById(R.id.itemMoney);
            itemTime = itemView.findViewById(R.id.itemTime);
            itemStatus = itemView.findViewById(R.id.itemStatus);
            itemAction = itemView.findViewById(R.id.itemAction);
            itemTel = itemView.findViewById(R.id.itemTel);
            itemContact = itemView.findViewById(R.id.itemContact);
            itemEnd = itemView.findViewById(R.id.itemEnd);
        }
    }

    /**
     * The host implements this for taps on a whole row; position indexes the adapter's list.
     */
    public interface LawyerTabFiveOrderOneClickListener {
        void lawyerTabFiveOrderOneClick(int position);
    }

    public interface LawyerTabFiveOrderOneTelClickListener {
        void lawyerTabFiveOrderOneTelClick(int position);
    }

    public interface LawyerTabFiveOrderOneContactClickListener {
        void lawyerTabFiveOrderOneContactClick(int position);
    }

    /**
     * Fired by the end button, which is visible only for status 1.
     */
    public interface LawyerTabFiveOrderOneEndClickListener {
        void lawyerTabFiveOrderOneEndClick(int position);
    }
}
