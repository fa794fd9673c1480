/*
 * Lists downloadable attachments in a RecyclerView. Each row shows an icon chosen from the file
 * extension, the file name and a download label. onBindViewHolder sets every row field from the
 * bean at that position and wires the label's click to the listener given in the constructor,
 * which receives the row's current adapter position. The adapter does nothing else on a tap, so
 * whatever the listener changes shows only after that row is rebound.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.LawyerTabOneDetailFileBean;

import java.util.List;

//律师专区1详情文件适配器
public class LawyerTabOneDetailFileAdapter extends RecyclerView.Adapter<LawyerTabOneDetailFileAdapter.ViewHolder> {

    private Context context;
    private List<LawyerTabOneDetailFileBean> list;
    private LawyerTabOneDetailFileDownloadClickListener downloadClickListener;

    public LawyerTabOneDetailFileAdapter(Context context, List<LawyerTabOneDetailFileBean> list,
                                         LawyerTabOneDetailFileDownloadClickListener downloadClickListener) {
        this.context = context;
        this.list = list;
        // The listener is called without a check on every tap, so it must not be null.
        this.downloadClickListener = downloadClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_one_detail_file_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //图标
        String type = list.get(position).getType();
        // Matching is exact and case-sensitive on the lowercase extension, and type must not be
        // null because equals is called on it. An unmatched type clears the icon.
        if (type.equals("doc") || type.equals("docx")) {
            holder.itemImage.setImageResource(R.drawable.icon_word);
        } else if (type.equals("xls") || type.equals("xlsx")) {
            holder.itemImage.setImageResource(R.drawable.icon_excel);
        } else if (type.equals("ppt") || type.equals("pptx")) {
            holder.itemImage.setImageResource(R.drawable.icon_ppt);
        } else if (type.equals("pdf")) {
            holder.itemImage.setImageResource(R.drawable.icon_pdf);
        } else {
            // Clearing the icon for unknown types matters because holders are recycled; without
            // it, a "zip" row could keep a previous row's Word icon.
            holder.itemImage.setImageDrawable(null);
        }
        //文件名
        holder.itemName.setText(list.get(position).getName());
        //下载
        if (list.get(position).getIsDownload() == 1) {
            // An isDownload of 1 selects the downloaded label; 0 or any other value selects the
            // download label.
            holder.itemDownload.setText(context.getResources().getString(R.string.lawyer_tab_one_detail_file_item_downloaded));
        } else {
            holder.itemDownload.setText(context.getResources().getString(R.string.lawyer_tab_one_detail_file_item_download));
        }
        holder.itemDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after earlier rows are inserted or removed. It is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                downloadClickListener.lawyerTabOneDetailFileDownloadClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list, which is held by reference.
        return list.size();
    }

    /**
     * Caches the row's views when the row is inflated, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemParent;
        ImageView itemImage;
        TextView itemName;
        TextView itemDownload;

        public ViewHolder(View view) {
            super(view);
            itemParent = (LinearLayout) view.findViewById(R.id.itemParent);
            itemImage = (ImageView) view.findViewById(R.id.itemImage);
            itemName = (TextView) view.findViewById(R.id.itemName);
            itemDownload = (TextView) view.findViewById(R.id.itemDownload);
        }
    }

    /**
     * Implemented by the screen that owns the list, which receives the tapped row's position and
     * performs the download.
     */
    public interface LawyerTabOneDetailFileDownloadClickListener {
        void lawyerTabOneDetailFileDownloadClick(int position);
    }

}
