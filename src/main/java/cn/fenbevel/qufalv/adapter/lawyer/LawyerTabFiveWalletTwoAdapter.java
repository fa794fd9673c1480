/*
 * Lists wallet entries in a RecyclerView. Each created row gets a static ViewHolder holding its
 * remark, amount and time TextViews, looked up once from the binding. onBindViewHolder refills
 * them from the bean at the bound position. The list given to the constructor is read directly for
 * binding and for the item count.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveWalletTwoBean;
import cn.fenbevel.qufalv.databinding.LawyerTabFiveWalletTwoItemBinding;

import java.util.List;

/**
 * Wallet income list with no click handling. Rows only display remark, amount and time.
 */
public class LawyerTabFiveWalletTwoAdapter extends RecyclerView.Adapter<LawyerTabFiveWalletTwoAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the caller rather than copied, so changes there need a notify call to appear.
     */
    private List<LawyerTabFiveWalletTwoBean> list;

    public LawyerTabFiveWalletTwoAdapter(Context context, List<LawyerTabFiveWalletTwoBean> list) {
        this.context = context;
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemRemark;
        TextView itemMoney;
        TextView itemDate;

        public ViewHolder(LawyerTabFiveWalletTwoItemBinding binding) {
            super(binding.getRoot());
            itemRemark = binding.itemRemark;
            itemMoney = binding.itemMoney;
            itemDate = binding.itemDate;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, as RecyclerView adds each row view on its
        // own.
        LawyerTabFiveWalletTwoItemBinding binding = LawyerTabFiveWalletTwoItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.itemRemark.setText(list.get(position).getRemark());
        // The leading plus sign is fixed text here; e.g. an amount of 8.8 shows "+8.8".
        holder.itemMoney.setText("+" + list.get(position).getMoney());
        // The time appears exactly as the bean's string, with no formatting.
        holder.itemDate.setText(list.get(position).getTime());

    }

    @Override
    public int getItemCount() {
        // Reads the live list size on every call.
        return list.size();
    }

}
