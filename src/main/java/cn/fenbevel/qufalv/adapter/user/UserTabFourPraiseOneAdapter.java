/*
 * Binds beans to ListView rows showing the user's avatar and nickname, a date built from the
 * bean's time in seconds, and an optional image. getView inflates a row only when none is offered
 * for reuse, caches four child views in a ViewHolder tag, and rewrites all four on every call. The
 * image may be a path resolved against Constant.IMAGE_URL or an in-memory Bitmap.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabFourPraiseOneBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserTabFourPraiseOneAdapter extends BaseAdapter {

    private Context context;
    private List<UserTabFourPraiseOneBean> list;

    public UserTabFourPraiseOneAdapter(Context context, List<UserTabFourPraiseOneBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public UserTabFourPraiseOneBean getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions stand in for ids, so an id follows list order rather than a bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and their children are looked up once; recycled rows recover the
        // same holder from the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(this.context).inflate(R.layout.user_tab_four_praise_one_item, parent, false);
            holder = new ViewHolder();
            holder.itemAvatar = convertView.findViewById(R.id.itemAvatar);
            holder.itemNickname = convertView.findViewById(R.id.itemNickname);
            holder.itemTime = convertView.findViewById(R.id.itemTime);
            holder.itemImage = convertView.findViewById(R.id.itemImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar address is Constant.IMAGE_URL followed by the user's avatar value.
        Glide.with(this.context).load(Constant.IMAGE_URL + this.list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(this.list.get(position).getUserBean().getNickname());

        // The seconds value is widened to long before the multiplication by 1000, since anything
        // above 2,147,483 s would overflow int once scaled to milliseconds.
        int times = this.list.get(position).getTime();
        // With only a pattern given, the formatter uses the default locale and time zone, so the
        // displayed day depends on the device's settings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date((long) times * 1000));
        holder.itemTime.setText(date);

        // A String is treated as a path under Constant.IMAGE_URL, and a Bitmap is loaded as is.
        // Any other value, including null, clears itemImage.
        Object object = this.list.get(position).getImage();
        if (object instanceof String) {
            Glide.with(this.context).load(Constant.IMAGE_URL + object).into(holder.itemImage);
        } else if (object instanceof Bitmap) {
            Glide.with(this.context).load(object).into(holder.itemImage);
        } else {
            // Casting null picks Glide's load(String) overload, which an uncast null could not
            // choose among the several load variants.
            Glide.with(this.context).load((String) null).into(holder.itemImage);
        }
        return convertView;
    }

    /**
     * Caches the row's four child views between reuses of the same convertView.
     */
    class ViewHolder {

        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemTime;
        ImageView itemImage;

    }

}
