/*
 * Tests MainActivity's start-up: the agreement dialogs on first launch, the stored agreement flag,
 * the splash countdown and where a share link leads. Each test builds MainActivity itself instead
 * of calling start(), so the base class's cleanup does not close these screens. afterCountdown
 * polls in real time until the countdown starts the next Activity or the wait runs out.
 */
package cn.fenbevel.qufalv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.fenbevel.qufalv.activity.MainActivity;
import cn.fenbevel.qufalv.activity.common.LoginActivity;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import cn.fenbevel.qufalv.util.Constant;

/** The first launch with its agreement dialogs, the countdown and share links. */
public class StartTest extends AppTestBase {

    /**
     * Builds the intent a launcher tap would carry, with the optional share link as data, then
     * settles so the first dialog and any server replies are shown.
     */
    private MainActivity launch(String link) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Writes the same flag the agree button stores, as checked in the first test, so the launch
     * skips the agreement dialog.
     */
    private void agreeStored() {
        app.getSharedPreferences(Constant.SHARED_PREFERENCES_AGREEMENT, Context.MODE_PRIVATE).edit().putInt("agreement_privacy", 1).commit();
    }

    /** The splash counts down on a real timer: three ticks of a second each. */
    private Intent afterCountdown() throws InterruptedException {
        // Each round sleeps 150 ms plus the 720 ms that settle sleeps, at least 870 ms in all, so
        // 40 rounds wait about 35 seconds; the first started intent is returned at once, and null
        // means nothing was started.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(150);
            settle();
            Intent next = nextStarted();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void firstLaunchAgreeCountsDownToLogin() throws Exception {
        launch(null);
        // Both the dialog title and the skip button with its starting count must show before any
        // tap.
        assertNotNull(text("服务协议和隐私政策"));
        assertNotNull(text("跳过 3"));
        click("同意");
        assertEquals(1, app.getSharedPreferences(Constant.SHARED_PREFERENCES_AGREEMENT, Context.MODE_PRIVATE).getInt("agreement_privacy", 0));
        assertEquals(LoginActivity.class.getName(), afterCountdown().getComponent().getClassName());
    }

    @Test
    public void declineShowsSecondDialogThenGiveUpCloses() {
        MainActivity activity = launch(null);
        click("不同意");
        assertNotNull(text("温馨提示"));
        click("放弃使用");
        // Giving up finishes the Activity and leaves the flag at its default 0.
        assertTrue(activity.isFinishing());
        assertEquals(0, app.getSharedPreferences(Constant.SHARED_PREFERENCES_AGREEMENT, Context.MODE_PRIVATE).getInt("agreement_privacy", 0));
    }

    @Test
    public void declineThenAgreeStoresAgreement() {
        launch(null);
        click("不同意");
        click("同意");
        assertEquals(1, app.getSharedPreferences(Constant.SHARED_PREFERENCES_AGREEMENT, Context.MODE_PRIVATE).getInt("agreement_privacy", 0));
    }

    @Test
    public void storedAgreementShowsNoDialogAndSkipJumps() {
        agreeStored();
        launch(null);
        assertNull(text("服务协议和隐私政策"));
        // The skip label is tapped while it still reads 3, and the login screen is started at
        // once, without waiting for the countdown.
        click("跳过 3");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheCountdownOpensNothingLater() throws Exception {
        agreeStored();
        // The screen is destroyed straight after setup, before any settle, so any countdown it
        // began must start nothing; afterCountdown must wait out its full time and return null.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertNull(afterCountdown());
    }

    @Test
    public void shareLinkOpensThePostOrComplaintForEachSide() throws Exception {
        agreeStored();
        // With a stored type 1 login, a post link opens the user side's post detail, and postid
        // arrives as the int extra post_id.
        loginAs(1);
        launch("qufalv://share?sharetype=1&postid=7");
        Intent post = afterCountdown();
        assertEquals(UserTabTwoDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(7, post.getExtras().getInt("post_id"));

        // Logging in as type 2 overwrites the stored token, type and uid, so the same kind of link
        // now opens the lawyer side; sharetype 2 opens a complaint, with its id as complaint_id.
        loginAs(2);
        launch("qufalv://share?sharetype=1&postid=8");
        assertEquals(LawyerTabTwoDetailActivity.class.getName(), afterCountdown().getComponent().getClassName());
        launch("qufalv://share?sharetype=2&postid=9");
        Intent complaint = afterCountdown();
        assertEquals(UserComplaintActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals(9, complaint.getExtras().getInt("complaint_id"));
    }
}
