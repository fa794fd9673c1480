/*
 * Drives the user's main tab screen under Robolectric against the test server from
 * UserHomeFixture. It checks what each bottom item, the centre button, a search result, an event,
 * a start extra, a live chat message and the notification rows lead to. Each test logs in with
 * loginAs before starting the activity, because the screens load their data for the stored login.
 * Taps are followed by frames() or settle(), so posted work and server replies have landed before
 * the assertions run.
 */
package cn.fenbevel.qufalv.userhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserPublishActivity;
import cn.fenbevel.qufalv.activity.user.UserSubmitActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourComplaintCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourComplaintPraiseActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourComplaintReplyActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourMsgActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourPraiseActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOneSearchActivity;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserJumpAdviserEvent;
import cn.fenbevel.qufalv.fragment.user.UserTabOneFragment;
import cn.fenbevel.qufalv.util.chat.ChatWebSocketManager;

/** The user side's main screen, its five items, centre button, search, push start, badge and notification rows. */
public class UserTabTest extends UserHomeFixture {

    /**
     * Filters allViews() by id and shown state, and the reduce keeps the last match, so a view in
     * a later window beats an earlier one with the same id. It returns null when nothing matches.
     */
    private static View shown(int id) {
        return allViews().stream().filter(v -> v.getId() == id && v.isShown()).reduce((a, b) -> b).orElse(null);
    }

    /**
     * Unlike shown(), this looks the id up only in the activity's own hierarchy. It then runs
     * frames() so the click's effects finish before the caller asserts.
     */
    private static void tap(UserTabActivity activity, int id) {
        activity.findViewById(id).performClick();
        frames();
    }

    @Test
    public void eachItemShowsItsPageFromTheServer() throws Exception {
        // The returned login holds the mobile used for the masked number checked on the profile
        // page.
        JSONObject user = loginAs(1);
        String mobile = user.getString("mobile");
        UserTabActivity activity = start(UserTabActivity.class, null);
        assertNotNull(text("个人法律顾问（年度）"));
        tap(activity, R.id.userTabTwo);
        assertNotNull(text("刑事辩护"));
        // Switching items hides the previous page, so the first page's text must no longer be
        // shown.
        assertNull(text("个人法律顾问（年度）"));
        tap(activity, R.id.userTabFour);
        assertNotNull(text("聊天"));
        tap(activity, R.id.userTabFive);
        // The profile masks the mobile: the first three characters, then four stars, then
        // everything from index 7. An 11-character number keeps its length, with characters 3 to 6
        // hidden.
        assertNotNull(text("手机：" + mobile.substring(0, 3) + "****" + mobile.substring(7)));
        assertNull(text("聊天"));
    }

    @Test
    public void centreButtonOpensHelpRequestAndComplaintForms() throws Exception {
        loginAs(1);
        UserTabActivity activity = start(UserTabActivity.class, null);
        tap(activity, R.id.userTabSubmit);
        shown(R.id.submitOne).performClick();
        started(UserSubmitActivity.class);
        // Choosing an entry closes the menu, which is why the centre button is tapped again before
        // the second entry.
        assertNull(shown(R.id.submitOne));
        tap(activity, R.id.userTabSubmit);
        shown(R.id.submitTwo).performClick();
        started(UserPublishActivity.class);
    }

    @Test
    public void searchWordReachesTheLawyerList() throws Exception {
        // Both names end in the same suffix, taken from index 6 of a fresh mobile, so they differ
        // only in their leading words.
        String tag = newMobile().substring(6);
        JSONObject wanted = certifiedLawyer("搜索甲" + tag);
        JSONObject other = certifiedLawyer("搜索乙" + tag);
        loginAs(1);
        UserTabActivity activity = start(UserTabActivity.class, null);
        shown(R.id.search).performClick();
        Intent search = started(UserTabOneSearchActivity.class);
        // Hands the tab activity a result as if the search screen had finished: request code 1010,
        // with the chosen nickname under "word". frames() then lets the list reload.
        shadowOf(activity).receiveResult(search, 1010, new Intent().putExtra("word", wanted.getString("nickname")));
        frames();
        assertNotNull(text("介绍：擅长婚姻家事" + wanted.getString("nickname")));
        // The other lawyer's intro is absent, so the list was narrowed to the word, not merely
        // reordered.
        assertNull(text("介绍：擅长婚姻家事" + other.getString("nickname")));
    }

