/*
 * Stand-in for the backend's read-only pages (/api/index/*, job list, reward amounts): all answered
 * from the seed data file.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.LocalServer.ApiFail;
import static server.LocalServer.obj;
import static server.LocalServer.page;

public class IndexApi {

    static void register(LocalServer server) {
        State state = server.state();

        server.route("/api/index/agreement", r -> {
            JsonObject agreements = state.seed.getAsJsonObject("agreement");
            String type = r.need("type");
            if (!agreements.has(type)) {
                throw new ApiFail("协议不存在");
            }
            return obj("type", type, "agreement", agreements.get(type));
        });
        server.route("/api/index/banner", r -> {
            int type = r.integer("l_type", 0);
            JsonArray array = new JsonArray();
            for (JsonElement element : state.seedArray("banner")) {
                if (type == 0 || element.getAsJsonObject().get("l_type").getAsInt() == type) {
                    array.add(element);
                }
            }
            return array;
        });
        server.route("/api/index/exclusivePrice", r -> {
            int type = r.integer("type", 1);
            int type1 = r.integer("type1", 0);
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement element : state.seedArray("exclusive_price")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("type").getAsInt() == type && (type1 == 0 || row.get("type1").getAsInt() == type1)) {
                    rows.add(row);
                }
            }
            return page(r, rows);
        });
        server.route("/api/index/exclusivePriceDetail", r -> {
            JsonObject row = state.seedRow("exclusive_price", r.needInt("exclusive_price_id"));
            if (row == null) {
                throw new ApiFail("套餐不存在");
            }
            return row;
        });
        server.route("/api/index/groupContent", r -> obj("group_content", state.seed.get("group_content")));
        server.route("/api/index/helpCenter", r -> state.seedArray("help_center"));
        server.route("/api/index/kefuMobile", r -> obj("kefu_mobile", state.seed.get("kefu_mobile")));
        server.route("/api/index/minWithdrawMoney", r -> obj("min_withdraw_money", state.seed.get("min_withdraw_money")));
        server.route("/api/index/serviceMobile", r -> obj("service_id", String.valueOf(state.serviceAccountId),
                "kefu_mobile", state.seed.get("kefu_mobile")));
        server.route("/api/account/zhiye", r -> state.seedArray("zhiye"));
        server.route("/api/posts/rewardPrice", r -> state.seedArray("reward_price"));
    }
}
