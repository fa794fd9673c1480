package cn.fenbevel.qufalv.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ChatActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;

/** The chat page and the conversation list are one conversation, both ways. */
public class ChatConversationTest extends ChatSupport {

    @Test
    public void messagesSentOnTheChatPageReachTheLawyerAndTheReplyComesBack() throws Exception {
        JSONObject lawyer = certifiedLawyer();
        JSONObject user = loginAs(1);
        productOrder(user.getString("token"), lawyer, true);

        // the user, in the app after login, consults the lawyer from his page and writes twice
        start(UserTabActivity.class, null);
        UserTabFiveLawyerActivity page = start(UserTabFiveLawyerActivity.class, extras("law_id", lawyer.getInt("uid")));
        page.findViewById(R.id.consult).performClick();
        settle();
        Activity userChat = start(ChatActivity.class, nextStarted().getExtras());
        send("您好，想咨询合同问题");
        send("对方一直拖欠货款");
        close(userChat);

        // the lawyer's messages tab: one conversation, 2 unread; its page shows both
        storeLogin(lawyer);
        Activity lawyerTab = start(LawyerTabActivity.class, extras("page_index", 3));
        TextView row = text("对方一直拖欠货款");
        assertNotNull("the conversation row", row);
        assertEquals("2", ((TextView) ((View) row.getParent()).findViewById(R.id.unreadCountTextView)).getText().toString());
        ((View) row.getParent()).performClick();
        Intent lawyerChat = nextStarted();
        assertEquals(user.getString("uid"), lawyerChat.getStringExtra("chatId"));
        close(lawyerTab);
        Activity lawyerPage = start(ChatActivity.class, lawyerChat.getExtras());
        assertNotNull(text("您好，想咨询合同问题"));
        assertNotNull(text("对方一直拖欠货款"));
        // while the page is open, what the user writes from elsewhere comes in over the IM socket
        api("api/chat_new/message_send", user.getString("token"), "conversation_id", lawyer.getString("uid"), "content", "合同在我手上");
        for (int i = 0; i < 30 && text("合同在我手上") == null; i++) {
            Thread.sleep(100);
            settle();
        }
        assertNotNull("a message arriving on the open page", text("合同在我手上"));
        send("请把合同发给我看看");
        close(lawyerPage);

        // back as the user: the row shows the reply, and the page opened from it too
        storeLogin(user);
        Activity userTab = start(UserTabActivity.class, extras("page_index", 3));
        TextView reply = text("请把合同发给我看看");
        assertNotNull("the reply in the user's list", reply);
        assertEquals("1", ((TextView) ((View) reply.getParent()).findViewById(R.id.unreadCountTextView)).getText().toString());
        ((View) reply.getParent()).performClick();
        Intent chat = nextStarted();
        close(userTab);
        start(ChatActivity.class, chat.getExtras());
        assertNotNull(text("合同在我手上"));
        assertNotNull(text("请把合同发给我看看"));
    }

    /** Types into the chat page's input and taps send. */
    private static void send(String message) {
        EditText input = null;
        for (View view : allViews()) {
            if (view instanceof EditText && view.isShown()) {
                input = (EditText) view;
            }
        }
        type(input, message);
        click("发送");
    }
}
