/*
 * Fills RecyclerView rows from a list of tip records, showing an image, the tip amount, the time
 * and the tipper's nickname. One callback, given to the constructor, receives the adapter position
 * when a row's look button is tapped. The caller resolves that position against the list it passed
 * in.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveOrderThreeBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabFiveOrderThreeAdapter extends RecyclerView.Adapter<LawyerTabFiveOrderThreeAdapter.ViewHolder> {

    private Context context;
    private List<LawyerTabFiveOrderThreeBean> list;
    /**
     * The only callback. It is invoked without a null check, so it must be non-null.
     */
    private LawyerTabFiveOrderThreeLookClickListener lookClickListener;

    public LawyerTabFiveOrderThreeAdapter(Context context, List<LawyerTabFiveOrderThreeBean> list, LawyerTabFiveOrderThreeLookClickListener lookClickListener) {
        this.context = context;
        this.list = list;
        this.lookClickListener = lookClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row; parent supplies the layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_order_three_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image URL is the IMAGE_URL prefix plus the bean's image path, loaded asynchronously
        // by Glide.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getImage()).into(holder.itemImage);
        holder.itemPrice.setText("打赏金额：¥" + list.get(position).getPrice());
        holder.itemTime.setText("打赏时间：" + list.get(position).getTime());
        holder.itemNickname.setText("打赏人：" + list.get(position).getUserBean().getNickname());

        // Set again on every bind. It reads getAdapterPosition when clicked so the index follows
        // any list changes.
        holder.itemLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookClickListener.lawyerTabFiveOrderThreeLookClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's five child views, found once per inflation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        TextView itemPrice;
        TextView itemTime;
        TextView itemNickname;
        TextView itemLook;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemPrice = itemView.findViewById(R.id.itemPrice);
            itemTime = itemView.findViewById(R.id.itemTime);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemLook = itemView.findViewById(R.id.itemLook);
        }
    }

    public interface LawyerTabFiveOrderThreeLookClickListener {
        void lawyerTabFiveOrderThreeLookClick(int position);
    }
}
