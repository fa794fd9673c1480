/*
 * Fills a ListView-style list with case records, one row per LawyerTabTwoCaseBean, showing the
 * category and the case text and result after fixed bracketed labels. getView reuses a recycled
 * row when one is given and keeps its ViewHolder in the view's tag, so the child lookups run only
 * when a row is first inflated.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoCaseBean;

import java.util.List;

public class LawyerTabTwoCaseAdapter extends BaseAdapter {
    private Context context;
    private List<LawyerTabTwoCaseBean> list;

    public LawyerTabTwoCaseAdapter(Context context, List<LawyerTabTwoCaseBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * This is the cache of a row's child views, stored on the row with setTag.
     */
    class ViewHolder{
        View itemSpace; //间隔位
        TextView itemCate; //分类
        TextView itemContent;   //内容
        TextView itemResult;    //结果
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabTwoCaseBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // attached; otherwise the holder is read back with getTag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_case_item, parent, false);
            holder = new ViewHolder();
            holder.itemSpace = convertView.findViewById(R.id.itemSpace);
            holder.itemCate = convertView.findViewById(R.id.itemCate);
            holder.itemContent = convertView.findViewById(R.id.itemContent);
            holder.itemResult = convertView.findViewById(R.id.itemResult);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        //赋值
        if(position == 0){
            holder.itemSpace.setVisibility(View.VISIBLE);
        }else {
            holder.itemSpace.setVisibility(View.GONE);
        }
        holder.itemCate.setText(list.get(position).getCate());
        holder.itemContent.setText("【案情】" + list.get(position).getContent());
        holder.itemResult.setText("【结果】" + list.get(position).getResult());
        return convertView;
    }
}
