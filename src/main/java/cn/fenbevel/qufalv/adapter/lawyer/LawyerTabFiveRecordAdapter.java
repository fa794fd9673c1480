/*
 * Renders money records in a list, one row per record with a ¥-prefixed amount, an optional
 * destination label and a time. Views are recycled through a holder kept in the row's tag, so
 * every field, including the spacer's visibility, is written on each call.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveRecordBean;

import java.util.List;

public class LawyerTabFiveRecordAdapter extends BaseAdapter {

    private Context context;
    private List<LawyerTabFiveRecordBean> list;

    public LawyerTabFiveRecordAdapter(Context context, List<LawyerTabFiveRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFiveRecordBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions and are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_record_item, parent, false);
            holder.itemSpace = convertView.findViewById(R.id.itemSpace);
            holder.itemMoney = convertView.findViewById(R.id.itemMoney);
            holder.itemTo = convertView.findViewById(R.id.itemTo);
            holder.itemTime = convertView.findViewById(R.id.itemTime);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first row shows the leading spacer: row 0 shows it, and rows 1, 2 and later
        // hide it. The else branch is needed because a view first used for row 0 can be recycled
        // into a later row.
        if (position == 0) {
            holder.itemSpace.setVisibility(View.VISIBLE);
        }else {
            holder.itemSpace.setVisibility(View.GONE);
        }
        holder.itemMoney.setText("￥" + list.get(position).getMoney());
        // Only type 1 shows a destination label; other types clear it because rows are recycled.
        if (list.get(position).getType() == 1) {
            holder.itemTo.setText("支付宝");
        }else {
            holder.itemTo.setText("");
        }
        holder.itemTime.setText(list.get(position).getTime());
        return convertView;
    }

    class ViewHolder {
        /**
         * A plain View whose only use is being shown or hidden.
         */
        View itemSpace;
        TextView itemMoney, itemTo, itemTime;
    }

}
