/*
 * Lists orders, one row per bean, each with an image loaded from the image server base URL, a
 * money line, a time line and a recipient name. The money and time lines join fixed label prefixes
 * to the bean's values. Only the row's look view is clickable. Tapping it reports the row's
 * current adapter position to the listener given at construction, and the caller looks the bean up
 * in its own list.
 */
package cn.fenbevel.qufalv.adapter.user;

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
import cn.fenbevel.qufalv.bean.user.UserTabFiveOrderTwoBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabFiveOrderTwoAdapter extends RecyclerView.Adapter<UserTabFiveOrderTwoAdapter.ViewHolder> {

    /**
     * Called for every tap on a look view and never null-checked, so it must be supplied.
     */
    private UserTabFiveOrderTwoClickListener clickListener;

    public interface UserTabFiveOrderTwoClickListener
    {
        void userTabFiveOrderTwoClick(int position);
    }

    private Context context;
    /**
     * Kept by reference, so rows reflect the caller's list after a notify call.
     */
    private List<UserTabFiveOrderTwoBean> list;

    public UserTabFiveOrderTwoAdapter(Context context, List<UserTabFiveOrderTwoBean> list, UserTabFiveOrderTwoClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder  {

        LinearLayout itemParent;
        ImageView itemImage;
        TextView itemMoney;
        TextView itemTime;
        TextView itemTo;
        TextView itemLook;

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemImage = view.findViewById(R.id.itemImage);
            itemMoney = view.findViewById(R.id.itemMoney);
            itemTime = view.findViewById(R.id.itemTime);
            itemTo = view.findViewById(R.id.itemTo);
            itemLook = view.findViewById(R.id.itemLook);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_order_two_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Calling into() on the same view cancels the load started for the item this recycled row
        // showed before.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getImage()).into(holder.itemImage);
        // String concatenation shows whatever getMoney returns in its string form after the label
        // and currency sign.
        holder.itemMoney.setText("打赏金额：¥" + list.get(position).getMoney());
        holder.itemTime.setText("打赏时间：" + list.get(position).getTime());
        // The recipient text is set directly with no prefix.
        holder.itemTo.setText(list.get(position).getTouser());

        // A new listener is set on every bind and replaces the one left on a recycled view, so
        // each tap goes to the row's current binding.
        holder.itemLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because the row may have moved since binding. It is -1 if the
                // item is gone.
                clickListener.userTabFiveOrderTwoClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }



}
