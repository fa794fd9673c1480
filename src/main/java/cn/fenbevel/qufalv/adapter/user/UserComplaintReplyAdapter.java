/*
 * Binds the replies under one comment. Each reply shows avatar, nickname, an author badge, a
 * praise icon and count, and a line made of "回复", the replied-to nickname, the content and the
 * date. As in the comment adapter, the line is one SpannableStringBuilder, with ranges counted
 * forward from the fixed prefix and back from the end. Every callback carries the comment position
 * given at construction plus the reply's current adapter position, so a handler can locate the
 * reply inside its parent comment.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserComplaintReplyBean;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;
import cn.fenbevel.qufalv.util.DisplayUtil;
import cn.fenbevel.qufalv.view.NoUnderlineSpan;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 吐槽评论回复适配器
 */

public class UserComplaintReplyAdapter extends RecyclerView.Adapter<UserComplaintReplyAdapter.ViewHolder> {

    /**
     * Used for inflation, Glide loads and the pixel conversion of the date size.
     */
    private Context context;
    private List<UserComplaintReplyBean> list;
    /**
     * Fixed for this adapter's lifetime; the parent adapter builds a new instance each time the
     * comment row binds.
     */
    private int commentPosition;//评论的position
    /**
     * All three listeners are called without a null check, so each must be non-null if its control
     * can appear.
     */
    private UserComplaintReplyContentClickListener contentClickListener;//内容点击接口
    private UserComplaintReplyPraiseClickListener praiseClickListener;//点赞点击接口
    private UserComplaintReplyDelClickListener delClickListener;//删除点击接口

