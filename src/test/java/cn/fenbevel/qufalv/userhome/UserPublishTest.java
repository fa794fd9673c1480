/*
 * Fills the complaint publish form as user 1, choosing categories on a separate picker screen.
 * Started screens are only recorded by Robolectric, so the picker's result is handed back to the
 * form through the shadow. The first test checks the picked ids and that the published complaint
 * heads the user's list; the second checks the toasts for a missing category, title and content,
 * in that order.
 */
package cn.fenbevel.qufalv.userhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserPublishActivity;
import cn.fenbevel.qufalv.activity.user.UserPublishCateActivity;

/** Publish a complaint with its categories; the form's checks in order. */
public class UserPublishTest extends UserHomeFixture {

    @Test
    public void complaintWithTwoCategoriesIsPublished() throws Exception {
        String token = loginAs(1).getString("token");
        UserPublishActivity form = start(UserPublishActivity.class, null);
        form.findViewById(R.id.cateParent).performClick();
        Intent pick = started(UserPublishCateActivity.class);
        UserPublishCateActivity cates = start(UserPublishCateActivity.class, pick.getExtras());
        clickRow("消费维权");
        clickRow("物业纠纷");
        cates.findViewById(R.id.okButton).performClick();
        // Result code 3020 and the ids "1,3" for the two tapped rows are checked before the same
        // intent is delivered to the form with receiveResult.
        assertEquals(3020, shadowOf(cates).getResultCode());
        Intent chosen = shadowOf(cates).getResultIntent();
        assertEquals("1,3", chosen.getStringExtra("cate_id"));
        shadowOf(form).receiveResult(pick, 3020, chosen);
        settle();

        String title = "物业乱收费" + newMobile().substring(7);
        type(form.findViewById(R.id.title), title);
        type(form.findViewById(R.id.content), "每月多收两百元");
        form.findViewById(R.id.button).performClick();
        settle();
        // The list nests its rows under data.posts; row 0 is read as the newest complaint and must
        // carry the run-unique title.
        JSONObject mine = api("api/complaint/myComplaintList", token, "page", "1", "limit", "10")
                .getJSONObject("data").getJSONObject("posts").getJSONArray("rows").getJSONObject(0);
        assertEquals(title, mine.getString("title"));
    }

    @Test
    public void checksCategoryThenTitleThenContent() throws Exception {
        loginAs(1);
        UserPublishActivity form = start(UserPublishActivity.class, null);
        form.findViewById(R.id.button).performClick();
        assertEquals("请选择帖子分类", lastToast());
        // Pressing OK on the picker with no category tapped is expected to give the same toast as
        // the form.
        UserPublishCateActivity cates = start(UserPublishCateActivity.class, extras("cate_id", ""));
        cates.findViewById(R.id.okButton).performClick();
        assertEquals("请选择帖子分类", lastToast());
        form.findViewById(R.id.cateParent).performClick();
        // A made-up result with id 2 is delivered so the form passes its category check and stops
        // at the title check next.
        shadowOf(form).receiveResult(started(UserPublishCateActivity.class), 3020,
                new Intent().putExtra("cate_id", "2").putExtra("cate_name", "欠薪讨薪"));
        form.findViewById(R.id.button).performClick();
        assertEquals("请输入文章标题", lastToast());
        type((EditText) form.findViewById(R.id.title), "标题");
        form.findViewById(R.id.button).performClick();
        assertEquals("请输入文章内容", lastToast());
        // After three failed checks the form must still be open.
        assertTrue(!form.isFinishing());
    }
}
