/*
 * Binds chat-style summary rows from LawyerTabFourOneBean items into a RecyclerView: avatar,
 * nickname, content, a date formatted from a seconds timestamp and an unread-style count badge.
 * Taps on a row go to the caller's listener as the row's current adapter position. The caller's
 * list is read on every bind and count.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourOneBean;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LawyerTabFourOneAdapter extends RecyclerView.Adapter<LawyerTabFourOneAdapter.ViewHolder> {
    private Context context;
    private List<LawyerTabFourOneBean> list;
    /**
     * Called without a null check, so it must be set before any row is tapped.
     */
    private LawyerTabFourOneClickListener clickListener;

    public interface LawyerTabFourOneClickListener {
        void lawyerTabFourOneClick(int position);
    }

    public LawyerTabFourOneAdapter(Context context, List<LawyerTabFourOneBean> list, LawyerTabFourOneClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_four_one_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The avatar goes to Glide without the Constant.IMAGE_URL prefix the other adapters here
        // add, so it must already be a model Glide can load on its own.
        Glide.with(context).load(list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        holder.itemContent.setText(list.get(position).getContent());
        // Seconds are widened to long before multiplying by 1000 so large values do not overflow
        // int. The result is formatted as yyyy/MM/dd in the default time zone.
        int time = list.get(position).getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String timeStr = format.format(new Date((long) time * 1000));
        holder.itemTime.setText(timeStr);
        // A count of 0 or less hides the badge. A count from 1 to 99 shows as is, so 7 shows as 7.
        // A count of 100 or more is capped, so 250 shows as 99+. Both branches set visibility
        // because the holder is recycled.
        int number = list.get(position).getNumber();
        if (number > 0) {
            if (number > 99) {
                holder.itemNumber.setText("99+");
            } else {
                holder.itemNumber.setText(String.valueOf(number));
            }
            holder.itemNumber.setVisibility(View.VISIBLE);
        } else {
            holder.itemNumber.setVisibility(View.GONE);
        }
        // Reads getAdapterPosition at click time, so moves are reflected. It can return
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.lawyerTabFourOneClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds each child view once per inflated row. A missing id leaves its field null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemNickname, itemContent, itemTime, itemNumber;

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemAvatar = view.findViewById(R.id.itemAvatar);
            itemNickname = view.findViewById(R.id.itemNickname);
            itemContent = view.findViewById(R.id.itemContent);
            itemTime = view.findViewById(R.id.itemTime);
            itemNumber = view.findViewById(R.id.itemNumber);
        }
    }
}
