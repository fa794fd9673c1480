/*
 * Tests the wallet, its withdrawal records and the Alipay withdrawal form against the test server.
 * The balance is set straight on the server's account record, the screens are started and tapped,
 * and results are checked on screen, in toasts and in the server's stored balance. One case buys a
 * package after opening a share link and checks that the sharer's wallet is credited. Another
 * refuses a load-more by swapping in a bad token and checks that the same page is asked for again.
 */
package cn.fenbevel.qufalv.usermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.MainActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveRecordActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveWalletActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveWithdrawActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveWithdrawokActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOnePayActivity;
import cn.fenbevel.qufalv.util.Constant;
import server.State;

/** The wallet, its records and a withdrawal to Alipay. */
public class WalletTest extends MineTestBase {

    /** A user's balance comes from nothing the app does; the server's record is set directly. */
    private State.Account account(int id) throws Exception {
        // Reflection reaches State's account lookup with access checks turned off and calls it on
        // the running server state. Writing the returned record's money changes the balance that
        // the wallet then shows, as the checks below rely on.
        Method method = State.class.getDeclaredMethod("account", int.class);
        method.setAccessible(true);
        return (State.Account) method.invoke(state(), id);
    }

    private UserTabFiveWithdrawActivity withdrawScreen(Intent fromWallet) {
        // The wallet's intent extras, including the balance as money, are passed on to the
        // withdraw screen.
        return start(UserTabFiveWithdrawActivity.class, fromWallet.getExtras());
    }

    private void fill(UserTabFiveWithdrawActivity screen, String money, String name, String account) {
        ((EditText) screen.findViewById(R.id.money)).setText(money);
        ((EditText) screen.findViewById(R.id.name)).setText(name);
        ((EditText) screen.findViewById(R.id.account)).setText(account);
        // Every field is overwritten before each tap, so one screen can be reused for successive
        // checks.
        tap(screen.findViewById(R.id.button));
    }

    @Test
    public void withdrawAboveTheMinimumLowersTheBalanceAndShowsInTheRecords() throws Exception {
        JSONObject me = loginAs(1);
        account(me.getInt("uid")).money = 50.0;
        UserTabFiveWalletActivity wallet = start(UserTabFiveWalletActivity.class, null);
        assertEquals("50.0", ((TextView) wallet.findViewById(R.id.money)).getText().toString());
        tap(wallet.findViewById(R.id.withdraw));
        Intent next = nextStarted();
        assertEquals(UserTabFiveWithdrawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(50.0, next.getExtras().getDouble("money"), 0.001);

        UserTabFiveWithdrawActivity screen = withdrawScreen(next);
        assertEquals("单次最少提现10.0元", ((EditText) screen.findViewById(R.id.money)).getHint().toString());
        // Twenty of the 50.0 balance is above the 10.0 minimum shown in the hint, which leaves
        // 30.0 on the server.
        fill(screen, "20", "张三", "zhangsan@example.com");
        assertEquals("提现申请已提交", lastToast());
        Intent ok = nextStarted();
        assertEquals(UserTabFiveWithdrawokActivity.class.getName(), ok.getComponent().getClassName());
        assertEquals(20.0, ok.getExtras().getDouble("money"), 0.001);
        assertEquals(30.0, account(me.getInt("uid")).money, 0.001);

        wallet = start(UserTabFiveWalletActivity.class, null);
        assertEquals("30.0", ((TextView) wallet.findViewById(R.id.money)).getText().toString());
        assertNull(containing("-20.0")); // the withdrawal shows in the records, not among the incomes
        tap(wallet.findViewById(R.id.withdrawRecord));
        assertEquals(UserTabFiveRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        start(UserTabFiveRecordActivity.class, null);
        assertNotNull(containing("20.0"));
    }

    @Test
    public void packageBoughtThroughAShareLinkCreditsTheSharersWallet() throws Exception {
        JSONObject sharer = loginAs(1);
        // The sharer's order id becomes the orderid in the share link that the friend opens next.
        int shared = api("api/order/createExclusiveOrder", sharer.getString("token"), "exclusive_price_id", "1",
                "pay_type", "2", "source", "1").getJSONObject("data").getInt("order_id");
        String friend = loginAs(1).getString("token");
        // Only create() runs, with the link as a view intent, before the friend pays for price 1.
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("qufalv://share?orderid=" + shared))).create();
        Bundle price = new Bundle();
        price.putInt("price_id", 1);
        price.putDouble("price", 199.0);
        UserTabOnePayActivity pay = start(UserTabOnePayActivity.class, price);
        tap(pay.findViewById(R.id.alipayParent));
        tap(pay.findViewById(R.id.button));
        // Alipay cannot complete here; the loop waits up to 30 rounds of 100 ms for the failure
        // toast and calls settle() on each round.
        for (int i = 0; i < 30 && !"支付失败".equals(lastToast()); i++) {
            Thread.sleep(100);
            settle();
        }
        // Since the payment fails, the friend's first listed exclusive order is marked paid
        // directly on the server state.
        state().markPaid("exclusive", api("api/account/myExclusiveOrder", friend, "page", "1", "limit", "10")
                .getJSONObject("data").getJSONArray("rows").getJSONObject(0).getInt("id"));

        // Writing the sharer's token and uid back with commit() makes the wallet screen open as
        // the sharer.
        app.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("token", sharer.getString("token")).putInt("uid", sharer.getInt("uid")).commit();
        UserTabFiveWalletActivity wallet = start(UserTabFiveWalletActivity.class, null);
        // 19.9 is a tenth of the 199.0 price that the friend paid.
        assertEquals("19.9", ((TextView) wallet.findViewById(R.id.money)).getText().toString());
        assertNotNull(text("分享收入"));
        assertNotNull(text("+19.9"));
    }

