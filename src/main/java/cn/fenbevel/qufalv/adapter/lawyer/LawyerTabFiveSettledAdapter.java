/*
 * Shows selectable plan cards in a RecyclerView, each with a duration in months and a price. Each
 * row holds two alternative card layouts: isRecom picks which one is visible, and isCheck picks
 * selected or unselected styling for it. Taps pass the current adapter position to a single
 * listener. The adapter keeps no selection of its own, so any change to isCheck has to be made in
 * the list and followed by a rebind. A nested item decoration adds a right-hand gap after every
 * card except the last.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveSettledBean;

import java.util.List;

public class LawyerTabFiveSettledAdapter extends RecyclerView.Adapter<LawyerTabFiveSettledAdapter.ViewHolder> {

    private Activity activity;
    private Context context;
    private List<LawyerTabFiveSettledBean> list;
    private LawyerTabFiveSettledClickListener clickListener;

    public LawyerTabFiveSettledAdapter(Activity activity, Context context, List<LawyerTabFiveSettledBean> list, LawyerTabFiveSettledClickListener clickListener) {
        this.activity = activity;
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_settled_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both flags count only when exactly 1; any other value, such as 0, 2 or -1, takes the
        // else branch.
        int isRecom = list.get(position).getIsRecom();
        int isCheck = list.get(position).getIsCheck();
        // Variant 1 is filled, styled and shown while variant 2 is hidden; the else branch does
        // the reverse, so a recycled row never shows both cards.
        if (isRecom == 1) {
            holder.itemView1.setVisibility(View.VISIBLE);
            // The expiry is concatenated with a month suffix, so 6 becomes "6个月".
            holder.itemDate1.setText(list.get(position).getExpire() + "个月");
            // The price text carries no currency sign; the separate itemRmb view is only recolored
            // and never given text here.
            holder.itemPrice1.setText(String.valueOf(list.get(position).getPrice()));
            // Selected uses background bg_2, shows the check mark, and colors the date dark and
            // the sign and price accent. Unselected uses bg_3, hides the check and grays all
            // three. Both branches set every property so a recycled card does not keep the old
            // styling.
            if (isCheck == 1) {
                holder.itemLayout1.setBackgroundResource(R.drawable.lawyer_tab_five_settled_item_bg_2);
                holder.itemCheck1.setVisibility(View.VISIBLE);
                holder.itemDate1.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.itemRmb1.setTextColor(context.getResources().getColor(R.color.color_ff572a));
                holder.itemPrice1.setTextColor(context.getResources().getColor(R.color.color_ff572a));
            }else {
                holder.itemLayout1.setBackgroundResource(R.drawable.lawyer_tab_five_settled_item_bg_3);
                holder.itemCheck1.setVisibility(View.GONE);
                holder.itemDate1.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.itemRmb1.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.itemPrice1.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
            holder.itemView2.setVisibility(View.GONE);
        }else {
            holder.itemView1.setVisibility(View.GONE);
            holder.itemView2.setVisibility(View.VISIBLE);
            holder.itemDate2.setText(list.get(position).getExpire() + "个月");
            holder.itemPrice2.setText(String.valueOf(list.get(position).getPrice()));
            // The same selected and unselected styling rules as card 1, applied to card 2.
            if (isCheck == 1) {
                holder.itemLayout2.setBackgroundResource(R.drawable.lawyer_tab_five_settled_item_bg_2);
                holder.itemCheck2.setVisibility(View.VISIBLE);
                holder.itemDate2.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.itemRmb2.setTextColor(context.getResources().getColor(R.color.color_ff572a));
                holder.itemPrice2.setTextColor(context.getResources().getColor(R.color.color_ff572a));
            }else {
                holder.itemLayout2.setBackgroundResource(R.drawable.lawyer_tab_five_settled_item_bg_3);
                holder.itemCheck2.setVisibility(View.GONE);
                holder.itemDate2.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.itemRmb2.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.itemPrice2.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time and can be NO_POSITION (-1) while the row is
                // being removed.
                clickListener.lawyerTabFiveSettledClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        FrameLayout itemView1;
        LinearLayout itemLayout1;
        TextView itemDate1, itemRmb1, itemPrice1;
        LinearLayout itemCheck1;
        FrameLayout itemView2;
        LinearLayout itemLayout2;
        TextView itemDate2, itemRmb2, itemPrice2;
        LinearLayout itemCheck2;

        public ViewHolder(View itemView) {
            super(itemView);
            itemParent = itemView.findViewById(R.id.itemParent);
            itemView1 = itemView.findViewById(R.id.itemView1);
            itemLayout1 = itemView.findViewById(R.id.itemLayout1);
            itemDate1 = itemView.findViewById(R.id.itemDate1);
            itemRmb1 = itemView.findViewById(R.id.itemRmb1);
            itemPrice1 = itemView.findViewById(R.id.itemPrice1);
            itemCheck1 = itemView.findViewById(R.id.itemCheck1);
            itemView2 = itemView.findViewById(R.id.itemView2);
            itemLayout2 = itemView.findViewById(R.id.itemLayout2);
            itemDate2 = itemView.findViewById(R.id.itemDate2);
            itemRmb2 = itemView.findViewById(R.id.itemRmb2);
            itemPrice2 = itemView.findViewById(R.id.itemPrice2);
            itemCheck2 = itemView.findViewById(R.id.itemCheck2);
        }
    }

    public interface LawyerTabFiveSettledClickListener {
        void lawyerTabFiveSettledClick(int position);
    }

    /**
     * Adds horizontal spacing between items by giving each one a right offset.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space=space;
        }
        @Override public void getItemOffsets(Rect outRect, View view,

                                             RecyclerView parent, RecyclerView.State state) {
            // The count is read from the parent's current adapter on each offset pass, so an
            // adapter must be set before layout.
            int totalCount = parent.getAdapter().getItemCount();
            // With 4 items, positions 0 to 2 get a right offset of space and position 3 gets 0,
            // leaving no trailing gap after the last card.
            if (parent.getChildAdapterPosition(view) == totalCount - 1) {
                outRect.right = 0;
            } else {
                outRect.right = space;
            }
        }
    }

}
