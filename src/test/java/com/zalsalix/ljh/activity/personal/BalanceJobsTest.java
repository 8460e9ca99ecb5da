/*
 * Robolectric tests for the balance screens: the bills list and its type filter, credit-card
 * recharge with the first pay password and card confirmation, and balance withdrawal. Setup goes
 * straight to the server through call() with the token held in MainActivity.token, so signIn must
 * run before bindCard or userWithBalance. Both recharge and withdrawal share a flow: the initial
 * pay password "888888" gives a toast and, 1.5 s later, a dialog to set a new password, driven by
 * setPayPwd. A card is chosen through pickCard, which hands SelectBankCardActivity's result back
 * by hand. Orders read back from state().orders(phone) are newest first.
 */
package com.zalsalix.ljh.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.SupportSuccessActivity;
import com.zalsalix.ljh.activity.popularize.ConfirmCardActivity;
import com.zalsalix.ljh.activity.popularize.SelectBankCardActivity;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.fragment.MineFragment;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.State;

/** Jobs 27 (bills and orders), 40 (recharge from a credit card), 41 (withdraw the balance), 42 (confirm a card). */
public class BalanceJobsTest extends AppTestBase {

    /**
     * Same forced 720 px layout as in the other tests, so the asked-for row has a view holder.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity activity, int listId, int position, int id) {
        return ((TextView) row((RecyclerView) activity.findViewById(listId), position).findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Reads the message text of the newest AlertDialog through the platform message id.
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** A signed-in new user; returns the phone. */
    private static String user() {
        String phone = register("123456", null);
        signIn(phone, "123456");
        return phone;
    }

    /** Binds a 招商银行 credit card ending 5678 through the stand-in. */
    private static void bindCard(String phone) {
        // The token of the current sign-in is read from MainActivity.token, so user() must have
        // run first.
        String token = MainActivity.token;
        // The SMS request must come before bind, since bind sends the last code recorded for this
        // phone; the card number ends in 5678, as the screens show it.
        call("Bankcredit|sendmsg", token, "cardNo", "6225880212345678", "phone", phone);
        call("Bankcredit|bind", token, "cardNo", "6225880212345678", "cvn2", "123", "PeriodValidity", "12/28",
                "cardName", "招商银行", "phone", phone, "code", state().lastCode(phone), "repayment_date", "20",
                "statement_date", "5");
    }

