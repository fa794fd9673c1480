/*
 * Drives the push receiver directly with JPush broadcast intents and checks three effects: a
 * registration id stored in the server state for the logged-in account, arriving notifications
 * raising the badge on the user or lawyer tab screen, and opened notifications starting the screen
 * that matches their push_type with the expected page_index. Every intent goes through deliver,
 * which hands it to a new JpushMessageReceiver and then settles pending work, so each assertion
 * reads a settled state. Each test logs in first, because the expected badge and screen differ
 * between account 1 and account 2.
 */
package cn.fenbevel.qufalv.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourCommentActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourPraiseActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourReplyActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourPraiseActivity;
import cn.fenbevel.qufalv.receiver.JpushMessageReceiver;
import cn.jpush.android.api.JPushInterface;

/** JPush registration, arriving notifications (badges) and opened notifications (screens). */
public class PushTest extends ChatSupport {

    @Test
    public void registrationIdIsSentWhenLoggedIn() throws Exception {
        // The receiver can only tie the registration id to an account once a login is stored, so
        // the login comes before the broadcast.
        JSONObject user = loginAs(1);
        deliver(new Intent("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a8b"));
        // The id is read back from the server state by the uid of the login, which shows the
        // receiver sent it for that account.
        assertEquals("1a0018970a8b", state().registrationId(user.getInt("uid")));
    }

    @Test
    public void arrivingNotificationRaisesTheTabBadge() throws Exception {
        loginAs(1);
        Activity userTab = start(UserTabActivity.class, null);
        arrive(2); // a comment is not a user-side badge
        assertEquals(android.view.View.GONE, userTab.findViewById(R.id.userBadge).getVisibility());
        // Only the type 3 arrival counts here, so the user badge reads "1" and not "2".
        arrive(3);
        assertEquals("1", ((TextView) userTab.findViewById(R.id.userBadge)).getText().toString());
        userTab.finish();

        // Account 2 is the lawyer login that the lawyer screens expect, and here both type 2 and
        // type 4 arrivals count toward the lawyer badge.
        loginAs(2);
        Activity lawyerTab = start(LawyerTabActivity.class, null);
        arrive(2);
        arrive(4);
        assertEquals("2", ((TextView) lawyerTab.findViewById(R.id.lawyerBadge)).getText().toString());

        // A notification that carries only a badge count still sets the launcher badge.
        deliver(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.EXTRA", "{\"badge\":3}"));
        // badgeNumber is a private static field, so it is read by reflection, and getInt takes
        // null as there is no instance.
        Field launcherBadge = JPushInterface.class.getDeclaredField("badgeNumber");
        launcherBadge.setAccessible(true);
        assertEquals(3, launcherBadge.getInt(null));
    }

    @Test
    public void openedNotificationGoesToItsScreen() throws Exception {
        loginAs(1);
        // A page index of -1 means the intent carries no page_index extra, because assertOpens
        // reads that extra with -1 as the default.
        assertOpens(3, UserTabFourCommentActivity.class, -1);
        assertOpens(4, UserTabFourPraiseActivity.class, 0);
        assertOpens(5, UserTabFourPraiseActivity.class, 1);
        assertOpens(8, UserTabActivity.class, 4);

        loginAs(2);
        assertOpens(1, LawyerTabFiveOrderActivity.class, 2);
        assertOpens(2, LawyerTabFourCommentActivity.class, -1);
        assertOpens(3, LawyerTabFourReplyActivity.class, -1);
        assertOpens(4, LawyerTabFourPraiseActivity.class, 0);
        assertOpens(5, LawyerTabFourPraiseActivity.class, 1);
        assertOpens(6, LawyerTabFiveOrderActivity.class, 0);
        assertOpens(8, LawyerTabActivity.class, 4);
        open(7); // a call report opens nothing
        // nextStarted gives null when nothing was started, so the type 7 broadcast must start no
        // screen at all.
        assertNull(nextStarted());
    }

    /**
     * Each call takes exactly one started intent off the queue, so a broadcast that starts two
     * screens would throw the following assertions out of step.
     */
    private void assertOpens(int pushType, Class<?> screen, int pageIndex) {
        open(pushType);
        Intent intent = nextStarted();
        assertEquals("push_type " + pushType, screen.getName(), intent.getComponent().getClassName());
        // The message names the push_type, so a failure shows which of the many cases went wrong.
        assertEquals("push_type " + pushType, pageIndex, intent.getIntExtra("page_index", -1));
    }

    private void arrive(int pushType) {
        deliver(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.EXTRA", extra(pushType)));
    }

    private void open(int pushType) {
        deliver(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra(pushType)));
    }

    private static String extra(int pushType) {
        // push_type 3, for example, gives {"push_type":3,"badge":1}, and every arrival built here
        // asks for a badge of 1.
        return "{\"push_type\":" + pushType + ",\"badge\":1}";
    }

    private void deliver(Intent intent) {
        // The receiver runs with the test application as its context, and each delivery uses a new
        // receiver, so no receiver state carries over from one broadcast to the next.
        new JpushMessageReceiver().onReceive(app, intent);
        // Settling runs the work the receiver posted, so badge views and started intents are in
        // place before the caller asserts on them.
        settle();
    }
}
