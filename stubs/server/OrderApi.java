/*
 * Stand-in for the backend's orders: help requests (/api/seek_order/*), product orders
 * (/api/product_order/*), exclusive / reward / entry orders (/api/order/*), payment parameters
 * (/api/pay/pay, which never marks an order paid: only State.markPaid does, as a payment
 * provider's notice would), the user's order lists and the purchase gates (judgeGou).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static server.LocalServer.ApiFail;
import static server.LocalServer.obj;
import static server.LocalServer.page;

public class OrderApi {

    static void register(LocalServer server) {
        State state = server.state();

        // ---- help requests ----
        server.route("/api/seek_order/getAllSeekCate", r -> {
            JsonArray array = new JsonArray();
            for (JsonElement element : state.seedArray("seek_cate")) {
                JsonObject top = element.getAsJsonObject().deepCopy();
                top.remove("prices");
                array.add(top);
            }
            return array;
        });
        server.route("/api/seek_order/seekCate", r -> {
            int pid = r.integer("pid", 0);
            JsonArray array = new JsonArray();
            for (JsonElement element : state.seedArray("seek_cate")) {
                JsonObject top = element.getAsJsonObject();
                if (pid == 0) {
                    array.add(obj("id", top.get("id"), "name", top.get("name"), "is_plat", top.get("is_plat")));
                } else if (top.get("id").getAsInt() == pid) {
                    array.addAll(top.getAsJsonArray("child"));
                }
            }
            return array;
        });
        server.route("/api/seek_order/seekPrice", r -> {
            JsonObject top = state.seekCateTop(r.needInt("seek_id"));
            if (top == null) {
                throw new ApiFail("分类不存在");
            }
            return top.getAsJsonArray("prices");
        });

        server.route("/api/seek_order/addOrder", r -> {
            State.Account me = r.me();
            int cateId = r.needInt("cate_id");
            if (state.seekCate(cateId) == null) {
                throw new ApiFail("分类不存在");
            }
            String content = r.need("content");
            double price = r.number("total_price", 0);
            if (price < 0) {
                throw new ApiFail("金额错误");
            }
            State.SeekOrder order = new State.SeekOrder();
            order.id = state.nextId();
            order.orderNo = state.orderNo();
            order.accountId = me.id;
            order.cateId = cateId;
            order.content = content;
            order.images = r.str("images");
            order.videofile = r.str("videofile");
            order.voicefile = r.str("voicefile");
            order.files = r.str("files");
            order.totalPrice = Math.round(price * 100) / 100.0;
            order.isMoreHelp = r.integer("is_more_help", 0);
            order.createtime = State.now();
            if (order.totalPrice == 0) {
                // Free (公益) requests need no payment.
                order.type = 1;
                order.status = 1;
                order.paytime = order.createtime;
            }
            state.seekOrders.put(order.id, order);
            r.msg = "发布成功";
            return obj("order_id", order.id, "order_no", order.orderNo, "total_price", order.totalPrice);
        });

        server.route("/api/seek_order/seekInfo", r -> {
            State.Account me = r.me();
            State.SeekOrder order = seek(state, r.needInt("seek_order_id"));
            State.Account owner = state.account(order.accountId);
            boolean visible = me.id == order.accountId || me.id == order.lawId;
            return obj("id", order.id, "order_no", order.orderNo, "status", order.status, "type", order.type,
                    "clue_auth", clueAuth(state, me, order), "account_id", order.accountId,
                    "name", owner.nickname, "nickname", owner.nickname, "avatar", owner.avatar,
                    "mobile", visible || order.clueLaws.contains(me.id) ? owner.mobile : masked(owner.mobile),
                    "seek_cate2_name", state.seekCateName(order.cateId), "seek_cate_id", order.cateId,
                    "content", order.content, "total_price", order.totalPrice, "createtime", State.time(order.createtime),
                    "images", order.images, "videofile", order.videofile, "voicefile", order.voicefile, "files", order.files,
                    "law_id", order.lawId, "grap_time", State.time(order.grapTime), "is_comment", order.isComment,
                    "refund_status", order.refundStatus,
                    "refund_data", order.refundStatus == 0 ? null : obj("reason", order.refundReason, "remark", order.refundRemark,
                            "createtime", order.refundApplyTime, "refund_reason", order.refundRefuseReason,
                            "images", order.refundImages));
        });

        server.route("/api/seek_order/seekList", r -> {
            State.Account me = r.me();
            int status = r.integer("status", 5);
            List<JsonElement> rows = new ArrayList<>();
            for (State.SeekOrder order : newest(state.seekOrders.values())) {
                if (order.deleted || order.status < 1 || (status != 5 && order.status != status)) {
                    continue;
                }
                State.Account owner = state.account(order.accountId);
                rows.add(obj("id", order.id, "account_id", order.accountId, "content", order.content,
                        "total_price", order.totalPrice, "address", address(owner), "createtime", State.time(order.createtime),
                        "status", order.status, "clue_auth", clueAuth(state, me, order), "type", order.type,
                        "images", order.images, "videofile", order.videofile,
                        "seekcate", obj("id", order.cateId, "name", state.seekCateName(order.cateId)),
                        "account", AccountApi.brief(state, order.accountId)));
            }
            return page(r, rows);
        });

        server.route("/api/seek_order/grapOrder", r -> {
            State.Account me = r.me();
            State.SeekOrder order = seek(state, r.needInt("seek_order_id"));
            if (me.type != 2) {
                throw new ApiFail("只有法师可以接单");
            }
            if (!state.certified(me)) {
                throw new ApiFail("请先完成法师认证");
            }
            if (order.status != 1) {
                throw new ApiFail(order.status == 0 ? "订单未支付" : "该订单已被接单");
            }
            order.status = 2;
            order.lawId = me.id;
            order.grapTime = State.now();
            state.message(order.accountId, true, state.seedString("msg_grabbed_title"), state.seekCateName(order.cateId));
            r.msg = "接单成功";
            return null;
        });

        server.route("/api/seek_order/addClueLog", r -> {
            State.Account me = r.me();
            State.SeekOrder order = seek(state, r.needInt("seek_order_id"));
            if (!state.certified(me)) {
                throw new ApiFail("请先完成法师认证");
            }
            order.clueLaws.add(me.id);
            r.msg = "兑换成功";
            return null;
        });

        server.route("/api/seek_order/cancelOrder", r -> {
            State.Account me = r.me();
            State.SeekOrder order = ownSeek(state, me, r.needInt("order_id"));
            if (order.status == 0) {
                order.deleted = true;
            } else if (order.status == 1) {
                order.status = 3;
                order.endTime = State.now();
                if (order.totalPrice > 0) {
                    order.refundStatus = 2;
                    order.refundTime = order.endTime;
                }
            } else {
                throw new ApiFail("订单已被接单，无法取消");
            }
            r.msg = "已取消";
            return null;
        });

        server.route("/api/seek_order/cancelSeekOrder", r -> {
            State.Account me = r.me();
            State.SeekOrder order = ownSeek(state, me, r.needInt("order_id"));
            // The app offers the refund on a finished order (the user's list shows it at status 3).
            if ((order.status != 2 && order.status != 3) || order.lawId == 0 || order.totalPrice <= 0) {
                throw new ApiFail("该订单不能申请退款");
            }
            if (order.refundStatus == 1) {
                throw new ApiFail("已申请退款，请等待审核");
            }
            order.refundStatus = 1;
            order.refundReason = r.need("reason");
            order.refundRemark = r.str("remark");
            order.refundImages = r.str("images");
            order.refundApplyTime = State.now();
            state.message(order.lawId, true, state.seedString("msg_refund_apply_title"), order.refundReason);
            r.msg = "退款申请已提交";
            return null;
        });

        server.route("/api/law/shenSeekRefundOrder", r -> {
            State.Account me = r.me();
            State.SeekOrder order = seek(state, r.needInt("order_id"));
            if (order.lawId != me.id || order.refundStatus != 1) {
                throw new ApiFail("没有待审核的退款");
            }
            int decision = r.needInt("refund_status");
            if (decision == 2) {
                order.refundStatus = 2;
                order.refundTime = State.now();
                order.status = 3;
                order.endTime = order.refundTime;
                state.message(order.accountId, true, state.seedString("msg_refund_agree_title"), state.seekCateName(order.cateId));
            } else if (decision == 3) {
                order.refundStatus = 3;
                order.refundRefuseReason = r.need("refund_reason");
                state.message(order.accountId, true, state.seedString("msg_refund_reject_title"), order.refundRefuseReason);
            } else {
                throw new ApiFail("参数错误：refund_status");
            }
            r.msg = "操作成功";
            return null;
        });

        server.route("/api/seek_order/comment", r -> {
            State.Account me = r.me();
            State.SeekOrder order = ownSeek(state, me, r.needInt("order_id"));
            if (order.status != 3 || order.lawId == 0) {
                throw new ApiFail("订单未完成");
            }
            if (order.isComment == 1) {
                throw new ApiFail("已评价");
            }
            addComment(state, r, me, 2, order.id, order.lawId, state.seekCateName(order.cateId));
            order.isComment = 1;
            return null;
        });

        server.route("/api/seek_order/delSeekOrder", r -> {
            State.Account me = r.me();
            State.SeekOrder order = ownSeek(state, me, r.needInt("id"));
            if (order.status == 1 || order.status == 2) {
                throw new ApiFail("进行中的订单不能删除");
            }
            order.deleted = true;
            r.msg = "删除成功";
            return null;
        });

        server.route("/api/account/myOrder", r -> {
            State.Account me = r.me();
            int type = r.integer("type", 0);
            String status = r.str("status");
            List<JsonElement> rows = new ArrayList<>();
            for (State.SeekOrder order : newest(state.seekOrders.values())) {
                if (order.deleted || order.accountId != me.id || order.type != type || !statusMatches(status, order.status, order.refundStatus)) {
                    continue;
                }
                State.Account law = state.account(order.lawId);
                rows.add(obj("id", order.id, "order_no", order.orderNo, "content", order.content,
                        "account", AccountApi.brief(state, order.accountId),
                        "seekcate", obj("id", order.cateId, "name", state.seekCateName(order.cateId)),
                        "law", obj("id", order.lawId, "nickname", law == null ? null : law.nickname,
                                "mobile", law == null ? null : law.mobile, "avatar", law == null ? null : law.avatar),
                        "total_price", order.totalPrice, "createtime", State.time(order.createtime), "status", order.status,
                        "refund_status", order.refundStatus, "law_id", order.lawId, "is_comment", order.isComment));
            }
            return page(r, rows);
        });

        // ---- products ----
        server.route("/api/product_order/addOrder", r -> {
            State.Account me = r.me();
            State.Product product = state.products.get(r.needInt("product_id"));
            if (product == null || product.deleted) {
                throw new ApiFail("服务不存在或已下架");
            }
            if (product.lawId == me.id) {
                throw new ApiFail("不能购买自己的服务");
            }
            State.ProductOrder order = new State.ProductOrder();
            order.id = state.nextId();
            order.orderNo = state.orderNo();
            order.accountId = me.id;
            order.productId = product.id;
            order.lawId = product.lawId;
            order.title = LawyerApi.productTitle(state, product);
            order.brief = product.brief;
            order.totalPrice = product.price;
            order.payType = r.integer("pay_type", 1);
            order.createtime = State.now();
            state.productOrders.put(order.id, order);
            r.msg = "下单成功";
            return obj("order_id", order.id, "order_no", order.orderNo, "total_price", order.totalPrice);
        });

        server.route("/api/product_order/orderDetail", r -> {
            State.Account me = r.me();
            State.ProductOrder order = state.productOrders.get(r.needInt("order_id"));
            if (order == null || (order.accountId != me.id && order.lawId != me.id)) {
                throw new ApiFail("订单不存在");
            }
            State.Account law = state.account(order.lawId);
            State.Account buyer = state.account(order.accountId);
            return obj("id", order.id, "order_no", order.orderNo, "title", order.title, "product_brief", order.brief,
                    "createtime", State.time(order.createtime), "paytime", State.time(order.paytime),
                    "status", order.status, "is_comment", order.isComment, "total_price", order.totalPrice,
                    "law_id", order.lawId, "account_id", order.accountId,
                    "law", obj("id", law.id, "avatar", law.avatar, "nickname", law.nickname,
                            "law_name", law.cert == null || law.cert.name.isEmpty() ? law.nickname : law.cert.name, "mobile", law.mobile),
                    "account", obj("id", buyer.id, "nickname", buyer.nickname, "avatar", buyer.avatar, "mobile", buyer.mobile));
        });

        server.route("/api/product_order/comment", r -> {
            State.Account me = r.me();
            State.ProductOrder order = state.productOrders.get(r.needInt("order_id"));
            if (order == null || order.accountId != me.id) {
                throw new ApiFail("订单不存在");
            }
            if (order.status != 2) {
                throw new ApiFail("订单未完成");
            }
            if (order.isComment == 1) {
                throw new ApiFail("已评价");
            }
            addComment(state, r, me, 1, order.id, order.lawId, order.title);
            order.isComment = 1;
            return null;
        });

        server.route("/api/account/myProductOrder", r -> {
            State.Account me = r.me();
            String status = r.str("status");
            List<JsonElement> rows = new ArrayList<>();
            for (State.ProductOrder order : newest(state.productOrders.values())) {
                if (order.accountId == me.id && statusMatches(status, order.status, 0)) {
                    rows.add(productOrderRow(state, order));
                }
            }
            return page(r, rows);
        });

        // ---- exclusive (adviser) packages, rewards, entry packages ----
        server.route("/api/order/createExclusiveOrder", r -> {
            State.Account me = r.me();
            JsonObject price = state.seedRow("exclusive_price", r.needInt("exclusive_price_id"));
            if (price == null || price.get("type").getAsInt() != 1) {
                throw new ApiFail("套餐不存在");
            }
            State.ExclusiveOrder order = new State.ExclusiveOrder();
            order.id = state.nextId();
            order.orderNo = state.orderNo();
            order.accountId = me.id;
            order.priceId = price.get("id").getAsInt();
            order.title = price.get("title").getAsString();
            order.price = price.get("price").getAsDouble();
            order.isChat = price.get("is_chat").getAsInt();
            order.expireYears = price.get("expire_time").getAsInt();
            order.pid = r.str("pid");
            order.payType = r.integer("pay_type", 1);
            order.createtime = State.now();
            state.exclusiveOrders.put(order.id, order);
            r.msg = "下单成功";
            return obj("order_id", order.id, "order_no", order.orderNo);
        });

        server.route("/api/order/refundExclusiveOrder", r -> {
            State.Account me = r.me();
            State.ExclusiveOrder order = state.exclusiveOrders.get(r.needInt("order_id"));
            if (order == null || order.accountId != me.id) {
                throw new ApiFail("订单不存在");
            }
            if (order.status != 1 && order.status != 2) {
                throw new ApiFail("该订单不能申请退款");
            }
            if (order.refundStatus == 1) {
                throw new ApiFail("已申请退款，请等待审核");
            }
            order.refundStatus = 1;
            order.refundReason = r.need("reason");
            order.refundRemark = r.str("remark");
            order.refundImages = r.str("images");
            r.msg = "退款申请已提交";
            return null;
        });

        server.route("/api/account/myExclusiveOrder", r -> {
            State.Account me = r.me();
            List<JsonElement> rows = new ArrayList<>();
            for (State.ExclusiveOrder order : newest(state.exclusiveOrders.values())) {
                if (order.accountId != me.id) {
                    continue;
                }
                JsonObject price = state.seedRow("exclusive_price", order.priceId);
                State.Account law = state.account(order.lawId);
                rows.add(obj("id", order.id, "title", order.title, "price", order.price, "order_no", order.orderNo,
                        "createtime", State.time(order.createtime), "paytime", State.time(order.paytime),
                        "expire_time", State.time(order.expireTime), "status", order.status,
                        "refund_status", order.refundStatus, "is_chat", order.isChat,
                        "attribute_arr", price == null ? new JsonArray() : price.get("attribute_arr"),
                        "law_id", order.lawId, "law_nickname", law == null ? "" : law.nickname,
                        "law_mobile", law == null ? "" : law.mobile, "refund_time", State.time(order.refundTime),
                        "refund_reason", order.refundRefuseReason));
            }
            return page(r, rows);
        });

        server.route("/api/account/myExclusiveLaw", r -> {
            State.Account me = r.me();
            List<JsonElement> rows = new ArrayList<>();
            for (State.ExclusiveOrder order : newest(state.exclusiveOrders.values())) {
                if (order.accountId != me.id || order.status != 2 || order.expireTime <= State.now()) {
                    continue;
                }
                if (order.isChat == 1) {
                    rows.add(obj("id", order.id, "is_chat", 1, "title", order.title, "order_expire_time", order.expireTime));
                    continue;
                }
                JsonObject row = LawyerApi.lawyerRow(state, state.account(order.lawId));
                row.addProperty("id", order.id);
                row.addProperty("is_chat", 0);
                row.addProperty("order_expire_time", order.expireTime);
                rows.add(row);
            }
            return page(r, rows);
        });

        server.route("/api/order/createRewardOrder", r -> {
            State.Account me = r.me();
            State.Post post = PostApi.post(state, r.needInt("posts_id"), false);
            JsonObject price = state.seedRow("reward_price", r.needInt("reward_price_id"));
            if (price == null) {
                throw new ApiFail("打赏金额不存在");
            }
            if (post.accountId == me.id) {
                throw new ApiFail("不能打赏自己的帖子");
            }
            State.RewardOrder order = new State.RewardOrder();
            order.id = state.nextId();
            order.orderNo = state.orderNo();
            order.accountId = me.id;
            order.postsId = post.id;
            order.lawId = post.accountId;
            order.rewardPriceId = price.get("id").getAsInt();
            order.totalPrice = price.get("price").getAsDouble();
            order.payType = r.integer("pay_type", 1);
            order.createtime = State.now();
            state.rewardOrders.put(order.id, order);
            r.msg = "下单成功";
            return obj("order_id", order.id, "order_no", order.orderNo);
        });

        server.route("/api/account/myRewardOrder", r -> rewards(state, r, true));
        server.route("/api/law/myRewardOrder", r -> rewards(state, r, false));

        server.route("/api/order/createEnterOrder", r -> {
            State.Account me = r.me();
            if (me.type != 2) {
                throw new ApiFail("只有法师可以入驻");
            }
            if (!state.certified(me)) {
                throw new ApiFail("请先完成法师认证");
            }
            JsonObject price = state.seedRow("exclusive_price", r.needInt("exclusive_price_id"));
            if (price == null || price.get("type").getAsInt() != 2) {
                throw new ApiFail("套餐不存在");
            }
            State.EnterOrder order = new State.EnterOrder();
            order.id = state.nextId();
            order.orderNo = state.orderNo();
            order.lawId = me.id;
            order.priceId = price.get("id").getAsInt();
            order.title = price.get("title").getAsString();
            order.price = price.get("price").getAsDouble();
            order.expireYears = price.get("expire_time").getAsInt();
            order.payType = r.integer("pay_type", 1);
            order.createtime = State.now();
            state.enterOrders.put(order.id, order);
            r.msg = "下单成功";
            return obj("order_id", order.id, "order_no", order.orderNo);
        });

        // ---- payment parameters (never marks paid) ----
        server.route("/api/pay/pay", r -> {
            State.Account me = r.me();
            int orderId = r.needInt("order_id");
            int orderType = r.needInt("order_type");
            int payType = r.needInt("pay_type");
            String orderNo;
            double amount;
            int status;
            int owner;
            String subject;
            switch (orderType) {
                case 1: {
                    State.ProductOrder order = state.productOrders.get(orderId);
                    if (order == null) {
                        throw new ApiFail("订单不存在");
                    }
                    orderNo = order.orderNo;
                    amount = order.totalPrice;
                    status = order.status;
                    owner = order.accountId;
                    subject = order.title;
                    order.payType = payType;
                    break;
                }
                case 2: {
                    State.SeekOrder order = state.seekOrders.get(orderId);
                    if (order == null || order.deleted) {
                        throw new ApiFail("订单不存在");
                    }
                    orderNo = order.orderNo;
                    amount = order.totalPrice;
                    status = order.status;
                    owner = order.accountId;
                    subject = state.seekCateName(order.cateId);
                    order.payType = payType;
                    break;
                }
                case 3: {
                    State.RewardOrder order = state.rewardOrders.get(orderId);
                    if (order == null) {
                        throw new ApiFail("订单不存在");
                    }
                    orderNo = order.orderNo;
                    amount = order.totalPrice;
                    status = order.status;
                    owner = order.accountId;
                    subject = state.seedString("bill_reward_title");
                    order.payType = payType;
                    break;
                }
                case 4: {
                    State.ExclusiveOrder order = state.exclusiveOrders.get(orderId);
                    if (order == null) {
                        throw new ApiFail("订单不存在");
                    }
                    orderNo = order.orderNo;
                    amount = order.price;
                    status = order.status;
                    owner = order.accountId;
                    subject = order.title;
                    order.payType = payType;
                    break;
                }
                case 5: {
                    State.EnterOrder order = state.enterOrders.get(orderId);
                    if (order == null) {
                        throw new ApiFail("订单不存在");
                    }
                    orderNo = order.orderNo;
                    amount = order.price;
                    status = order.status;
                    owner = order.lawId;
                    subject = order.title;
                    order.payType = payType;
                    break;
                }
                default:
                    throw new ApiFail("订单类型错误");
            }
            if (owner != me.id) {
                throw new ApiFail("订单不存在");
            }
            if (status != 0) {
                throw new ApiFail("订单已支付");
            }
            long timestamp = State.now();
            String nonce = state.randomDigits(16);
            if (payType == 1) {
                // The prepayid here is made locally from "wx", the order number and the first six
                // digits of the nonce. The sign is an uppercased MD5 of order number, nonce and
                // timestamp, with no merchant key. WeChat Pay works otherwise: the prepayid comes
                // back from its own unified-order call, and the app-pay sign is computed over the
                // appid, noncestr, package, partnerid, prepayid and timestamp fields together with
                // the merchant key.
                return obj("orderInfo", obj("appid", state.seedString("wechat_appid"),
                        "partnerid", state.seedString("wechat_partnerid"),
                        "prepayid", "wx" + orderNo + nonce.substring(0, 6), "package", "Sign=WXPay",
                        "noncestr", nonce, "timestamp", timestamp,
                        "sign", FileStore.md5Hex((orderNo + nonce + timestamp).getBytes()).toUpperCase()));
            }
            if (payType == 2) {
                String bizContent = "{\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\""
                        + String.format(Locale.ROOT, "%.2f", amount) + "\",\"subject\":\"" + subject
                        + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
                // The string declares sign_type=RSA2, but the sign it carries is only an MD5 hex
                // digest of the order number and the nonce, and the nonce itself is never sent.
                // Alipay instead expects a Base64 RSA2 (SHA256withRSA) signature over the sorted
                // request parameters, made with the merchant's private key.
                return new com.google.gson.JsonPrimitive("app_id=" + state.seedString("alipay_appid")
                        + "&biz_content=" + java.net.URLEncoder.encode(bizContent, java.nio.charset.StandardCharsets.UTF_8)
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                        + java.net.URLEncoder.encode(State.time(timestamp), java.nio.charset.StandardCharsets.UTF_8)
                        + "&version=1.0&sign=" + FileStore.md5Hex((orderNo + nonce).getBytes()));
            }
            throw new ApiFail("支付方式错误");
        });

        // ---- counts and purchase gates ----
        server.route("/api/account/onOrder", r -> {
            State.Account me = r.me();
            int product = 0;
            int seek = 0;
            int free = 0;
            for (State.ProductOrder order : state.productOrders.values()) {
                if (order.accountId == me.id && order.status == 1) {
                    product++;
                }
            }
            for (State.SeekOrder order : state.seekOrders.values()) {
                if (!order.deleted && order.accountId == me.id && (order.status == 1 || order.status == 2)) {
                    if (order.type == 1) {
                        free++;
                    } else {
                        seek++;
                    }
                }
            }
            return obj("product_order", product, "seek_order", seek, "free_order", free);
        });

        server.route("/api/account/judgeGou", r -> obj("is_gou", gou(state, r.me().id, r.needInt("law_id"))));
        server.route("/api/law/judgeGou", r -> obj("is_gou", gou(state, r.needInt("account_id"), r.me().id)));

        server.route("/api/account/getImOrderMsg", r -> {
            State.Account me = r.me();
            int userId = r.needInt("user_id");
            int lawId = r.needInt("law_id");
            if (me.id != userId && me.id != lawId) {
                throw new ApiFail("无权查看");
            }
            State.Account user = state.account(userId);
            State.Account law = state.account(lawId);
            if (user == null || law == null) {
                return new JsonObject();
            }
            State.Account peer = me.id == userId ? law : user;
            for (State.SeekOrder order : newest(state.seekOrders.values())) {
                if (!order.deleted && order.accountId == userId && order.lawId == lawId && order.status == 2) {
                    return obj("id", order.id, "type", 1, "title1", state.seekCateName(order.cateId),
                            "title2", "￥" + order.totalPrice, "title3", State.time(order.createtime), "avatar", peer.avatar,
                            "law_mobile", law.mobile, "account_mobile", user.mobile);
                }
            }
            for (State.ProductOrder order : newest(state.productOrders.values())) {
                if (order.accountId == userId && order.lawId == lawId && order.status == 1) {
                    return obj("id", order.id, "type", 2, "title1", order.title,
                            "title2", "￥" + order.totalPrice, "title3", State.time(order.createtime), "avatar", peer.avatar,
                            "law_mobile", law.mobile, "account_mobile", user.mobile);
                }
            }
            return new JsonObject();
        });
    }

    /** is_gou: 1 = a paid unfinished order between them, 0 = only finished ones, 2 = none. */
    static int gou(State state, int userId, int lawId) {
        boolean any = false;
        long now = State.now();
        for (State.ProductOrder order : state.productOrders.values()) {
            if (order.accountId == userId && order.lawId == lawId && order.status >= 1) {
                if (order.status == 1) {
                    return 1;
                }
                any = true;
            }
        }
        for (State.SeekOrder order : state.seekOrders.values()) {
            if (!order.deleted && order.accountId == userId && order.lawId == lawId && order.status >= 2) {
                if (order.status == 2) {
                    return 1;
                }
                any = true;
            }
        }
        for (State.ExclusiveOrder order : state.exclusiveOrders.values()) {
            if (order.accountId == userId && order.lawId == lawId && order.status >= 2) {
                if (order.status == 2 && order.expireTime > now) {
                    return 1;
                }
                any = true;
            }
        }
        return any ? 0 : 2;
    }

    static State.SeekOrder seek(State state, int id) {
        State.SeekOrder order = state.seekOrders.get(id);
        if (order == null || order.deleted) {
            throw new ApiFail("订单不存在");
        }
        return order;
    }

    private static State.SeekOrder ownSeek(State state, State.Account me, int id) {
        State.SeekOrder order = seek(state, id);
        if (order.accountId != me.id) {
            throw new ApiFail("订单不存在");
        }
        return order;
    }

    /**
     * As the lawyer screens read it: 1 own order (chat and call), also a certified lawyer on an order awaiting one;
     * 2 clue redeemed (call); 0 locked and blurred (redeem offered).
     */
    static int clueAuth(State state, State.Account me, State.SeekOrder order) {
        if (order.lawId == me.id || order.accountId == me.id) {
            return 1;
        }
        if (order.clueLaws.contains(me.id)) {
            return 2;
        }
        return order.status == 1 && state.certified(me) ? 1 : 0;
    }

    static String masked(String mobile) {
        return mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    static String address(State.Account account) {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{account.province, account.city, account.area}) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /** "" = all, "4" = with a refund, else the exact status. */
    static boolean statusMatches(String filter, int status, int refundStatus) {
        if (filter.isEmpty() || "-1".equals(filter)) {
            return true;
        }
        if ("4".equals(filter)) {
            return refundStatus != 0;
        }
        return filter.equals(String.valueOf(status));
    }

    static <T> List<T> newest(java.util.Collection<T> values) {
        List<T> list = new ArrayList<>(values);
        java.util.Collections.reverse(list);
        return list;
    }

    static JsonObject productOrderRow(State state, State.ProductOrder order) {
        State.Account law = state.account(order.lawId);
        return obj("id", order.id, "order_no", order.orderNo, "title", order.title, "total_price", order.totalPrice,
                "createtime", State.time(order.createtime), "status", order.status, "law_id", order.lawId,
                "law_nickname", law.nickname, "law_mobile", law.mobile, "is_comment", order.isComment,
                "account_id", order.accountId, "account", AccountApi.brief(state, order.accountId));
    }

    private static void addComment(State state, LocalServer.Request r, State.Account me, int type, int orderId, int lawId, String title) {
        int score = r.integer("score", 5);
        if (score < 0 || score > 5) {
            throw new ApiFail("评分错误");
        }
        State.OrderComment comment = new State.OrderComment();
        comment.id = state.nextId();
        comment.type = type;
        comment.orderId = orderId;
        comment.lawId = lawId;
        comment.accountId = me.id;
        comment.title = title;
        comment.score = score;
        comment.content = r.str("content");
        comment.createtime = State.now();
        state.orderComments.add(comment);
        r.msg = "评价成功";
    }

    private static JsonElement rewards(State state, LocalServer.Request r, boolean given) {
        State.Account me = r.me();
        List<JsonElement> rows = new ArrayList<>();
        for (State.RewardOrder order : newest(state.rewardOrders.values())) {
            if (order.status != 1 || (given ? order.accountId : order.lawId) != me.id) {
                continue;
            }
            rows.add(obj("id", order.id, "posts_id", order.postsId, "total_price", order.totalPrice,
                    "paytime", State.time(order.paytime), "law", AccountApi.brief(state, order.lawId),
                    "account", AccountApi.brief(state, order.accountId)));
        }
        return page(r, rows);
    }
}
