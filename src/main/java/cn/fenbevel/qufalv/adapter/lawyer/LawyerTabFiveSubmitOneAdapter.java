/*
 * Feeds a RecyclerView with the lawyer's submitted products. onCreateViewHolder inflates the item
 * binding and the static ViewHolder caches its icon and three TextViews. onBindViewHolder then
 * fills those views from the bean at the bound position. The list is read by reference for both
 * binding and getItemCount.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveSubmitOneBean;
import cn.fenbevel.qufalv.databinding.LawyerTabFiveSubmitOneItemBinding;
import cn.fenbevel.qufalv.util.Constant;

import java.util.List;

/**
 * The lawyer's submitted products: icon, category, price and description. Rows have no click
 * handling.
 */
public class LawyerTabFiveSubmitOneAdapter extends RecyclerView.Adapter<LawyerTabFiveSubmitOneAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference rather than copied, so the host must notify the adapter after changing it.
     */
    private List<LawyerTabFiveSubmitOneBean> list;

    public LawyerTabFiveSubmitOneAdapter(Context context, List<LawyerTabFiveSubmitOneBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent, because RecyclerView adds each row view itself.
        LawyerTabFiveSubmitOneItemBinding binding = LawyerTabFiveSubmitOneItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The icon is a path relative to Constant.IMAGE_URL. Glide is keyed to the context, so
        // loads end with that context's lifecycle.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getIcon()).into(holder.itemIcon);
        holder.itemCate.setText(list.get(position).getCate());
        // The yuan sign is prepended to the price exactly as the bean returns it.
        holder.itemPrice.setText("￥"+list.get(position).getPrice());
        holder.itemContent.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so holders keep no reference to the adapter, and view lookups happen once per
     * created row rather than per bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView itemIcon;
        TextView itemCate, itemPrice, itemContent;

        public ViewHolder(@NonNull LawyerTabFiveSubmitOneItemBinding binding) {
            super(binding.getRoot());
            itemIcon = binding.itemIcon;
            itemCate = binding.itemCate;
            itemPrice = binding.itemPrice;
            itemContent = binding.itemContent;
        }
    }
}
