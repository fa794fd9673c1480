/*
 * Binds a list of LawyerTabFiveWelfareBean orders to RecyclerView rows. Each row shows the
 * client's avatar and nickname, a status label, the category, content, price and time. The status
 * code picks the label and decides whether the contact and end buttons appear. Three listeners
 * supplied by the caller receive row, contact and end taps as adapter positions. The adapter reads
 * the caller's list on every bind and count, so changes to that list show only after the caller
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

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveWelfareBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabFiveWelfareAdapter extends RecyclerView.Adapter<LawyerTabFiveWelfareAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder both read it, so it must
     * not be null.
     */
    private List<LawyerTabFiveWelfareBean> list;
    /**
     * None of the three listeners is checked for null before use. The row listener must be set for
     * every row, and the contact and end listeners whenever those buttons can be visible.
     */
    private LawyerTabFiveWelfareClickListener clickListener;
    private LawyerTabFiveWelfareContactClickListener contactClickListener;
    private LawyerTabFiveWelfareEndClickListener endClickListener;

    public interface LawyerTabFiveWelfareClickListener {
        void lawyerTabFiveWelfareClick(int position);
    }
    public interface LawyerTabFiveWelfareContactClickListener {
        void lawyerTabFiveWelfareContactClick(int position);
    }
    public interface LawyerTabFiveWelfareEndClickListener {
        void lawyerTabFiveWelfareEndClick(int position);
    }

    public LawyerTabFiveWelfareAdapter(Context context, List<LawyerTabFiveWelfareBean> list, LawyerTabFiveWelfareClickListener clickListener,
                                        LawyerTabFiveWelfareContactClickListener contactClickListener, LawyerTabFiveWelfareEndClickListener endClickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.contactClickListener = contactClickListener;
        this.endClickListener = endClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets the right layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_welfare_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The avatar path is appended to Constant.IMAGE_URL, and getUserBean must not return null
        // or binding throws.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        int status = list.get(position).getStatus();
        // Status 0 (待支付), 1 (待抢单) and 3 (已完成) hide both action buttons, and only 2 (进行中) shows
        // contact and end. Every branch sets both visibilities because a recycled holder keeps
        // whatever the previous row set. A status outside 0 to 3 sets neither the text nor the
        // buttons, so those keep the values from the holder's last bind.
        if (status == 0) {
            holder.itemStatus.setText("待支付");
            holder.itemContact.setVisibility(View.GONE);
            holder.itemEnd.setVisibility(View.GONE);
        } else if (status == 1) {
            holder.itemStatus.setText("待抢单");
            holder.itemContact.setVisibility(View.GONE);
            holder.itemEnd.setVisibility(View.GONE);
        } else if (status == 2) {
            holder.itemStatus.setText("进行中");
            holder.itemContact.setVisibility(View.VISIBLE);
            holder.itemEnd.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            holder.itemStatus.setText("已完成");
            holder.itemContact.setVisibility(View.GONE);
            holder.itemEnd.setVisibility(View.GONE);
        }
        // The label prefixes are fixed in code. The price is joined by plain string concatenation
        // with no number formatting.
        holder.itemCate.setText("求助分类：" + list.get(position).getCate());
        holder.itemContent.setText("服务内容：" + list.get(position).getContent());
        holder.itemPrice.setText("订单金额：¥" + list.get(position).getPrice());
        holder.itemTime.setText("抢单时间：" + list.get(position).getTime());
        // A new listener is set on each bind and replaces the one left on the recycled view.
        // getAdapterPosition is read at click time instead of capturing position, so after inserts
        // or removals the callback gets the row's current index. While the row is being removed it
        // can be RecyclerView.NO_POSITION (-1), so callers should check for that before indexing
        // the list.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.lawyerTabFiveWelfareClick(holder.getAdapterPosition());
            }
        });
        // Can only be tapped while visible, which among the handled statuses means status 2 rows.
        holder.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contactClickListener.lawyerTabFiveWelfareContactClick(holder.getAdapterPosition());
            }
        });
        holder.itemEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endClickListener.lawyerTabFiveWelfareEndClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once per inflated row so each bind avoids findViewById. Any id
     * missing from lawyer_tab_five_welfare_item leaves its field null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemNickname, itemStatus, itemCate, itemContent, itemPrice, itemTime, itemContact, itemEnd;

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemAvatar = view.findViewById(R.id.itemAvatar);
            itemNickname = view.findViewById(R.id.itemNickname);
            itemStatus = view.findViewById(R.id.itemStatus);
            itemCate = view.findViewById(R.id.itemCate);
            itemContent = view.findViewById(R.id.itemContent);
            itemPrice = view.findViewById(R.id.itemPrice);
            itemTime = view.findViewById(R.id.itemTime);
            itemContact = view.findViewById(R.id.itemContact);
            itemEnd = view.findViewById(R.id.itemEnd);
        }
    }
}
