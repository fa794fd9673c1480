/*
 * Feeds a list of publish categories to an AdapterView. Each row shows the category name and a
 * check icon set from its isCheck flag. Rows are reused through the convertView pattern, with a
 * ViewHolder kept in the view's tag.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserPublishCateBean;

import java.util.List;

/**
 * 个人中心发布分类适配器
 */

public class UserPublishCateAdapter extends BaseAdapter {

    private Context context;
    private List<UserPublishCateBean> list;

    public UserPublishCateAdapter(Context context, List<UserPublishCateBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserPublishCateBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it is not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // A new view and holder are made only when nothing can be recycled, and the holder is
        // stored in the tag for later reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.user_publish_cate_item,
                    viewGroup, false);

            holder = new ViewHolder();
            holder.itemCate = view.findViewById(R.id.itemCate);
            holder.itemCheck = view.findViewById(R.id.itemCheck);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.itemCate.setText(list.get(i).getName());
        // Only isCheck 1 shows the checked icon. Both branches set an image, so a recycled row
        // never keeps its previous state.
        if (list.get(i).getIsCheck() == 1) {

            holder.itemCheck.setImageResource(R.drawable.icon_checked);
        } else {
            holder.itemCheck.setImageResource(R.drawable.icon_check);
        }

        return view;
    }

    class ViewHolder {
        TextView itemCate;
        ImageView itemCheck;
    }
}
