package com.zalsalix.ljh.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.util.BaseUrlUtil;

import org.json.JSONObject;
import org.junit.Test;

public class WithdrawTest extends AppTestBase {

    /** A referrer whose friend's VIP upgrade (99.00 at the referrer's rate 0.10) was paid: 9.90 profit. */
    private static String referrerWithProfit() {
        String referrer = register("pwd123", null);
        String friend = register("pwd123", referrer);
        JSONObject order = call(BaseUrlUtil.getUpgradeUrl, signIn(friend, "pwd123"),
                "type", "wxpay", "level", "2", "level_name", "VIP会员");
        assertTrue(state().markPaid(order.optJSONObject("data").optString("trade_no")));
        signIn(referrer, "pwd123");
        return referrer;
    }

    @Test
    public void withdrawsTheWholeProfit() {
        String phone = referrerWithProfit();
        WithdrawAty aty = start(WithdrawAty.class);
        click(aty.findViewById(R.id.tv_withdraw_all_money));
        assertEquals("9.90", text(aty, R.id.et_withdraw_money));
        click(aty.findViewById(R.id.btn_get_code));
        assertEquals("验证码已发送", toast());
        type(aty, R.id.et_withdraw_code, state().lastCode(phone));
        click(aty.findViewById(R.id.btn_sure));

        assertEquals("提现申请已提交，请等待审核", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertTrue(aty.isFinishing());
    }

    @Test
    public void moreThanTheProfitIsRefused() {
        String phone = referrerWithProfit();
        WithdrawAty aty = start(WithdrawAty.class);
        type(aty, R.id.et_withdraw_money, "10.00");
        click(aty.findViewById(R.id.btn_get_code));
        type(aty, R.id.et_withdraw_code, state().lastCode(phone));
        click(aty.findViewById(R.id.btn_sure));

        assertEquals("可提现利润不足", toast());
        assertFalse(aty.isFinishing());
    }
}
