/*
 * Drives the lawyer's wallet flow in three tests against seeded server data: the wallet screen's
 * balance and bill tabs, the withdraw form's local checks and the server's refusal, the success
 * screen, and the withdrawal records. Each test first builds its data through api calls and
 * state() hooks, then opens screens with start. Each screen after the first is started with the
 * extras of the Intent the previous screen fired, so every hop checks both the target class and
 * what it carried. The two static helpers write and read views by id on whichever screen is passed
 * in.
 */
package cn.fenbevel.qufalv.lawyermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveRecordActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveWalletActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveWithdrawActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveWithdrawokActivity;

/** Balance, the three bill lists, withdrawing above the minimum, records. */
public class WalletTest extends MineSupport {

    /**
     * Sets an EditText's content by id; the cast throws if the id names some other kind of view.
     */
    private static void fill(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * Reads the current text of a TextView by id. EditText extends TextView, so the withdraw
     * assertions also use this to read the amount field.
     */
    private static String shownText(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceBillsWithdrawAndRecords() throws Exception {
        // An order income (an adviser order the lawyer ends), a reward and an earlier withdrawal.
        JSONObject customer = loginAs(1);
        // Keeps the server's order_id so state() can mark that same order paid and assign it to
        // the lawyer below.
        int orderId = api("api/order/createExclusiveOrder", customer.getString("token"), "exclusive_price_id", "1",
                "pay_type", "2", "source", "1").getJSONObject("data").getInt("order_id");
        state().markPaid("exclusive", orderId);
        JSONObject me = certifiedLawyer();
        // The lawyer is made the order's adviser before ending it; the +199.0 order income
        // asserted on the wallet comes after these two steps.
        state().assignAdviser(orderId, me.getInt("uid"));
        api("api/law/endExclusiveOrder", me.getString("token"), "order_id", String.valueOf(orderId));
        // Reward price id 3, which the order-tabs test pairs with a 10.0 total, giving the +10.0
        // reward bill.
        reward(customer, post(me, "普法一则"), "3");
        // The expected balance of 190.0 is 199.0 + 10.0 − 19, so it counts the 19 withdrawal and
        // not the 9 one; the records list later shows ¥19.0.
        api("api/account/withdraw", me.getString("token"), "name", "张三", "ali_account", "a@b.cn", "money", "9");
        api("api/account/withdraw", me.getString("token"), "name", "张三", "ali_account", "a@b.cn", "money", "19");

        Intent opened = fromMine(R.id.walletLayout);
        assertEquals(LawyerTabFiveWalletActivity.class.getName(), opened.getComponent().getClassName());
        LawyerTabFiveWalletActivity wallet = start(LawyerTabFiveWalletActivity.class, opened.getExtras());
        assertEquals("190.0", shownText(wallet, R.id.money));
        assertNotNull(text("订单收入"));
        assertNotNull(text("+199.0"));
        // The second tab swaps the list to rewards, so the order-income label must vanish and the
        // +10.0 reward bill appear.
        wallet.findViewById(R.id.incomeTwo).performClick();
        settle();
        frames();
        assertNull(text("订单收入"));
        assertNotNull(text("打赏收入"));
        assertNotNull(text("+10.0"));

        wallet.findViewById(R.id.withdraw).performClick();
        Intent toWithdraw = nextStarted();
        assertEquals(LawyerTabFiveWithdrawActivity.class.getName(), toWithdraw.getComponent().getClassName());
        // The wallet passes its balance as a double extra named money; the withdraw screen is
        // started with those same extras.
        assertEquals(190.0, toWithdraw.getExtras().getDouble("money"), 0.001);
        LawyerTabFiveWithdrawActivity withdraw = start(LawyerTabFiveWithdrawActivity.class, toWithdraw.getExtras());
        // The hint names the 10.0 minimum that the third test's 9.99 entry runs into.
        assertEquals("单次最少提现10.0元", ((EditText) withdraw.findViewById(R.id.money)).getHint().toString());
        fill(withdraw, R.id.money, "50");
        fill(withdraw, R.id.name, "张三");
        fill(withdraw, R.id.account, "zhangsan@alipay.cn");
        withdraw.findViewById(R.id.button).performClick();
        settle();
        assertEquals("提现申请已提交", lastToast());
        // A successful request clears the amount field, whereas the refused request in the third
        // test leaves it as typed.
        assertEquals("", shownText(withdraw, R.id.money));
        Intent toOk = nextStarted();
        assertEquals(LawyerTabFiveWithdrawokActivity.class.getName(), toOk.getComponent().getClassName());
        // Server balance after this withdrawal: 190 − 50 = 140.
        assertEquals(140.0, api("api/law/myNowMoney", me.getString("token")).getJSONObject("data").getDouble("now_money"), 0.001);

        LawyerTabFiveWithdrawokActivity ok = start(LawyerTabFiveWithdrawokActivity.class, toOk.getExtras());
        // The success screen shows the amount with ￥ and one decimal, and the payout channel name.
        assertEquals("￥50.0", shownText(ok, R.id.money));
        assertEquals("支付宝", shownText(ok, R.id.to));
        ok.findViewById(R.id.goRecord).performClick();
        Intent toRecord = nextStarted();
        assertEquals(LawyerTabFiveRecordActivity.class.getName(), toRecord.getComponent().getClassName());
        start(LawyerTabFiveRecordActivity.class, toRecord.getExtras());
        // The records list holds both this 50 withdrawal and the earlier 19 one.
        assertNotNull(text("￥50.0"));
        assertNotNull(text("￥19.0"));
    }

    @Test
    public void tabsListIncomesOnlyUnderLabelsNamingThem() throws Exception {
        // Only a reward and a withdrawal of 10 exist, so the third tab, labelled for shares, must
        // not list the withdrawal as a negative income.
        JSONObject customer = loginAs(1);
        JSONObject me = certifiedLawyer();
        reward(customer, post(me, "普法二则"), "3");
        api("api/account/withdraw", me.getString("token"), "name", "张三", "ali_account", "a@b.cn", "money", "10");
        // Started with no extras, unlike the first test, which came through the mine tab.
        LawyerTabFiveWalletActivity wallet = start(LawyerTabFiveWalletActivity.class, null);
        assertEquals("打赏明细", shownText(wallet, R.id.incomeTwo));
        assertEquals("分享明细", shownText(wallet, R.id.incomeThree));
        wallet.findViewById(R.id.incomeThree).performClick();
        settle();
        frames();
        assertNull(text("+-10.0")); // the withdrawal shows in the records, not among the incomes
    }

    @Test
    public void withdrawChecksInOrderThenServerRefusesOverBalance() throws Exception {
        // The screen gets a money extra of 0. Each click reports only the first failing check:
        // empty amount, amount under 10.0, name, then account.
        loginAs(2);
        LawyerTabFiveWithdrawActivity withdraw = start(LawyerTabFiveWithdrawActivity.class, extras("money", 0));
        withdraw.findViewById(R.id.button).performClick();
        assertEquals("请输入提现金额", lastToast());
        fill(withdraw, R.id.money, "9.99");
        withdraw.findViewById(R.id.button).performClick();
        assertEquals("单次最少提现10.0元", lastToast());
        fill(withdraw, R.id.money, "10");
        withdraw.findViewById(R.id.button).performClick();
        assertEquals("请输入真实姓名", lastToast());
        fill(withdraw, R.id.name, "张三");
        withdraw.findViewById(R.id.button).performClick();
        assertEquals("请输入支付宝账号", lastToast());
        fill(withdraw, R.id.account, "zhangsan@alipay.cn");
        withdraw.findViewById(R.id.button).performClick();
        // Only once every field passes does the request go out, and the server refuses it for the
        // balance. No next screen opens, and the amount field keeps its 10.
        settle();
        assertEquals("余额不足", lastToast());
        assertNull(nextStarted());
        assertEquals("10", shownText(withdraw, R.id.money));
    }
}
