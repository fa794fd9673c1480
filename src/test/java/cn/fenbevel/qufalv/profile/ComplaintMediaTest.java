/*
 * Files a complaint carrying three image keys and one video key, opens its page and follows both
 * media paths. A banner tap must start PhotoActivity with the joined keys and the tapped index,
 * and that viewer's counter and tap-to-close are then checked. The play button must start
 * VideoActivity with the video key; the player must play the full URL, then stop and finish on
 * back.
 */
package cn.fenbevel.qufalv.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.PhotoActivity;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.common.VideoActivity;
import cn.fenbevel.qufalv.util.Constant;

/** A complaint's images full screen and its video, from the complaint page. */
public class ComplaintMediaTest extends ProfileTestBase {

    /**
     * One comma-joined string: PhotoActivity must receive it unchanged, and its three keys give
     * the viewer's total in "2/3".
     */
    private static final String IMAGES = "uploads/20260101/a.jpg,uploads/20260101/b.jpg,uploads/20260101/c.jpg";
    private static final String VIDEO = "uploads/20260101/v.mp4";

    /**
     * Creates the complaint through the server API as the given account and returns the new id
     * read from data.id.
     */
    private int complaint(String token) throws Exception {
        return api("api/complaint/addComplaint", token, "complaint_cate_id", "2", "title", "工资拖欠三个月",
                "content", "老板不发工资", "images", IMAGES, "videofile", VIDEO).getJSONObject("data").getInt("id");
    }

    /** Taps the banner page the user sees after swiping to this image. */
    private static void tapBannerImage(Activity page, int index) {
        Banner<?, ?> banner = page.findViewById(R.id.banner);
        banner.setCurrentItem(index + 1, false); // the looping banner keeps a copy of the last page first
        settle();
        ViewPager2 pager = banner.getViewPager2();
        // A ViewPager2 keeps its pages in a RecyclerView that is its first child; measuring and
        // laying that out at the pager's size creates the page views, so findViewByPosition below
        // does not return null.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, pager.getWidth(), pager.getHeight());
        // For index 1 the current item is 2, the slot of the second image once the leading copy is
        // counted.
        pages.getLayoutManager().findViewByPosition(pager.getCurrentItem()).performClick();
        settle();
    }

    @Test
    public void imagesFullScreenAndVideoPlays() throws Exception {
        JSONObject me = loginAs(1);
        Activity page = start(UserComplaintActivity.class, extras("complaint_id", complaint(me.getString("token"))));

        tapBannerImage(page, 1);
        Intent photo = nextStarted();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(IMAGES, photo.getStringExtra("images"));
        // The index reaches the viewer as given, and its counter shows it 1-based, so item 1 reads
        // "2/3" and item 2 reads "3/3".
        assertEquals(1, photo.getIntExtra("current_index", -1));
        Activity viewer = start(PhotoActivity.class, photo.getExtras());
        assertTrue(text("2/3") != null);
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        settle();
        assertTrue(text("3/3") != null);
        pager.getChildAt(0).performClick(); // a tap on the image closes the viewer
        assertTrue(viewer.isFinishing());

        tap(page, R.id.videoPlay);
        Intent video = nextStarted();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(VIDEO, video.getStringExtra("videofile"));
        Activity player = start(VideoActivity.class, video.getExtras());
        VideoView videoView = player.findViewById(R.id.video);
        // The player is given Constant.IMAGE_URL joined to the key, not the bare key.
        assertEquals(Constant.IMAGE_URL + VIDEO, shadowOf(videoView).getVideoURIString());
        assertTrue(videoView.isPlaying());
        tap(player, R.id.backImage);
        assertTrue(!videoView.isPlaying());
        assertTrue(player.isFinishing());
    }
}
