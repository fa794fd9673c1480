/*
 * Checks the user's orders screen against the test server for product, help, free and reward
 * orders, plus deletion. Orders are created through the API and marked paid or finished directly
 * in server state. The screen's tabs and row buttons are then tapped, and the started intents and
 * server records are checked. Product order tabs sit inside UserTabFiveOrderOneFragment, while the
 * other lists are chosen with same-id tabs outside the fragment container, which outsideFragments
 * tells apart. Detail, pay, refund and rating screens are each started with the extras the
 * previous screen passed.
 */
package cn.fenbevel.qufalv.usermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderOneCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderOneDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderOnePayActivity;
import cn.fenbevel.qufalv.fragment.user.UserTabFiveOrderOneFragment;

/** My orders. */
public class OrdersTest extends MineTestBase {

    /** A certified lawyer with one product; returns {token, uid, product}. */
    private JSONObject lawyerWithProduct() throws Exception {
        // lawyer() leaves the lawyer as the stored login; callers must log a user in afterwards if
        // the screens should show that user's orders.
        JSONObject lawyer = lawyer();
        String token = lawyer.getString("token");
        // Submits the certification data, then approves the lawyer directly in server state before
        // a product is saved.
        api("api/law/saveLaw", token, "name", "王律师", "seek_cate_ids", "11", "company_name", "某律所", "experience", "5",
                "id_num", "110101199001010000", "images", "seed/avatar.png", "province", "北京市", "city", "北京市", "area", "东城区");
        state().approveLawyer(lawyer.getInt("uid"));
        // Stores the new product's id in the login object under "product", so one value carries
        // token, uid and product.
        lawyer.put("product", api("api/product/saveProduct", token, "product_cate_id", "1", "price", "99", "brief", "电话咨询30分钟")
                .getJSONObject("data").getString("id"));
        return lawyer;
    }

    /**
     * Creates a product order with pay_type 2 and returns its order id; the order stays unpaid.
     */
    private int buy(String token, String product) throws Exception {
        return api("api/product_order/addOrder", token, "product_id", product, "pay_type", "2", "source", "1")
                .getJSONObject("data").getInt("order_id");
    }

