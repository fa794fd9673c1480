/*
 * Stand-in for the backend's lawyer endpoints (/api/law/*), the lawyers' products
 * (/api/product/*) and cases (/api/example/*), following lawyers (collectLaw, myCollectLaw):
 * certification, profiles and the lawyer list, the lawyer's order lists and their ending,
 * customers and remarks, scores, pro-bono hours, bills and balance.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.LocalServer.ApiFail;
import static server.LocalServer.obj;
import static server.LocalServer.page;

public class LawyerApi {

    static void register(LocalServer server) {
        State state = server.state();

        server.route("/api/law/saveLaw", r -> {
            State.Account me = r.me();
            if (me.type != 2) {
                throw new ApiFail("只有法师账号可以认证");
            }
            if (me.cert != null && me.cert.status == 1) {
                throw new ApiFail("已认证，无需重复提交");
            }
            State.LawCert cert = new State.LawCert();
            cert.name = r.need("name");
            cert.sex = r.integer("sex", 0);
            cert.age = r.str("age").isEmpty() ? null : r.integer("age", 0);
            cert.seekCateIds = r.need("seek_cate_ids");
            cert.companyName = r.need("company_name");
            cert.experience = r.integer("experience", 0);
            cert.brief = r.str("brief");
            cert.type = r.integer("type", 1);
            cert.idNum = r.need("id_num");
            cert.images = r.need("images");
            cert.province = r.str("province");
            cert.city = r.str("city");
            cert.area = r.str("area");
            cert.lng = r.str("lng").isEmpty() ? null : r.number("lng", 0);
            cert.lat = r.str("lat").isEmpty() ? null : r.number("lat", 0);
            cert.address = r.str("address");
            cert.status = 0;
            me.cert = cert;
            r.msg = "提交成功，请等待审核";
            return null;
        });

        server.route("/api/law/lawDetail", r -> {
            State.Account me = r.me();
            State.LawCert cert = me.cert;
            if (cert == null) {
                throw new ApiFail("尚未提交认证资料");
            }
            return obj("name", cert.name, "sex", cert.sex, "age", cert.age, "province", cert.province, "city", cert.city,
                    "area", cert.area, "company_name", cert.companyName, "seek_cate_ids", cert.seekCateIds,
                    "major", AccountApi.names(majors(state, cert)), "experience", cert.experience, "brief", cert.brief,
                    "type", cert.type, "id_num", cert.idNum, "address", cert.address, "status", cert.status,
                    "lng", cert.lng, "lat", cert.lat, "images", cert.images, "fail_remark", cert.failRemark);
        });

        server.route("/api/law/lawInfo", r -> {
            State.Account me = r.me();
            State.Account law = state.account(r.needInt("law_id"));
            if (law == null || law.type != 2) {
                throw new ApiFail("法师不存在");
            }
            State.LawCert cert = law.cert;
            Map<Integer, Long> follows = state.lawCollects.get(me.id);
            int productNum = 0;
            for (State.Product product : state.products.values()) {
                if (!product.deleted && product.lawId == law.id) {
                    productNum++;
                }
            }
            return obj("id", law.id, "avatar", law.avatar, "nickname", law.nickname,
                    "name", cert == null ? "" : cert.name, "province", cert == null ? "" : cert.province,
                    "city", cert == null ? "" : cert.city, "experience", cert == null ? 0 : cert.experience,
                    "brief", cert == null ? law.brief : cert.brief, "product_order_num", productOrderNum(state, law.id),
                    "product_num", productNum, "is_enter", state.settled(law) ? 1 : 0,
                    "company_name", cert == null ? "" : cert.companyName, "address", cert == null ? "" : cert.address,
                    "is_law_collect", follows != null && follows.containsKey(law.id) ? 1 : 0, "mobile", law.mobile,
                    "avg_score", avgScore(state, law.id), "major", AccountApi.names(cert == null ? new ArrayList<>() : majors(state, cert)));
        });

        server.route("/api/law/list", r -> {
            String title = r.str("title");
            int cate1 = r.integer("seek_cate1_id", 0);
            int cate = r.integer("seek_cate_id", 0);
            String orderBy = r.str("order_by");
            double lng = r.number("lng", 0);
            double lat = r.number("lat", 0);
            List<State.Account> found = new ArrayList<>();
            for (State.Account law : state.accounts.values()) {
                if (law.cancelled || law.type != 2 || !state.certified(law)) {
                    continue;
                }
                if (!title.isEmpty() && !law.nickname.contains(title) && !law.cert.name.contains(title) && !law.cert.brief.contains(title)) {
                    continue;
                }
                if ((cate > 0 && !goodAt(state, law.cert, cate)) || (cate1 > 0 && !goodAt(state, law.cert, cate1))) {
                    continue;
                }
                found.add(law);
            }
            found.sort(Comparator.comparingInt((State.Account a) -> a.id).reversed());
            if (orderBy.contains("score")) {
                found.sort(Comparator.comparingDouble((State.Account a) -> avgScore(state, a.id)).reversed());
            } else if (orderBy.contains("num") || orderBy.contains("order")) {
                found.sort(Comparator.comparingInt((State.Account a) -> productOrderNum(state, a.id)).reversed());
            } else if (orderBy.contains("experience")) {
                found.sort(Comparator.comparingInt((State.Account a) -> a.cert.experience).reversed());
            } else if ((lng != 0 || lat != 0) && orderBy.contains("distance")) {
                found.sort(Comparator.comparingDouble((State.Account a) -> a.cert.lng == null ? Double.MAX_VALUE
                        : Math.hypot(a.cert.lng - lng, a.cert.lat - lat)));
            }
            List<JsonElement> rows = new ArrayList<>();
            for (State.Account law : found) {
                rows.add(lawyerRow(state, law));
            }
            return page(r, rows);
        });

        server.route("/api/account/collectLaw", r -> {
            State.Account me = r.me();
            State.Account law = state.account(r.needInt("law_id"));
            if (law == null || law.type != 2) {
                throw new ApiFail("法师不存在");
            }
            Map<Integer, Long> follows = state.lawCollects.computeIfAbsent(me.id, id -> new java.util.LinkedHashMap<>());
            if ("1".equals(r.str("status"))) {
                follows.putIfAbsent(law.id, State.now());
                r.msg = "关注成功";
            } else {
                follows.remove(law.id);
                r.msg = "已取消关注";
            }
            return null;
        });

        server.route("/api/account/myCollectLaw", r -> {
            State.Account me = r.me();
            List<JsonElement> rows = new ArrayList<>();
            Map<Integer, Long> follows = state.lawCollects.get(me.id);
            if (follows != null) {
                List<Integer> ids = new ArrayList<>(follows.keySet());
                for (int i = ids.size() - 1; i >= 0; i--) {
                    State.Account law = state.account(ids.get(i));
                    State.LawCert cert = law.cert;
                    rows.add(obj("id", law.id, "law_id", law.id,
                            "seek_cates", AccountApi.names(cert == null ? new ArrayList<>() : majors(state, cert)),
                            "law", AccountApi.brief(state, law.id),
                            "lawinfo", obj("province", cert == null ? "" : cert.province, "city", cert == null ? "" : cert.city,
                                    "experience", cert == null ? 0 : cert.experience,
                                    "product_order_num", productOrderNum(state, law.id),
                                    "brief", cert == null ? law.brief : cert.brief, "is_enter", state.settled(law) ? 1 : 0)));
                }
            }
            return page(r, rows);
        });

        // ---- products ----
        server.route("/api/product/productCate", r -> state.seedArray("product_cate"));
        server.route("/api/product/saveProduct", r -> {
            State.Account me = r.me();
            if (!state.certified(me)) {
                throw new ApiFail("请先完成法师认证");
            }
            int cateId = r.needInt("product_cate_id");
            if (state.seedRow("product_cate", cateId) == null) {
                throw new ApiFail("分类不存在");
            }
            double price = r.number("price", -1);
            if (price <= 0) {
                throw new ApiFail("请输入正确的价格");
            }
            State.Product product;
            if (r.integer("product_id", 0) > 0) {
                product = ownProduct(state, me, r.integer("product_id", 0));
            } else {
                product = new State.Product();
                product.id = state.nextId();
                product.lawId = me.id;
                product.createtime = State.now();
            }
            product.cateId = cateId;
            product.brief = r.need("brief");
            product.price = Math.round(price * 100) / 100.0;
            state.products.put(product.id, product);
            r.msg = "保存成功";
            return obj("id", product.id);
        });
        server.route("/api/product/delProduct", r -> {
            ownProduct(state, r.me(), r.needInt("product_id")).deleted = true;
            r.msg = "删除成功";
            return null;
        });
        server.route("/api/product/productDetail", r -> {
            r.me();
            State.Product product = state.products.get(r.needInt("product_id"));
            if (product == null || product.deleted) {
                throw new ApiFail("服务不存在");
            }
            return productRow(state, product);
        });
        server.route("/api/product/list", r -> {
            r.me();
            return products(state, r, r.needInt("law_id"));
        });
        server.route("/api/law/myProductList", r -> products(state, r, r.me().id));

        // ---- cases ----
        server.route("/api/example/exampleCate", r -> state.seedArray("example_cate"));
        server.route("/api/example/addExample", r -> {
            State.Account me = r.me();
            if (me.type != 2) {
                throw new ApiFail("只有法师可以添加案例");
            }
            int cateId = r.needInt("cate_id");
            if (state.seedRow("example_cate", cateId) == null) {
                throw new ApiFail("分类不存在");
            }
            State.Example example;
            if (r.integer("id", 0) > 0) {
                example = ownExample(state, me, r.integer("id", 0));
            } else {
                example = new State.Example();
                example.id = state.nextId();
                example.lawId = me.id;
            }
            example.cateId = cateId;
            example.content = r.need("content");
            example.reply = r.need("reply");
            state.examples.put(example.id, example);
            r.msg = "保存成功";
            return obj("id", example.id);
        });
        server.route("/api/example/del", r -> {
            ownExample(state, r.me(), r.needInt("id")).deleted = true;
            r.msg = "删除成功";
            return null;
        });
        server.route("/api/example/exampleDetail", r -> {
            r.me();
            State.Example example = state.examples.get(r.needInt("id"));
            if (example == null || example.deleted) {
                throw new ApiFail("案例不存在");
            }
            return exampleRow(state, example);
        });
        server.route("/api/example/list", r -> {
            r.me();
            return examples(state, r, r.needInt("law_id"));
        });
        server.route("/api/law/myExampleList", r -> examples(state, r, r.me().id));

        // ---- the lawyer's orders ----
        server.route("/api/law/myGrapOrder", r -> {
            State.Account me = r.me();
            int type = r.integer("type", 0);
            String status = r.str("status");
            List<JsonElement> rows = new ArrayList<>();
            for (State.SeekOrder order : OrderApi.newest(state.seekOrders.values())) {
                if (order.deleted || order.lawId != me.id || order.type != type
                        || !OrderApi.statusMatches(status, order.status, order.refundStatus)) {
                    continue;
                }
                rows.add(obj("id", order.id, "content", order.content, "total_price", order.totalPrice,
                        "grap_time", State.time(order.grapTime), "createtime", State.time(order.createtime),
                        "status", order.status, "refund_status", order.refundStatus, "account_id", order.accountId,
                        "seekcate", obj("id", order.cateId, "name", state.seekCateName(order.cateId)),
                        "account", AccountApi.brief(state, order.accountId)));
            }
            return page(r, rows);
        });
        server.route("/api/law/endGrapOrder", r -> {
            State.Account me = r.me();
            State.SeekOrder order = OrderApi.seek(state, r.needInt("order_id"));
            if (order.lawId != me.id || order.status != 2) {
                throw new ApiFail("订单不在进行中");
            }
            if (order.refundStatus == 1) {
                throw new ApiFail("请先处理退款申请");
            }
            order.status = 3;
            order.endTime = State.now();
            state.income(me.id, 1, state.seedString("bill_order_title"), order.totalPrice);
            state.message(order.accountId, true, state.seedString("msg_ended_title"), state.seekCateName(order.cateId));
            r.msg = "订单已完成";
            return null;
        });
        server.route("/api/law/myProductOrder", r -> {
            State.Account me = r.me();
            String status = r.str("status");
            List<JsonElement> rows = new ArrayList<>();
            for (State.ProductOrder order : OrderApi.newest(state.productOrders.values())) {
                if (order.lawId == me.id && order.status >= 1 && OrderApi.statusMatches(status, order.status, 0)) {
                    rows.add(OrderApi.productOrderRow(state, order));
                }
            }
            return page(r, rows);
        });
        server.route("/api/law/endProductOrder", r -> {
            State.Account me = r.me();
            State.ProductOrder order = state.productOrders.get(r.needInt("order_id"));
            if (order == null || order.lawId != me.id || order.status != 1) {
                throw new ApiFail("订单不在进行中");
            }
            order.status = 2;
            order.endTime = State.now();
            state.income(me.id, 1, state.seedString("bill_order_title"), order.totalPrice);
            state.message(order.accountId, true, state.seedString("msg_ended_title"), order.title);
            r.msg = "订单已完成";
            return null;
        });
        server.route("/api/law/onOrder", r -> {
            State.Account me = r.me();
            int product = 0;
            int seek = 0;
            int free = 0;
            for (State.ProductOrder order : state.productOrders.values()) {
                if (order.lawId == me.id && order.status == 1) {
                    product++;
                }
            }
            for (State.SeekOrder order : state.seekOrders.values()) {
                if (!order.deleted && order.lawId == me.id && order.status == 2) {
                    if (order.type == 1) {
                        free++;
                    } else {
                        seek++;
                    }
                }
            }
            return obj("product_order", product, "seek_order", seek, "free_order", free);
        });

        // ---- customers (exclusive orders assigned to the lawyer) ----
        server.route("/api/law/myCustomer", r -> {
            State.Account me = r.me();
            List<JsonElement> rows = new ArrayList<>();
            for (State.ExclusiveOrder order : OrderApi.newest(state.exclusiveOrders.values())) {
                if (order.lawId == me.id && order.status >= 2) {
                    rows.add(obj("id", order.id, "account_id", order.accountId, "remark", order.remark,
                            "paytime", State.time(order.paytime), "account", AccountApi.brief(state, order.accountId)));
                }
            }
            return page(r, rows);
        });
        server.route("/api/law/customerRemark", r -> {
            State.ExclusiveOrder order = customerOrder(state, r.me(), r.needInt("order_id"));
            order.remark = r.str("remark");
            r.msg = "备注成功";
            return null;
        });
        server.route("/api/law/myCustomerOrder", r -> {
            State.Account me = r.me();
            String status = r.str("status");
            List<JsonElement> rows = new ArrayList<>();
            for (State.ExclusiveOrder order : OrderApi.newest(state.exclusiveOrders.values())) {
                if (order.lawId == me.id && order.status >= 2 && OrderApi.statusMatches(status, order.status, 0)) {
                    rows.add(obj("id", order.id, "account_id", order.accountId, "status", order.status, "title", order.title,
                            "expire_time", State.time(order.expireTime), "account", AccountApi.brief(state, order.accountId)));
                }
            }
            return page(r, rows);
        });
        server.route("/api/law/endExclusiveOrder", r -> {
            State.ExclusiveOrder order = customerOrder(state, r.me(), r.needInt("order_id"));
            if (order.status != 2) {
                throw new ApiFail("订单不在进行中");
            }
            order.status = 3;
            state.income(order.lawId, 1, state.seedString("bill_order_title"), order.price);
            state.message(order.accountId, true, state.seedString("msg_ended_title"), order.title);
            r.msg = "订单已结束";
            return null;
        });
        server.route("/api/law/enterOrderList", r -> {
            State.Account me = r.me();
            List<JsonElement> rows = new ArrayList<>();
            for (State.EnterOrder order : OrderApi.newest(state.enterOrders.values())) {
                if (order.lawId == me.id && order.status == 1) {
                    rows.add(obj("id", order.id, "title", order.title, "price", order.price,
                            "paytime", State.time(order.paytime), "expire_time", State.time(order.expireTime)));
                }
            }
            return page(r, rows);
        });

        // ---- scores, pro bono, money ----
        server.route("/api/law/orderCommentList", r -> {
            r.me();
            int lawId = r.needInt("law_id");
            List<JsonElement> rows = new ArrayList<>();
            for (int i = state.orderComments.size() - 1; i >= 0; i--) {
                State.OrderComment comment = state.orderComments.get(i);
                if (comment.lawId == lawId) {
                    rows.add(obj("id", comment.id, "type", comment.type, "title", comment.title, "score", comment.score,
                            "content", comment.content, "createtime", State.time(comment.createtime),
                            "account_id", comment.accountId, "account", AccountApi.brief(state, comment.accountId)));
                }
            }
            return page(r, rows);
        });
        server.route("/api/law/pufaData", r -> {
            State.Account me = r.me();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            long month = calendar.getTimeInMillis() / 1000L;
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
            long quarter = calendar.getTimeInMillis() / 1000L;
            calendar.set(Calendar.MONTH, 0);
            long year = calendar.getTimeInMillis() / 1000L;
            return obj("month_time", hours(freeSeconds(state, me.id, month)), "jidu_time", hours(freeSeconds(state, me.id, quarter)),
                    "year_time", hours(freeSeconds(state, me.id, year)), "total_time", hours(freeSeconds(state, me.id, 0)));
        });
        server.route("/api/law/myNowMoney", r -> obj("now_money", r.me().money));
        server.route("/api/law/billList", r -> {
            State.Account me = r.me();
            int type = r.integer("type", 0);
            List<JsonElement> rows = new ArrayList<>();
            for (int i = state.bills.size() - 1; i >= 0; i--) {
                State.Bill bill = state.bills.get(i);
                // Type 4 (the users' wallet) lists every entry of the account.
                if (bill.accountId == me.id && (type == 4 || type == 0 || bill.type == type)) {
                    rows.add(obj("id", bill.id, "type", bill.type, "title", bill.title, "money", bill.money,
                            "createtime", State.time(bill.createtime)));
                }
            }
            return page(r, rows);
        });
    }

    /** The row the user-side lawyer lists read. */
    static JsonObject lawyerRow(State state, State.Account law) {
        State.LawCert cert = law.cert;
        return obj("law_id", law.id, "experience", cert == null ? 0 : cert.experience,
                "product_order_num", productOrderNum(state, law.id), "avg_score", avgScore(state, law.id),
                "province", cert == null ? null : cert.province, "city", cert == null ? null : cert.city,
                "brief", cert == null ? law.brief : cert.brief, "is_enter", state.settled(law) ? 1 : 0,
                "seek_cates", AccountApi.names(cert == null ? new ArrayList<>() : majors(state, cert)),
                "nickname", law.nickname, "avatar", law.avatar, "account", AccountApi.brief(state, law.id));
    }

    static List<String> majors(State state, State.LawCert cert) {
        List<String> names = new ArrayList<>();
        for (String part : cert.seekCateIds.split(",")) {
            if (part.trim().matches("\\d+")) {
                String name = state.seekCateName(Integer.parseInt(part.trim()));
                if (!name.isEmpty()) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    /** Good at a category: it, its top category or one of its children is in seek_cate_ids. */
    private static boolean goodAt(State state, State.LawCert cert, int cateId) {
        for (String part : cert.seekCateIds.split(",")) {
            if (!part.trim().matches("\\d+")) {
                continue;
            }
            int id = Integer.parseInt(part.trim());
            JsonObject top = state.seekCateTop(id);
            if (id == cateId || (top != null && top.get("id").getAsInt() == cateId)) {
                return true;
            }
            JsonObject wantedTop = state.seekCateTop(cateId);
            if (wantedTop != null && wantedTop.get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    static int productOrderNum(State state, int lawId) {
        int count = 0;
        for (State.ProductOrder order : state.productOrders.values()) {
            if (order.lawId == lawId && order.status >= 1) {
                count++;
            }
        }
        return count;
    }

    static double avgScore(State state, int lawId) {
        int count = 0;
        int total = 0;
        for (State.OrderComment comment : state.orderComments) {
            if (comment.lawId == lawId) {
                count++;
                total += comment.score;
            }
        }
        return count == 0 ? 0.0 : Math.round(total * 10.0 / count) / 10.0;
    }

    /** Seconds spent on free (公益) requests the lawyer finished since a time. */
    static long freeSeconds(State state, int lawId, long since) {
        long total = 0;
        for (State.SeekOrder order : state.seekOrders.values()) {
            if (order.lawId == lawId && order.type == 1 && order.status == 3 && order.endTime >= since && order.grapTime > 0) {
                total += Math.max(0, order.endTime - order.grapTime);
            }
        }
        return total;
    }

    private static double hours(long seconds) {
        return Math.round(seconds / 36.0) / 100.0;
    }

    static String productTitle(State state, State.Product product) {
        JsonObject cate = state.seedRow("product_cate", product.cateId);
        return cate == null ? "" : cate.get("name").getAsString();
    }

    private static JsonObject productRow(State state, State.Product product) {
        JsonObject cate = state.seedRow("product_cate", product.cateId);
        return obj("id", product.id, "law_id", product.lawId, "product_cate_id", product.cateId,
                "title", productTitle(state, product), "image", cate == null ? "" : cate.get("image").getAsString(),
                "brief", product.brief, "price", product.price);
    }

    private static JsonElement products(State state, LocalServer.Request r, int lawId) {
        List<JsonElement> rows = new ArrayList<>();
        for (State.Product product : OrderApi.newest(state.products.values())) {
            if (!product.deleted && product.lawId == lawId) {
                rows.add(productRow(state, product));
            }
        }
        return page(r, rows);
    }

    private static State.Product ownProduct(State state, State.Account me, int id) {
        State.Product product = state.products.get(id);
        if (product == null || product.deleted || product.lawId != me.id) {
            throw new ApiFail("服务不存在");
        }
        return product;
    }

    private static JsonObject exampleRow(State state, State.Example example) {
        JsonObject cate = state.seedRow("example_cate", example.cateId);
        return obj("id", example.id, "cate_id", example.cateId, "cate_name", cate == null ? "" : cate.get("name").getAsString(),
                "content", example.content, "reply", example.reply);
    }

    private static JsonElement examples(State state, LocalServer.Request r, int lawId) {
        List<JsonElement> rows = new ArrayList<>();
        for (State.Example example : OrderApi.newest(state.examples.values())) {
            if (!example.deleted && example.lawId == lawId) {
                rows.add(exampleRow(state, example));
            }
        }
        return page(r, rows);
    }

    private static State.Example ownExample(State state, State.Account me, int id) {
        State.Example example = state.examples.get(id);
        if (example == null || example.deleted || example.lawId != me.id) {
            throw new ApiFail("案例不存在");
        }
        return example;
    }

    private static State.ExclusiveOrder customerOrder(State state, State.Account me, int id) {
        State.ExclusiveOrder order = state.exclusiveOrders.get(id);
        if (order == null || order.lawId != me.id) {
            throw new ApiFail("订单不存在");
        }
        return order;
    }
}
