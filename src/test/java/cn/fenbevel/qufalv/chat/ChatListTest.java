/*
 * Tests the conversation list on both sides and the tab badges as messages arrive. A first message
 * is sent before the list opens, so it is read from the server's conversation list. Later messages
 * are sent while the list is open and must arrive over the socket; the test waits for them in real
 * time. The app login is switched to the lawyer with storeLogin to check the other side the same
 * way.
 */
package cn.fenbevel.qufalv.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ChatActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;

/** The conversation list on both sides, refreshed by a message pushed over the chat WebSocket. */
public class ChatListTest extends ChatSupport {

    @Test
    public void messagesFromTheOtherSideRefreshListAndBadge() throws Exception {
        // The user logs in last, so the app runs as the user until storeLogin switches it.
        JSONObject lawyer = loginAs(2);
        JSONObject user = loginAs(1);
        api("api/chat_new/message_send", lawyer.getString("token"), "conversation_id", user.getString("uid"), "content", "您好");

        Activity userTab = start(UserTabActivity.class, extras("page_index", 3));
        TextView row = text("您好");
        assertNotNull("last message from the server", row);
        View item = (View) row.getParent();
        assertEquals("1", ((TextView) item.findViewById(R.id.unreadCountTextView)).getText().toString());
        // The server's lastTime is in seconds; multiplied by 1000 it gives the Date, formatted as
        // month-day and hour-minute in the default locale.
        long time = api("api/chat_new/conversation_list", user.getString("token")).getJSONObject("data")
                .getJSONArray("rows").getJSONObject(0).getLong("lastTime");
        assertEquals(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time * 1000)),
                ((TextView) item.findViewById(R.id.timeTextView)).getText().toString());
        // The tab badge shows the unread total, equal to this one conversation's count.
        TextView badge = userTab.findViewById(R.id.userBadge);
        assertEquals("1", badge.getText().toString());

        // the lawyer writes again while the list is open: the socket brings it in
        api("api/chat_new/message_send", lawyer.getString("token"), "conversation_id", user.getString("uid"), "content", "请问何时方便通话");
        TextView second = await("请问何时方便通话");
        // The pushed message raises both the row's count and the badge from 1 to 2.
        assertEquals("2", ((TextView) ((View) second.getParent()).findViewById(R.id.unreadCountTextView)).getText().toString());
        assertEquals("2", badge.getText().toString());

        ((View) second.getParent()).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the other party's uid, here the lawyer's.
        assertEquals(lawyer.getString("uid"), chat.getStringExtra("chatId"));
        close(userTab);

        // the lawyer's side
        storeLogin(lawyer);
        Activity lawyerTab = start(LawyerTabActivity.class, extras("page_index", 3));
        // The user writes after the lawyer's list is already open, so only the socket can bring it
        // in.
        api("api/chat_new/message_send", user.getString("token"), "conversation_id", lawyer.getString("uid"), "content", "明天下午可以");
        TextView lawyerRow = await("明天下午可以");
        // One unread message from the user shows 1 on the lawyer's badge.
        assertEquals("1", ((TextView) lawyerTab.findViewById(R.id.lawyerBadge)).getText().toString());
        ((View) lawyerRow.getParent()).performClick();
        assertEquals(user.getString("uid"), nextStarted().getStringExtra("chatId"));
    }

    /** Waits (real time, for the socket) until a shown text appears. */
    private static TextView await(String value) throws InterruptedException {
        // Up to 50 rounds of 100 ms, about five seconds, so the socket's thread can deliver. Each
        // settle runs what it posted to the main thread. On timeout it fails, naming the missing
        // text.
        for (int i = 0; i < 50; i++) {
            TextView found = text(value);
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
            settle();
        }
        throw new AssertionError("never shown: " + value);
    }
}
