/*
 * Walks the lawyer's entry flow: the package list with its not-entered label, the package detail
 * and its pay button, the record screen, and buying from the list. Buying needs the agreement
 * checkbox, and an unpaid payment attempt leaves is_enter at 0. The order is then marked paid
 * through the server state, and a new package screen shows the entered label, with the price in
 * the records. Because the app shows no unpaid order anywhere, newestEnterOrder reads the order id
 * by reflection from the server state's enterOrders map. Other tests cover the agreement page text
 * and the payment option that is refused.
 */
package cn.fenbevel.qufalv.lawyermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.SettleAgreementActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSettledActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSettledDetailActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSettledRecordActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSettledpayActivity;
import server.State;

/** Entry packages, their detail, buying (unpaid), records and the agreement. */
public class SettledTest extends MineSupport {

    /** The id of the newest entry order on the server (the app shows no unpaid order anywhere). */
    private int newestEnterOrder() throws Exception {
        // enterOrders is private to State, so it is read by reflection with an unchecked cast to a
        // map keyed by order id.
        Field field = State.class.getDeclaredField("enterOrders");
        field.setAccessible(true);
        ArrayList<Integer> ids = new ArrayList<>(((Map<Integer, ?>) field.get(state())).keySet());
        // The last key in the map's iteration order is taken as the newest order, and get throws
        // if the map has no orders.
        return ids.get(ids.size() - 1);
    }

    private static String label(LawyerTabFiveSettledActivity screen) {
        return ((TextView) screen.findViewById(R.id.label)).getText().toString();
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void packagesDetailBuyUnpaidThenPaidEnters() throws Exception {
        JSONObject me = certifiedLawyer();
        Intent opened = fromMine(R.id.settledLayout);
        assertEquals(LawyerTabFiveSettledActivity.class.getName(), started(opened));
        LawyerTabFiveSettledActivity settled = start(LawyerTabFiveSettledActivity.class, opened.getExtras());
        // Before any paid entry order, the label reads 未入驻 and view1 is shown.
        assertEquals("未入驻", label(settled));
        assertEquals(View.VISIBLE, settled.findViewById(R.id.view1).getVisibility());
        assertNotNull(text("法师入驻（一年）"));

        shown(R.id.itemParent).get(0).performClick();
        Intent toDetail = nextStarted();
        assertEquals(LawyerTabFiveSettledDetailActivity.class.getName(), started(toDetail));
        // The first package row passes price_id 3, and its detail's pay button carries a
        // price_money of 998.0.
        assertEquals(3, toDetail.getExtras().getInt("price_id"));
        LawyerTabFiveSettledDetailActivity detail = start(LawyerTabFiveSettledDetailActivity.class, toDetail.getExtras());
        assertEquals("法师入驻（一年）", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        detail.findViewById(R.id.button).performClick();
        Intent detailPay = nextStarted();
        assertEquals(LawyerTabFiveSettledpayActivity.class.getName(), started(detailPay));
        assertEquals(998.0, detailPay.getExtras().getDouble("price_money"), 0.001);

        settled.findViewById(R.id.record).performClick();
        assertEquals(LawyerTabFiveSettledRecordActivity.class.getName(), started(nextStarted()));

        // itemButton opens the buy dialog, whose button2 is refused until checkbox2 is ticked.
        shown(R.id.itemButton).get(0).performClick();
        settle();
        shown(R.id.button2).get(0).performClick();
        assertEquals("请同意《入驻协议》", lastToast());
        shown(R.id.agreement2).get(0).performClick();
        // The agreement2 link starts the agreement screen without closing the dialog, so checkbox2
        // can still be ticked afterward.
        assertEquals(SettleAgreementActivity.class.getName(), started(nextStarted()));
        shown(R.id.checkbox2).get(0).performClick();
        shown(R.id.button2).get(0).performClick();
        settle();
        Intent toPay = nextStarted();
        assertEquals(LawyerTabFiveSettledpayActivity.class.getName(), started(toPay));
        // Buying from the dialog passes the same price_id and price as the detail page.
        assertEquals(3, toPay.getExtras().getInt("price_id"));
        assertEquals(998.0, toPay.getExtras().getDouble("price_money"), 0.001);

        LawyerTabFiveSettledpayActivity pay = start(LawyerTabFiveSettledpayActivity.class, toPay.getExtras());
        pay.findViewById(R.id.alipayParent).performClick();
        pay.findViewById(R.id.button).performClick();
        settle();
        // Two settles let the payment attempt and the follow-up work it posts both finish before
        // the toast is read.
        settle();
        assertEquals("支付失败", lastToast());
        // The failed payment leaves the account with is_enter 0 on the server.
        assertEquals(0, api("api/account/accountInfo", me.getString("token")).getJSONObject("data").getInt("is_enter"));

        // Marking the newest entry order paid stands for the payment, and only after that may the
        // screen show the lawyer as entered.
        state().markPaid("enter", newestEnterOrder());
        // A new screen is started, with no extras, so the label is loaded from the updated
        // account.
        LawyerTabFiveSettledActivity entered = start(LawyerTabFiveSettledActivity.class, null);
        assertEquals("已入驻", label(entered));
        assertEquals(View.VISIBLE, entered.findViewById(R.id.view2).getVisibility());
        assertEquals(View.GONE, entered.findViewById(R.id.view1).getVisibility());
        start(LawyerTabFiveSettledRecordActivity.class, null);
        // The paid order appears in the records at its price of ￥998.0.
        assertNotNull(text("￥998.0"));
    }

    @Test
    public void agreementShowsEntryRules() throws Exception {
        certifiedLawyer();
        SettleAgreementActivity agreement = start(SettleAgreementActivity.class, null);
        WebView page = agreement.findViewById(R.id.webView);
        // The agreement page is loaded through loadDataWithBaseURL, so the test checks the loaded
        // HTML data for the agreement title.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("法师入驻协议"));
    }

    @Test
    public void wechatRefusedWithoutTheApp() throws Exception {
        certifiedLawyer();
        // Only price_id is passed, so the pay screen is started here without a price_money extra.
        LawyerTabFiveSettledpayActivity pay = start(LawyerTabFiveSettledpayActivity.class, extras("price_id", 3));
        pay.findViewById(R.id.wechatParent).performClick();
        pay.findViewById(R.id.button).performClick();
        settle();
        // With the wechatParent option chosen, the pay button only shows this toast, because the
        // test device has no such app installed.
        assertEquals("手机未安装微信", lastToast());
    }
}
