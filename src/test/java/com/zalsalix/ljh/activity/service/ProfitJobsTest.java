/*
 * Drives the team, profit, withdrawal and record screens through their UI and checks the titles,
 * figures, list rows, toasts, dialogs and started intents they show. referrerWithProfit builds a
 * signed-in referrer who has earned profit from a friend's paid upgrade. mineRow opens a row of
 * the 我的 tab from a fresh MainActivity and returns the intent that row starts, which the caller
 * passes to follow. row and rowText read views from laid-out RecyclerView holders. Each test
 * registers its own phones. Sign-in must come before a screen starts, because the screen acts for
 * whoever signed in last.
 */
package com.zalsalix.ljh.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.personal.RealNameAuthenticationAty;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.util.BaseUrlUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 24-26 and 28: my team, profit and its records, profit withdrawal and its records. */
public class ProfitJobsTest extends AppTestBase {

    /** A referrer (real name bound) whose friend's VIP upgrade (99.00 at the referrer's rate 0.10) was paid: 9.90 profit. */
    private static String referrerWithProfit() {
        // The second argument links the new user to a referrer: the friend is registered under the
        // referrer's phone, so the friend's upgrade credits the referrer.
        String referrer = register("pwd123", null);
        String friend = register("pwd123", referrer);
        // The upgrade order is placed with the friend's token. The level_name given here is the
        // text the profit detail note later ends with.
        JSONObject order = call(BaseUrlUtil.getUpgradeUrl, signIn(friend, "pwd123"),
                "type", "wxpay", "level", "2", "level_name", "VIP会员");
        // Marking the order's trade_no as paid is what creates the profit. The assertTrue makes a
        // missing or unknown trade_no fail here, instead of later as a 0.00 figure.
        assertTrue(state().markPaid(order.optJSONObject("data").optString("trade_no")));
        // Setting realname to "1" gets the referrer past the real-name gate that
        // profitShowsTheTotalsAndARecord meets with a user who has no real name.
        state().user(referrer).realname = "1";
        // Signing in as the referrer again is needed because the friend's sign-in above replaced
        // the session; the screens opened next must act for the referrer.
        signIn(referrer, "pwd123");
        return referrer;
    }

