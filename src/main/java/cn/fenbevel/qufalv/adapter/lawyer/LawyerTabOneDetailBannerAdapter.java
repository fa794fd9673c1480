/*
 * Supplies the pages of a banner carousel on a detail screen. Each page shows a picture and, when
 * the item's type is not 1, a video that starts once its play icon is tapped. The banner library
 * calls onCreateHolder to inflate a page and onBindView to fill it. Both use the context given to
 * setContext, so that call must come before the banner builds pages. The list passed to the
 * constructor goes to the library and is also kept here for lookups by position.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabOneDetailBannerBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

//律师专区1详情轮播图适配器
public class LawyerTabOneDetailBannerAdapter extends BannerAdapter<LawyerTabOneDetailBannerBean, LawyerTabOneDetailBannerAdapter.BannerViewHolder> {

    private Context context;
    private List<LawyerTabOneDetailBannerBean> list;

    /**
     * Must be called before the first page is created, because inflation, Glide requests and
     * MediaController all use this context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public LawyerTabOneDetailBannerAdapter(List<LawyerTabOneDetailBannerBean> list) {
        super(list);
        // A second reference to the same list, used by onBindView to read beans by position.
        this.list = list;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_one_detail_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, LawyerTabOneDetailBannerBean data, int position, int size) {
        //图片
        Object image = list.get(position).getImage();
        // A String path gets the Constant.IMAGE_URL prefix; a Bitmap is loaded directly. Other
        // types clear the view.
        if (image instanceof String) {
            Glide.with(context).load(Constant.IMAGE_URL + image).into(holder.itemImage);
        } else if (image instanceof Bitmap) {
            Glide.with(context).load(image).into(holder.itemImage);
        } else {
            // clear cancels any pending request on the view and empties it, so a reused page shows
            // no stale image.
            Glide.with(context).clear(holder.itemImage);
        }
        //视频
        if (list.get(position).getType() != 1) {
            // Any type other than 1 is treated as video: the play icon is shown, the URI is built
            // from Constant.IMAGE_URL plus the video path, and a new MediaController is attached
            // on each bind. The video is only prepared here, and playback waits for the tap.
            holder.itemPlay.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(Constant.IMAGE_URL + list.get(position).getVideo());
            holder.itemVideo.setVideoURI(uri);
            MediaController mediaController = new MediaController(context);
            holder.itemVideo.setMediaController(mediaController);
        } else {
            holder.itemPlay.setVisibility(View.GONE);
            // Stopping and hiding the video matters when a holder that played a video is reused
            // for a picture page, since it would otherwise keep playing over the image.
            holder.itemVideo.stopPlayback();
            holder.itemVideo.setVisibility(View.GONE);
        }
        //播放
        holder.itemPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap swaps the play icon for the video view and starts playback. For type 1
                // the icon is GONE, so this listener never receives a tap.
                holder.itemPlay.setVisibility(View.GONE);
                holder.itemVideo.setVisibility(View.VISIBLE);
                holder.itemVideo.start();
            }
        });
    }

    /**
     * Looks up the picture, video and play icon once per page view.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;
        VideoView itemVideo;
        ImageView itemPlay;

        public BannerViewHolder(View view) {
            super(view);
            itemImage = (ImageView) view.findViewById(R.id.itemImage);
            itemVideo = (VideoView) view.findViewById(R.id.itemVideo);
            itemPlay = (ImageView) view.findViewById(R.id.itemPlay);
        }
    }

}
