/*
 * Checks that tapping the second image of a complaint opens the photo viewer on that image and
 * that the viewer counts pages and closes correctly. The test posts a complaint with three images
 * through the API and opens the complaint screen. It swipes the banner and taps the visible page,
 * then reads the intent the tap produced. It then starts the viewer itself with that intent's
 * extras, so the viewer gets exactly what the complaint screen passed.
 */
package cn.fenbevel.qufalv.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

import org.junit.Test;
import org.json.JSONObject;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.PhotoActivity;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;

/** PhotoActivity: tapping an image on a complaint opens the viewer at that image. */
public class PhotoTest extends AccountTestBase {

    @Test
    public void tapOnComplaintImageOpensViewerAtThatImage() throws Exception {
        JSONObject me = loginAs(1);
        // The three image paths go in as one comma-joined string, and the viewer intent is
        // expected to carry that same string unchanged.
        int complaint = api("api/complaint/addComplaint", me.getString("token"), "complaint_cate_id", "1", "title", "押金不退",
                "content", "房东拒退押金", "images", "uploads/a.png,uploads/b.png,uploads/c.png").getJSONObject("data").getInt("id");
        start(UserComplaintActivity.class, extras("complaint_id", complaint));

        // Swipe to the second image, then tap it.
        Banner<?, ?> banner = byId(R.id.banner);
        // A looping banner starts at an offset, so the second real image is the start position
        // plus one; with no smooth scroll, one settle lands the page.
        banner.setCurrentItem(banner.getStartPosition() + 1, false);
        settle();
        // ViewPager2 holds its pages in an internal RecyclerView as its first child, which gives
        // access to the view holder of the current page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The view holder is looked up by the pager's current item, which is the adapter position
        // including the loop offset, so this is the page now on screen.
        View second = pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView;
        second.performClick();
        settle();

        Intent viewer = nextStarted();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("uploads/a.png,uploads/b.png,uploads/c.png", viewer.getStringExtra("images"));
        // The index is zero-based, so the second image is 1; the default of -1 makes a missing
        // extra fail.
        assertEquals(1, viewer.getIntExtra("current_index", -1));

        PhotoActivity photo = start(PhotoActivity.class, viewer.getExtras());
        ViewPager pager = photo.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // The counter is one-based over the list: index 1 of three images reads "2/3".
        assertEquals("2/3", ((TextView) photo.findViewById(R.id.number)).getText().toString());
        pager.setCurrentItem(2);
        settle();
        // After moving the pager to index 2, the counter follows to the last image, "3/3".
        assertEquals("3/3", ((TextView) photo.findViewById(R.id.number)).getText().toString());
        tap(R.id.backImage);
        // The back image finishes the viewer rather than starting another screen.
        assertTrue(photo.isFinishing());
    }
}
