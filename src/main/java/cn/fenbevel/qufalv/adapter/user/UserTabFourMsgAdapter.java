/*
 * Shows message beans as simple ListView rows, each with its time and content text. A spacer view
 * is shown only above the first row. getView inflates a row when none is offered for reuse, caches
 * three child views in a ViewHolder tag, and then sets the spacer visibility and both texts on
 * every call.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFourMsgBean;

import java.util.List;

public class UserTabFourMsgAdapter extends BaseAdapter {

    private Context context;
    private List<UserTabFourMsgBean> list;

    public UserTabFourMsgAdapter(Context context, List<UserTabFourMsgBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public UserTabFourMsgBean getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The inflate-and-lookup path runs only for a new row; recycled rows take their holder
        // from the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(this.context).inflate(R.layout.user_tab_four_msg_item, parent, false);
            holder = new ViewHolder();
            holder.itemSpace = convertView.findViewById(R.id.itemSpace);
            holder.itemDate = convertView.findViewById(R.id.itemDate);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches are needed: a row first used at position 0 keeps its visible spacer when
        // recycled, so every other position must hide it explicitly.
        if (position == 0) {
            holder.itemSpace.setVisibility(View.VISIBLE);
        } else {
            holder.itemSpace.setVisibility(View.GONE);
        }
        // The time value is displayed exactly as the bean returns it, with no formatting here.
        holder.itemDate.setText(this.list.get(position).getTime());
        holder.itemContent.setText(this.list.get(position).getContent());
        return convertView;
    }

    class ViewHolder {

        View itemSpace;
        TextView itemDate;
        TextView itemContent;

    }

}
