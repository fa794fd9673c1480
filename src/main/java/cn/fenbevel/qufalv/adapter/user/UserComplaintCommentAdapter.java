/*
 * Binds a list of complaint comments into rows. Each row shows the author's avatar and nickname, a
 * praise icon and count, a styled content line, and a nested list of replies. The content line is
 * one SpannableStringBuilder whose clickable and styled ranges are placed by counting back from
 * the end of the text. Taps never change data here; each is handed to one of the listeners given
 * to the constructor, with the row's position at tap time. The three reply listeners pass
 * unchanged into a UserComplaintReplyAdapter that is created anew for every bound row.
 */
package cn.fenbevel.qufalv.adapter.user;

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
import cn.fenbevel.qufalv.bean.user.UserComplaintCommentBean;
import cn.fenbevel.qufalv.bean.user.UserComplaintReplyBean;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;
import cn.fenbevel.qufalv.util.DisplayUtil;
import cn.fenbevel.qufalv.view.NoUnderlineSpan;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 吐槽评论适配器
 */

public class UserComplaintCommentAdapter extends RecyclerView.Adapter<UserComplaintCommentAdapter.ViewHolder> {

    /**
     * Used for inflation, for Glide loads, for converting the date text size to pixels, and to
     * build each nested reply adapter.
     */
    private Context context;
    /**
     * Held by reference as passed in. getItemCount and every bind read it directly, so the owner
     * must notify the adapter after changing it.
     */
    private List<UserComplaintCommentBean> list;
    /**
     * The comment listeners are called without a null check when their control is tapped, so each
     * must be non-null if its control can appear. The delete listener is reachable only on rows
     * where uid equals commentAccountId.
     */
    private UserComplaintCommentContentClickListener contentClickListener;//内容点击接口
    private UserComplaintCommentPraiseClickListener praiseClickListener;//点赞点击接口
    private UserComplaintCommentOpenClickListener openClickListener;//展开更多点击接口
    private UserComplaintCommentDelClickListener delClickListener;//删除点击接口
    /**
     * This adapter never calls the three reply listeners itself. It forwards them to each nested
     * UserComplaintReplyAdapter, which reports the comment position it was built with plus the
     * reply position.
     */
    private UserComplaintReplyAdapter.UserComplaintReplyContentClickListener replyContentClickListener;//点击内容接口
    private UserComplaintReplyAdapter.UserComplaintReplyPraiseClickListener replyPraiseClickListener;//点赞点击接口
    private UserComplaintReplyAdapter.UserComplaintReplyDelClickListener replyDelClickListener;//点击删除接口

