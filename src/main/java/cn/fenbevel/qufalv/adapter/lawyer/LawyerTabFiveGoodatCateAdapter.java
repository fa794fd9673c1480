/*
 * Lists category names in a RecyclerView and marks each entry whose isCheck equals 1 in the theme
 * colour. A tap on a name only reports its adapter position to the listener given at construction.
 * That listener is expected to update the isCheck values and refresh the adapter for the highlight
 * to move.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveGoodatCateBean;

import java.util.List;

public class LawyerTabFiveGoodatCateAdapter extends RecyclerView.Adapter<LawyerTabFiveGoodatCateAdapter.ViewHolder> {

    private Context context;
    private List<LawyerTabFiveGoodatCateBean> list;
    public LawyerTabFiveGoodatCateAdapter(Context context, List<LawyerTabFiveGoodatCateBean> list,final LawyerTabFiveGoodatCateClickListener cateClickListener) {
        this.context = context;
        this.list = list;
        this.cateClickListener = cateClickListener;
    }

    public interface LawyerTabFiveGoodatCateClickListener{
        void lawyerTabFiveGoodatCateClick(int position);
    }
    private LawyerTabFiveGoodatCateClickListener cateClickListener;

    @NonNull
    @Override
    public LawyerTabFiveGoodatCateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_goodat_cate_item,parent,false);
        return new LawyerTabFiveGoodatCateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LawyerTabFiveGoodatCateAdapter.ViewHolder holder, final int position) {

        // A checked entry gets a theme-coloured background on the itemView child, the background
        // colour on the label, and theme-coloured text. Any other isCheck value gets white
        // backgrounds and dark text. Both branches set every property, so a recycled holder loses
        // its old look.
        if (list.get(position).getIsCheck() == 1){
            holder.itemView.setBackgroundResource(R.color.color_theme);
            holder.itemCate.setBackgroundResource(R.color.color_background);
            holder.itemCate.setTextColor(context.getResources().getColor(R.color.color_theme));
        }else{
            holder.itemView.setBackgroundResource(R.color.color_white);
            holder.itemCate.setBackgroundResource(R.color.color_white);
            holder.itemCate.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        holder.itemCate.setText(list.get(position).getName());

        //分类点击监听
        holder.itemCate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // The position is read at tap time so it matches the list even if items moved
                // since binding.
                cateClickListener.lawyerTabFiveGoodatCateClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * This field hides the inherited itemView, so holder.itemView in onBindViewHolder is the
         * child with id itemView, not the row root.
         */
        View itemView;
        TextView itemCate;

        public ViewHolder(final View view) {
            super(view);
            itemView = (View)view.findViewById(R.id.itemView);
            itemCate = (TextView)view.findViewById(R.id.itemCate);
        }
    }

}
