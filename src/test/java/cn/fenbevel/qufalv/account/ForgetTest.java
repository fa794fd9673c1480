/*
 * Tests ForgetActivity's password reset against the server and the order of its input checks. The
 * reset test reads the code the server issued for the resetpwd event. It proves the change by
 * logging in first with the old password and then with the new one.
 */
package cn.fenbevel.qufalv.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ForgetActivity;
import cn.fenbevel.qufalv.activity.common.LoginActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;

/** Reset the password with an SMS code, then log in with the new one. */
public class ForgetTest extends AccountTestBase {

    private static void fill(android.app.Activity screen, int id, String value) {
        type((EditText) screen.findViewById(id), value);
    }

    @Test
    public void resetWithSmsCodeThenLogInWithNewPassword() throws Exception {
        String mobile = account(1, "old111");
        ForgetActivity forget = start(ForgetActivity.class, null);
        fill(forget, R.id.phone, mobile);
        click("获取验证码");
        assertEquals("发送成功", lastToast());
        // The code comes from the server's state, as an SMS would bring it, under resetpwd rather
        // than register.
        fill(forget, R.id.code, state().smsCode(mobile, "resetpwd"));
        fill(forget, R.id.password, "new222");
        fill(forget, R.id.repassword, "new222");
        click("确定");
        assertEquals("密码已重置", lastToast());
        assertTrue(forget.isFinishing());

        LoginActivity login = start(LoginActivity.class, null);
        fill(login, R.id.phone, mobile);
        fill(login, R.id.password, "old111");
        click("登录");
        // The old password must now be refused with the server's message before the new one opens
        // the user tabs.
        assertEquals("密码错误", lastToast());
        fill(login, R.id.password, "new222");
        click("登录");
        assertEquals(UserTabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachCheckInOrderThenServerRefusesUnknownMobile() {
        // Each tap adds exactly one more field, so every toast names the first field still
        // missing, and at the end the mismatch between new222 and new223.
        ForgetActivity forget = start(ForgetActivity.class, null);
        click("确定");
        assertEquals("请输入手机号", lastToast());
        fill(forget, R.id.phone, newMobile());
        click("确定");
        assertEquals("请输入验证码", lastToast());
        fill(forget, R.id.code, "0000");
        click("确定");
        assertEquals("请输入新密码", lastToast());
        fill(forget, R.id.password, "new222");
        click("确定");
        assertEquals("请输入确认密码", lastToast());
        fill(forget, R.id.repassword, "new223");
        click("确定");
        assertEquals("两次密码不一致", lastToast());
        // The code request reaches the server, which refuses this fresh mobile because it was
        // never registered.
        click("获取验证码");
        assertEquals("该手机号未注册", lastToast());
    }
}
