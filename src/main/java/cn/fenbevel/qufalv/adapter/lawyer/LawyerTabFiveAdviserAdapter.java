/*
 * Lists adviser entries, each with an avatar, a nickname, an optional remark, a phone line, a time
 * line and two actions. Whether the remark is empty decides if itemName shows the remark in
 * parentheses or is cleared. Remark and contact taps go to separate listeners with the row's
 * adapter position. The adapter never edits the beans, so a changed remark appears only after the
 * caller updates the list and notifies the adapter.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveAdviserBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabFiveAdviserAdapter extends RecyclerView.Adapter<LawyerTabFiveAdviserAdapter.ViewHolder>{

    private Context context;
    private List<LawyerTabFiveAdviserBean> list;

    /**
     * Both listeners are called without null checks from the click handlers, so both must be
     * supplied.
     */
    private LawyerTabFiveAdviserRemarkClickListener remarkClickListener;
    private LawyerTabFiveAdviserContactClickListener contactClickListener;

    public interface LawyerTabFiveAdviserRemarkClickListener {
        void lawyerTabFiveAdviserRemarkClick(int position);
    }

    public interface LawyerTabFiveAdviserContactClickListener {
        void lawyerTabFiveAdviserContactClick(int position);
    }

    public LawyerTabFiveAdviserAdapter(Context context, List<LawyerTabFiveAdviserBean> list, LawyerTabFiveAdviserRemarkClickListener remarkClickListener, LawyerTabFiveAdviserContactClickListener contactClickListener) {
        this.context = context;
        this.list = list;
        this.remarkClickListener = remarkClickListener;
        this.contactClickListener = contactClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_adviser_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The avatar string is appended to Constant.IMAGE_URL before Glide loads it into the row.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getAvatar()).into(holder.itemAvatar);
        String nickname = list.get(position).getNickname();
        String remark = list.get(position).getRemark();
        // An empty remark clears itemName so a recycled holder never shows the previous row's
        // remark. A non-empty remark is wrapped in full-width parentheses, so remark "A" shows as
        // "（A）". The nickname is set the same way in both branches.
        if (remark.equals("")){
            holder.itemNickname.setText(nickname);
            holder.itemName.setText("");
        }else{
            holder.itemNickname.setText(nickname);
            holder.itemName.setText("（" + remark + "）");
        }
        // Phone and time get fixed label prefixes, and both values are shown exactly as the bean
        // returns them.
        holder.itemPhone.setText("联系方式：" + list.get(position).getPhone());
        holder.itemTime.setText("购买时间：" + list.get(position).getTime());
        // New listeners are attached on every bind, replacing the ones from whatever row the
        // holder showed before.
        holder.itemRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // right after list changes; it is NO_POSITION (-1) for a row being removed.
                remarkClickListener.lawyerTabFiveAdviserRemarkClick(holder.getAdapterPosition());
            }
        });
        holder.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same click-time position lookup as the remark action, sent to the contact
                // listener instead.
                contactClickListener.lawyerTabFiveAdviserContactClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView itemAvatar;
        TextView itemName;
        TextView itemNickname;
        TextView itemPhone;
        TextView itemTime;
        TextView itemRemark;
        TextView itemContact;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemName = itemView.findViewById(R.id.itemName);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemPhone = itemView.findViewById(R.id.itemPhone);
            itemTime = itemView.findViewById(R.id.itemTime);
            itemRemark = itemView.findViewById(R.id.itemRemark);
            itemContact = itemView.findViewById(R.id.itemContact);
        }
    }
}
