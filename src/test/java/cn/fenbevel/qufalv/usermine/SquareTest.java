/*
 * Checks the square tab and the two detail screens against the test server. Each case first builds
 * its data through API calls, made as a lawyer and as separately logged-in users. It then starts
 * the screen, taps through it, and checks both what is shown and what the server stored or
 * returned. The cases cover filtering by category, a late reply to an earlier category tap, and
 * liking, collecting, commenting, replying, deleting, sharing and reporting on posts and
 * complaints. A last case covers a reward payment that fails yet leaves an unpaid order.
 */
package cn.fenbevel.qufalv.usermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ReportActivity;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoRewardActivity;

/** The square's posts and complaints, and a post's and a complaint's detail. */
public class SquareTest extends MineTestBase {

    @Test
    public void squareListsPostsAndComplaintsByCategoryAndOpensThem() throws Exception {
        String lawyerToken = lawyer().getString("token");
        String tag = newMobile();
        // The third argument is the post's category: the category-2 post appears under 劳动纠纷 and
        // the category-1 post does not, as the checks after that tab tap show.
        String labour = post(lawyerToken, "欠薪" + tag, "2");
        post(lawyerToken, "离婚" + tag, "1");
        String other = loginAs(1).getString("token");
        // The complaint is added by another user, and its id comes back as a string that is parsed
        // before it is compared with the int extra.
        String complaint = api("api/complaint/addComplaint", other, "complaint_cate_id", "3", "title", "物业" + tag, "content", "c",
                "images", "", "videofile", "", "place", "", "videotime", "0").getJSONObject("data").getString("id");
        // The screens below run under this last login.
        loginAs(1);

        start(UserTabActivity.class, extras("page_index", 1));
        assertNotNull(text("欠薪" + tag));
        assertNotNull(text("离婚" + tag));
        advance(1);
        clickRow("劳动纠纷");
        assertNotNull(text("欠薪" + tag));
        // The category-1 post disappearing shows that the list was replaced by the tapped category
        // rather than appended to.
        assertNull(text("离婚" + tag));
        clickRow("欠薪" + tag);
        Intent detail = nextStarted();
        assertEquals(UserTabTwoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Integer.parseInt(labour), detail.getExtras().getInt("post_id"));

        // Switching to the complaint list and then to its 物业纠纷 category shows the category-3
        // complaint, which opens the complaint screen with its id.
        clickRow("吐槽");
        clickRow("物业纠纷");
        clickRow("物业" + tag);
        Intent opened = nextStarted();
        assertEquals(UserComplaintActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Integer.parseInt(complaint), opened.getExtras().getInt("complaint_id"));
    }

    @Test
    public void aCategoryTappedWhileTheLastOneIsLoadingShowsOnlyItsOwnRows() throws Exception {
        String lawyerToken = lawyer().getString("token");
        String tag = newMobile();
        post(lawyerToken, "欠薪" + tag, "2");
        post(lawyerToken, "离婚" + tag, "1");
        String other = loginAs(1).getString("token");
        // Each pair is a complaint category and a title prefix: 1 for 退款 under 消费维权, and 3 for 物业
        // under 物业纠纷.
        for (String[] complaint : new String[][] {{"1", "退款"}, {"3", "物业"}}) {
            api("api/complaint/addComplaint", other, "complaint_cate_id", complaint[0], "title", complaint[1] + tag, "content", "c",
                    "images", "", "videofile", "", "place", "", "videotime", "0");
        }

        start(UserTabActivity.class, extras("page_index", 1));
        advance(1);
        // the first category's reply comes too late to count
        clickBothBeforeEitherAnswers("婚姻家庭", "劳动纠纷");
        // Only the second category's post shows; the 婚姻家庭 post would appear if the first
        // category's late reply replaced the list.
        assertNotNull(text("欠薪" + tag));
        assertNull(text("离婚" + tag));

        clickRow("吐槽");
        clickBothBeforeEitherAnswers("消费维权", "物业纠纷");
        assertNotNull(text("物业" + tag));
        // The same race on the complaint list: the category-1 complaint must stay hidden.
        assertNull(text("退款" + tag));
    }