    @Test
    public void aRefusedLoadMoreOfTheRecordsAsksForTheSamePageAgain() throws Exception {
        JSONObject me = loginAs(1);
        account(me.getInt("uid")).money = 1000.0;
        // Eleven withdrawals of 11 to 21 take 176 of the 1000.0 balance and fill one page of ten
        // plus one more.
        for (int i = 11; i <= 21; i++) {
            api("api/account/withdraw", me.getString("token"), "money", String.valueOf(i), "name", "张三", "ali_account", "a@b.c");
        }
        UserTabFiveRecordActivity records = start(UserTabFiveRecordActivity.class, null);
        assertNull(containing("11.0")); // the oldest withdrawal is on page 2
        SharedPreferences prefs = app.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A bad token makes the load-more for page 2 fail with the expired-login toast.
        prefs.edit().putString("token", "expired").commit();
        pullUp(records.findViewById(R.id.refreshLayout));
        assertEquals("登录已失效，请重新登录", lastToast());
        prefs.edit().putString("token", me.getString("token")).commit();
        // With the real token back, the next pull-up must ask for page 2 again; the 11.0 record
        // shows that it did.
        pullUp(records.findViewById(R.id.refreshLayout));
        assertNotNull(containing("11.0"));
    }

    @Test
    public void amountChecksRunInOrderAndTheServerRefusesMoreThanTheBalance() throws Exception {
        JSONObject me = loginAs(1);
        account(me.getInt("uid")).money = 15.0;
        Bundle bundle = new Bundle();
        bundle.putDouble("money", 15.0);
        UserTabFiveWithdrawActivity screen = start(UserTabFiveWithdrawActivity.class, bundle);
        // Each fill checks one rule, in the order the form applies them: an empty or unparsable
        // amount, the 10.0 minimum, the name, then a blank account.
        fill(screen, "", "", "");
        assertEquals("请输入提现金额", lastToast());
        fill(screen, ".", "张三", "a@b.c");
        assertEquals("请输入提现金额", lastToast());
        fill(screen, "9.99", "张三", "a@b.c");
        assertEquals("单次最少提现10.0元", lastToast());
        fill(screen, "12", "", "a@b.c");
        assertEquals("请输入真实姓名", lastToast());
        fill(screen, "12", "张三", " ");
        assertEquals("请输入支付宝账号", lastToast());
        // 16 passes every form check but exceeds the 15.0 balance, so the server refuses it and
        // the balance stays 15.0.
        fill(screen, "16", "张三", "a@b.c");
        assertEquals("余额不足", lastToast());
        assertEquals(15.0, account(me.getInt("uid")).money, 0.001);
    }
}
