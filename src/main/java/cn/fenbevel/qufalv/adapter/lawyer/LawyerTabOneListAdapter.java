/*
 * Binds a list of lead records to RecyclerView rows, loading the avatar and lead image with Glide
 * and filling the text fields from each LawyerTabOneListBean. Each row's look comes from two ints
 * on the bean: status picks which action buttons show, and clueAuth picks whether the image,
 * category, description and price are blurred and which contact button appears. Holders are
 * recycled, so onBindViewHolder first undoes any blur left by the previous row and then applies
 * only what the current row needs. Each button tap goes to one of six callback interfaces given to
 * the constructor, along with the row's current adapter position.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabOneListBean;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * One view type only: every row uses lawyer_tab_one_list_item, and the per-row differences come
 * from visibility and blur settings.
 */
public class LawyerTabOneListAdapter extends RecyclerView.Adapter<LawyerTabOneListAdapter.ViewHolder>{
    private Context context;
    /**
     * This is the caller's own list reference, so rows change only after the caller edits this
     * list and notifies the adapter.
     */
    private List<LawyerTabOneListBean> list;
    private LawyerTabOneListClickListener clickListener;
    private LawyerTabOneListButtonClickListener buttonClickListener;
    private LawyerTabOneListContactClickListener contactClickListener;
    private LawyerTabOneListTelClickListener telClickListener;
    private LawyerTabOneListImClickListener imClickListener;
    private LawyerTabOneListTelClickListener2 telClickListener2;

