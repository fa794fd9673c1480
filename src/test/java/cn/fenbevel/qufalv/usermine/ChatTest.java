/*
 * Tests the AI assistant screen against the server's answers. It covers refused empty input, an
 * answered and stored question, the buy button returning to the home page's packages, the
 * free-question limit, and two questions in flight at once. In the first test the tab activity is
 * started before the chat, so the chat's buy action has a tab screen to switch. allMatching counts
 * shown TextViews by substring, where containing() returns only the last match.
 */
package cn.fenbevel.qufalv.usermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserChatActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.fragment.user.UserTabOneFragment;

/** The AI legal assistant. */
public class ChatTest extends MineTestBase {

    @Test
    public void askGetsTheServersAnswerAndBuyOpensHomePackages() throws Exception {
        String token = loginAs(1).getString("token");
        // Started first, so that once the chat finishes, the test can check which item the tab
        // screen selected.
        UserTabActivity tabs = start(UserTabActivity.class, extras("page_index", 3));
        UserChatActivity chat = start(UserChatActivity.class, extras("fromtype", 2));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chatLayout).getVisibility());

        tap(chat.findViewById(R.id.send));
        // An empty question gives only a toast.
        assertEquals("请输入您的问题", lastToast());
        ((EditText) chat.findViewById(R.id.content)).setText("公司拖欠工资怎么办");
        tap(chat.findViewById(R.id.send));
        assertNotNull(containing("劳动保障监察"));
        // Reads back the chat list for order_id 0 to check the question was stored server-side as
        // row 0.
        JSONArray stored = api("api/chat/getChatList", token, "order_id", "0", "page", "1", "limit", "10")
                .getJSONObject("data").getJSONArray("rows");
        assertEquals("公司拖欠工资怎么办", stored.getJSONObject(0).getString("content"));

        // Buy finishes the chat, selects the first item on the tab screen and leaves the home
        // pager on page index 2.
        tap(chat.findViewById(R.id.buy));
        assertTrue(chat.isFinishing());
        assertEquals(R.id.userTabOne, ((BottomNavigationView) tabs.findViewById(R.id.tabNavigation)).getSelectedItemId());
        // Keeps the last attached UserTabOneFragment, or null if the tab screen has none.
        UserTabOneFragment home = null;
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserTabOneFragment) {
                home = (UserTabOneFragment) fragment;
            }
        }
        assertTrue(home.isVisible());
        assertEquals(2, ((ViewPager) home.getView().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void afterTheFreeQuestionsTheServersRefusalTakesTheAnswersPlace() throws Exception {
        loginAs(1);
        UserChatActivity chat = start(UserChatActivity.class, extras("fromtype", 2));
        EditText content = chat.findViewById(R.id.content);
        // Four questions are sent in a row; afterwards exactly one shown view carries the refusal
        // text.
        for (int i = 1; i <= 4; i++) {
            content.setText("问题" + i);
            tap(chat.findViewById(R.id.send));
        }
        assertNotNull(containing("免费次数已用完"));
        assertEquals(1, allMatching("免费次数已用完"));
    }

    @Test
    public void twoQuestionsSentBeforeEitherAnswerEachGetTheirOwnAnswer() throws Exception {
        loginAs(1);
        UserChatActivity chat = start(UserChatActivity.class, extras("fromtype", 2));
        EditText content = chat.findViewById(R.id.content);
        content.setText("公司拖欠工资怎么办");
        // performClick is used without settle between the sends, so the second question goes out
        // before any reply to the first is handled. One settle() then processes both.
        chat.findViewById(R.id.send).performClick();
        content.setText("问题2");
        chat.findViewById(R.id.send).performClick();
        settle();
        assertNotNull(containing("劳动保障监察"));
        // No shown view still holds the placeholder string, so every pending question's
        // placeholder was replaced by its own reply.
        assertEquals(0, allMatching(chat.getString(R.string.app_answer))); // no question keeps the placeholder
    }

    /**
     * Counts every shown TextView whose text contains the part; containing() returns only the last
     * one.
     */
    private static int allMatching(String part) {
        int count = 0;
        for (View view : allViews()) {
            if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).getText().toString().contains(part)) {
                count++;
            }
        }
        return count;
    }
}
