package cn.fenbevel.qufalv.lawyerwork;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Set-up for the square tests: another lawyer's posts and the server's unpaid orders. */
abstract class SquareWork extends LawyerWork {

    /** A post by this account; returns its id. */
    protected int post(JSONObject author, String title) throws Exception {
        api("api/posts/addPosts", author.getString("token"), "posts_cate_id", "1", "title", title, "content", title + "的内容",
                "images", "seed/a.png", "videofile", "", "place", "", "videotime", "0", "is_videocharge", "0", "source", "1");
        return api("api/law/myPostsList", author.getString("token"), "page", "1", "limit", "10").getJSONObject("data")
                .getJSONObject("posts").getJSONArray("rows").getJSONObject(0).getInt("id");
    }

    /** The orders of one of the server's tables ("rewardOrders", "productOrders") made by this account. */
    @SuppressWarnings("unchecked")
    protected <T> List<T> ordersBy(String table, int accountId) throws Exception {
        Field field = server.State.class.getDeclaredField(table);
        field.setAccessible(true);
        List<T> found = new ArrayList<>();
        for (Object order : ((Map<Integer, Object>) field.get(state())).values()) {
            if (order.getClass().getField("accountId").getInt(order) == accountId) {
                found.add((T) order);
            }
        }
        return found;
    }
}
