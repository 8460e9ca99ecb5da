/*
 * Covers the credit-card screens (the wallet card pack, card program, card management, add,
 * detail, update and card bag) through their UI. Setup and server-side checks go through call().
 * user() registers a verified, activated user and binds the given cards by direct calls. It stores
 * the phone in the static field phone and returns the token, which firstCardId and payPassword
 * then use. The row, rowText, rows, popup, yes and dialogMessage helpers read list rows, the
 * latest popup window and the latest dialog. Tests must call user() first, because phone and the
 * signed-in session come from it.
 */
package com.zalsalix.ljh.payment.view.activity;

import static org.junit.Assert.assertEquals;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.personal.CreditCardManageAty;
import com.zalsalix.ljh.activity.popularize.CardMaintenanceProgramActivity;
import com.zalsalix.ljh.activity.popularize.UpdateCreditCardInfoActivity;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.fragment.PaymentFragment;
import com.zalsalix.ljh.fragment.WalletFragment;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.SPUtils;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;

/** Jobs 17-20, 45, 46: the card pack, adding, viewing, deleting and changing credit cards; the card bag. */
public class CreditCardJobsTest extends AppTestBase {

    /**
     * Set by each user() call and read afterwards. A second user() in the same test replaces it
     * together with the session.
     */
    static String phone;

    /** A signed-in user, real-name verified and activated, with the given cards bound (days 5/25); returns the token. */
    static String user(String... cardNos) {
        phone = register("123456", null);
        // Steps before sign-in: realname "1" and one unit of code stock, which the code creation
        // below draws on.
        state().user(phone).realname = "1";
        state().grantCodeStock(phone, 1);
        String token = signIn(phone, "123456");
        // Creates one invitation code, reads it back from the first page of the code list, and
        // activates the user with it.
        call("InvitationCode_createCode", token, "code_num", "1");
        String code = call("InvitationCode_codeList", token, "p", "1", "pagesize", "20")
                .optJSONObject("data").optJSONArray("data").optJSONObject(0).optString("code");
        call("InvitationCode_activation", token, "code", code);
        for (String no : cardNos) {
            // Each bind uses the code that the sendmsg call just sent to phone, with statement day
            // 5 and repayment day 25.
            call("Bankcredit|sendmsg", token, "cardNo", no, "phone", phone);
            JSONObject r = call("Bankcredit|bind", token, "cardNo", no, "cvn2", "123", "PeriodValidity", "12/29",
                    "cardName", "招商银行", "phone", phone, "code", state().lastCode(phone),
                    "repayment_date", "25", "statement_date", "5");
            // Binding must return status 1. The message carries the whole response so a failure
            // shows the reason.
            assertEquals(r.toString(), 1, r.optInt("status"));
        }
        return token;
    }

    /** The id of the user's first card (newest first). */
    static String firstCardId(String token) {
        // One page of up to 30 cards, newest first, so index 0 is the card bound last.
        return call("Bankcredit|get_list", token, "p", "1", "pagesize", "30").optJSONObject("data")
                .optJSONArray("credit").optJSONObject(0).optString("bank_credit_id");
    }

    /** Sets the pay password through the stand-in. */
    static void payPassword(String token, String pwd) {
        // The pay password is sent as the MD5 of its plain text.
        call("user_setPayPwd", token, "pay_pwd", Md5Encrypt.md5(pwd));
    }

    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(View root, int listId, int position, int id) {
        return ((TextView) row(root, listId, position).findViewById(id)).getText().toString();
    }

    static int rows(View root, int listId) {
        // This counts the adapter's data list, so rows that are not data items do not count.
        return ((BaseQuickAdapter) ((RecyclerView) root.findViewById(listId)).getAdapter()).getData().size();
    }

    static View popup() {
        // Content view of the popup window shown most recently.
        return shadowOf(MvpApplication.getContext()).getLatestPopupWindow().getContentView();
    }

