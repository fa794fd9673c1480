/*
 * Binds reply rows under one parent comment in a RecyclerView: avatar, nickname, an author badge,
 * a praise icon and count, and one TextView whose styled text holds the reply line, a short date
 * and, for some rows, a delete label. onBindViewHolder builds that text with
 * SpannableStringBuilder, placing spans by counting back from the end of the string, so the
 * offsets depend on the fixed tail that is appended. Taps on the reply text, the delete label and
 * the praise icon go to three listener interfaces given to the constructor. Each callback gets the
 * fixed commentPosition and the holder's position at the moment of the tap.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoDetailReplyBean;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;
import cn.fenbevel.qufalv.util.DisplayUtil;
import cn.fenbevel.qufalv.view.NoUnderlineSpan;

import com.bumptech.glide.Glide;

import java.util.List;

public class LawyerTabTwoDetailReplyAdapter extends RecyclerView.Adapter<LawyerTabTwoDetailReplyAdapter.ViewHolder> {

    private Context context;
    private List<LawyerTabTwoDetailReplyBean> list;
    /**
     * Index of the parent comment. It is set once and passed unchanged as the first argument of
     * every callback, so a screen with several of these adapters can tell which comment a tap came
     * from.
     */
    private int commentPosition;
    private LawyerTabTwoDetailReplyContentClickListener contentClickListener;
    private LawyerTabTwoDetailReplyPraiseClickListener praiseClickListener;
    private LawyerTabTwoDetailReplyDelClickListener delClickListener;

    public LawyerTabTwoDetailReplyAdapter(Context context, List<LawyerTabTwoDetailReplyBean> list, int commentPosition, LawyerTabTwoDetailReplyContentClickListener contentClickListener, LawyerTabTwoDetailReplyPraiseClickListener praiseClickListener, LawyerTabTwoDetailReplyDelClickListener delClickListener) {
        this.context = context;
        this.list = list;
        this.commentPosition = commentPosition;
        this.contentClickListener = contentClickListener;
        this.praiseClickListener = praiseClickListener;
        this.delClickListener = delClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.lawyer_tab_two_detail_reply_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The avatar path is appended to Constant.IMAGE_URL. Holders are recycled, so every view
        // below is set on every bind, in both its states.
        Glide.with(context).load(Constant.IMAGE_URL + list.get(position).getUserBean().getAvatar()).into(holder.itemAvatar);
        holder.itemNickname.setText(list.get(position).getUserBean().getNickname());

        int postAccountId = list.get(position).getPostAccountId();
        int replyAccountId = list.get(position).getReplyAccountId();

        // The badge shows when the reply's account id equals the post's account id, and is hidden
        // otherwise so a recycled row loses an earlier badge.
        if(postAccountId == replyAccountId){
            holder.itemAuthor.setVisibility(View.VISIBLE);
        }else{
            holder.itemAuthor.setVisibility(View.GONE);
        }

        // Only 0 gives the outline icon; any other value, negative ones included, gives the
        // checked icon.
        if(list.get(position).getIsPraise() == 0){
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment);
        }else{
            holder.itemPraise.setImageResource(R.drawable.icon_love_comment_check);
        }

        String content = list.get(position).getContent();
        // The raw time goes through DateUtil twice, first with the long pattern and then with
        // "MM-dd". The span offsets below assume the result is exactly five characters.
        String time = DateUtil.dateToStamp(list.get(position).getTime(), "yyyy-MM-dd HH:mm");
        time = DateUtil.stampToDate(time, "MM-dd");
        // The full-width colon is part of replyUserName, so userLength counts it. Trimming only
        // drops whitespace at the ends of the nickname.
        String replyUserName = list.get(position).getReplyUserBean().getNickname() + "：";
        int userLength = TextUtils.getTrimmedLength(replyUserName);

        // A row gets the delete label only when its reply account id equals the bean's uid; every
        // other row takes the shorter layout.
        if(replyAccountId != list.get(position).getUid()){

            // Text ends with the "MM-dd" date (5 chars) preceded by a space
            String item = "回复 " + replyUserName + content + " " + time;
            int itemLength = TextUtils.getTrimmedLength(item);
            SpannableStringBuilder builder = new SpannableStringBuilder(item);

            ClickableSpan itemContentClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // getAdapterPosition is read at tap time rather than the bound position, so
                    // moves since binding are reflected. It is RecyclerView.NO_POSITION (-1) if
                    // the row has been removed.
                    contentClickListener.lawyerTabTwoDetailReplyContentClick(commentPosition, holder.getAdapterPosition());
                }
            };
            // The range 0 to itemLength-6 stops before the space that comes ahead of the date. For
            // example, with itemLength 20 the content spans 0..14, the space sits at 14 and the
            // date at 15..20.
            builder.setSpan(itemContentClickableSpan, 0, itemLength-6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new NoUnderlineSpan(), 0, itemLength-6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan itemContentForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
            builder.setSpan(itemContentForegroundColorSpan, 0, itemLength-6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan timeForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            builder.setSpan(timeForegroundColorSpan, itemLength - 5, itemLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan with one argument takes pixels, so 9dp is converted through
            // DisplayUtil first.
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtil.dip2px(context,9));
            builder.setSpan(absoluteSizeSpan, itemLength - 5, itemLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan userForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            // The range starts at index 2, the space after the two-character prefix, and ends
            // before userLength+3. For the nickname "Li", replyUserName is "Li：", so userLength is
            // 3 and the span covers indices 2..6: the space, "L", "i" and "：".
            builder.setSpan(userForegroundColorSpan, 2, userLength + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.itemContent.setText(builder);
            // ClickableSpans only receive taps when the TextView uses LinkMovementMethod. Without
            // it the spans are drawn but taps do nothing.
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());
        }else{

            // Own reply: date is followed by a clickable delete label
            String item = "回复 " + replyUserName + content + " " + time + "  删除";
            // The tail here is ten characters: a space, the five-character date, two spaces and
            // the two-character label. Every offset in this branch counts back from that.
            int itemLength = TextUtils.getTrimmedLength(item);
            SpannableStringBuilder builder = new SpannableStringBuilder(item);

            ClickableSpan itemContentClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    contentClickListener.lawyerTabTwoDetailReplyContentClick(commentPosition, holder.getAdapterPosition());
                }
            };
            // For example, with itemLength 30 the content spans 0..20, the space sits at 20, the
            // date at 21..26, the two spaces at 26..28 and the label at 28..30.
            builder.setSpan(itemContentClickableSpan, 0, itemLength-10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new NoUnderlineSpan(), 0, itemLength-10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan itemContentForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff333333"));
            builder.setSpan(itemContentForegroundColorSpan, 0, itemLength-10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan timeForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            builder.setSpan(timeForegroundColorSpan, itemLength - 9, itemLength - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtil.dip2px(context,9));
            builder.setSpan(absoluteSizeSpan, itemLength - 9, itemLength - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan userForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff999999"));
            builder.setSpan(userForegroundColorSpan, 2, userLength + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan delForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fffc6c04"));
            // The label has its own ClickableSpan over a range that does not overlap the content
            // span, so tapping it calls only the delete listener.
            builder.setSpan(delForegroundColorSpan, itemLength - 2, itemLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    delClickListener.lawyerTabTwoDetailReplyDelClick(commentPosition, holder.getAdapterPosition());
                }
            }, itemLength - 2, itemLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.itemContent.setText(builder);
            holder.itemContent.setMovementMethod(LinkMovementMethod.getInstance());
        }



        // The praise count is shown exactly as the bean gives it.
        holder.itemPraiseNumber.setText(String.valueOf(list.get(position).getPraise()));

        // A new listener is set on each bind, replacing the old one, so a recycled icon reports
        // the row it now shows.
        holder.itemPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                praiseClickListener.lawyerTabTwoDetailReplyPraiseClick(commentPosition, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list is stored without copying, so the count always follows the caller's list.
        return list.size();
    }

    /**
     * All three callbacks take the same pair: the parent comment index, then the reply's current
     * adapter position.
     */
    public interface LawyerTabTwoDetailReplyContentClickListener{
        void lawyerTabTwoDetailReplyContentClick(int commentPosition, int replyPosition);
    }

    public interface LawyerTabTwoDetailReplyPraiseClickListener{
        void lawyerTabTwoDetailReplyPraiseClick(int commentPosition, int replyPosition);
    }

    public interface LawyerTabTwoDetailReplyDelClickListener{
        void lawyerTabTwoDetailReplyDelClick(int commentPosition, int replyPosition);
    }


    /**
     * Looks up the six views once, when the holder is created, so binding only sets their content.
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
}
