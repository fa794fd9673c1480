/*
 * Builds praise rows for an adapter-backed list view from LawyerTabFourComplaintPraiseOneBean
 * items: avatar, nickname, a date formatted from a seconds timestamp, and an image. Rows are
 * recycled through convertView and the ViewHolder kept in its tag, and getView rewrites each field
 * on every call.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFourComplaintPraiseOneBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LawyerTabFourComplaintPraiseOneAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, held by reference. It must be non-null, and edits show after
     * notifyDataSetChanged.
     */
    private List<LawyerTabFourComplaintPraiseOneBean> list;

    public LawyerTabFourComplaintPraiseOneAdapter(Context context, List<LawyerTabFourComplaintPraiseOneBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LawyerTabFourComplaintPraiseOneBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and look up the child views only for a fresh row. A recycled row brings its
        // ViewHolder back through the tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_four_complaint_praise_one_item, parent, false);
            holder = new ViewHolder();
            holder.itemAvatar = convertView.findViewById(R.id.itemAvatar);
            holder.itemNickname = convertView.findViewById(R.id.itemNickname);
            holder.itemTime = convertView.findViewById(R.id.itemTime);
            holder.itemImage = convertView.findViewById(R.id.itemImage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // time is treated as whole seconds. The cast to long before multiplying by 1000 keeps the
        // result exact: 1,600,000,000 × 1000 is far above the int maximum of 2,147,483,647 and
        // would wrap if done in int.
        int time = list.get(position).getTime();
        // The pattern yyyy-MM-dd is applied in the device's default time zone, so one timestamp
        // can show a different day on devices in different zones. A new formatter is built on each
        // call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = format.format(new Date((long) time * 1000));
        holder.itemTime.setText(timeStr);
        // A String is a path under Constant.IMAGE_URL and a Bitmap is loaded as is. Anything else
        // clears the image.
        Object image = list.get(position).getImage();
        if (image instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + image).into(holder.itemImage);
        } else if (image instanceof Bitmap) {
            Glide.with(context).load(image).into(holder.itemImage);
        } else {
            // The cast to String picks one load overload, because a bare null would be ambiguous
            // among Glide's overloads. Loading it replaces any earlier request on this recycled
            // view, so the previous row's image is not left showing, and visibility is left as it
            // is.
            Glide.with(context).load((String) null).into(holder.itemImage);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView itemAvatar, itemImage;
        TextView itemNickname, itemTime;
    }
}
