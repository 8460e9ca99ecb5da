// Stand-in for the app's backend (com.zalsalix.ljh), written for this project: bound credit cards
// (Bankcredit...) and repayment plans (Plan|..., Planlist|..., bankcredit|...).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.Api.Req;
import standin.State.Card;
import standin.State.Order;
import standin.State.Plan;
import standin.State.Step;
import standin.State.User;
import standin.State.Wallet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import static standin.Api.*;

final class CardApi {
    private CardApi() {
    }

    static void reg() {
        on(TOKEN, CardApi::sendmsg, "Bankcredit|sendmsg");
        on(TOKEN, CardApi::bind, "Bankcredit|bind");
        on(TOKEN, CardApi::detail, "Bankcredit|get_detail");
        on(TOKEN, CardApi::list, "Bankcredit_getList", "Bankcredit|get_list");
        on(TOKEN, CardApi::walletList, "Withdraw_getList");
        on(TOKEN, CardApi::del, "Bankcredit_del", "Bankcredit|del");
        on(TOKEN, CardApi::bindEmail, "Bankcredit_bindEmail");
        on(TOKEN, CardApi::confirmCode, "Bankcredit_confirmPaySendmsg");
        on(TOKEN, CardApi::confirmPay, "Bankcredit_confirmPay");
        on(OPEN, r -> ok("获取成功", pickAll(r.st.list("plan_types"), "name", "type", "post_type")), "Plan|get_plan_type");
        on(TOKEN, CardApi::loadPlan, "Plan|load_plan");
        on(TOKEN, CardApi::planAdd, "Plan|plan_add", "Plan_planAdd");
        on(TOKEN, CardApi::planCode, "bankcredit|resendmsg");
        on(TOKEN, CardApi::planCodeSubmit, "bankcredit|codesubmit");
        on(TOKEN, CardApi::plans, "Plan|lists");
        on(TOKEN, CardApi::cardList, "bankcredit|card_list");
        on(TOKEN, CardApi::planDetail, "Planlist|detail");
        on(TOKEN, CardApi::closePlan, "plan|close_plan");
        on(TOKEN, CardApi::hidePlan, "plan|hide_plan");
    }

    static Card card(Req r, String id, String msg) {
        for (Card c : r.st.cards) {
            if (c.id.equals(id) && c.userId.equals(r.user.id)) {
                return c;
            }
        }
        throw fail(msg);
    }

    static Card card(Req r) {
        return card(r, r.s("bank_credit_id"), "信用卡不存在");
    }

    private static String day(Req r, String k, String msg) {
        int d = r.num(k, 0);
        if (d < 1 || d > 31) {
            throw fail(msg);
        }
        return String.valueOf(d);
    }

    static JsonObject sendmsg(Req r) {
        if (!r.s("cardNo").matches("\\d{12,19}")) {
            throw fail("请输入正确的信用卡号");
        }
        String phone = r.s("phone");
        if (!phone.matches("\\d{11}")) {
            throw fail("预留手机号码格式错误");
        }
        r.st.sendCode(phone, "bind");
        return ok("验证码已发送", null);
    }

    static JsonObject bind(Req r) {
        User u = r.user;
        Card c = new Card();
        c.cardNo = r.s("cardNo");
        if (!c.cardNo.matches("\\d{12,19}")) {
            throw fail("请输入正确的信用卡号");
        }
        c.cvn2 = r.s("cvn2");
        if (!c.cvn2.matches("\\d{3}")) {
            throw fail("CVN2格式错误");
        }
        c.validity = r.need("PeriodValidity", "请输入有效期");
        c.cardName = r.need("cardName", "请选择发卡银行");
        c.repayment = day(r, "repayment_date", "请选择还款日");
        c.statement = day(r, "statement_date", "请选择账单日");
        c.phone = r.need("phone", "请输入银行预留手机号");
        r.code(c.phone, "bind");
        int n = 0;
        for (Card x : r.st.cards) {
            if (x.userId.equals(u.id)) {
                if (x.cardNo.equals(c.cardNo)) {
                    throw fail("该信用卡已绑定");
                }
                n++;
            }
        }
        c.id = r.st.nextId();
        c.userId = u.id;
        c.four = ProfileApi.tail(c.cardNo);
        c.logo = r.st.bankLogo(c.cardName);
        c.color = State.COLORS[n % State.COLORS.length];
        r.st.cards.add(c);
        r.st.msg(u, State.MSG_SYSTEM, "信用卡绑定成功", c.cardName + "信用卡尾号" + c.four + "已绑定。");
        return ok("信用卡绑定成功", null);
    }

    static JsonObject row(Card c) {
        return o("bank_credit_id", c.id, "cardName", c.cardName, "cardAfterFour", c.four,
                "statement_date", c.statement, "repayment_date", c.repayment, "logo_url", c.logo, "color", c.color);
    }

