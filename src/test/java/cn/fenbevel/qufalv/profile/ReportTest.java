/*
 * Creates a complaint or a post through the server API and opens ReportActivity from the detail
 * screen's share sheet. It then fills in a reason, a remark and an image and submits. The newest
 * entry of the server state's reports list is read back to check what was stored, and its image
 * key is fetched from the server. A third test starts ReportActivity directly and counts grid
 * cells as images are picked and removed.
 */
package cn.fenbevel.qufalv.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ReportActivity;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import server.State;

/** Report a post and a complaint with a reason, a remark and an image. */
public class ReportTest extends ProfileTestBase {

    /** Opens the report screen from the detail screen's share sheet, checks the hand-over, starts it. */
    private ReportActivity openFromShareSheet(Class<? extends android.app.Activity> detail, String idKey, int id, int dataType) {
        start(detail, extras(idKey, id));
        clickId(R.id.share);
        clickId(R.id.shareReport);
        Intent next = nextStarted();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        // Complaints are reported with data_type 2 and posts with 1; the default of 0 makes a
        // missing extra fail.
        assertEquals(dataType, next.getIntExtra("data_type", 0));
        assertEquals(id, next.getIntExtra("data_id", 0));
        return start(ReportActivity.class, next.getExtras());
    }

    private State.Report lastReport() throws Exception {
        List<Object> reports = stateList("reports");
        // Reports are appended, so the last entry is the newest; the result is null when there are
        // none.
        return reports.isEmpty() ? null : (State.Report) reports.get(reports.size() - 1);
    }

    @Test
    public void reportComplaintWithGalleryImage() throws Exception {
        JSONObject author = loginAs(1);
        int complaintId = api("api/complaint/addComplaint", author.getString("token"), "complaint_cate_id", "1",
                "title", "押金不退", "content", "房东不退押金").getJSONObject("data").getInt("id");
        // me is the login in effect when the report is sent, and the saved report must carry its
        // uid.
        JSONObject me = loginAs(1);
        ReportActivity report = openFromShareSheet(UserComplaintActivity.class, "complaint_id", complaintId, 2);

        clickRow("虚假信息");
        ((EditText) report.findViewById(R.id.remark)).setText("内容不实");
        grantPickerPermissions();
        // With no image picked yet, the grid's only child is the add cell, and tapping its image
        // opens the source sheet.
        report.<android.view.ViewGroup>findViewById(R.id.imageRecyclerView).getChildAt(0).findViewById(R.id.itemImage).performClick();
        settle();
        clickId(R.id.sheetGallery);
        File image = writeImage("report.jpg");
        answerPicker(report, image);
        // Confirming submits the form; the upload runs on a worker thread, so the toast is waited
        // for.
        click("确定");
        waitFor(() -> "举报已提交".equals(lastToast()));

        assertEquals("举报已提交", lastToast());
        State.Report saved = lastReport();
        assertTrue(saved.complaint);
        assertEquals(complaintId, saved.postId);
        assertEquals(me.getInt("uid"), saved.accountId);
        assertEquals("虚假信息", saved.title);
        assertEquals("内容不实", saved.remark);
        // With one image picked, saved.images is a single key, and the server must serve it back
        // as the picked file.
        assertArrayEquals(Files.readAllBytes(image.toPath()), served(saved.images));
        // The form is reset for the next report.
        assertEquals("", ((EditText) report.findViewById(R.id.remark)).getText().toString());
    }

    @Test
    public void reportPostWithCameraShotNeedsReason() throws Exception {
        JSONObject lawyer = loginAs(2);
        int postId = api("api/posts/addPosts", lawyer.getString("token"), "posts_cate_id", "1",
                "title", "离婚财产怎么分", "content", "说明").getJSONObject("data").getInt("id");
        loginAs(1);
        ReportActivity report = openFromShareSheet(UserTabTwoDetailActivity.class, "post_id", postId, 1);
        // Counting before submitting shows that the refused first submit stored nothing and the
        // second stored exactly one.
        int before = stateList("reports").size();

        click("确定");
        assertEquals("请选择举报原因", lastToast());

        grantPickerPermissions();
        report.<android.view.ViewGroup>findViewById(R.id.imageRecyclerView).getChildAt(0).findViewById(R.id.itemImage).performClick();
        settle();
        clickId(R.id.sheetCamera);
        answerPicker(report, writeImage("shot.jpg"));
        clickRow("垃圾广告");
        click("确定");
        waitFor(() -> "举报已提交".equals(lastToast()));

        assertEquals(before + 1, stateList("reports").size());
        State.Report saved = lastReport();
        assertEquals(false, saved.complaint);
        assertEquals(postId, saved.postId);
        assertEquals("垃圾广告", saved.title);
        // When no remark is typed, an empty string is stored.
        assertEquals("", saved.remark);
        assertTrue(saved.images.startsWith("uploads/"));
    }

    private static android.view.View cell(ReportActivity report, int position, int id) {
        android.view.ViewGroup grid = report.findViewById(R.id.imageRecyclerView);
        // getChildAt takes a child index, which matches the adapter position only while the grid
        // shows its first rows unscrolled.
        return grid.getChildAt(position).findViewById(id);
    }

    @Test
    public void imageSlotsFollowPicksAndRemovals() throws Exception {
        loginAs(1);
        ReportActivity report = start(ReportActivity.class, extras("data_type", 2, "data_id", 1));
        grantPickerPermissions();
        cell(report, 0, R.id.itemImage).performClick();
        settle();
        clickId(R.id.sheetGallery);
        answerPicker(report, writeImage("a.jpg"), writeImage("b.jpg"));
        androidx.recyclerview.widget.RecyclerView grid = report.findViewById(R.id.imageRecyclerView);
        // Two pictures plus the add cell make three items.
        assertEquals(3, grid.getAdapter().getItemCount());

        // Clearing the first picture leaves one picture and the add cell, which is now at position
        // 1.
        cell(report, 0, R.id.itemClear).performClick();
        settle();
        assertEquals(2, grid.getAdapter().getItemCount());
        cell(report, 1, R.id.itemImage).performClick();
        settle();
        clickId(R.id.sheetGallery);
        Intent picker = nextStarted();
        // Nine slots minus the one picture already held leaves 8 as the picker's maximum.
        assertEquals(8, picker.getIntExtra("com.luck.picture.lib.maxSelectNum", 0));
        File[] eight = new File[8];
        for (int i = 0; i < 8; i++) {
            eight[i] = writeImage("p" + i + ".jpg");
        }
        org.robolectric.Shadows.shadowOf(report).receiveResult(picker, android.app.Activity.RESULT_OK, picked(eight));
        settle();
        // Nine images fill the grid: no add cell any more.
        assertEquals(9, grid.getAdapter().getItemCount());
    }
}
