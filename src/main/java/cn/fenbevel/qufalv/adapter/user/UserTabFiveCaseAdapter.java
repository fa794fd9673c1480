/*
 * Feeds case entries to an AdapterView through BaseAdapter, showing each entry's category, case
 * text and result, with a spacer only above the first row. Rows are reused through convertView,
 * and child lookups are cached in a holder kept as the row's tag.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFiveCaseBean;

import java.util.List;

public class UserTabFiveCaseAdapter extends BaseAdapter {

    private Context context;

    private List<UserTabFiveCaseBean> list;

    public UserTabFiveCaseAdapter(Context context, List<UserTabFiveCaseBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserTabFiveCaseBean getItem(int i) {
        return list.get(i);
    }

    /**
     * The item id is just the position, so it does not follow an entry that moves in the list.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // A new row is inflated and tagged only when no view is offered for reuse; otherwise the
        // tag put there earlier is read back.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.user_tab_five_case_item, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.itemSpace = convertView.findViewById(R.id.itemSpace);
            viewHolder.itemCate = convertView.findViewById(R.id.itemCate);
            viewHolder.itemContent = convertView.findViewById(R.id.itemContent);
            viewHolder.itemResult = convertView.findViewById(R.id.itemResult);

            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set both ways because a reused row may come from position 0 with the spacer showing.
        if (position == 0) {
            viewHolder.itemSpace.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemSpace.setVisibility(View.GONE);
        }

        viewHolder.itemCate.setText(list.get(position).getCate());
        // Case and result texts get fixed bracket labels in front of the entry's own text.
        viewHolder.itemContent.setText("【案情】" + list.get(position).getContent());
        viewHolder.itemResult.setText("【结果】" + list.get(position).getResult());

        return convertView;
    }

    class ViewHolder {
        View itemSpace;
        TextView itemCate;
        TextView itemContent;
        TextView itemResult;
    }
}
