/*
 * Stand-in for the backend's database: everything the app creates, kept in memory, plus the seed
 * data file (stubs/server/seed.json) for what the app only reads. Handlers run one at a time
 * (LocalServer synchronizes on this object), and so do the test hooks below.
 *
 * Test hooks (nothing in the app can do these):
 *   smsCode(mobile, event)            the code sendCode issued (it is also printed on the console)
 *   accountIdByMobile(mobile)         an account's id, or 0
 *   approveLawyer(accountId)          a pending certification (saveLaw) becomes approved
 *   rejectLawyer(accountId, reason)   ... or rejected, with the reason lawDetail shows
 *   markPaid(kind, orderId)           an order becomes paid, as a payment provider's notice would do:
 *                                     kind "product", "seek", "reward", "exclusive" or "enter"
 *                                     (markPaid(orderType, orderId) takes /api/pay/pay's order_type 1..5);
 *                                     paying an entry order makes the lawyer settled (is_enter 1);
 *                                     paying a package bought through a share link credits the sharer
 *   assignAdviser(orderId, lawId)     a paid exclusive (adviser) order gets its lawyer
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {

    public static class Account {
        public int id;
        public int type;
        public String mobile;
        public String password;
        public String token;
        public String openid = "";
        public String nickname;
        public String avatar;
        public int sex;
        public Integer age;
        public int zhiyeId;
        public String province;
        public String city;
        public String area;
        public String brief = "";
        public double money;
        public long createtime;
        public boolean cancelled;
        public String registrationId = "";
        public LawCert cert;
    }

    /** A lawyer's certification (saveLaw): status 0 pending, 1 approved, 2 rejected. */
    public static class LawCert {
        public String name = "";
        public int sex;
        public Integer age;
        public String seekCateIds = "";
        public String companyName = "";
        public int experience;
        public String brief = "";
        public int type;
        public String idNum = "";
        public String images = "";
        public String province = "";
        public String city = "";
        public String area = "";
        public Double lng;
        public Double lat;
        public String address = "";
        public int status;
        public String failRemark;
    }

    /** A forum post (lawyers) or a complaint (users): one shape, told apart by complaint. */
    public static class Post {
        public int id;
        public boolean complaint;
        public int accountId;
        public String cateIds = "";
        public String title = "";
        public String content = "";
        public String images = "";
        public String videofile = "";
        public String place = "";
        public int videotime;
        public int isVideocharge;
        public long createtime;
        public boolean deleted;
        public final Map<Integer, Long> likes = new LinkedHashMap<>();
        public final Map<Integer, Long> collects = new LinkedHashMap<>();
    }

    public static class Comment {
        public int id;
        public boolean complaint;
        public int postId;
        public int accountId;
        public int pid;
        public int rootId;
        public int repliedAccountId;
        public String content;
        public long createtime;
        public boolean deleted;
        public final Map<Integer, Long> likes = new LinkedHashMap<>();
    }

    public static class Report {
        public int id;
        public boolean complaint;
        public int postId;
        public int accountId;
        public String title;
        public String remark;
        public String images;
        public long createtime;
    }

    public static class Feedback {
        public int id;
        public int accountId;
        public String content;
        public String images;
        public long createtime;
    }

    /** A help request: status 0 unpaid, 1 awaiting a lawyer, 2 in progress, 3 done; type 1 = free (公益). */
    public static class SeekOrder {
        public int id;
        public String orderNo;
        public int accountId;
        public int cateId;
        public String content = "";
        public String images = "";
        public String videofile = "";
        public String voicefile = "";
        public String files = "";
        public double totalPrice;
        public int isMoreHelp;
        public int type;
        public int status;
        public int refundStatus;
        public String refundReason = "";
        public String refundRemark = "";
        public String refundImages = "";
        public long refundApplyTime;
        public String refundRefuseReason = "";
        public long refundTime;
        public int lawId;
        public long grapTime;
        public long endTime;
        public int isComment;
        public int payType;
        public long createtime;
        public long paytime;
        public boolean deleted;
        public final Set<Integer> clueLaws = new LinkedHashSet<>();
    }

    public static class Product {
        public int id;
        public int lawId;
        public int cateId;
        public String brief = "";
        public double price;
        public long createtime;
        public boolean deleted;
    }

    /** status 0 unpaid, 1 in progress, 2 done. */
    public static class ProductOrder {
        public int id;
        public String orderNo;
        public int accountId;
        public int productId;
        public int lawId;
        public String title;
        public String brief;
        public double totalPrice;
        public int payType;
        public int status;
        public int isComment;
        public long createtime;
        public long paytime;
        public long endTime;
    }

    /** An exclusive (adviser) package order: status 0 unpaid, 1 awaiting a lawyer, 2 assigned, 3 ended. */
    public static class ExclusiveOrder {
        public int id;
        public String orderNo;
        public int accountId;
        public int priceId;
        public String title;
        public double price;
        public int isChat;
        public int expireYears;
        public int status;
        public int refundStatus;
        public String refundReason = "";
        public String refundRemark = "";
        public String refundImages = "";
        public String refundRefuseReason;
        public long refundTime;
        public int lawId;
        public String remark;
        public String pid = "";
        public int payType;
        public long createtime;
        public long paytime;
        public long expireTime;
    }

    public static class RewardOrder {
        public int id;
        public String orderNo;
        public int accountId;
        public int postsId;
        public int lawId;
        public int rewardPriceId;
        public double totalPrice;
        public int payType;
        public int status;
        public long createtime;
        public long paytime;
    }

    /** A lawyer's entry (入驻) package order: paid and unexpired makes the lawyer settled. */
    public static class EnterOrder {
        public int id;
        public String orderNo;
        public int lawId;
        public int priceId;
        public String title;
        public double price;
        public int expireYears;
        public int payType;
        public int status;
        public long createtime;
        public long paytime;
        public long expireTime;
    }

    /** A score left on a finished order: type 1 product order, 2 help request. */
    public static class OrderComment {
        public int id;
        public int type;
        public int orderId;
        public int lawId;
        public int accountId;
        public String title;
        public int score;
        public String content;
        public long createtime;
    }

    public static class Example {
        public int id;
        public int lawId;
        public int cateId;
        public String content;
        public String reply;
        public boolean deleted;
    }

    /** A wallet income: type 1 order income, 2 share income, 3 reward income (users' list shows all). */
    public static class Bill {
        public int id;
        public int accountId;
        public int type;
        public String title;
        public double money;
        public long createtime;
    }

    public static class Withdraw {
        public int id;
        public int accountId;
        public int type = 1;
        public String name;
        public String aliAccount;
        public double money;
        public long createtime;
    }

    /** A system or order message to one account. */
    public static class Message {
        public int id;
        public int accountId;
        public boolean order;
        public String title;
        public String content;
        public long createtime;
        public boolean read;
    }

    /** A self-hosted chat message; content_type 1 text, 2 image, 3 voice, 4 video, 5 file, 6 card. */
    public static class ChatMessage {
        public int id;
        public int fromId;
        public int toId;
        public int contentType;
        public String content;
        public String clientMsgId;
        public long createtime;
        public boolean read;
    }

    /** One question to the AI legal assistant and its answer. */
    public static class AiChat {
        public int id;
        public int accountId;
        public int orderId;
        public String content;
        public String answer;
        public long createtime;
    }

    final FileStore files = new FileStore();
    final JsonObject seed;
    final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Comment> comments = new LinkedHashMap<>();
    final List<Report> reports = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    /** follower account id → followed lawyer id → time. */
    final Map<Integer, Map<Integer, Long>> lawCollects = new HashMap<>();
    final Map<Integer, SeekOrder> seekOrders = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, ProductOrder> productOrders = new LinkedHashMap<>();
    final Map<Integer, ExclusiveOrder> exclusiveOrders = new LinkedHashMap<>();
    final Map<Integer, RewardOrder> rewardOrders = new LinkedHashMap<>();
    final Map<Integer, EnterOrder> enterOrders = new LinkedHashMap<>();
    final List<OrderComment> orderComments = new ArrayList<>();
    final Map<Integer, Example> examples = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Withdraw> withdraws = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<ChatMessage> chatMessages = new ArrayList<>();
    final List<AiChat> aiChats = new ArrayList<>();
    /** account id → peers it opened a chat with (conversation_create, before any message). */
    final Map<Integer, Set<Integer>> openedChats = new HashMap<>();
    /** Service account for order customer service (serviceMobile's service_id). */
    final int serviceAccountId;

    State(String baseUrl) {
        this.baseUrl = baseUrl;
        this.seed = loadSeed();
        drawSeedImages(seed);
        JsonObject service = seed.getAsJsonObject("service_account");
        Account account = newAccount(service.get("mobile").getAsString(), UUID.randomUUID().toString(), service.get("type").getAsInt());
        account.nickname = service.get("nickname").getAsString();
        serviceAccountId = account.id;
    }

    private static JsonObject loadSeed() {
        String configured = System.getProperty("qufalv.seed");
        Path path;
        if (configured != null && !configured.isEmpty()) {
            path = Paths.get(configured);
        } else {
            path = Paths.get("stubs", "server", "seed.json").toAbsolutePath();
            Path dir = Paths.get("").toAbsolutePath();
            while (dir != null && !Files.isRegularFile(dir.resolve("stubs/server/seed.json"))) {
                dir = dir.getParent();
            }
            if (dir != null) {
                path = dir.resolve("stubs/server/seed.json");
            }
        }
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the seed file " + path + " (set -Dqufalv.seed)", e);
        }
    }

    /** Every "seed/…" image path in the seed file gets a drawn picture in the file store. */
    private void drawSeedImages(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                drawSeedImages(entry.getValue());
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                drawSeedImages(item);
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            for (String value : element.getAsString().split(",")) {
                String lower = value.toLowerCase();
                if (value.startsWith("seed/") && (lower.endsWith(".png") || lower.endsWith(".jpg")) && !files.exists(value)) {
                    int hash = value.hashCode();
                    files.write(value, FileStore.image(240, 240, new Color(hash & 0xFFFFFF), lower.endsWith(".png") ? "png" : "jpg"));
                }
            }
        }
    }

    // ---- helpers for the handlers ----

    int nextId() {
        return nextId++;
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    static String time(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000L));
    }

    static String date(long seconds) {
        if (seconds <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
    }

    String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + random.nextInt(9000));
    }

    String randomDigits(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    String seedString(String key) {
        JsonElement element = seed.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    JsonArray seedArray(String key) {
        JsonElement element = seed.get(key);
        return element == null || !element.isJsonArray() ? new JsonArray() : element.getAsJsonArray();
    }

    /** A seed row of the array key with that id, or null. */
    JsonObject seedRow(String key, int id) {
        for (JsonElement element : seedArray(key)) {
            JsonObject row = element.getAsJsonObject();
            if (row.has("id") && row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    /** A seek category (top or child) by id, or null. */
    JsonObject seekCate(int id) {
        for (JsonElement element : seedArray("seek_cate")) {
            JsonObject top = element.getAsJsonObject();
            if (top.get("id").getAsInt() == id) {
                return top;
            }
            for (JsonElement child : top.getAsJsonArray("child")) {
                if (child.getAsJsonObject().get("id").getAsInt() == id) {
                    return child.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The top category that holds a child category (or the category itself when top). */
    JsonObject seekCateTop(int id) {
        for (JsonElement element : seedArray("seek_cate")) {
            JsonObject top = element.getAsJsonObject();
            if (top.get("id").getAsInt() == id) {
                return top;
            }
            for (JsonElement child : top.getAsJsonArray("child")) {
                if (child.getAsJsonObject().get("id").getAsInt() == id) {
                    return top;
                }
            }
        }
        return null;
    }

    String seekCateName(int id) {
        JsonObject cate = seekCate(id);
        return cate == null ? "" : cate.get("name").getAsString();
    }

    Account accountByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (token.equals(account.token) && !account.cancelled) {
                return account;
            }
        }
        return null;
    }

    Account accountByMobile(String mobile) {
        for (Account account : accounts.values()) {
            if (account.mobile.equals(mobile) && !account.cancelled) {
                return account;
            }
        }
        return null;
    }

    Account account(int id) {
        return accounts.get(id);
    }

    Account newAccount(String mobile, String password, int type) {
        Account account = new Account();
        account.id = nextId();
        account.type = type;
        account.mobile = mobile;
        account.password = password;
        account.nickname = (type == 2 ? seedString("default_lawyer_nickname") : seedString("default_user_nickname"))
                + mobile.substring(mobile.length() - 4);
        account.avatar = seedString("default_avatar");
        account.createtime = now();
        accounts.put(account.id, account);
        return account;
    }

    String newToken(Account account) {
        account.token = UUID.randomUUID().toString().replace("-", "");
        return account.token;
    }

    boolean certified(Account account) {
        return account != null && account.cert != null && account.cert.status == 1;
    }

    /** Settled (入驻): a paid entry order that has not expired. */
    boolean settled(Account account) {
        for (EnterOrder order : enterOrders.values()) {
            if (order.lawId == account.id && order.status == 1 && order.expireTime > now()) {
                return true;
            }
        }
        return false;
    }

    void message(int accountId, boolean order, String title, String content) {
        Message message = new Message();
        message.id = nextId();
        message.accountId = accountId;
        message.order = order;
        message.title = title;
        message.content = content;
        message.createtime = now();
        messages.add(message);
    }

    void bill(int accountId, int type, String title, double money) {
        Bill bill = new Bill();
        bill.id = nextId();
        bill.accountId = accountId;
        bill.type = type;
        bill.title = title;
        bill.money = money;
        bill.createtime = now();
        bills.add(bill);
    }

    /** A lawyer's or a sharer's income: balance and a bill entry. */
    void income(int lawId, int type, String title, double money) {
        Account law = account(lawId);
        if (law == null || money <= 0) {
            return;
        }
        law.money = Math.round((law.money + money) * 100) / 100.0;
        bill(lawId, type, title, money);
    }

    // ---- test hooks ----

    /** The SMS code sendCode issued for this mobile and event ("register", "resetpwd", "changemobile"), or null. */
    public synchronized String smsCode(String mobile, String event) {
        return smsCodes.get(mobile + "|" + event);
    }

    /** The id of the (not cancelled) account with this mobile, or 0. */
    public synchronized int accountIdByMobile(String mobile) {
        Account account = accountByMobile(mobile);
        return account == null ? 0 : account.id;
    }

    /** The JPush registration id the account's app last sent (update_registration_id), or "". */
    public synchronized String registrationId(int accountId) {
        Account account = account(accountId);
        return account == null ? "" : account.registrationId;
    }

    /** Approves the lawyer's pending certification (saveLaw). */
    public synchronized void approveLawyer(int accountId) {
        LawCert cert = needCert(accountId);
        cert.status = 1;
        cert.failRemark = null;
        message(accountId, false, seedString("msg_cert_approved_title"), seedString("msg_cert_approved"));
    }

    /** Rejects the lawyer's certification with a reason (lawDetail's fail_remark). */
    public synchronized void rejectLawyer(int accountId, String reason) {
        LawCert cert = needCert(accountId);
        cert.status = 2;
        cert.failRemark = reason;
        message(accountId, false, seedString("msg_cert_rejected_title"), reason);
    }

    private LawCert needCert(int accountId) {
        Account account = account(accountId);
        if (account == null || account.cert == null) {
            throw new IllegalStateException("No certification submitted by account " + accountId);
        }
        return account.cert;
    }

    /** markPaid by /api/pay/pay's order_type: 1 product, 2 seek, 3 reward, 4 exclusive, 5 enter. */
    public synchronized void markPaid(int orderType, int orderId) {
        String[] kinds = {"", "product", "seek", "reward", "exclusive", "enter"};
        if (orderType < 1 || orderType > 5) {
            throw new IllegalArgumentException("order_type " + orderType);
        }
        markPaid(kinds[orderType], orderId);
    }

    /**
     * Marks an unpaid order paid, as the payment provider's notice would: kind "product" (→ in
     * progress), "seek" (→ awaiting a lawyer), "reward" (→ the post's author is credited),
     * "exclusive" (→ awaiting a lawyer, or active at once for a chat package; the sharer of a
     * share link it was bought through earns share_rate of its price), "enter" (→ the
     * lawyer is settled until the package expires).
     */
    public synchronized void markPaid(String kind, int orderId) {
        long now = now();
        switch (kind) {
            case "product": {
                ProductOrder order = productOrders.get(orderId);
                checkUnpaid(order == null ? -1 : order.status, kind, orderId);
                order.status = 1;
                order.paytime = now;
                message(order.accountId, true, seedString("msg_paid_title"), order.title);
                message(order.lawId, true, seedString("msg_new_order_title"), order.title);
                break;
            }
            case "seek": {
                SeekOrder order = seekOrders.get(orderId);
                checkUnpaid(order == null ? -1 : order.status, kind, orderId);
                order.status = 1;
                order.paytime = now;
                message(order.accountId, true, seedString("msg_paid_title"), seekCateName(order.cateId));
                break;
            }
            case "reward": {
                RewardOrder order = rewardOrders.get(orderId);
                checkUnpaid(order == null ? -1 : order.status, kind, orderId);
                order.status = 1;
                order.paytime = now;
                income(order.lawId, 3, seedString("bill_reward_title"), order.totalPrice);
                break;
            }
            case "exclusive": {
                ExclusiveOrder order = exclusiveOrders.get(orderId);
                checkUnpaid(order == null ? -1 : order.status, kind, orderId);
                order.paytime = now;
                order.expireTime = now + order.expireYears * 365L * 86400L;
                order.status = order.isChat == 1 ? 2 : 1;
                message(order.accountId, true, seedString("msg_paid_title"), order.title);
                // Bought through a share link: pid is the shared package order, whose owner earns the share rate.
                ExclusiveOrder shared = order.pid.matches("\\d+") ? exclusiveOrders.get(Integer.parseInt(order.pid)) : null;
                if (shared != null) {
                    income(shared.accountId, 2, seedString("bill_share_title"),
                            Math.round(order.price * seed.get("share_rate").getAsDouble() * 100) / 100.0);
                }
                break;
            }
            case "enter": {
                EnterOrder order = enterOrders.get(orderId);
                checkUnpaid(order == null ? -1 : order.status, kind, orderId);
                order.status = 1;
                order.paytime = now;
                order.expireTime = now + Math.max(1, order.expireYears) * 365L * 86400L;
                message(order.lawId, true, seedString("msg_paid_title"), order.title);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown order kind " + kind);
        }
    }

    private static void checkUnpaid(int status, String kind, int orderId) {
        if (status == -1) {
            throw new IllegalArgumentException("No " + kind + " order " + orderId);
        }
        if (status != 0) {
            throw new IllegalStateException(kind + " order " + orderId + " is not unpaid");
        }
    }

    /** Gives a paid exclusive (adviser) order its lawyer (status 2). */
    public synchronized void assignAdviser(int orderId, int lawId) {
        ExclusiveOrder order = exclusiveOrders.get(orderId);
        if (order == null || order.status != 1) {
            throw new IllegalStateException("Exclusive order " + orderId + " is not awaiting a lawyer");
        }
        if (account(lawId) == null || account(lawId).type != 2) {
            throw new IllegalArgumentException("No lawyer " + lawId);
        }
        order.lawId = lawId;
        order.status = 2;
        message(order.accountId, true, seedString("msg_assigned_title"), order.title);
        message(lawId, true, seedString("msg_new_order_title"), order.title);
    }
}
