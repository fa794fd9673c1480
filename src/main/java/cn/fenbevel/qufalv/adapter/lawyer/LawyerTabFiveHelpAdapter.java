/*
 * Binds a list of title and content pairs into a RecyclerView with no click handling, each row
 * showing the two strings of its entry. The constructor keeps the caller's list reference, so
 * callers change that list in place and then notify the adapter to refresh.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveHelpBean;

import java.util.List;

public class LawyerTabFiveHelpAdapter extends RecyclerView.Adapter<LawyerTabFiveHelpAdapter.ViewHolder> {

    private Context context;
    private List<LawyerTabFiveHelpBean> list;
    public LawyerTabFiveHelpAdapter(Context context, List<LawyerTabFiveHelpBean>list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public LawyerTabFiveHelpAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_help_item,parent,false);
        return new LawyerTabFiveHelpAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LawyerTabFiveHelpAdapter.ViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled row never shows an earlier entry's text.
        holder.itemTitle.setText(list.get(position).getTitle());
        holder.itemContent.setText(list.get(position).getContent());
    }
    @Override
    public int getItemCount() {

        return list.size();

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle,itemContent;
        public ViewHolder(View view) {
            super(view);
            itemTitle = (TextView)view.findViewById(R.id.itemTitle);
            itemContent = (TextView)view.findViewById(R.id.itemContent);
        }
    }
}
