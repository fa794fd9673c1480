package cn.fenbevel.qufalv.profile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import com.luck.picture.lib.PictureSelectorActivity;

import cn.fenbevel.qufalv.AppTestBase;
import cn.fenbevel.qufalv.util.Constant;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Helpers for the profile/settings/report tests: picked images, clicks on list rows, server reads. */
@Config(qualifiers = "w400dp-h2000dp")
abstract class ProfileTestBase extends AppTestBase {

    /** A real JPEG in the app's files dir, as the picture picker stand-in leaves its copies. */
    protected File writeImage(String name) throws Exception {
        File dir = new File(app.getFilesDir(), "picture");
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xff0000);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The result Intent the picture picker stand-in (PictureSelectorActivity) returns for these files. */
    protected static Intent picked(File... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return new Intent().putStringArrayListExtra("com.luck.picture.lib.realPaths", paths)
                .putStringArrayListExtra("com.luck.picture.lib.compressPaths", paths);
    }

    /** Clicks the nearest clickable view holding this text (a list row whose parent takes the click). */
    protected static void clickRow(String text) {
        TextView found = text(text);
        if (found == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        View view = found;
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Taps the row of a list (AdapterView) that shows this text. */
    protected static void clickItem(String text) {
        View row = text(text);
        if (row == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** Starts the screen another one just asked for, with the extras it was given. */
    protected <T extends Activity> T startStarted(Intent started, Class<T> type) {
        org.junit.Assert.assertEquals(type.getName(), started.getComponent().getClassName());
        return start(type, started.getExtras());
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void returnResult(Activity caller, Intent started, Activity callee) {
        org.junit.Assert.assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
    }

    /** The last shown view with this id (any window), or null. */
    protected static View view(int id) {
        View found = null;
        for (View v : allViews()) {
            if (v.getId() == id && v.isShown()) {
                found = v;
            }
        }
        return found;
    }

    /** Clicks a view of this screen (finished screens' windows stay listed in allViews()). */
    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    protected static void clickId(int id) {
        View v = view(id);
        if (v == null) {
            throw new AssertionError("no view shown with id " + id);
        }
        v.performClick();
        settle();
    }

    /** Answers the picture picker the screen just started with these files, as the stand-in would. */
    protected void answerPicker(Activity activity, File... files) {
        Intent started = nextStarted();
        org.junit.Assert.assertEquals(PictureSelectorActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, picked(files));
        settle();
    }

    protected void grantPickerPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Bytes the server serves for an uploaded object key (relative to IMAGE_URL). */
    protected static byte[] served(String key) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(Constant.IMAGE_URL + key).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError("not served: " + key + " (" + response.code() + ")");
            }
            return response.body().bytes();
        }
    }

    /** A package-private list of the server's state (reports, feedbacks), read for checks only. */
    @SuppressWarnings("unchecked")
    protected List<Object> stateList(String field) throws Exception {
        Field f = state().getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (List<Object>) f.get(state());
    }

    /** Polls (uploads run on worker threads) until the condition holds or ~20 s pass. */
    protected static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 25 && !done.call(); i++) {
            Thread.sleep(100);
            settle();
        }
    }
}
