/*
 * Tests opening a chat with a lawyer and how the chat page gates and survives its loads. The main
 * path goes from the lawyer's page to the chat, through the order bar, the masked call and sending
 * a message. Other tests cover a purchase gate that blocks consulting and sending until an order
 * is paid, and a page destroyed before its loads answer. They also cover startChat's refusals
 * without a login or with a peer the server rejects.
 */
package cn.fenbevel.qufalv.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ChatActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderOneDetailActivity;
import cn.fenbevel.qufalv.util.chat.ChatManager;
import cn.fenbevel.qufalv.util.Constant;

/** A user opens a chat with a lawyer from the lawyer's page. */
public class ChatStartTest extends ChatSupport {

    @Test
    public void userChatsWithLawyerFromHisPage() throws Exception {
        JSONObject lawyer = certifiedLawyer();
        JSONObject user = loginAs(1);
        // A paid product order is what lets the consult button open a chat.
        int orderId = productOrder(user.getString("token"), lawyer, true);
        int lawId = lawyer.getInt("uid");
        start(UserTabActivity.class, null); // the app after login: its tabs log in to IM

        UserTabFiveLawyerActivity page = start(UserTabFiveLawyerActivity.class, extras("law_id", lawId));
        page.findViewById(R.id.consult).performClick();
        settle();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the lawyer's uid as a string.
        assertEquals(String.valueOf(lawId), chat.getStringExtra("chatId"));

        start(ChatActivity.class, chat.getExtras());
        TextView status = text("进行中");
        assertNotNull("order bar", status);
        // the order bar opens the product order's detail
        ((View) status.getParent().getParent()).performClick();
        Intent detail = nextStarted();
        assertEquals(UserTabFiveOrderOneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderId, detail.getIntExtra("order_id", 0));
        // calling goes through the masked number
        click("拨打电话");
        settle();
        Intent call = nextStarted();
        // The call is placed directly with ACTION_CALL, not shown in a dialler first.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        String mobile = lawyer.getString("mobile");
        // The number keeps the lawyer's last eight digits behind a fixed prefix: 13812345678 gives
        // "tel:17012345678".
        assertEquals("tel:170" + mobile.substring(mobile.length() - 8), call.getDataString());
        // a typed message appears
        EditText input = null;
        // The last visible EditText is taken as the chat input.
        for (View view : allViews()) {
            if (view instanceof EditText && view.isShown()) {
                input = (EditText) view;
            }
        }
        type(input, "您好，想咨询合同问题");
        click("发送");
        assertNotNull(text("您好，想咨询合同问题"));
    }

    @Test
    public void leavingTheChatPageBeforeItsLoadsAnswerDoesNotCrash() throws Exception {
        JSONObject lawyer = certifiedLawyer();
        productOrder(loginAs(1).getString("token"), lawyer, true);
        // The intent is built by hand because the activity is driven by its own controller below.
        Intent chat = new Intent(app, ChatActivity.class).putExtras(extras("chatId", lawyer.getString("uid"), "chatName", "王律师"));
        // the server answers only after the user has pressed back
        synchronized (state()) {
            // The whole lifecycle up to destroy runs while holding the lock on state(), so loads
            // that need that lock are answered only after the page is gone.
            Robolectric.buildActivity(ChatActivity.class, chat).setup().pause().stop().destroy();
        }
        // The answers reach the destroyed page here; the test passes if nothing throws.
        settle();
        // and when the loads then fail, as with a lapsed login
        app.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        synchronized (state()) {
            Robolectric.buildActivity(ChatActivity.class, chat).setup().pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void purchaseGateDisablesInputUntilBought() throws Exception {
        JSONObject lawyer = certifiedLawyer();
        JSONObject user = loginAs(1);
        int lawId = lawyer.getInt("uid");
        UserTabFiveLawyerActivity page = start(UserTabFiveLawyerActivity.class, extras("law_id", lawId));
        page.findViewById(R.id.consult).performClick();
        settle();
        // With no order yet, consulting is refused with a toast and no chat opens.
        assertEquals("请先购买法律顾问或发布求助", lastToast());

        int orderId = productOrder(user.getString("token"), lawyer, false);
        start(ChatActivity.class, extras("chatId", String.valueOf(lawId), "chatName", "王律师"));
        // An unpaid order shows the notice in place of the send button, and no bar, since there is
        // no current order.
        assertNotNull(text("订单未支付或已结束，暂时无法发送消息"));
        assertNull(text("发送"));
        assertNull("no current order, no bar", text("进行中"));

        // Marking the order paid and reopening the page brings the send button back.
        state().markPaid("product", orderId);
        start(ChatActivity.class, extras("chatId", String.valueOf(lawId), "chatName", "王律师"));
        assertNotNull(text("发送"));
    }

    @Test
    public void startChatNeedsLoginAndAnExistingPeer() throws Exception {
        UserTabFiveLawyerActivity page = start(UserTabFiveLawyerActivity.class, extras("law_id", 1));
        // No login has happened yet in this test, so startChat refuses before asking the server.
        ChatManager.getInstance().startChat(page, "1", "王律师");
        assertEquals("请先登录后再聊天", lastToast());

        JSONObject user = loginAs(1);
        // The account's own uid is given as the peer, which the server refuses as a missing
        // account.
        ChatManager.getInstance().startChat(page, user.getString("uid"), "自己");
        settle();
        assertEquals("对方账号不存在", lastToast());
        // A refused peer starts no chat.
        assertNull(nextStarted());
    }
}
