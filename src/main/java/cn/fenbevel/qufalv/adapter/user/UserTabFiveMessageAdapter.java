/*
 * A ListView BaseAdapter that shows message rows with a date, title and content. It reuses
 * convertView: a new row is inflated only when none is offered, and the looked-up child views are
 * cached in the row's tag for later calls. Only the first row shows the extra spacer view.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveMessageBean;

import java.util.List;

public class UserTabFiveMessageAdapter extends BaseAdapter {

    private Context context;
    private List<UserTabFiveMessageBean> list;

    public UserTabFiveMessageAdapter(Context context, List<UserTabFiveMessageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserTabFiveMessageBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so ids are not stable when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its ViewHolder in its tag, so findViewById runs only for
        // newly inflated rows.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.user_tab_five_message_item, viewGroup,false);
            holder = new ViewHolder();

            holder.itemSpace = view.findViewById(R.id.itemSpace);
            holder.itemDate = view.findViewById(R.id.itemDate);
            holder.itemTitle = view.findViewById(R.id.itemTitle);
            holder.itemContent = view.findViewById(R.id.itemContent);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both branches are needed. A view that was row 0 can be recycled for a later row, and
        // without the GONE branch it would keep showing the spacer.
        if (i == 0) {
            holder.itemSpace.setVisibility(View.VISIBLE);
        } else {
            holder.itemSpace.setVisibility(View.GONE);
        }
        holder.itemDate.setText(list.get(i).getTime());
        holder.itemTitle.setText(list.get(i).getTitle());
        holder.itemContent.setText(list.get(i).getContent());

        return view;
    }

    class ViewHolder {

        View itemSpace;
        TextView itemDate;
        TextView itemTitle;
        TextView itemContent;

    }

}
