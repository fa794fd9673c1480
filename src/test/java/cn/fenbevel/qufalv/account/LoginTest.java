/*
 * Tests LoginActivity: credentials checked by the server, where a login leads for each account
 * type, the remembered-account preferences, the empty-field checks and the two links. logIn fills
 * both fields, taps the button and returns the next started intent, which is null when no screen
 * was opened.
 */
package cn.fenbevel.qufalv.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ForgetActivity;
import cn.fenbevel.qufalv.activity.common.LoginActivity;
import cn.fenbevel.qufalv.activity.common.RegisterActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.util.Constant;

/** LoginActivity: log in by mobile and password, links to register and forget. */
public class LoginTest extends AccountTestBase {

    private Intent logIn(LoginActivity login, String mobile, String password) {
        type((EditText) login.findViewById(R.id.phone), mobile);
        type((EditText) login.findViewById(R.id.password), password);
        click("登录");
        return nextStarted();
    }

    @Test
    public void wrongPasswordShowsServerMessageRightOneOpensTabsOfTheType() throws Exception {
        String user = account(1, "right1");
        LoginActivity login = start(LoginActivity.class, null);
        logIn(login, user, "wrong1");
        // A wrong password is refused with the server's own message.
        assertEquals("密码错误", lastToast());

        Intent tabs = logIn(login, user, "right1");
        assertEquals(UserTabActivity.class.getName(), tabs.getComponent().getClassName());
        // The tabs screen is started in a new, cleared task, so back does not return to login.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tabs.getFlags());
        // The stored uid must match the server's id for this mobile.
        assertEquals(state().accountIdByMobile(user),
                app.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getInt("uid", 0));
        // Started with the stored login, the tabs screen stays open instead of finishing.
        assertFalse(start(UserTabActivity.class, null).isFinishing());

        String lawyer = account(2, "right2");
        Intent lawyerTabs = logIn(start(LoginActivity.class, null), lawyer, "right2");
        // A type 2 account leads to the lawyer tabs and stores type 2.
        assertEquals(LawyerTabActivity.class.getName(), lawyerTabs.getComponent().getClassName());
        assertEquals(2, app.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getInt("type", 0));
        assertFalse(start(LawyerTabActivity.class, null).isFinishing());
    }

    @Test
    public void rememberedAccountPrefillsAndUntickingForgetsIt() throws Exception {
        String mobile = account(1, "kept11");
        // The account preferences stand in for an earlier login with remember ticked; nothing is
        // typed, so the screen must fill both fields from them.
        app.getSharedPreferences(Constant.SHARED_PREFERENCES_ACCOUNT, Context.MODE_PRIVATE).edit()
                .putString("phone", mobile).putString("password", "kept11").commit();
        start(LoginActivity.class, null);
        click("登录");
        assertEquals(UserTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With remember still ticked, the mobile stays stored after the login.
        assertEquals(mobile, app.getSharedPreferences(Constant.SHARED_PREFERENCES_ACCOUNT, Context.MODE_PRIVATE).getString("phone", ""));

        start(LoginActivity.class, null);
        // Tapping the remember row unticks it, and the next login leaves the account preferences
        // empty.
        tap(R.id.rememberParent);
        click("登录");
        assertEquals(UserTabActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(app.getSharedPreferences(Constant.SHARED_PREFERENCES_ACCOUNT, Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void emptyMobileThenEmptyPasswordRefused() {
        LoginActivity login = start(LoginActivity.class, null);
        click("登录");
        assertEquals("请输入手机号", lastToast());
        // A mobile alone passes the first check, so the password check answers next.
        type((EditText) login.findViewById(R.id.phone), "13900000000");
        click("登录");
        assertEquals("请输入密码", lastToast());
    }

    @Test
    public void linksOpenRegisterAndForget() {
        start(LoginActivity.class, null);
        click("注册账号");
        Intent register = nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // The register link passes openid as an empty string, and RegisterActivity must start from
        // exactly those extras.
        assertEquals("", register.getExtras().getString("openid"));
        assertNotNull(start(RegisterActivity.class, register.getExtras()));
        // click searches every window, so the link on LoginActivity can still be tapped after
        // RegisterActivity was started.
        click("忘记密码");
        assertEquals(ForgetActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
