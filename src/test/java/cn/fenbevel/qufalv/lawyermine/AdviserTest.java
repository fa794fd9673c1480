/*
 * Covers the lawyer's adviser screen: a user buys and pays for an adviser order through the
 * server, that order is assigned to a certified lawyer, and the screen is reached from the
 * lawyer's mine tab. openWithCustomer must run first in every test, because it fills the customer,
 * lawyer and orderId fields that the assertions later read. Checks are made both on the screen
 * text and on the server rows that firstRow fetches with the lawyer's token.
 */
package cn.fenbevel.qufalv.lawyermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveAdviserActivity;

/** My customers (with a remark) and their adviser orders. */
public class AdviserTest extends MineSupport {

    /**
     * These fields are set only by openWithCustomer and hold the accounts and order of the current
     * test.
     */
    private JSONObject customer;
    private JSONObject lawyer;
    private int orderId;

    /** The first row of one of the lawyer's lists, as the server stores it. */
    private JSONObject firstRow(String path) throws Exception {
        // Only the first row of page 1 is read, and getJSONObject(0) throws when the list is
        // empty.
        return api(path, lawyer.getString("token"), "page", "1", "limit", "10").getJSONObject("data").getJSONArray("rows").getJSONObject(0);
    }

    /** A user buys the adviser package, pays (server hook) and the platform assigns this lawyer. */
    private LawyerTabFiveAdviserActivity openWithCustomer() throws Exception {
        customer = loginAs(1);
        orderId = api("api/order/createExclusiveOrder", customer.getString("token"), "exclusive_price_id", "1",
                "pay_type", "2", "source", "1").getJSONObject("data").getInt("order_id");
        // Marking the order paid in the server state replaces a real payment, and it must happen
        // before the assignment.
        state().markPaid("exclusive", orderId);
        lawyer = certifiedLawyer();
        state().assignAdviser(orderId, lawyer.getInt("uid"));

        Intent opened = fromMine(R.id.adviserLayout);
        assertEquals(LawyerTabFiveAdviserActivity.class.getName(), opened.getComponent().getClassName());
        // The row tap only records an intent, so the test starts the screen itself with that
        // intent's extras.
        return start(LawyerTabFiveAdviserActivity.class, opened.getExtras());
    }

    @Test
    public void customerGetsRemarkAndOrderShows() throws Exception {
        LawyerTabFiveAdviserActivity screen = openWithCustomer();
        assertNotNull(text("联系方式：" + customer.getString("mobile")));

        shown(R.id.itemRemark).get(0).performClick();
        settle();
        ((EditText) shown(R.id.dialogRemark).get(0)).setText("  VIP客户 ");
        click("确定");
        assertEquals("备注成功", lastToast());
        assertEquals("VIP客户", firstRow("api/law/myCustomer").getString("remark"));
        assertNotNull(text("（VIP客户）"));

        // own skips the fragment container, so this taps the screen's own tabTwo and not a view
        // with the same id inside a fragment.
        own(screen, R.id.tabTwo).performClick();
        settle();
        // The order list has just come back from hidden, and it needs a frame to lay out its rows
        // before text can find them.
        frames();
        assertNotNull(text("服务内容：个人法律顾问（年度）"));
        assertNotNull(text("进行中"));
    }

    @Test
    public void blankRemarkKeepsDialogAndSendsNothing() throws Exception {
        openWithCustomer();
        shown(R.id.itemRemark).get(0).performClick();
        settle();
        ((EditText) shown(R.id.dialogRemark).get(0)).setText("   ");
        click("确定");
        // The dialog title is still on screen, which shows that a blank remark leaves the dialog
        // open.
        assertNotNull(text("备注"));
        assertEquals(orderId, firstRow("api/law/myCustomer").getInt("id"));
        // The remark stays null on the server, which proves nothing was sent.
        assertTrue(firstRow("api/law/myCustomer").isNull("remark"));
    }

    @Test
    public void endingAnOrderFinishesItAndPaysTheLawyer() throws Exception {
        LawyerTabFiveAdviserActivity screen = openWithCustomer();
        own(screen, R.id.tabTwo).performClick();
        settle();
        frames();
        shown(R.id.itemEnd).get(0).performClick();
        settle();
        assertNotNull(text("结束订单？"));
        click("确定");
        assertEquals("订单已结束", lastToast());
        // Ending the order moves the server row to status 3, and the lawyer's now_money then reads
        // 199.0.
        assertEquals(3, firstRow("api/law/myCustomerOrder").getInt("status"));
        // The delta of 0.001 allows for floating-point rounding in the double comparison.
        assertEquals(199.0, api("api/law/myNowMoney", lawyer.getString("token")).getJSONObject("data").getDouble("now_money"), 0.001);
        assertNotNull(text("已完成"));
    }
}