    /** Opens SelectBankCardActivity with the given click, picks row 0 and hands the result back. */
    private static void pickCard(Activity from, int clickId) {
        click(from.findViewById(clickId));
        Intent toSelect = nextStarted(from);
        assertEquals(SelectBankCardActivity.class.getName(), toSelect.getComponent().getClassName());
        SelectBankCardActivity select = follow(toSelect);
        click(row((RecyclerView) select.findViewById(R.id.recycleview), 0));
        // Clicking a row must finish the picker with RESULT_OK; its result intent is passed on
        // unchanged, as the framework would pass it.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(from).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    /** Types into the set-pay-password dialog and presses 确定. */
    private static void setPayPwd(String pwd, String pwd2) {
        // Works on whichever dialog is newest, so it must be called after the set-password dialog
        // has appeared.
        AlertDialog dialog = (AlertDialog) latestDialog();
        ((TextView) dialog.findViewById(R.id.et_pay_pwd)).setText(pwd);
        ((TextView) dialog.findViewById(R.id.et_pay_pwd2)).setText(pwd2);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    // job 27
    @Test
    public void billsListTheOrdersAndFilterByType() {
        String phone = user();
        // The user is marked with realname "1" in the server state before any order is made.
        state().user(phone).realname = "1";
        // The 50 collection is made first and the 99.00 upgrade second, so the upgrade is row 0
        // and the collection row 1.
        call(BaseUrlUtil.getPayurl, MainActivity.token, "channel", "weixin", "channel_type", "1", "money", "50");
        call(BaseUrlUtil.getUpgradeUrl, MainActivity.token, "type", "wxpay", "level", "2", "level_name", "VIP会员");

        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_mine));
        // Only the MineFragment holds the bills row, so it is clicked through that fragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                click(f.getView().findViewById(R.id.ll_orders));
            }
        }
        OrdersActivity orders = follow(nextStarted(main));
        assertEquals("账单", text(orders, R.id.tv_top_title));
        assertEquals("会员升级", rowText(orders, R.id.recycleview, 0, R.id.tv_item_orders_type));
        assertEquals("￥99.00", rowText(orders, R.id.recycleview, 0, R.id.tv_item_orders_money));
        assertEquals("未支付", rowText(orders, R.id.recycleview, 0, R.id.tv_item_orders_status));
        assertEquals("收款", rowText(orders, R.id.recycleview, 1, R.id.tv_item_orders_type));

        click(orders.findViewById(R.id.btn_top_right));
        RecyclerView types = shadowOf(MvpApplication.getContext()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_orders_type);
        // Row 2 of the type popup filters to "收款" and also sets the title.
        click(row(types, 2));
        assertEquals("收款", text(orders, R.id.tv_top_title));
        RecyclerView list = orders.findViewById(R.id.recycleview);
        // The count of 2 is the single collection plus the load-more footer row.
        assertEquals(2, list.getAdapter().getItemCount()); // one row and the load-more footer
        assertEquals("￥50.00", rowText(orders, R.id.recycleview, 0, R.id.tv_item_orders_money));

        click(row(list, 0));
        Intent toDetail = nextStarted(orders);
        assertEquals("orders", toDetail.getStringExtra("orderType"));
        OrderDetailActivity detail = follow(toDetail);
        assertEquals("账单详情", text(detail, R.id.tv_top_title));
        assertEquals("50.00", text(detail, R.id.tv_order_detail_money));
        assertEquals("收款", text(detail, R.id.tv_order_detail_type));
        assertEquals("未支付", text(detail, R.id.tv_order_detail_status));
        // The time must be formatted as year-month-day hours:minutes:seconds.
        assertTrue(text(detail, R.id.tv_order_detail_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // Index 1 is the older order, the 50 collection, because index 0 is the upgrade made after
        // it.
        assertEquals(state().orders(phone).get(1).tradeNo, text(detail, R.id.tv_order_detail_order_no));
    }

    // jobs 40, 42 and the set-pay-password dialog
    @Test
    public void rechargeSetsThePayPasswordConfirmsTheCardAndLeavesAnUnpaidOrder() {
        String phone = user();
        bindCard(phone);
        RechargeActivity recharge = start(RechargeActivity.class);
        assertEquals("0.00", text(recharge, R.id.tv_recharge_balance));
        pickCard(recharge, R.id.ll_recharge_bank);
        // The picker shows the bank name and the last four digits, here 5678.
        assertEquals("招商银行(**** 5678)", text(recharge, R.id.tv_bank));

        type(recharge, R.id.et_recharge_money, "100");
        type(recharge, R.id.et_recharge_pwd, "888888");
        click(recharge.findViewById(R.id.btn_recharge_recharge));
        // Paying with the initial password "888888" only warns; the set-password dialog appears
        // once 1.5 s have passed.
        assertEquals("支付密码为初始密码", toast());
        advance(1500);
        setPayPwd("246810", "246810");
        assertEquals("支付密码设置成功", toast());
        // A successful set closes the dialog, and the new password must be typed before trying
        // again.
        assertFalse(latestDialog().isShowing());

        type(recharge, R.id.et_recharge_pwd, "246810");
        click(recharge.findViewById(R.id.btn_recharge_recharge));
        // An unconfirmed credit card stops the recharge with a dialog whose positive button opens
        // ConfirmCardActivity.
        assertEquals("该信用卡未确认，是否前往确认？", dialogMessage());
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent toConfirm = nextStarted(recharge);
        assertEquals(ConfirmCardActivity.class.getName(), toConfirm.getComponent().getClassName());

        ConfirmCardActivity confirm = follow(toConfirm);
        click(confirm.findViewById(R.id.btn_get_code));
        assertEquals("验证码已发送", toast());
        click(confirm.findViewById(R.id.btn_get_code));
        // This screen counts down from 60, so one tick shows 59; a second click must restart it
        // rather than add another.
        assertEquals("重试(59秒)", afterFirstTick(confirm, R.id.btn_get_code));
        type(confirm, R.id.et_phone_code, state().lastCode(phone));
        type(confirm, R.id.et_pay_pwd, "246810");
        click(confirm.findViewById(R.id.btn_confirm));
        assertEquals("信用卡确认成功", toast());
        // Going back returns to RechargeActivity, where the same money, password and card are
        // still filled in.
        click(confirm.findViewById(R.id.btn_top_back));

        click(recharge.findViewById(R.id.btn_recharge_recharge));
        assertEquals("充值订单已提交，等待支付", toast());
        State.Order order = state().orders(phone).get(0);
        assertEquals("credit_charge", order.type);
        assertEquals("0", order.status);
        // The order is only created unpaid, so the balance stays at zero.
        assertEquals(0, state().user(phone).balance.signum());

        click(recharge.findViewById(R.id.btn_top_right));
        Intent toList = nextStarted(recharge);
        assertEquals("recharges", toList.getStringExtra("orderType"));
        OrdersActivity list = follow(toList);
        assertEquals("余额充值", rowText(list, R.id.recycleview, 0, R.id.tv_item_orders_type));
        // The recharge list shows the card by its last four digits, 5678.
        assertEquals("尾号（5678）", rowText(list, R.id.recycleview, 0, R.id.tv_item_orders_no));
        assertEquals("未支付", rowText(list, R.id.recycleview, 0, R.id.tv_item_orders_status));
    }

    @Test
    public void rechargeChecksItsInputAndThePasswordDialogs() {
        bindCard(user());
        RechargeActivity recharge = start(RechargeActivity.class);
        click(recharge.findViewById(R.id.btn_recharge_recharge));
        // The checks run money, then password, then card, each stopping at the first missing one.
        assertEquals("充值金额不能为空。", toast());
        type(recharge, R.id.et_recharge_money, "100");
        click(recharge.findViewById(R.id.btn_recharge_recharge));
        assertEquals("支付密码不能为空。", toast());
        type(recharge, R.id.et_recharge_pwd, "888888");
        click(recharge.findViewById(R.id.btn_recharge_recharge));
        assertEquals("请选择支付的银行卡。", toast());

        pickCard(recharge, R.id.ll_recharge_bank);
        click(recharge.findViewById(R.id.btn_recharge_recharge));
        // After a card is chosen, "888888" is still the initial password, so the set-password
        // dialog opens after 1.5 s.
        advance(1500);
        setPayPwd("", "");
        assertEquals("请输入支付密码", toast());
        setPayPwd("246810", "246811");
        assertEquals("密码不一致", toast());
        // A mismatch keeps the dialog open so the user can type again.
        assertTrue(latestDialog().isShowing());
    }

    // job 40, left while the default-password toast shows
    @Test
    public void leavingRechargeBeforeThePasswordDialogDropsIt() {
        bindCard(user());
        // A controller is used so the screen can be destroyed from the test while the 1.5 s delay
        // is still pending.
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        RechargeActivity recharge = controller.get();
        settle();
        pickCard(recharge, R.id.ll_recharge_bank);
        type(recharge, R.id.et_recharge_money, "100");
        type(recharge, R.id.et_recharge_pwd, "888888");
        click(recharge.findViewById(R.id.btn_recharge_recharge));
        assertEquals("支付密码为初始密码", toast());
        click(recharge.findViewById(R.id.btn_top_back));
        // The screen is paused, stopped and destroyed before the delay ends.
        controller.pause().stop().destroy();
        Dialog shown = latestDialog();
        advance(1500);
        // After the delay the newest dialog must still be the one from before, so no set-password
        // dialog was shown for the destroyed screen.
        assertSame(shown, latestDialog());
    }

    @Test
    public void confirmCardChecksItsInput() {
        ConfirmCardActivity confirm = start(ConfirmCardActivity.class,
                new Intent(MvpApplication.getContext(), ConfirmCardActivity.class).putExtra("bank_credit_id", "1"));
        click(confirm.findViewById(R.id.btn_confirm));
        // The code is checked before the pay password.
        assertEquals("验证码不能为空。", toast());
        type(confirm, R.id.et_phone_code, "123456");
        click(confirm.findViewById(R.id.btn_confirm));
        assertEquals("支付密码不能为空。", toast());
    }

    /** A user with a settlement card and a paid 200.00 collection (balance 199.24 after the 0.38% fee). */
    private static String userWithBalance() {
        String phone = user();
        String token = MainActivity.token;
        call(BaseUrlUtil.dobankconfirmsendmsg, token, "phone", phone);
        call(BaseUrlUtil.addwallet, token, "idCard", "350203199001011234", "accountNo", "6222020200001234567",
                "accountName", "张三", "bankCode", "102100099996", "bankName", "中国工商银行",
                "openBranch_code", "102393000211", "openBranch", "中国工商银行厦门湖里支行", "province_name", "福建省",
                "city_name", "厦门市", "county_name", "湖里区", "phone", phone, "code", state().lastCode(phone));
        // Paying 200 with the 0.38% fee leaves 200 − 0.76 = 199.24 in the balance.
        call(BaseUrlUtil.getPayurl, token, "channel", "weixin", "channel_type", "1", "money", "200");
        // The collection must be marked paid, or the balance stays at zero.
        assertTrue(state().markPaid(state().orders(phone).get(0).tradeNo));
        return phone;
    }

    // job 41
    @Test
    public void withdrawTakesTheAmountFromTheBalance() {
        String phone = userWithBalance();
        WithdrawalsActivity withdraw = start(WithdrawalsActivity.class);
        assertEquals("199.24", text(withdraw, R.id.tv_withraswals_balance));
        assertEquals("400-600-8899", text(withdraw, R.id.tv_phone));
        click(withdraw.findViewById(R.id.ll_phone));
        assertEquals("是否拨打客服电话？", dialogMessage());
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button of the call dialog starts an intent whose data is the tel: URI of
        // the number shown.
        assertEquals("tel:400-600-8899", nextStarted(withdraw).getData().toString());

        pickCard(withdraw, R.id.ll_withdrawals_bank);
        // The settlement card bound in userWithBalance shows as 中国工商银行 with its last four digits,
        // 4567.
        assertEquals("中国工商银行(**** 4567)", text(withdraw, R.id.tv_bank));
        type(withdraw, R.id.et_withrawals_money, "50");
        type(withdraw, R.id.et_withrawals_pwd, "888888");
        click(withdraw.findViewById(R.id.btn_whthrawals_suport));
        assertEquals("支付密码为初始密码", toast());
        advance(1500);
        setPayPwd("135790", "135790");
        assertEquals("支付密码设置成功", toast());

        type(withdraw, R.id.et_withrawals_pwd, "135790");
        click(withdraw.findViewById(R.id.btn_whthrawals_suport));
        Intent toSuccess = nextStarted(withdraw);
        assertEquals(SupportSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        SupportSuccessActivity success = follow(toSuccess);
        assertEquals("提现申请提交成功", text(success, R.id.tv_support_success_content));
        click(success.findViewById(R.id.btn_support_success_done));
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        // Finishing the success screen with RESULT_OK and passing that result back makes
        // WithdrawalsActivity reload the balance.
        shadowOf(withdraw).receiveResult(toSuccess, Activity.RESULT_OK, null);
        settle();
        // 199.24 − 50 = 149.24; the withdrawal is taken from the balance when it is submitted,
        // before it is processed.
        assertEquals("149.24", text(withdraw, R.id.tv_withraswals_balance));

        click(withdraw.findViewById(R.id.btn_top_right));
        OrdersActivity records = follow(nextStarted(withdraw));
        assertEquals("提现明细", text(records, R.id.tv_top_title));
        assertEquals("余额提现", rowText(records, R.id.recycleview, 0, R.id.tv_item_orders_type));
        assertEquals("￥50.00", rowText(records, R.id.recycleview, 0, R.id.tv_item_orders_money));
        // The withdrawal stays "处理中" because nothing in the test completes it.
        assertEquals("处理中", rowText(records, R.id.recycleview, 0, R.id.tv_item_orders_status));
    }

    // job 41 after the balance request failed (no network)
    @Test
    public void withdrawWhenTheBalanceFailedToLoad() {
        userWithBalance();
        // Setting the pay password to the MD5 of "135790" beforehand skips the initial-password
        // dialog.
        call(BaseUrlUtil.user_setPayPwd, MainActivity.token, "pay_pwd", Md5Encrypt.md5("135790"));
        // Port 1 has nothing listening, so the balance request sent on start fails; the server is
        // restored right after so the later steps reach it.
        System.setProperty("app.server", "http://127.0.0.1:1");
        WithdrawalsActivity withdraw = start(WithdrawalsActivity.class);
        startServer();
        assertEquals("网络开小差啦，请重试！", toast());
        pickCard(withdraw, R.id.ll_withdrawals_bank);
        type(withdraw, R.id.et_withrawals_money, "50");
        type(withdraw, R.id.et_withrawals_pwd, "135790");
        click(withdraw.findViewById(R.id.btn_whthrawals_suport));
        // The withdrawal still reaches the success screen even though no balance was ever loaded.
        assertEquals(SupportSuccessActivity.class.getName(), nextStarted(withdraw).getComponent().getClassName());
    }

    @Test
    public void withdrawChecksItsInputAndRefusesMoreThanTheBalance() {
        userWithBalance();
        WithdrawalsActivity withdraw = start(WithdrawalsActivity.class);
        click(withdraw.findViewById(R.id.btn_whthrawals_suport));
        assertEquals("提现金额不能为空。", toast());
        // 500 is more than the 199.24 balance; it passes the empty checks but is refused once the
        // password is set.
        type(withdraw, R.id.et_withrawals_money, "500");
        click(withdraw.findViewById(R.id.btn_whthrawals_suport));
        assertEquals("支付密码不能为空。", toast());
        type(withdraw, R.id.et_withrawals_pwd, "888888");
        click(withdraw.findViewById(R.id.btn_whthrawals_suport));
        assertEquals("请选择支付的银行卡。", toast());

        pickCard(withdraw, R.id.ll_withdrawals_bank);
        click(withdraw.findViewById(R.id.btn_whthrawals_suport));
        advance(1500);
        setPayPwd("", "");
        assertEquals("请输入支付密码", toast());
        setPayPwd("135790", "135791");
        assertEquals("密码不一致", toast());
        // Setting a matching password closes the dialog, so the new password can be typed.
        setPayPwd("135790", "135790");

        type(withdraw, R.id.et_withrawals_pwd, "135790");
        click(withdraw.findViewById(R.id.btn_whthrawals_suport));
        assertEquals("余额不足", toast());
        // A refused withdrawal leaves the shown balance as it was.
        assertEquals("199.24", text(withdraw, R.id.tv_withraswals_balance));
    }
}
