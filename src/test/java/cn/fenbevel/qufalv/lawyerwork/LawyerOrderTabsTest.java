/*
 * Checks the lawyer's orders screen, whose tab is chosen by the page_index extra: product orders
 * at 0, grabbed help requests at 1, reward orders at 2 and free requests at 3. It also checks the
 * detail screens their rows open. Orders are created through api and marked paid through state(),
 * then each tab's list is found by its fragment type and read row by row. The second test follows
 * a user's refund request that the lawyer refuses, checking the stored refund_status and status
 * before opening the request detail.
 */
package cn.fenbevel.qufalv.lawyerwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderOneDetailActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderTwoDetailActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveOrderFourFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveOrderOneFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveOrderThreeFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveOrderTwoFragment;

/** The product, reward and free-order tabs, the two order details, and refusing a refund. */
public class LawyerOrderTabsTest extends SquareWork {

    /** The list of the orders screen's tab shown by this fragment type. */
    private static View list(LawyerTabFiveOrderActivity orders, Class<? extends Fragment> type) {
        // Returns the listView of the first attached fragment of the given type, failing if that
        // tab's fragment is not attached.
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.listView);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Reads a TextView under the given row by id.
     */
    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void productRewardAndFreeTabsShowTheirOrdersAndOpenTheirDetails() throws Exception {
        JSONObject user = other(1);
        // The nickname is set so rows and details can be matched on 客户甲.
        api("api/account/edit", user.getString("token"), "nickname", "客户甲");
        JSONObject law = lawyer(true);
        // A product price of 30 yields the 订单金额：¥30.0 row.
        int productId = api("api/product/saveProduct", law.getString("token"), "product_cate_id", "1", "brief", "合同审查", "price", "30")
                .getJSONObject("data").getInt("id");
        int productOrder = api("api/product_order/addOrder", user.getString("token"), "product_id", String.valueOf(productId),
                "pay_type", "2", "source", "1").getJSONObject("data").getInt("order_id");
        state().markPaid("product", productOrder);
        int postId = post(law, "我的帖子");
        // Reward price id 3 with a total of 10.0, shown on the reward tab as 打赏金额：¥10.0.
        int reward = api("api/order/createRewardOrder", user.getString("token"), "posts_id", String.valueOf(postId), "pay_type", "2",
                "reward_price_id", "3", "total_price", "10.0", "source", "1").getJSONObject("data").getInt("order_id");
        state().markPaid("reward", reward);
        // A request at price 0 that the lawyer grabs, shown on the free tab as 公益单0元.
        int free = paidSeek(user, "0");
        api("api/seek_order/grapOrder", law.getString("token"), "seek_order_id", String.valueOf(free));

        LawyerTabFiveOrderActivity orders = start(LawyerTabFiveOrderActivity.class, extras("page_index", 0));
        View products = list(orders, LawyerTabFiveOrderOneFragment.class);
        // The parent of itemParent is taken as the row, so the lookups below search the whole row
        // and not just itemParent.
        View row = (View) rowView(products, 0, R.id.itemParent).getParent();
        assertEquals("客户甲", shown(row, R.id.itemNickname));
        assertEquals("订单金额：¥30.0", shown(row, R.id.itemMoney));
        assertEquals("进行中", shown(row, R.id.itemStatus));
        rowView(products, 0, R.id.itemParent).performClick();
        Intent detail = nextStarted();
        assertEquals(LawyerTabFiveOrderOneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(productOrder, detail.getExtras().getInt("order_id"));
        LawyerTabFiveOrderOneDetailActivity one = start(LawyerTabFiveOrderOneDetailActivity.class, detail.getExtras());
        assertEquals("进行中", ((TextView) one.findViewById(R.id.status)).getText().toString());
        assertEquals("合同审查", ((TextView) one.findViewById(R.id.good)).getText().toString());
        assertEquals("客户甲", ((TextView) one.findViewById(R.id.user)).getText().toString());
        // The product detail shows the customer's mobile as stored.
        assertEquals(user.getString("mobile"), ((TextView) one.findViewById(R.id.phone)).getText().toString());

        orders = start(LawyerTabFiveOrderActivity.class, extras("page_index", 2));
        View rewards = list(orders, LawyerTabFiveOrderThreeFragment.class);
        assertEquals("打赏人：客户甲", ((TextView) rowView(rewards, 0, R.id.itemNickname)).getText().toString());
        assertEquals("打赏金额：¥10.0", ((TextView) rowView(rewards, 0, R.id.itemPrice)).getText().toString());
        // A reward row's look button opens the rewarded post by post_id.
        rowView(rewards, 0, R.id.itemLook).performClick();
        Intent post = nextStarted();
        assertEquals(LawyerTabTwoDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(postId, post.getExtras().getInt("post_id"));

        orders = start(LawyerTabFiveOrderActivity.class, extras("page_index", 3));
        View frees = list(orders, LawyerTabFiveOrderFourFragment.class);
        assertEquals("订单金额：公益单0元", ((TextView) rowView(frees, 0, R.id.itemPrice)).getText().toString());
        assertEquals("进行中", ((TextView) rowView(frees, 0, R.id.itemStatus)).getText().toString());
        rowView(frees, 0, R.id.itemParent).performClick();
        Intent seek = nextStarted();
        assertEquals(LawyerTabFiveOrderTwoDetailActivity.class.getName(), seek.getComponent().getClassName());
        assertEquals(free, seek.getExtras().getInt("order_id"));
    }

    @Test
    public void refusingARefundKeepsTheOrderAndTheDetailShowsMediaFilesAndTheRefusal() throws Exception {
        JSONObject user = other(1);
        JSONObject law = lawyer(true);
        // Two images, one video and two files fill the detail's media sections; the pdf and docx
        // names decide the file icons.
        int id = paidSeek(user, "50", "images", "seed/a.png,seed/b.png", "videofile", "seed/v.mp4", "files", "seed/合同.pdf,seed/说明.docx");
        api("api/seek_order/grapOrder", law.getString("token"), "seek_order_id", String.valueOf(id));
        // The user cancels after the grab with a reason, which leaves refund_status at 1 for the
        // lawyer to answer.
        api("api/seek_order/cancelSeekOrder", user.getString("token"), "order_id", String.valueOf(id), "reason", "不需要了");

        LawyerTabFiveOrderActivity orders = start(LawyerTabFiveOrderActivity.class, extras("page_index", 1));
        View grabbed = list(orders, LawyerTabFiveOrderTwoFragment.class);
        rowView(grabbed, 0, R.id.itemReject).performClick();
        settle();
        // Submitting the refusal dialog with no reason changes nothing stored: refund_status stays
        // 1.
        clickId(R.id.dialogButton);
        assertEquals(1, seekOf(law, id).getInt("refund_status"));
        // The reason field is found by scanning all views rather than through the activity.
        for (View view : allViews()) {
            if (view.getId() == R.id.dialogReason) {
                ((EditText) view).setText("已提供服务");
            }
        }
        clickId(R.id.dialogButton);
        JSONObject stored = seekOf(law, id);
        // With a reason given, the refusal is stored as refund_status 3 and the order stays in
        // progress at status 2.
        assertEquals(3, stored.getInt("refund_status"));
        assertEquals(2, stored.getInt("status"));

        LawyerTabFiveOrderTwoDetailActivity detail = start(LawyerTabFiveOrderTwoDetailActivity.class, extras("order_id", id));
        assertEquals("￥50.0", ((TextView) detail.findViewById(R.id.money)).getText().toString());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) detail.findViewById(R.id.imagesView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.videoImageParent).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fileParent).getVisibility());
        View files = detail.findViewById(R.id.fileListView);
        assertEquals("合同.pdf", ((TextView) rowView(files, 0, R.id.itemName)).getText().toString());
        // Icons follow the extension: the .pdf file gets icon_pdf and the .docx file gets
        // icon_word.
        assertEquals(R.drawable.icon_pdf, shadowOf(((ImageView) rowView(files, 0, R.id.itemImage)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_word, shadowOf(((ImageView) rowView(files, 1, R.id.itemImage)).getDrawable()).getCreatedFromResId());
        assertEquals("不需要了", ((TextView) detail.findViewById(R.id.refundReason)).getText().toString());
        // The refund status text puts the lawyer's refusal reason in parentheses, while
        // refundReason keeps the user's reason.
        assertEquals("退款失败（已提供服务）", ((TextView) detail.findViewById(R.id.refundStatus)).getText().toString());
    }

    private JSONObject seekOf(JSONObject law, int id) throws Exception {
        // Reads the request's data from seekInfo using the lawyer's token.
        return api("api/seek_order/seekInfo", law.getString("token"), "seek_order_id", String.valueOf(id)).getJSONObject("data");
    }
}
