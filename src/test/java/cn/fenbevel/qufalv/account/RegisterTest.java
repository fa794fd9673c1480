/*
 * Tests registration as a user and as a lawyer, reached from the login screen's link, with the SMS
 * code read from the test server's state. One test registers both kinds and checks the session
 * store, the target tab screen and whether the login screen is prefilled, which depends on the
 * "remember" toggle. The other walks the form's checks one at a time and asserts the toast each
 * gives. That test shows the order in which the screen validates fields before the server is
 * asked.
 */
package cn.fenbevel.qufalv.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.LoginActivity;
import cn.fenbevel.qufalv.activity.common.RegisterActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.util.Constant;

/** Register as a user and as a lawyer with an SMS code; "remember" feeds the login screen. */
public class RegisterTest extends AccountTestBase {

    /** The register screen as the login screen's link opens it. */
    private RegisterActivity openFromLogin() {
        // The register screen is started with the extras the link's intent carried, so it runs as
        // it does when opened from login.
        start(LoginActivity.class, null);
        click("注册账号");
        return start(RegisterActivity.class, nextStarted().getExtras());
    }

    private static void fill(RegisterActivity screen, int id, String value) {
        type((EditText) screen.findViewById(id), value);
    }

    /**
     * Fills the form in the order the screen checks it. It returns the intent started after
     * submit, or null if nothing was started.
     */
    private Intent register(String typeName, String mobile, String password, boolean remember) {
        RegisterActivity screen = openFromLogin();
        tap(R.id.typeParent);
        pickItem(typeName);
        fill(screen, R.id.phone, mobile);
        click("获取验证码");
        assertEquals("发送成功", lastToast());
        // The code the server issued for this mobile and the register purpose is read from the
        // server state instead of an SMS.
        fill(screen, R.id.code, state().smsCode(mobile, "register"));
        fill(screen, R.id.password, password);
        fill(screen, R.id.repassword, password);
        if (remember) {
            // Remember is optional; agreeing to the terms is always ticked, since submit is
            // refused without it.
            tap(R.id.rememberParent);
        }
        tap(R.id.checkboxParent);
        click("确定");
        return nextStarted();
    }

    @Test
    public void registerUserRememberedAndLawyerNot() {
        String user = newMobile();
        Intent userTabs = register("我是用户", user, "pass11", true);
        assertEquals(UserTabActivity.class.getName(), userTabs.getComponent().getClassName());
        // The new task is cleared, so back from the tabs cannot return to the register or login
        // screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, userTabs.getFlags());
        SharedPreferences session = app.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The session store holds the new account's id and its type, 1 for a user and, below, 2
        // for a lawyer.
        assertEquals(state().accountIdByMobile(user), session.getInt("uid", 0));
        assertEquals(1, session.getInt("type", 0));
        LoginActivity login = start(LoginActivity.class, null);
        // Because remember was ticked, the login screen prefills both the mobile and the password.
        assertEquals(user, ((EditText) login.findViewById(R.id.phone)).getText().toString());
        assertEquals("pass11", ((EditText) login.findViewById(R.id.password)).getText().toString());

        String lawyer = newMobile();
        Intent lawyerTabs = register("我是律师", lawyer, "pass22", false);
        assertEquals(LawyerTabActivity.class.getName(), lawyerTabs.getComponent().getClassName());
        assertEquals(2, session.getInt("type", 0));
        assertTrue(state().accountIdByMobile(lawyer) > 0);
        // Registering the lawyer without remember leaves the remembered-account store empty. So an
        // unticked remember also clears the user's earlier remembered login.
        assertTrue(app.getSharedPreferences(Constant.SHARED_PREFERENCES_ACCOUNT, Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void eachCheckInOrderThenServerRefusesWrongCode() {
        RegisterActivity screen = openFromLogin();
        // The code button checks only the mobile, before any type is picked.
        click("获取验证码");
        assertEquals("请输入手机号", lastToast());
        // Submit checks the fields in a fixed order: type, mobile, code, password, confirmation,
        // match and agreement. Each step fills one field so the next check is reached.
        click("确定");
        assertEquals("请选择用户类型", lastToast());
        tap(R.id.typeParent);
        pickItem("我是用户");
        click("确定");
        assertEquals("请输入手机号", lastToast());
        fill(screen, R.id.phone, newMobile());
        click("确定");
        assertEquals("请输入验证码", lastToast());
        fill(screen, R.id.code, "0000");
        click("确定");
        assertEquals("请输入密码", lastToast());
        fill(screen, R.id.password, "pass11");
        click("确定");
        assertEquals("请输入确认密码", lastToast());
        fill(screen, R.id.repassword, "pass12");
        click("确定");
        assertEquals("两次密码不一致", lastToast());
        fill(screen, R.id.repassword, "pass11");
        click("确定");
        assertEquals("请同意《用户协议》和《隐私政策》", lastToast());
        tap(R.id.checkboxParent);
        click("确定");
        // Only after every local check passes does the server see the request, and it refuses the
        // made-up code.
        assertEquals("验证码错误", lastToast());
        // A refused registration starts no screen.
        assertEquals(null, nextStarted());
    }
}
