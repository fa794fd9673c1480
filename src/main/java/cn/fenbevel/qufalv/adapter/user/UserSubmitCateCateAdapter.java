/*
 * Lists category names as tappable rows, and each row's look reflects its UserSubmitCateCateBean
 * isCheck flag. Taps on the label report the holder's current position through
 * UserSubmitCateCateClickListener. The adapter changes no selection itself, so the caller updates
 * the flags and notifies.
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
import cn.fenbevel.qufalv.bean.user.UserSubmitCateCateBean;

import java.util.List;

public class UserSubmitCateCateAdapter extends RecyclerView.Adapter<UserSubmitCateCateAdapter.ViewHolder> {

    private Context context;
    private List<UserSubmitCateCateBean> list;

    private UserSubmitCateCateClickListener cateClickListener;

    public interface UserSubmitCateCateClickListener {
        void userSubmitCateCateClick(int position);
    }

    public UserSubmitCateCateAdapter(Context context, List<UserSubmitCateCateBean> list,
                                     UserSubmitCateCateClickListener cateClickListener) {
        this.context = context;
        this.list = list;
        this.cateClickListener = cateClickListener;
    }

    @NonNull
    @Override
    public UserSubmitCateCateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_submit_cate_cate_item, parent, false);
        return new UserSubmitCateCateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserSubmitCateCateAdapter.ViewHolder holder, int position) {
        // An isCheck of 1 gives a theme-coloured row with a background-coloured label in theme
        // text. Any other value gives a white row and label with 333333 text. Both branches set
        // all three properties, so a recycled holder keeps no earlier style.
        if (list.get(position).getIsCheck() == 1) {
            holder.itemView.setBackgroundResource(R.color.color_theme);
            holder.itemCate.setBackgroundResource(R.color.color_background);
            holder.itemCate.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else {
            holder.itemView.setBackgroundResource(R.color.color_white);
            holder.itemCate.setBackgroundResource(R.color.color_white);
            holder.itemCate.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        holder.itemCate.setText(list.get(position).getName());

        holder.itemCate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it is correct even if items before it were
                // removed since binding.
                cateClickListener.userSubmitCateCateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * This field hides RecyclerView.ViewHolder's own itemView; it holds the R.id.itemView
         * child found in the layout, not the row root.
         */
        View itemView;
        TextView itemCate;

        public ViewHolder(@NonNull View view) {
            super(view);

            itemView = view.findViewById(R.id.itemView);
            itemCate = (TextView) view.findViewById(R.id.itemCate);
        }
    }
}