    public UserComplaintReplyAdapter(Context context, List<UserComplaintReplyBean> list, int commentPosition, UserComplaintReplyContentClickListener contentClickListener,
                                     UserComplaintReplyPraiseClickListener praiseClickListener, UserComplaintReplyDelClickListener delClickListener) {
        this.context = context;
        this.list = list;
        this.commentPosition = commentPosition;
        this.contentClickListener = contentClickListener;
        this.praiseClickListener = praiseClickListener;
        this.delClickListener = delClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.user_complaint_reply_item,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Loads the avatar from Constant.IMAGE_URL plus the bean's avatar path, so getUserBean()
        // must not be null.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());

        int postAccountId = list.get(position).getPostAccountId();
        int replyAccountId = list.get(position).getReplyAccountId();
        // The author badge shows when the reply's postAccountId equals its replyAccountId,
        // compared as plain ints.
        if (postAccountId == replyAccountId) {
            holder.itemAuthor.setVisibility(View.VISIBLE);
        } else {
            holder.itemAuthor.setVisibility(View.GONE);
        }

        // Only isPraise 0 shows the empty heart; any other value shows the checked icon.
        if (list.get(position).getIsPraise() == 0) {
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment);
        } else {
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment_check);
        }

        String content = list.get(position).getContent();

        // Reformats the stored "yyyy-MM-dd HH:mm" time as "MM-dd". The offsets below depend on
        // that text being five characters.
        String commentTime = DateUtil.stampToDate(DateUtil.dateToStamp(list.get(position).getTime(), "yyyy-MM-dd HH:mm"), "MM-dd");

        // A full-width colon is appended, and the name starts at index 3, right after the
        // three-character prefix "回复 ".
        String replyName = list.get(position).getReplyUserBean().getNickname() + "：";
        // Trimming drops whitespace only at the ends. The colon end is not whitespace, so only the
        // nickname's leading whitespace can be dropped, which shortens the grey range below.
        int replyLength = TextUtils.getTrimmedLength(replyName);

        // The delete link appears only when replyAccountId equals the reply's uid.
        if (replyAccountId != list.get(position).getUid()) {
            String data = "";
            data += "回复 ";
            data += replyName;
            data += content + " ";
            data += commentTime;
            // The text begins with "回复" and ends with the date, so trimming removes nothing and
            // this is the full length. Example: nickname "Ann" and content "ok" give "回复 Ann：ok "
            // plus the date, length 15, with content range 0..9 and date range 10..15.
            int sourceStringLength = TextUtils.getTrimmedLength(data);
            SpannableStringBuilder builder = new SpannableStringBuilder(data);

            ClickableSpan contentClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    contentClickListener.userComplaintReplyContentClick(commentPosition, holder.getAdapterPosition());
                }
            };
            // The range 0..length-6 covers the prefix, the name and the content, so tapping the
            // name also fires the content callback.
            builder.setSpan(contentClick, 0, sourceStringLength - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            builder.setSpan(noUnderlineSpan, 0, sourceStringLength - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
            builder.setSpan(foregroundColorSpan1, 0, sourceStringLength - 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            // The last five characters are the date, drawn grey at 9 dp converted to pixels.
            builder.setSpan(foregroundColorSpan2, sourceStringLength - 5, sourceStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 9));
            builder.setSpan(sizeSpan, sourceStringLength - 5, sourceStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            // The range 2..3+replyLength covers the space after "回复" plus the name and its colon.
            // With "Ann：" (length 4) it is 2..7, inside the dark content range.
            builder.setSpan(foregroundColorSpan3, 2, 3 + replyLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.itemContent.setText(builder);
            // LinkMovementMethod is needed for the ClickableSpans to receive touches.
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            String data = "";
            data += "回复 ";
            data += replyName;
            data += content + " ";
            data += commentTime + "  ";
            data += "删除";

            // The text ends in "删除", so trimming removes nothing. With "Ann" and "ok" the length
            // is 19, giving content 0..9, date 10..15, two spaces and delete 17..19.
            int sourceStringLength = TextUtils.getTrimmedLength(data);
            SpannableStringBuilder builder = new SpannableStringBuilder(data);

            ClickableSpan contentClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    contentClickListener.userComplaintReplyContentClick(commentPosition, holder.getAdapterPosition());
                }
            };
            // The tail after the content is now ten characters (space, date, two spaces, "删除"),
            // hence length-10.
            builder.setSpan(contentClick, 0, sourceStringLength - 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            builder.setSpan(noUnderlineSpan, 0, sourceStringLength - 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
            builder.setSpan(foregroundColorSpan1, 0, sourceStringLength - 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            // The date range ends at length-4, before the two spaces and the delete text.
            builder.setSpan(foregroundColorSpan2, sourceStringLength - 9, sourceStringLength - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 9));
            builder.setSpan(sizeSpan, sourceStringLength - 9, sourceStringLength - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            builder.setSpan(foregroundColorSpan3, 2, 3 + replyLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //删除字数颜色
            ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(Color.parseColor("#fffc6c04"));
            // The orange colour and the delete click both cover only the final two characters.
            builder.setSpan(foregroundColorSpan4, sourceStringLength - 2, sourceStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //删除点击
            ClickableSpan delClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Reports the construction-time comment position and the reply's current
                    // adapter position.
                    delClickListener.userComplaintReplyDelClick(commentPosition, holder.getAdapterPosition());
                }
            };
            builder.setSpan(delClick, sourceStringLength - 2, sourceStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            holder.itemContent.setText(builder);
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Shows the raw praise count from the bean.
        holder.itemPraiseNumber.setText(String.valueOf(list.get(position).getPraise()));

        // Sends the same content callback, with the same two positions, for taps on the TextView
        // outside the clickable spans (a span tap leaves a selection, which is skipped here).
        holder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.itemContent.getSelectionStart() != -1 || holder.itemContent.getSelectionEnd() != -1) {
                    return;
                }
                contentClickListener.userComplaintReplyContentClick(commentPosition, holder.getAdapterPosition());
            }
        });

        holder.itemPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment position is fixed from construction; the reply position is read at
                // tap time.
                praiseClickListener.userComplaintReplyPraiseClick(commentPosition, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, which is held by reference.
        return list.size();
    }

    /**
     * Caches each row's views at inflation for reuse across binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemAuthor;
        ImageView itemPraise;
        TextView itemContent;
        TextView itemPraiseNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemAvatar = itemView.findViewById(R.id.itemAvatar);
            itemNickname = itemView.findViewById(R.id.itemNickname);
            itemAuthor = itemView.findViewById(R.id.itemAuthor);
            itemPraise = itemView.findViewById(R.id.itemPraise);
            itemContent = itemView.findViewById(R.id.itemContent);
            itemPraiseNumber = itemView.findViewById(R.id.itemPraiseNumber);
        }
    }

    //内容点击接口
    public interface UserComplaintReplyContentClickListener {
        /**
         * replyPosition is read when the tap happens, and commentPosition is the parent's position
         * when this adapter was built.
         */
        void userComplaintReplyContentClick(int commentPosition, int replyPosition);
    }

    //点赞点击接口
    public interface UserComplaintReplyPraiseClickListener {
        /**
         * Receives the same pair of positions as the content callback.
         */
        void userComplaintReplyPraiseClick(int commentPosition, int replyPosition);
    }

    //删除点击接口
    public interface UserComplaintReplyDelClickListener {
        /**
         * Reachable only from replies whose replyAccountId equals their uid.
         */
        void userComplaintReplyDelClick(int commentPosition, int replyPosition);
    }
}
