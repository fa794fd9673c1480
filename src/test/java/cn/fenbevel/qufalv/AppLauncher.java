/*
 * Boots the app under Robolectric as a phone launch would and reports what appears. launch first
 * probes the server address with a socket and starts LocalServer only when nothing accepts the
 * connection. It then resolves the package's launcher Activity, attaches an optional deep link and
 * runs the Activity through setup. After letting the main looper run for the requested seconds, it
 * collects every window root, prints visible texts through printTexts, and draws the windows,
 * lowest window type first, into one bitmap saved as a PNG.
 */
package cn.fenbevel.qufalv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.LocalServer;

/**
 * Starts the app in its host, Robolectric, the way a phone would: the replacement server (unless one
 * already answers at the configured address), then the manifest's launcher Activity under LegalApplication.
 * Prints the texts of the visible views of every window (dialogs included) and writes target/screen.png.
 * Not a test: run it with {@code mvn test -Dtest=AppLauncher [-Dlink='qufalv://share?sharetype=1&postid=1'] [-Dseconds=0]}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LegalApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The qufalv.server property overrides the default address; only its host and port are
        // used.
        URI address = URI.create(System.getProperty("qufalv.server", "http://127.0.0.1:18080/"));
        // A connection that opens means something already listens there; any failure to connect
        // falls through to starting the local server.
        try (Socket ignored = new Socket(address.getHost(), address.getPort())) {
            System.out.println("server already running at " + address);
        } catch (Exception notRunning) {
            LocalServer.start();
        }
        // The intent has no component yet, so the package manager can resolve it to the manifest's
        // launcher entry; the same intent then carries the link and the resolved class name into
        // the Activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String link = System.getProperty("link");
        // An empty link property counts as no link, so the Activity gets a plain launcher intent.
        if (link != null && !link.isEmpty()) {
            intent.setData(Uri.parse(link));
        }
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup();
        // seconds defaults to 0, which runs only tasks already due; a larger value moves the main
        // looper's clock forward so timers such as a countdown fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 0L)));
        // The real-time sleep gives work on other threads, such as network replies, time to post
        // back to the main looper, which the next idle then runs.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        // The activity's own window first, dialogs over it.
        windows.sort(Comparator.comparingInt(window -> ((WindowManager.LayoutParams) window.getLayoutParams()).type));
        View base = windows.get(0);
        // Math.max keeps a root that has not been laid out yet, with width or height 0, from
        // making createBitmap fail.
        Bitmap screen = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // The white fill gives the PNG a background where the windows draw nothing.
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            if (window.getVisibility() != View.VISIBLE) {
                continue;
            }
            System.out.println("== window " + window.getClass().getSimpleName());
            printTexts(window);
            int[] at = new int[2];
            // Each window is drawn at its own screen offset, so a dialog lands where it sits over
            // the activity; save and restore drop the translation before the next window.
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks depth first in child order and prints every non-empty TextView, which includes buttons
     * and edit fields; a view that is not visible cuts off its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