    /** The view with this id in the same list row as the shown text. */
    private static View inRow(String text, int id) {
        View view = text(text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /**
     * Returns the first attached fragment of the type, or null.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        return null;
    }

    @Test
    public void productOrdersFilterByStatusPayRateAfterSaleAndCallTheLawyer() throws Exception {
        JSONObject lawyer = lawyerWithProduct();
        String product = lawyer.getString("product");
        JSONObject me = loginAs(1);
        String token = me.getString("token");
        // Three orders at three stages: left unpaid, paid, and paid then ended by the lawyer.
        int unpaid = buy(token, product);
        int running = buy(token, product);
        state().markPaid(1, running);
        int done = buy(token, product);
        state().markPaid(1, done);
        api("api/law/endProductOrder", lawyer.getString("token"), "order_id", "" + done);

        UserTabFiveOrderActivity orders = start(UserTabFiveOrderActivity.class, null);
        // The first tab lists all three status texts.
        assertNotNull(text("待支付"));
        assertNotNull(text("进行中"));
        assertNotNull(text("已完成"));
        // These tab ids come from the fragment's own view.
        View tabs = fragment(orders, UserTabFiveOrderOneFragment.class).getView();
        // The second tab keeps only the unpaid order and the fourth only the finished one. The
        // first tab is chosen again so all rows are listed for the steps below.
        tap(tabs.findViewById(R.id.tabTwo));
        assertNotNull(text("待支付"));
        assertNull(text("进行中"));
        tap(tabs.findViewById(R.id.tabFour));
        assertNotNull(text("已完成"));
        assertNull(text("待支付"));
        tap(tabs.findViewById(R.id.tabOne));

        // the unpaid order: its detail leads to the pay screen, which stays unpaid here
        clickRow("待支付");
        // The row opens the detail screen keyed by the unpaid order's id.
        Intent detail = nextStarted();
        assertEquals(UserTabFiveOrderOneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid, detail.getExtras().getInt("order_id"));
        UserTabFiveOrderOneDetailActivity detailScreen = start(UserTabFiveOrderOneDetailActivity.class, detail.getExtras());
        tap(detailScreen.findViewById(R.id.pay));
        Intent pay = nextStarted();
        assertEquals(UserTabFiveOrderOnePayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the product's price of 99.
        assertEquals(99.0, pay.getExtras().getDouble("order_money"), 0.001);
        UserTabFiveOrderOnePayActivity payScreen = start(UserTabFiveOrderOnePayActivity.class, pay.getExtras());
        // Alipay is chosen and paid; the toast reports failure, and the server order's status
        // stays 0.
        tap(payScreen.findViewById(R.id.alipayParent));
        tap(payScreen.findViewById(R.id.button));
        assertEquals("支付失败", lastToast());
        assertEquals(0, this.<server.State.ProductOrder>orders("productOrders").get(unpaid).status);

        // the running order: the call goes to the lawyer's masked number
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission is granted on the shadow application before the tap. The started intent
        // is ACTION_CALL to a number beginning with 170.
        tap(inRow("进行中", R.id.itemTel));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getData().toString().startsWith("tel:170"));

        // the finished order: rate it (the lawyer's id goes along) and contact after-sale
        tap(inRow("已完成", R.id.itemComment));
        Intent rate = nextStarted();
        assertEquals(UserTabFiveOrderOneCommentActivity.class.getName(), rate.getComponent().getClassName());
        // The rating screen gets both the order id and the lawyer's uid.
        assertEquals(done, rate.getExtras().getInt("order_id"));
        assertEquals(lawyer.getInt("uid"), rate.getExtras().getInt("law_id"));
        UserTabFiveOrderOneCommentActivity rateScreen = start(UserTabFiveOrderOneCommentActivity.class, rate.getExtras());
        // The fourth star gives score 4, which is read back from the server's comment list along
        // with the text.
        tap(rateScreen.findViewById(R.id.star4));
        ((EditText) rateScreen.findViewById(R.id.content)).setText("很专业");
        tap(rateScreen.findViewById(R.id.button));
        JSONObject review = api("api/law/orderCommentList", token, "law_id", lawyer.getString("uid"), "page", "1", "limit", "10")
                .getJSONObject("data").getJSONArray("rows").getJSONObject(0);
        assertEquals("很专业", review.getString("content"));
        assertEquals(4, review.getInt("score"));
        // After rating, the next started intent also carries the lawyer's uid. Once settled, the
        // row shows its rated status, and its after-sale button starts a screen.
        assertEquals(lawyer.getInt("uid"), nextStarted().getExtras().getInt("law_id"));
        settle();
        assertNotNull(text("已评价"));
        tap(inRow("已评价", R.id.itemAfter));
        assertNotNull(nextStarted());
    }

    @Test
    public void leavingAnOrderDetailBeforeItsReplyDoesNotCrash() throws Exception {
        // Arguments are evaluated left to right: the user's token is taken first, then
        // lawyerWithProduct logs the lawyer in and creates the product the user's order buys.
        int order = buy(loginAs(1).getString("token"), lawyerWithProduct().getString("product"));
        Intent intent = new Intent(app, UserTabFiveOrderOneDetailActivity.class).putExtra("order_id", order);
        // the server answers only after the user has pressed back
        synchronized (state()) {
            // The whole lifecycle runs while holding state()'s monitor, and settle() runs only
            // after it is released, so any reply is handled after destroy. The test has no
            // assertion and passes if nothing throws.
            Robolectric.buildActivity(UserTabFiveOrderOneDetailActivity.class, intent).setup().pause().stop().destroy();
        }
        settle();
    }

    /** The activity's own view with this id, not one inside its fragments' container. */
    private static View outsideFragments(FragmentActivity activity, int id) {
        // For each shown view with the id, walks up the parents until R.id.frameLayout or the
        // root, where getParent() is no longer a View and the walk ends with null.
        for (View view : views(id)) {
            View up = view;
            while (up != null && up.getId() != R.id.frameLayout) {
                up = up.getParent() instanceof View ? (View) up.getParent() : null;
            }
            // Only a view with no frameLayout ancestor whose context is this activity is returned;
            // otherwise the result is null.
            if (up == null && view.getContext() == activity) {
                return view;
            }
        }
        return null;
    }

    /**
     * Only whether media is empty matters: any non-empty value attaches an image, video, voice and
     * file path, and empty sends all four blank.
     */
    private int seek(String token, String price, String media) throws Exception {
        return api("api/seek_order/addOrder", token, "cate_id", "11", "content", "求助内容", "images", media.isEmpty() ? "" : "seed/avatar.png",
                "videofile", media.isEmpty() ? "" : "uploads/v.mp4", "voicefile", media.isEmpty() ? "" : "uploads/a.m4a",
                "files", media.isEmpty() ? "" : "uploads/合同.pdf", "total_price", price, "source", "1", "is_more_help", "1")
                .getJSONObject("data").getInt("order_id");
    }

    @Test
    public void helpOrdersShowMediaCancelDeleteRefundRateAndFreeAndRewardOrdersList() throws Exception {
        JSONObject lawyer = lawyerWithProduct();
        String lawyerToken = lawyer.getString("token");
        String postId = post(lawyerToken, "打赏帖", "1");
        JSONObject me = loginAs(1);
        String token = me.getString("token");
        // The 50.0 order carries media. The 30.0 order is paid, grabbed and ended by the lawyer. A
        // 0.0 order is also made, and a 10.0 reward on the lawyer's post is paid.
        int unpaid = seek(token, "50.0", "media");
        int done = seek(token, "30.0", "");
        state().markPaid("seek", done);
        api("api/seek_order/grapOrder", lawyerToken, "seek_order_id", "" + done);
        api("api/law/endGrapOrder", lawyerToken, "order_id", "" + done);
        seek(token, "0.0", "");
        int reward = api("api/order/createRewardOrder", token, "posts_id", postId, "pay_type", "2", "reward_price_id", "3",
                "total_price", "10.0", "source", "1").getJSONObject("data").getInt("order_id");
        state().markPaid(3, reward);

        UserTabFiveOrderActivity orders = start(UserTabFiveOrderActivity.class, null);
        // tabTwo lists the reward order by its 10.0 amount, tabFour the text asserted next, and
        // tabThree the help orders.
        tap(outsideFragments(orders, R.id.tabTwo));
        assertNotNull(containing("10.0"));
        tap(outsideFragments(orders, R.id.tabFour));
        assertNotNull(containing("离婚纠纷咨询"));
        tap(outsideFragments(orders, R.id.tabThree));
        assertNotNull(text("待支付"));
        assertNotNull(text("已完成"));

        // the unpaid order's detail shows its images, video, voice and files, and leads to paying
        clickRow("待支付");
        Intent detail = nextStarted();
        assertEquals(unpaid, detail.getExtras().getInt("order_id"));
        FragmentActivity detailScreen = start(cn.fenbevel.qufalv.activity.user.UserTabFiveOrderThreeDetailActivity.class, detail.getExtras());
        // Each media part and the bottom bar are VISIBLE because this order was created with
        // media.
        for (int part : new int[]{R.id.imagesParent, R.id.videoImageParent, R.id.recordParent, R.id.fileParent, R.id.bottom}) {
            assertEquals(View.VISIBLE, detailScreen.findViewById(part).getVisibility());
        }
        tap(detailScreen.findViewById(R.id.button));
        Intent pay = nextStarted();
        assertEquals(cn.fenbevel.qufalv.activity.user.UserTabFiveOrderThreePayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the order's 50.0.
        assertEquals(50.0, pay.getExtras().getDouble("order_money"), 0.001);

        // cancel it: an unpaid order goes away
        tap(inRow("待支付", R.id.itemCancel));
        // Cancel asks for confirmation; after confirming, the unpaid row is gone.
        click("确定");
        assertNull(text("待支付"));

        // the finished order: a refund request (reason required), then the rating with the lawyer's id
        tap(inRow("已完成", R.id.itemRefund));
        Intent refund = nextStarted();
        assertEquals(done, refund.getExtras().getInt("order_id"));
        FragmentActivity refundScreen = start(cn.fenbevel.qufalv.activity.user.UserTabFiveOrderThreeRefundActivity.class, refund.getExtras());
        // An empty reason gives a toast only. A filled one gives the success toast, finishes the
        // screen and sets the server order's refundStatus to 1.
        tap(refundScreen.findViewById(R.id.button));
        assertEquals("请输入退款原因", lastToast());
        ((EditText) refundScreen.findViewById(R.id.reason)).setText("服务不满意");
        tap(refundScreen.findViewById(R.id.button));
        assertEquals("退款申请已提交", lastToast());
        assertTrue(refundScreen.isFinishing());
        assertEquals(1, this.<server.State.SeekOrder>orders("seekOrders").get(done).refundStatus);

        tap(inRow("已完成", R.id.itemComment));
        Intent rate = nextStarted();
        assertEquals(done, rate.getExtras().getInt("order_id"));
        // The rating carries the uid of the lawyer who grabbed and ended the order.
        assertEquals(lawyer.getInt("uid"), rate.getExtras().getInt("law_id"));
    }

    @Test
    public void deletingAnUnpaidHelpOrderFromItsMenuAsksFirstAndRemovesIt() throws Exception {
        String token = loginAs(1).getString("token");
        int unpaid = seek(token, "30.0", "");
        UserTabFiveOrderActivity orders = start(UserTabFiveOrderActivity.class, null);
        tap(outsideFragments(orders, R.id.tabThree));
        // The delete button opens a menu. The loop keeps the last LinearLayout with a click
        // listener in allViews() order and taps it as the menu's entry.
        tap(inRow("待支付", R.id.itemDel));
        View menu = null;
        for (View view : allViews()) {
            if (view instanceof android.widget.LinearLayout && view.hasOnClickListeners()) {
                menu = view;
            }
        }
        tap(menu);
        // Deleting asks for confirmation first. After confirming, the row is gone, and the server
        // keeps the order with its deleted flag set.
        assertNotNull(text("确认删除？"));
        click("确定");
        assertNull(text("待支付"));
        assertTrue(this.<server.State.SeekOrder>orders("seekOrders").get(unpaid).deleted);
    }
}
