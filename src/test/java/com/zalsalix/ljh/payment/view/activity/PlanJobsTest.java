/*
 * Drives the repayment-plan screens under Robolectric and checks what each one shows, with the
 * user, card and payment-password helpers shared from CreditCardJobsTest. Each test first seeds a
 * user and cards. Some also add plans directly through backend calls with call(). The test then
 * opens an activity, taps views and reads toasts, dialogs and RecyclerView rows. Activities
 * started by a screen are caught with nextStarted and opened with follow, and results going back
 * are passed by hand through receiveResult. The plan() helper expects the pay password to be set
 * to 654321 first, because it sends that password hashed.
 */
package com.zalsalix.ljh.payment.view.activity;

import static com.zalsalix.ljh.payment.view.activity.CreditCardJobsTest.dialogMessage;
import static com.zalsalix.ljh.payment.view.activity.CreditCardJobsTest.firstCardId;
import static com.zalsalix.ljh.payment.view.activity.CreditCardJobsTest.payPassword;
import static com.zalsalix.ljh.payment.view.activity.CreditCardJobsTest.popup;
import static com.zalsalix.ljh.payment.view.activity.CreditCardJobsTest.row;
import static com.zalsalix.ljh.payment.view.activity.CreditCardJobsTest.rowText;
import static com.zalsalix.ljh.payment.view.activity.CreditCardJobsTest.rows;
import static com.zalsalix.ljh.payment.view.activity.CreditCardJobsTest.user;
import static com.zalsalix.ljh.payment.view.activity.CreditCardJobsTest.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.WebActivity;
import com.zalsalix.ljh.activity.personal.RechargeActivity;
import com.zalsalix.ljh.activity.personal.UpdatePwdAty;
import com.zalsalix.ljh.activity.popularize.ImplementPayActivity;
import com.zalsalix.ljh.activity.popularize.NewConsumePlanActivity;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.util.DateUtils;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;

import org.json.JSONObject;
import org.junit.Test;

/** Jobs 21-23, 43, 47: make, browse, view, stop and delete repayment plans; pay a plan's execution amount. */
public class PlanJobsTest extends AppTestBase {

    /**
     * Sets a date field by opening its DatePickerDialog and confirming it. The month argument is
     * 1-based, so June is passed as 6.
     */
    private static void pickDate(View field, int year, int month, int day) {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) latestDialog();
        // DatePickerDialog.updateDate takes a 0-based month, so 6 becomes 5 for June.
        dialog.updateDate(year, month - 1, day);
        // Only the positive button makes the dialog report the date back to the field, so updating
        // the picker alone would leave the field empty.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Confirms the picker popup, after a tap on the row above the middle one when up is true. */
    private static void pick(boolean up) {
        View picker = popup().findViewById(R.id.picker);
        if (up) {
            // Moves the touch 40 dp above the picker's vertical centre, converting dp to pixels by
            // density. For example, a 400 px tall picker at density 2 gives y = 200 - 80 = 120.
            float y = picker.getHeight() / 2f - 40 * picker.getResources().getDisplayMetrics().density;
            // A matched DOWN and UP pair at the same point reads as a tap. Both events use time 0,
            // so the tap has no duration.
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        }
        // The popup is looked up again rather than reused, so a confirm also goes through when no
        // tap was sent.
        click(popup().findViewById(R.id.btnPickerConfirm));
    }

    /** NewPlanActivity as CreditCardInfoActivity opens it, for the user's first card. */
    private static NewPlanActivity newPlan(String token) {
        // The credit_id extra is what tells the info screen which card to show.
        CreditCardInfoActivity info = start(CreditCardInfoActivity.class,
                new Intent(MvpApplication.getContext(), CreditCardInfoActivity.class).putExtra("credit_id", firstCardId(token)));
        click(info.findViewById(R.id.btnCreditCardInfoNewPlan));
        // The new-plan button starts NewPlanActivity by intent, and follow opens that intent so
        // the test can drive the resulting activity.
        return follow(nextStarted(info));
    }

