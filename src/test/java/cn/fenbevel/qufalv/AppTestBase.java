package cn.fenbevel.qufalv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatWebSocketManager;
import com.kongzue.dialogx.DialogX;
import com.tencent.qcloud.tuicore.TUILogin;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.LocalServer;
import server.State;

/**
 * Runs the app under Robolectric with its real Application, against the replacement server on this
 * machine: helpers to start screens, wait for the server's replies and act on what is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LegalApplication.class)
public abstract class AppTestBase {

    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 100000));

    protected Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() {
        LocalServer.start();
        app = RuntimeEnvironment.getApplication();
        // Each test has a fresh Application while library singletons live on: point them at this one.
        DialogX.init(app);
        TUILogin.init(app, Constant.TENCENT_IM_APPID, null, null);
    }

    /** Closes what the test started, so no screen of it still listens to the bus or the chat sockets. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            close(controller.get());
        }
        ChatWebSocketManager.getInstance().disconnect();
        TUILogin.logout(null);
    }

    /** Leaves a screen started by start() as a phone does: paused, stopped and destroyed. */
    protected void close(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity && !activity.isDestroyed()) {
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // a screen that fails to close must not hide the test's own result
                }
            }
        }
        settle();
    }

    protected State state() {
        return LocalServer.get().state();
    }

    /** A fresh 11-digit mobile number for this run. */
    protected static String newMobile() {
        return String.format("139%08d", MOBILES.incrementAndGet());
    }

    /** Lets posted work and the server's replies (delivered on the main looper) run. */
    protected static void settle() {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    protected <T extends Activity> T start(Class<T> type, Bundle extras) {
        Intent intent = new Intent(app, type);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    protected static Bundle extras(Object... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof Integer) {
                bundle.putInt((String) keysAndValues[i], (Integer) value);
            } else {
                bundle.putString((String) keysAndValues[i], String.valueOf(value));
            }
        }
        return bundle;
    }

    /** Calls the server as another client would (for setting up data the test is not about). */
    protected static JSONObject api(String path, String token, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(Constant.HTTP_URL + path).post(form.build());
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Registers an account through the server and stores its login as the app does after login. */
    protected JSONObject loginAs(int type) throws Exception {
        String mobile = newMobile();
        api("api/account/sendCode", null, "mobile", mobile, "event", "register");
        JSONObject data = api("api/account/register", null, "mobile", mobile, "sms_code", state().smsCode(mobile, "register"),
                "password", "secret1", "openid", "", "type", String.valueOf(type), "source", "1").getJSONObject("data");
        app.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("token", data.getString("token")).putInt("type", data.getInt("type"))
                .putInt("uid", data.getInt("uid")).commit();
        data.put("mobile", mobile);
        return data;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Every view of every window (activities and dialogs), top windows last. */
    protected static List<View> allViews() {
        List<View> views = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            collect(root, views);
        }
        return views;
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The last shown TextView whose text is exactly this one, or null. */
    protected static TextView text(String text) {
        TextView found = null;
        for (View view : allViews()) {
            if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
                found = (TextView) view;
            }
        }
        return found;
    }

    protected static void click(String text) {
        TextView view = text(text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        // A tap on a label reaches the nearest view that takes taps, as on a phone.
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
        settle();
    }

    /** Taps the first label, then the second, and lets the server answer both taps only after that. */
    protected void clickBothBeforeEitherAnswers(String first, String second) {
        synchronized (state()) {
            click(first);
            click(second);
        }
        settle();
    }

    protected static void type(EditText field, String value) {
        field.setText(value);
    }
}