    /** Clicks a row of the 我的 tab and returns the intent it starts. */
    private static Intent mineRow(int row) {
        // A new MainActivity is started on each call, so the 我的 tab starts from its default state.
        // The row's intent is only taken from main here; it is not launched.
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_mine));
        click(main.findViewById(row));
        return nextStarted(main);
    }

    private static View row(Activity activity, int listId, int position) {
        // findViewHolderForAdapterPosition gives a holder only for laid-out rows, so callers read
        // positions near the top of a list.
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity activity, int listId, int position, int id) {
        return ((TextView) row(activity, listId, position).findViewById(id)).getText().toString();
    }

    // job 28
    @Test
    public void teamShowsTheLevelsAndCallsAMember() {
        // This builds a three-level chain: friend's referrer is me, and friendsFriend's referrer
        // is friend.
        String me = register("pwd123", null);
        String friend = register("pwd123", me);
        String friendsFriend = register("pwd123", friend);
        signIn(me, "pwd123");
        TeamsAty teams = follow(mineRow(R.id.ll_friends));
        assertEquals("我的好友", text(teams, R.id.tv_top_title));
        // Two members below me (friend and friendsFriend) give total 2 and new 2. friend is one
        // level down (direct 1), and friendsFriend is two levels down (intermediate 1).
        assertEquals("2", text(teams, R.id.tv_total_customer));
        assertEquals("2", text(teams, R.id.tv_new_custom));
        assertEquals("1", text(teams, R.id.tv_direct_customer));
        assertEquals("1", text(teams, R.id.tv_intermadate_customer));
        // The level list groups members by level: row 0, 普通会员, holds both members, while the level
        // in row 1 holds none.
        assertEquals("普通会员", rowText(teams, R.id.rv_customer, 0, R.id.tv_level_name));
        assertEquals("2", rowText(teams, R.id.rv_customer, 0, R.id.tv_level_num));
        assertEquals("0", rowText(teams, R.id.rv_customer, 1, R.id.tv_level_num));

        click(row(teams, R.id.rv_customer, 0));
        TeamDetailAty detail = follow(nextStarted(teams));
        assertEquals("普通会员", text(detail, R.id.tv_top_title));
        // friendsFriend, the later registration, is listed before friend.
        assertEquals(friendsFriend, rowText(detail, R.id.rv_team_detail, 0, R.id.tv_team_detail_phone));
        assertEquals(friend, rowText(detail, R.id.rv_team_detail, 1, R.id.tv_team_detail_phone));
        // friend never had realname set, so the row shows 未认证.
        assertEquals("未认证", rowText(detail, R.id.rv_team_detail, 1, R.id.tv_team_detail_identify));

        click(row(detail, R.id.rv_team_detail, 1).findViewById(R.id.tv_team_detail_call));
        // Tapping call first asks for CALL_PHONE; no dialog appears until a result arrives.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer permission requests on its own. The test grants the
        // permission and then hands the result back with the same request code, and only then does
        // the confirmation dialog show.
        shadowOf(MvpApplication.getContext()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.onRequestPermissionsResult(shadowOf(detail).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog ask = (AlertDialog) latestDialog();
        assertEquals("前往拨打电话？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = nextStarted(detail);
        // ACTION_CALL places the call directly, which is the action Android guards with
        // CALL_PHONE.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + friend, dial.getDataString());
    }

    // job 28: the user leaves before the team arrives
    @Test
    public void leavingTheTeamScreenBeforeItsReply() {
        // A fresh user with no team, so only the timing of the reply matters.
        signIn(register("pwd123", null), "pwd123");
        ActivityController<TeamsAty> teams;
        synchronized (state()) { // the stand-in answers once the screen is gone
            // setup() runs create, start and resume, so the team request goes out while the lock
            // on state() is held.
            teams = Robolectric.buildActivity(TeamsAty.class).setup();
            // Back finishes the screen, and the lifecycle is then driven all the way to destroy
            // before the lock is released.
            teams.get().findViewById(R.id.btn_top_back).performClick();
            teams.pause().stop().destroy();
        }
        // Once the lock is released, settle() delivers the reply to the destroyed screen. The test
        // fails if handling that reply throws.
        settle();
        assertTrue(teams.get().isFinishing());
    }

    // job 24, behind the real-name gate
    @Test
    public void profitShowsTheTotalsAndARecord() {
        // This user never gets realname set, so the profit row must show the gate instead of
        // opening the profit screen.
        String unnamed = register("pwd123", null);
        signIn(unnamed, "pwd123");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_mine));
        click(main.findViewById(R.id.ll_profit));
        // The tap shows a dialog; no profit screen is started.
        AlertDialog gate = (AlertDialog) latestDialog();
        assertEquals("未实名，是否前往认证？", ((TextView) gate.findViewById(android.R.id.message)).getText().toString());
        click(gate.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the gate opens real-name verification.
        assertEquals(RealNameAuthenticationAty.class.getName(), nextStarted(main).getComponent().getClassName());

        // The returned phone is not needed: the helper also signs the referrer in, which is all
        // mineRow needs.
        referrerWithProfit();
        ProfitAty profit = follow(mineRow(R.id.ll_profit));
        assertEquals("我的利润", text(profit, R.id.tv_top_title));
        // With one profit of 9.90 and nothing withdrawn, the new, withdrawable and total figures
        // are all 9.90.
        assertEquals("9.90", text(profit, R.id.tv_new_profit));
        assertEquals("9.90", text(profit, R.id.tv_withraw_money));
        assertEquals("9.90", text(profit, R.id.tv_total_profit));
        assertEquals("升级分润", rowText(profit, R.id.rv_profit, 0, R.id.tv_profit_note));
        assertEquals("9.90", rowText(profit, R.id.rv_profit, 0, R.id.tv_profit_money));

        click(row(profit, R.id.rv_profit, 0));
        ProfitDetailAty detail = follow(nextStarted(profit));
        assertEquals("利润明细", text(detail, R.id.tv_top_title));
        assertEquals("9.90", text(detail, R.id.tv_profit_detail_amount));
        assertEquals("升级分润", text(detail, R.id.tv_profit_detail_type));
        // Only the end of the note is fixed; it ends with 升级 plus the level_name sent with the
        // friend's upgrade order.
        assertTrue(text(detail, R.id.tv_profit_detail_note).endsWith("升级VIP会员"));
    }

    // job 25
    @Test
    public void withdrawsTheWholeProfitAndTheProfitReloads() {
        String phone = referrerWithProfit();
        // The withdraw row of 我的 also opens ProfitAty; withdrawing starts from its button.
        ProfitAty profit = follow(mineRow(R.id.ll_withdraw));
        click(profit.findViewById(R.id.btn_withdraw));
        Intent toWithdraw = nextStarted(profit);
        WithdrawAty aty = follow(toWithdraw);
        // The referrer's own level still reads 普通会员; only the friend upgraded.
        assertEquals("普通会员", text(aty, R.id.tv_withdraw_level));
        View sure = aty.findViewById(R.id.btn_sure);
        // The checks run in order: an empty amount is refused first, then a missing code.
        click(sure);
        assertEquals("请输入提现金额", toast());
        // Withdraw-all fills in the whole withdrawable 9.90.
        click(aty.findViewById(R.id.tv_withdraw_all_money));
        assertEquals("9.90", text(aty, R.id.et_withdraw_money));
        click(sure);
        assertEquals("验证码不能为空", toast());
        click(aty.findViewById(R.id.btn_get_code));
        assertEquals("验证码已发送", toast());
        // lastCode reads the code that btn_get_code just caused to be sent to this phone.
        type(aty, R.id.et_withdraw_code, state().lastCode(phone));
        click(sure);
        assertEquals("提现申请已提交，请等待审核", toast());
        // A submitted withdrawal finishes WithdrawAty.
        assertTrue(aty.isFinishing());

        // Robolectric does not deliver activity results by itself, so WithdrawAty's result code is
        // handed to ProfitAty by hand, which then reloads its figures.
        shadowOf(profit).receiveResult(toWithdraw, shadowOf(aty).getResultCode(), null);
        settle();
        // Withdrawing 9.90 takes withdrawable from 9.90 to 0.00, while total profit keeps 9.90.
        assertEquals("0.00", text(profit, R.id.tv_withraw_money));
        assertEquals("9.90", text(profit, R.id.tv_total_profit));
    }

    // job 25, refused by the stand-in
    @Test
    public void moreThanTheProfitIsRefused() {
        String phone = referrerWithProfit();
        // WithdrawAty is started on its own, without ProfitAty before it.
        WithdrawAty aty = start(WithdrawAty.class);
        // 10.00 is 0.10 more than the 9.90 available.
        type(aty, R.id.et_withdraw_money, "10.00");
        click(aty.findViewById(R.id.btn_get_code));
        type(aty, R.id.et_withdraw_code, state().lastCode(phone));
        click(aty.findViewById(R.id.btn_sure));

        assertEquals("可提现利润不足", toast());
        // A refused withdrawal leaves the screen open.
        assertFalse(aty.isFinishing());
    }

    // job 26, and the list's other (collection) mode
    @Test
    public void withdrawalRecordsAndCollections() {
        String phone = referrerWithProfit();
        // The withdrawal is made by direct calls, using the code sent to the phone, so one 5.00
        // record exists before the screens open.
        String token = signIn(phone, "pwd123");
        call(BaseUrlUtil.profitWithdrawSendmsg, token, "phone", phone);
        call(BaseUrlUtil.profitWithdraw, token, "money", "5.00", "code", state().lastCode(phone));
        ProfitAty profit = start(ProfitAty.class);
        // The top-right button of ProfitAty opens the withdrawal records.
        click(profit.findViewById(R.id.btn_top_right));
        WithdrawOrdersAty records = follow(nextStarted(profit));
        assertEquals("提现明细", text(records, R.id.tv_top_title));
        // Both the old and the current amount of the single record read ￥5.00, and it is still
        // 审核中.
        assertEquals("￥5.00", rowText(records, R.id.rv_orders, 0, R.id.tv_orders_old_money));
        assertEquals("￥5.00", rowText(records, R.id.rv_orders, 0, R.id.tv_orders_now_money));
        assertEquals("审核中", rowText(records, R.id.rv_orders, 0, R.id.tv_orders_status));

        // A 150.00 unionpay order is created and never paid, so it shows in the collection list as
        // 未支付.
        JSONObject order = call(BaseUrlUtil.getPayurl, token, "channel", "unionpay", "channel_type", "9", "money", "150.00");
        // The title and the type "gathering" extras switch WithdrawOrdersAty from withdrawal
        // records to collection records.
        WithdrawOrdersAty collections = start(WithdrawOrdersAty.class, new Intent(MvpApplication.getContext(),
                WithdrawOrdersAty.class).putExtra("title", "收款明细").putExtra("type", "gathering"));
        assertEquals(order.optJSONObject("data").optString("trade_no"),
                rowText(collections, R.id.rv_orders, 0, R.id.tv_orders_order));
        // The unionpay channel is shown as 银联快捷.
        assertEquals("银联快捷", rowText(collections, R.id.rv_orders, 0, R.id.tv_orders_channel));
        assertEquals("￥150.00", rowText(collections, R.id.rv_orders, 0, R.id.tv_orders_money));
        assertEquals("未支付", rowText(collections, R.id.rv_orders, 0, R.id.tv_orders_status));
    }
}
