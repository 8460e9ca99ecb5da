// Stand-in for the app's backend (com.zalsalix.ljh), written for this project: the referral team, profit
// income and its withdrawal, credit points and their withdrawal, activation codes.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.Api.Req;
import standin.State.Code;
import standin.State.CodeMove;
import standin.State.Income;
import standin.State.Order;
import standin.State.PointWithdraw;
import standin.State.ProfitWithdraw;
import standin.State.User;
import standin.State.Wallet;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static standin.Api.*;

final class TeamApi {
    private static final SecureRandom RND = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private TeamApi() {
    }

    static void reg() {
        on(TOKEN, TeamApi::downAll, "getDownAll");
        on(TOKEN, TeamApi::levelMembers, "getLevelmember");
        on(TOKEN, TeamApi::allIncome, "getAllincome");
        on(TOKEN, TeamApi::incomeDetail, "incomeDetail");
        on(TOKEN, TeamApi::presentRecord, "present_record");
        on(TOKEN, TeamApi::gathering, "gathering");
        on(TOKEN, r -> ok("获取成功", money(BigDecimal.valueOf(r.user.integral))), "dyIntegral");
        on(TOKEN, TeamApi::pointLedger, "xyIntegral");
        on(TOKEN, TeamApi::pointWithdrawals, "integralList");
        on(TOKEN, r -> withdrawData(r, String.valueOf(r.user.integral)), "withdrawview");
        on(TOKEN, r -> code(r, "integral"), "withdrawSendmsg");
        on(TOKEN, TeamApi::applyPoints, "applyWithdrawals");
        on(TOKEN, r -> withdrawData(r, money(r.st.cash(r.user))), "getProfitWithdrawData");
        on(TOKEN, r -> code(r, "profit"), "profitWithdrawSendmsg");
        on(TOKEN, TeamApi::profitWithdraw, "profitWithdraw");
        on(TOKEN, r -> ok("获取成功", pick(r.st.ref.getAsJsonObject("activation_notice"), "article_title", "article_content")),
                "InvitationCode_getNotice");
        on(TOKEN, TeamApi::createCode, "InvitationCode_createCode");
        on(TOKEN, TeamApi::transfer, "InvitationCode_tranfer");
        on(TOKEN, TeamApi::codeList, "InvitationCode_codeList");
        on(TOKEN, TeamApi::transferList, "InvitationCode_tranferList");
        on(TOKEN, TeamApi::activate, "InvitationCode_activation");
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private static boolean today(long seconds) {
        return day(seconds).equals(day(State.now()));
    }

    // ---- team ----

    static JsonObject downAll(Req r) {
        User u = r.user;
        List<User> down = r.st.downline(u);
        int direct = 0, todayAll = 0;
        for (User x : down) {
            direct += u.id.equals(x.referrerId) ? 1 : 0;
            todayAll += today(x.regTime) ? 1 : 0;
        }
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : r.st.list("levels")) {
            JsonObject l = e.getAsJsonObject();
            int num = 0, todayNum = 0;
            for (User x : down) {
                if (x.level.equals(l.get("level").getAsString())) {
                    num++;
                    todayNum += today(x.regTime) ? 1 : 0;
                }
            }
            rows.add(o("name", l.get("name"), "level", l.get("level"), "num", num, "today_num", todayNum, "img", l.get("logo_img")));
        }
        return ok("获取成功", o("all_num", down.size(), "today_all", todayAll, "dir_num", direct,
                "indir_num", down.size() - direct, "data", rows));
    }

