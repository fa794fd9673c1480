/*
 * Tests the detail screen a lawyer opens for a paid help request that carries two images, a video,
 * a voice file and four documents. The two helpers use Robolectric shadows to read the drawable
 * resource an image view was created from: the icon of a document row and the voice button's
 * current icon. The test checks that the media sections are visible and that each document's icon
 * follows its extension. It also checks that the video button starts a screen with the stored path
 * and that the voice button's icon changes on each press.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabOneDetailActivity;
import cn.fenbevel.qufalv.util.Constant;

/** A help request's detail with its images, video, voice and files. */
public class LawyerSeekDetailTest extends LawyerWork {

    private int icon(View list, int position) {
        return shadowOf(((ImageView) rowView(list, position, R.id.itemImage)).getDrawable()).getCreatedFromResId();
    }

    private int button(LawyerTabOneDetailActivity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.recordButton)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mediaShownFileIconsFollowExtensionAndVoicePlaysPausesResumes() throws Exception {
        JSONObject user = other(1);
        int id = paidSeek(user, "30", "images", "seed/a.png,seed/b.png", "videofile", "seed/v.mp4",
                "voicefile", "seed/voice.m4a", "files", "seed/合同.pdf,seed/账目.xlsx,seed/说明.docx,seed/演示.ppt");
        lawyer(true);
        // Robolectric's media player shadow needs media info for a data source before it can play
        // it. This registers a 5000 ms duration and no preparation delay for the voice URL, built
        // as Constant.IMAGE_URL plus the stored path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constant.IMAGE_URL + "seed/voice.m4a"), new ShadowMediaPlayer.MediaInfo(5000, 0));

        LawyerTabOneDetailActivity screen = start(LawyerTabOneDetailActivity.class, extras("order_id", id));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imagesParent).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.videoImageParent).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recordParent).getVisibility());
        View files = screen.findViewById(R.id.fileListView);
        // The pdf, xlsx, docx and ppt files map to the pdf, excel, word and ppt icons, in the
        // order the files were stored.
        assertEquals(R.drawable.icon_pdf, icon(files, 0));
        assertEquals(R.drawable.icon_excel, icon(files, 1));
        assertEquals(R.drawable.icon_word, icon(files, 2));
        assertEquals(R.drawable.icon_ppt, icon(files, 3));

        screen.findViewById(R.id.videoPlay).performClick();
        Intent video = nextStarted();
        // The video extra holds the stored relative path, without the URL prefix.
        assertEquals("seed/v.mp4", video.getExtras().getString("videofile"));

        screen.findViewById(R.id.recordButton).performClick();
        settle();
        // The first press plays and shows the stop icon, the second pauses and shows play, and the
        // third resumes and shows stop again.
        assertEquals(R.drawable.icon_stop, button(screen));
        screen.findViewById(R.id.recordButton).performClick();
        settle();
        assertEquals(R.drawable.icon_play, button(screen));
        screen.findViewById(R.id.recordButton).performClick();
        settle();
        assertEquals(R.drawable.icon_stop, button(screen));
    }
}
