/*
 * Shows message rows from LawyerTabFourMsgBean items in an adapter-backed list view, each with a
 * date text and content. An extra spacer view is shown only on the first row. Rows are recycled
 * through convertView and the ViewHolder in its tag.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourMsgBean;

import java.util.List;

public class LawyerTabFourMsgAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and read on each call, so it must be non-null.
     */
    private List<LawyerTabFourMsgBean> list;

    public LawyerTabFourMsgAdapter(Context context, List<LawyerTabFourMsgBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFourMsgBean getItem(int position) {
        return list.get(position);
    }

    /**
     * Returns the position, so ids do not follow items when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and has its views looked up. A recycled row reuses the
        // tagged ViewHolder.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_four_msg_item, parent, false);
            holder = new ViewHolder();
            holder.itemSpace = convertView.findViewById(R.id.itemSpace);
            holder.itemDate = convertView.findViewById(R.id.itemDate);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set visibility because a view recycled from position 0 would otherwise
        // carry its visible spacer to a later row.
        if (position == 0) {
            holder.itemSpace.setVisibility(View.VISIBLE);
        } else {
            holder.itemSpace.setVisibility(View.GONE);
        }
        // Time and content are shown as the bean returns them, without formatting.
        holder.itemDate.setText(list.get(position).getTime());
        String content = list.get(position).getContent();
        holder.itemContent.setText(content);

        return convertView;
    }

    class ViewHolder {
        TextView itemDate, itemContent;
        View itemSpace;
    }
}
