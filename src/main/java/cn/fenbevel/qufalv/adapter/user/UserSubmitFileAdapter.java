/*
 * Lists attached files by icon and name, plus one extra trailing row. getItemCount reports one
 * more than the list size, and onBindViewHolder decides, per position, which of the two layouts
 * (itemView1 or itemView2) is visible. Taps on a file's clear icon go to
 * UserSubmitFileClearClickListener, and taps on the trailing row go to
 * UserSubmitFileClickListener, both with the holder's current position. List changes and notify
 * calls are left to the caller.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserSubmitFileBean;

import java.util.List;

public class UserSubmitFileAdapter extends RecyclerView.Adapter<UserSubmitFileAdapter.ViewHolder> {

    private Context context;
    private List<UserSubmitFileBean> list;

    private UserSubmitFileClickListener clickListener;
    private UserSubmitFileClearClickListener clearClickListener;

    public interface UserSubmitFileClickListener {
        void userSubmitFileClick(int position);
    }

    public interface UserSubmitFileClearClickListener {
        void userSubmitFileClearClick(int position);
    }

    public UserSubmitFileAdapter(Context context, List<UserSubmitFileBean> list,
                                 UserSubmitFileClickListener clickListener,
                                 UserSubmitFileClearClickListener clearClickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.clearClickListener = clearClickListener;
    }

    @NonNull
    @Override
    public UserSubmitFileAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_submit_file_item, parent, false);
        return new UserSubmitFileAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserSubmitFileAdapter.ViewHolder holder, int position) {
        // With an empty list, the only row is position 0, and it shows the itemView2 layout.
        if (list.size() == 0) {
            holder.itemView1.setVisibility(View.GONE);
            holder.itemView2.setVisibility(View.VISIBLE);
        } else {
            // Position list.size() is the extra row. For example, with three files, positions 0 to
            // 2 show files and position 3 shows itemView2.
            if (position == list.size()) {
                holder.itemView1.setVisibility(View.GONE);
                holder.itemView2.setVisibility(View.VISIBLE);
            } else {
                holder.itemView1.setVisibility(View.VISIBLE);
                holder.itemView2.setVisibility(View.GONE);

                // getIcon is passed to setImageResource, so it has to be a drawable resource id.
                holder.itemImage.setImageResource(list.get(position).getIcon());
                holder.itemName.setText(list.get(position).getName());

                holder.itemClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearClickListener.userSubmitFileClearClick(holder.getAdapterPosition());
                    }
                });
            }
        }

        // This listener is bound on every row, but a file row hides itemView2, so only the extra
        // row can take the tap. The position it reports there equals list.size().
        holder.itemView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.userSubmitFileClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The +1 is the extra row, so the count is at least 1 even when the list is empty.
        return list.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Two alternative layouts share one item; binding makes exactly one of them visible.
         */
        ConstraintLayout itemView1, itemView2;
        ImageView itemImage;
        TextView itemName;
        ImageView itemClear;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView1 = (ConstraintLayout) itemView.findViewById(R.id.itemView1);
            itemView2 = (ConstraintLayout) itemView.findViewById(R.id.itemView2);
            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            itemName = (TextView) itemView.findViewById(R.id.itemName);
            itemClear = (ImageView) itemView.findViewById(R.id.itemClear);
        }
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            parent.getAdapter().getItemCount();
            parent.getChildAdapterPosition(view);
        }
    }
}
