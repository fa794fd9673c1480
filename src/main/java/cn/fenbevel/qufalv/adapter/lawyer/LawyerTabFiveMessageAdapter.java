/*
 * Fills a ListView with messages, each row showing a time, a title and content text, with no click
 * handling. Inflated rows are reused through a ViewHolder stored in the view's tag, and only the
 * first row shows a leading spacer.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveMessageBean;

import java.util.List;

public class LawyerTabFiveMessageAdapter extends BaseAdapter {

    private Context context;
    private List<LawyerTabFiveMessageBean> list;
    public LawyerTabFiveMessageAdapter(Context context,List<LawyerTabFiveMessageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFiveMessageBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it identifies a row slot rather than a particular message.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflation and child lookups happen only when no recycled row is passed in. Otherwise the
        // holder from the tag is reused, which avoids repeated findViewById calls.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_message_item,viewGroup,false);
            holder = new ViewHolder();
            holder.itemSpace = (View)view.findViewById(R.id.itemSpace);
            holder.itemDate = (TextView)view.findViewById(R.id.itemDate);
            holder.itemTitle = (TextView)view.findViewById(R.id.itemTitle);
            holder.itemContent = (TextView)view.findViewById(R.id.itemContent);

            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }

        // The spacer must also be hidden explicitly on other rows, because a recycled row may have
        // been at position 0 and still have it visible.
        if (position == 0){
            holder.itemSpace.setVisibility(View.VISIBLE);
        }else{
            holder.itemSpace.setVisibility(View.GONE);
        }
        // The value from getTime is shown as is in the date view, with no formatting applied here.
        holder.itemDate.setText(list.get(position).getTime());
        holder.itemTitle.setText(list.get(position).getTitle());
        holder.itemContent.setText(list.get(position).getContent());

        return view;
    }

    class ViewHolder{
        View itemSpace;
        TextView itemDate,itemTitle,itemContent;
    }
}
