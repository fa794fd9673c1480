/*
 * Builds one user's full set of messages on the test server, then checks that each message screen
 * shows its item. A lawyer and a second user create comments, replies and likes around the user's
 * own post comment and complaint. A help order is paid so an order message exists, and the lawyer
 * sends a private message. The tab screen opens on the messages page, where the conversation row
 * must start a chat with the lawyer. Each notification entry is opened through open(), and the
 * system messages screen is checked last.
 */
package cn.fenbevel.qufalv.usermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ChatActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveMessageActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourComplaintCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourComplaintPraiseActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourComplaintReplyActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourMsgActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourPraiseActivity;

/** The messages tab: conversations, the notification lists and the system messages. */
public class MessagesTest extends MineTestBase {

    /**
     * Reads data.id from an API reply as a string; later calls use it as a target or pid.
     */
    private String id(JSONObject reply) throws Exception {
        return reply.getJSONObject("data").getString("id");
    }

    /**
     * Looks up the account's nickname; the complaint praise list shows it for the user who liked.
     */
    private String nickname(String token) throws Exception {
        return api("api/account/accountInfo", token).getJSONObject("data").getString("nickname");
    }

    /** Taps the notification entry and opens the screen it hands over to, with its extras. */
    private void open(int entry, Class<? extends Activity> screen) {
        // Taps the first shown view with the entry id and requires the next started intent to name
        // the screen. It then starts that screen with the same extras, so its content can be
        // asserted.
        tap(views(entry).get(0));
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        start(screen, next.getExtras());
    }

    @Test
    public void conversationsEachNotificationListAndTheOrderAndSystemMessages() throws Exception {
        // A fresh mobile serves as a tag appended to the texts, so each assertion matches only
        // texts made here.
        String tag = newMobile();
        JSONObject lawyerAccount = lawyer();
        String lawyer = lawyerAccount.getString("token");
        String postId = post(lawyer, "帖子" + tag, "1");
        String other = loginAs(1).getString("token");
        String otherName = nickname(other);
        // Logged in last, so this user is the stored login the screens below load data for;
        // "other" is used only through its token.
        String me = loginAs(1).getString("token");
        String complaintId = id(api("api/complaint/addComplaint", me, "complaint_cate_id", "1", "title", "我的吐槽" + tag,
                "content", "c", "images", "", "videofile", "", "place", "", "videotime", "0"));
        String myPostComment = id(api("api/posts/comment", me, "posts_id", postId, "content", "我评帖子"));
        String myComplaintComment = id(api("api/complaint/comment", me, "complaint_id", complaintId, "content", "我评吐槽"));
        // The lawyer replies to my post comment by pid and likes it, which fills the comment and
        // praise lists.
        api("api/posts/comment", lawyer, "posts_id", postId, "pid", myPostComment, "content", "法师回复我" + tag);
        api("api/posts/likeComment", lawyer, "comment_id", myPostComment, "status", "1");
        // The second user comments on my complaint, replies to my comment on it and likes it: one
        // item for each complaint list.
        api("api/complaint/comment", other, "complaint_id", complaintId, "content", "评论我的吐槽" + tag);
        api("api/complaint/comment", other, "complaint_id", complaintId, "pid", myComplaintComment, "content", "回复我的评论" + tag);
        api("api/complaint/likeComplaint", other, "complaint_id", complaintId, "status", "1");
        String seekId = api("api/seek_order/addOrder", me, "cate_id", "11", "content", "求助" + tag, "images", "", "videofile", "",
                "voicefile", "", "files", "", "total_price", "50.0", "source", "1", "is_more_help", "1")
                .getJSONObject("data").getString("order_id");
        // The help order is marked paid in server state, which yields the order message checked in
        // the first list.
        state().markPaid("seek", Integer.parseInt(seekId));
        String lawyerId = lawyerAccount.getString("uid");
        String myId = api("api/account/accountInfo", me).getJSONObject("data").getString("id");
        // My account id is the conversation id; the chat row must then open with the lawyer's uid
        // as "chatId".
        api("api/chat_new/message_send", lawyer, "conversation_id", myId, "content", "法师私信" + tag, "content_type", "text");

        start(UserTabActivity.class, extras("page_index", 3));
        clickRow("法师私信" + tag);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(lawyerId, chat.getExtras().getString("chatId"));
        // The second tab shows the notification entries opened below.
        tap(views(R.id.tabTwo).get(0));
        open(R.id.msgParent, UserTabFourMsgActivity.class);
        assertNotNull(text("订单已支付"));
        open(R.id.commentParent, UserTabFourCommentActivity.class);
        assertNotNull(containing("法师回复我" + tag));
        open(R.id.praiseParent, UserTabFourPraiseActivity.class);
        assertNotNull(containing("我评帖子"));
        open(R.id.complaintCommentParent, UserTabFourComplaintCommentActivity.class);
        assertNotNull(containing("评论我的吐槽" + tag));
        open(R.id.complaintReplyParent, UserTabFourComplaintReplyActivity.class);
        assertNotNull(containing("回复我的评论" + tag));
        open(R.id.complaintPraiseParent, UserTabFourComplaintPraiseActivity.class);
        // The complaint praise list names who liked: the second user.
        assertNotNull(containing(otherName));

        start(UserTabFiveMessageActivity.class, null);
        assertNotNull(text("欢迎加入趣法律"));
    }
}
