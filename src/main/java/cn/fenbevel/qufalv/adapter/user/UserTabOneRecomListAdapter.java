/*
 * Binds recommended posts to cells showing a rounded cover image, a title, the author's avatar and
 * nickname, and a praise count. Taps on a cell are reported as adapter positions through a
 * listener. For each entry the cover comes from a server path or an in-memory Bitmap, depending on
 * the object's type at bind time. The nested SpacesItemDecoration splits a gap between two columns
 * by position parity and puts the full gap under every cell.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabOneRecomListBean;
import cn.fenbevel.qufalv.transform.GlideRoundTransform;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class UserTabOneRecomListAdapter extends RecyclerView.Adapter<UserTabOneRecomListAdapter.ViewHolder> {

    private Context context;
    private List<UserTabOneRecomListBean> list;
    private UserTabOneRecomListClickListener listClickListener;

    public UserTabOneRecomListAdapter(Context context, List<UserTabOneRecomListBean> list, UserTabOneRecomListClickListener listClickListener){
        this.context=context;
        this.list=list;
        this.listClickListener=listClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.user_tab_one_recom_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {

        // These options are built fresh on each bind and are applied only to the cover load; the
        // avatar below is loaded without the transform.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(8));

        // getImage returns an Object. A String is a path relative to Constant.IMAGE_URL, and a
        // Bitmap is loaded directly. Any other value, including null, clears the image.
        Object image = list.get(i).getImage();
        if(image instanceof String){
            // 网络路径
            Glide.with(context).load( Constant.IMAGE_URL + image ).apply(options).into(holder.itemImage);
        }else if(image instanceof Bitmap){
            // 本地图片
            Glide.with(context).load( image ).apply(options).into(holder.itemImage);
        }else{
            // Clearing matters for recycled cells: without it, a cell whose entry has no usable
            // image would keep the previous entry's cover, or a load still running for that entry
            // could fill it later.
            Glide.with(context).clear(holder.itemImage);
        }

        // The title is set on every bind, so a recycled cell always shows its current entry's
        // title.
        holder.itemTitle.setText(list.get(i).getTitle());

        // The avatar URL is built the same way as a server cover path, as the prefix plus a
        // relative path, but with no rounding applied.
        Glide.with(context).load( Constant.IMAGE_URL + list.get(i).getUserBean().getAvatar() ).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(i).getUserBean().getNickname());

        // String.valueOf makes the count show as text, because passing an int straight to setText
        // would be read as a string resource id.
        holder.itemPraise.setText(String.valueOf(list.get(i).getPraise()));

        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time and can be NO_POSITION (-1) for a cell being
                // removed.
                listClickListener.userTabOneRecomListClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space=space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int count = parent.getAdapter().getItemCount();
            int position = parent.getChildAdapterPosition(view);

            // Even positions are treated as the left column and odd positions as the right, and
            // each cell gets half the gap on its inner edge. With space 20, two cells side by side
            // are 10 + 10 = 20 apart and their outer edges stay flush. Integer division drops an
            // odd remainder, so space 15 gives 7 + 7 = 14.
            if(position%2==0){
                outRect.left=0;
                outRect.right=space/2;
            }else{
                outRect.left=space/2;
                outRect.right=0;
            }
            // Every cell, including those in the last row, gets the full gap below it.
            outRect.bottom= space;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout itemParent;
        ImageView itemImage;
        TextView itemTitle;
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemPraise;

        public ViewHolder(View itemView) {
            super(itemView);

            itemParent = itemView.findViewById(R.id.itemParent);
            itemImage = itemView.findViewById(R.id.itemImage);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemPraise = itemView.findViewById(R.id.itemPraise);
        }
    }

    public interface UserTabOneRecomListClickListener{
        void userTabOneRecomListClick(int position);
    }
}
