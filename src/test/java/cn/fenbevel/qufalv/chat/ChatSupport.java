package cn.fenbevel.qufalv.chat;

import android.content.Context;

import org.json.JSONObject;

import cn.fenbevel.qufalv.AppTestBase;
import cn.fenbevel.qufalv.util.Constant;

/** Set-up shared by the chat, push and payment-return tests: a certified lawyer and a paid order. */
abstract class ChatSupport extends AppTestBase {

    /** A lawyer account, certified, with one product; returns its login data plus product_id. */
    protected JSONObject certifiedLawyer() throws Exception {
        JSONObject lawyer = loginAs(2);
        String token = lawyer.getString("token");
        api("api/law/saveLaw", token, "name", "王律师", "seek_cate_ids", "1", "company_name", "某律所",
                "id_num", "110101199001011234", "images", "uploads/a.jpg", "type", "1");
        state().approveLawyer(lawyer.getInt("uid"));
        JSONObject product = api("api/product/saveProduct", token, "product_cate_id", "1", "price", "99", "brief", "电话咨询一次");
        lawyer.put("product_id", product.getJSONObject("data").getInt("id"));
        return lawyer;
    }

    /** The user (token) orders the lawyer's product; returns the order id, paid when asked. */
    protected int productOrder(String userToken, JSONObject lawyer, boolean paid) throws Exception {
        int orderId = api("api/product_order/addOrder", userToken, "product_id", lawyer.getString("product_id"), "pay_type", "1")
                .getJSONObject("data").getInt("order_id");
        if (paid) {
            state().markPaid("product", orderId);
        }
        return orderId;
    }

    /** Stores this login as the app's own (as loginAs does for the newest account). */
    protected void storeLogin(JSONObject login) throws Exception {
        app.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("token", login.getString("token")).putInt("type", login.getInt("type"))
                .putInt("uid", login.getInt("uid")).commit();
    }
}
