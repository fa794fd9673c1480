/*
 * Tests how WeChat's pay result, passed to WXPayEntryActivity, reaches each paying screen. The
 * extData string names the screen that started the payment, and each one reacts in its own way.
 * Some finish, one sets a result code, some start or show a success step after a delay, and one
 * posts an event on RxBus. Cancel and failure must give different toasts.
 */
package cn.fenbevel.qufalv.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoRewardActivity;
import cn.fenbevel.qufalv.activity.user.UserSubmitPayActivity;
import cn.fenbevel.qufalv.activity.user.UserSubmitSuccessActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderOnePayActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveOrderThreePayActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOnePayActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoRewardActivity;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerInfoEvent;
import cn.fenbevel.qufalv.wxapi.WXPayEntryActivity;

/** WeChat's pay result comes back to WXPayEntryActivity and reaches the paying screen. */
public class PayReturnTest extends ChatSupport {

    @Test
    public void successClosesOrAdvancesEachPayScreen() throws Exception {
        loginAs(1);
        Activity reward = start(UserTabTwoRewardActivity.class, extras("post_id", 1, "price_id", 1));
        // The entry activity finishes itself after handling the result.
        assertTrue(payBack(0, "user_two_reward").isFinishing());
        assertEquals("支付成功", lastToast());
        assertTrue("user reward screen closes", reward.isFinishing());

        Activity lawyerReward = start(LawyerTabTwoRewardActivity.class, extras("post_id", 1, "price_id", 1));
        payBack(0, "lawyer_two_reward");
        assertTrue("lawyer reward screen closes", lawyerReward.isFinishing());

        Activity orderThree = start(UserTabFiveOrderThreePayActivity.class, extras("order_id", 1));
        payBack(0, "user_five_order_three_pay");
        assertTrue(orderThree.isFinishing());
        // The order-three pay screen finishes with the result code 5030.
        assertEquals(5030, shadowOf(orderThree).getResultCode());

        Activity submit = start(UserSubmitPayActivity.class, extras("order_id", 7));
        // The submit pay screen is named by extData, and its success step follows after a delay.
        payBack(0, "user_submit_1");
        // Moves the scheduler on so the delayed step runs.
        advance(1);
        // The success screen is started for a result and carries the same order id.
        Intent success = shadowOf(submit).getNextStartedActivityForResult().intent;
        assertEquals(UserSubmitSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(7, success.getIntExtra("order_id", 0));

        for (Class<? extends Activity> screen : List.of(UserTabOnePayActivity.class, UserTabFiveOrderOnePayActivity.class)) {
            start(screen, extras("order_id", 1, "price_id", 1));
            // Each pay screen has its own extData key, which routes the result to it.
            payBack(0, screen == UserTabOnePayActivity.class ? "user_one_pay" : "user_five_order_one_pay");
            advance(1);
            assertNotNull(screen.getSimpleName() + " shows its success dialog", shown(R.id.shareButton));
        }

        List<LawyerInfoEvent> events = new ArrayList<>();
        // The subscription must exist before the result arrives, or the event is missed.
        RxBus.getInstance().toObservable(LawyerInfoEvent.class).subscribe(events::add);
        payBack(0, "lawyer_five_settled_pay");
        // The settled payment posts an event with enter status 1.
        assertEquals("settled: the profile tab refreshes", 1, events.get(0).getEnterStatus());

        assertTrue(payBack(0, "lawyer_two_good_pay").isFinishing());
        assertEquals("支付成功", lastToast());
    }

    @Test
    public void cancelAndFailureAreToldApart() throws Exception {
        // The error codes follow the WeChat SDK: -2 is a cancel by the user and -1 a general
        // failure.
        assertTrue(payBack(-2, "user_one_pay").isFinishing());
        assertEquals("支付已取消", lastToast());
        payBack(-1, "user_one_pay");
        assertEquals("支付失败", lastToast());
    }

    /**
     * Builds a PayResp with the given code and extData and passes it to onResp as the SDK would,
     * then settles so its effects run.
     */
    private WXPayEntryActivity payBack(int errCode, String extData) {
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        entry.onResp(resp);
        settle();
        return entry;
    }

    /**
     * Returns the first visible view with the id, or null so the caller's assertion names the
     * screen.
     */
    private static View shown(int id) {
        for (View view : allViews()) {
            if (view.getId() == id && view.isShown()) {
                return view;
            }
        }
        return null;
    }
}
