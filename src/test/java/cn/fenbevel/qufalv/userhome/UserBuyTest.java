/*
 * Drives the buy screens for a lawyer's product and a legal package through an Alipay tap, then
 * reads the user's order list back through the API to check the order that was created. Both tests
 * share payByAlipay, which returns only after the failure toast appears, so the order lookup after
 * it runs once the order exists. The product test then marks that order paid through the test
 * state and checks that the lawyer page's consult tap starts another screen.
 */
package cn.fenbevel.qufalv.userhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabFiveGoodPayActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOneDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOnePayActivity;

/** Buying a lawyer's product and a legal package leaves unpaid orders; a paid order opens the purchase gate. */
public class UserBuyTest extends UserHomeFixture {

    /** Picks Alipay and pays: the stand-in answers on a worker thread that the payment failed. */
    private static void payByAlipay(Activity screen) throws InterruptedException {
        // Alipay is selected before the pay button is pressed, so the order of these two clicks
        // matters.
        screen.findViewById(R.id.alipayParent).performClick();
        screen.findViewById(R.id.button).performClick();
        // Polls up to 30 times at 100 ms, about three seconds in all, and runs pending main-thread
        // work each round so the reply posted from the worker thread can raise its toast; if it
        // never comes the assert below fails.
        for (int i = 0; i < 30 && !"支付失败".equals(lastToast()); i++) {
            Thread.sleep(100);
            settle();
        }
        assertEquals("支付失败", lastToast());
    }

    @Test
    public void productOrderStaysUnpaidUntilPaidThenConsultOpensChat() throws Exception {
        // The last four digits of a fresh mobile number keep the nickname distinct from other
        // tests' lawyers on the same server.
        JSONObject law = certifiedLawyer("商品法师" + newMobile().substring(7));
        int productId = productOf(law, "电话咨询半小时", "30");
        String token = loginAs(1).getString("token");
        Bundle good = new Bundle();
        good.putInt("good_id", productId);
        good.putDouble("good_price", 30.0);
        good.putString("good_name", "电话咨询");
        good.putString("good_desc", "电话咨询半小时");
        UserTabFiveGoodPayActivity pay = start(UserTabFiveGoodPayActivity.class, good);
        assertNotNull(text("服务内容：电话咨询半小时"));
        payByAlipay(pay);
        // Row 0 is read as the order this test just created, so its law_id must match the new
        // lawyer.
        JSONObject order = api("api/account/myProductOrder", token, "page", "1", "limit", "10", "status", "")
                .getJSONObject("data").getJSONArray("rows").getJSONObject(0);
        assertEquals(0, order.getInt("status"));
        assertEquals(law.getInt("uid"), order.getInt("law_id"));

        // Marking the order paid for user 1 is what lets the consult tap below pass the purchase
        // gate.
        state().markPaid(1, order.getInt("id"));
        UserTabFiveLawyerActivity page = start(UserTabFiveLawyerActivity.class, extras("law_id", law.getInt("uid")));
        page.findViewById(R.id.consult).performClick();
        settle();
        assertNotNull(nextStarted());
    }

    @Test
    public void legalPackageOrderIsCreatedUnpaid() throws Exception {
        String token = loginAs(1).getString("token");
        UserTabOneDetailActivity detail = start(UserTabOneDetailActivity.class, extras("price_id", 1));
        detail.findViewById(R.id.button).performClick();
        // The detail screen is only checked for the intent it sent; the pay screen is then started
        // by hand with those same extras.
        Bundle handed = started(UserTabOnePayActivity.class).getExtras();
        assertEquals(1, handed.getInt("price_id"));
        assertEquals(199.0, handed.getDouble("price"), 0.001);
        payByAlipay(start(UserTabOnePayActivity.class, handed));
        JSONObject order = api("api/account/myExclusiveOrder", token, "page", "1", "limit", "10")
                .getJSONObject("data").getJSONArray("rows").getJSONObject(0);
        assertEquals("个人法律顾问（年度）", order.getString("title"));
        assertEquals(0, order.getInt("status"));
    }
}
