/*
 * Lists specialty names as tappable rows and reports the tapped row's position to the caller's
 * listener. The list and the listener are passed in once, and the list is read by reference on
 * every bind and count. The nested SpacesItemDecoration puts the same top gap above every item,
 * the first one included.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoLawyerMajorBean;

import java.util.List;

public class LawyerTabTwoLawyerMajorAdapter extends RecyclerView.Adapter<LawyerTabTwoLawyerMajorAdapter.ViewHolder> {
    private Context context;
    private List<LawyerTabTwoLawyerMajorBean> list;
    private LawyerTabTwoLawyerMajorClickListener majorClickListener;

    public LawyerTabTwoLawyerMajorAdapter(Context context, List<LawyerTabTwoLawyerMajorBean> list, LawyerTabTwoLawyerMajorClickListener majorClickListener) {
        this.context = context;
        this.list = list;
        this.majorClickListener = majorClickListener;
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;         //设置分割线的间隔密度，单位px

        public SpacesItemDecoration(int space) {         //构造中初始化分割线的分割密度
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int totalCount, currentPosition;         //总数、当前位置
            totalCount = parent.getAdapter().getItemCount();
            currentPosition = parent.getChildAdapterPosition(view);
            // Every item gets the same top offset and no bottom offset. With space 8 and three
            // items, each row sits 8 px below the row before it, and the first sits 8 px below the
            // list top.
            outRect.top = space;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_lawyer_major_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemName.setText(list.get(position).getName());
        // The listener is set on the whole row container rather than on the name text, so a tap
        // anywhere in the row counts. Each bind sets a new listener, replacing the one left from
        // the holder's earlier item.
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at tap time, which is -1 (NO_POSITION) if the row has been
                // removed.
                majorClickListener.lawyerTabTwoLawyerMajorClick(holder.getAdapterPosition());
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
        View itemSpace1, itemSpace2;

        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemName = itemView.findViewById(R.id.itemName);
            itemSpace1 = itemView.findViewById(R.id.itemSpace1);
            itemSpace2 = itemView.findViewById(R.id.itemSpace2);
        }
    }

    public interface LawyerTabTwoLawyerMajorClickListener {
        void lawyerTabTwoLawyerMajorClick(int i);
    }
}
