/*
 * Drives the settings screens of the user and lawyer sides under Robolectric against a test server
 * reached through api(...) and read through state(...). It covers the rows that open sub-screens,
 * the password change, rebinding the mobile by SMS code, the notification switch, the help and
 * rules texts, logout, and account cancellation. Each test logs in with loginAs, starts a screen
 * with start, and acts through clickId, click and fill. It then reads the outcome from lastToast,
 * nextStarted or a server call. Both sides share layout ids, so one helper or loop body serves the
 * user and the lawyer screens alike.
 */
package cn.fenbevel.qufalv.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.AgreementActivity;
import cn.fenbevel.qufalv.activity.common.FeedbackActivity;
import cn.fenbevel.qufalv.activity.common.LoginActivity;
import cn.fenbevel.qufalv.activity.common.PrivacyActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveBindActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveHelpActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFivePasswordActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFivePushActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveRuleActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSetActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveBindActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveHelpActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFivePasswordActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFivePushActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveRuleActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveSetActivity;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatManager;
import cn.fenbevel.qufalv.util.chat.ChatWebSocketManager;

/** The settings screens on both sides. */
public class SettingsTest extends ProfileTestBase {

    /** Clicks a settings row and returns the started screen's class name. */
    private String open(int rowId) {
        // Clicks the row on the current screen, then takes the next started Intent. nextStarted
        // can return null (the cancel test asserts that), so a row that starts nothing fails here
        // with a NullPointerException rather than a wrong class name.
        clickId(rowId);
        return nextStarted().getComponent().getClassName();
    }