    static JsonObject levelMembers(Req r) {
        List<User> all = new ArrayList<>();
        for (User x : r.st.downline(r.user)) {
            if (x.level.equals(r.s("level"))) {
                all.add(x);
            }
        }
        // newest first; ids are numbers, so they are compared as numbers ("10000" after "9999")
        all.sort((a, b) -> Long.compare(b.regTime, a.regTime) != 0 ? Long.compare(b.regTime, a.regTime)
                : Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        List<Object> rows = new ArrayList<>();
        for (User x : r.page(all, r.size(10))) {
            rows.add(o("login_name", x.phone, "img_head", "", "username", x.username, "level_name", r.st.levelName(x.level),
                    "reg_time", ts(x.regTime), "realname_confirm", x.realname));
        }
        return ok("获取成功", o("count", all.size(), "res", rows));
    }

    // ---- profit ----

    static JsonObject allIncome(Req r) {
        List<Income> all = mine(r.st.incomes, r.user, x -> x.userId);
        BigDecimal todayMoney = BigDecimal.ZERO, total = BigDecimal.ZERO;
        for (Income in : all) {
            total = total.add(in.money);
            todayMoney = today(in.addTime) ? todayMoney.add(in.money) : todayMoney;
        }
        List<Object> rows = new ArrayList<>();
        for (Income in : r.page(all, r.size(20))) {
            rows.add(o("order_id", in.id, "type", in.type, "add_time", ts(in.addTime), "money", money(in.money)));
        }
        return ok("获取成功", o("todaymoney", money(todayMoney), "cash", money(r.st.cash(r.user)), "total", money(total),
                "count", all.size(), "res", rows));
    }

    static JsonObject incomeDetail(Req r) {
        for (Income in : r.st.incomes) {
            if (in.id.equals(r.s("order_id")) && in.userId.equals(r.user.id)) {
                return ok("获取成功", o("res", o("money", money(in.money), "fee", money(in.fee), "type", in.type,
                        "note", in.note, "order_id", in.id, "add_time", ts(in.addTime))));
            }
        }
        throw fail("记录不存在");
    }

    static JsonObject presentRecord(Req r) {
        List<ProfitWithdraw> all = mine(r.st.profitWithdraws, r.user, x -> x.userId);
        List<Object> rows = new ArrayList<>();
        for (ProfitWithdraw w : r.page(all, r.size(20))) {
            rows.add(o("orderid", w.id, "fee", money(w.fee), "created_time", ts(w.addTime), "amount", money(w.amount),
                    "trueamount", money(w.amount.subtract(w.fee)), "status", w.status));
        }
        return ok("获取成功", o("total", all.size(), "data", rows));
    }

    static JsonObject gathering(Req r) {
        List<Order> all = new ArrayList<>();
        for (Order o : mine(r.st.orders, r.user, x -> x.userId)) {
            if ("gathering".equals(o.type)) {
                all.add(o);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Order o : r.page(all, r.size(20))) {
            rows.add(o("mer_order_no", o.tradeNo, "type", r.st.orderTypeName(o.type), "channel", o.payName,
                    "add_time", ts(o.addTime), "amount", money(o.amount), "status_msg", MoneyApi.statusName(o)));
        }
        return ok("获取成功", o("count", all.size(), "data", rows));
    }

    // ---- withdrawals of points and profit ----

    static JsonObject withdrawData(Req r, String amount) {
        User u = r.user;
        Wallet w = u.wallet;
        return ok("获取成功", o("amount", amount, "accountName", w == null ? "" : w.accountName,
                "level_name", r.st.levelName(u.level), "idCard", w == null ? "" : w.idCard,
                "accountNo", w == null ? "" : w.accountNo, "bankName", w == null ? "" : w.bankName));
    }

    static JsonObject code(Req r, String purpose) {
        r.st.sendCode(r.user.phone, purpose);
        return ok("验证码已发送", null);
    }

    static JsonObject pointLedger(Req r) {
        List<State.PointRecord> all = mine(r.st.pointRecords, r.user, x -> x.userId);
        List<Object> rows = new ArrayList<>();
        for (State.PointRecord p : r.page(all, r.size(20))) {
            rows.add(o("note", p.note, "add_time", ts(p.addTime), "money", p.money));
        }
        return ok("获取成功", o("count", all.size(), "user_data", rows));
    }

    static JsonObject pointWithdrawals(Req r) {
        List<PointWithdraw> all = mine(r.st.pointWithdraws, r.user, x -> x.userId);
        List<Object> rows = new ArrayList<>();
        for (PointWithdraw p : r.page(all, r.size(20))) {
            rows.add(o("integral", String.valueOf(p.integral), "created_time", ts(p.addTime), "status", p.status));
        }
        return ok("获取成功", o("count", all.size(), "user_data", rows));
    }

    static JsonObject applyPoints(Req r) {
        User u = r.user;
        long n;
        try {
            n = Long.parseLong(r.s("integral"));
        } catch (NumberFormatException e) {
            throw fail("请输入提现信用分");
        }
        if (n < 1) {
            throw fail("请输入提现信用分");
        }
        if (n <= 100) {
            throw fail("提现积分必须大于100");
        }
        if (n > u.integral) {
            throw fail("可提现信用分不足");
        }
        r.code(u.phone, "integral");
        u.integral -= n;
        PointWithdraw w = new PointWithdraw();
        w.userId = u.id;
        w.integral = n;
        w.addTime = State.now();
        r.st.pointWithdraws.add(w);
        r.st.pointRecord(u, "-" + n, "信用分提现");
        r.st.msg(u, State.MSG_TRADE, "信用分提现已提交", "信用分提现" + n + "分已提交，正在审核。");
        return ok("提现申请已提交，请等待审核", null);
    }

    static JsonObject profitWithdraw(Req r) {
        User u = r.user;
        BigDecimal money = r.money("money");
        if (money.compareTo(r.st.cash(u)) > 0) {
            throw fail("可提现利润不足");
        }
        r.code(u.phone, "profit");
        ProfitWithdraw w = new ProfitWithdraw();
        w.id = r.st.nextId();
        w.userId = u.id;
        w.amount = money;
        w.addTime = State.now();
        r.st.profitWithdraws.add(w);
        r.st.msg(u, State.MSG_PROFIT, "利润提现已提交", "利润提现" + money(money) + "元已提交，正在审核。");
        return ok("提现申请已提交，请等待审核", null);
    }

    // ---- activation codes ----

    private static int codeNum(Req r) {
        int n = r.num("code_num", 0);
        if (n < 1) {
            throw fail("数量不能小于1");
        }
        if (n > r.user.codeStock) {
            throw fail("激活码库存不足");
        }
        return n;
    }

    private static void move(Req r, User u, String typeName, String to, int n) {
        CodeMove m = new CodeMove();
        m.userId = u.id;
        m.typeName = typeName;
        m.toLoginName = to;
        m.num = n;
        m.addTime = State.now();
        r.st.codeMoves.add(m);
    }

    static JsonObject createCode(Req r) {
        User u = r.user;
        int n = codeNum(r);
        for (int i = 0; i < n; i++) {
            Code c = new Code();
            do {
                StringBuilder sb = new StringBuilder();
                for (int k = 0; k < 8; k++) {
                    sb.append(CODE_CHARS.charAt(RND.nextInt(CODE_CHARS.length())));
                }
                c.code = sb.toString();
            } while (r.st.actCodes.containsKey(c.code));
            c.ownerId = u.id;
            c.addTime = State.now();
            c.endTime = c.addTime + 30L * 24 * 3600;
            r.st.actCodes.put(c.code, c);
            r.st.codeList.add(c);
        }
        u.codeStock -= n;
        move(r, u, "生成", "", n);
        return ok("成功生成" + n + "个激活码", null);
    }

    static JsonObject transfer(Req r) {
        User u = r.user;
        String to = r.need("to_login_name", "请输入收码人");
        User receiver = r.st.byPhone.get(to);
        if (receiver == null) {
            throw fail("收码人不存在");
        }
        if (receiver == u) {
            throw fail("不能转让给自己");
        }
        int n = codeNum(r);
        u.codeStock -= n;
        receiver.codeStock += n;
        move(r, u, "转让", receiver.phone, n);
        move(r, receiver, "转入", u.phone, n);
        r.st.msg(receiver, State.MSG_SYSTEM, "收到激活码", u.phone + "向您转入" + n + "个激活码库存。");
        return ok("成功转让" + n + "个激活码", null);
    }

    static JsonObject codeList(Req r) {
        List<Code> all = mine(r.st.codeList, r.user, x -> x.ownerId);
        List<Object> rows = new ArrayList<>();
        for (Code c : r.page(all, r.size(20))) {
            String status = "0".equals(c.status) && c.endTime < State.now() ? "2" : c.status;
            rows.add(o("code", c.code, "status", status, "end_time", ts(c.endTime)));
        }
        return ok("获取成功", o("total", all.size(), "count", rows.size(), "data", rows));
    }

    static JsonObject transferList(Req r) {
        List<CodeMove> all = new ArrayList<>();
        for (CodeMove m : mine(r.st.codeMoves, r.user, x -> x.userId)) {
            if (r.s("type").isEmpty() || r.s("type").equals(m.typeName)) {
                all.add(m);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (CodeMove m : r.page(all, r.size(20))) {
            rows.add(o("type_name", m.typeName, "to_login_name", m.toLoginName, "code_num", m.num, "add_time", ts(m.addTime)));
        }
        // the app shows the empty view when code_num is 0: the number of records, not the stock
        return ok("获取成功", o("code_num", all.size(), "list", rows));
    }

    static JsonObject activate(Req r) {
        User u = r.user;
        String key = r.need("code", "激活码不能为空").toUpperCase();
        if (u.active == 1) {
            throw fail("账户已激活");
        }
        Code c = r.st.actCodes.get(key);
        if (c == null) {
            throw fail("激活码不存在");
        }
        if (!"0".equals(c.status)) {
            throw fail("激活码已使用");
        }
        if (c.endTime < State.now()) {
            throw fail("激活码已过期");
        }
        c.status = "1";
        c.usedBy = u.id;
        u.active = 1;
        r.st.msg(u, State.MSG_SYSTEM, "账户已激活", "您的账户已使用激活码" + c.code + "激活。");
        return ok("激活成功", null);
    }
}
