/*
 * Renders comments for a detail screen, each row showing an avatar, a nickname, a praise icon and
 * count, a styled content line and a nested reply list. Each content line is built from spans over
 * one string: clickable comment text, a small grey date and, when the comment's uid matches
 * getCommentAccountId, a clickable delete label. Taps go to the four comment listeners. The three
 * reply listeners are only passed on to a new LawyerTabTwoDetailReplyAdapter created on each bind.
 * The open button's visibility depends on the size of getAllList() and on the isOpen flag.
 */
package cn.fenbevel.qufalv.adapter.lawyer;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoDetailCommentBean;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoDetailReplyBean;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;
import cn.fenbevel.qufalv.util.DisplayUtil;
import cn.fenbevel.qufalv.view.NoUnderlineSpan;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabTwoDetailCommentAdapter extends RecyclerView.Adapter<LawyerTabTwoDetailCommentAdapter.ViewHolder> {

    private Context context;
    /**
     * Read directly on every bind and in getItemCount, so the adapter shows changes only after the
     * caller notifies it.
     */
    private List<LawyerTabTwoDetailCommentBean> list;

    private LawyerTabTwoDetailCommentContentClickListener contentClickListener;
    public interface LawyerTabTwoDetailCommentContentClickListener{
        void lawyerTabTwoDetailCommentContentClick(int position);
    }

    private LawyerTabTwoDetailCommentPraiseClickListener praiseClickListener;
    public interface LawyerTabTwoDetailCommentPraiseClickListener{
        void LawyerTabTwoDetailCommentPraiseClick(int position);
    }

    private LawyerTabTwoDetailCommentOpenClickListener openClickListener;
    public interface LawyerTabTwoDetailCommentOpenClickListener{
        void lawyerTabTwoDetailCommentOpenClick(int position);
    }

    private LawyerTabTwoDetailReplyAdapter.LawyerTabTwoDetailReplyContentClickListener replyContentClickListener;
    private LawyerTabTwoDetailReplyAdapter.LawyerTabTwoDetailReplyPraiseClickListener replyPraiseClickListener;
    private LawyerTabTwoDetailReplyAdapter.LawyerTabTwoDetailReplyDelClickListener replyDelClickListener;

    private LawyerTabTwoDetailCommentDelClickListener delClickListener;
    public interface LawyerTabTwoDetailCommentDelClickListener{
        void lawyerTabTwoDetailCommentDelClick(int position);
    }

    /**
     * All seven listeners are later invoked or handed on without null checks, so callers must
     * supply each one.
     */
    public LawyerTabTwoDetailCommentAdapter(Context context, List<LawyerTabTwoDetailCommentBean> list, LawyerTabTwoDetailCommentContentClickListener contentClickListener, LawyerTabTwoDetailCommentPraiseClickListener praiseClickListener, LawyerTabTwoDetailCommentOpenClickListener openClickListener, LawyerTabTwoDetailCommentDelClickListener delClickListener, LawyerTabTwoDetailReplyAdapter.LawyerTabTwoDetailReplyContentClickListener replyContentClickListener, LawyerTabTwoDetailReplyAdapter.LawyerTabTwoDetailReplyPraiseClickListener replyPraiseClickListener, LawyerTabTwoDetailReplyAdapter.LawyerTabTwoDetailReplyDelClickListener replyDelClickListener) {
        this.context = context;
        this.list = list;
        this.contentClickListener = contentClickListener;
        this.praiseClickListener = praiseClickListener;
        this.openClickListener = openClickListener;
        this.delClickListener = delClickListener;
        this.replyContentClickListener = replyContentClickListener;
        this.replyPraiseClickListener = replyPraiseClickListener;
        this.replyDelClickListener = replyDelClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_detail_comment_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The avatar is always loaded as IMAGE_URL plus the stored path, so getUserBean() must be
        // non-null for every comment.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // An isPraise of 0 shows the plain heart. Any other value shows the checked heart.
        if (list.get(position).getIsPraise() == 0){
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment);
        }else {
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment_check);
        }
        // The date part is reformatted to "MM-dd",
        // which is always 5 characters, and all span offsets below rely on that length.
        String content = list.get(position).getContent();
        // The stored time is turned into a timestamp and formatted again, so only its month and
        // day reach the display.
        String stamp = DateUtil.dateToStamp(list.get(position).getTime(),"yyyy-MM-dd HH:mm");
        String date = DateUtil.stampToDate(stamp, "MM-dd");
        // When uid differs from getCommentAccountId, the line holds only text and date. When they
        // are equal, the else branch appends a delete label.
        if (list.get(position).getUid() != list.get(position).getCommentAccountId()){
            String string = content + " " + date;
            // i is the full length and is used as the end offset. Example: "Hello" + " " +
            // 5-char date = 11, so the text span is 0..5 and the date span is 6..11.
            int i = string.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    contentClickListener.lawyerTabTwoDetailCommentContentClick(holder.getAdapterPosition());
                }
            };
            // The span ends at i - 6, the separating space, so the space gets no style and is not
            // clickable.
            builder.setSpan(clickableSpan, 0,i - 6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new NoUnderlineSpan(),0,i - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置没有下划线

            ForegroundColorSpan colorSpan_string = new ForegroundColorSpan(Color.parseColor("#ff333333"));
            builder.setSpan(colorSpan_string, 0, i - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpan_date = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            // The last five characters are the date, set grey and drawn at 9dp converted to pixels
            // by DisplayUtil.
            builder.setSpan(colorSpan_date, i - 5, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 9)),i - 5, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemContent.setText(builder);
            // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan
            // instances set above.
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());//这句必须加上
        }else { // 我的 增加删除按钮
            // Four characters follow the date: two spaces and the two-character delete label.
            // Example: content "Hello" gives i = 15, so the text spans 0..5, the date 6..11 and
            // the label 13..15, and the spaces at 5, 11 and 12 stay unstyled.
            String string = content + " " + date + "  删除";
            int i = string.length();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    contentClickListener.lawyerTabTwoDetailCommentContentClick(holder.getAdapterPosition());
                }
            };
            // Here i - 10 is the content length, because the separator, the date and the suffix
            // add 1 + 5 + 4 characters.
            spannableStringBuilder.setSpan(clickableSpan,0,i - 10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new NoUnderlineSpan(),0,i - 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置没有下划线

            ForegroundColorSpan colorSpan_string = new ForegroundColorSpan(Color.parseColor("#ff333333"));
            spannableStringBuilder.setSpan(colorSpan_string,0,i - 10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpan_date = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            // i - 9 to i - 4 picks out the five date characters that sit just before the two
            // spaces.
            spannableStringBuilder.setSpan(colorSpan_date,i - 9,i - 4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 9)), i - 9, i - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Only the last two characters, the label, are orange and clickable, so a tap on the
            // date or on the spaces triggers neither listener.
            ForegroundColorSpan colorSpan_del = new ForegroundColorSpan(Color.parseColor("#fffc6c04"));
            spannableStringBuilder.setSpan(colorSpan_del, i - 2, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan_del = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Reports the adapter position at tap time, like the content tap, so the index
                    // matches the current list.
                    delClickListener.lawyerTabTwoDetailCommentDelClick(holder.getAdapterPosition());
                }
            };
            spannableStringBuilder.setSpan(clickableSpan_del, i - 2, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemContent.setText(spannableStringBuilder);
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());//这句必须加上
        }

        // Praise taps only report the position. Changing the icon and count depends on the caller
        // updating the bean and rebinding the row.
        holder.itemPraiseNumber.setText(String.valueOf(list.get(position).getPraise()));
        holder.itemPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praiseClickListener.LawyerTabTwoDetailCommentPraiseClick(holder.getAdapterPosition());
            }
        });

        // A new reply adapter and layout manager replace the previous ones on every bind. The
        // reply adapter receives the bind-time position along with the three reply listeners.
        List<LawyerTabTwoDetailReplyBean> replyList = list.get(position).getList();
        LawyerTabTwoDetailReplyAdapter replyAdapter = new LawyerTabTwoDetailReplyAdapter(context, replyList, position, replyContentClickListener, replyPraiseClickListener, replyDelClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        holder.itemRecyclerView.setLayoutManager(linearLayoutManager);
        holder.itemRecyclerView.setAdapter(replyAdapter);
        // The open button shows only when getAllList() has more than one entry and isOpen is not
        // 1, so getAllList() must be non-null for every comment.
        if (list.get(position).getAllList().size() > 1){
            if (list.get(position).getIsOpen() == 1){
                holder.iteOpen.setVisibility(View.GONE);
            }else {
                holder.iteOpen.setVisibility(View.VISIBLE);
            }
        }else {
            holder.iteOpen.setVisibility(View.GONE);
        }
        holder.iteOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openClickListener.lawyerTabTwoDetailCommentOpenClick(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's child views once per holder. iteOpen is the open button whose visibility
     * onBindViewHolder sets.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView itemAvatar;
        TextView itemNickname;
        ImageView itemPraise;
        TextView itemContent;
        TextView itemPraiseNumber;
        RecyclerView itemRecyclerView;
        LinearLayout iteOpen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemPraise = itemView.findViewById(R.id.itemPraise);
            itemContent = itemView.findViewById(R.id.itemContent);
            itemPraiseNumber = itemView.findViewById(R.id.itemPraiseNumber);
            itemRecyclerView = itemView.findViewById(R.id.itemRecyclerView);
            iteOpen = itemView.findViewById(R.id.iteOpen);
        }
    }
}
