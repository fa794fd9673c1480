/*
 * Supplies a RecyclerView with rows built from beans, each showing the user's avatar and nickname,
 * the content, a date and a number. onCreateViewHolder inflates the row layout, and the ViewHolder
 * constructor looks up the child views once. onBindViewHolder then fills them from the bean at the
 * given position. A click-listener interface is declared here, and an instance of it is stored
 * from the constructor.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFourOneBean;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserTabFourOneAdapter extends RecyclerView.Adapter<UserTabFourOneAdapter.ViewHolder> {

    private Context context;
    private List<UserTabFourOneBean> list;
    private UserTabFourOneClickListener clickListener;

    public UserTabFourOneAdapter(Context context, List<UserTabFourOneBean> list, UserTabFourOneClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.user_tab_four_one_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The avatar value goes to Glide exactly as stored, with no Constant.IMAGE_URL prefix.
        Glide.with(this.context).load(this.list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(this.list.get(position).getUserBean().getNickname());
        holder.itemContent.setText(this.list.get(position).getContent());

        // The time is in seconds and widened to long before being multiplied by 1000:
        // 1,600,000,000 s times 1000 is 1,600,000,000,000, past the int limit of 2,147,483,647, so
        // int arithmetic would wrap.
        int times = this.list.get(position).getTime();
        // A formatter built from only a pattern uses the device's default locale and time zone, so
        // the same timestamp can show a different day on different devices.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String date = sdf.format(new Date((long) times * 1000));
        holder.itemTime.setText(date);

        int number = this.list.get(position).getNumber();
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id and look it up.
        holder.itemNumber.setText(String.valueOf(number));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Static holder that caches the six child views when a row is created, so binding never calls
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemParent;
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemContent;
        TextView itemTime;
        TextView itemNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemParent = itemView.findViewById(R.id.itemParent);
            this.itemAvatar = itemView.findViewById(R.id.itemAvatar);
            this.itemNickname = itemView.findViewById(R.id.itemNickname);
            this.itemContent = itemView.findViewById(R.id.itemContent);
            this.itemTime = itemView.findViewById(R.id.itemTime);
            this.itemNumber = itemView.findViewById(R.id.itemNumber);
        }
    }

    /**
     * Callback contract that receives the position of a clicked row.
     */
    public interface UserTabFourOneClickListener {
        void userTabFourOneClick(int position);
    }

}