    /**
     * Each listener is called without a null check when its view is tapped, so it must be non-null
     * wherever that view can be clicked.
     */
    public LawyerTabOneListAdapter(Context context, List<LawyerTabOneListBean> list, LawyerTabOneListClickListener clickListener, LawyerTabOneListButtonClickListener buttonClickListener, LawyerTabOneListContactClickListener contactClickListener, LawyerTabOneListTelClickListener telClickListener, LawyerTabOneListImClickListener imClickListener, LawyerTabOneListTelClickListener2 telClickListener2) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
        this.buttonClickListener = buttonClickListener;
        this.contactClickListener = contactClickListener;
        this.telClickListener = telClickListener;
        this.imClickListener = imClickListener;
        this.telClickListener2 = telClickListener2;
    }

    /**
     * Finds every child view once, when the row is inflated, so binding does not repeat the
     * findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout itemParent;    //父布局
        View itemSpace;    //间隔位
        ImageView itemAvatar;  //头像
        TextView itemNickname; //昵称
        TextView itemAddr; //地址
        TextView itemDate; //日期
        ImageView itemImage;  //图片
        TextView itemCate; //分类
        TextView itemCateSub; //分类
        TextView itemDesc; //描述
        TextView itemPrice;    //价格
        TextView itemButton;   //转接按钮
        TextView itemContact;   //联系方式按钮
        TextView itemTel;   //拨打电话按钮
        LinearLayout bottomLayout;
        TextView itemIm; //在线咨询按钮
        TextView itemTel2;  //打电话按钮

        public ViewHolder(View view) {
            super(view);
            itemParent = view.findViewById(R.id.itemParent);
            itemSpace = view.findViewById(R.id.itemSpace);
            itemAvatar = view.findViewById(R.id.itemAvatar);
            itemNickname = view.findViewById(R.id.itemNickname);
            itemAddr = view.findViewById(R.id.itemAddr);
            itemDate = view.findViewById(R.id.itemDate);
            itemImage = view.findViewById(R.id.itemImage);
            itemCate = view.findViewById(R.id.itemCate);
            itemCateSub = view.findViewById(R.id.itemCateSub);
            itemDesc = view.findViewById(R.id.itemDesc);
            itemPrice = view.findViewById(R.id.itemPrice);
            itemButton = view.findViewById(R.id.itemButton);
            itemContact = view.findViewById(R.id.itemContact);
            itemTel = view.findViewById(R.id.itemTel);
            bottomLayout = view.findViewById(R.id.bottomLayout);
            itemIm = view.findViewById(R.id.itemIm);
            itemTel2 = view.findViewById(R.id.itemTel2);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the item root's layout params take effect.
        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_one_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //头像
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        //昵称
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        //地址
        holder.itemAddr.setText(list.get(position).getAddr());
        //日期
        holder.itemDate.setText(list.get(position).getDate());
        //插入图片、分类、描述、等值
        int status = list.get(position).getStatus();
        // clueAuth 0 gives the blurred form and 1 or 2 the clear form; the exact value also
        // decides the contact button under statuses 2 and 3.
        int clueAuth = list.get(position).getClueAuth();
        //复用时清除模糊效果
        holder.itemCate.getPaint().setMaskFilter(null);
        holder.itemDesc.getPaint().setMaskFilter(null);
        holder.itemPrice.getPaint().setMaskFilter(null);
        // Clearing cancels any pending load for the old row and empties the view, so a row whose
        // image is neither a String nor a Bitmap shows nothing instead of the previous picture.
        Glide.with(context).clear(holder.itemImage);
        //3-已结束 2-待响应 1-已响应 0-废弃
        if(status == 1){
            //已响应
            if(clueAuth == 0){
                //未认证
                Object imageObj = list.get(position).getImage();
                // A String is a path joined to Constant.IMAGE_URL and a Bitmap goes to Glide as it
                // is; any other type, including null, leaves the image empty after the clear
                // above.
                if(imageObj instanceof String){
                    String string = (String) imageObj;
                    // BlurTransformation(5, 2) blurs with radius 5 after scaling the bitmap down
                    // by a factor of 2, so only the outline of the picture remains.
                    Glide.with(context).load(Constant.IMAGE_URL + string).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 2))).into(holder.itemImage);
                }else if (imageObj instanceof Bitmap){
                    Glide.with(context).load(imageObj).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 2))).into(holder.itemImage);
                }
                // One NORMAL blur filter with radius 20 is shared by this row's category,
                // description and price text.
                BlurMaskFilter blurMaskFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
                String cate = list.get(position).getCate();
                // cate must not be null, since length() is called on it.
                int length = cate.length();
                // Only the last four characters stay readable. For a 6-character category,
                // substring(0, 2) goes blurred into itemCate and substring(2) goes clear into
                // itemCateSub. A category of four characters or fewer is shown whole and unblurred
                // in itemCateSub, with itemCate emptied.
                if(length > 4){
                    String str1 = cate.substring(0, length - 4);
                    String str2 = cate.substring(length - 4);
                    holder.itemCate.setText(str1);
                    holder.itemCate.getPaint().setMaskFilter(blurMaskFilter);
                    holder.itemCateSub.setText(str2);
                }else {
                    holder.itemCate.setText("");
                    holder.itemCateSub.setText(cate);
                }
                holder.itemDesc.setText(list.get(position).getDesc());
                holder.itemDesc.getPaint().setMaskFilter(blurMaskFilter);
                double price = list.get(position).getPrice();
                String priceStr;
                // The price uses Java's double-to-string form, so 200 shows as "￥200.0"; zero and
                // any negative value show the fixed public-service label instead.
                if(price > 0.0){    //0代表公益
                    priceStr = "￥" + price;
                }else {
                    priceStr = "公益单0元";
                }
                holder.itemPrice.setText(priceStr);
                holder.itemPrice.getPaint().setMaskFilter(blurMaskFilter);
            }else if(clueAuth == 1 || clueAuth == 2){
                Object imageObj = list.get(position).getImage();
                if(imageObj instanceof String){
                    String string = (String) imageObj;
                    Glide.with(context).load(Constant.IMAGE_URL + string).into(holder.itemImage);
                }else if (imageObj instanceof Bitmap){
                    Glide.with(context).load(imageObj).into(holder.itemImage);
                }
                holder.itemCate.setText(list.get(position).getCate());
                holder.itemCateSub.setText("");
                holder.itemDesc.setText(list.get(position).getDesc());
                double price = list.get(position).getPrice();
                String priceStr;
                if(price > 0.0){    //0代表公益
                    priceStr = "￥" + price;
                }else {
                    priceStr = "公益单0元";
                }
                holder.itemPrice.setText(priceStr);
            }
            //按钮
            holder.itemButton.setVisibility(View.VISIBLE);
            holder.itemContact.setVisibility(View.GONE);
            holder.itemTel.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.GONE);
        }else if(status == 2){
            //待响应
            if (clueAuth == 0){
                //未认证
                Object imageObj = list.get(position).getImage();
                if(imageObj instanceof String){
                    String string = (String) imageObj;
                    Glide.with(context).load(Constant.IMAGE_URL + string).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 2))).into(holder.itemImage);
                }else if (imageObj instanceof Bitmap){
                    Glide.with(context).load(imageObj).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 2))).into(holder.itemImage);
                }
                BlurMaskFilter blurMaskFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
                String cate = list.get(position).getCate();
                int length = cate.length();
                if(length > 4){
                    String str1 = cate.substring(0, length - 4);
                    String str2 = cate.substring(length - 4);
                    holder.itemCate.setText(str1);
                    holder.itemCate.getPaint().setMaskFilter(blurMaskFilter);
                    holder.itemCateSub.setText(str2);
                }else {
                    holder.itemCate.setText("");
                    holder.itemCateSub.setText(cate);
                }
                holder.itemDesc.setText(list.get(position).getDesc());
                holder.itemDesc.getPaint().setMaskFilter(blurMaskFilter);
                double price = list.get(position).getPrice();
                String priceStr;
                if(price > 0.0){    //0代表公益
                    priceStr = "￥" + price;
                }else {
                    priceStr = "公益单0元";
                }
                holder.itemPrice.setText(priceStr);
                holder.itemPrice.getPaint().setMaskFilter(blurMaskFilter);
                //按钮-联系方式
                holder.itemContact.setVisibility(View.VISIBLE);
                holder.itemTel.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.GONE);
            }else if(clueAuth == 1){
                Object imageObj = list.get(position).getImage();
                if(imageObj instanceof String){
                    String string = (String) imageObj;
                    Glide.with(context).load(Constant.IMAGE_URL + string).into(holder.itemImage);
                }else if (imageObj instanceof Bitmap){
                    Glide.with(context).load(imageObj).into(holder.itemImage);
                }
                holder.itemCate.setText(list.get(position).getCate());
                holder.itemCateSub.setText("");
                holder.itemDesc.setText(list.get(position).getDesc());
                double price = list.get(position).getPrice();
                String priceStr;
                if(price > 0.0){    //0代表公益
                    priceStr = "￥" + price;
                }else {
                    priceStr = "公益单0元";
                }
                holder.itemPrice.setText(priceStr);
                //按钮-联系方式
                holder.itemContact.setVisibility(View.GONE);
                holder.itemTel.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.VISIBLE);
            }else if(clueAuth == 2){
                Object imageObj = list.get(position).getImage();
                if(imageObj instanceof String){
                    String string = (String) imageObj;
                    Glide.with(context).load(Constant.IMAGE_URL + string).into(holder.itemImage);
                }else if (imageObj instanceof Bitmap){
                    Glide.with(context).load(imageObj).into(holder.itemImage);
                }
                holder.itemCate.setText(list.get(position).getCate());
                holder.itemCateSub.setText("");
                holder.itemDesc.setText(list.get(position).getDesc());
                double price = list.get(position).getPrice();
                String priceStr;
                if(price > 0.0){    //0代表公益
                    priceStr = "￥" + price;
                }else {
                    priceStr = "公益单0元";
                }
                holder.itemPrice.setText(priceStr);
                //按钮-联系方式
                holder.itemContact.setVisibility(View.GONE);
                // clueAuth 2 shows only the single call button.
                holder.itemTel.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.GONE);
            }
            // The transfer button appears only under status 1, so it is hidden here and again
            // under status 3.
            holder.itemButton.setVisibility(View.GONE);
        }else if(status == 3){
            //已结束
            if(clueAuth == 0){
                Object imageObj = list.get(position).getImage();
                if(imageObj instanceof String){
                    String string = (String) imageObj;
                    Glide.with(context).load(Constant.IMAGE_URL + string).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 2))).into(holder.itemImage);
                }else if (imageObj instanceof Bitmap){
                    Glide.with(context).load(imageObj).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 2))).into(holder.itemImage);
                }
                BlurMaskFilter blurMaskFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
                String cate = list.get(position).getCate();
                int length = cate.length();
                if(length > 4){
                    String str1 = cate.substring(0, length - 4);
                    String str2 = cate.substring(length - 4);
                    holder.itemCate.setText(str1);
                    holder.itemCate.getPaint().setMaskFilter(blurMaskFilter);
                    holder.itemCateSub.setText(str2);
                }else {
                    holder.itemCate.setText("");
                    holder.itemCateSub.setText(cate);
                }
                holder.itemDesc.setText(list.get(position).getDesc());
                holder.itemDesc.getPaint().setMaskFilter(blurMaskFilter);
                double price = list.get(position).getPrice();
                String priceStr;
                if(price > 0.0){    //0代表公益
                    priceStr = "￥" + price;
                }else {
                    priceStr = "公益单0元";
                }
                holder.itemPrice.setText(priceStr);
                holder.itemPrice.getPaint().setMaskFilter(blurMaskFilter);
                //按钮-联系方式
                holder.itemContact.setVisibility(View.VISIBLE);
                holder.itemTel.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.GONE);
            }else if(clueAuth == 1){
                Object imageObj = list.get(position).getImage();
                if(imageObj instanceof String){
                    String string = (String) imageObj;
                    Glide.with(context).load(Constant.IMAGE_URL + string).into(holder.itemImage);
                }else if (imageObj instanceof Bitmap){
                    Glide.with(context).load(imageObj).into(holder.itemImage);
                }
                holder.itemCate.setText(list.get(position).getCate());
                holder.itemCateSub.setText("");
                holder.itemDesc.setText(list.get(position).getDesc());
                double price = list.get(position).getPrice();
                String priceStr;
                if(price > 0.0){    //0代表公益
                    priceStr = "￥" + price;
                }else {
                    priceStr = "公益单0元";
                }
                holder.itemPrice.setText(priceStr);
                //按钮-联系方式
                holder.itemContact.setVisibility(View.GONE);
                holder.itemTel.setVisibility(View.GONE);
                holder.bottomLayout.setVisibility(View.GONE);   //发消息、打电话
            }else if(clueAuth == 2){
                Object imageObj = list.get(position).getImage();
                if(imageObj instanceof String){
                    String string = (String) imageObj;
                    Glide.with(context).load(Constant.IMAGE_URL + string).into(holder.itemImage);
                }else if (imageObj instanceof Bitmap){
                    Glide.with(context).load(imageObj).into(holder.itemImage);
                }
                holder.itemCate.setText(list.get(position).getCate());
                holder.itemCateSub.setText("");
                holder.itemDesc.setText(list.get(position).getDesc());
                double price = list.get(position).getPrice();
                String priceStr;
                if(price > 0.0){    //0代表公益
                    priceStr = "￥" + price;
                }else {
                    priceStr = "公益单0元";
                }
                holder.itemPrice.setText(priceStr);
                //按钮-联系方式
                holder.itemContact.setVisibility(View.GONE);
                // Status 3 with clueAuth 2 shows the single call button, the same as under status
                // 2.
                holder.itemTel.setVisibility(View.VISIBLE);
                holder.bottomLayout.setVisibility(View.GONE);
            }
            holder.itemButton.setVisibility(View.GONE);
        }
        //点击事件监听
        holder.itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAbsoluteAdapterPosition is read when the tap happens, so it reflects inserts
                // or removals made after binding. It returns RecyclerView.NO_POSITION (-1) for a
                // row being removed, and the receiver must handle that before indexing the list.
                clickListener.lawyerTabOneListClick(holder.getAbsoluteAdapterPosition());
            }
        });
        //转接
        holder.itemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClickListener.lawyerTabOneListButtonClick(holder.getAbsoluteAdapterPosition());
            }
        });
        //看联系方式
        holder.itemContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactClickListener.lawyerTabOneListContactClick(holder.getAbsoluteAdapterPosition());
            }
        });
        //拨打电话
        holder.itemTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                telClickListener.lawyerTabOneListTelClick(holder.getAbsoluteAdapterPosition());
            }
        });
        //在线咨询
        holder.itemIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemIm and itemTel2 get listeners in every state, but the status and clueAuth
                // branches above change the visibility only of their enclosing bottomLayout.
                imClickListener.lawyerTabOneListImClick(holder.getAbsoluteAdapterPosition());
            }
        });
        //打电话
        holder.itemTel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                telClickListener2.lawyerTabOneListTelClick2(holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the stored list each time, so it always matches the list
        // reference held since construction.
        return list.size();
    }

    //点击结果单条监听
    public interface LawyerTabOneListClickListener{
        /**
         * The position given is the absolute adapter position, to be used as an index into the
         * same list the adapter holds.
         */
        void lawyerTabOneListClick(int position);
    }

    //转接按钮点击监听
    public interface LawyerTabOneListButtonClickListener{
        void lawyerTabOneListButtonClick(int position);
    }

    //联系方式
    public interface LawyerTabOneListContactClickListener{
        void lawyerTabOneListContactClick(int position);
    }

    //拨打电话
    public interface LawyerTabOneListTelClickListener{
        void lawyerTabOneListTelClick(int position);
    }

    //在线咨询
    public interface LawyerTabOneListImClickListener{
        void lawyerTabOneListImClick(int position);
    }

    //打电话
    public interface LawyerTabOneListTelClickListener2{
        /**
         * Has the same contract as the other callbacks: one absolute adapter position, which may
         * be -1.
         */
        void lawyerTabOneListTelClick2(int position);
    }

}
