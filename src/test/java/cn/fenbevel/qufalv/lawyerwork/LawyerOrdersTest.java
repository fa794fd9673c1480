/*
 * Exercises the lawyer's "my orders" screen against the test server. The first test stores a token
 * of "expired" and runs the screen's whole lifecycle while holding the server state's monitor. It
 * then lets the failed replies arrive, and it passes if nothing throws. The second test makes
 * three paid help requests for one user, has the lawyer grab all three and has the user cancel
 * one. It then checks the tab counts, drives the row buttons and reads each order back through
 * seek to confirm the server changed.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderTwoDetailActivity;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveOrderTwoFragment;
import cn.fenbevel.qufalv.util.Constant;

/** My orders with their counts; ending a grabbed order and agreeing to a refund. */
public class LawyerOrdersTest extends LawyerWork {

    /**
     * Reads one help request's detail with the lawyer's token and returns its data object, so
     * asserts can compare the server's status after a UI action.
     */
    private JSONObject seek(JSONObject law, int id) throws Exception {
        return api("api/seek_order/seekInfo", law.getString("token"), "seek_order_id", String.valueOf(id)).getJSONObject("data");
    }

    @Test
    public void leavingTheOrdersBeforeAFailedListAnswersDoesNotCrash() throws Exception {
        lawyer(true);
        app.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        Intent orders = new Intent(app, LawyerTabFiveOrderActivity.class).putExtras(extras("page_index", 0));
        // the lists are refused only after the user has pressed back
        synchronized (state()) {
            // Setup, pause, stop and destroy all run inside the lock, so the activity is gone
            // before its list requests can be answered.
            Robolectric.buildActivity(LawyerTabFiveOrderActivity.class, orders).setup().pause().stop().destroy();
        }
        // The lock is released by now, so settle lets the failed replies reach the destroyed
        // screen.
        settle();
    }

    @Test
    public void tabsCountOrdersEndOneAndAgreeToRefund() throws Exception {
        JSONObject user = other(1);
        JSONObject law = lawyer(true);
        int ended = paidSeek(user, "30");
        int refunded = paidSeek(user, "50");
        int free = paidSeek(user, "0");
        for (int id : new int[]{ended, refunded, free}) {
            api("api/seek_order/grapOrder", law.getString("token"), "seek_order_id", String.valueOf(id));
        }
        // The user's cancellation of the 50 order leaves that row waiting for the lawyer's refund
        // decision.
        api("api/seek_order/cancelSeekOrder", user.getString("token"), "order_id", String.valueOf(refunded), "reason", "不需要了");

        LawyerTabFiveOrderActivity orders = start(LawyerTabFiveOrderActivity.class, extras("page_index", 1));
        assertEquals("(2)", ((TextView) orders.findViewById(R.id.tabTwoNumber)).getText().toString());
        assertEquals("(1)", ((TextView) orders.findViewById(R.id.tabFourNumber)).getText().toString());
        // Looks through the attached fragments for the order-list page; if none is found, page
        // stays null and the lookup of the list below fails.
        View page = null;
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LawyerTabFiveOrderTwoFragment) {
                page = fragment.getView();
            }
        }
        JSONArray rows = api("api/law/myGrapOrder", law.getString("token"), "page", "1", "limit", "10", "type", "0", "status", "")
                .getJSONObject("data").getJSONArray("rows");
        // The test doesn't fix the row order, so the server's first row decides it. If that row's
        // id is ended, endAt is 0 and the refunded order is taken to sit at row 1; otherwise the
        // reverse.
        int endAt = rows.getJSONObject(0).getInt("id") == ended ? 0 : 1;
        View list = page.findViewById(R.id.listView);

        // Tapping the row body must open the detail screen with this order's id.
        rowView(list, endAt, R.id.itemParent).performClick();
        Intent detail = nextStarted();
        assertEquals(LawyerTabFiveOrderTwoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ended, detail.getExtras().getInt("order_id"));

        // The end button opens a confirmation dialog, and settle lets it show before "确定" is
        // pressed.
        rowView(list, endAt, R.id.itemEnd).performClick();
        settle();
        click("确定");
        assertEquals(3, seek(law, ended).getInt("status"));

        // The refunded order's agree button goes through the same confirm step.
        rowView(list, 1 - endAt, R.id.itemAgree).performClick();
        settle();
        click("确定");
        assertEquals(2, seek(law, refunded).getInt("refund_status"));
    }
}
