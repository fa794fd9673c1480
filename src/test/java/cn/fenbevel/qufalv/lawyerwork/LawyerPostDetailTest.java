/*
 * Tests another user's post as seen by a logged-in lawyer. The first test opens the reward dialog
 * and checks that OK with no tier chosen starts nothing. It then picks a tier and follows the
 * intent into the reward payment screen, where the default pay method and then Alipay both fail,
 * leaving one unpaid reward order in server state. The second test opens the share sheet three
 * times, for WeChat, copy and report. It checks the toast, the clipboard text and the report
 * form's extras.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.List;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ReportActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoRewardActivity;

/** Another lawyer's post detail: rewarding it (price tiers, unpaid order), sharing and reporting it. */
public class LawyerPostDetailTest extends SquareWork {

    @Test
    public void rewardDialogPicksATierAndTheRewardOrderStaysUnpaid() throws Exception {
        JSONObject author = other(2);
        int postId = post(author, "打赏帖");
        JSONObject law = lawyer(true);

        LawyerTabTwoDetailActivity detail = start(LawyerTabTwoDetailActivity.class, extras("post_id", postId));
        detail.findViewById(R.id.reward).performClick();
        settle();
        assertEquals("￥1.0", text("￥1.0").getText().toString());
        assertEquals("￥10.0", text("￥10.0").getText().toString());
        // Nothing is chosen yet, so OK must start no activity.
        clickId(R.id.dialogOk);
        assertEquals(null, nextStarted());
        // Tapping the first tier and then the second leaves the second chosen, which the intent
        // shows as price_id 2 and a price of 5.0.
        clickId(R.id.dialogOneLayout);
        clickId(R.id.dialogTwoLayout);
        clickId(R.id.dialogOk);
        Intent next = nextStarted();
        assertEquals(LawyerTabTwoRewardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(postId, next.getExtras().getInt("post_id"));
        assertEquals(2, next.getExtras().getInt("price_id"));
        assertEquals(5.0, next.getExtras().getDouble("reward_price"), 0.001);

        LawyerTabTwoRewardActivity reward = start(LawyerTabTwoRewardActivity.class, next.getExtras());
        assertEquals("5.0", ((TextView) reward.findViewById(R.id.money)).getText().toString());
        // No method has been changed, so paying goes the WeChat way and only toasts that WeChat
        // isn't installed.
        reward.findViewById(R.id.button).performClick();
        settle();
        assertEquals("手机未安装微信", lastToast());
        reward.findViewById(R.id.alipayParent).performClick();
        reward.findViewById(R.id.button).performClick();
        settle();
        assertEquals("支付失败", lastToast());
        // A failed payment keeps the payment screen open.
        assertEquals(false, reward.isFinishing());
        // Reads the server's reward orders placed by this lawyer. There must be exactly one, for
        // this post and tier, with pay type 2 and status 0.
        List<server.State.RewardOrder> orders = ordersBy("rewardOrders", law.getInt("uid"));
        assertEquals(1, orders.size());
        assertEquals(postId, orders.get(0).postsId);
        assertEquals(2, orders.get(0).rewardPriceId);
        assertEquals(2, orders.get(0).payType);
        assertEquals(0, orders.get(0).status);
    }

    @Test
    public void shareFailsWithoutAPlatformCopiesTheLinkAndReportOpensTheForm() throws Exception {
        int postId = post(other(2), "分享帖");
        lawyer(true);
        LawyerTabTwoDetailActivity detail = start(LawyerTabTwoDetailActivity.class, extras("post_id", postId));
        // The sheet is opened again before each choice.
        detail.findViewById(R.id.share100).performClick();
        clickId(R.id.shareWechat);
        assertEquals("分享失败", lastToast());
        detail.findViewById(R.id.share100).performClick();
        clickId(R.id.shareCopy);
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must end with the share query that carries type 1 and this post's id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("?sharetype=1&postid=" + postId));
        detail.findViewById(R.id.share100).performClick();
        clickId(R.id.shareReport);
        Intent report = nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report form is told the reported item is of type 1 and which post it is.
        assertEquals(1, report.getExtras().getInt("data_type"));
        assertEquals(postId, report.getExtras().getInt("data_id"));
    }
}