    /** Fills 2030-6-1 to 2030-6-10, 3000 yuan in 3 payments; up picks 余额代还, else 他卡代还. */
    private static void fill(NewPlanActivity plan, boolean up) {
        pickDate(plan.findViewById(R.id.tvNewPlanStartDate), 2030, 6, 1);
        pickDate(plan.findViewById(R.id.tvNewPlanEndDate), 2030, 6, 10);
        type(plan, R.id.etNewPlanAmount, "3000");
        // Each press of the increase button in the amount view adds one payment. With three
        // presses the preview later shows 共3笔, with 1000.00 per payment.
        for (int i = 0; i < 3; i++) {
            click(plan.findViewById(R.id.avNewPlan).findViewById(R.id.btn_amount_increase));
        }
        // Tapping the payment-type field opens the picker popup that pick() confirms.
        click(plan.findViewById(R.id.tvNewPlanPaymentType));
        pick(up);
    }

    /** 提交: confirms the note, then types the pay password. */
    private static void submit(NewPlanActivity plan, String pwd) {
        // The top-right button submits the plan. yes() accepts the note dialog it shows before the
        // password popup appears.
        click(plan.findViewById(R.id.btn_top_right));
        yes();
        ((TextView) popup().findViewById(R.id.etPopInputPwd)).setText(pwd);
        click(popup().findViewById(R.id.dialogCertain));
    }

    /** A plan of 3000 yuan in 3 payments (2030-6-1 to 2030-6-10, 余额代还) added through the stand-in; returns the preview. */
    static JSONObject plan(String token, String cardId) {
        // Builds the preview the same way the preview button does: 3000 spread over 3 payments
        // with pay_type 1, and dates sent as timestamps. The data object carries plan_list, fee,
        // order_no and need_money, which plan_add needs.
        JSONObject preview = call("Plan|load_plan", token, "money", "3000", "pay_type", "1", "num", "3",
                "date_start", DateUtils.timeToStamp("2030-06-01", "yyyy-MM-dd"),
                "date_end", DateUtils.timeToStamp("2030-06-10", "yyyy-MM-dd")).optJSONObject("data");
        // Sends the SMS code and submits it for this card and pay type. This clears the first-plan
        // SMS check that makePlan meets on screen.
        call("bankcredit|resendmsg", token, "bank_credit_id", cardId, "pay_type", "1");
        call("bankcredit|codesubmit", token, "bank_credit_id", cardId, "pay_type", "1", "code", state().lastCode(CreditCardJobsTest.phone));
        // The password is sent MD5-hashed and must match the one set with payPassword, so callers
        // set 654321 beforehand.
        JSONObject r = call("Plan|plan_add", token, "money", "3000", "plan_list", preview.optString("plan_list"),
                "bank_credit_id", cardId, "fee", preview.optString("fee"), "order_no", preview.optString("order_no"),
                "need_money", preview.optString("need_money"), "date_start", DateUtils.timeToStamp("2030-06-01", "yyyy-MM-dd"),
                "date_end", DateUtils.timeToStamp("2030-06-10", "yyyy-MM-dd"), "pay_pwd", Md5Encrypt.md5("654321"),
                "pay_type", "1", "post_type", "1");
        // Putting the reply in the assertion message shows the backend's reason when the add
        // fails.
        assertEquals(r.toString(), 1, r.optInt("status"));
        // Returns the preview rather than the add reply, so callers can compare its order_no and
        // amounts with what the screens show.
        return preview;
    }