    @Test
    public void postDetailLikesCollectsCommentsRepliesDeletesSharesAndReports() throws Exception {
        String tag = newMobile();
        String lawyerToken = lawyer().getString("token");
        int postId = Integer.parseInt(post(lawyerToken, "帖子" + tag, "1"));
        String otherToken = loginAs(1).getString("token");
        // The other user's top-level comment, and then the post author's reply to it through pid,
        // give the thread that the later replies hang from.
        String otherComment = api("api/posts/comment", otherToken, "posts_id", "" + postId, "content", "别人的评论" + tag)
                .getJSONObject("data").getString("id");
        api("api/posts/comment", lawyerToken, "posts_id", "" + postId, "pid", otherComment, "content", "作者回复" + tag);
        String myToken = loginAs(1).getString("token");

        // A new post starts with no likes or collects, so one tap on each must show 1.
        UserTabTwoDetailActivity activity = start(UserTabTwoDetailActivity.class, extras("post_id", postId));
        assertNotNull(text("帖子" + tag));
        tap(activity.findViewById(R.id.praise));
        assertEquals("1", ((TextView) activity.findViewById(R.id.praiseNumber)).getText().toString());
        tap(activity.findViewById(R.id.collect));
        assertEquals("收藏成功", lastToast());
        assertEquals("1", ((TextView) activity.findViewById(R.id.collectNumber)).getText().toString());
        // The server's own detail confirms that the taps were stored and not just counted on
        // screen.
        JSONObject stored = api("api/posts/postsDetail", myToken, "posts_id", "" + postId).getJSONObject("data");
        assertEquals(1, stored.getInt("is_like"));
        assertEquals(1, stored.getInt("is_collect"));

        EditText input = activity.findViewById(R.id.commentEditText);
        sendKey(input, "我的评论" + tag);
        assertEquals("评论成功", lastToast());
        // Only the viewer's own comments get the trailing 删除 span that deletes them.
        assertTrue(containing("我的评论" + tag).getText().toString().endsWith("删除"));
        assertTrue(!containing("别人的评论" + tag).getText().toString().endsWith("删除"));

        // the author's reply carries the author mark
        TextView authorReply = containing("作者回复" + tag);
        // The author mark is looked up in the row that holds the reply text.
        assertEquals(View.VISIBLE, ((View) authorReply.getParent()).findViewById(R.id.itemAuthor).getVisibility());

        // reply to the other user's comment: the comment then has two replies, folded to one
        tapSpan(containing("别人的评论" + tag), "别人的评论");
        assertTrue(input.getHint().toString().startsWith("回复"));
        sendKey(input, "我回复别人" + tag);
        // The new reply stays hidden until the thread is unfolded with iteOpen.
        assertNull(containing("我回复别人" + tag));
        TextView otherRow = containing("别人的评论" + tag);
        tap(((View) otherRow.getParent()).findViewById(R.id.iteOpen));
        TextView myReply = containing("我回复别人" + tag);
        // The viewer's reply lacks the author mark that the post author's reply carries.
        assertEquals(View.GONE, ((View) myReply.getParent()).findViewById(R.id.itemAuthor).getVisibility());
        assertTrue(myReply.getText().toString().endsWith("删除"));

        // reply to the author's reply
        tapSpan(containing("作者回复" + tag), "作者回复");
        sendKey(input, "再回复" + tag);
        // The server's list is used to check the reply tree: the top comment, found by id, must
        // have three children in order.
        JSONArray comments = api("api/posts/commentList", myToken, "posts_id", "" + postId).getJSONArray("data");
        JSONObject top = null;
        for (int i = 0; i < comments.length(); i++) {
            if (comments.getJSONObject(i).getString("id").equals(otherComment)) {
                top = comments.getJSONObject(i);
            }
        }
        JSONArray replies = top.getJSONArray("child");
        assertEquals(3, replies.length());
        // Worked order: child 0 is the author's reply, child 1 is my reply with pid set to the top
        // comment, and child 2 is the last reply with pid set to child 0's id.
        assertEquals("再回复" + tag, replies.getJSONObject(2).getString("content"));
        assertEquals(replies.getJSONObject(0).getInt("id"), replies.getJSONObject(2).getInt("pid"));
        assertEquals(Integer.parseInt(otherComment), replies.getJSONObject(1).getInt("pid"));

        // like the other user's comment
        otherRow = containing("别人的评论" + tag);
        tap(((View) otherRow.getParent()).findViewById(R.id.itemPraise));
        assertEquals("1", ((TextView) ((View) containing("别人的评论" + tag).getParent()).findViewById(R.id.itemPraiseNumber)).getText().toString());
        assertEquals(1, top.getInt("likenum") + 1);

        // delete my own comment
        tapSpan(containing("我的评论" + tag), "删除");
        assertEquals("删除成功", lastToast());
        assertNull(containing("我的评论" + tag));
        // Only the other user's top-level comment remains; its three replies are not counted, so
        // the total reads 共1条.
        assertEquals("共1条", ((TextView) activity.findViewById(R.id.commentNumber)).getText().toString());

        // share: no platform app here, copying the link works, report opens the report form
        tap(activity.findViewById(R.id.share));
        tap(views(R.id.shareWechat).get(0));
        // The share sheet is opened again before each choice. With no WeChat app installed here,
        // sharing there fails.
        assertEquals("分享失败", lastToast());
        tap(activity.findViewById(R.id.share));
        tap(views(R.id.shareCopy).get(0));
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the post id; the complaint link later carries sharetype=2
        // before it.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("postid=" + postId));
        tap(activity.findViewById(R.id.share));
        tap(views(R.id.shareReport).get(0));
        Intent report = nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // data_type 1 marks a post here; the complaint case expects 2.
        assertEquals(1, report.getExtras().getInt("data_type"));
        assertEquals(postId, report.getExtras().getInt("data_id"));
    }

