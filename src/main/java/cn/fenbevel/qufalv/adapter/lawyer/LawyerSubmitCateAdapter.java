/*
 * Supplies the rows of an AdapterView list of category beans, each showing a name and a check icon
 * chosen from the bean's isCheck value. getView inflates a row only when no recycled view is
 * offered. It caches the row's two child views in a ViewHolder stored as the row's tag, so reused
 * rows skip the findViewById lookups.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerSubmitCateBean;

import java.util.List;

public class LawyerSubmitCateAdapter extends BaseAdapter {

    private Context context;
    private List<LawyerSubmitCateBean> list;

    public LawyerSubmitCateAdapter(Context context, List<LawyerSubmitCateBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerSubmitCateBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new view gets its holder stored as a tag; a recycled view must have been built here,
        // so the tag cast in the else branch holds.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_submit_cate_item, parent, false);
            holder = new ViewHolder();
            holder.itemCate = convertView.findViewById(R.id.itemCate);
            holder.itemCheck = convertView.findViewById(R.id.itemCheck);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemCate.setText(list.get(position).getName());
        // Only the value 1 counts as checked, and any other value shows the unchecked icon. Both
        // branches set an image, so a reused row never keeps the old state.
        if (list.get(position).getIsCheck() == 1){
            holder.itemCheck.setImageResource(R.drawable.icon_checked);
        }else{
            holder.itemCheck.setImageResource(R.drawable.icon_check);
        }
        return convertView;
    }

    class ViewHolder{
        TextView itemCate;
        ImageView itemCheck;
    }
}