    static JsonObject detail(Req r) {
        Card c = card(r);
        BigDecimal paid = BigDecimal.ZERO, pending = BigDecimal.ZERO, bond = BigDecimal.ZERO;
        for (Plan p : r.st.plans) {
            if (!p.cardId.equals(c.id)) {
                continue;
            }
            boolean live = "执行中".equals(p.status) || "待支付".equals(p.status);
            for (Step s : p.steps) {
                if ("已执行".equals(s.status)) {
                    paid = paid.add(s.money);
                } else if (live) {
                    pending = pending.add(s.money);
                }
            }
            if ("执行中".equals(p.status)) {
                bond = bond.add(p.needMoney);
            }
        }
        return ok("获取成功", o("cardAfterFour", c.four, "cardName", c.cardName, "statement_date", c.statement,
                "repayment_date", c.repayment, "money_pay", money(paid), "money_not_pay", money(pending), "bond", money(bond)));
    }

    static JsonObject list(Req r) {
        List<Card> all = mine(r.st.cards, r.user, x -> x.userId);
        List<Object> rows = new ArrayList<>();
        for (Card c : r.page(all, r.size(10))) {
            rows.add(row(c));
        }
        return ok("获取成功", o("total", all.size(), "count", rows.size(), "credit", rows));
    }

    /** The settlement card in the credit-card list shape. */
    static JsonObject walletList(Req r) {
        Wallet w = r.user.wallet;
        List<Object> rows = new ArrayList<>();
        if (w != null && r.page() == 1) {
            rows.add(o("bank_credit_id", "w" + r.user.id, "cardName", w.bankName, "cardAfterFour", ProfileApi.tail(w.accountNo),
                    "statement_date", "", "repayment_date", "", "logo_url", r.st.bankLogo(w.bankName), "color", State.COLORS[0]));
        }
        return ok("获取成功", o("total", w == null ? 0 : 1, "count", rows.size(), "credit", rows));
    }

    static JsonObject del(Req r) {
        r.payPwd(false);
        Card c = card(r);
        r.st.cards.remove(c);
        r.st.msg(r.user, State.MSG_SYSTEM, "信用卡已解绑", c.cardName + "信用卡尾号" + c.four + "已解绑。");
        return ok("删除成功", null);
    }

