/*
 * Feeds a ListView of money records and reuses recycled row views through a holder stored in each
 * view's tag. Each row shows the amount with a currency sign, a fixed label only when the record
 * type is 1, and the time. Only the first row shows an extra spacer view above its content.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveRecordBean;

import java.util.List;

public class UserTabFiveRecordAdapter extends BaseAdapter {

    private Context context;
    private List<UserTabFiveRecordBean> list;

    public UserTabFiveRecordAdapter(Context context, List<UserTabFiveRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Holds the row's child views so that recycled rows skip findViewById.
     */
    class ViewHolder {
        View itemSpace;
        TextView itemMoney;
        TextView itemTo;
        TextView itemTime;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserTabFiveRecordBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items are inserted or removed ahead of a
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means nothing can be recycled, so the row is inflated and its holder
        // is attached as the tag. Otherwise the holder is read back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_tab_five_record_item, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.itemSpace = convertView.findViewById(R.id.itemSpace);
            viewHolder.itemMoney = convertView.findViewById(R.id.itemMoney);
            viewHolder.itemTo = convertView.findViewById(R.id.itemTo);
            viewHolder.itemTime = convertView.findViewById(R.id.itemTime);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches are needed because a recycled view that once showed row 0 still has its
        // spacer visible.
        if (position == 0) {
            viewHolder.itemSpace.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemSpace.setVisibility(View.GONE);
        }

        viewHolder.itemMoney.setText("￥" + list.get(position).getMoney());

        // Any type other than 1 sets empty text, which clears the label left over from a recycled
        // row.
        if (list.get(position).getType() == 1) {
            viewHolder.itemTo.setText("支付宝");
        } else {
            viewHolder.itemTo.setText("");
        }

        // The time is shown as the stored string with no formatting.
        viewHolder.itemTime.setText(list.get(position).getTime());

        return convertView;
    }


}