    // job 21
    @Test
    public void makePlan() {
        // One card with balance pay type: the fee is 25.50, so need_money is 3000 + 25.50 =
        // 3025.50. Each of the 3 rows is 3000 / 3 = 1000.00, and the rows run from the start date
        // to the end date at 09:00.
        String token = user("6225880112341111");
        payPassword(token, "654321");
        NewPlanActivity plan = newPlan(token);
        assertEquals("预览计划", text(plan, R.id.tv_top_title));
        fill(plan, true);
        assertEquals("余额代还", text(plan, R.id.tvNewPlanPaymentType));
        click(plan.findViewById(R.id.btnNewPlanPreview));
        assertEquals("3000", text(plan, R.id.tvNewPlanTotalAmount));
        assertEquals("25.50元", text(plan, R.id.tvNewPlanFee));
        assertEquals("3025.50", text(plan, R.id.tvNewPlanCreditNeedMoney));
        assertEquals("共3笔", text(plan, R.id.tvNewPlanNum));
        View root = plan.getWindow().getDecorView();
        assertEquals(3, rows(root, R.id.rvNewPlan));
        assertEquals("第1笔还款 (￥1000.00)", rowText(root, R.id.rvNewPlan, 0, R.id.tvItemPreviewPlanAmount));
        assertEquals("2030/06/01 09:00", rowText(root, R.id.rvNewPlan, 0, R.id.tvItemPreviewPlanTime));
        assertEquals("2030/06/10 09:00", rowText(root, R.id.rvNewPlan, 2, R.id.tvItemPreviewPlanTime));
        // a second preview that fails its checks keeps the plan previewed
        type(plan, R.id.etNewPlanAmount, "");
        click(plan.findViewById(R.id.btnNewPlanPreview));
        assertEquals("请输入还款金额。", toast());

        // the card's first plan needs the SMS check
        submit(plan, "654321");
        // Because no SMS check has been done for this card yet, the first submit opens the SMS
        // popup instead of adding the plan. After verifying, the plan has to be submitted again.
        assertEquals("短信验证", ((TextView) popup().findViewById(R.id.tvPopTitle)).getText().toString());
        click(popup().findViewById(R.id.btnPopGetCode));
        assertEquals("验证码已发送", toast());
        ((TextView) popup().findViewById(R.id.etPopInputCode)).setText(state().lastCode(CreditCardJobsTest.phone));
        click(popup().findViewById(R.id.dialogCertain));
        assertEquals("验证成功，请重新提交计划", dialogMessage());
        yes();
        submit(plan, "654321");
        assertEquals("还款计划添加成功", dialogMessage());
        yes();
        // Accepting the success dialog starts PlanListActivity, and the new plan is its first row.
        PlanListActivity list = follow(nextStarted(plan));
        assertEquals("执行中", rowText(list.getWindow().getDecorView(), R.id.rvPlanList, 0, R.id.tvItemPlanListStatus));
    }

