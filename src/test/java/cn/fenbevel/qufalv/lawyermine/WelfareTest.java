/*
 * Checks the lawyer's pro-bono screen, reached from the mine tab: the hours total, the card of a
 * grabbed zero-price help request, opening and ending it, the description toggle, and the posts
 * tab. The test first has user 1 create the request, then a certified lawyer grabs it and writes a
 * post. The end action is asserted both on screen text and on the status in the server's
 * myGrapOrder list.
 */
package cn.fenbevel.qufalv.lawyermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveWelfareActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabOneDetailActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;

/** Pro-bono hours and the pro-bono orders (ending one), plus the posts tab. */
public class WelfareTest extends MineSupport {

    @Test
    public void hoursOrdersEndAndPosts() throws Exception {
        JSONObject asker = loginAs(1);
        // A request with total_price 0; the welfare list is expected to show it once the lawyer
        // has grabbed it.
        int orderId = api("api/seek_order/addOrder", asker.getString("token"), "cate_id", "11", "content", "邻居噪音扰民怎么办",
                "total_price", "0").getJSONObject("data").getInt("order_id");
        JSONObject me = certifiedLawyer();
        api("api/seek_order/grapOrder", me.getString("token"), "seek_order_id", String.valueOf(orderId));
        int postId = post(me, "公益普法");

        Intent opened = fromMine(R.id.welfareLayout);
        assertEquals(LawyerTabFiveWelfareActivity.class.getName(), opened.getComponent().getClassName());
        LawyerTabFiveWelfareActivity welfare = start(LawyerTabFiveWelfareActivity.class, opened.getExtras());
        // Hours read 0.0 while the only order is still in progress.
        assertEquals("0.0", ((TextView) welfare.findViewById(R.id.allHour)).getText().toString());
        assertNotNull(text("服务内容：邻居噪音扰民怎么办"));
        assertNotNull(text("进行中"));

        // The card's body opens the order detail carrying the request's id as order_id.
        shown(R.id.itemParent).get(0).performClick();
        Intent toDetail = nextStarted();
        assertEquals(LawyerTabOneDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(orderId, toDetail.getExtras().getInt("order_id"));

        // Ending asks for confirmation; after 确定 the card shows 已完成 and the server's first grabbed
        // row reports status 3.
        shown(R.id.itemEnd).get(0).performClick();
        settle();
        click("确定");
        assertEquals("订单已完成", lastToast());
        assertNotNull(text("已完成"));
        assertEquals(3, api("api/law/myGrapOrder", me.getString("token"), "page", "1", "limit", "10", "type", "1", "status", "")
                .getJSONObject("data").getJSONArray("rows").getJSONObject(0).getInt("status"));

        // Tapping the description icon must leave a descText view shown.
        welfare.findViewById(R.id.descImage).performClick();
        settle();
        assertNotNull(shown(R.id.descText).get(0));

        // The posts tab lists the post written above, and its row opens the post detail with that
        // post_id.
        own(welfare, R.id.tabTwo).performClick();
        settle();
        frames();
        assertNotNull(text("公益普法"));
        shown(R.id.itemParent).get(0).performClick();
        Intent toPost = nextStarted();
        assertEquals(LawyerTabTwoDetailActivity.class.getName(), toPost.getComponent().getClassName());
        assertEquals(postId, toPost.getExtras().getInt("post_id"));
    }
}
