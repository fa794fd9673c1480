/*
 * Lists names in a RecyclerView and reports a tap anywhere on a row to a callback as the row's
 * adapter position. The nested SpacesItemDecoration adds the same top offset above every item.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveLawyerMajorBean;

import java.util.List;

public class UserTabFiveLawyerMajorAdapter extends RecyclerView.Adapter<UserTabFiveLawyerMajorAdapter.ViewHolder> {

    private Context context;
    private List<UserTabFiveLawyerMajorBean> list;
    private UserTabFiveLawyerMajorClickListener majorClickListener;

    public UserTabFiveLawyerMajorAdapter(Context context, List<UserTabFiveLawyerMajorBean> list, UserTabFiveLawyerMajorClickListener majorClickListener) {
        this.context = context;
        this.list = list;
        this.majorClickListener = majorClickListener;
    }

    @Override
    public UserTabFiveLawyerMajorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_lawyer_major_item, parent,false);
        UserTabFiveLawyerMajorAdapter.ViewHolder holder = new UserTabFiveLawyerMajorAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final UserTabFiveLawyerMajorAdapter.ViewHolder holder, int position) {

        holder.itemName.setText(list.get(position).getName());

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken from the holder when the tap happens, so it stays right
                // after the list changes. It can be NO_POSITION (-1) while a removal is still
                // pending.
                majorClickListener.userTabFiveLawyerMajorClick(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        TextView itemName;
        View itemSpace1;
        View itemSpace2;

        public ViewHolder(View view) {
            super(view);

            itemParent = view.findViewById(R.id.itemParent);
            itemName = view.findViewById(R.id.itemName);
            itemSpace1 = view.findViewById(R.id.itemSpace1);
            itemSpace2 = view.findViewById(R.id.itemSpace2);
        }

    }

    /**
     * Implemented by the screen that owns the list. The position it receives indexes the same list
     * the adapter was built with.
     */
    public interface UserTabFiveLawyerMajorClickListener {

        void userTabFiveLawyerMajorClick(int position);

    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemCount = parent.getAdapter().getItemCount();
            int itemPosition = parent.getChildAdapterPosition(view);
            // Every item, the first included, gets the top gap, so the first row also sits space
            // pixels below the list's top edge.
            outRect.top = space;

        }
    }

}
