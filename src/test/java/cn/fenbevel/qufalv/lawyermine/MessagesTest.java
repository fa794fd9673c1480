/*
 * Builds real activity on the server and then checks what the lawyer sees on the messages tab and
 * in the system messages. The lawyer posts, comments on that post and adds a product. The user
 * then sends a message, comments, replies to the lawyer's comment, likes the post and the comment,
 * and buys the product. The stored login is then switched back to the lawyer, and each row of the
 * notifications pane is tapped in turn. Each tap's started intent is checked and then started by
 * hand, so the screen it opens can be checked too. Each row tap takes exactly one intent off the
 * started queue.
 */
package cn.fenbevel.qufalv.lawyermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveMessageActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourCommentActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourMsgActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourPraiseActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourReplyActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFourFragment;

/** The messages tab (conversations, the four notification lists) and system messages. */
public class MessagesTest extends MineSupport {

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Taps a row of the notifications pane and returns what it started. */
    private Intent row(View pane, int id) {
        pane.findViewById(id).performClick();
        // This assumes the tap started exactly one screen, so an earlier intent left in the queue
        // would be returned here instead.
        return nextStarted();
    }

    @Test
    public void conversationsAndTheFourNotificationLists() throws Exception {
        JSONObject me = certifiedLawyer();
        int postId = post(me, "遗嘱怎么写");
        int myComment = api("api/posts/comment", me.getString("token"), "posts_id", String.valueOf(postId), "pid", "0",
                "content", "欢迎提问").getJSONObject("data").getInt("id");
        int productId = api("api/product/saveProduct", me.getString("token"), "product_cate_id", "1", "brief", "半小时电话",
                "price", "30").getJSONObject("data").getInt("id");

        JSONObject user = loginAs(1);
        String userToken = user.getString("token");
        String nickname = api("api/account/accountInfo", userToken).getJSONObject("data").getString("nickname");
        api("api/chat_new/message_send", userToken, "conversation_id", String.valueOf(me.getInt("uid")), "content", "您好，想咨询遗嘱",
                "content_type", "text", "client_msg_id", "c1");
        api("api/posts/comment", userToken, "posts_id", String.valueOf(postId), "pid", "0", "content", "写得真好");
        api("api/posts/comment", userToken, "posts_id", String.valueOf(postId), "pid", String.valueOf(myComment), "content", "谢谢回复");
        api("api/posts/likePosts", userToken, "posts_id", String.valueOf(postId), "status", "1");
        api("api/posts/likeComment", userToken, "comment_id", String.valueOf(myComment), "status", "1");
        int orderId = api("api/product_order/addOrder", userToken, "product_id", String.valueOf(productId), "pay_type", "2",
                "source", "1").getJSONObject("data").getInt("order_id");
        state().markPaid("product", orderId);
        // loginAs(1) replaced the stored login, so the lawyer's login is written back here;
        // without it the screens would load the user's messages.
        useLogin(me);

        // page_index 3 opens the messages tab, and the conversation list must show the user's
        // message along with their nickname.
        LawyerTabActivity host = start(LawyerTabActivity.class, extras("page_index", 3));
        frames();
        assertNotNull(text("您好，想咨询遗嘱"));
        assertNotNull(text(nickname));

        View tab = null;
        // The pane is looked up inside the LawyerTabFourFragment view, and tab stays null, failing
        // on the next line, if no such fragment is attached.
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LawyerTabFourFragment) {
                tab = fragment.getView();
            }
        }
        tab.findViewById(R.id.tabTwo).performClick();
        settle();
        // Screens the main screen started by itself are drained here, so each row tap below reads
        // only its own intent.
        while (nextStarted() != null) {
            // what the main screen started on its own
        }

        Intent msg = row(tab, R.id.msgParent);
        assertEquals(LawyerTabFourMsgActivity.class.getName(), started(msg));
        start(LawyerTabFourMsgActivity.class, msg.getExtras());
        // The paid product order produced the new-order notice shown on this list.
        assertNotNull(text("您有新的订单"));

        Intent comments = row(tab, R.id.commentParent);
        assertEquals(LawyerTabFourCommentActivity.class.getName(), started(comments));
        ListView commentList = start(LawyerTabFourCommentActivity.class, comments.getExtras()).findViewById(R.id.listView);
        assertNotNull(text("写得真好"));
        // Tapping the first comment row must open the post detail, with post_id set to the
        // commented post.
        commentList.performItemClick(commentList.getChildAt(0), 0, 0);
        Intent toPost = nextStarted();
        assertEquals(LawyerTabTwoDetailActivity.class.getName(), started(toPost));
        assertEquals(postId, toPost.getExtras().getInt("post_id"));

        Intent replies = row(tab, R.id.replyParent);
        assertEquals(LawyerTabFourReplyActivity.class.getName(), started(replies));
        start(LawyerTabFourReplyActivity.class, replies.getExtras());
        assertNotNull(text("谢谢回复"));

        Intent praise = row(tab, R.id.praiseParent);
        assertEquals(LawyerTabFourPraiseActivity.class.getName(), started(praise));
        // The praise row opens the likes screen on page 0, where the user's nickname appears for
        // the post like.
        assertEquals(0, praise.getExtras().getInt("page_index"));
        LawyerTabFourPraiseActivity likes = start(LawyerTabFourPraiseActivity.class, praise.getExtras());
        assertNotNull(text(nickname));
        ((ViewPager) likes.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        frames();
        assertNotNull(text("欢迎提问"));
    }

    @Test
    public void systemMessagesFromMine() throws Exception {
        certifiedLawyer();
        Intent opened = fromMine(R.id.messageLayout);
        assertEquals(LawyerTabFiveMessageActivity.class.getName(), started(opened));
        start(LawyerTabFiveMessageActivity.class, opened.getExtras());
        // These texts come from certifiedLawyer's approval step, the only system message this test
        // sets up.
        assertNotNull(text("认证通过"));
        assertNotNull(text("您的法师认证已通过审核。"));
    }
}
