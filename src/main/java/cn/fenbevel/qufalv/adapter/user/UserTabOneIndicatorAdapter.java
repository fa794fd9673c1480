package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.bean.user.UserTabOneIndicatorBean;
import cn.fenbevel.qufalv.databinding.UserTabOneIndicatorItemBinding;

import java.util.List;

/**
 * Banner page indicator: one item per banner page. The current page (isCheck 1) shows itemView1,
 * the others show itemView2. The host only changes isCheck and notifies.
 */
public class UserTabOneIndicatorAdapter extends RecyclerView.Adapter<UserTabOneIndicatorAdapter.ViewHolder> {

    private Context context;
    private List<UserTabOneIndicatorBean> list;

    public UserTabOneIndicatorAdapter(Context context, List<UserTabOneIndicatorBean> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserTabOneIndicatorItemBinding binding = UserTabOneIndicatorItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        // Both branches set both views, so a recycled item never keeps another page's state.
        if( list.get(i).getIsCheck()==1 ){
            holder.itemView1.setVisibility(View.VISIBLE);
            holder.itemView2.setVisibility(View.GONE);
        }else{
            holder.itemView1.setVisibility(View.GONE);
            holder.itemView2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        View itemView1;
        View itemView2;

        public ViewHolder(UserTabOneIndicatorItemBinding binding) {
            super(binding.getRoot());

            itemView1 = binding.itemView1;
            itemView2 = binding.itemView2;
        }
    }
}