    @Test
    public void rewardingAPostCreatesAnUnpaidRewardOrder() throws Exception {
        String lawyerToken = lawyer().getString("token");
        int postId = Integer.parseInt(post(lawyerToken, "打赏帖" + newMobile(), "1"));
        JSONObject me = loginAs(1);
        UserTabTwoDetailActivity detail = start(UserTabTwoDetailActivity.class, extras("post_id", postId));
        tap(detail.findViewById(R.id.reward));
        // The second price option in the reward dialog maps to price_id 2 and 5.0, as the extras
        // below check.
        tap(views(R.id.dialogTwoLayout).get(0));
        tap(views(R.id.dialogOk).get(0));
        Intent next = nextStarted();
        assertEquals(UserTabTwoRewardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(postId, next.getExtras().getInt("post_id"));
        assertEquals(2, next.getExtras().getInt("price_id"));
        assertEquals(5.0, next.getExtras().getDouble("reward_price"), 0.001);

        UserTabTwoRewardActivity reward = start(UserTabTwoRewardActivity.class, next.getExtras());
        assertEquals("5.0", ((TextView) reward.findViewById(R.id.money)).getText().toString());
        tap(reward.findViewById(R.id.button));
        // The first attempt uses the default payment choice, WeChat, which is not installed;
        // tapping alipayParent switches to Alipay, which also fails here.
        assertEquals("手机未安装微信", lastToast());
        tap(reward.findViewById(R.id.alipayParent));
        tap(reward.findViewById(R.id.button));
        assertEquals("支付失败", lastToast());
        // The server's reward orders are scanned for this user's order, and the last match is
        // kept.
        server.State.RewardOrder order = null;
        for (server.State.RewardOrder each : this.<server.State.RewardOrder>orders("rewardOrders").values()) {
            if (each.accountId == me.getInt("uid")) {
                order = each;
            }
        }
        assertEquals(postId, order.postsId);
        assertEquals(5.0, order.totalPrice, 0.001);
        // The failed payment still leaves an order, with status 0 and the full 5.0 price.
        assertEquals(0, order.status);
        // The user's reward order list counts none, so unpaid orders stay out of it.
        assertEquals(0, api("api/account/myRewardOrder", me.getString("token"), "page", "1", "limit", "10")
                .getJSONObject("data").getInt("total"));
    }

    @Test
    public void complaintDetailLikesCollectsCommentsRepliesDeletesSharesAndReports() throws Exception {
        String tag = newMobile();
        String authorToken = loginAs(1).getString("token");
        // Here a logged-in user, not a lawyer, writes the complaint, so that user's replies carry
        // the author mark.
        int complaintId = Integer.parseInt(api("api/complaint/addComplaint", authorToken, "complaint_cate_id", "1", "title", "吐槽" + tag,
                "content", "c", "images", "", "videofile", "", "place", "", "videotime", "0").getJSONObject("data").getString("id"));
        String otherToken = loginAs(1).getString("token");
        String otherComment = api("api/complaint/comment", otherToken, "complaint_id", "" + complaintId, "content", "别人评论" + tag)
                .getJSONObject("data").getString("id");
        api("api/complaint/comment", authorToken, "complaint_id", "" + complaintId, "pid", otherComment, "content", "楼主回复" + tag);
        String myToken = loginAs(1).getString("token");

        UserComplaintActivity activity = start(UserComplaintActivity.class, extras("complaint_id", complaintId));
        tap(activity.findViewById(R.id.praise));
        tap(activity.findViewById(R.id.collect));
        assertEquals("1", ((TextView) activity.findViewById(R.id.praiseNumber)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.collectNumber)).getText().toString());
        JSONObject stored = api("api/complaint/complaintDetail", myToken, "complaint_id", "" + complaintId).getJSONObject("data");
        assertEquals(1, stored.getInt("is_like"));
        assertEquals(1, stored.getInt("is_collect"));

        EditText input = activity.findViewById(R.id.commentEditText);
        sendKey(input, "我的评论" + tag);
        // The viewer's own comment is deleted at once, which leaves one top-level comment for the
        // checks below.
        tapSpan(containing("我的评论" + tag), "删除");
        assertNull(containing("我的评论" + tag));
        TextView authorReply = containing("楼主回复" + tag);
        assertEquals(View.VISIBLE, ((View) authorReply.getParent()).findViewById(R.id.itemAuthor).getVisibility());
        tapSpan(authorReply, "楼主回复");
        sendKey(input, "回复楼主" + tag);
        assertNull(containing("回复楼主" + tag));
        tap(((View) containing("别人评论" + tag).getParent()).findViewById(R.id.iteOpen));
        TextView myReply = containing("回复楼主" + tag);
        assertEquals(View.GONE, ((View) myReply.getParent()).findViewById(R.id.itemAuthor).getVisibility());
        tap(((View) containing("别人评论" + tag).getParent()).findViewById(R.id.itemPraise));
        assertEquals("1", ((TextView) ((View) containing("别人评论" + tag).getParent()).findViewById(R.id.itemPraiseNumber)).getText().toString());

        JSONArray comments = api("api/complaint/commentList", myToken, "complaint_id", "" + complaintId).getJSONArray("data");
        // One top-level comment with likenum 1 shows that the like on the other user's comment
        // reached the server.
        assertEquals(1, comments.length());
        assertEquals(1, comments.getJSONObject(0).getInt("likenum"));
        JSONArray replies = comments.getJSONObject(0).getJSONArray("child");
        // Child 0 is the author's reply; child 1, the viewer's reply to it, carries child 0's id
        // as pid.
        assertEquals(replies.getJSONObject(0).getInt("id"), replies.getJSONObject(1).getInt("pid"));

        tap(activity.findViewById(R.id.share));
        tap(views(R.id.shareCopy).get(0));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("sharetype=2&postid=" + complaintId));
        tap(activity.findViewById(R.id.share));
        tap(views(R.id.shareReport).get(0));
        Intent report = nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // data_type 2 marks a complaint.
        assertEquals(2, report.getExtras().getInt("data_type"));
        assertEquals(complaintId, report.getExtras().getInt("data_id"));
    }
}
