/*
 * Tests the lawyer's main tab screen. It checks which fragment shows after a nav selection, a
 * page_index extra or a tab event, and where the centre button and the notification rows lead.
 * shown finds the single visible fragment and is also used by the submit test. The first test
 * walks the tabs and the notification rows, and opens the screen with page_index 4. The second
 * posts a tab event while the screen is stopped. The third recreates the screen and counts its
 * fragments, expecting the first tab shown again.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerSubmitActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourCommentActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourMsgActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourPraiseActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourReplyActivity;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerSubmitTabEvent;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFourFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabOneFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabTwoFragment;

/** The lawyer's main screen, its tabs, centre button, page_index and notification rows. */
public class LawyerTabTest extends LawyerWork {

    /**
     * Returns the one fragment that isn't hidden, or null if all are hidden. It fails as soon as a
     * second visible fragment is met.
     */
    static Fragment shown(LawyerTabActivity activity) {
        Fragment found = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                assertTrue("two pages shown", found == null);
                found = fragment;
            }
        }
        return found;
    }

    /**
     * Class name of the next started activity.
     */
    private String started() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void tabsShowTheirPagesCentreOpensFormPushOpensMineRowsOpenScreens() throws Exception {
        JSONObject law = loginAs(2);
        LawyerTabActivity activity = start(LawyerTabActivity.class, null);
        assertTrue(shown(activity) instanceof LawyerTabOneFragment);
        BottomNavigationView nav = activity.findViewById(R.id.tabNavigation);
        nav.setSelectedItemId(R.id.lawyerTabTwo);
        settle();
        assertTrue(shown(activity) instanceof LawyerTabTwoFragment);
        nav.setSelectedItemId(R.id.lawyerTabFive);
        settle();
        Fragment mine = shown(activity);
        assertTrue(mine instanceof LawyerTabFiveFragment);
        // The mine page must show the nickname the server reports for this account.
        assertEquals(nickname(law), ((TextView) mine.getView().findViewById(R.id.nickname)).getText().toString());

        activity.findViewById(R.id.lawyerTabSubmit).performClick();
        assertEquals(LawyerSubmitActivity.class.getName(), started());

        nav.setSelectedItemId(R.id.lawyerTabFour);
        settle();
        Fragment messages = shown(activity);
        assertTrue(messages instanceof LawyerTabFourFragment);
        // tabTwo switches the messages page to its notification rows, each of which opens its own
        // screen.
        messages.getView().findViewById(R.id.tabTwo).performClick();
        settle();
        messages.getView().findViewById(R.id.msgParent).performClick();
        assertEquals(LawyerTabFourMsgActivity.class.getName(), started());
        messages.getView().findViewById(R.id.commentParent).performClick();
        assertEquals(LawyerTabFourCommentActivity.class.getName(), started());
        messages.getView().findViewById(R.id.replyParent).performClick();
        assertEquals(LawyerTabFourReplyActivity.class.getName(), started());
        messages.getView().findViewById(R.id.praiseParent).performClick();
        Intent praise = nextStarted();
        assertEquals(LawyerTabFourPraiseActivity.class.getName(), praise.getComponent().getClassName());
        // The praise screen opens on its first page.
        assertEquals(0, praise.getExtras().getInt("page_index"));

        // With page_index 4 the mine page must show instead of the default first tab.
        LawyerTabActivity pushed = start(LawyerTabActivity.class, extras("page_index", 4));
        assertTrue(shown(pushed) instanceof LawyerTabFiveFragment);
        assertFalse(shown(pushed) instanceof LawyerTabOneFragment);
    }

    @Test
    public void postsTabEventWhileCoveredSwitchesToThePostsTab() throws Exception {
        loginAs(2);
        ActivityController<LawyerTabActivity> tabs = Robolectric.buildActivity(LawyerTabActivity.class).setup();
        try {
            tabs.pause().stop(); // the post form covers it, its state saved
            // An event for tab 2 arrives while the screen is stopped. After settle, both the nav
            // selection and the shown fragment must be the posts tab.
            RxBus.getInstance().post(new LawyerSubmitTabEvent(2));
            settle();
            assertEquals(R.id.lawyerTabTwo, ((BottomNavigationView) tabs.get().findViewById(R.id.tabNavigation)).getSelectedItemId());
            assertTrue(shown(tabs.get()) instanceof LawyerTabTwoFragment);
        } finally {
            tabs.destroy();
        }
    }

    @Test
    public void recreatedScreenKeepsOneSetOfPagesWithOneShown() throws Exception {
        loginAs(2);
        ActivityController<LawyerTabActivity> tabs = Robolectric.buildActivity(LawyerTabActivity.class).setup();
        try {
            tabs.recreate(); // a rotation: the fragment manager restores the four pages
            settle();
            // There must be four fragments, not eight: the recreated screen keeps the restored
            // pages instead of adding a second set, and the first tab is shown again.
            assertEquals(4, tabs.get().getSupportFragmentManager().getFragments().size());
            assertTrue(shown(tabs.get()) instanceof LawyerTabOneFragment);
        } finally {
            tabs.destroy();
        }
    }

    /**
     * Reads the account's nickname from the server with the given token.
     */
    private String nickname(JSONObject law) throws Exception {
        return api("api/account/accountInfo", law.getString("token")).getJSONObject("data").getString("nickname");
    }
}
