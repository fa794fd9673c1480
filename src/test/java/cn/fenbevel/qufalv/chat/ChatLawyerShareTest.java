/*
 * Tests a lawyer reaching a client from the adviser list and using the chat page. The setup
 * creates an exclusive order assigned to the lawyer, which makes the user a client, and a paid
 * product order, which gives the chat its current order bar. The test opens the chat from the
 * contact button and follows the bar to the lawyer-side order detail. It checks the masked call
 * number, then sends a store card and a package card from the input bar's actions. Card texts are
 * compared with the server's nickname and package data.
 */
package cn.fenbevel.qufalv.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ChatActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveAdviserActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderOneDetailActivity;

/** A lawyer contacts a client from the adviser list and shares the store and a package in the chat. */
public class ChatLawyerShareTest extends ChatSupport {

    @Test
    public void lawyerSharesStoreAndPackageCards() throws Exception {
        JSONObject lawyer = certifiedLawyer();
        JSONObject user = loginAs(1);
        // The exclusive order must be paid and assigned to this lawyer for the user to appear in
        // the lawyer's adviser list.
        int orderId = api("api/order/createExclusiveOrder", user.getString("token"), "exclusive_price_id", "1", "pay_type", "1")
                .getJSONObject("data").getInt("order_id");
        state().markPaid("exclusive", orderId);
        state().assignAdviser(orderId, lawyer.getInt("uid"));
        // A paid product order between the two is what the chat's order bar shows as in progress.
        int productOrderId = productOrder(user.getString("token"), lawyer, true);
        storeLogin(lawyer);
        start(LawyerTabActivity.class, null); // the app after login: its tabs log in to IM

        start(LawyerTabFiveAdviserActivity.class, null);
        // The contact button of the last visible adviser row; the setup makes this user one of the
        // advisers.
        shown(R.id.itemContact).performClick();
        settle();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the client's uid as a string.
        assertEquals(String.valueOf(user.getInt("uid")), chat.getStringExtra("chatId"));

        start(ChatActivity.class, chat.getExtras());
        // the lawyer's order bar: the client's current order, its lawyer-side detail, the masked number
        ((View) text("进行中").getParent().getParent()).performClick();
        Intent detail = nextStarted();
        assertEquals(LawyerTabFiveOrderOneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(productOrderId, detail.getIntExtra("order_id", 0));
        click("拨打电话");
        String mobile = user.getString("mobile");
        // The dialled number keeps the last eight digits behind a fixed prefix: 13812345678 gives
        // "tel:17012345678".
        assertEquals("tel:170" + mobile.substring(mobile.length() - 8), nextStarted().getDataString());

        click("+");
        action("分享店铺");
        // The nickname comes from the server so the card text matches whatever name it holds.
        String nickname = api("api/law/lawInfo", lawyer.getString("token"), "law_id", lawyer.getString("uid"))
                .getJSONObject("data").getString("nickname");
        // The store card shows the nickname and the package count, 1 here because the lawyer was
        // set up with a single product.
        assertNotNull("store card", text("店铺：" + nickname + "\n套餐数：1"));

        click("+");
        action("分享商品");
        shown(R.id.sendButton).performClick();
        settle();
        // Sending from the package picker with no row chosen is refused with a toast.
        assertEquals("请选择套餐", lastToast());
        // The helper below returns the last visible match, so this picks the last package row.
        shown(R.id.itemParent).performClick(); // the last package row
        shown(R.id.sendButton).performClick();
        settle();
        assertNotNull("package card", text("AI法律助手（年度）\n¥29.90  原价¥59.90"));
    }

    /** An input-bar action: its title sits in the tappable cell. */
    private static void action(String title) {
        ((View) text(title).getParent()).performClick();
        settle();
    }

    /**
     * Scans all views and keeps the last visible one with the id. It fails the test if none is
     * shown.
     */
    private static View shown(int id) {
        View found = null;
        for (View view : allViews()) {
            if (view.getId() == id && view.isShown()) {
                found = view;
            }
        }
        assertNotNull("no view shown with id " + id, found);
        return found;
    }
}
