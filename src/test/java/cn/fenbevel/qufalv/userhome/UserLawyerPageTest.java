/*
 * Builds a certified lawyer with a product, a case and a paid, ended and reviewed order through
 * the API, then opens that lawyer's page as user 1. It checks the profile, case, product and
 * review texts and the screens that the more, buy, collect and consult taps start. Collect shows a
 * success toast and lists the lawyer, while consult shows the purchase-gate toast and starts
 * nothing. Finally, the case and review screens are started directly with the same law_id.
 */
package cn.fenbevel.qufalv.userhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabFiveCaseActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveGoodPayActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerCommentActivity;

/** A lawyer's page with profile, cases, products and reviews; collect; consult stops at the purchase gate. */
public class UserLawyerPageTest extends UserHomeFixture {

    @Test
    public void lawyerPageShowsProfileCasesProductsReviewsAndGatesConsult() throws Exception {
        // This suffix tags every created text, so the asserts match this run's rows and not rows
        // left by other tests.
        String tag = newMobile().substring(7);
        JSONObject law = certifiedLawyer("主页法师" + tag);
        String lawToken = law.getString("token");
        int productId = productOf(law, "合同审查服务" + tag, "30");
        api("api/example/addExample", lawToken, "cate_id", "1", "content", "离婚财产分割案" + tag, "reply", "调解结案");
        // an earlier client bought, the lawyer finished, and the client reviewed
        String buyer = loginAs(1).getString("token");
        int orderId = api("api/product_order/addOrder", buyer, "product_id", String.valueOf(productId), "pay_type", "2", "source", "1")
                .getJSONObject("data").getInt("order_id");
        // The order is created unpaid, so it is marked paid through the test state before the
        // lawyer ends it and the buyer reviews it.
        state().markPaid(1, orderId);
        api("api/law/endProductOrder", lawToken, "order_id", String.valueOf(orderId));
        api("api/product_order/comment", buyer, "order_id", String.valueOf(orderId), "score", "4", "content", "回复及时" + tag);

        String token = loginAs(1).getString("token");
        UserTabFiveLawyerActivity page = start(UserTabFiveLawyerActivity.class, extras("law_id", law.getInt("uid")));
        // The header joins the nickname with the province and city that certifiedLawyer sends, and
        // the practice line shows its experience value of 6.
        assertNotNull(text("主页法师" + tag + "/北京市▪北京市"));
        assertNotNull(text("执业：（6）年"));
        assertNotNull(text("合同审查服务" + tag));
        assertNotNull(text("离婚财产分割案" + tag));
        assertNotNull(text("回复及时" + tag));

        page.findViewById(R.id.casemore).performClick();
        assertEquals(law.getInt("uid"), started(UserTabFiveCaseActivity.class).getExtras().getInt("law_id"));
        page.findViewById(R.id.commentmore).performClick();
        assertEquals(law.getInt("uid"), started(UserTabFiveLawyerCommentActivity.class).getExtras().getInt("law_id"));
        ((View) text("合同审查服务" + tag).getParent()).findViewById(R.id.itemBuy).performClick();
        assertEquals(productId, started(UserTabFiveGoodPayActivity.class).getExtras().getInt("good_id"));

        page.findViewById(R.id.collect).performClick();
        settle();
        assertEquals("关注成功", lastToast());
        JSONArray collected = api("api/account/myCollectLaw", token, "page", "1", "limit", "10").getJSONObject("data").getJSONArray("rows");
        assertEquals(law.getInt("uid"), collected.getJSONObject(0).getInt("law_id"));

        // User 1's earlier order was paid but then ended by the lawyer, and the tap is still
        // expected to show the gate toast and start no screen.
        page.findViewById(R.id.consult).performClick();
        settle();
        assertEquals("请先购买法律顾问或发布求助", lastToast());
        assertEquals(null, nextStarted());

        start(UserTabFiveCaseActivity.class, extras("law_id", law.getInt("uid")));
        assertNotNull(text("离婚财产分割案" + tag));
        start(UserTabFiveLawyerCommentActivity.class, extras("law_id", law.getInt("uid")));
        // The count in the heading must be exactly one, the review posted above.
        assertNotNull(text("评价列表(1)"));
        assertNotNull(text("回复及时" + tag));
    }
}
