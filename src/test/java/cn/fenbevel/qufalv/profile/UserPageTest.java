/*
 * Checks a user's public page end to end. An author posts twelve complaints through the server
 * API, the avatar on one complaint opens the author's page, and the list shows ten rows and then
 * the last two after a pull-up. A row opens its complaint and the back image closes the page.
 * pullUp feeds a synthetic drag to the refresh layout to trigger its load-more.
 */
package cn.fenbevel.qufalv.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.common.UserPageActivity;

/** A user's public page with their complaints, ten a page. */
public class UserPageTest extends ProfileTestBase {

    /** Drags the list up past its end, as a finger would, to load the next page. */
    private static void pullUp(View refresh) {
        // All four events share down time t and are 20 ms apart. The drag starts 20 px above the
        // bottom and ends 300 px higher, with the last move and the up at the same spot. For a
        // 1000 px tall layout, y runs 980, 940, 680, 680.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() - 20f;
        float[] ys = {y, y - 40, y - 300, y - 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            // Each event from obtain is recycled once dispatched.
            event.recycle();
        }
        // Lets the load-more request answer and the list update.
        settle();
    }

    @Test
    public void complaintsPagedThenOpenOneAndBack() throws Exception {
        // The author creates the data. A second loginAs(1) then signs in a different account of
        // the same side, so the page is seen by someone else, the same pattern that hides the
        // author sheet in UserComplaintTest.
        JSONObject author = loginAs(1);
        api("api/account/edit", author.getString("token"), "nickname", "维权小李");
        int first = 0;
        for (int i = 1; i <= 12; i++) {
            int id = api("api/complaint/addComplaint", author.getString("token"), "complaint_cate_id", "1",
                    "title", "吐槽" + i, "content", "内容").getJSONObject("data").getInt("id");
            // first keeps the id of the first complaint posted, taken only while first is still 0.
            first = first == 0 ? id : first;
        }
        loginAs(1);

        // From a complaint, the author's avatar opens their page.
        Activity complaint = start(UserComplaintActivity.class, extras("complaint_id", first));
        tap(complaint, R.id.avatar);
        Intent next = nextStarted();
        assertEquals(UserPageActivity.class.getName(), next.getComponent().getClassName());
        // The avatar's Intent carries the author's uid, nickname and mobile, and the page is
        // started from exactly these extras.
        assertEquals(author.getInt("uid"), next.getIntExtra("account_id", 0));
        assertEquals("维权小李", next.getStringExtra("nickname"));
        assertEquals(author.getString("mobile"), next.getStringExtra("mobile"));
        Activity page = start(UserPageActivity.class, next.getExtras());

        String mobile = author.getString("mobile");
        assertNotNull(text("手机：" + mobile.substring(0, 3) + "****" + mobile.substring(7)));
        assertNotNull(text("维权小李"));
        RecyclerView list = page.findViewById(R.id.listView);
        // First page: ten rows, the total of twelve in brackets, and the twelfth title, so the
        // newest come first.
        assertEquals(10, list.getAdapter().getItemCount());
        assertNotNull(text("(12)"));
        assertNotNull(text("吐槽12"));

        pullUp(page.findViewById(R.id.refreshLayout));
        // The pull appends the remaining two: 10 + 2 = 12.
        assertEquals(12, list.getAdapter().getItemCount());
        // Scrolling to position 11 binds the last row, so clickRow can find the first complaint's
        // title there.
        list.scrollToPosition(11);
        settle();
        clickRow("吐槽1");
        Intent open = nextStarted();
        assertEquals(UserComplaintActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first, open.getIntExtra("complaint_id", 0));

        // A further pull (once the last one has finished) finds nothing more and keeps the list.
        advance(3);
        pullUp(page.findViewById(R.id.refreshLayout));
        // The third page is empty, so the count stays 12.
        assertEquals(12, list.getAdapter().getItemCount());

        // The back image finishes the page.
        tap(page, R.id.backImage);
        assertTrue(page.isFinishing());
    }
}
