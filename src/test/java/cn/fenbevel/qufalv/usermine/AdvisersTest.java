/*
 * Checks the user's adviser screen against the test server. Two paid adviser orders are set up,
 * one assigned to a lawyer and one left waiting. On the first tab, the lawyer's row opens that
 * lawyer's page; on the second tab, the waiting row opens the refund form with the order's id and
 * money. The form is then driven with an empty reason and a filled one. Extras from each started
 * intent are passed to start() to open the next screen.
 */
package cn.fenbevel.qufalv.usermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabFiveAdviserActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveAdviserTwoRefundActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;

/** My advisers, the adviser orders and a refund request. */
public class AdvisersTest extends MineTestBase {

    /**
     * Creates an adviser order with price id 1 and pay_type 2 for this token, then marks it paid
     * directly in server state and returns the order id.
     */
    private int buyAdviser(String token) throws Exception {
        int order = api("api/order/createExclusiveOrder", token, "exclusive_price_id", "1", "pay_type", "2", "source", "1")
                .getJSONObject("data").getInt("order_id");
        state().markPaid("exclusive", order);
        return order;
    }

    /**
     * Climbs from the view showing the text until an ancestor contains a view with this id, so the
     * id is found within that text's own list row. The text must be shown, and some ancestor must
     * hold the id.
     */
    private static View inRow(String text, int id) {
        View view = text(text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    @Test
    public void myAdviserOpensTheLawyerAndAnUnassignedOrderAsksForARefund() throws Exception {
        JSONObject lawyer = lawyer();
        String lawyerName = api("api/account/accountInfo", lawyer.getString("token")).getJSONObject("data").getString("nickname");
        String token = loginAs(1).getString("token");
        // Only the first order gets the lawyer; the second stays waiting and is the one refunded
        // later.
        state().assignAdviser(buyAdviser(token), lawyer.getInt("uid"));
        int waiting = buyAdviser(token);

        UserTabFiveAdviserActivity screen = start(UserTabFiveAdviserActivity.class, null);
        tap(inRow(lawyerName, R.id.itemParent1));
        Intent lawyerPage = nextStarted();
        assertEquals(UserTabFiveLawyerActivity.class.getName(), lawyerPage.getComponent().getClassName());
        // The lawyer page is keyed by the lawyer's uid under "law_id".
        assertEquals(lawyer.getInt("uid"), lawyerPage.getExtras().getInt("law_id"));

        tap(screen.findViewById(R.id.tabTwo));
        assertNotNull(text("已分配"));
        tap(inRow("待分配", R.id.itemRefund));
        Intent refund = nextStarted();
        assertEquals(UserTabFiveAdviserTwoRefundActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(waiting, refund.getExtras().getInt("order_id"));
        // 199.0 is the money passed along for the order bought with price id 1.
        assertEquals(199.0, refund.getExtras().getDouble("order_money"), 0.001);

        UserTabFiveAdviserTwoRefundActivity form = start(UserTabFiveAdviserTwoRefundActivity.class, refund.getExtras());
        assertNotNull(text("￥199.0"));
        // With the reason empty, the form only shows a toast and stays open.
        tap(form.findViewById(R.id.button));
        assertEquals("请输入退款原因", lastToast());
        ((EditText) form.findViewById(R.id.reason)).setText("暂时不需要");
        tap(form.findViewById(R.id.button));
        assertTrue(form.isFinishing());
        // After a filled reason, result code 5050 goes back to the caller, and the server order's
        // refundStatus becomes 1.
        assertEquals(5050, org.robolectric.Shadows.shadowOf(form).getResultCode());
        assertEquals(1, this.<server.State.ExclusiveOrder>orders("exclusiveOrders").get(waiting).refundStatus);
    }
}
