/*
 * Drives the square's search screens against the test server: posts are created through the API,
 * searched by a unique word, paged with a pull-up and opened, and the search word is then offered
 * again as a chip until the history is cleared. A second case switches the square to its complaint
 * list, whose search button opens a different search screen, and finds a complaint by its title.
 * Each screen is started by the test itself after it checks the intent that the previous tap
 * produced.
 */
package cn.fenbevel.qufalv.usermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoSearchActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoSearchtwoActivity;

/** Searching the square's posts and complaints, with the kept search words. */
public class SearchTest extends MineTestBase {

    /**
     * Counts the adapter's items rather than the visible child views, so rows scrolled out of the
     * screen still count.
     */
    private static int rows(android.app.Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.listView)).getAdapter().getItemCount();
    }

    @Test
    public void searchPostsLoadsMoreKeepsTheWordAndClearsIt() throws Exception {
        String word = "检索" + newMobile();
        String lawyerToken = lawyer().getString("token");
        // Eleven posts are one more than the first page of ten: the first search shows 10, one
        // pull-up adds the 11th, and a second pull-up finds nothing more.
        for (int i = 1; i <= 11; i++) {
            post(lawyerToken, word + "第" + i + "篇", "1");
        }
        loginAs(1);
        UserTabActivity tabs = start(UserTabActivity.class, extras("page_index", 1));
        tap(views(R.id.search).get(0));
        assertEquals(UserTabTwoSearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The tap only records the intent, so the screen is started here directly.
        UserTabTwoSearchActivity search = start(UserTabTwoSearchActivity.class, null);
        send(search.findViewById(R.id.searchEditText), word, EditorInfo.IME_ACTION_SEARCH);
        assertEquals(10, rows(search));
        pullUp(search.findViewById(R.id.refreshLayout));
        assertEquals(11, rows(search));
        pullUp(search.findViewById(R.id.refreshLayout));
        assertEquals(11, rows(search));
        clickRow(word + "第1篇");
        assertEquals(UserTabTwoDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the word is kept: a new search screen offers it, and tapping it searches again
        search = start(UserTabTwoSearchActivity.class, null);
        ChipGroup chips = search.findViewById(R.id.chipGroup);
        // The newest kept word is the last chip in the group.
        assertEquals(word, ((TextView) chips.getChildAt(chips.getChildCount() - 1)).getText().toString());
        tap(chips.getChildAt(chips.getChildCount() - 1));
        assertEquals(10, rows(search));
        tap(search.findViewById(R.id.remove));
        assertEquals(0, chips.getChildCount());
        // A fresh screen still shows no chips, so clearing reached the stored history and not only
        // the visible group.
        search = start(UserTabTwoSearchActivity.class, null);
        assertEquals(0, ((ChipGroup) search.findViewById(R.id.chipGroup)).getChildCount());
    }

    @Test
    public void theComplaintTabSearchesComplaints() throws Exception {
        String word = "吐槽检索" + newMobile();
        String other = loginAs(1).getString("token");
        api("api/complaint/addComplaint", other, "complaint_cate_id", "2", "title", word, "content", "c",
                "images", "", "videofile", "", "place", "", "videotime", "0");
        loginAs(1);
        start(UserTabActivity.class, extras("page_index", 1));
        // Switching to the complaint list changes which search screen the shared search button
        // opens.
        clickRow("吐槽");
        tap(views(R.id.search).get(0));
        assertEquals(UserTabTwoSearchtwoActivity.class.getName(), nextStarted().getComponent().getClassName());
        UserTabTwoSearchtwoActivity search = start(UserTabTwoSearchtwoActivity.class, null);
        ((EditText) search.findViewById(R.id.searchEditText)).setText(word);
        // This screen searches from its own button rather than from the keyboard's search action.
        tap(search.findViewById(R.id.search));
        clickRow(word);
        Intent opened = nextStarted();
        assertEquals(UserComplaintActivity.class.getName(), opened.getComponent().getClassName());
    }
}
