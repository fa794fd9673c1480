package cn.fenbevel.qufalv.lawyermine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.fenbevel.qufalv.AppTestBase;
import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.util.Constant;

/** Shared steps of the lawyer's "mine" tests. */
abstract class MineSupport extends AppTestBase {

    /** A lawyer whose certification the server has approved, logged in. */
    protected JSONObject certifiedLawyer() throws Exception {
        JSONObject me = loginAs(2);
        api("api/law/saveLaw", me.getString("token"), "name", "张法师", "sex", "1", "seek_cate_ids", "11",
                "company_name", "测试律所", "experience", "5", "brief", "简介", "type", "1", "id_num", "110101199001011234",
                "images", "seed/avatar.png", "province", "北京市", "city", "北京市", "area", "东城区", "address", "某路1号");
        state().approveLawyer(me.getInt("uid"));
        return me;
    }

    /** A certified lawyer who has bought an entry package, paid through the server's hook. */
    protected JSONObject settledLawyer() throws Exception {
        JSONObject me = certifiedLawyer();
        int orderId = api("api/order/createEnterOrder", me.getString("token"), "exclusive_price_id", "3", "pay_type", "2",
                "source", "1").getJSONObject("data").getInt("order_id");
        state().markPaid("enter", orderId);
        return me;
    }

    /** A post of this account, made through the server. */
    protected static int post(JSONObject author, String title) throws Exception {
        return api("api/posts/addPosts", author.getString("token"), "posts_cate_id", "1", "title", title, "content", "正文",
                "images", "", "videofile", "", "place", "", "videotime", "0", "is_videocharge", "0", "source", "1")
                .getJSONObject("data").getInt("id");
    }

    /** Another user rewards the post with the reward_price id given, paid through the server's hook. */
    protected void reward(JSONObject user, int postId, String priceId) throws Exception {
        int orderId = api("api/order/createRewardOrder", user.getString("token"), "posts_id", String.valueOf(postId),
                "pay_type", "2", "reward_price_id", priceId, "total_price", "0", "source", "1").getJSONObject("data").getInt("order_id");
        state().markPaid("reward", orderId);
    }

    /** Stores this account's login again, as the app does after logging in. */
    protected void useLogin(JSONObject login) throws Exception {
        app.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("token", login.getString("token")).putInt("type", login.getInt("type"))
                .putInt("uid", login.getInt("uid")).commit();
    }

    /** Opens the mine tab of the lawyer's main screen, taps one of its rows and returns what it started. */
    protected Intent fromMine(int rowId) {
        LawyerTabActivity host = start(LawyerTabActivity.class, extras("page_index", 4));
        while (nextStarted() != null) {
            // drop what the main screen started on its own
        }
        host.findViewById(rowId).performClick();
        settle();
        return nextStarted();
    }

    /** The screen's own view with this id, not one of the same id inside its fragments. */
    protected static View own(Activity screen, int id) {
        View found = ownIn(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0), id);
        if (found == null) {
            throw new AssertionError("no own view " + screen.getResources().getResourceEntryName(id));
        }
        return found;
    }

    /** Searches the screen's layout, but not the fragment container (frameLayout) and what it holds. */
    private static View ownIn(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && view.getId() != R.id.frameLayout) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = ownIn(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets a list that came back from hidden lay out its rows (the next frames run). */
    protected static void frames() {
        advance(1);
    }

    /** Shown views with this id, in window order. */
    protected static List<View> shown(int id) {
        List<View> found = new ArrayList<>();
        for (View view : allViews()) {
            if (view.getId() == id && view.isShown()) {
                found.add(view);
            }
        }
        return found;
    }

    /** Taps the row with this text in the (dialog) list that shows it. */
    protected static void pickItem(String text) {
        for (View view : allViews()) {
            if (view instanceof ListView && view.isShown()) {
                ListView list = (ListView) view;
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    if (row instanceof TextView && text.contentEquals(((TextView) row).getText())) {
                        int position = list.getFirstVisiblePosition() + i;
                        list.performItemClick(row, position, list.getItemIdAtPosition(position));
                        settle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no list row \"" + text + "\"");
    }

}