    public UserComplaintCommentAdapter(Context context, List<UserComplaintCommentBean> list,
                                       UserComplaintCommentContentClickListener contentClickListener,
                                       UserComplaintCommentPraiseClickListener praiseClickListener, UserComplaintCommentOpenClickListener openClickListener,
                                       UserComplaintCommentDelClickListener delClickListener, UserComplaintReplyAdapter.UserComplaintReplyContentClickListener replyContentClickListener,
                                       UserComplaintReplyAdapter.UserComplaintReplyPraiseClickListener replyPraiseClickListener, UserComplaintReplyAdapter.UserComplaintReplyDelClickListener replyDelClickListener) {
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
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.user_complaint_comment_item,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The avatar URL is Constant.IMAGE_URL followed by the bean's avatar path, and
        // getUserBean() must not be null.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());

        // Only isPraise 0 shows the empty heart; any other value shows the checked icon.
        if (list.get(position).getIsPraise() == 0) {
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment);
        } else {
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment_check);
        }

        String content = list.get(position).getContent();

        // Parses the stored time with pattern "yyyy-MM-dd HH:mm" into a timestamp, then formats it
        // as "MM-dd". All the span offsets below depend on this text being five characters.
        String commentTime = DateUtil.stampToDate(DateUtil.dateToStamp(list.get(position).getTime(), "yyyy-MM-dd HH:mm"), "MM-dd");

        // A comment whose uid differs from commentAccountId gets content and date only. When the
        // two match, the line also ends with a clickable "删除".
        if (list.get(position).getUid() != list.get(position).getCommentAccountId()) {
            String data = "";
            data += content + " ";
            data += commentTime;
            // Offsets count back from the full length of the text. Example: content "hi" gives
            // "hi 03-15", length 8, so the
            // content span is 0..2 and the date span is 3..8.
            int sourceStringLength = data.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(data);

            //内容点击
            ClickableSpan contentClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    contentClickListener.userComplaintCommentContentClick(holder.getAdapterPosition());
                }
            };
            // The click, NoUnderlineSpan and dark colour spans share the range 0..length-6, which
            // is exactly the content. The single space at length-6 gets none of them, and tapping
            // the date does nothing.
            builder.setSpan(contentClick, 0, sourceStringLength - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            builder.setSpan(noUnderlineSpan, 0, sourceStringLength - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
            builder.setSpan(foregroundColorSpan1, 0, sourceStringLength - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            // The range length-5..length is the five date characters, drawn grey and smaller.
            builder.setSpan(foregroundColorSpan2, sourceStringLength - 5, sourceStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan with one argument reads pixels, so the 9 is passed through
            // DisplayUtil.dip2px first.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 9));
            builder.setSpan(sizeSpan, sourceStringLength - 5, sourceStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            holder.itemContent.setText(builder);
            // LinkMovementMethod routes touches on the TextView to its ClickableSpans; without it
            // no span in this line reacts to taps.
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // The text is content, a space, the five-character date, two spaces and the
            // two-character "删除", so its length is content length + 10. Example: content "hi"
            // gives length 12, with content 0..2, date 3..8, spaces 8..10 and delete 10..12.
            String data = "";
            data += content + " ";
            data += commentTime + "  ";
            data += "删除";

            int sourceStringLength = data.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(data);

            //内容点击
            ClickableSpan contentClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    contentClickListener.userComplaintCommentContentClick(holder.getAdapterPosition());
                }
            };
            // This is the same content-only range as in the other branch, now length-10 because
            // the tail after the content is ten characters.
            builder.setSpan(contentClick, 0, sourceStringLength - 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            builder.setSpan(noUnderlineSpan, 0, sourceStringLength - 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
            builder.setSpan(foregroundColorSpan1, 0, sourceStringLength - 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            // The date range stops at length-4, before the two spaces and the delete text.
            builder.setSpan(foregroundColorSpan2, sourceStringLength - 9, sourceStringLength - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 9));
            builder.setSpan(sizeSpan, sourceStringLength - 9, sourceStringLength - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //删除字数颜色
            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#fffc6c04"));
            // The orange colour and the delete click both cover only the last two characters, the
            // "删除" text.
            builder.setSpan(foregroundColorSpan3, sourceStringLength - 2, sourceStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //删除点击
            ClickableSpan delClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Like every callback here, this reports getAdapterPosition() at tap time, so
                    // a row moved since binding reports its current index. It may be
                    // RecyclerView.NO_POSITION while the row is being removed.
                    delClickListener.userComplaintCommentDelClick(holder.getAdapterPosition());
                }
            };
            builder.setSpan(delClick, sourceStringLength - 2, sourceStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            holder.itemContent.setText(builder);
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());
        }


        // Shows the raw praise count from the bean.
        holder.itemPraiseNumber.setText(String.valueOf(list.get(position).getPraise()));

        //点赞点击
        holder.itemPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                praiseClickListener.userComplaintCommentPraiseClick(holder.getAdapterPosition());
            }
        });


        //回复列表
        List<UserComplaintReplyBean> replyList = list.get(position).getList();
        // Built fresh on every bind with the bind-time position as its comment position. Reply
        // callbacks carry that value until this row is bound again.
        UserComplaintReplyAdapter replyAdapter = new UserComplaintReplyAdapter(context, replyList, position, replyContentClickListener, replyPraiseClickListener, replyDelClickListener);
        // Each bind also installs a new vertical, non-reversed layout manager on the nested list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.itemRecyclerView.setLayoutManager(linearLayoutManager);
        holder.itemRecyclerView.setAdapter(replyAdapter);

        // The expand control is visible only when getAllList() has more than one entry and isOpen
        // is not 1. For example, three entries with isOpen 0 show it, while isOpen 1 or a single
        // entry hides it. getAllList() must not be null.
        if (list.get(position).getAllList().size() > 1) {
            if (list.get(position).getIsOpen() == 1) {
                holder.iteOpen.setVisibility(View.GONE);
            } else {
                holder.iteOpen.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iteOpen.setVisibility(View.GONE);

        }

        //展开更多点击
        holder.iteOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openClickListener.userComplaintCommentOpenClick(holder.getAdapterPosition());
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list at the time of the call.
        return list.size();
    }

    /**
     * Looks up each row's views once at inflation so that later binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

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

    //内容点击接口
    public interface UserComplaintCommentContentClickListener {
        /**
         * The position is the comment's adapter position at tap time.
         */
        void userComplaintCommentContentClick(int position);
    }

    //点赞点击接口
    public interface UserComplaintCommentPraiseClickListener {
        /**
         * The position is the comment's adapter position at tap time; the listener decides what
         * the praise tap does.
         */
        void userComplaintCommentPraiseClick(int position);
    }

    //展开更多点击接口
    public interface UserComplaintCommentOpenClickListener {
        /**
         * Called when the expand control of a comment is tapped, with that comment's current
         * position.
         */
        void userComplaintCommentOpenClick(int position);
    }

    //删除点击接口
    public interface UserComplaintCommentDelClickListener {
        /**
         * Reachable only from rows where uid equals commentAccountId.
         */
        void userComplaintCommentDelClick(int position);
    }
}
