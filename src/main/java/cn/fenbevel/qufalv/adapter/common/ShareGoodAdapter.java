/*
 * Binds a list of ShareGoodBean items into RecyclerView rows, each showing an image loaded through
 * Glide, a name, a price, a market price and a check icon. The adapter only reads the beans and
 * never changes them. A changed check flag therefore shows only after the caller notifies the
 * adapter and the row is bound again. A tap on a row's itemParent is passed back as that row's
 * adapter position.
 */
package cn.fenbevel.qufalv.adapter.common;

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
import cn.fenbevel.qufalv.bean.common.ShareGoodBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class ShareGoodAdapter extends RecyclerView.Adapter<ShareGoodAdapter.ViewHolder>{

    private Context context;
    private List<ShareGoodBean> list;

    /**
     * Receives the row position on each tap; onBindViewHolder calls it without a null check, so it
     * must be supplied.
     */
    private ShareGoodClickListener clickListener;

    public interface ShareGoodClickListener{
        void shareGoodClick(int position);
    }

    public ShareGoodAdapter(Context context, List<ShareGoodBean> list, ShareGoodClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.share_good_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String image = list.get(position).getImage();
        // The bean's image string is appended to Constant.IMAGE_URL, so it is read as a suffix of
        // that prefix rather than as a full address.
        Glide.with(context).load(Constant.IMAGE_URL + image).into(holder.itemImage);
        holder.itemName.setText(list.get(position).getName());
        // Both prices are shown after a yuan sign exactly as the bean returns them, with no
        // rounding or formatting.
        holder.itemPrice.setText("￥" + list.get(position).getPrice());
        holder.itemMarketPrice.setText("￥" + list.get(position).getMarketPrice());
        // Both branches set an icon, so a recycled holder never keeps the previous row's check
        // state.
        if (list.get(position).isCheck()){
            holder.itemCheck.setImageResource(R.drawable.icon_checked);
        }else{
            holder.itemCheck.setImageResource(R.drawable.icon_check);
        }
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so it
                // stays right after inserts or removals; it is RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                clickListener.shareGoodClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemParent;
        ImageView itemImage;
        TextView itemName;
        TextView itemPrice;
        TextView itemMarketPrice;
        ImageView itemCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemName = itemView.findViewById(R.id.itemName);
            itemPrice = itemView.findViewById(R.id.itemPrice);
            itemMarketPrice = itemView.findViewById(R.id.itemMarketPrice);
            itemCheck = itemView.findViewById(R.id.itemCheck);
        }
    }
}