    static void yes() {
        // Presses the positive button of the dialog shown most recently.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static String dialogMessage() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The card pack: Wallet tab of the main screen. */
    static PaymentFragment cardPack(MainActivity main) {
        // The card pack is the PaymentFragment in the fl_wallet container of the WalletFragment's
        // child manager.
        click(main.findViewById(R.id.tv_tab_wallet));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletFragment) {
                return (PaymentFragment) f.getChildFragmentManager().findFragmentById(R.id.fl_wallet);
            }
        }
        throw new AssertionError("no wallet tab");
    }

    // job 17
    @Test
    public void viewMyCards() {
        // A user with no cards: all three card lists must show their empty state.
        user();
        MainActivity main = start(MainActivity.class);
        View pack = cardPack(main).getView();
        assertEquals("卡包", ((TextView) pack.findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals(View.VISIBLE, pack.findViewById(R.id.ll_no_data).getVisibility());
        CardMaintenanceProgramActivity program = start(CardMaintenanceProgramActivity.class);
        assertEquals(View.VISIBLE, program.findViewById(R.id.ll_no_data).getVisibility());
        // as IdentificationAty opens it
        Intent manage = new Intent(main, CreditCardsActivity.class).putExtra("type", "");
        // In CreditCardsActivity the empty state is row 0 of the list, holding the text 暂无数据 once.
        ArrayList<View> noData = new ArrayList<>();
        row(start(CreditCardsActivity.class, manage).getWindow().getDecorView(), R.id.rvCreditCards, 0)
                .findViewsWithText(noData, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, noData.size());

        // A new user with two cards, bound 1111 first and then 2222.
        String token = user("6225880112341111", "6225880112342222");
        main = start(MainActivity.class);
        pack = cardPack(main).getView();
        assertEquals(View.GONE, pack.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals("招商银行", rowText(pack, R.id.rv_bank_card, 0, R.id.tv_card_name));
        // Newest first: 2222 is on top, and numbers show only their last four digits.
        assertEquals("**** **** **** 2222", rowText(pack, R.id.rv_bank_card, 0, R.id.tv_card_no));
        assertEquals("**** **** **** 1111", rowText(pack, R.id.rv_bank_card, 1, R.id.tv_card_no));
        // Statement day 5 and repayment day 25, as bound.
        assertEquals("5", rowText(pack, R.id.rv_bank_card, 0, R.id.tv_order_date));
        assertEquals("25", rowText(pack, R.id.rv_bank_card, 0, R.id.tv_pay_date));

        // 推广 "信用卡代还"
        click(main.findViewById(R.id.tv_tab_popularize));
        // 信用卡代还 on the popularize tab opens the card program list.
        click(main.findViewById(R.id.ll_share_daihuan));
        program = follow(nextStarted(main));
        View root = program.getWindow().getDecorView();
        assertEquals("**** **** **** 2222", rowText(root, R.id.recycleview, 0, R.id.tv_item_bank_no));
        // The program list shows the same days, with 日 added.
        assertEquals("5日", rowText(root, R.id.recycleview, 0, R.id.tv_item_bank_time));
        assertEquals("25日", rowText(root, R.id.recycleview, 0, R.id.tv_item_bank_time2));
        assertEquals("**** **** **** 1111", rowText(root, R.id.recycleview, 1, R.id.tv_item_bank_no));
        click(row(root, R.id.recycleview, 0));
        // A program row passes its card's id, so row 0 gives the newest card.
        assertEquals(firstCardId(token), nextStarted(program).getStringExtra("credit_id"));

        // Row 1 of the management list holds 1111, the older card.
        root = start(CreditCardsActivity.class, manage).getWindow().getDecorView();
        assertEquals("招商银行", rowText(root, R.id.rvCreditCards, 1, R.id.tvItemCreditCardsBankName));
        assertEquals("**** **** **** 1111", rowText(root, R.id.rvCreditCards, 1, R.id.tvItemCreditCardsBankNo));
        assertEquals("5日", rowText(root, R.id.rvCreditCards, 1, R.id.tvItemCreditCardsStatementDate));
        assertEquals("25日", rowText(root, R.id.rvCreditCards, 1, R.id.tvItemCreditCardsRepaymentDate));
    }

    // job 17, 11 cards: a card on the second page, then a card added
    @Test
    public void cardProgramPages() {
        String[] nos = new String[11];
        for (int i = 0; i < nos.length; i++) {
            // Suffixes 10 to 20 give eleven 16-digit numbers ending 4010 to 4020.
            nos[i] = "62258801123400" + (10 + i);
        }
        String token = user(nos);
        // With eleven cards newest first, index 10 is the oldest.
        String oldest = call("Bankcredit|get_list", token, "p", "1", "pagesize", "30").optJSONObject("data")
                .optJSONArray("credit").optJSONObject(10).optString("bank_credit_id");
        CardMaintenanceProgramActivity program = start(CardMaintenanceProgramActivity.class);
        View root = program.getWindow().getDecorView();
        RecyclerView list = program.findViewById(R.id.recycleview);
        // Scrolling to the bottom loads the next page. Scrolling back to position 10 lays out that
        // row, so its holder exists.
        list.scrollBy(0, 10000);
        settle();
        list.scrollToPosition(10);
        settle();
        click(row(root, R.id.recycleview, 10));
        assertEquals(oldest, nextStarted(program).getStringExtra("credit_id"));

        // realname_confirm "1" is put into SPUtils before the add button is pressed; the intent it
        // starts is kept only to return a result against.
        SPUtils.put(program, "realname_confirm", "1");
        click(program.findViewById(R.id.btn_top_right));
        Intent toAdd = nextStarted(program);
        // The twelfth card is bound by direct calls, not through the add screen.
        call("Bankcredit|sendmsg", token, "cardNo", "6225880112349999", "phone", phone);
        call("Bankcredit|bind", token, "cardNo", "6225880112349999", "cvn2", "123", "PeriodValidity", "12/29",
                "cardName", "招商银行", "phone", phone, "code", state().lastCode(phone),
                "repayment_date", "25", "statement_date", "5");
        // RESULT_OK is handed back by hand, since Robolectric does not deliver results.
        shadowOf(program).receiveResult(toAdd, Activity.RESULT_OK, null);
        settle();
        // Twelve cards are bound, the adapter holds 11 items, and the new 9999 card is at row 0.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("**** **** **** 9999", rowText(root, R.id.recycleview, 0, R.id.tv_item_bank_no));
    }

    // job 18
    @Test
    public void addCreditCard() {
        user();
        MainActivity main = start(MainActivity.class);
        PaymentFragment pack = cardPack(main);
        // The card pack's top-right button starts AddCreditCardActivity.
        click(pack.getView().findViewById(R.id.btn_top_right));
        Intent toAdd = nextStarted(main);
        AddCreditCardActivity add = follow(toAdd);
        type(add, R.id.etAddCreditCardNo, "6225880155553333");
        type(add, R.id.etAddCreditCardCVN2, "456");
        type(add, R.id.etAddCreditCardValidity, "08/30");
        // Each picker is confirmed with its default choice: the bank comes out as 中国建设银行 and the
        // repayment day as 16.
        click(add.findViewById(R.id.tvAddCreditCardBank));
        click(popup().findViewById(R.id.btnPickerConfirm));
        click(add.findViewById(R.id.tvAddCreditCardStatementDate));
        click(popup().findViewById(R.id.btnPickerConfirm));
        click(add.findViewById(R.id.tvAddCreditCardRepaymentDate));
        click(popup().findViewById(R.id.btnPickerConfirm));
        type(add, R.id.etAddCreditCardPhone, phone);
        click(add.findViewById(R.id.btnAddCreditGetCode));
        type(add, R.id.etAddCreditCardCode, state().lastCode(phone));
        // A successful bind shows 信用卡绑定成功, and confirming it finishes the add screen.
        click(add.findViewById(R.id.btnAddCreditCard));
        assertEquals("信用卡绑定成功", dialogMessage());
        yes();
        assertTrue(add.isFinishing());

        // The add screen's result goes back to MainActivity, which reloads the card pack.
        shadowOf(main).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        settle();
        View view = pack.getView();
        assertEquals("中国建设银行", rowText(view, R.id.rv_bank_card, 0, R.id.tv_card_name));
        assertEquals("**** **** **** 3333", rowText(view, R.id.rv_bank_card, 0, R.id.tv_card_no));
        assertEquals("16", rowText(view, R.id.rv_bank_card, 0, R.id.tv_pay_date));
    }

    @Test
    public void addCreditCardChecksItsInput() {
        user();
        AddCreditCardActivity add = start(AddCreditCardActivity.class);
        // Asking for a code checks the card number first, then the reserved phone.
        click(add.findViewById(R.id.btnAddCreditGetCode));
        assertEquals("请输入信用卡号。", toast());
        type(add, R.id.etAddCreditCardNo, "6225880155553333");
        // A 7-digit phone is refused with the format error.
        type(add, R.id.etAddCreditCardPhone, "1380000");
        click(add.findViewById(R.id.btnAddCreditGetCode));
        assertEquals("预留手机号码格式错误！", toast());
        // Adding checks, in this order: CVN2, bank, repayment day, statement day, SMS code, and
        // finally whether the code is correct.
        click(add.findViewById(R.id.btnAddCreditCard));
        assertEquals("请输入CVN2", toast());
        type(add, R.id.etAddCreditCardCVN2, "456");
        type(add, R.id.etAddCreditCardValidity, "08/30");
        click(add.findViewById(R.id.btnAddCreditCard));
        assertEquals("请选择发卡银行。", toast());
        click(add.findViewById(R.id.tvAddCreditCardBank));
        click(popup().findViewById(R.id.btnPickerConfirm));
        click(add.findViewById(R.id.btnAddCreditCard));
        assertEquals("请选择还款日。", toast());
        click(add.findViewById(R.id.tvAddCreditCardRepaymentDate));
        click(popup().findViewById(R.id.btnPickerConfirm));
        click(add.findViewById(R.id.btnAddCreditCard));
        assertEquals("请选择账单日", toast());
        click(add.findViewById(R.id.tvAddCreditCardStatementDate));
        click(popup().findViewById(R.id.btnPickerConfirm));
        type(add, R.id.etAddCreditCardPhone, phone);
        click(add.findViewById(R.id.btnAddCreditCard));
        assertEquals("请输入手机验证码。", toast());
        // A code that was never sent is refused as wrong.
        type(add, R.id.etAddCreditCardCode, "000000");
        click(add.findViewById(R.id.btnAddCreditCard));
        assertEquals("验证码错误", toast());
    }

    // job 19
    @Test
    public void cardDetails() {
        String token = user("6225880112344444");
        MainActivity main = start(MainActivity.class);
        View pack = cardPack(main).getView();
        // A row's plan link opens the card detail with that card's id.
        click(row(pack, R.id.rv_bank_card, 0).findViewById(R.id.ll_repayment_plan));
        Intent toInfo = nextStarted(main);
        assertEquals(firstCardId(token), toInfo.getStringExtra("credit_id"));
        CreditCardInfoActivity info = follow(toInfo);
        assertEquals("信用卡详情", text(info, R.id.tv_top_title));
        assertEquals("**** **** **** 4444", text(info, R.id.tvCreditCardInfoCardNo));
        assertEquals("招商银行", text(info, R.id.tvCreditCardInfoBankName));
        assertEquals("5", text(info, R.id.tvCreditCardInfoStatementDate));
        assertEquals("25", text(info, R.id.tvCreditCardInfoRepaymentDate));
        // A new card with no plan shows 0.00 for both the payment amount and the bail.
        assertEquals("0.00", text(info, R.id.tvCreditCardInfoPaymentAmount));
        assertEquals("0.00", text(info, R.id.tvCreditCardInfoBail));

        // The detail screen starts NewPlanActivity with the card's id and opens PlanListActivity.
        click(info.findViewById(R.id.btnCreditCardInfoNewPlan));
        Intent toPlan = nextStarted(info);
        assertEquals(NewPlanActivity.class.getName(), toPlan.getComponent().getClassName());
        assertEquals(firstCardId(token), toPlan.getStringExtra("credit_id"));
        click(info.findViewById(R.id.btnCreditCardInfoPlans));
        assertEquals(PlanListActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    // job 20
    @Test
    public void deleteCard() {
        // Three cards, with 3333 the newest.
        String token = user("6225880112341111", "6225880112342222", "6225880112343333");
        payPassword(token, "654321");
        MainActivity main = start(MainActivity.class);
        PaymentFragment pack = cardPack(main);
        // card pack: dialog 删除卡片
        click(row(pack.getView(), R.id.rv_bank_card, 0).findViewById(R.id.iv_card_del));
        Dialog dialog = latestDialog();
        assertEquals("删除卡片", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The pay-password dialog refuses an empty password and then a wrong one before the delete
        // goes through.
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请输入支付密码", toast());
        ((TextView) dialog.findViewById(R.id.et_dialog_pay_pwd)).setText("111111");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("支付密码错误", toast());
        ((TextView) dialog.findViewById(R.id.et_dialog_pay_pwd)).setText("654321");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("删除成功", toast());
        // 3333 is deleted, so 2222 moves to the top.
        assertEquals("**** **** **** 2222", rowText(pack.getView(), R.id.rv_bank_card, 0, R.id.tv_card_no));

        // card details: 删除
        CreditCardInfoActivity info = start(CreditCardInfoActivity.class,
                new Intent(main, CreditCardInfoActivity.class).putExtra("credit_id", firstCardId(token)));
        click(info.findViewById(R.id.btn_top_right));
        assertEquals("删除信用卡", ((TextView) popup().findViewById(R.id.tvPopTitle)).getText().toString());
        ((TextView) popup().findViewById(R.id.etPopInputPwd)).setText("654321");
        click(popup().findViewById(R.id.dialogCertain));
        // After the delete is confirmed, the detail screen finishes with RESULT_OK.
        assertEquals("删除成功", dialogMessage());
        yes();
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

        // card management: row delete
        CreditCardsActivity cards = start(CreditCardsActivity.class,
                new Intent(main, CreditCardsActivity.class).putExtra("type", ""));
        View root = cards.getWindow().getDecorView();
        click(row(root, R.id.rvCreditCards, 0).findViewById(R.id.btnItemCreditCardsDel));
        click(popup().findViewById(R.id.dialogCertain));
        // An empty password and then a wrong one are refused.
        assertEquals("请输入支付密码！", toast());
        ((TextView) popup().findViewById(R.id.etPopInputPwd)).setText("000000");
        click(popup().findViewById(R.id.dialogCertain));
        assertEquals("支付密码错误", toast());
        // The card stays after the wrong password.
        assertEquals(1, rows(root, R.id.rvCreditCards));
        click(row(root, R.id.rvCreditCards, 0).findViewById(R.id.btnItemCreditCardsDel));
        ((TextView) popup().findViewById(R.id.etPopInputPwd)).setText("654321");
        click(popup().findViewById(R.id.dialogCertain));
        // The correct password deletes the last card, leaving the list and the account total at 0.
        yes();
        assertEquals(0, rows(root, R.id.rvCreditCards));
        assertEquals(0, call("Bankcredit|get_list", token, "p", "1").optJSONObject("data").optInt("total"));
    }

    // job 45
    @Test
    public void changeDaysAndBindEmail() {
        String token = user("6225880112346666");
        // The extras a caller passes: the card id, the last four digits and both days.
        Intent intent = new Intent(MvpApplication.getContext(), UpdateCreditCardInfoActivity.class)
                .putExtra("bank_credit_id", firstCardId(token)).putExtra("card_no", "6666")
                .putExtra("repayment_date", "25").putExtra("statement_date", "5");
        UpdateCreditCardInfoActivity update = start(UpdateCreditCardInfoActivity.class, intent);
        assertEquals("修改信用卡基本信息", text(update, R.id.tv_top_title));
        // The four digits follow the mask with no space.
        assertEquals("**** **** ****6666", text(update, R.id.tv_credit_card));
        assertEquals("5", text(update, R.id.tv_order_date));
        click(update.findViewById(R.id.ll_order_date));
        click(popup().findViewById(R.id.btn_pop_confirm));
        // Confirming the statement-day picker with its default sets 16, shown with 日.
        assertEquals("16日", text(update, R.id.tv_order_date));
        // a picker closed without confirming keeps the day
        click(update.findViewById(R.id.ll_repayment_date));
        click(popup().findViewById(R.id.btn_pop_cancel));
        // Cancelling the repayment picker leaves the 25 that came with the intent.
        assertEquals("25", text(update, R.id.tv_repayment_date));

        // The e-mail account and its password are both required before the update goes through.
        click(update.findViewById(R.id.btn_credit_card_info_update));
        assertEquals("邮箱不能为空。", toast());
        type(update, R.id.et_email_account, "bill@mail.example");
        click(update.findViewById(R.id.btn_credit_card_info_update));
        assertEquals("邮箱密码不能为空。", toast());
        type(update, R.id.et_email_pwd, "mailpass");
        click(update.findViewById(R.id.btn_credit_card_info_update));
        assertTrue(update.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The saved card has statement day 16 and repayment day 25, unchanged.
        JSONObject card = call("Bankcredit|get_detail", token, "bank_credit_id", firstCardId(token)).optJSONObject("data");
        assertEquals("16", card.optString("statement_date"));
        assertEquals("25", card.optString("repayment_date"));
    }

    // job 46
    @Test
    public void cardBag() {
        user();
        // Type "" opens the card bag for managing; type payCredit opens it for picking.
        Intent intent = new Intent(MvpApplication.getContext(), CreditCardManageAty.class).putExtra("type", "");
        CreditCardManageAty bag = start(CreditCardManageAty.class, intent);
        assertEquals("信用卡管理", text(bag, R.id.tv_top_title));
        assertEquals(View.VISIBLE, bag.findViewById(R.id.ll_no_data).getVisibility());
        // The add popup asks for the number first, then the bank.
        click(bag.findViewById(R.id.ll_add_card));
        View add = popup();
        click(add.findViewById(R.id.btn_add));
        assertEquals("请输入卡号", toast());
        ((TextView) add.findViewById(R.id.et_card_no)).setText("6225880177778888");
        click(add.findViewById(R.id.btn_add));
        assertEquals("请选择银行", toast());
        click(add.findViewById(R.id.tv_card_name));
        // Row 0 of the bank list dialog is 中国工商银行.
        click(row(latestDialog().getWindow().getDecorView(), R.id.rv_pop, 0));
        click(add.findViewById(R.id.btn_add));
        assertEquals("添加成功", toast());
        // The new row is read only after 1 s has been advanced.
        advance(1000);
        View root = bag.getWindow().getDecorView();
        assertEquals("中国工商银行", rowText(root, R.id.rv_credit_card, 0, R.id.tv_bank_name));
        assertEquals("6225880177778888", rowText(root, R.id.rv_credit_card, 0, R.id.tv_bank_no));

        // 选择信用卡去还款
        CreditCardManageAty pick = start(CreditCardManageAty.class, new Intent(intent).putExtra("type", "payCredit"));
        click(row(pick.getWindow().getDecorView(), R.id.rv_credit_card, 0));
        assertTrue(pick.isFinishing());
        assertEquals("6225880177778888", shadowOf(pick).getResultIntent().getStringExtra("card_no"));

        // The delete runs on the first bag screen, whose list still holds the card.
        click(row(root, R.id.rv_credit_card, 0).findViewById(R.id.iv_bank_del));
        assertEquals("确认删除该信用卡？", dialogMessage());
        yes();
        assertEquals("删除成功", toast());
        // With its only card deleted, the bag shows its empty state again.
        assertEquals(View.VISIBLE, bag.findViewById(R.id.ll_no_data).getVisibility());
    }
}
