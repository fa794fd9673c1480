/*
 * Tests another certified lawyer's public page as seen by the logged-in lawyer. pageOwner builds
 * that owner through the API and server state: a profile, approval, one product priced 30 and one
 * case. It also adds a finished product order from a second user with a five-star review. Every
 * text carries a tag, so each test finds only its own rows. The first test checks the page
 * contents and the product image request, then buys the product and sees both payment ways fail,
 * leaving one unpaid order. The other two tests follow the phone button with and without the call
 * permission, and the consult button into chat.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ChatActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoGoodPayActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoLawyerActivity;
import cn.fenbevel.qufalv.util.Constant;

/** Another lawyer's public page: cases, products, reviews; buying a product; phone and consult. */
public class LawyerPublicPageTest extends SquareWork {

    /** A certified lawyer (not the app's login) with one product, one case and one review of a finished order. */
    private JSONObject pageOwner(String tag) throws Exception {
        JSONObject law = other(2);
        String token = law.getString("token");
        api("api/account/edit", token, "nickname", "主页律" + tag);
        api("api/law/saveLaw", token, "name", "赵律", "sex", "1", "seek_cate_ids", "11", "company_name", "某律所", "experience", "7",
                "brief", "简介", "type", "1", "id_num", "110101", "images", "seed/a.png", "province", "北京市", "city", "北京市",
                "area", "东城区", "address", "东城区1号");
        // Approval goes straight into server state, so the profile counts as certified without any
        // approval step.
        state().approveLawyer(law.getInt("uid"));
        int productId = api("api/product/saveProduct", token, "product_cate_id", "1", "brief", "合同审查" + tag, "price", "30")
                .getJSONObject("data").getInt("id");
        api("api/example/addExample", token, "cate_id", "1", "content", "劳动仲裁案" + tag, "reply", "胜诉");
        String buyer = other(1).getString("token");
        int orderId = api("api/product_order/addOrder", buyer, "product_id", String.valueOf(productId), "pay_type", "2", "source", "1")
                .getJSONObject("data").getInt("order_id");
        // The buyer's order is marked paid in server state, since no real payment runs, so the
        // owner can end it and the buyer can review it.
        state().markPaid("product", orderId);
        api("api/law/endProductOrder", token, "order_id", String.valueOf(orderId));
        api("api/product_order/comment", buyer, "order_id", String.valueOf(orderId), "score", "5", "content", "很专业" + tag);
        // The product id goes back in the returned object for the later buy-intent and order
        // checks.
        law.put("product_id", productId);
        return law;
    }

    @Test
    public void pageShowsCasesProductsReviewsAndBuyingLeavesAnUnpaidOrder() throws Exception {
        // The tail of a fresh mobile number, from index 7, makes every tagged text unique to this
        // run.
        String tag = newMobile().substring(7);
        JSONObject owner = pageOwner(tag);
        JSONObject me = lawyer(true);
        LawyerTabTwoLawyerActivity page = start(LawyerTabTwoLawyerActivity.class, extras("law_id", owner.getInt("uid")));
        // The header joins the owner's nickname with the province and city.
        assertNotNull(text("主页律" + tag + "/北京市▪北京市"));
        assertNotNull(text("执业：（7）年"));
        assertNotNull(text("劳动仲裁案" + tag));
        assertNotNull(text("很专业" + tag));
        // The product title's parent is taken as the product row that holds its image and buy
        // button.
        View product = (View) text("合同审查" + tag).getParent();
        ImageView image = product.findViewById(R.id.itemImage);
        // Reads the Glide request stored on the row's image. Its text must show "model=" followed
        // by Constant.IMAGE_URL, so the product image is loaded from a path carrying that prefix.
        String request = String.valueOf(new DrawableImageViewTarget(image).getRequest());
        assertTrue(request, request.contains("model=" + Constant.IMAGE_URL));

        product.findViewById(R.id.itemBuy).performClick();
        Intent buy = nextStarted();
        assertEquals(LawyerTabTwoGoodPayActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(owner.getInt("product_id"), buy.getExtras().getInt("good_id"));
        // The price handed to the payment screen is the 30 given in saveProduct.
        assertEquals(30.0, buy.getExtras().getDouble("good_price"), 0.001);

        LawyerTabTwoGoodPayActivity pay = start(LawyerTabTwoGoodPayActivity.class, buy.getExtras());
        assertEquals("30.0", ((TextView) pay.findViewById(R.id.money)).getText().toString());
        pay.findViewById(R.id.button).performClick();
        settle();
        assertEquals("手机未安装微信", lastToast());
        pay.findViewById(R.id.alipayParent).performClick();
        pay.findViewById(R.id.button).performClick();
        settle();
        assertEquals("支付失败", lastToast());
        // Orders are looked up by the buyer's uid. The one created must be for the owner's product
        // and still at status 0.
        List<server.State.ProductOrder> orders = ordersBy("productOrders", me.getInt("uid"));
        assertEquals(1, orders.size());
        assertEquals(owner.getInt("product_id"), orders.get(0).productId);
        assertEquals(0, orders.get(0).status);
    }

    @Test
    public void phoneAsksForTheCallPermissionBeforeCalling() throws Exception {
        // No permission is granted in this test, so the phone button may only ask for it.
        JSONObject owner = pageOwner(newMobile().substring(7));
        lawyer(true);
        LawyerTabTwoLawyerActivity page = start(LawyerTabTwoLawyerActivity.class, extras("law_id", owner.getInt("uid")));
        page.findViewById(R.id.phone).performClick();
        settle();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction()); // not the call yet
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is replayed through the screen's own callback with the request code it used,
        // and only then must the call start.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        assertEquals(Intent.ACTION_CALL, nextStarted().getAction());
    }

    @Test
    public void phoneCallsTheMaskedNumberAndConsultOpensTheChat() throws Exception {
        String tag = newMobile().substring(7);
        JSONObject owner = pageOwner(tag);
        lawyer(true);
        LawyerTabTwoLawyerActivity page = start(LawyerTabTwoLawyerActivity.class, extras("law_id", owner.getInt("uid")));
        // The permission is granted up front, so the call starts at once.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        page.findViewById(R.id.phone).performClick();
        settle();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is the scheme-specific part of the call intent's URI.
        String number = call.getData().getSchemeSpecificPart();
        String mobile = owner.getString("mobile");
        // The number must end with the last eight characters of the owner's mobile but must not
        // equal it, so the page dials a different number, not the owner's own.
        assertTrue(number, number.endsWith(mobile.substring(mobile.length() - 8)) && !number.equals(mobile));

        page.findViewById(R.id.consult).performClick();
        settle();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is titled with the nickname set in pageOwner.
        assertEquals("主页律" + tag, chat.getExtras().getString("chatName"));
    }
}
