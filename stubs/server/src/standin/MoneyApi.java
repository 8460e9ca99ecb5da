// Stand-in for the app's backend (com.zalsalix.ljh), written for this project: recharge, balance withdrawal,
// orders and bills, member upgrade and collection (the payment gateway answers unpaid; see State.markPaid).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.Api.Req;
import standin.State.Card;
import standin.State.Order;
import standin.State.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static standin.Api.*;

final class MoneyApi {
    private MoneyApi() {
    }

    static void reg() {
        on(TOKEN, MoneyApi::recharge, "Order_recharge");
        on(TOKEN, MoneyApi::withdraw, "Withdraw_withdraw");
        on(TOKEN, r -> orders(r, r.st.orders, r.s("type")), "order_orderList");
        on(TOKEN, r -> orders(r, r.st.withdrawals, ""), "Withdraw_withdrawList");
        on(OPEN, r -> ok("获取成功", pickAll(r.st.list("order_types"), "type", "name")), "Order_getType");
        on(TOKEN, r -> detail(r, r.st.orders), "Order_orderDetail");
        on(TOKEN, r -> detail(r, r.st.withdrawals), "Withdraw_withdrawDetail");
        on(TOKEN, r -> ok("获取成功", o("data", pickAll(r.st.list("levels"), "level", "name", "money", "note", "logo_img"))), "levelData");
        on(TOKEN, r -> ok("获取成功", o("data", pickAll(r.st.list("upgrade_channels"), "channel", "name", "img_url"))), "getPayType");
        on(TOKEN, MoneyApi::upgradeUrl, "getUpgradeUrl");
        on(TOKEN, MoneyApi::payChannel, "getPayChannel");
        on(TOKEN, MoneyApi::payUrl, "getPayurl");
    }

    static String payPage(Req r, Order o) {
        return r.st.baseUrl + "/pay?trade_no=" + o.tradeNo;
    }

    static String statusName(Order o) {
        if ("withdraw".equals(o.type)) {
            return "0".equals(o.status) ? "处理中" : "已到账";
        }
        return "1".equals(o.status) ? "已支付" : "未支付";
    }

    static JsonObject recharge(Req r) {
        r.payPwd(false);
        BigDecimal money = r.money("money");
        Card c = CardApi.card(r, r.s("bank_credit_id"), "请选择支付的银行卡");
        if (!c.confirmed) {
            throw new Fail(UN_PAY, "该信用卡未确认", null);
        }
        Order o = r.st.newOrder(r.user, "credit_charge", money);
        o.bankNo = c.four;
        return ok("充值订单已提交，等待支付", null);
    }

    static JsonObject withdraw(Req r) {
        User u = r.user;
        r.payPwd(false);
        if (u.wallet == null || !("w" + u.id).equals(r.s("bank_credit_id"))) {
            throw fail("请选择提现的银行卡");
        }
        BigDecimal money = r.money("money");
        if (money.compareTo(u.balance) > 0) {
            throw fail("余额不足");
        }
        u.balance = u.balance.subtract(money);
        Order o = new Order();
        o.id = r.st.nextId();
        o.tradeNo = r.st.tradeNo("W");
        o.userId = u.id;
        o.type = "withdraw";
        o.amount = money;
        o.addTime = State.now();
        o.bankNo = ProfileApi.tail(u.wallet.accountNo);
        r.st.withdrawals.add(o);
        r.st.msg(u, State.MSG_TRADE, "提现申请已提交", "余额提现" + money(money) + "元已提交，正在处理。");
        return ok("提现申请提交成功", null);
    }

    static JsonObject orders(Req r, List<Order> source, String type) {
        List<Order> all = new ArrayList<>();
        for (Order o : mine(source, r.user, x -> x.userId)) {
            if (type.isEmpty() || type.equals(o.type)) {
                all.add(o);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Order o : r.page(all, r.size(10))) {
            rows.add(o("order_id", o.id, "type_name", r.st.orderTypeName(o.type), "amount", money(o.amount),
                    "add_time", ts(o.addTime), "bank_no", o.bankNo, "status_name", statusName(o)));
        }
        return ok("获取成功", o("total", all.size(), "count", rows.size(), "order_data", rows));
    }

    static JsonObject detail(Req r, List<Order> source) {
        for (Order o : source) {
            if (o.id.equals(r.s("order_id")) && o.userId.equals(r.user.id)) {
                // the detail screen shows add_time as it comes, so it is sent as text
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.addTime * 1000));
                return ok("获取成功", o("amount", money(o.amount), "type_name", r.st.orderTypeName(o.type),
                        "add_time", time, "mer_order_no", o.tradeNo, "fee", money(o.fee), "bank_no", o.bankNo,
                        "status_name", statusName(o), "status", o.status));
            }
        }
        throw fail("订单不存在");
    }

    static JsonObject upgradeUrl(Req r) {
        User u = r.user;
        JsonObject ch = r.st.find(r.st.list("upgrade_channels"), "channel", r.s("type"));
        if (ch == null) {
            throw fail("请选择支付方式");
        }
        JsonObject lv = r.st.level(r.s("level"));
        if (lv == null) {
            throw fail("会员等级不存在");
        }
        if (Integer.parseInt(r.s("level")) <= Integer.parseInt(u.level)) {
            throw fail("不能升级到当前或更低等级");
        }
        Order o = r.st.newOrder(u, "upgrade", new BigDecimal(lv.get("money").getAsString()));
        o.level = r.s("level");
        o.channel = ch.get("channel").getAsString();
        o.payName = ch.get("name").getAsString();
        return ok("订单已创建", o("type", "qr".equals(ch.get("mode").getAsString()) ? 1 : 2, "url", payPage(r, o),
                "money", money(o.amount), "channel", o.channel, "trade_no", o.tradeNo));
    }

    static JsonObject payChannel(Req r) {
        JsonArray list = r.st.ref.getAsJsonObject("collect_channels").getAsJsonArray(r.s("channel"));
        if (list == null) {
            throw fail("不支持的收款方式");
        }
        return ok("获取成功", o("channel", pickAll(list, "channel_type", "channel", "pay_name", "min_money", "max_money",
                "accounting_date", "fee", "start_time", "end_time")));
    }

    static JsonObject payUrl(Req r) {
        JsonObject ch = null;
        JsonArray list = r.st.ref.getAsJsonObject("collect_channels").getAsJsonArray(r.s("channel"));
        for (JsonElement e : list == null ? new JsonArray() : list) {
            if (e.getAsJsonObject().get("channel_type").getAsString().equals(r.s("channel_type"))) {
                ch = e.getAsJsonObject();
            }
        }
        if (ch == null) {
            throw fail("收款通道不存在");
        }
        BigDecimal money = r.money("money");
        String min = ch.get("min_money").getAsString(), max = ch.get("max_money").getAsString();
        if (money.compareTo(new BigDecimal(min)) < 0 || money.compareTo(new BigDecimal(max)) > 0) {
            throw fail("单笔金额需在" + min + "元-" + max + "元之间");
        }
        Order o = r.st.newOrder(r.user, "gathering", money);
        o.channel = ch.get("channel").getAsString();
        o.channelType = ch.get("channel_type").getAsString();
        o.payName = ch.get("pay_name").getAsString();
        o.fee = money.multiply(new BigDecimal(ch.get("fee_rate").getAsString())).setScale(2, RoundingMode.HALF_UP);
        return ok("订单已创建", o("channel", o.channel, "channel_type", o.channelType, "url", payPage(r, o), "trade_no", o.tradeNo));
    }
}