    static JsonObject bindEmail(Req r) {
        Card c = card(r);
        String repayment = day(r, "repayment_date", "请选择还款日");
        String statement = day(r, "statement_date", "请选择账单日");
        String email = r.need("email", "邮箱不能为空");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail("邮箱格式错误");
        }
        r.need("pwd", "邮箱密码不能为空");
        c.repayment = repayment;
        c.statement = statement;
        c.email = email;
        return ok("修改成功", null);
    }

    static JsonObject confirmCode(Req r) {
        if (r.user.payDefault) {
            throw new Fail(DEFAULT_PWD, "支付密码为初始密码", o("time", "60"));
        }
        Card c = card(r);
        r.st.sendCode(c.phone, "confirm" + c.id);
        return ok("验证码已发送", o("time", "60"));
    }

    static JsonObject confirmPay(Req r) {
        r.payPwd(true);
        Card c = card(r);
        BigDecimal amount = r.money("amount");
        r.code(c.phone, "confirm" + c.id);
        c.confirmed = true;
        r.st.msg(r.user, State.MSG_SYSTEM, "信用卡确认成功", c.cardName + "信用卡尾号" + c.four + "已通过" + money(amount) + "元验证。");
        return ok("信用卡确认成功", null);
    }

    // ---- plans ----

    private static JsonObject planType(Req r) {
        JsonObject t = r.st.find(r.st.list("plan_types"), "type", r.s("pay_type"));
        if (t == null) {
            throw fail("请选择还款类型");
        }
        return t;
    }

    private static long seconds(Req r, String k, String msg) {
        try {
            return Long.parseLong(r.s(k));
        } catch (NumberFormatException e) {
            throw fail(msg);
        }
    }

    private static BigDecimal fee(JsonObject type, BigDecimal money) {
        return money.multiply(new BigDecimal(type.get("fee_rate").getAsString())).setScale(2, RoundingMode.CEILING);
    }

    private static BigDecimal need(BigDecimal money, int num) {
        return money.divide(BigDecimal.valueOf(num), 2, RoundingMode.CEILING);
    }

    static JsonObject loadPlan(Req r) {
        BigDecimal money = r.money("money");
        int num = r.num("num", 0);
        if (num < 1) {
            throw fail("还款期数不能小于1");
        }
        long start = seconds(r, "date_start", "请选择开始日期");
        long end = seconds(r, "date_end", "请选择结束日期");
        if (end < start) {
            throw fail("结束日期不能早于开始日期");
        }
        JsonObject type = planType(r);
        if ("2".equals(type.get("post_type").getAsString())) {
            card(r, r.s("pay_bank_credit_id"), "请选择用于支付金额的信用卡");
        }
        BigDecimal fee = fee(type, money), need = need(money, num);
        BigDecimal per = money.divide(BigDecimal.valueOf(num), 2, RoundingMode.DOWN);
        BigDecimal feePer = fee.divide(BigDecimal.valueOf(num), 2, RoundingMode.DOWN);
        JsonArray list = new JsonArray();
        for (int i = 0; i < num; i++) {
            boolean last = i == num - 1;
            BigDecimal m = last ? money.subtract(per.multiply(BigDecimal.valueOf(num - 1))) : per;
            BigDecimal f = last ? fee.subtract(feePer.multiply(BigDecimal.valueOf(num - 1))) : feePer;
            long date = start + (num == 1 ? 0 : (end - start) * i / (num - 1)) + 9 * 3600;
            BigDecimal c1 = m.add(f).divide(BigDecimal.valueOf(2), 2, RoundingMode.DOWN);
            JsonArray cost = new JsonArray();
            cost.add(o("name", "消费", "money", money(c1), "date", ts(date + 2 * 3600)));
            cost.add(o("name", "消费", "money", money(m.add(f).subtract(c1)), "date", ts(date + 5 * 3600)));
            list.add(o("name", "第" + (i + 1) + "笔还款", "money", money(m), "date", ts(date), "cost_plan", cost));
        }
        String b64 = Base64.getEncoder().encodeToString(list.toString().getBytes(StandardCharsets.UTF_8));
        String note = "本计划共" + num + "笔，需预留" + money(need) + "元作为周转金，服务费" + money(fee)
                + "元，计划执行期间请勿使用该信用卡。";
        return ok("获取成功", o("pay_type", type.get("type"), "fee", money(fee), "need_money", money(need),
                "credit_need_money", money(money.add(fee)), "note", note, "plan_list", b64,
                "order_no", r.st.tradeNo("P"), "add_time", ts(State.now())));
    }

    private static List<Step> decode(String b64) {
        List<Step> steps = new ArrayList<>();
        try {
            String json = new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8);
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                steps.add(step(e.getAsJsonObject()));
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cost_plan")) {
                    steps.get(steps.size() - 1).cost.add(step(c.getAsJsonObject()));
                }
            }
        } catch (RuntimeException e) {
            throw fail("请先预览计划");
        }
        if (steps.isEmpty()) {
            throw fail("请先预览计划");
        }
        return steps;
    }

    private static Step step(JsonObject o) {
        Step s = new Step();
        s.name = o.get("name").getAsString();
        s.money = new BigDecimal(o.get("money").getAsString());
        s.date = o.get("date").getAsLong();
        return s;
    }

    /** Plan|plan_add (md5 pay_pwd, SMS check, GO_TO_WEB) and Plan_planAdd (plain pay_pwd, paid from the balance). */
    static JsonObject planAdd(Req r) {
        boolean implementPay = "Plan_planAdd".equals(r.s("method"));
        User u = r.user;
        r.payPwd(implementPay);
        Card card = card(r);
        BigDecimal money = r.money("money");
        String orderNo = r.need("order_no", "请先预览计划");
        for (Plan p : r.st.plans) {
            if (p.orderNo.equals(orderNo)) {
                throw fail("计划已提交");
            }
        }
        JsonObject type = planType(r);
        long start = seconds(r, "date_start", "请选择开始日期");
        long end = seconds(r, "date_end", "请选择结束日期");
        List<Step> steps = decode(r.s("plan_list"));
        Plan p = new Plan();
        p.postType = type.get("post_type").getAsString();
        if (!implementPay) {
            if (!card.planVerified) {
                throw new Fail(SEND_MSG, "请先完成短信验证", null);
            }
            if ("2".equals(p.postType)) {
                p.payCardId = card(r, r.s("pay_bank_credit_id"), "请选择用于支付金额的信用卡").id;
            }
        }
        p.id = r.st.nextId();
        p.userId = u.id;
        p.cardId = card.id;
        p.bankName = card.cardName;
        p.four = card.four;
        p.orderNo = orderNo;
        p.payType = type.get("type").getAsString();
        p.money = money;
        p.fee = fee(type, money);
        p.needMoney = need(money, steps.size());
        p.start = start;
        p.end = end;
        p.addTime = State.now();
        p.steps.addAll(steps);
        p.status = "执行中";
        if (implementPay) {
            if (u.balance.compareTo(p.needMoney) < 0) {
                throw new Fail(UN_BLANCE, "余额不足", null);
            }
            u.balance = u.balance.subtract(p.needMoney);
            p.paidFromBalance = true;
        } else if ("2".equals(p.postType)) {
            p.status = "待支付";
            r.st.plans.add(p);
            Order o = r.st.newOrder(u, "plan", p.needMoney);
            o.planId = p.id;
            o.fee = p.fee;
            o.bankNo = r.st.cards.stream().filter(c -> c.id.equals(p.payCardId)).findFirst().get().four;
            return reply(GO_TO_WEB, "请完成快捷支付", o("url", MoneyApi.payPage(r, o)));
        }
        r.st.plans.add(p);
        r.st.msg(u, State.MSG_TRADE, "还款计划已创建", "计划" + p.orderNo + "（" + p.bankName + "尾号" + p.four + "）已开始执行"
                + (p.paidFromBalance ? "，已从余额扣除周转金" + money(p.needMoney) + "元。" : "。"));
        return ok("还款计划添加成功", null);
    }

    static JsonObject planCode(Req r) {
        Card c = card(r);
        r.st.sendCode(c.phone, "plan" + c.id);
        return ok("验证码已发送", o("time", "60"));
    }

    static JsonObject planCodeSubmit(Req r) {
        Card c = card(r);
        r.code(c.phone, "plan" + c.id);
        c.planVerified = true;
        return ok("验证成功，请重新提交计划", null);
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private static String section(Plan p) {
        return day(p.start) + "至" + day(p.end);
    }

    static JsonObject plans(Req r) {
        String cardId = r.s("bank_credit_id");
        List<Plan> all = new ArrayList<>();
        for (Plan p : mine(r.st.plans, r.user, x -> x.userId)) {
            if (!p.hidden && (cardId.isEmpty() || "all".equals(cardId) || p.cardId.equals(cardId))) {
                all.add(p);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Plan p : r.page(all, r.size(40))) {
            rows.add(o("plan_id", p.id, "status_name", p.status, "order_no", p.orderNo, "bank_name", p.bankName,
                    "cardAfterFour", p.four, "section", section(p), "money", money(p.money)));
        }
        return ok("获取成功", o("total", all.size(), "plan_data", rows));
    }

    static JsonObject cardList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Card c : mine(r.st.cards, r.user, x -> x.userId)) {
            rows.add(o("bankcredit_id", c.id, "cardAfterFour", c.four));
        }
        return ok("获取成功", rows);
    }

    private static Plan plan(Req r) {
        for (Plan p : r.st.plans) {
            if (p.id.equals(r.s("plan_id")) && p.userId.equals(r.user.id) && !p.hidden) {
                return p;
            }
        }
        throw fail("计划不存在");
    }

    static JsonObject planDetail(Req r) {
        Plan p = plan(r);
        BigDecimal paid = BigDecimal.ZERO, cost = BigDecimal.ZERO;
        List<Object> list = new ArrayList<>();
        for (Step s : p.steps) {
            List<Object> costs = new ArrayList<>();
            for (Step c : s.cost) {
                costs.add(o("deal_time", ts(c.date), "name", c.name, "status_name", c.status, "money", money(c.money)));
                cost = "已执行".equals(c.status) ? cost.add(c.money) : cost;
            }
            paid = "已执行".equals(s.status) ? paid.add(s.money) : paid;
            list.add(o("deal_time", ts(s.date), "name", s.name, "status_name", s.status, "money", money(s.money), "cost_data", costs));
        }
        String note = p.paidFromBalance ? "周转金（已从余额扣除）" : "待支付".equals(p.status) ? "周转金（待支付）" : "周转金";
        return ok("获取成功", o("plan_data", o("order_no", p.orderNo, "section", section(p), "money", money(p.money),
                "need_money_note", note, "need_money", money(p.needMoney), "fee", money(p.fee),
                "money_pay", money(paid), "money_cost", money(cost)), "plan_list", list));
    }

    static JsonObject closePlan(Req r) {
        Plan p = plan(r);
        if ("已终止".equals(p.status)) {
            throw fail("计划已终止");
        }
        p.status = "已终止";
        for (Step s : p.steps) {
            if ("待执行".equals(s.status)) {
                s.status = "已终止";
            }
            for (Step c : s.cost) {
                if ("待执行".equals(c.status)) {
                    c.status = "已终止";
                }
            }
        }
        String refund = "";
        if (p.paidFromBalance) {
            r.user.balance = r.user.balance.add(p.needMoney);
            refund = "，周转金" + money(p.needMoney) + "元已退回余额";
        }
        r.st.msg(r.user, State.MSG_TRADE, "还款计划已终止", "计划" + p.orderNo + "已终止" + refund + "。");
        return ok("计划已终止" + refund, null);
    }

    static JsonObject hidePlan(Req r) {
        plan(r).hidden = true;
        return ok("计划已删除", null);
    }
}
