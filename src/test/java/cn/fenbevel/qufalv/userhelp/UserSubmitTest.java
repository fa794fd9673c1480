/*
 * Exercises the help-request form: category, reward amount, media and documents, the form's
 * checks, recording, and what follows a submit. A paid request goes to the pay screen and the free
 * option to the success screen. Child screens are either run for real, with their result handed
 * back through answer, or replaced by a result given with receiveResult. Each order is then read
 * back from the server with seekInfo. chooseCategory, pickFile and back are the shared steps;
 * HelpFixture supplies list taps and result hand-overs.
 */
package cn.fenbevel.qufalv.userhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserSubmitActivity;
import cn.fenbevel.qufalv.activity.user.UserSubmitCateActivity;
import cn.fenbevel.qufalv.activity.user.UserSubmitPayActivity;
import cn.fenbevel.qufalv.activity.user.UserSubmitSuccessActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOneDetailActivity;
import me.rosuh.filepicker.config.FilePickerActivity;

/** Post a help request. */
public class UserSubmitTest extends HelpFixture {

    @Test
    public void paidRequestWithMediaAndFilesGoesToThePayScreen() throws Exception {
        String token = loginAs(1).getString("token");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserSubmitActivity form = start(UserSubmitActivity.class, null);
        // Only the child is given: it shows under the top category the category screen opens on.
        chooseCategory(form, "离婚纠纷咨询");
        assertEquals("离婚纠纷咨询", ((android.widget.TextView) form.findViewById(R.id.cate)).getText().toString());
        // Taps the 50.00 reward chip in the money list.
        tapText("50.00元");
        ((EditText) form.findViewById(R.id.content)).setText("对方隐瞒财产怎么办");

        form.findViewById(R.id.imageCheck).performClick();
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, picked(image("a.jpg")));
        // The video path gets a frame in ShadowMediaMetadataRetriever before its picker result
        // arrives, so a frame lookup on it returns a bitmap.
        form.findViewById(R.id.videoCheck).performClick();
        File video = file("v.mp4", "video");
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, picked(video));
        frames();
        pickFile(form, file("合同.pdf", "%PDF-1.4"));
        assertTrue(text("合同.pdf") != null);

        form.findViewById(R.id.button).performClick();
        // Uploading takes several rounds. Frames run until some start is queued, at most twenty
        // times. peekNextStartedActivity leaves the Intent in place for started().
        for (int i = 0; i < 20 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            frames();
        }
        Intent pay = started(UserSubmitPayActivity.class);
        assertEquals(50.0, pay.getDoubleExtra("total_price", 0), 0);
        int orderId = pay.getIntExtra("order_id", 0);
        JSONObject order = api("api/seek_order/seekInfo", token, "seek_order_id", String.valueOf(orderId)).getJSONObject("data");
        assertEquals("对方隐瞒财产怎么办", order.getString("content"));
        assertTrue(order.getString("images").endsWith(".jpg"));
        assertTrue(order.getString("videofile").endsWith(".mp4"));
        assertTrue(order.getString("files").endsWith(".pdf"));
        // Status 0 is an order that has not been paid.
        assertEquals(0, order.getInt("status"));

        UserSubmitPayActivity payScreen = start(UserSubmitPayActivity.class, pay.getExtras());
        assertTrue(text("50.00") != null);
        // Chooses the Alipay row and pays. The attempt ends in the failure toast, and the order
        // stays at status 0.
        payScreen.findViewById(R.id.alipayParent).performClick();
        payScreen.findViewById(R.id.button).performClick();
        frames();
        assertEquals("支付失败", lastToast());
        assertEquals(0, api("api/seek_order/seekInfo", token, "seek_order_id", String.valueOf(orderId))
                .getJSONObject("data").getInt("status"));
    }

    @Test
    public void freeOptionDropsTheCustomAmountAndMediaAndGoesToTheSuccessScreen() throws Exception {
        String token = loginAs(1).getString("token");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserSubmitActivity form = start(UserSubmitActivity.class, null);
        chooseCategory(form, "离婚纠纷咨询");
        tapText("0.00元"); // the server's id-0 price: a custom amount
        EditText custom = form.findViewById(R.id.custom);
        assertEquals(View.VISIBLE, custom.getVisibility());
        // A custom amount of 30 and an image are set so the free option can be seen to drop both.
        custom.setText("30");
        form.findViewById(R.id.imageCheck).performClick();
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, picked(image("b.jpg")));
        // The free option hides and empties the custom field and hides the resource section
        // holding the media.
        tapText("公益单0元");
        assertEquals(View.GONE, custom.getVisibility());
        assertEquals("", custom.getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.resourceLayout).getVisibility());
        ((EditText) form.findViewById(R.id.content)).setText("被公司无故辞退");
        form.findViewById(R.id.button).performClick();
        frames();

        Intent done = started(UserSubmitSuccessActivity.class);
        // The default of -1 shows total_price was really passed as 0.0, not left out.
        assertEquals(0.0, done.getDoubleExtra("total_price", -1), 0);
        JSONObject order = api("api/seek_order/seekInfo", token, "seek_order_id", String.valueOf(done.getIntExtra("order_id", 0)))
                .getJSONObject("data");
        assertEquals(0.0, order.getDouble("total_price"), 0);
        // The picked image was not uploaded with the free order.
        assertEquals("", order.getString("images"));
        UserSubmitSuccessActivity success = start(UserSubmitSuccessActivity.class, done.getExtras());
        frames();
        // Tapping a package on the success screen opens its detail with price_id 1.
        tapText("个人法律顾问（年度）");
        Intent pack = started(UserTabOneDetailActivity.class);
        assertEquals(1, pack.getIntExtra("price_id", 0));
        success.findViewById(R.id.backButton).performClick();
        // 3030 handed back to the form makes the form finish.
        assertEquals(3030, shadowOf(success).getResultCode());
        answer(form, done, success);
        assertTrue(form.isFinishing());
    }

    @Test
    public void freeRequestAfterLeavingThePayScreenCarriesNoEarlierUpload() throws Exception {
        // An image is uploaded for a paid order, then the pay screen is left by its back image.
        String token = loginAs(1).getString("token");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserSubmitActivity form = start(UserSubmitActivity.class, null);
        chooseCategory(form, "离婚纠纷咨询");
        tapText("50.00元");
        ((EditText) form.findViewById(R.id.content)).setText("对方隐瞒财产怎么办");
        form.findViewById(R.id.imageCheck).performClick();
        shadowOf(form).receiveResult(nextStarted(), Activity.RESULT_OK, picked(image("c.jpg")));
        form.findViewById(R.id.button).performClick();
        for (int i = 0; i < 20 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            frames();
        }
        Intent pay = started(UserSubmitPayActivity.class);
        UserSubmitPayActivity payScreen = start(UserSubmitPayActivity.class, pay.getExtras());
        payScreen.findViewById(R.id.backImage).performClick();
        // Back on the form, the free option is chosen and submitted. The new order must not carry
        // the earlier c.jpg upload.
        answer(form, pay, payScreen);

        tapText("公益单0元");
        form.findViewById(R.id.button).performClick();
        frames();
        Intent done = started(UserSubmitSuccessActivity.class);
        assertEquals("", api("api/seek_order/seekInfo", token, "seek_order_id", String.valueOf(done.getIntExtra("order_id", 0)))
                .getJSONObject("data").getString("images"));
    }

    /**
     * A short screen, on which the reward list must still fit all five chips.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void shortScreenLaysOutEveryRewardChipSoTheFreeOneCanBeTapped() throws Exception {
        loginAs(1);
        UserSubmitActivity form = start(UserSubmitActivity.class, null);
        chooseCategory(form, "离婚纠纷咨询");
        androidx.recyclerview.widget.RecyclerView money = form.findViewById(R.id.moneyRecyclerView);
        assertEquals(5, money.getChildCount());
        View free = text("公益单0元");
        // The fifth chip has a height and its bottom lies inside the list, so it is laid out and
        // on screen to be tapped.
        assertTrue(free.getHeight() > 0 && money.getChildAt(4).getBottom() <= money.getHeight());
        tapText("公益单0元");
        assertEquals(View.GONE, form.findViewById(R.id.resourceLayout).getVisibility());
    }

    @Test
    public void categoryScreenConfirmsTheCheckedChildsParent() throws Exception {
        loginAs(1);
        UserSubmitCateActivity cates = start(UserSubmitCateActivity.class, null);
        frames();
        // Confirming with nothing checked gives the category prompt.
        cates.findViewById(R.id.okButton).performClick();
        assertEquals("请选择求助分类", lastToast());
        tapText("离婚纠纷咨询");
        tapText("债权债务"); // looks at another top category without checking any of its children
        assertTrue(text("民间借贷纠纷咨询") != null);
        cates.findViewById(R.id.okButton).performClick();
        // 3010 with top_id 1 and cate_id 11 shows the result reports the checked child and its own
        // parent, not the top category last looked at.
        Intent chosen = shadowOf(cates).getResultIntent();
        assertEquals(3010, shadowOf(cates).getResultCode());
        assertEquals(1, chosen.getIntExtra("top_id", 0));
        assertEquals(11, chosen.getIntExtra("cate_id", 0));
        assertEquals("离婚纠纷咨询", chosen.getStringExtra("cate_name"));
    }

    @Test
    public void platformCategoryOffersNoFreeOption() throws Exception {
        loginAs(1);
        UserSubmitActivity form = start(UserSubmitActivity.class, null);
        // Two children of the same top category: both show the 88.00 chip, but only the first
        // offers the free chip.
        chooseCategory(form, "债权债务", "合同违约咨询");
        assertTrue(text("88.00元") != null);
        assertTrue(text("公益单0元") != null);
        chooseCategory(form, "债权债务", "民间借贷纠纷咨询");
        assertTrue(text("88.00元") != null);
        assertTrue(text("公益单0元") == null);
    }

    @Test
    public void formChecksCategoryThenContentThenAmount() throws Exception {
        loginAs(1);
        UserSubmitActivity form = start(UserSubmitActivity.class, null);
        // Each press shows only the first failing check: category, then content, then amount.
        form.findViewById(R.id.button).performClick();
        assertEquals("请选择求助分类", lastToast());
        chooseCategory(form, "劳动用工", "拖欠工资咨询");
        form.findViewById(R.id.button).performClick();
        assertEquals("请输入求助内容", lastToast());
        ((EditText) form.findViewById(R.id.content)).setText("老板拖欠三个月工资");
        form.findViewById(R.id.button).performClick();
        assertEquals("请设置悬赏金额", lastToast());
        // The zero chip asks for a custom amount. With the custom field empty the amount check
        // still fails and no screen starts.
        tapText("0.00元");
        form.findViewById(R.id.button).performClick();
        assertEquals("请设置悬赏金额", lastToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void recordingStoppedAtItsLimitLetsBackAskToLeave() throws Exception {
        loginAs(1);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every media source reports 180000 ms, that is 180 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        UserSubmitActivity form = start(UserSubmitActivity.class, null);
        form.findViewById(R.id.recordingView).performClick();
        frames();
        assertTrue("the recording dialog shows its stop button", shown(R.id.stopRecord));
        back(form);
        assertTrue("back does nothing while recording", text("退出发布求助？") == null);

        // 179 s have passed; the recorder's one-second tick then reaches the 180 s limit.
        java.lang.reflect.Field elapsed = UserSubmitActivity.class.getDeclaredField("currentSecond");
        elapsed.setAccessible(true);
        elapsed.setInt(form, 179);
        // The tick runs on real time, so the wait sleeps 300 ms at a time, at most ten times,
        // until the duration label has text.
        for (int i = 0; i < 10 && ((android.widget.TextView) form.findViewById(R.id.recordLong)).length() == 0; i++) {
            Thread.sleep(300);
            frames();
        }
        // 180 s formats as 00:03:00.
        assertEquals("录音时长：00:03:00", ((android.widget.TextView) form.findViewById(R.id.recordLong)).getText().toString());
        // Once recording has stopped, back asks to leave, and confirming finishes the form.
        back(form);
        click("确定");
        assertTrue(form.isFinishing());
    }

    private static void back(Activity screen) {
        // Both key down and key up are sent, as a real press would.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Lets a leave dialog show before the caller looks for it.
        frames();
    }

    private void chooseCategory(UserSubmitActivity form, String child) {
        chooseCategory(form, null, child);
    }

    /** Picks a child category on the category screen (after opening its top category, if given) and confirms. */
    private void chooseCategory(UserSubmitActivity form, String top, String child) {
        // Starts the category screen with the extras the form sent, then hands its result back
        // against the original request.
        form.findViewById(R.id.cateParent).performClick();
        Intent pick = started(UserSubmitCateActivity.class);
        UserSubmitCateActivity cates = start(UserSubmitCateActivity.class, pick.getExtras());
        frames();
        // Tapping the top category first shows its children on the right.
        if (top != null) {
            tapText(top);
        }
        tapText(child);
        cates.findViewById(R.id.okButton).performClick();
        answer(form, pick, cates);
    }

    /** Picks one document through the file picker stand-in, as the system document picker would hand it over. */
    private void pickFile(UserSubmitActivity form, File document) {
        // The picker screen itself opens ACTION_OPEN_DOCUMENT. A file Uri goes back to it as that
        // document's result, and the picker's own result then goes back to the form.
        tapFileAdd(form);
        Intent request = started(FilePickerActivity.class);
        // Built from the form's request Intent, so the picker sees the options the form set.
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request).setup().get();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        shadowOf(picker).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        answer(form, request, picker);
    }

    private static void tapFileAdd(UserSubmitActivity form) {
        androidx.recyclerview.widget.RecyclerView files = form.findViewById(R.id.fileRecyclerView);
        // The last cell of the file list is the add cell, whose itemView2 opens the picker.
        files.getChildAt(files.getChildCount() - 1).findViewById(R.id.itemView2).performClick();
    }

    private File file(String name, String content) throws Exception {
        File file = new File(app.getExternalCacheDir(), name);
        // Writes the text as UTF-8 into the external cache dir: a PDF header line for the
        // document, a single word for the video.
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }
}