    @Test
    public void packagesEventWhileCoveredSwitchesToTheHomePage() throws Exception {
        loginAs(1);
        // Built with an ActivityController instead of start(), so the test can drive pause and
        // stop by hand and destroy the activity at the end.
        ActivityController<UserTabActivity> tabs = Robolectric.buildActivity(UserTabActivity.class).setup();
        try {
            tap(tabs.get(), R.id.userTabFive);
            tabs.pause().stop(); // another screen (the AI assistant) covers it, its state saved
            RxBus.getInstance().post(new UserJumpAdviserEvent(2));
            frames();
            BottomNavigationView nav = tabs.get().findViewById(R.id.tabNavigation);
            // The selection moves back to the first item, even though the fifth was chosen before
            // the stop.
            assertEquals(R.id.userTabOne, nav.getSelectedItemId());
            for (Fragment page : tabs.get().getSupportFragmentManager().getFragments()) {
                // Each attached fragment must be hidden exactly when it is not the home page, so
                // no other page stays visible under it.
                assertEquals(page instanceof UserTabOneFragment, !page.isHidden());
            }
        } finally {
            // Destroyed in finally, so a failed assertion still tears the controller's activity
            // down.
            tabs.destroy();
        }
    }

    @Test
    public void pageIndexFourOpensTheProfile() throws Exception {
        String mobile = loginAs(1).getString("mobile");
        // Index 4 is the fifth item, the page userTabFive opens, as the identical masked-mobile
        // check shows.
        Intent push = new Intent().putExtra("page_index", 4);
        start(UserTabActivity.class, push.getExtras());
        assertNotNull(text("手机：" + mobile.substring(0, 3) + "****" + mobile.substring(7)));
        assertNull(text("推荐"));
    }

    @Test
    public void newChatMessageRaisesTheMessagesBadge() throws Exception {
        // The lawyer is created first, because the loginAs(1) that follows makes the user the
        // stored login the tab screen runs as.
        JSONObject law = certifiedLawyer("聊天法师" + newMobile().substring(7));
        JSONObject user = loginAs(1);
        AtomicBoolean connected = new AtomicBoolean();
        // Listens on the shared socket manager for the server's connected message naming this
        // user's uid. compareAndSet from false lets the flag flip to true once; later messages can
        // never reset it.
        ChatWebSocketManager.getInstance().addOnMessageListener(new ChatWebSocketManager.OnMessageListener() {
            @Override public void onConnected() { }
            @Override public void onDisconnected() { }
            @Override public void onMessage(String message) {
                connected.compareAndSet(false, message.contains("\"connected\"") && message.contains(String.valueOf(user.optInt("uid"))));
            }
        });
        UserTabActivity activity = start(UserTabActivity.class, null);
        TextView badge = activity.findViewById(R.id.userBadge);
        // The badge starts GONE, so a VISIBLE badge later can only come from the message sent
        // below.
        assertEquals(View.GONE, badge.getVisibility());
        // Waits at most 50 × 100 ms = 5 s for the connection, settling the main looper each round
        // so callbacks run. The send therefore happens after the user is connected.
        for (int i = 0; i < 50 && !connected.get(); i++) {
            Thread.sleep(100);
            settle();
        }
        // The lawyer sends using the user's uid as the conversation id.
        api("api/chat_new/message_send", law.getString("token"), "conversation_id", String.valueOf(user.getInt("uid")),
                "content", "您好", "content_type", "text");
        // Waits up to 30 × 100 ms = 3 s for the badge, stopping early once it is VISIBLE.
        for (int i = 0; i < 30 && badge.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            settle();
        }
        assertEquals(View.VISIBLE, badge.getVisibility());
        // One unread message shows as the count "1".
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void eachNotificationRowOpensItsScreen() throws Exception {
        loginAs(1);
        UserTabActivity activity = start(UserTabActivity.class, null);
        // The fourth item opens the messages page; its second tab holds the notification rows
        // tapped below.
        tap(activity, R.id.userTabFour);
        shown(R.id.tabTwo).performClick();
        settle();
        // Pairs each row id with the activity that row must start, and the rows are checked in
        // this order.
        Object[][] rows = {{R.id.msgParent, UserTabFourMsgActivity.class}, {R.id.commentParent, UserTabFourCommentActivity.class},
                {R.id.praiseParent, UserTabFourPraiseActivity.class}, {R.id.complaintCommentParent, UserTabFourComplaintCommentActivity.class},
                {R.id.complaintReplyParent, UserTabFourComplaintReplyActivity.class}, {R.id.complaintPraiseParent, UserTabFourComplaintPraiseActivity.class}};
        for (Object[] row : rows) {
            shown((Integer) row[0]).performClick();
            Intent next = started((Class<?>) row[1]);
            // Only the two praise screens are checked for page_index. The default -1 tells a
            // missing extra apart from the required 0.
            if (row[1] == UserTabFourPraiseActivity.class || row[1] == UserTabFourComplaintPraiseActivity.class) {
                assertEquals(0, next.getExtras().getInt("page_index", -1));
            }
        }
    }
}