    /**
     * The cast is unchecked, so the id must belong to an EditText on that screen. setText replaces
     * the previous text, which lets the password step loop reuse the same three fields.
     */
    private static void fill(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void rowsOpenTheirScreensOnBothSides() throws Exception {
        // The user settings screen is checked on eight rows, three of them (agreement, privacy,
        // feedback) opening common screens that are not split by side.
        loginAs(1);
        start(UserTabFiveSetActivity.class, null);
        assertEquals(UserTabFivePasswordActivity.class.getName(), open(R.id.passwordLayout));
        assertEquals(UserTabFiveBindActivity.class.getName(), open(R.id.bindLayout));
        assertEquals(UserTabFivePushActivity.class.getName(), open(R.id.pushLayout));
        assertEquals(UserTabFiveHelpActivity.class.getName(), open(R.id.helpLayout));
        assertEquals(UserTabFiveRuleActivity.class.getName(), open(R.id.ruleLayout));
        assertEquals(AgreementActivity.class.getName(), open(R.id.agreementLayout));
        assertEquals(PrivacyActivity.class.getName(), open(R.id.privacyLayout));
        assertEquals(FeedbackActivity.class.getName(), open(R.id.feedbackLayout));

        // Here loginAs(2) goes with the lawyer screens and loginAs(1) with the user ones. The same
        // row ids on the lawyer screen must lead to the five Lawyer* classes.
        loginAs(2);
        start(LawyerTabFiveSetActivity.class, null);
        assertEquals(LawyerTabFivePasswordActivity.class.getName(), open(R.id.passwordLayout));
        assertEquals(LawyerTabFiveBindActivity.class.getName(), open(R.id.bindLayout));
        assertEquals(LawyerTabFivePushActivity.class.getName(), open(R.id.pushLayout));
        assertEquals(LawyerTabFiveHelpActivity.class.getName(), open(R.id.helpLayout));
        assertEquals(LawyerTabFiveRuleActivity.class.getName(), open(R.id.ruleLayout));
    }

    @Test
    public void passwordChecksInOrderThenChanges() throws Exception {
        JSONObject me = loginAs(1);
        Activity screen = start(UserTabFivePasswordActivity.class, null);
        // Each row holds the old, new and confirm password plus the toast expected after the
        // button is pressed. The order shows the checks run old field, then new, then confirm,
        // then equality, and only then the server, which rejects a wrong old password. The last
        // row succeeds with secret1, the password these accounts log in with (see the cancel
        // test).
        String[][] steps = {
                {"", "", "", "请输入当前密码"},
                {"secret1", "", "", "请输入新密码"},
                {"secret1", "newpass2", "", "请输入确认密码"},
                {"secret1", "newpass2", "newpass3", "两次密码不一致"},
                {"wrong", "newpass2", "newpass2", "原密码错误"},
                {"secret1", "newpass2", "newpass2", "修改成功"},
        };
        for (String[] step : steps) {
            fill(screen, R.id.oldpassword, step[0]);
            fill(screen, R.id.password, step[1]);
            fill(screen, R.id.repassword, step[2]);
            clickId(R.id.button);
            assertEquals(step[3], lastToast());
        }
        // After success the old-password field reads empty, so the form clears it.
        assertEquals("", ((EditText) screen.findViewById(R.id.oldpassword)).getText().toString());
        // Code 1 is the server's success code throughout these tests, so logging in with newpass2
        // proves the change reached the server.
        assertEquals(1, api("api/account/login", null, "mobile", me.getString("mobile"), "password", "newpass2").getInt("code"));
    }

    @Test
    public void lawyerChangesPassword() throws Exception {
        // The lawyer screen is only taken down the success path; the step-by-step checks are
        // covered on the user screen.
        JSONObject me = loginAs(2);
        Activity screen = start(LawyerTabFivePasswordActivity.class, null);
        fill(screen, R.id.oldpassword, "secret1");
        fill(screen, R.id.password, "lawpass9");
        fill(screen, R.id.repassword, "lawpass9");
        clickId(R.id.button);
        assertEquals("修改成功", lastToast());
        assertEquals(1, api("api/account/login", null, "mobile", me.getString("mobile"), "password", "lawpass9").getInt("code"));
    }

    /** Binds a new mobile on the given bind screen: the checks, the SMS code and its countdown. */
    private void bindNewMobile(Class<? extends Activity> tabsType, Class<? extends Activity> type, JSONObject me, boolean checks) throws Exception {
        // The tab screen is started first, on page index 4, so that after the bind its mobile
        // label can be read to see it refresh. checks turns on the empty-field validations, which
        // only the user call runs.
        Activity tabs = start(tabsType, extras("page_index", 4));
        Activity screen = start(type, null);
        if (checks) {
            // With no mobile entered, both send-code and confirm give the same mobile prompt.
            clickId(R.id.sendcode);
            assertEquals("请输入手机号", lastToast());
            clickId(R.id.button);
            assertEquals("请输入手机号", lastToast());
        }
        // The mask check further down keeps the first three characters and everything from index
        // 7: for an eleven-digit 13812345678 the label reads 138****5678.
        String mobile = newMobile();
        fill(screen, R.id.mobile, mobile);
        if (checks) {
            // With a mobile but no code, confirm asks for the code instead.
            clickId(R.id.button);
            assertEquals("请输入验证码", lastToast());
        }
        clickId(R.id.sendcode);
        assertEquals("发送成功", lastToast());
        // The countdown follows wall-clock time, so the test really sleeps a second and then
        // settles. The 5\dS pattern accepts 50S to 59S, leaving about ten seconds of slack on a
        // slow run.
        Thread.sleep(1000);
        settle();
        // The send button counts down on a real timer (59S, 58S, ...).
        assertTrue(((android.widget.TextView) screen.findViewById(R.id.sendcode)).getText().toString().matches("5\\dS"));
        // The code is read from server state for this mobile and the changemobile scene, not from
        // anything on screen.
        fill(screen, R.id.code, state().smsCode(mobile, "changemobile"));
        clickId(R.id.button);
        assertEquals("修改成功", lastToast());
        // The new mobile now maps to the caller's uid and the old one to 0, the value
        // accountIdByMobile gives when no account holds that mobile.
        assertEquals(me.getInt("uid"), state().accountIdByMobile(mobile));
        assertEquals(0, state().accountIdByMobile(me.getString("mobile")));
        // The profile tab shows the new mobile, masked as before.
        assertEquals("手机：" + mobile.substring(0, 3) + "****" + mobile.substring(7),
                ((android.widget.TextView) tabs.findViewById(R.id.mobile)).getText().toString());
        // Finishing the bind screen keeps it from lingering when the helper runs again for the
        // other side.
        screen.finish();
    }

    @Test
    public void bindNewMobileWithSmsCodeOnBothSides() throws Exception {
        // The user run checks the validations and the lawyer run only the success path. Each
        // loginAs replaces the session before its side runs.
        bindNewMobile(cn.fenbevel.qufalv.activity.user.UserTabActivity.class, UserTabFiveBindActivity.class, loginAs(1), true);
        bindNewMobile(cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity.class, LawyerTabFiveBindActivity.class, loginAs(2), false);
    }

    @Test
    public void pushSwitchShowsStateAndOpensSystemSettings() throws Exception {
        loginAs(1);
        // Registers a settings activity that answers ACTION_APP_NOTIFICATION_SETTINGS in the
        // default category, so the Intent the switch sends resolves in the test package manager.
        android.content.ComponentName settings = new android.content.ComponentName("com.android.settings", "com.android.settings.AppNotificationSettings");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        android.content.IntentFilter filter = new android.content.IntentFilter(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each push screen gets its own controller instead of start, so it can be paused and
        // resumed later.
        for (Class<? extends Activity> type : List.of(UserTabFivePushActivity.class, LawyerTabFivePushActivity.class)) {
            // Re-enabled at the top of every pass, because the previous pass turned notifications
            // off.
            shadowOf(manager).setNotificationsEnabled(true);
            org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                    org.robolectric.Robolectric.buildActivity(type).setup();
            Activity screen = controller.get();
            ImageView switchView = screen.findViewById(R.id.switchView);
            // getCreatedFromResId gives the drawable resource the image was loaded from, so
            // icon_on means the screen read notifications as enabled.
            assertEquals(R.drawable.icon_on, shadowOf(switchView.getDrawable()).getCreatedFromResId());
            // The click goes to the parent row, not the image. The Intent carries this app's
            // package in EXTRA_APP_PACKAGE.
            clickId(R.id.switchParent);
            Intent opened = nextStarted();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
            assertEquals(app.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            // Turned off in the system settings: the icon follows on return.
            shadowOf(manager).setNotificationsEnabled(false);
            // Pause then resume plays out a return from the system settings. The same ImageView
            // must then hold icon_off, so the screen re-reads the enabled state on resume.
            controller.pause().resume();
            assertEquals(R.drawable.icon_off, shadowOf(switchView.getDrawable()).getCreatedFromResId());
            screen.finish();
        }
    }

    @Test
    public void helpCentreAndPlatformRulesShowServerTexts() throws Exception {
        // The loop opens the user help screen too while the lawyer account is logged in.
        loginAs(2);
        for (Class<? extends Activity> type : List.of(UserTabFiveHelpActivity.class, LawyerTabFiveHelpActivity.class)) {
            Activity screen = start(type, null);
            // A question and its answer, both from the server's help content.
            assertNotNull(text("如何发布求助？"));
            assertNotNull(text("进行中的求助订单可在订单详情中申请退款，由接单法师审核。"));
            screen.finish();
        }
        for (Class<? extends Activity> type : List.of(UserTabFiveRuleActivity.class, LawyerTabFiveRuleActivity.class)) {
            Activity screen = start(type, null);
            WebView webView = screen.findViewById(R.id.webView);
            // The rules screens render server HTML through loadDataWithBaseURL, so the check reads
            // the last data handed to the WebView rather than a shown view.
            assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("趣法律平台规则"));
            screen.finish();
        }
    }

    /** Connects the chat as the login screen does, and records the socket's disconnect. */
    private List<String> chatLoggedIn(String token) {
        // The listener is added before login so the connect event cannot be missed. The returned
        // list keeps recording after this method returns, which lets the logout test see the
        // disconnect.
        List<String> events = new ArrayList<>();
        ChatWebSocketManager.getInstance().addOnMessageListener(new ChatWebSocketManager.OnMessageListener() {
            public void onMessage(String msg) {
            }

            public void onConnected() {
                events.add("connected");
            }

            public void onDisconnected() {
                events.add("disconnected");
            }
        });
        ChatManager.getInstance().login(token);
        // The socket connects asynchronously. Up to twenty settle rounds wait for it, and the
        // assert fails the test if it never connects.
        for (int i = 0; i < 20 && !events.contains("connected"); i++) {
            settle();
        }
        assertTrue(events.contains("connected"));
        return events;
    }

    private void assertBackAtLogin() {
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK | CLEAR_TASK, so any extra flag fails. The
        // preferences file must be empty, meaning every stored login value was removed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(app.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void logoutEndsTheSessionOnBothSides() throws Exception {
        for (Class<? extends Activity> type : List.of(UserTabFiveSetActivity.class, LawyerTabFiveSetActivity.class)) {
            // Index 1 goes with the user settings screen and 2 with the lawyer one.
            JSONObject me = loginAs(type == UserTabFiveSetActivity.class ? 1 : 2);
            List<String> chat = chatLoggedIn(me.getString("token"));
            start(type, null);
            clickId(R.id.button);
            assertBackAtLogin();
            // The list from chatLoggedIn has recorded the socket closing as part of logout.
            assertTrue(chat.contains("disconnected"));
            // The old token no longer works on the server.
            assertFalse(api("api/account/accountInfo", me.getString("token")).getInt("code") == 1);
        }
    }

    @Test
    public void cancelAccountAfterConfirmOnBothSides() throws Exception {
        for (Class<? extends Activity> type : List.of(UserTabFiveSetActivity.class, LawyerTabFiveSetActivity.class)) {
            JSONObject me = loginAs(type == UserTabFiveSetActivity.class ? 1 : 2);
            start(type, null);
            // The first tap is cancelled: no screen starts and the account still exists under its
            // mobile.
            clickId(R.id.logoffLayout);
            click("取消");
            assertEquals(null, nextStarted());
            assertEquals(me.getInt("uid"), state().accountIdByMobile(me.getString("mobile")));
            // The second tap goes through the confirmation text and then removes the account.
            clickId(R.id.logoffLayout);
            assertNotNull(text("确定注销账号？"));
            click("确定");
            assertBackAtLogin();
            assertEquals(0, state().accountIdByMobile(me.getString("mobile")));
            // Code 0 here is a refused login, as against code 1 for success elsewhere.
            assertEquals(0, api("api/account/login", null, "mobile", me.getString("mobile"), "password", "secret1").getInt("code"));
        }
    }
}
