/*
 * Lists service orders, each with an avatar, a nickname, a status label, a title, a time, and end
 * and contact actions. The status picks the label text, its colour and whether the action row is
 * visible. Status 2 shows a theme-coloured label with the actions, and status 3 shows a grey label
 * with the actions hidden. Taps on the two actions go to separate listeners as adapter positions.
 * The adapter never changes a bean's status, so ending a service shows here only after the caller
 * updates the list and rebinds.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveAdviserTwoBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabFiveAdviserTwoAdapter extends RecyclerView.Adapter<LawyerTabFiveAdviserTwoAdapter.ViewHolder>{

    private Context context;
    private List<LawyerTabFiveAdviserTwoBean> list;

    /**
     * Both listeners are invoked without null checks from the click handlers, so both must be
     * supplied.
     */
    private LawyerTabFiveAdviserTwoEndClickListener endClickListener;
    private LawyerTabFiveAdviserTwoContactClickListener contactClickListener;

    public interface LawyerTabFiveAdviserTwoEndClickListener{
        void lawyerTabFiveAdviserTwoEndClick(int position);
    }

    public interface LawyerTabFiveAdviserTwoContactClickListener{
        void lawyerTabFiveAdviserTwoContactClick(int position);
    }

    public LawyerTabFiveAdviserTwoAdapter(Context context, List<LawyerTabFiveAdviserTwoBean> list, LawyerTabFiveAdviserTwoEndClickListener endClickListener, LawyerTabFiveAdviserTwoContactClickListener contactClickListener) {
        this.context = context;
        this.list = list;
        this.endClickListener = endClickListener;
        this.contactClickListener = contactClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_adviser_two_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The avatar string is appended to Constant.IMAGE_URL before Glide loads it.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getNickname());
        int status = list.get(position).getStatus();
        // Status 2 makes the action row visible so that end and contact can be tapped.
        if (status == 2){
            holder.itemStatus.setText("进行中");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.itemActionLayout.setVisibility(View.VISIBLE);
        }else if (status == 3){
            holder.itemStatus.setText("已完成");
            holder.itemStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.itemActionLayout.setVisibility(View.GONE);
        }
        // Title and time get fixed label prefixes and are shown exactly as the bean returns them,
        // with no formatting.
        holder.itemTitle.setText("服务内容：" + list.get(position).getTitle());
        String time = list.get(position).getTime();
        holder.itemTime.setText("服务时间：" + time);
        // Listeners are attached for every status, even when the action row is hidden, and each
        // bind replaces the previous row's listeners.
        holder.itemEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after items are inserted
                // or removed; it is NO_POSITION (-1) for a row being removed.
                endClickListener.lawyerTabFiveAdviserTwoEndClick(holder.getAdapterPosition());
            }
        });
        holder.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactClickListener.lawyerTabFiveAdviserTwoContactClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemStatus;
        TextView itemTitle;
        TextView itemTime;
        /**
         * Container whose visibility alone decides whether itemEnd and itemContact show for a row.
         */
        LinearLayout itemActionLayout;
        TextView itemEnd;
        TextView itemContact;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemStatus = itemView.findViewById(R.id.itemStatus);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemTime = itemView.findViewById(R.id.itemTime);
            itemActionLayout = itemView.findViewById(R.id.itemActionLayout);
            itemEnd = itemView.findViewById(R.id.itemEnd);
            itemContact = itemView.findViewById(R.id.itemContact);
        }
    }
}
