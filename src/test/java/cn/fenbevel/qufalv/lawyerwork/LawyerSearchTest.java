/*
 * Tests the lawyer's two search screens, one for posts and one for complaints, whose lists grow
 * ten rows per page. The helpers count the list adapter's rows, fire the refresh layout's private
 * load-more listener as a pull past the end would, and type a word before sending the keyboard's
 * search action. The post test seeds eleven matching posts, pages to the eleventh and opens it. It
 * then reopens the screen to find the word kept as the last chip, searches by tapping that chip
 * and clears the chips. The complaint test seeds eleven complaints, reaches its search through the
 * square's complaint tab and pages the same way.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoSearchActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoSearchtwoActivity;

/** The lawyer's search of posts and complaints, page 2, kept words. */
public class LawyerSearchTest extends SquareWork {

    /**
     * Counts the adapter's items, not the rows laid out on screen.
     */
    private static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.listView)).getAdapter().getItemCount();
    }

    /** Pulls the list past its end: the screen's own load-more listener runs. */
    private static void pullUp(Activity screen) throws Exception {
        View layout = screen.findViewById(R.id.refreshLayout);
        // The field is looked up on the layout's own runtime class, so it must be declared there
        // and not only on a superclass.
        Field field = layout.getClass().getDeclaredField("onLoadMoreListener");
        field.setAccessible(true);
        ((OnLoadMoreListener) field.get(layout)).onLoadMore((RefreshLayout) layout);
        settle();
    }

    private static void search(Activity screen, String word) {
        EditText field = screen.findViewById(R.id.searchEditText);
        field.setText(word);
        // Sends the keyboard's search action, which the screen's editor listener treats as a
        // submit.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void postSearchReachesPageTwoKeepsTheWordAndClearsIt() throws Exception {
        // The tail from newMobile keeps the word unique, so only this test's posts match.
        String word = "律检" + newMobile();
        JSONObject author = other(2);
        // Eleven posts are one more than the first page of ten.
        for (int i = 1; i <= 11; i++) {
            post(author, word + "第" + i + "篇");
        }
        lawyer(true);
        start(LawyerTabActivity.class, extras("page_index", 1));
        clickId(R.id.search);
        assertEquals(LawyerTabTwoSearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        LawyerTabTwoSearchActivity screen = start(LawyerTabTwoSearchActivity.class, null);
        search(screen, word);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.listParent).getVisibility());
        assertEquals(10, rows(screen));
        pullUp(screen);
        assertEquals(11, rows(screen));
        // Pulling again past the end must add no rows and no duplicates.
        pullUp(screen);
        assertEquals(11, rows(screen));
        // Position 10 is the eleventh row, which only page two supplies.
        rowView(screen.findViewById(R.id.listView), 10, R.id.itemParent).performClick();
        Intent detail = nextStarted();
        assertEquals(LawyerTabTwoDetailActivity.class.getName(), detail.getComponent().getClassName());

        screen = start(LawyerTabTwoSearchActivity.class, null);
        ChipGroup chips = screen.findViewById(R.id.chipGroup);
        // The word just searched is expected as the last chip.
        TextView last = (TextView) chips.getChildAt(chips.getChildCount() - 1);
        assertEquals(word, last.getText().toString());
        last.performClick();
        settle();
        assertEquals(10, rows(screen));
        // Removing the kept words empties the chip group, and the complaint search opened next
        // shows no chips either.
        screen.findViewById(R.id.remove).performClick();
        settle();
        assertEquals(0, chips.getChildCount());
        Activity complaints = start(LawyerTabTwoSearchtwoActivity.class, null);
        assertEquals(0, ((ChipGroup) complaints.findViewById(R.id.chipGroup)).getChildCount());
    }

    @Test
    public void complaintSearchReachesPageTwo() throws Exception {
        String word = "吐检" + newMobile();
        JSONObject author = other(1);
        for (int i = 1; i <= 11; i++) {
            api("api/complaint/addComplaint", author.getString("token"), "complaint_cate_id", "2", "title", word + i, "content", "c",
                    "images", "", "videofile", "", "place", "", "videotime", "0");
        }
        lawyer(true);
        start(LawyerTabActivity.class, extras("page_index", 1));
        // The tab label may not be clickable itself, so the walk climbs parents until it reaches
        // one with a click listener.
        View tab = text("吐槽");
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        settle();
        clickId(R.id.search);
        assertEquals(LawyerTabTwoSearchtwoActivity.class.getName(), nextStarted().getComponent().getClassName());

        LawyerTabTwoSearchtwoActivity screen = start(LawyerTabTwoSearchtwoActivity.class, null);
        ((EditText) screen.findViewById(R.id.searchEditText)).setText(word);
        // This screen submits through its search button rather than the keyboard action.
        screen.findViewById(R.id.search).performClick();
        settle();
        assertEquals(10, rows(screen));
        pullUp(screen);
        assertEquals(11, rows(screen));
        rowView(screen.findViewById(R.id.listView), 10, R.id.itemParent).performClick();
        Intent opened = nextStarted();
        assertEquals(UserComplaintActivity.class.getName(), opened.getComponent().getClassName());
    }
}
