/*
 * Feeds an AdapterView with product rows, each showing an icon loaded from Constant.IMAGE_URL plus
 * the item's icon path, a category, a ¥-prefixed price and content text. Rows reuse inflated views
 * through a holder stored in the view's tag. Each row's edit and delete controls report that row's
 * position to the two listeners passed in.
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
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveProductBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabFiveProductAdapter extends BaseAdapter {

    private Context context;
    private List<LawyerTabFiveProductBean> list;
    private LawyerTabFiveProductEditClickListener editClickListener;
    private LawyerTabFiveProductDelClickListener delClickListener;

    public LawyerTabFiveProductAdapter(Context context, List<LawyerTabFiveProductBean> list, LawyerTabFiveProductEditClickListener editClickListener, LawyerTabFiveProductDelClickListener delClickListener) {
        this.context = context;
        this.list = list;
        this.editClickListener = editClickListener;
        this.delClickListener = delClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFiveProductBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row: inflate one, look up its children
        // once and keep them in a holder set as the tag. A recycled row reuses that tag, which
        // works because every row from this adapter is created in this branch.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_product_item, parent, false);
            holder.itemIcon = convertView.findViewById(R.id.itemIcon);
            holder.itemCate = convertView.findViewById(R.id.itemCate);
            holder.itemPrice = convertView.findViewById(R.id.itemPrice);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            holder.itemEdit = convertView.findViewById(R.id.itemEdit);
            holder.itemDel = convertView.findViewById(R.id.itemDel);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rewritten on each call, since a recycled view still shows the previous
        // row's content.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getIcon()).into(holder.itemIcon);
        holder.itemCate.setText(list.get(position).getCate());
        holder.itemPrice.setText("￥"+list.get(position).getPrice());
        holder.itemContent.setText(list.get(position).getContent());
        // The position captured here is this call's argument, so tapping row 3 reports 3 until the
        // view is rebound for another row, at which point the listener is replaced. Both listeners
        // are called without a null check.
        holder.itemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editClickListener.lawyerTabFiveProductEditClick(position);
            }
        });
        holder.itemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delClickListener.lawyerTabFiveProductDelClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView itemIcon;
        TextView itemCate, itemPrice, itemContent, itemEdit;
        /**
         * Delete is an image control, unlike the text-based edit control.
         */
        ImageView itemDel;
    }

    public interface LawyerTabFiveProductEditClickListener {
        void lawyerTabFiveProductEditClick(int position);
    }

    public interface LawyerTabFiveProductDelClickListener {
        void lawyerTabFiveProductDelClick(int position);
    }

}
