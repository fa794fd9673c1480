/*
 * Tests FeedbackActivity end to end. An empty submission is refused, an image comes back through a
 * simulated picker result, and the submitted text and image reach the server. The test reads the
 * server's stored rows through reflection. It then fetches the uploaded image back from the image
 * address and compares its bytes with the picked file.
 */
package cn.fenbevel.qufalv.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.FeedbackActivity;
import cn.fenbevel.qufalv.util.Constant;
import server.State;

/** Feedback with text and a picked image, uploaded through OSS and then saved. */
public class FeedbackTest extends AccountTestBase {

    /** The feedback rows the server stored (State keeps them to itself). */
    @SuppressWarnings("unchecked")
    private List<State.Feedback> storedFeedback() throws Exception {
        // feedbacks is private in State, so reflection reads the live list; each call reads it
        // again.
        Field field = State.class.getDeclaredField("feedbacks");
        field.setAccessible(true);
        return (List<State.Feedback>) field.get(state());
    }

    /** A real PNG in the app's files dir, returned the way the picture picker answers a gallery pick. */
    private Intent pickedImage() throws Exception {
        File dir = new File(app.getFilesDir(), "picture");
        dir.mkdirs();
        File png = new File(dir, "picked.png");
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        // An 8 by 6 image with one coloured pixel is enough for a valid, non-blank PNG.
        image.setRGB(1, 1, 0xff3366);
        ImageIO.write(image, "png", png);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getAbsolutePath());
        // Both extras carry the same path, so whichever list the app reads, the real or the
        // compressed one, points to this file.
        return new Intent().putStringArrayListExtra("com.luck.picture.lib.realPaths", paths)
                .putStringArrayListExtra("com.luck.picture.lib.compressPaths", paths);
    }

    @Test
    public void feedbackWithPickedImageUploadedThenSaved() throws Exception {
        int me = loginAs(1).getInt("uid");
        // Storage and camera are granted up front, so the picker is not stopped by a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FeedbackActivity screen = start(FeedbackActivity.class, null);
        // Tapped before anything is typed, so the content check answers first.
        click("确定");
        assertEquals("请输入内容", lastToast());

        RecyclerView grid = screen.findViewById(R.id.imageRecyclerView);
        // The grid starts with one cell, the add cell; tapping its image opens the choice of
        // source.
        grid.getChildAt(0).findViewById(R.id.itemImage).performClick();
        settle();
        click("从相册选择");
        Intent picker = nextStarted();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        Intent picked = pickedImage();
        // The result answers the exact picker intent the screen started, so it reaches the
        // screen's result handling for that request.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked);
        settle();
        // One picked image plus the add cell makes two items.
        assertEquals(2, grid.getAdapter().getItemCount());

        type((EditText) screen.findViewById(R.id.content), "页面打不开");
        click("确定");
        // The upload and save can take more than one settle, so the test settles up to 50 more
        // times until the success toast appears.
        for (int i = 0; i < 50 && !"提交成功".equals(lastToast()); i++) {
            settle();
        }
        assertEquals("提交成功", lastToast());
        State.Feedback saved = storedFeedback().get(storedFeedback().size() - 1);
        assertEquals(me, saved.accountId);
        assertEquals("页面打不开", saved.content);
        // The key must be uploads/, a date with optional dashes, a 32-digit hex name and .png; the
        // message argument shows the actual key when the match fails.
        assertTrue(saved.images, saved.images.matches("uploads/\\d{4}-?\\d{2}-?\\d{2}/[0-9a-f]{32}\\.png"));
        byte[] uploaded;
        try (java.io.InputStream in = new URL(Constant.IMAGE_URL + saved.images).openStream()) {
            uploaded = in.readAllBytes();
        }
        String path = picked.getStringArrayListExtra("com.luck.picture.lib.realPaths").get(0);
        // Equal bytes show the file was stored exactly as picked.
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), uploaded);
        // After success the screen clears the text and drops the image, leaving only the add cell.
        assertEquals("", ((EditText) screen.findViewById(R.id.content)).getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
