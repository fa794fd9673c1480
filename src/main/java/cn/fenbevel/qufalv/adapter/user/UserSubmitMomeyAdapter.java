/*
 * Shows selectable amount options, each labelled with the bean's getMoneyString text and styled by
 * its isCheck flag. A tap anywhere on the row reports the holder's current position through
 * UserSubmitMomeyClickListener. The adapter keeps no selection state itself, so the caller flips
 * the flags and notifies. The nested SpacesItemDecoration sets only horizontal gaps for a
 * three-column arrangement.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserSubmitMomeyBean;

import java.util.List;

public class UserSubmitMomeyAdapter extends RecyclerView.Adapter<UserSubmitMomeyAdapter.ViewHolder> {

    private Context context;
    private List<UserSubmitMomeyBean> list;

    private UserSubmitMomeyClickListener clickListener;

    public interface UserSubmitMomeyClickListener {
        void userSubmitMomeyClick(int position);
    }

    public UserSubmitMomeyAdapter(Context context, List<UserSubmitMomeyBean> list,
                                  UserSubmitMomeyClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public UserSubmitMomeyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_submit_momey_item, parent, false);
        return new UserSubmitMomeyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserSubmitMomeyAdapter.ViewHolder holder, int position) {
        holder.itemMoney.setText(list.get(position).getMoneyString());

        // An isCheck of 1 uses the _bg_2 drawable with white text; every other value uses _bg_1
        // with 777777 text. Both branches set both properties, so a recycled holder loses its old
        // look.
        if (list.get(position).getIsCheck() == 1) {
            holder.itemMoneyParent.setBackground(context.getResources().getDrawable(R.drawable.user_submit_momey_item_bg_2));
            holder.itemMoney.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            holder.itemMoneyParent.setBackground(context.getResources().getDrawable(R.drawable.user_submit_momey_item_bg_1));
            holder.itemMoney.setTextColor(context.getResources().getColor(R.color.color_777777));
        }

        // The listener is on itemParent, the outer row, while the styled background is on the
        // inner itemMoneyParent. The position is read at tap time and is -1 if the holder has lost
        // it.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.userSubmitMomeyClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        LinearLayout itemMoneyParent;
        TextView itemMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemParent = (LinearLayout) itemView.findViewById(R.id.itemParent);
            itemMoneyParent = (LinearLayout) itemView.findViewById(R.id.itemMoneyParent);
            itemMoney = (TextView) itemView.findViewById(R.id.itemMoney);
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * This is the total gap in pixels between neighbouring columns; each inner side gets half.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            parent.getAdapter().getItemCount();
            int position = parent.getChildAdapterPosition(view);

            // This decoration adds no top or bottom offset. The column comes from the position
            // modulo 3: with space 24, the columns get left/right 0/12, 12/12 and 12/0, so
            // neighbours sit 24 apart.
            int type = position % 3;
            if (type == 0) {
                outRect.left = 0;
                outRect.right = space / 2;
            } else if (type == 1) {
                outRect.left = space / 2;
                outRect.right = space / 2;
            } else if (type == 2) {
                outRect.left = space / 2;
                outRect.right = 0;
            }
        }
    }
}
