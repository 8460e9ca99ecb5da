// Stand-in for the app's backend (com.zalsalix.ljh), written for this project: the in-memory state.
// Nothing is persisted and nothing is seeded; the reference data comes from standin.json.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class State {
    // message types (names in standin.json)
    static final String MSG_SYSTEM = "1", MSG_TRADE = "2", MSG_PROFIT = "3";
    static final String[] COLORS = {"#E96A6A", "#4A90E2", "#50B27C", "#F5A623"};

    public static final class User {
        public String id, phone, pwd, payPwd, referrerId, level = "1", username = "";
        public boolean payDefault = true;
        public BigDecimal balance = BigDecimal.ZERO;
        public long integral, regTime;
        public int active, codeStock;
        public String realname = "0", img = "0", merchant = "0";
        String token;
        Wallet wallet;
        final Map<String, byte[]> images = new HashMap<>();
        Map<String, String> merchantApp;
    }

    static final class Wallet {
        String accountNo, accountName, idCard, bankCode, bankName, branchCode, branch, province, city, county, phone;
    }

    static final class BagCard {
        String id, userId, bankName, bankCode;
    }

    static final class Card {
        String id, userId, cardNo, cardName, four, statement, repayment, phone, cvn2, validity, logo, color, email = "";
        boolean confirmed, planVerified;
    }

    public static final class Order {
        public String id, tradeNo, userId, type, status = "0", channel = "", channelType = "", payName = "",
                bankNo = "", level = "", planId = "";
        public BigDecimal amount, fee = BigDecimal.ZERO;
        public long addTime;
    }

    static final class Step {
        String name, status = "待执行";
        BigDecimal money;
        long date;
        final List<Step> cost = new ArrayList<>();
    }

    static final class Plan {
        String id, userId, cardId, bankName, four, orderNo, payType, postType, payCardId, status;
        BigDecimal money, fee, needMoney;
        long start, end, addTime;
        boolean hidden, paidFromBalance;
        final List<Step> steps = new ArrayList<>();
    }

    static final class Income {
        String id, userId, type, note;
        BigDecimal money, fee = BigDecimal.ZERO;
        long addTime;
    }

    static final class ProfitWithdraw {
        String id, userId, status = "审核中";
        BigDecimal amount, fee = BigDecimal.ZERO;
        long addTime;
    }

    static final class PointRecord {
        String userId, note, money;
        long addTime;
    }

    static final class PointWithdraw {
        String userId, status = "1";
        long integral, addTime;
    }

    static final class Msg {
        String id, userId, type, title, content;
        long addTime;
        boolean read;
    }

    static final class Code {
        String code, ownerId, status = "0", usedBy = "";
        long addTime, endTime;
    }

    static final class CodeMove {
        String userId, typeName, toLoginName;
        int num;
        long addTime;
    }

    final JsonObject ref;
    final String signKey;
    String baseUrl = "http://127.0.0.1";
    private final SecureRandom rnd = new SecureRandom();
    private long seq = 1000;

    final Map<String, User> users = new HashMap<>();      // by id
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();    // phone|purpose -> code
    final Map<String, String> lastCodes = new HashMap<>(); // phone -> latest code
    final List<BagCard> bag = new ArrayList<>();
    final List<Card> cards = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Order> withdrawals = new ArrayList<>();
    final List<Plan> plans = new ArrayList<>();
    final List<Income> incomes = new ArrayList<>();
    final List<ProfitWithdraw> profitWithdraws = new ArrayList<>();
    final List<PointRecord> pointRecords = new ArrayList<>();
    final List<PointWithdraw> pointWithdraws = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();
    final Map<String, Code> actCodes = new HashMap<>();
    final List<Code> codeList = new ArrayList<>();
    final List<CodeMove> codeMoves = new ArrayList<>();

    State() {
        ref = loadRef();
        signKey = ref.get("sign_key").getAsString();
    }

    private static JsonObject loadRef() {
        try {
            InputStream in = State.class.getResourceAsStream("/standin.json");
            if (in == null) {
                in = Files.newInputStream(Paths.get("stubs/server/data/standin.json"));
            }
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException("standin.json not found", e);
        }
    }

    // ---- test-only controls (no HTTP endpoint reaches these) ----

    /** Marks an order paid (by order_id or trade_no) and applies its effects. False if unknown or already paid. */
    public synchronized boolean markPaid(String tradeNoOrOrderId) {
        Order o = order(tradeNoOrOrderId);
        if (o == null || !"0".equals(o.status)) {
            return false;
        }
        o.status = "1";
        User u = users.get(o.userId);
        User up = u.referrerId == null ? null : users.get(u.referrerId);
        String name = orderTypeName(o.type);
        if ("upgrade".equals(o.type)) {
            u.level = o.level;
            msg(u, MSG_TRADE, "升级成功", "您已升级为" + levelName(o.level) + "。");
            if (up != null) {
                income(up, "升级分润", o.amount.multiply(rate(up.level)), "好友" + u.phone + "升级" + levelName(o.level));
            }
        } else if ("gathering".equals(o.type)) {
            u.balance = u.balance.add(o.amount.subtract(o.fee));
            long points = o.amount.setScale(0, RoundingMode.DOWN).longValue();
            if (points > 0) {
                u.integral += points;
                pointRecord(u, "+" + points, "收款奖励信用分");
            }
            msg(u, MSG_TRADE, "收款成功", "收款" + Api.money(o.amount) + "元已到账，手续费" + Api.money(o.fee) + "元。");
            if (up != null) {
                income(up, "收款分润", o.fee.multiply(rate(up.level)), "好友" + u.phone + "收款" + Api.money(o.amount) + "元");
            }
        } else if ("credit_charge".equals(o.type)) {
            u.balance = u.balance.add(o.amount);
            msg(u, MSG_TRADE, "充值成功", "余额充值" + Api.money(o.amount) + "元已到账。");
        } else if ("plan".equals(o.type)) {
            for (Plan p : plans) {
                if (p.id.equals(o.planId) && "待支付".equals(p.status)) {
                    p.status = "执行中";
                }
            }
            msg(u, MSG_TRADE, "还款计划已支付", "计划保证金" + Api.money(o.amount) + "元已支付，计划开始执行。");
        } else {
            msg(u, MSG_TRADE, name + "已支付", "订单" + o.tradeNo + "已支付。");
        }
        return true;
    }

    /** Gives a user activation-code stock (stands for a purchase). */
    public synchronized void grantCodeStock(String loginName, int n) {
        byPhone.get(loginName).codeStock += n;
    }

    /** Finishes the review of an identity-photo verification ("1" passed, "2" failed). */
    public synchronized void reviewImg(String loginName, boolean pass) {
        byPhone.get(loginName).img = pass ? "1" : "2";
    }

    /** Finishes the review of a merchant application ("1" passed, "2" failed). */
    public synchronized void reviewMerchant(String loginName, boolean pass) {
        byPhone.get(loginName).merchant = pass ? "1" : "2";
    }

    public synchronized User user(String loginName) {
        return byPhone.get(loginName);
    }

    /** The user's orders (not withdrawals), newest first. */
    public synchronized List<Order> orders(String loginName) {
        List<Order> out = new ArrayList<>();
        User u = byPhone.get(loginName);
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (u != null && orders.get(i).userId.equals(u.id)) {
                out.add(orders.get(i));
            }
        }
        return out;
    }

    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    // ---- events and helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    String tradeNo(String prefix) {
        return prefix + now() + nextId();
    }

    User newUser(String phone, String md5Pwd, User referrer) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.pwd = md5Pwd;
        u.payPwd = md5(ref.get("default_pay_pwd").getAsString());
        u.referrerId = referrer == null ? null : referrer.id;
        u.regTime = now();
        users.put(u.id, u);
        byPhone.put(phone, u);
        msg(u, MSG_SYSTEM, "注册成功", "欢迎加入，您的账号" + phone + "已注册成功。");
        if (referrer != null) {
            msg(referrer, MSG_SYSTEM, "新好友加入", "您邀请的好友" + phone + "已注册。");
        }
        return u;
    }

    String login(User u) {
        logout(u);
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        u.token = sb.toString();
        tokens.put(u.token, u);
        return u.token;
    }

    void logout(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
            u.token = null;
        }
    }

    String sendCode(String phone, String purpose) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone + "|" + purpose, code);
        lastCodes.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
        return code;
    }

    /** True (and the code is used up) when code is the one last sent to phone for purpose. */
    boolean useCode(String phone, String purpose, String code) {
        String key = phone + "|" + purpose;
        if (code.isEmpty() || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    void msg(User u, String type, String title, String content) {
        Msg m = new Msg();
        m.id = nextId();
        m.userId = u.id;
        m.type = type;
        m.title = title;
        m.content = content;
        m.addTime = now();
        msgs.add(m);
    }

    Order newOrder(User u, String type, BigDecimal amount) {
        Order o = new Order();
        o.id = nextId();
        o.tradeNo = tradeNo("LJH");
        o.userId = u.id;
        o.type = type;
        o.amount = amount.setScale(2, RoundingMode.HALF_UP);
        o.addTime = now();
        orders.add(o);
        msg(u, MSG_TRADE, "新订单", orderTypeName(type) + "订单" + o.tradeNo + "已创建，金额" + Api.money(o.amount) + "元，待支付。");
        return o;
    }

    Order order(String key) {
        for (Order o : orders) {
            if (o.id.equals(key) || o.tradeNo.equals(key)) {
                return o;
            }
        }
        return null;
    }

    void income(User u, String type, BigDecimal money, String note) {
        money = money.setScale(2, RoundingMode.DOWN);
        if (money.signum() <= 0) {
            return;
        }
        Income in = new Income();
        in.id = nextId();
        in.userId = u.id;
        in.type = type;
        in.money = money;
        in.note = note;
        in.addTime = now();
        incomes.add(in);
        msg(u, MSG_PROFIT, type, note + "，您获得分润" + Api.money(money) + "元。");
    }

    void pointRecord(User u, String money, String note) {
        PointRecord r = new PointRecord();
        r.userId = u.id;
        r.money = money;
        r.note = note;
        r.addTime = now();
        pointRecords.add(r);
    }

    /** Profit not yet withdrawn. */
    BigDecimal cash(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Income in : incomes) {
            if (in.userId.equals(u.id)) {
                sum = sum.add(in.money);
            }
        }
        for (ProfitWithdraw w : profitWithdraws) {
            if (w.userId.equals(u.id)) {
                sum = sum.subtract(w.amount);
            }
        }
        return sum;
    }

    List<User> downline(User u) {
        List<User> out = new ArrayList<>();
        for (User x : users.values()) {
            if (u.id.equals(x.referrerId)) {
                out.add(x);
                out.addAll(downline(x));
            }
        }
        return out;
    }

    // ---- reference data ----

    JsonArray list(String key) {
        return ref.getAsJsonArray(key);
    }

    JsonObject find(JsonArray arr, String field, String value) {
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    JsonObject level(String level) {
        return find(list("levels"), "level", level);
    }

    String levelName(String level) {
        JsonObject l = level(level);
        return l == null ? "" : l.get("name").getAsString();
    }

    BigDecimal rate(String level) {
        JsonObject l = level(level);
        return l == null ? BigDecimal.ZERO : new BigDecimal(l.get("rate").getAsString());
    }

    String orderTypeName(String type) {
        if ("withdraw".equals(type)) {
            return "余额提现";
        }
        JsonObject t = find(list("order_types"), "type", type);
        return t == null ? type : t.get("name").getAsString();
    }

    String bankLogo(String bankName) {
        JsonObject b = find(list("banks"), "bank_name", bankName);
        return b == null ? "" : b.get("logo_url").getAsString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
