/*
 * Tests the credit-point screens. A paid collection earns points equal to its amount, and the
 * tests show them on CreditMoneyAty, list them in the ledger, withdraw some of them and show the
 * withdrawal under loan progress. Collections are created by calling the pay endpoint directly and
 * then marking the order paid in the server state. Two further tests check how the screens handle
 * an unreachable server while paging and an empty amount field.
 */
package com.zalsalix.ljh.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.util.BaseUrlUtil;

import org.json.JSONObject;
import org.junit.Test;

/** Job 44: credit points from a paid collection, their ledger, their withdrawal and its progress. */
public class CreditPointsTest extends AppTestBase {

    /**
     * Reads a row's text without forcing a layout, so it only works for rows the list has already
     * laid out on screen.
     */
    private static String rowText(Activity activity, int listId, int position, int id) {
        RecyclerView list = activity.findViewById(listId);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A paid collection of the given amount, which earns as many credit points. */
    private static void collected(String token, String money) {
        // Creates a UnionPay collection straight through the pay endpoint with the user's token.
        // Marking its trade number paid is what grants the points, so 150.00 collected gives 150
        // points.
        JSONObject order = call(BaseUrlUtil.getPayurl, token, "channel", "unionpay", "channel_type", "9", "money", money);
        // markPaid must find the order, or the test fails before any screen is opened.
        assertTrue(state().markPaid(order.optJSONObject("data").optString("trade_no")));
    }

    @Test
    public void creditPointsAreListedAndWithdrawn() {
        String phone = register("pwd123", null);
        collected(signIn(phone, "pwd123"), "150.00");

        CreditMoneyAty credit = start(CreditMoneyAty.class);
        // The balance keeps two decimals while the ledger row below shows "+150".
        assertEquals("150.00", text(credit, R.id.tv_credit_money));
        click(credit.findViewById(R.id.btn_credit_hours_detail));
        CreditIntegralDetailAty ledger = follow(nextStarted(credit));
        assertEquals("信用分明细", text(ledger, R.id.tv_top_title));
        assertEquals("收款奖励信用分", rowText(ledger, R.id.rv_credit_integral, 0, R.id.tv_profit_note));
        assertEquals("+150", rowText(ledger, R.id.rv_credit_integral, 0, R.id.tv_profit_money));

        click(credit.findViewById(R.id.btn_apply_cash));
        WithdrawIntegralAty withdraw = follow(nextStarted(credit));
        assertEquals("信用分提现", text(withdraw, R.id.tv_top_title));
        View sure = withdraw.findViewById(R.id.btn_sure);
        // The checks run in order: first the amount, then the code, and each click stops at the
        // first failure.
        click(sure);
        assertEquals("请输入提现金额", toast());
        type(withdraw, R.id.et_withdraw_integral, "120");
        click(sure);
        assertEquals("验证码不能为空", toast());
        click(withdraw.findViewById(R.id.btn_get_code));
        assertEquals("验证码已发送", toast());
        // a second request restarts the countdown instead of adding a second one
        click(withdraw.findViewById(R.id.btn_get_code));
        // One tick after a countdown of 180 seconds starts shows 179; a second countdown running
        // alongside it would show a different number.
        assertEquals("重试(179秒)", afterFirstTick(withdraw, R.id.btn_get_code));
        // The code sent for this phone is read from the server state, so the withdrawal passes
        // validation.
        type(withdraw, R.id.et_withdraw_code, state().lastCode(phone));
        click(sure);
        assertEquals("提现申请已提交，请等待审核", toast());

        click(credit.findViewById(R.id.btn_loan_progress));
        LoanProgressAty progress = follow(nextStarted(credit));
        assertEquals("120", rowText(progress, R.id.rv_loan_progress, 0, R.id.tv_item_loan_money));
        // A withdrawal of 120 appears in progress as "审核中".
        assertEquals("审核中", rowText(progress, R.id.rv_loan_progress, 0, R.id.tv_item_loan_status));
    }

    // the ledger's second page fails to load, and loads on the next scroll
    @Test
    public void aFailedPageIsLoadedOnTheNextScroll() {
        String token = signIn(register("pwd123", null), "pwd123");
        // The 101.00 collection is made first, so it is the oldest entry and, with newest first,
        // falls at position 20 after the twenty 150.00 entries.
        collected(token, "101.00");
        for (int i = 0; i < 20; i++) {
            collected(token, "150.00");
        }
        CreditIntegralDetailAty ledger = start(CreditIntegralDetailAty.class);
        RecyclerView rows = ledger.findViewById(R.id.rv_credit_integral);
        // Port 1 on the loopback address has nothing listening, so the next page request fails and
        // shows the network toast.
        System.setProperty("app.server", "http://127.0.0.1:1"); // no network
        try {
            rows.scrollBy(0, 100000);
            settle();
            assertEquals("网络开小差啦，请重试！", toast());
        } finally {
            // The server is restarted in finally so a failed assertion does not leave later tests
            // without it.
            startServer();
        }
        // Scrolling up a little and back down again is what triggers a new load attempt for the
        // page that failed.
        rows.scrollBy(0, -100);
        rows.scrollBy(0, 100000);
        settle();
        rows.scrollToPosition(20);
        settle();
        // Position 20 can only hold "+101" if the failed page was loaded by the second scroll.
        assertEquals("+101", rowText(ledger, R.id.rv_credit_integral, 20, R.id.tv_profit_money));
    }

    // the server sends an empty amount with the withdrawal data
    @Test
    public void withdrawalDataWithAnEmptyAmount() {
        // A one-off server answers every request with this body; the empty amount must not make
        // the screen finish.
        HttpServer http = answering("{\"status\":" + BaseUrlUtil.STATUS + ",\"message\":\"获取成功\",\"data\":{\"amount\":\"\"}}");
        try {
            WithdrawIntegralAty withdraw = start(WithdrawIntegralAty.class);
            assertEquals("信用分提现", text(withdraw, R.id.tv_top_title));
            assertFalse(withdraw.isFinishing());
        } finally {
            // The one-off server is stopped before the normal one is restarted.
            http.stop(0);
            startServer();
        }
    }
}
