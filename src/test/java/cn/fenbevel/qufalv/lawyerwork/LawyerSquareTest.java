package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoLawyerActivity;

/** Another lawyer's post seen as a lawyer: like, collect, comment, the author's page. */
public class LawyerSquareTest extends LawyerWork {

    @Test
    public void likeCollectCommentAndAuthorPage() throws Exception {
        JSONObject author = other(2);
        api("api/posts/addPosts", author.getString("token"), "posts_cate_id", "1", "title", "劳动合同要点", "content", "签合同前看清条款",
                "images", "seed/a.png", "videofile", "", "place", "", "videotime", "0", "is_videocharge", "0", "source", "1");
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
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
        JSONObject saved = api("api/posts/postsDetail", law.getString("token"), "posts_id", String.valueOf(postId)).getJSONObject("data");
        assertEquals(1, saved.getInt("is_like"));
        assertEquals(1, saved.getInt("is_collect"));
        assertEquals("写得好", api("api/posts/commentList", law.getString("token"), "posts_id", String.valueOf(postId), "page", "1", "limit", "10")
                .getJSONArray("data").getJSONObject(0).getString("content"));

        detail.findViewById(R.id.avatar).performClick();
        Intent page = nextStarted();
        assertEquals(LawyerTabTwoLawyerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(author.getInt("uid"), page.getExtras().getInt("law_id"));
    }
}
