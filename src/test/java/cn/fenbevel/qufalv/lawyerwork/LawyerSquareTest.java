/*
 * Tests a lawyer's actions on another lawyer's post and the square's category filters. The first
 * test has the author publish a post and reads its id from the author's own list. The logged-in
 * lawyer then likes, collects and comments through the detail screen, and the test checks each
 * action on the server and that the avatar opens the author's page. The second test seeds posts
 * and complaints in different categories. On each list it taps two categories before either reply
 * arrives and checks that only the second category's rows show.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoLawyerActivity;

/** Another lawyer's post seen as a lawyer: like, collect, comment, the author's page. */
public class LawyerSquareTest extends LawyerWork {

    @Test
    public void likeCollectCommentAndAuthorPage() throws Exception {
        JSONObject author = other(2);
        api("api/posts/addPosts", author.getString("token"), "posts_cate_id", "1", "title", "劳动合同要点", "content", "签合同前看清条款",
                "images", "seed/a.png", "videofile", "", "place", "", "videotime", "0", "is_videocharge", "0", "source", "1");
        // The first row of the author's own list is taken as the post just added.
        int postId = api("api/law/myPostsList", author.getString("token"), "page", "1", "limit", "10").getJSONObject("data")
                .getJSONObject("posts").getJSONArray("rows").getJSONObject(0).getInt("id");
        JSONObject law = lawyer(true);

        LawyerTabTwoDetailActivity detail = start(LawyerTabTwoDetailActivity.class, extras("post_id", postId));
        detail.findViewById(R.id.praise).performClick();
        settle();
        detail.findViewById(R.id.collect).performClick();
        settle();
        EditText comment = detail.findViewById(R.id.commentEditText);
        comment.setText("写得好");
        // The keyboard's send action submits the comment.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        // The detail read with the lawyer's token reports that lawyer's like and collect flags.
        JSONObject saved = api("api/posts/postsDetail", law.getString("token"), "posts_id", String.valueOf(postId)).getJSONObject("data");
        assertEquals(1, saved.getInt("is_like"));
        assertEquals(1, saved.getInt("is_collect"));
        assertEquals("写得好", api("api/posts/commentList", law.getString("token"), "posts_id", String.valueOf(postId), "page", "1", "limit", "10")
                .getJSONArray("data").getJSONObject(0).getString("content"));

        detail.findViewById(R.id.avatar).performClick();
        Intent page = nextStarted();
        assertEquals(LawyerTabTwoLawyerActivity.class.getName(), page.getComponent().getClassName());
        // The author's page is opened with the author's uid as law_id.
        assertEquals(author.getInt("uid"), page.getExtras().getInt("law_id"));
    }

    @Test
    public void aCategoryTappedWhileTheLastOneIsLoadingShowsOnlyItsOwnRows() throws Exception {
        String tag = newMobile();
        String author = other(2).getString("token");
        // Posts go into categories 1 and 2 and complaints into 1 and 3, each title tagged so only
        // this test's rows match.
        for (String[] post : new String[][] {{"1", "离婚"}, {"2", "欠薪"}}) {
            api("api/posts/addPosts", author, "posts_cate_id", post[0], "title", post[1] + tag, "content", "c",
                    "images", "", "videofile", "", "place", "", "videotime", "0", "is_videocharge", "0", "source", "1");
        }
        String user = other(1).getString("token");
        for (String[] complaint : new String[][] {{"1", "退款"}, {"3", "物业"}}) {
            api("api/complaint/addComplaint", user, "complaint_cate_id", complaint[0], "title", complaint[1] + tag, "content", "c",
                    "images", "", "videofile", "", "place", "", "videotime", "0");
        }
        lawyer(true);

        start(LawyerTabActivity.class, extras("page_index", 1));
        // the first category's reply comes too late to count
        clickBothBeforeEitherAnswers("婚姻家庭", "劳动纠纷");
        // Only the row of the category tapped last may be on screen.
        assertNotNull(text("欠薪" + tag));
        assertNull(text("离婚" + tag));

        // Switches to the complaint list, where the same race is repeated with two complaint
        // categories.
        click("吐槽");
        clickBothBeforeEitherAnswers("消费维权", "物业纠纷");
        assertNotNull(text("物业" + tag));
        assertNull(text("退款" + tag));
    }
}
