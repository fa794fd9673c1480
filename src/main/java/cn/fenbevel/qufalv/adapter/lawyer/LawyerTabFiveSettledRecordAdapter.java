/*
 * Backs a ListView of settlement purchase records. getCount and getItem read straight from the
 * list passed to the constructor. getView inflates a row through view binding only when the
 * ListView hands it no recycled view. The row's four TextViews are cached in a ViewHolder kept as
 * the view's tag, so a reused row skips the lookups and is simply refilled from the record at its
 * position.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveSettledRecordBean;
import cn.fenbevel.qufalv.databinding.LawyerTabFiveSettledRecordItemBinding;

import java.util.List;

/**
 * ListView-style adapter for settlement purchase records, showing title, price, purchase time and
 * expiry time.
 */
public class LawyerTabFiveSettledRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list reference is stored as given, so the caller's later additions or removals change
     * the count once the adapter is told to refresh.
     */
    private List<LawyerTabFiveSettledRecordBean> list;

    public LawyerTabFiveSettledRecordAdapter(Context context, List<LawyerTabFiveSettledRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFiveSettledRecordBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a record if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated against the parent without attaching, so the row gets the parent's layout
            // params while the ListView adds it itself.
            LawyerTabFiveSettledRecordItemBinding binding = LawyerTabFiveSettledRecordItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            holder.itemTitle = binding.itemTitle;
            holder.itemPrice = binding.itemPrice;
            holder.itemBuytime = binding.itemBuytime;
            holder.itemIntime = binding.itemIntime;
            convertView.setTag(holder);
        }else {
            // A recycled view is expected to carry a ViewHolder tag, which holds because every row
            // view is created by the branch above.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemTitle.setText(list.get(position).getTitle());
        // The price is appended to a yuan sign as returned by the bean, e.g. 99 shows as "￥99".
        holder.itemPrice.setText("￥" + list.get(position).getPrice());
        // Both time lines add a fixed label before the raw string from the bean, with no date
        // formatting.
        holder.itemBuytime.setText("购买时间：" + list.get(position).getPaytime());
        holder.itemIntime.setText("到期时间：" + list.get(position).getExpireTime());
        return convertView;
    }

    class ViewHolder {
        TextView itemTitle, itemPrice, itemBuytime, itemIntime;
    }

}
