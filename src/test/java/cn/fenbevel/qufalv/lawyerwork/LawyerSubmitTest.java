/*
 * Tests publishing a post from the main screen's centre button and editing it afterwards. Until a
 * category, a title and content are given, in that order, the form must refuse to submit and show
 * a toast for each missing field. Categories and images come back as activity results fed in
 * through answer. After a successful submit the test waits for the result page, goes back and
 * expects the posts tab. It then checks the saved post on the server and edits its title, which
 * must keep the stored images.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerSubmitActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerSubmitCateActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerSubmitEditActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabTwoFragment;

/** Publish a post from the centre button with categories and an image, edit it. */
public class LawyerSubmitTest extends LawyerWork {

    /**
     * Presses submit and checks the toast it leaves; this is used for each missing field.
     */
    private void submitExpect(Activity activity, String toast) {
        activity.findViewById(R.id.button).performClick();
        settle();
        assertEquals(toast, lastToast());
    }

    private JSONObject post(String token, int id) throws Exception {
        return api("api/posts/postsDetail", token, "posts_id", String.valueOf(id)).getJSONObject("data");
    }

    @Test
    public void publishWithCategoriesAndImageReturnsToPostsTabThenEdit() throws Exception {
        JSONObject law = lawyer(true);
        // Storage and camera permissions are granted so the image picker can open without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LawyerTabActivity tabs = start(LawyerTabActivity.class, null);
        tabs.findViewById(R.id.lawyerTabSubmit).performClick();
        // The form is started with the extras the centre button put on its intent.
        LawyerSubmitActivity form = start(LawyerSubmitActivity.class, nextStarted().getExtras());

        submitExpect(form, "请选择普法分类");
        form.findViewById(R.id.cateParent).performClick();
        // The category screen must be started for a result, not as a plain activity.
        Intent cate = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals(LawyerSubmitCateActivity.class.getName(), cate.getComponent().getClassName());
        // The category screen's reply is fed back with code 3020, two ids and their names.
        answer(form, 3020, new Intent().putExtra("cate_id", "1,3").putExtra("cate_name", "婚姻家庭,合同纠纷"));
        submitExpect(form, "请输入文章标题");
        ((EditText) form.findViewById(R.id.title)).setText("离婚财产如何分割");
        submitExpect(form, "请输入文章内容");
        ((EditText) form.findViewById(R.id.content)).setText("夫妻共同财产原则上平分。");
        form.findViewById(R.id.imageCheck).performClick();
        // Two picked files come back as the image selection.
        answer(form, Activity.RESULT_OK, picked("p1.jpg", "p2.jpg"));

        form.findViewById(R.id.button).performClick();
        // Uploading and saving can take several rounds, so up to ten settles run until a "返回" text
        // or a back button appears.
        for (int i = 0; i < 10 && text("返回") == null && !hasId(R.id.backButton); i++) {
            settle();
        }
        clickId(R.id.backButton);
        assertTrue(form.isFinishing());
        // Going back from the result page leaves the posts tab shown.
        assertTrue(LawyerTabTest.shown(tabs) instanceof LawyerTabTwoFragment);

        JSONObject rows = api("api/law/myPostsList", law.getString("token"), "page", "1", "limit", "10").getJSONObject("data").getJSONObject("posts");
        assertEquals(1, rows.getInt("total"));
        int id = rows.getJSONArray("rows").getJSONObject(0).getInt("id");
        JSONObject saved = post(law.getString("token"), id);
        assertEquals("离婚财产如何分割", saved.getString("title"));
        String images = saved.getString("images");
        assertEquals(2, images.split(",").length);
        // Two images are stored, under names other than those of the picked files.
        assertFalse(images.contains("p1.jpg"));

        LawyerSubmitEditActivity edit = start(LawyerSubmitEditActivity.class, extras("post_id", id));
        EditText title = edit.findViewById(R.id.title);
        assertEquals("离婚财产如何分割", title.getText().toString());
        title.setText("离婚财产分割要点");
        edit.findViewById(R.id.button).performClick();
        settle();
        clickId(R.id.backButton);
        // Saving the edit and going back sets result code 2010.
        assertEquals(2010, shadowOf(edit).getResultCode());
        saved = post(law.getString("token"), id);
        assertEquals("离婚财产分割要点", saved.getString("title"));
        // Changing only the title must leave the stored image list as it was.
        assertEquals(images, saved.getString("images"));
    }

    /**
     * Reports whether any view returned by allViews has the given id.
     */
    private static boolean hasId(int id) {
        return allViews().stream().anyMatch(v -> v.getId() == id);
    }
}
