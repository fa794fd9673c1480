package cn.fenbevel.qufalv.userhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import cn.fenbevel.qufalv.AppTestBase;

/** Small helpers for the help-request and complaint tests: list taps, screen hand-overs. */
@Config(qualifiers = "w400dp-h3000dp")
abstract class HelpFixture extends AppTestBase {

    /** Lets the server reply arrive, then runs the layout frames that redraw the lists. */
    protected static void frames() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settle();
    }

    /** Taps the nearest ancestor of the shown text that takes clicks (a list cell). */
    protected static void tapText(String shown) {
        View view = text(shown);
        assertNotNull("nothing shows \"" + shown + "\"", view);
        while (!view.hasOnClickListeners()) {
            View cell = view.findViewById(cn.fenbevel.qufalv.R.id.itemParent);
            view = cell != null && cell.hasOnClickListeners() ? cell : (View) view.getParent();
        }
        view.performClick();
        frames();
    }

    /** The screen the caller asked for next, checked by class. */
    protected Intent started(Class<?> type) {
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Whether a view with this id shows in any window (dialogs and sheets too). */
    protected static boolean shown(int id) {
        for (View view : allViews()) {
            if (view.getId() == id && view.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the last shown view with this id in any window. */
    protected static void clickId(int id) {
        View found = null;
        for (View view : allViews()) {
            if (view.getId() == id && view.isShown()) {
                found = view;
            }
        }
        assertNotNull("no shown view " + id, found);
        found.performClick();
        frames();
    }

    /** A real JPEG where the picture picker leaves its copies. */
    protected File image(String name) throws Exception {
        File file = new File(app.getExternalCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The result Intent the picture picker stand-in returns for these files. */
    protected static Intent picked(File... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return new Intent().putStringArrayListExtra("com.luck.picture.lib.realPaths", paths)
                .putStringArrayListExtra("com.luck.picture.lib.compressPaths", paths);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void answer(Activity caller, Intent request, Activity callee) {
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        frames();
    }
}
