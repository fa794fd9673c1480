/*
 * Stand-in for the backend's account endpoints (/api/account/*, /api/common/upload): SMS codes,
 * register / login, profile, password and mobile changes, logout and cancellation, certification
 * check, feedback, messages, balance and withdrawals, the number-masking stand-in.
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

public class AccountApi {

    static void register(LocalServer server) {
        State state = server.state();

        server.route("/api/account/sendCode", r -> {
            String mobile = mobile(r.need("mobile"));
            String event = r.need("event");
            State.Account existing = state.accountByMobile(mobile);
            if (("register".equals(event) || "changemobile".equals(event)) && existing != null) {
                throw new ApiFail("该手机号已注册");
            }
            if ("resetpwd".equals(event) && existing == null) {
                throw new ApiFail("该手机号未注册");
            }
            String code = state.randomDigits(4);
            state.smsCodes.put(mobile + "|" + event, code);
            System.out.println("[qufalv sms] " + mobile + " " + event + " code " + code);
            r.msg = "发送成功";
            return null;
        });

        server.route("/api/account/register", r -> {
            String mobile = mobile(r.need("mobile"));
            String password = r.need("password");
            int type = r.integer("type", 1);
            if (type != 1 && type != 2) {
                throw new ApiFail("账号类型错误");
            }
            checkCode(state, mobile, "register", r.need("sms_code"));
            if (state.accountByMobile(mobile) != null) {
                throw new ApiFail("该手机号已注册");
            }
            State.Account account = state.newAccount(mobile, password, type);
            account.openid = r.str("openid");
            state.smsCodes.remove(mobile + "|register");
            state.message(account.id, false, state.seedString("msg_welcome_title"), state.seedString("msg_welcome"));
            r.msg = "注册成功";
            return obj("type", account.type, "token", state.newToken(account), "uid", account.id);
        });

        server.route("/api/account/login", r -> {
            String mobile = r.need("mobile");
            String password = r.need("password");
            State.Account account = state.accountByMobile(mobile);
            if (account == null) {
                throw new ApiFail("该手机号未注册");
            }
            if (!account.password.equals(password)) {
                throw new ApiFail("密码错误");
            }
            r.msg = "登录成功";
            String token = account.token != null ? account.token : state.newToken(account);
            return obj("type", account.type, "token", token, "uid", account.id);
        });

        server.route("/api/account/resetpwd", r -> {
            String mobile = mobile(r.need("mobile"));
            String password = r.need("password");
            if (!password.equals(r.str("password1"))) {
                throw new ApiFail("两次输入的密码不一致");
            }
            checkCode(state, mobile, "resetpwd", r.need("sms_code"));
            State.Account account = state.accountByMobile(mobile);
            if (account == null) {
                throw new ApiFail("该手机号未注册");
            }
            account.password = password;
            account.token = null;
            state.smsCodes.remove(mobile + "|resetpwd");
            r.msg = "密码已重置";
            return null;
        });

        server.route("/api/account/updatePassword", r -> {
            State.Account me = r.me();
            String old = r.need("oldPassword");
            String password = r.need("password");
            if (!password.equals(r.str("password1"))) {
                throw new ApiFail("两次输入的密码不一致");
            }
            if (!me.password.equals(old)) {
                throw new ApiFail("原密码错误");
            }
            me.password = password;
            r.msg = "修改成功";
            return null;
        });

        server.route("/api/account/updateMobile", r -> {
            State.Account me = r.me();
            String mobile = mobile(r.need("mobile"));
            checkCode(state, mobile, "changemobile", r.need("sms_code"));
            State.Account other = state.accountByMobile(mobile);
            if (other != null && other != me) {
                throw new ApiFail("该手机号已注册");
            }
            me.mobile = mobile;
            state.smsCodes.remove(mobile + "|changemobile");
            r.msg = "修改成功";
            return null;
        });

        server.route("/api/account/edit", r -> {
            State.Account me = r.me();
            if (r.has("nickname")) {
                if (r.str("nickname").isEmpty()) {
                    throw new ApiFail("昵称不能为空");
                }
                me.nickname = r.str("nickname");
            }
            if (r.has("avatar") && !r.str("avatar").isEmpty()) {
                me.avatar = r.str("avatar");
            }
            if (r.has("sex")) {
                me.sex = r.integer("sex", 0);
            }
            if (r.has("age")) {
                me.age = r.str("age").isEmpty() ? null : r.integer("age", 0);
            }
            if (r.has("zhiye_id")) {
                me.zhiyeId = r.integer("zhiye_id", 0);
            }
            if (r.has("province")) {
                me.province = r.str("province");
            }
            if (r.has("city")) {
                me.city = r.str("city");
            }
            if (r.has("area")) {
                me.area = r.str("area");
            }
            r.msg = "保存成功";
            return null;
        });

        server.route("/api/account/logout", r -> {
            r.me().token = null;
            r.msg = "已退出登录";
            return null;
        });

        server.route("/api/account/cancelAccount", r -> {
            State.Account me = r.me();
            me.cancelled = true;
            me.token = null;
            r.msg = "账号已注销";
            return null;
        });

        server.route("/api/account/accountInfo", r -> {
            State.Account me = r.me();
            JsonObject zhiye = state.seedRow("zhiye", me.zhiyeId);
            int notRead = 0;
            for (State.Message message : state.messages) {
                if (message.accountId == me.id && !message.read) {
                    notRead++;
                }
            }
            return obj("id", me.id, "type", me.type, "nickname", me.nickname, "mobile", me.mobile, "avatar", me.avatar,
                    "sex", me.sex, "age", me.age, "zhiye_id", me.zhiyeId,
                    "zhiye_text", zhiye == null ? null : zhiye.get("name").getAsString(),
                    "province", me.province, "city", me.city, "area", me.area,
                    "brief", me.cert != null ? me.cert.brief : me.brief,
                    "law_time", LawyerApi.freeSeconds(state, me.id, 0),
                    "is_enter", state.settled(me) ? 1 : 0, "not_read_num", notRead, "role", 0,
                    "now_money", me.money);
        });

        server.route("/api/account/isRen", r -> {
            State.Account me = r.me();
            return obj("is_renzheng", state.certified(me) ? 1 : 0,
                    "status", me.cert == null ? -1 : me.cert.status,
                    "name", me.cert == null ? "" : me.cert.name);
        });

        server.route("/api/account/addFeedback", r -> {
            State.Account me = r.me();
            State.Feedback feedback = new State.Feedback();
            feedback.id = state.nextId();
            feedback.accountId = me.id;
            feedback.content = r.need("content");
            feedback.images = r.str("images");
            feedback.createtime = State.now();
            state.feedbacks.add(feedback);
            r.msg = "提交成功";
            return null;
        });

        server.route("/api/account/getVirtualMobile", r -> {
            r.me();
            String mobile = r.str("mobile");
            if (mobile.length() < 8) {
                throw new ApiFail("对方号码不可用");
            }
            // The number-masking stand-in: a fixed prefix and the real number's last 8 digits.
            return obj("secretNo", state.seedString("virtual_mobile_prefix") + mobile.substring(mobile.length() - 8));
        });

        server.route("/api/account/systemMsg", r -> messages(state, r, false));
        server.route("/api/account/orderMsg", r -> messages(state, r, true));

        server.route("/api/account/withdraw", r -> {
            State.Account me = r.me();
            String name = r.need("name");
            String aliAccount = r.need("ali_account");
            double money = r.number("money", 0);
            double min = state.seed.get("min_withdraw_money").getAsDouble();
            if (money <= 0 || money < min) {
                throw new ApiFail("提现金额不能低于" + min + "元");
            }
            if (money > me.money) {
                throw new ApiFail("余额不足");
            }
            me.money = Math.round((me.money - money) * 100) / 100.0;
            State.Withdraw withdraw = new State.Withdraw();
            withdraw.id = state.nextId();
            withdraw.accountId = me.id;
            withdraw.name = name;
            withdraw.aliAccount = aliAccount;
            withdraw.money = money;
            withdraw.createtime = State.now();
            state.withdraws.add(withdraw);
            r.msg = "提现申请已提交";
            return null;
        });

        server.route("/api/account/withdrawList", r -> {
            State.Account me = r.me();
            List<JsonElement> rows = new ArrayList<>();
            for (int i = state.withdraws.size() - 1; i >= 0; i--) {
                State.Withdraw withdraw = state.withdraws.get(i);
                if (withdraw.accountId == me.id) {
                    rows.add(obj("id", withdraw.id, "type", withdraw.type, "money", withdraw.money, "name", withdraw.name,
                            "ali_account", withdraw.aliAccount, "createtime", State.time(withdraw.createtime)));
                }
            }
            return page(r, rows);
        });

        server.route("/api/common/upload", r -> upload(state, r));
    }

    static JsonElement upload(State state, LocalServer.Request r) {
        r.me();
        LocalServer.Upload file = r.files.get("file");
        if (file == null) {
            throw new ApiFail("请选择文件");
        }
        String url = state.files.saveUpload(file.fileName, file.bytes);
        r.msg = "上传成功";
        return obj("url", url, "fullurl", state.baseUrl + "files/" + url,
                "fileName", file.fileName, "file_name", file.fileName, "size", file.bytes.length);
    }

    private static JsonElement messages(State state, LocalServer.Request r, boolean order) {
        State.Account me = r.me();
        List<JsonElement> rows = new ArrayList<>();
        for (int i = state.messages.size() - 1; i >= 0; i--) {
            State.Message message = state.messages.get(i);
            if (message.accountId == me.id && message.order == order) {
                rows.add(obj("id", message.id, "title", message.title, "content", message.content,
                        "createtime", State.time(message.createtime)));
                message.read = true;
            }
        }
        return page(r, rows);
    }

    private static String mobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiFail("请输入正确的手机号");
        }
        return mobile;
    }

    private static void checkCode(State state, String mobile, String event, String code) {
        String expected = state.smsCodes.get(mobile + "|" + event);
        if (expected == null || !expected.equals(code)) {
            throw new ApiFail("验证码错误");
        }
    }

    /** {id, nickname, avatar, mobile} of an account (empty strings for a missing one). */
    static JsonObject brief(State state, int accountId) {
        State.Account account = state.account(accountId);
        if (account == null) {
            return obj("id", accountId, "nickname", "", "avatar", "", "mobile", "");
        }
        return obj("id", account.id, "nickname", account.nickname, "avatar", account.avatar, "mobile", account.mobile);
    }

    static JsonArray names(List<String> names) {
        JsonArray array = new JsonArray();
        for (String name : names) {
            array.add(name);
        }
        return array;
    }
}
