/*
 * Checks the favourites screen and the my-complaints screen against content made on the test
 * server. A lawyer posts, another user complains, and the user logged in last collects the post,
 * the complaint and the lawyer. Each favourites tab must list its item and open its detail screen
 * with the item's id. The complaints screen must list only the logged-in user's complaint.
 * assertOpens ties a row tap to the started screen and its int extra.
 */
package cn.fenbevel.qufalv.usermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveCollectActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveSubmitActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;

/** My favourites and my complaints. */
public class MyContentTest extends MineTestBase {

    /**
     * Adds a complaint in category 1 with the given title and no media, returning its id as a
     * string.
     */
    private String complain(String token, String title) throws Exception {
        return api("api/complaint/addComplaint", token, "complaint_cate_id", "1", "title", title, "content", "c",
                "images", "", "videofile", "", "place", "", "videotime", "0").getJSONObject("data").getString("id");
    }

    /**
     * Taps the row showing this text, then requires the next started intent to name the screen.
     * The intent must carry the id under the key as an int, parsed from the API's string id.
     */
    private void assertOpens(String row, Class<?> screen, String key, String id) {
        clickRow(row);
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(Integer.parseInt(id), next.getExtras().getInt(key));
    }

    @Test
    public void favouritesListComplaintsPostsAndLawyers() throws Exception {
        String tag = newMobile();
        JSONObject lawyer = lawyer();
        String postId = post(lawyer.getString("token"), "收藏帖" + tag, "3");
        String other = loginAs(1).getString("token");
        String complaintId = complain(other, "收藏吐槽" + tag);
        // This login comes last, so the favourites screen shows its collections; status 1 collects
        // each item.
        String token = loginAs(1).getString("token");
        api("api/posts/collectPosts", token, "posts_id", postId, "status", "1");
        api("api/complaint/collectComplaint", token, "complaint_id", complaintId, "status", "1");
        api("api/account/collectLaw", token, "law_id", lawyer.getString("uid"), "status", "1");
        String lawyerName = api("api/account/accountInfo", lawyer.getString("token")).getJSONObject("data").getString("nickname");

        UserTabFiveCollectActivity screen = start(UserTabFiveCollectActivity.class, null);
        // The screen first shows the complaint list, and the post is not on it.
        assertOpens("收藏吐槽" + tag, UserComplaintActivity.class, "complaint_id", complaintId);
        assertNull(text("收藏帖" + tag));
        // tabOne switches to posts and tabTwo to lawyers.
        tap(screen.findViewById(R.id.tabOne));
        assertOpens("收藏帖" + tag, UserTabTwoDetailActivity.class, "post_id", postId);
        tap(screen.findViewById(R.id.tabTwo));
        assertOpens(lawyerName, UserTabFiveLawyerActivity.class, "law_id", lawyer.getString("uid"));
    }

    @Test
    public void myComplaintsListOnlyMineAndOpenThem() throws Exception {
        String tag = newMobile();
        String other = loginAs(1).getString("token");
        complain(other, "别人的吐槽" + tag);
        String token = loginAs(1).getString("token");
        String mine = complain(token, "我的吐槽" + tag);

        start(UserTabFiveSubmitActivity.class, null);
        // Another user's complaint with the same tag is absent.
        assertNull(text("别人的吐槽" + tag));
        assertOpens("我的吐槽" + tag, UserComplaintActivity.class, "complaint_id", mine);
        // After the tap, the row is still listed.
        assertNotNull(text("我的吐槽" + tag));
    }
}
