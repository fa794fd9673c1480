/*
 * Binds the replies under one comment into RecyclerView rows: avatar, nickname, an author tag when
 * the reply's account matches the post's account, a like icon with its count, and one styled text
 * line. The text line is a SpannableStringBuilder built from "回复 " + nickname + "：" + content + "
 * " + date. When the reply's account id equals the bean's uid, the line also ends with "删除". Taps
 * on the text, on that delete word and on the like icon go out through three listener interfaces.
 * Each callback gets the constructor's fixed commentPosition and the holder's current adapter
 * position, and the caller decides how to change the list and notify the adapter.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.user.UserTabTwoDetailReplyBean;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;
import cn.fenbevel.qufalv.util.DisplayUtil;
import cn.fenbevel.qufalv.view.NoUnderlineSpan;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserTabTwoDetailReplyAdapter extends RecyclerView.Adapter<UserTabTwoDetailReplyAdapter.ViewHolder> {
    private Context context;//上下文
    private List<UserTabTwoDetailReplyBean> list;// 数据源
    /**
     * Index of the parent comment this reply list belongs to. It never changes after construction
     * and is passed back unchanged in every callback, so one listener can serve the reply lists of
     * many comments.
     */
    private int commentPosition;// 回复的评论
    private UserTabTwoDetailReplyContentClickListener contentClickListener;
    private UserTabTwoDetailReplyPraiseClickListener praiseClickListener;
    private UserTabTwoDetailReplyDelClickListener delClickListener;

    /**
     * All three callbacks share the (commentPosition, replyPosition) signature; replyPosition is
     * read from the holder when the tap happens, not when the row is bound.
     */
    public interface UserTabTwoDetailReplyContentClickListener {
        void userTabTwoDetailReplyContentClick(int commentPosition, int replyPosition);
    }

    public interface UserTabTwoDetailReplyPraiseClickListener {
        void userTabTwoDetailReplyPraiseClick(int commentPosition, int replyPosition);
    }

    public interface UserTabTwoDetailReplyDelClickListener {
        void userTabTwoDetailReplyDelClick(int commentPosition, int replyPosition);
    }

    public UserTabTwoDetailReplyAdapter(Context context, List<UserTabTwoDetailReplyBean> list, int commentPosition,
                                        UserTabTwoDetailReplyContentClickListener contentClickListener,
                                        UserTabTwoDetailReplyPraiseClickListener praiseClickListener,
                                        UserTabTwoDetailReplyDelClickListener delClickListener) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.user_tab_two_detail_reply_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 加载回复用户头像
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        // 设置回复用户昵称
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());
        // 若是帖子的楼主，显示楼主标签
        int postAccountId = list.get(position).getPostAccountId();
        int replyAccountId = list.get(position).getReplyAccountId();
        // The tag shows only when the post's account id equals the replier's account id; it is
        // hidden explicitly otherwise because recycled holders keep the previous row's visibility.
        if (postAccountId == replyAccountId) {
            holder.itemAuthor.setVisibility(View.VISIBLE);
        } else {
            holder.itemAuthor.setVisibility(View.GONE);
        }
        // 判断点赞状态
        if (list.get(position).getIsPraise() == 0) {
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment);
        } else {
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment_check);
        }
        // 设置回复内容、时间
        String content = list.get(position).getContent();// 回复内容
        // The date is parsed with the full "yyyy-MM-dd HH:mm" pattern and re-formatted as "MM-dd".
        // The span offsets below assume this date is exactly five characters.
        String stamp = DateUtil.dateToStamp(list.get(position).getTime(), "yyyy-MM-dd HH:mm");
        String time = DateUtil.stampToDate(stamp, "MM-dd");// 日期
        // 回复"前缀" + 昵称 + "：" + 内容
        String nickname = list.get(position).getReplyUserBean().getNickname();// 昵称
        String nicknameColon = nickname + "：";// 昵称带冒号
        // The reply-to nickname plus its colon starts at index 3, right after "回复 ", so it ends at
        // 3 + nicknameLength.
        int nicknameLength = TextUtils.getTrimmedLength(nicknameColon);// 昵称带冒号的长度
        // 如果回复者不是当前用户，不显示删除
        if (replyAccountId != list.get(position).getUid()) {
            String replyTemp = "回复 " + nicknameColon + content;// 回复"前缀" + 昵称 + "：" + 内容
            String str = replyTemp + " " + time;// 上个字符串 + 空格 + 日期
            // The string starts with "回" and ends with a date digit, so trimming removes nothing
            // and this equals the full length. Offsets are then counted back from the end.
            final int length = TextUtils.getTrimmedLength(str);// 字符串总长度（包括空格）
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            ClickableSpan clickableSpanContent = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // getAdapterPosition is read at click time so the index stays correct after
                    // rows above are inserted or removed.
                    contentClickListener.userTabTwoDetailReplyContentClick(commentPosition, holder.getAdapterPosition());
                }
            };
            // The suffix is " " + date, 6 characters, so length - 6 ends the clickable part just
            // before the space. Example: nickname "Amy", content "hi", date "05-12" give "回复
            // Amy：hi 05-12", length 15. The clickable range is 0..9 ("回复 Amy：hi"), and the date is
            // 10..15.
            builder.setSpan(clickableSpanContent, 0, length - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 回复内容 + 昵称 + 冒号
            builder.setSpan(new NoUnderlineSpan(), 0, length - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorReplyContent = new ForegroundColorSpan(Color.parseColor("#ff333333"));
            builder.setSpan(colorReplyContent, 0, length - 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorTime = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            builder.setSpan(colorTime, length - 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 9.0f)), length - 5, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorReply = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            // Range 2..3+nicknameLength covers the space, the nickname and the colon. In the
            // example that is 2..7, " Amy：", shown in the lighter gray.
            builder.setSpan(colorReply, 2, 3 + nicknameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemContent.setText(builder);
            // Without LinkMovementMethod the TextView does not forward touches to the
            // ClickableSpans, so neither text tap would fire.
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());// 设置点击
        } else {
            String replyTemp = "回复 " + nicknameColon + content;// 回复"前缀" + 昵称 + "：" + 内容
            // The suffix here is " " + date + "  删除", 10 characters. The content ends at length -
            // 10, the date sits at length - 9..length - 4, and "删除" takes the last two characters.
            String des = replyTemp + " " + time + "  删除";// 上个字符串 + 空格 + 日期 + 空格 + 删除
            final int length = TextUtils.getTrimmedLength(des);// 字符串总长度（包括空格）
            SpannableStringBuilder builder = new SpannableStringBuilder(des);
            //设置不同点击事件，给不同的span设置点击颜色
            ClickableSpan clickableSpanContent = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    contentClickListener.userTabTwoDetailReplyContentClick(commentPosition, holder.getAdapterPosition());
                }
            };
            // With the same example the string is 19 long. The content link is 0..9, the date
            // 10..15, and "删除" 17..19; the two spaces at 15..17 carry no span.
            builder.setSpan(clickableSpanContent, 0, length - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 回复内容 + 昵称 + 冒号
            builder.setSpan(new NoUnderlineSpan(), 0, length - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorReplyContent = new ForegroundColorSpan(Color.parseColor("#ff333333"));
            builder.setSpan(colorReplyContent, 0, length - 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorTime = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            builder.setSpan(colorTime, length - 9, length - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DisplayUtil.dip2px(context, 9.0f)), length - 9, length - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorReply = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            builder.setSpan(colorReply, 2, 3 + nicknameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorDel = new ForegroundColorSpan(Color.parseColor("#fffc6c04"));
            // The delete word gets its own color and its own ClickableSpan. A tap there calls
            // delClickListener instead of the content listener, because the two ranges do not
            // overlap.
            builder.setSpan(colorDel, length - 2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpanDel = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    delClickListener.userTabTwoDetailReplyDelClick(commentPosition, holder.getAdapterPosition());
                }
            };
            builder.setSpan(clickableSpanDel, length - 2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemContent.setText(builder);
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());// 设置点击
        }
        // 回复得赞数
        holder.itemPraiseNumber.setText(String.valueOf(list.get(position).getPraise()));
        // 给点赞设置点击事件
        holder.itemPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like tap only reports positions; the icon and count change only when the
                // caller updates the bean and rebinds.
                praiseClickListener.userTabTwoDetailReplyPraiseClick(commentPosition, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter keeps a reference to the caller's list, so changes the caller makes to it
        // show up here once the adapter is notified.
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding reuses the references instead of
     * searching the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemAvatar;
        TextView itemNickname;
        TextView itemAuthor;
        ImageView itemPraise;
        TextView itemContent;
        TextView itemPraiseNumber;

        public ViewHolder(View v) {
            super(v);
            itemAvatar = v.findViewById(R.id.itemAvatar);
            itemNickname = v.findViewById(R.id.itemNickname);
            itemAuthor = v.findViewById(R.id.itemAuthor);
            itemPraise = v.findViewById(R.id.itemPraise);
            itemContent = v.findViewById(R.id.itemContent);
            itemPraiseNumber = v.findViewById(R.id.itemPraiseNumber);
        }
    }
}
