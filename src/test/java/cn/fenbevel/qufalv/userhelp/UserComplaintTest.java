/*
 * Covers what a complaint does with images and what its author can do to it afterwards, driving
 * the publish, edit and complaint screens and checking results through the complaint API. Where a
 * sub-screen's output is all that matters, its result is faked with receiveResult. The editor's
 * real result goes back through answer. complaint() creates a fixed complaint straight through the
 * API with one stored image path, which the edit test later checks survives an edit.
 */
package cn.fenbevel.qufalv.userhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.user.UserPublishActivity;
import cn.fenbevel.qufalv.activity.user.UserPublishCateActivity;
import cn.fenbevel.qufalv.activity.user.UserPublishEditActivity;

/** The parts of a complaint that UserPublishTest leaves: images on a complaint, editing it, deleting it. */
public class UserComplaintTest extends HelpFixture {

    /**
     * Stored with every complaint from complaint(). An edit that does not touch the images must
     * leave it unchanged.
     */
    private static final String IMAGE = "uploads/20260101/kept.jpg";

    @Test
    public void complaintWithImagesIsPublished() throws Exception {
        String token = loginAs(1).getString("token");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserPublishActivity form = start(UserPublishActivity.class, null);
        form.findViewById(R.id.cateParent).performClick();
        // 3020 with cate_id and cate_name is the result the category screen would return.
        // receiveResult hands it straight to the form.
        shadowOf(form).receiveResult(started(UserPublishCateActivity.class), 3020,
                new Intent().putExtra("cate_id", "2").putExtra("cate_name", "欠薪讨薪"));
        ((EditText) form.findViewById(R.id.title)).setText("工地欠薪");
        ((EditText) form.findViewById(R.id.content)).setText("干了半年没拿到钱");
        form.findViewById(R.id.imageCheck).performClick();
        // Two real JPEGs from image(), under both path keys the form reads.
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, picked(image("a.jpg"), image("b.jpg")));
        frames();
        assertEquals("picking images hides the video picker", View.GONE, form.findViewById(R.id.videoCheck).getVisibility());

        form.findViewById(R.id.button).performClick();
        // Publishing uploads both images before the dialog with backButton appears. Up to ten
        // frames rounds wait for it.
        for (int i = 0; i < 10 && !shown(R.id.backButton); i++) {
            frames();
        }
        clickId(R.id.backButton);
        assertTrue(form.isFinishing());
        // Row 0 is this author's only complaint. images is a comma-separated list of server paths,
        // two here.
        JSONObject mine = api("api/complaint/myComplaintList", token, "page", "1", "limit", "10")
                .getJSONObject("data").getJSONObject("posts").getJSONArray("rows").getJSONObject(0);
        assertEquals("工地欠薪", mine.getString("title"));
        String[] images = mine.getString("images").split(",");
        assertEquals(2, images.length);
        assertTrue(images[0].startsWith("uploads/") && images[1].endsWith(".jpg"));
    }

    @Test
    public void authorEditsThenDeletesFromTheComplaintPage() throws Exception {
        String token = loginAs(1).getString("token");
        // Created with the viewer's own token, so the viewer is the author.
        int id = complaint(token);
        UserComplaintActivity page = start(UserComplaintActivity.class, extras("complaint_id", id));
        // The more button shows only for the author (the last test shows it gone for others).
        assertEquals(View.VISIBLE, page.findViewById(R.id.moreParent).getVisibility());

        // The sheet opens in its own window, which is why clickId searches every window.
        page.findViewById(R.id.more100).performClick();
        frames();
        clickId(R.id.sheetEdit);
        Intent edit = started(UserPublishEditActivity.class);
        assertEquals(id, edit.getIntExtra("complaint_id", 0));
        UserPublishEditActivity editor = start(UserPublishEditActivity.class, edit.getExtras());
        frames();
        EditText title = editor.findViewById(R.id.title);
        assertEquals("物业乱收费", title.getText().toString());
        title.setText("物业乱收停车费");
        editor.findViewById(R.id.button).performClick();
        frames();
        clickId(R.id.backButton);
        // 2010 is the editor's success result. Handed back to the page, it makes the page reload.
        assertEquals(2010, shadowOf(editor).getResultCode());
        answer(page, edit, editor);
        assertTrue("the page reloads the edited title", text("物业乱收停车费") != null);
        JSONObject detail = api("api/complaint/complaintDetail", token, "complaint_id", String.valueOf(id)).getJSONObject("data");
        // The edit sent no images, yet the stored image path is unchanged.
        assertEquals(IMAGE, detail.getString("images"));

        page.findViewById(R.id.more100).performClick();
        frames();
        clickId(R.id.sheetDel);
        assertTrue(text("确认删除？") != null);
        // The delete needs the confirm dialog, and success finishes the page.
        click("确定");
        assertEquals("删除成功", lastToast());
        assertTrue(page.isFinishing());
        // The author has no complaints left.
        assertEquals(0, api("api/complaint/myComplaintList", token, "page", "1", "limit", "10")
                .getJSONObject("data").getJSONObject("posts").getJSONArray("rows").length());
    }

    @Test
    public void othersSeeNoEditOrDeleteSheet() throws Exception {
        // Made by one account and viewed after a second loginAs(1), which signs in a different
        // account.
        int id = complaint(loginAs(1).getString("token"));
        loginAs(1);
        UserComplaintActivity page = start(UserComplaintActivity.class, extras("complaint_id", id));
        assertEquals(View.GONE, page.findViewById(R.id.moreParent).getVisibility());
    }

    /**
     * Posts category 3 with the fixed image and an empty video, returning the new complaint's id.
     */
    private static int complaint(String token) throws Exception {
        return api("api/complaint/addComplaint", token, "complaint_cate_id", "3", "title", "物业乱收费",
                "content", "每月多收两百元", "images", IMAGE, "videofile", "").getJSONObject("data").getInt("id");
    }
}
