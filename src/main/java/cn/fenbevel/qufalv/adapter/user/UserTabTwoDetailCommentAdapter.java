/*
 * Shows the comments under a detail item, each with the commenter's avatar and nickname, a praise
 * icon and count, a styled content line, and a nested list of replies. onBindViewHolder builds the
 * content line as one spannable string: the text part is clickable, and the short date after it
 * gets a separate colour and a 9 dp size. When the comment's uid equals its commentAccountId, a
 * clickable label that reports a delete is appended. Each comment row gets its own reply adapter,
 * built on every bind from the comment's reply list and three reply listeners passed through from
 * this adapter's constructor. Taps on the text, praise icon, expand control and label each report
 * the holder's current adapter position to the matching listener.
 */
package cn.fenbevel.qufalv.adapter.user;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import cn.fenbevel.qufalv.bean.user.UserTabTwoDetailCommentBean;
import cn.fenbevel.qufalv.bean.user.UserTabTwoDetailReplyBean;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;
import cn.fenbevel.qufalv.util.DisplayUtil;
import cn.fenbevel.qufalv.view.NoUnderlineSpan;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabTwoDetailCommentAdapter extends RecyclerView.Adapter<UserTabTwoDetailCommentAdapter.ViewHolder> {

    private List<UserTabTwoDetailCommentBean> list;
    private Context context;

    /**
     * Listeners for taps on a comment row itself; each receives the adapter position of that row.
     */
    private UserTabTwoDetailCommentContentClickListener contentClickListener;
    private UserTabTwoDetailCommentPraiseClickListener praiseClickListener;
    private UserTabTwoDetailCommentOpenClickListener openClickListener;
    private UserTabTwoDetailCommentDelClickListener delClickListener;

    /**
     * Not used by comment rows directly; they are handed to every reply adapter created in
     * onBindViewHolder.
     */
    private UserTabTwoDetailReplyAdapter.UserTabTwoDetailReplyContentClickListener replyContentClickListener;
    private UserTabTwoDetailReplyAdapter.UserTabTwoDetailReplyPraiseClickListener replyPraiseClickListener;
    private UserTabTwoDetailReplyAdapter.UserTabTwoDetailReplyDelClickListener replyDelClickListener;

    public UserTabTwoDetailCommentAdapter(Context context, List<UserTabTwoDetailCommentBean> list, UserTabTwoDetailCommentContentClickListener contentClickListener, UserTabTwoDetailCommentPraiseClickListener praiseClickListener, UserTabTwoDetailCommentOpenClickListener openClickListener, UserTabTwoDetailCommentDelClickListener delClickListener, UserTabTwoDetailReplyAdapter.UserTabTwoDetailReplyContentClickListener replyContentClickListener, UserTabTwoDetailReplyAdapter.UserTabTwoDetailReplyPraiseClickListener replyPraiseClickListener, UserTabTwoDetailReplyAdapter.UserTabTwoDetailReplyDelClickListener replyDelClickListener) {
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

    /**
     * 创建布局(父布局)
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_two_detail_comment_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 创建数据内容(子布局)
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // Only 0 selects the unchecked icon; any other value shows the checked one.
        if (list.get(position).getIsPraise() == 0) {
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment);
        } else {
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment_check);
        }
        String alreadyContent = list.get(position).getContent();
        // Parses the time text with the pattern yyyy-MM-dd HH:mm into a stamp and formats it back
        // as MM-dd. The span offsets below count on this part being exactly five characters long.
        String alreadyYearTime = DateUtil.stampToDate(DateUtil.dateToStamp(list.get(position).getTime(), "yyyy-MM-dd HH:mm"), "MM-dd");
        // When the two ids differ, the line holds only the text and the date; when they match, a
        // delete label is appended.
        if (list.get(position).getUid() != list.get(position).getCommentAccountId()) {
            String content = alreadyContent + " " + alreadyYearTime;
            // Offsets come from the full length, so leading whitespace or empty text keeps them
            // aligned. Example: "abc" gives "abc" + space + 5 = 9; the text is 0..3 and the date is
            // 4..9.
            int contentLen = content.length();
            SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder(content);
            // The clickable range ends at contentLen - 6, just before the space that precedes the
            // date, so a tap on the date reports nothing.
            spannableStrBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // getAdapterPosition reports where the row is now, which can differ from the
                    // bind-time position after inserts or removals. It is -1 when the holder has
                    // no position.
                    contentClickListener.userTabTwoDetailCommentContentClick(holder.getAdapterPosition());
                }
            }, 0, contentLen - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStrBuilder.setSpan(new NoUnderlineSpan(), 0, contentLen - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStrBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff333333")), 0, contentLen - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The date takes the last five characters, from contentLen - 5 to contentLen. Its
            // colour and its 9 dp size, turned into pixels by dip2px, apply only there.
            spannableStrBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff999999")), contentLen - 5, contentLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStrBuilder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 9.0F)), contentLen - 5, contentLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemContent.setText(spannableStrBuilder);
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod, so
            // this is set on every bind together with the text.
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // The suffix is two spaces and a two-character label, so the text ends ten characters
            // before the end. Example: "abc" gives a length of 13; the text is 0..3, the date
            // 4..9, the spaces 9..11 and the label 11..13.
            String content = alreadyContent + " " + alreadyYearTime + "  删除";
            int contentLen = content.length();
            SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder(content);
            spannableStrBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    contentClickListener.userTabTwoDetailCommentContentClick(holder.getAdapterPosition());
                }
            }, 0, contentLen - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStrBuilder.setSpan(new NoUnderlineSpan(), 0, contentLen - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStrBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff333333")), 0, contentLen - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStrBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff999999")), contentLen - 9, contentLen - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStrBuilder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 9.0F)), contentLen - 9, contentLen - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The label gets its own colour and a second ClickableSpan, so a tap on it reports a
            // delete rather than a content click.
            spannableStrBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#fffc6c04")), contentLen - 2, contentLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStrBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    delClickListener.userTabTwoDetailCommentDelClick(holder.getAdapterPosition());
                }
            }, contentLen - 2, contentLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemContent.setText(spannableStrBuilder);
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // String.valueOf keeps setText from reading the count as a resource id.
        holder.itemPraiseNumber.setText(String.valueOf(list.get(position).getPraise()));
        holder.itemPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praiseClickListener.userTabTwoDetailCommentPraiseClick(holder.getAdapterPosition());
            }
        });
        // The displayed replies come from getList, while the expand control below depends on
        // getAllList.
        List<UserTabTwoDetailReplyBean> ls = list.get(position).getList();
        // A new adapter and layout manager are made on every bind. The reply adapter receives the
        // bind-time position, which stays fixed for it until this row is bound again.
        UserTabTwoDetailReplyAdapter userTabTwoDetailReplyAdapter = new UserTabTwoDetailReplyAdapter(context, ls, position, replyContentClickListener, replyPraiseClickListener, replyDelClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.itemRecyclerView.setLayoutManager(linearLayoutManager);
        holder.itemRecyclerView.setAdapter(userTabTwoDetailReplyAdapter);
        // The expand control is shown only when getAllList holds more than one element and isOpen
        // is not 1. An empty list or a list with one element always hides it.
        if (list.get(position).getAllList().size() > 1) {
            if (list.get(position).getIsOpen() == 1) {
                holder.iteOpen.setVisibility(View.GONE);
            } else {
                holder.iteOpen.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iteOpen.setVisibility(View.GONE);
        }
        holder.iteOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler only reports the position. Visibility is set only during binding, so
                // this row must be bound again before the control reflects a changed isOpen.
                openClickListener.userTabTwoDetailCommentOpenClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * 返回条目数
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 定义内部类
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

    /**
     * 定义外部类接口
     */
    public interface UserTabTwoDetailCommentContentClickListener {
        /**
         * Each of the four callbacks receives the comment row's adapter position, read at the time
         * of the tap.
         */
        void userTabTwoDetailCommentContentClick(int position);
    }

    public interface UserTabTwoDetailCommentPraiseClickListener {
        void userTabTwoDetailCommentPraiseClick(int position);
    }

    public interface UserTabTwoDetailCommentOpenClickListener {
        void userTabTwoDetailCommentOpenClick(int position);
    }

    public interface UserTabTwoDetailCommentDelClickListener {
        void userTabTwoDetailCommentDelClick(int position);
    }
}