    /**
     * Paying with another card needs that card chosen before preview. The choice comes back as an
     * activity result, and submitting leads to a web payment page instead of adding the plan at
     * once.
     */
    @Test
    public void makePlanPaidWithAnotherCardGoesToTheWeb() {
        String token = user("6225880112341111", "6225880112342222");
        payPassword(token, "654321");
        NewPlanActivity plan = newPlan(token);
        fill(plan, false);
        assertEquals("他卡代还", text(plan, R.id.tvNewPlanPaymentType));
        click(plan.findViewById(R.id.btnNewPlanPreview));
        assertEquals("请选择用于支付金额的信用卡。", toast());
        click(plan.findViewById(R.id.tvNewPlanPaymentCreditCard));
        Intent toCards = nextStarted(plan);
        // The type extra payCredit opens the card list as a picker.
        assertEquals("payCredit", toCards.getStringExtra("type"));
        CreditCardsActivity cards = follow(toCards);
        click(row(cards.getWindow().getDecorView(), R.id.rvCreditCards, 1));
        // Robolectric does not pass the picker's result back by itself, so the result code and
        // intent set by CreditCardsActivity are handed to the plan screen here.
        shadowOf(plan).receiveResult(toCards, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        // Row 1 of the card list is the card ending 1111.
        assertEquals("尾号（1111）", text(plan, R.id.tvNewPlanPaymentCreditCard));
        click(plan.findViewById(R.id.btnNewPlanPreview));
        // The other-card pay type gives a fee of 30.00 on the same 3000.
        assertEquals("30.00元", text(plan, R.id.tvNewPlanFee));

        String cardId = firstCardId(token);
        // Clears the SMS check for pay_type 2 through backend calls, so submit skips the SMS popup
        // and goes straight to payment.
        call("bankcredit|resendmsg", token, "bank_credit_id", cardId, "pay_type", "2");
        call("bankcredit|codesubmit", token, "bank_credit_id", cardId, "pay_type", "2", "code", state().lastCode(CreditCardJobsTest.phone));
        submit(plan, "654321");
        Intent web = nextStarted(plan);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("快捷支付", web.getStringExtra("title"));
        // The web URL must end with the trade number of the order just created. That order's
        // status stays 0 until it is paid.
        String tradeNo = state().orders(CreditCardJobsTest.phone).get(0).tradeNo;
        assertTrue(web.getStringExtra("url").endsWith("trade_no=" + tradeNo));
        assertEquals("0", state().orders(CreditCardJobsTest.phone).get(0).status);
    }

    @Test
    public void makePlanChecksItsInput() {
        // The preview checks its fields in a fixed order, and each missing one gives its own
        // toast: start date, end date, amount, then payment type. Submitting is refused until a
        // preview exists.
        String token = user("6225880112341111");
        payPassword(token, "654321");
        NewPlanActivity plan = newPlan(token);
        click(plan.findViewById(R.id.btnNewPlanPreview));
        assertEquals("请选择开始日期。", toast());
        pickDate(plan.findViewById(R.id.tvNewPlanStartDate), 2030, 6, 1);
        click(plan.findViewById(R.id.btnNewPlanPreview));
        assertEquals("请选择结束日期。", toast());
        pickDate(plan.findViewById(R.id.tvNewPlanEndDate), 2030, 6, 10);
        click(plan.findViewById(R.id.btnNewPlanPreview));
        assertEquals("请输入还款金额。", toast());
        type(plan, R.id.etNewPlanAmount, "3000");
        click(plan.findViewById(R.id.btnNewPlanPreview));
        assertEquals("请选择还款类型。", toast());
        click(plan.findViewById(R.id.btn_top_right));
        assertEquals("请先预览计划。", toast());

        click(plan.findViewById(R.id.tvNewPlanPaymentType));
        pick(true);
        click(plan.findViewById(R.id.avNewPlan).findViewById(R.id.btn_amount_increase));
        click(plan.findViewById(R.id.btnNewPlanPreview));
        submit(plan, "");
        assertEquals("请输入支付密码！", toast());
        // Cancels the password popup after the empty-password toast, so the next submit opens a
        // fresh popup.
        click(popup().findViewById(R.id.dialogCancel));
        submit(plan, "111111");
        assertEquals("支付密码错误", toast());
        // The right password on a card with no SMS check yet opens the SMS popup. Confirming it
        // with no code typed is rejected by the code-format check.
        submit(plan, "654321");
        click(popup().findViewById(R.id.dialogCertain));
        assertEquals("验证码格式错误！", toast());
    }

    // job 22
    @Test
    public void browseAndFilterPlans() {
        // The card at index 1 of Bankcredit|get_list gets the first plan and the card at index 0
        // gets the second. Row 0 of the list is therefore the later plan, on the card ending 2222.
        String token = user("6225880112341111", "6225880112342222");
        payPassword(token, "654321");
        JSONObject cards = call("Bankcredit|get_list", token, "p", "1").optJSONObject("data");
        String card1 = cards.optJSONArray("credit").optJSONObject(1).optString("bank_credit_id");
        JSONObject first = plan(token, card1);
        plan(token, cards.optJSONArray("credit").optJSONObject(0).optString("bank_credit_id"));

        CreditCardInfoActivity info = start(CreditCardInfoActivity.class,
                new Intent(MvpApplication.getContext(), CreditCardInfoActivity.class).putExtra("credit_id", card1));
        click(info.findViewById(R.id.btnCreditCardInfoPlans));
        PlanListActivity list = follow(nextStarted(info));
        View root = list.getWindow().getDecorView();
        assertEquals("还款计划列表", text(list, R.id.tv_top_title));
        // Opened from card1's info screen, the list still shows both plans until a bank filter is
        // picked.
        assertEquals(2, rows(root, R.id.rvPlanList));
        assertEquals("执行中", rowText(root, R.id.rvPlanList, 0, R.id.tvItemPlanListStatus));
        assertEquals("招商银行(2222)", rowText(root, R.id.rvPlanList, 0, R.id.tvItemPlanListBank));
        assertEquals("2030-06-01至2030-06-10", rowText(root, R.id.rvPlanList, 0, R.id.tvItemplanListPeriod));
        assertEquals("3000.00", rowText(root, R.id.rvPlanList, 0, R.id.tvItemPlanListAmount));

        click(list.findViewById(R.id.btn_top_right));
        View banks = popup();
        assertEquals("尾号1111", rowText(banks, R.id.rvPopPlanBanks, 1, R.id.tvItemPlanBank));
        // Picking the bank ending 1111 in the filter popup leaves only the plan made on card1. Its
        // plan number matches the order_no from that plan's preview.
        click(row(banks, R.id.rvPopPlanBanks, 1));
        assertEquals(1, rows(root, R.id.rvPlanList));
        assertEquals(first.optString("order_no"), rowText(root, R.id.rvPlanList, 0, R.id.tvItemPlanListNo));
    }

    // a later page whose reply fails is asked for again on the next scroll
    @Test
    public void aFailedPlanPageIsAskedForAgain() {
        // 41 plans fill one 40-row page plus one row on a second page, so scrolling to the end has
        // to load a second page.
        String token = user("6225880112341111");
        payPassword(token, "654321");
        String card = firstCardId(token);
        for (int i = 0; i < 41; i++) {
            plan(token, card);
        }
        PlanListActivity list = start(PlanListActivity.class);
        View root = list.getWindow().getDecorView();
        RecyclerView rv = list.findViewById(R.id.rvPlanList);
        // Replaces the backend with a server that answers every request with status 0, so the
        // second-page request fails and its message is shown as a toast.
        HttpServer busy = answering("{\"status\":\"0\",\"message\":\"系统繁忙\"}");
        try {
            rv.scrollBy(0, 10000);
            settle();
            assertEquals("系统繁忙", toast());
        } finally {
            // The finally block stops the failing server with no delay and starts the normal one
            // again even if an assertion fails, so the retry and later tests reach the usual
            // backend.
            busy.stop(0);
            startServer();
        }
        // The failed page adds no rows, and the list stays at the first 40.
        assertEquals(40, rows(root, R.id.rvPlanList));
        // Scrolling back up and down again asks for the same second page once more. This time it
        // succeeds and brings the count to 41.
        rv.scrollBy(0, -10000);
        rv.scrollBy(0, 10000);
        settle();
        assertEquals(41, rows(root, R.id.rvPlanList));
    }

    // job 23
    @Test
    public void viewStopAndDeletePlan() {
        // The detail screen shows the plan from its preview. Bail is one payment of 3000 / 3 =
        // 1000.00, and poundage is the 25.50 fee.
        String token = user("6225880112341111");
        payPassword(token, "654321");
        JSONObject preview = plan(token, firstCardId(token));
        PlanListActivity list = start(PlanListActivity.class);
        View root = list.getWindow().getDecorView();
        click(row(root, R.id.rvPlanList, 0));
        Intent toDetail = nextStarted(list);
        PlanDetailActivity detail = follow(toDetail);
        assertEquals("还款计划详情", text(detail, R.id.tv_top_title));
        assertEquals("计划单号：" + preview.optString("order_no"), text(detail, R.id.tvPlanDetailOrderNo));
        assertEquals("还款周期：2030-06-01至2030-06-10", text(detail, R.id.tvPlanDetailPeriod));
        assertEquals("3000.00", text(detail, R.id.tvPlanDetailBook));
        assertEquals("1000.00", text(detail, R.id.tvPlanDetailBail));
        assertEquals("25.50", text(detail, R.id.tvPlanDetailPoundage));
        View steps = detail.getWindow().getDecorView();
        // The step note has a trailing space, and the assertion keeps it.
        assertEquals("第3笔还款 ", rowText(steps, R.id.rvPlanDetail, 2, R.id.tvItemPlanDetailStatusNote));
        assertEquals("2030/06/10 09:00", rowText(steps, R.id.rvPlanDetail, 2, R.id.tvItemPlanDetailTime));
        assertEquals("待执行", rowText(steps, R.id.rvPlanDetail, 2, R.id.tvItemPlanDetailStatus));

        // Stopping goes through the top-right menu popup, a question dialog and a result dialog.
        // After that the pending third step shows as stopped.
        click(detail.findViewById(R.id.btn_top_right));
        click(popup().findViewById(R.id.btnPopPlanDetailStop));
        assertEquals("是否终止计划？", dialogMessage());
        yes();
        assertEquals("计划已终止", dialogMessage());
        yes();
        assertEquals("已终止", rowText(steps, R.id.rvPlanDetail, 2, R.id.tvItemPlanDetailStatus));

        click(detail.findViewById(R.id.btn_top_right));
        click(popup().findViewById(R.id.btnPopPlanDetailDel));
        assertEquals("是否删除计划？", dialogMessage());
        yes();
        assertEquals("计划已删除", dialogMessage());
        yes();
        // Deleting finishes the detail screen. Its result code is passed back to the list by hand,
        // and settle lets the list reload to no rows.
        assertTrue(detail.isFinishing());
        shadowOf(list).receiveResult(toDetail, shadowOf(detail).getResultCode(), null);
        settle();
        assertEquals(0, rows(root, R.id.rvPlanList));
    }

    // job 43
    @Test
    public void payExecutionAmount() {
        // Opens the execution-pay screen with the extras that a plan preview supplies, using a
        // preview loaded directly from the backend. No pay password is set yet, so the account
        // still has its default one.
        String token = user("6225880112341111");
        String cardId = firstCardId(token);
        JSONObject preview = call("Plan|load_plan", token, "money", "3000", "pay_type", "1", "num", "3",
                "date_start", DateUtils.timeToStamp("2030-06-01", "yyyy-MM-dd"),
                "date_end", DateUtils.timeToStamp("2030-06-10", "yyyy-MM-dd")).optJSONObject("data");
        Intent intent = new Intent(MvpApplication.getContext(), ImplementPayActivity.class)
                .putExtra("plan_list", preview.optString("plan_list")).putExtra("bank_credit_id", cardId)
                .putExtra("fee", preview.optString("fee")).putExtra("order_no", preview.optString("order_no"))
                .putExtra("need_money", preview.optString("need_money")).putExtra("money", "3000")
                .putExtra("pay_type", "1").putExtra("start_time", DateUtils.timeToStamp("2030-06-01", "yyyy-MM-dd"))
                .putExtra("end_time", DateUtils.timeToStamp("2030-06-10", "yyyy-MM-dd"));
        ImplementPayActivity pay = start(ImplementPayActivity.class, intent);
        assertEquals("支付执行金额", text(pay, R.id.tv_top_title));
        assertEquals("￥1000.00", text(pay, R.id.tv_pay_total));
        assertEquals("￥25.50", text(pay, R.id.tv_pay_rate));
        click(pay.findViewById(R.id.btn_pay_confirm));
        assertEquals("支付密码不能为空。", toast());

        // the pay password is still the default one
        type(pay, R.id.et_pay_pwd, "888888");
        click(pay.findViewById(R.id.btn_pay_confirm));
        assertEquals("支付密码为初始密码，是否前往修改？", dialogMessage());
        yes();
        assertEquals(UpdatePwdAty.class.getName(), nextStarted(pay).getComponent().getClassName());

        // too little balance
        payPassword(token, "654321");
        type(pay, R.id.et_pay_pwd, "654321");
        click(pay.findViewById(R.id.btn_pay_confirm));
        assertEquals("余额不足，是否前往充值？", dialogMessage());
        yes();
        assertEquals(RechargeActivity.class.getName(), nextStarted(pay).getComponent().getClassName());

        // a recharge of 1000 yuan, paid
        call("Bankcredit_confirmPaySendmsg", token, "bank_credit_id", cardId);
        call("Bankcredit_confirmPay", token, "bank_credit_id", cardId, "amount", "10", "pay_pwd", "654321",
                "code", state().lastCode(CreditCardJobsTest.phone));
        call("Order_recharge", token, "money", "1000", "pay_pwd", Md5Encrypt.md5("654321"), "bank_credit_id", cardId);
        state().markPaid(state().orders(CreditCardJobsTest.phone).get(0).tradeNo);
        click(pay.findViewById(R.id.btn_pay_confirm));
        assertEquals("还款计划添加成功", toast());
        // A successful payment starts PlanListActivity and finishes the pay screen. The new plan
        // appears as the list's first row.
        Intent toList = nextStarted(pay);
        assertEquals(PlanListActivity.class.getName(), toList.getComponent().getClassName());
        assertTrue(pay.isFinishing());
        assertEquals("执行中", rowText(follow(toList).getWindow().getDecorView(), R.id.rvPlanList, 0, R.id.tvItemPlanListStatus));
    }

    // job 47
    @Test
    public void newConsumePlanOpens() {
        // Only checks that the consume-plan screen opens with its title and its right-hand text.
        NewConsumePlanActivity consume = start(NewConsumePlanActivity.class);
        assertEquals("新增消费计划", text(consume, R.id.tv_top_title));
        assertEquals("提交", text(consume, R.id.tv_top_right));
    }
}
