/*
 * Feeds a ListView with job names from a list that the host owns. getView reuses a row when the
 * ListView hands one back, and it keeps the row's TextView in a ViewHolder stored as the view's
 * tag, so each position only sets the text again.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenbevel.qufalv.bean.user.UserTabFiveEditJobBean;
import cn.fenbevel.qufalv.databinding.UserTabFiveEditJobItemBinding;

import java.util.List;

/**
 * 个人中心职业列表适配器。Each row shows one job name; taps are handled by the ListView's item
 * click listener in the host screen.
 */
public class UserTabFiveEditJobAdapter extends BaseAdapter {

    private Context context;
    private List<UserTabFiveEditJobBean> list;

    /**
     * Stores the caller's list itself, so entries the host adds or removes change what getCount
     * and getView report.
     */
    public UserTabFiveEditJobAdapter(Context context, List<UserTabFiveEditJobBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserTabFiveEditJobBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // A null view means there is no row to recycle. The row is inflated against the parent
        // only for layout params and is left unattached, because the ListView adds rows itself.
        if (view == null) {
            UserTabFiveEditJobItemBinding binding = UserTabFiveEditJobItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            view = binding.getRoot();

            holder = new ViewHolder();
            holder.itemJob = binding.itemJob;

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.itemJob.setText(list.get(i).getName());

        return view;
    }

    class ViewHolder {
        TextView itemJob;
    }
}
