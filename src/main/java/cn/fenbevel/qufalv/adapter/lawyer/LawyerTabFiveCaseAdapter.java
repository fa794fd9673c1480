/*
 * Fills a ListView with case entries, each showing a category, content and result text plus edit
 * and delete buttons. Rows reuse their inflated views through a ViewHolder kept in the view's tag.
 * Button taps pass the row's position to the edit and delete listeners given at construction,
 * which own the list and decide what to do.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveCaseBean;

import java.util.List;

public class LawyerTabFiveCaseAdapter extends BaseAdapter {

    private Context context;
    private List<LawyerTabFiveCaseBean> list;
    /**
     * Both listeners are called without null checks, so callers must supply both.
     */
    public LawyerTabFiveCaseAdapter(Context context, List<LawyerTabFiveCaseBean>list, final LawyerTabFiveCaseEditClickListener editClickListener, final LawyerTabFiveCaseDelClickListener delClickListener) {
        this.context = context;
        this.list = list;
        this.editClickListener = editClickListener;
        this.delClickListener = delClickListener;
    }

    public interface LawyerTabFiveCaseEditClickListener{
        void lawyerTabFiveCaseEditClick(int position);
    }
    private LawyerTabFiveCaseEditClickListener editClickListener;

    public interface LawyerTabFiveCaseDelClickListener{
        void lawyerTabFiveCaseDelClick(int position);
    }
    private LawyerTabFiveCaseDelClickListener delClickListener;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFiveCaseBean getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift whenever entries are added or removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means no recycled row is available. The layout is then inflated, its child
        // views are looked up once and stored in the tag, and later calls reuse them through
        // getTag.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_five_case_item,viewGroup,false);
            holder = new ViewHolder();
            holder.itemSpace = (View)view.findViewById(R.id.itemSpace);
            holder.itemCate = (TextView)view.findViewById(R.id.itemCate);
            holder.itemContent = (TextView)view.findViewById(R.id.itemContent);
            holder.itemResult = (TextView)view.findViewById(R.id.itemResult);
            holder.itemEdit = (TextView)view.findViewById(R.id.itemEdit);
            holder.itemDel = (TextView)view.findViewById(R.id.itemDel);
            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }

        // Only the first row shows the spacer view. It is hidden explicitly on the others because
        // a recycled row may have been row 0 before.
        if (position == 0){
            holder.itemSpace.setVisibility(View.VISIBLE);
        }else{
            holder.itemSpace.setVisibility(View.GONE);
        }
        holder.itemCate.setText(list.get(position).getCate());
        holder.itemContent.setText(list.get(position).getContent());
        holder.itemResult.setText(list.get(position).getResult());
        // New listeners are set on every call, replacing those from the row's previous use. Each
        // one captures this call's position, so it stays correct only if the adapter is refreshed
        // after the list changes.
        holder.itemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editClickListener.lawyerTabFiveCaseEditClick(position);
            }
        });
        holder.itemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delClickListener.lawyerTabFiveCaseDelClick(position);
            }
        });
        return view;
    }

    class ViewHolder{
        View itemSpace;
        TextView itemCate,itemContent,itemResult,itemEdit,itemDel;
    }
}
