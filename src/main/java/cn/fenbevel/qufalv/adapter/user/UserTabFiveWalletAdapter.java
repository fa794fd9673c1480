/*
 * Binds wallet entries into rows that show a remark, an amount and a time, one row per bean. The
 * list is held by reference, so the caller must notify the adapter after changing it. Rows have no
 * click handling.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveWalletBean;

import java.util.List;

public class UserTabFiveWalletAdapter extends RecyclerView.Adapter<UserTabFiveWalletAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    private List<UserTabFiveWalletBean> list;

    public UserTabFiveWalletAdapter(Context context, List<UserTabFiveWalletBean> list) {
        this.context = context;
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemRemark;
        TextView itemMoney;
        TextView itemTime;

        public ViewHolder(View view) {
            super(view);
            itemRemark = view.findViewById(R.id.itemRemark);
            itemMoney = view.findViewById(R.id.itemMoney);
            itemTime = view.findViewById(R.id.itemTime);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_wallet_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The remark is shown exactly as stored.
        holder.itemRemark.setText(list.get(position).getRemark());
        // The list holds incomes only, so each amount gets a "+".
        holder.itemMoney.setText("+" + list.get(position).getMoney());
        // The time string is shown without formatting.
        holder.itemTime.setText(list.get(position).getTime());

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, but a null list would throw here.
        return list.size();
    }

}
