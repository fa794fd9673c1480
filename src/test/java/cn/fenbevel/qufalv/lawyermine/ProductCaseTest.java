/*
 * Exercises the lawyer's product and case screens: adding, editing and deleting through the list
 * and its forms, the order in which each form validates its fields, the entry requirement for
 * products, and the submissions list. A form opened from a list is started by hand with the opened
 * intent's extras. When it finishes, returnTo checks its result code and passes that result back
 * to the list, as Android would, so the list reloads. Server rows fetched with the lawyer's token
 * confirm what each screen claims. Products need settledLawyer, while cases and submissions only
 * need certifiedLawyer.
 */
package cn.fenbevel.qufalv.lawyermine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveCaseActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveCaseaddActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveCaseeditActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveProductActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveProductaddActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveProducteditActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSettledActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveSubmitActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;

/** Products and cases (add, edit, delete) and my submissions. */
public class ProductCaseTest extends MineSupport {

    private JSONArray rows(String path, JSONObject me) throws Exception {
        // Only the first page of 10 rows is fetched, which is enough for the one or two rows these
        // tests create.
        return api(path, me.getString("token"), "page", "1", "limit", "10").getJSONObject("data").getJSONArray("rows");
    }

    private static void fill(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Starts the form the list opened, with its extras. */
    private <T extends Activity> T child(Class<T> type, Intent opened) {
        // Checking the component first makes sure the list opened the expected form before the
        // form is started with its extras.
        assertEquals(type.getName(), opened.getComponent().getClassName());
        return start(type, opened.getExtras());
    }

    /** The form closed with this result, handed back to the list as Android would. */
    private static void returnTo(Activity list, Intent opened, Activity form, int code) {
        assertTrue(form.isFinishing());
        // The result code set by the form is checked before it is handed back, so a form that
        // finishes without the expected code fails here.
        assertEquals(code, shadowOf(form).getResultCode());
        // The list receives the same intent that opened the form, together with the form's result
        // code and data, which lets it match the reply to its request.
        shadowOf(list).receiveResult(opened, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        // settle runs the list's reload, and frames lets the refreshed rows lay out before text
        // searches them.
        frames();
    }

    @Test
    public void productsAddEditDelete() throws Exception {
        // Products require an entry package, so this test uses settledLawyer, while
        // productsNeedEntryFirst shows the refusal with only a certified lawyer.
        JSONObject me = settledLawyer();
        Intent opened = fromMine(R.id.productLayout);
        assertEquals(LawyerTabFiveProductActivity.class.getName(), opened.getComponent().getClassName());
        LawyerTabFiveProductActivity list = start(LawyerTabFiveProductActivity.class, null);
        // With no products yet, the list shows its empty view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyView).getVisibility());

        list.findViewById(R.id.add).performClick();
        Intent toAdd = nextStarted();
        LawyerTabFiveProductaddActivity add = child(LawyerTabFiveProductaddActivity.class, toAdd);
        add.findViewById(R.id.cateParent).performClick();
        settle();
        // pickItem taps the row with this text in the category dialog, and it throws if no shown
        // list has such a row.
        pickItem("合同审查");
        fill(add, R.id.intro, "三日内审完");
        fill(add, R.id.price, "88");
        add.findViewById(R.id.button).performClick();
        settle();
        assertEquals("保存成功", lastToast());
        // The add form ends with result code 5020, while the product edit form below ends with
        // 5030.
        returnTo(list, toAdd, add, 5020);
        assertNotNull(text("合同审查"));
        // The price is shown as a double, so an input of 88 appears as ￥88.0.
        assertNotNull(text("￥88.0"));

        shown(R.id.itemEdit).get(0).performClick();
        Intent toEdit = nextStarted();
        // The edit intent must carry the id of the server's first product as product_id.
        assertEquals(rows("api/law/myProductList", me).getJSONObject(0).getInt("id"), toEdit.getExtras().getInt("product_id"));
        LawyerTabFiveProducteditActivity edit = child(LawyerTabFiveProducteditActivity.class, toEdit);
        // The edit form loads the stored description, so the value from the add form appears
        // again.
        assertEquals("三日内审完", ((EditText) edit.findViewById(R.id.intro)).getText().toString());
        fill(edit, R.id.price, "66.5");
        edit.findViewById(R.id.button).performClick();
        settle();
        returnTo(list, toEdit, edit, 5030);
        // The decimal price 66.5 is stored as given and shown as ￥66.5.
        assertEquals(66.5, rows("api/law/myProductList", me).getJSONObject(0).getDouble("price"), 0.001);
        assertNotNull(text("￥66.5"));

        shown(R.id.itemDel).get(0).performClick();
        settle();
        click("确定");
        assertEquals("删除成功", lastToast());
        assertEquals(0, rows("api/law/myProductList", me).length());
        // Deleting the only product makes the empty view show again.
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void productFormChecksInOrder() throws Exception {
        // Each click below fails on the first field still missing, so the toasts come in the
        // form's check order: category, description, price, then price value.
        JSONObject me = settledLawyer();
        LawyerTabFiveProductaddActivity add = start(LawyerTabFiveProductaddActivity.class, null);
        View button = add.findViewById(R.id.button);
        button.performClick();
        assertEquals("请选择分类", lastToast());
        add.findViewById(R.id.cateParent).performClick();
        settle();
        pickItem("律师函");
        button.performClick();
        assertEquals("请输入商品描述", lastToast());
        fill(add, R.id.intro, "代写律师函");
        button.performClick();
        assertEquals("请输入商品价格", lastToast());
        // A price of 0 passes the empty check but is still rejected.
        fill(add, R.id.price, "0");
        button.performClick();
        // settle lets pending work finish before the last toast is read.
        settle();
        assertEquals("商品价格错误", lastToast());
        // No failed check may create a product on the server.
        assertEquals(0, rows("api/law/myProductList", me).length());
    }

    @Test
    public void productsNeedEntryFirst() throws Exception {
        certifiedLawyer();
        // Without an entry package the row starts nothing, so fromMine returns null and a dialog
        // is shown instead.
        assertNull(fromMine(R.id.productLayout));
        assertNotNull(text("请先完成法师入驻"));
        click("确定");
        // Confirming the dialog leads to the entry package screen.
        assertEquals(LawyerTabFiveSettledActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void casesAddEditDelete() throws Exception {
        JSONObject me = certifiedLawyer();
        Intent opened = fromMine(R.id.showcaseLayout);
        assertEquals(LawyerTabFiveCaseActivity.class.getName(), opened.getComponent().getClassName());
        LawyerTabFiveCaseActivity list = start(LawyerTabFiveCaseActivity.class, null);

        list.findViewById(R.id.add).performClick();
        Intent toAdd = nextStarted();
        LawyerTabFiveCaseaddActivity add = child(LawyerTabFiveCaseaddActivity.class, toAdd);
        add.findViewById(R.id.cateParent).performClick();
        settle();
        pickItem("民事案例");
        fill(add, R.id.content, "借款不还");
        fill(add, R.id.result, "判决还款");
        add.findViewById(R.id.button).performClick();
        settle();
        assertEquals("保存成功", lastToast());
        // The case add form and the case edit form both end with result code 5040.
        returnTo(list, toAdd, add, 5040);
        assertNotNull(text("借款不还"));

        shown(R.id.itemEdit).get(0).performClick();
        Intent toEdit = nextStarted();
        LawyerTabFiveCaseeditActivity edit = child(LawyerTabFiveCaseeditActivity.class, toEdit);
        // The edit form loads the stored result text of the case.
        assertEquals("判决还款", ((EditText) edit.findViewById(R.id.result)).getText().toString());
        edit.findViewById(R.id.cateParent).performClick();
        settle();
        // The category is changed here as well, so the edit must update both cate_name and the
        // result text on the server.
        pickItem("刑事案例");
        fill(edit, R.id.result, "调解结案");
        edit.findViewById(R.id.button).performClick();
        settle();
        returnTo(list, toEdit, edit, 5040);
        JSONObject stored = rows("api/law/myExampleList", me).getJSONObject(0);
        assertEquals("刑事案例", stored.getString("cate_name"));
        // The server keeps the result text under the reply key.
        assertEquals("调解结案", stored.getString("reply"));
        assertNotNull(text("调解结案"));

        shown(R.id.itemDel).get(0).performClick();
        settle();
        assertNotNull(text("确认删除？"));
        click("确定");
        assertEquals(0, rows("api/law/myExampleList", me).length());
    }

    @Test
    public void caseFormChecksInOrder() throws Exception {
        // Cases need no entry package, only certification.
        JSONObject me = certifiedLawyer();
        LawyerTabFiveCaseaddActivity add = start(LawyerTabFiveCaseaddActivity.class, null);
        View button = add.findViewById(R.id.button);
        button.performClick();
        assertEquals("请选择分类", lastToast());
        add.findViewById(R.id.cateParent).performClick();
        settle();
        pickItem("行政案例");
        button.performClick();
        assertEquals("请输入案情", lastToast());
        fill(add, R.id.content, "行政处罚");
        // A result of spaces only is rejected like an empty one.
        fill(add, R.id.result, "  ");
        button.performClick();
        settle();
        assertEquals("请输入结果", lastToast());
        // Nothing may be saved after the checks fail.
        assertEquals(0, rows("api/law/myExampleList", me).length());
    }

    @Test
    public void submissionsListProductsAndPosts() throws Exception {
        JSONObject me = certifiedLawyer();
        // The product is saved straight through the server, so it appears in submissions without
        // going through the form.
        api("api/product/saveProduct", me.getString("token"), "product_cate_id", "3", "brief", "加急律师函", "price", "120");
        int postId = post(me, "劳动合同要点");

        Intent opened = fromMine(R.id.submitLayout);
        assertEquals(LawyerTabFiveSubmitActivity.class.getName(), opened.getComponent().getClassName());
        LawyerTabFiveSubmitActivity submissions = start(LawyerTabFiveSubmitActivity.class, opened.getExtras());
        assertNotNull(text("加急律师函"));
        assertNotNull(text("￥120.0"));

        // own picks the screen's own tabTwo, so the tap switches to the posts tab.
        own(submissions, R.id.tabTwo).performClick();
        settle();
        frames();
        assertNotNull(text("劳动合同要点"));
        // Tapping the post row must open the post detail with the matching post_id.
        shown(R.id.itemParent).get(0).performClick();
        Intent toPost = nextStarted();
        assertEquals(LawyerTabTwoDetailActivity.class.getName(), toPost.getComponent().getClassName());
        assertEquals(postId, toPost.getExtras().getInt("post_id"));
    }
}
