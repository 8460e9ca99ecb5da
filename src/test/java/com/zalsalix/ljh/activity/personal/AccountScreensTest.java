/*
 * Robolectric tests for the account screens: the account overview with its gates, settlement-card
 * binding and reset, identity verification, merchant onboarding, and keeping card numbers out of
 * the log. Users who need a bound card get it from boundUser, which calls the card endpoints
 * directly with the code the server state recorded. The UI paths go through fillCard, which drives
 * the bank popup, the address picker, the branch search and the SMS code in a fixed order, and
 * through pickPicture, which feeds an image back as a gallery result and waits for the upload
 * toast. Checks on validation order use says(), which clicks and compares the newest toast.
 */
package com.zalsalix.ljh.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/** Jobs 10-13 and 37: account overview, settlement card, identity and merchant verification, withdrawal account. */
public class AccountScreensTest extends AppTestBase {

    /**
     * Used both when binding and when checking that the reset screen pre-fills the same ID.
     */
    private static final String ID_CARD = "350203199001011234";

    /** Opens 账户管理 as the user does: 我的 tab, ll_identify row. */
    private static IdentificationAty openIdentification(String phone) {
        // Every user in this class is registered with "pwd123", which is why the password is fixed
        // here.
        signIn(phone, "pwd123");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_mine));
        click(main.findViewById(R.id.ll_identify));
        // Clicking ll_identify from the "我的" tab must start IdentificationAty, which this returns
        // once created.
        return follow(nextStarted(main));
    }

    /** A user whose settlement card (中国工商银行) is bound through the stand-in. */
    private static String boundUser() {
        String phone = register("pwd123", null);
        String token = signIn(phone, "pwd123");
        // The SMS request must come first, because addwallet is sent with the last code the server
        // state recorded for this phone.
        call(BaseUrlUtil.dobankconfirmsendmsg, token, "phone", phone);
        call(BaseUrlUtil.addwallet, token, "idCard", ID_CARD, "accountNo", "6222020200001234567",
                "accountName", "张三", "bankCode", "102100099996", "bankName", "中国工商银行",
                "openBranch_code", "102393000211", "openBranch", "中国工商银行厦门湖里支行", "province_name", "福建省",
                "city_name", "厦门市", "county_name", "湖里区", "phone", phone, "code", state().lastCode(phone));
        // The account number ending 4567 and 中国工商银行 are what CashAccountAty and the withdrawal
        // screen show later.
        return phone;
    }

    // job 37
    @Test
    public void accountOverviewShowsTheStatesAndKeepsItsGates() {
        String phone = register("pwd123", null);
        IdentificationAty ida = openIdentification(phone);
        assertEquals("账户管理", text(ida, R.id.tv_top_title));
        assertEquals(phone, text(ida, R.id.tv_account));
        assertEquals("未绑定", text(ida, R.id.tv_bind_card_status));
        assertEquals("未认证", text(ida, R.id.tv_identify_status));
        assertEquals("未认证", text(ida, R.id.tv_merchant_status));
        // Before a card is bound, each of these four rows must refuse with the same toast and
        // start nothing.
        for (int id : new int[]{R.id.ll_identify, R.id.ll_merchant, R.id.ll_account, R.id.ll_manage_card}) {
            says(ida.findViewById(id), "请先进行结算卡绑定");
            assertNull(nextStarted(ida));
        }

        String bound = boundUser();
        // img "3" is the identity state the overview shows as "认证中", and the merchant review with
        // true shows "已认证".
        state().user(bound).img = "3";
        state().reviewMerchant(bound, true);
        ida = openIdentification(bound);
        assertEquals("已绑定", text(ida, R.id.tv_bind_card_status));
        assertEquals("认证中", text(ida, R.id.tv_identify_status));
        assertEquals("已认证", text(ida, R.id.tv_merchant_status));
        // Once a state is reached, the row answers with a toast naming it instead of opening a
        // screen; the card row says "已认证" even though its status text reads "已绑定".
        says(ida.findViewById(R.id.ll_bind_card), "已认证");
        says(ida.findViewById(R.id.ll_identify), "认证中");
        says(ida.findViewById(R.id.ll_merchant), "已认证");
        assertNull(nextStarted(ida));
    }

    // job 10
    @Test
    public void bindingTheSettlementCardOpensTheGates() {
        String phone = register("pwd123", null);
        IdentificationAty ida = openIdentification(phone);
        click(ida.findViewById(R.id.ll_bind_card));
        Intent toBind = nextStarted(ida);
        RealNameAuthenticationAty real = follow(toBind);
        assertEquals("结算卡绑定", text(real, R.id.tv_top_title));
        type(real, R.id.et_real_id_card, ID_CARD);
        type(real, R.id.et_real_name, "张三");
        // Bank row 0 and the words "工商" pick 中国工商银行 and then its 湖里 branch.
        fillCard(real, 0, "6222020200001234567", "工商", phone);
        assertEquals("中国工商银行厦门湖里支行", text(real, R.id.tv_real_open_branch));
        says(real.findViewById(R.id.btn_sure), "结算卡绑定成功");

        // The screen finishes only after a 1.5 s delay following the success toast, so the clock
        // is moved forward before checking isFinishing.
        advance(1500);
        assertTrue(real.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(real).getResultCode());
        // The screen stores "1" under realname_confirm; the default "0" would mean the flag was
        // never written.
        assertEquals("1", SPUtils.get(real, "realname_confirm", "0"));
        shadowOf(ida).receiveResult(toBind, Activity.RESULT_OK, null);
        // settle lets the overview's refresh request complete before its status is read.
        settle();
        assertEquals("已绑定", text(ida, R.id.tv_bind_card_status));
        click(ida.findViewById(R.id.ll_account));
        CashAccountAty cash = follow(nextStarted(ida));
        assertEquals("中国工商银行", text(cash, R.id.tv_card_name));
        assertEquals("6222020200001234567", text(cash, R.id.tv_card_no));
    }

    // job 10, its checks in order
    @Test
    public void settlementCardChecksComeInOrder() {
        // The phone number is not needed here, because the code entered below is deliberately
        // wrong.
        signIn(register("pwd123", null), "pwd123");
        RealNameAuthenticationAty real = start(RealNameAuthenticationAty.class);
        click(real.findViewById(R.id.ll_real_open_branch));
        // Searching for a branch before a bank is chosen is refused, and so is asking for a code
        // with no phone number.
        says(popup().findViewById(R.id.btn_search), "请先选择银行");
        says(real.findViewById(R.id.btn_get_code), "银行预留手机不能为空");

        View sure = real.findViewById(R.id.btn_sure);
        // Each says() call leaves one field missing, so the screen must check its fields in
        // exactly this order; changing that order breaks the chain of messages.
        says(sure, "身份证号不能为空");
        type(real, R.id.et_real_id_card, ID_CARD);
        says(sure, "持卡人姓名不能为空");
        type(real, R.id.et_real_name, "张三");
        says(sure, "请选择所属银行");
        click(real.findViewById(R.id.ll_real_bank_name));
        // Popup row 1 picks a bank other than the one the card number suggests; the test only
        // needs some bank to be chosen.
        clickPopupRow(1);
        says(sure, "银行卡号不能为空");
        type(real, R.id.et_bank_card_no, "6227000000001234");
        says(sure, "请选择开户行地址");
        click(real.findViewById(R.id.ll_real_bank_address));
        // Pressing 确定 without moving the picker accepts its default address.
        clickText(latestDialog().getWindow().getDecorView(), "确定");
        says(sure, "开户行不能为空");
        click(real.findViewById(R.id.ll_real_open_branch));
        // An empty search still lists branches, and row 0 is accepted.
        click(popup().findViewById(R.id.btn_search));
        clickPopupRow(0);
        says(sure, "银行预留手机不能为空");
        type(real, R.id.et_real_phone, "13900000000");
        click(real.findViewById(R.id.btn_get_code));
        click(real.findViewById(R.id.btn_get_code));
        // Two clicks must not start two countdowns; one tick after starting from 180 reads 179.
        assertEquals("重试(179秒)", afterFirstTick(real, R.id.btn_get_code));
        says(sure, "验证码不能为空");
        type(real, R.id.et_real_code, "123456");
        // "123456" is not the code the server sent, so the check fails on the server and the
        // screen stays open.
        says(sure, "验证码错误");
        assertFalse(real.isFinishing());
    }

    // job 11
    @Test
    public void identityVerificationIsThenUnderReview() throws Exception {
        String phone = boundUser();
        IdentificationAty ida = openIdentification(phone);
        click(ida.findViewById(R.id.ll_identify));
        Intent toIdentify = nextStarted(ida);
        IdentifyAuthenticationAty aty = follow(toIdentify);
        assertEquals("身份认证", text(aty, R.id.tv_top_title));
        // With no images chosen, submitting is refused.
        says(aty.findViewById(R.id.btn_submit), "请上传全部图片。");

        for (int id : new int[]{R.id.iv_identify_front, R.id.iv_identify_back, R.id.iv_identify_hand}) {
            pickPicture(aty, id);
        }
        says(aty.findViewById(R.id.btn_submit), "提交成功，请等待审核");
        advance(1500);
        assertTrue(aty.isFinishing());
        // After submission the server state records img "3", the in-review state the overview
        // shows.
        assertEquals("3", state().user(phone).img);

        // The identification screen's result is returned by hand, as the framework would do on
        // return, so the overview reloads.
        shadowOf(ida).receiveResult(toIdentify, shadowOf(aty).getResultCode(), null);
        assertEquals("认证中", text(ida, R.id.tv_identify_status));
        says(ida.findViewById(R.id.ll_identify), "认证中");
    }

    // job 12
    @Test
    public void merchantOnboardingChecksThenSubmits() throws Exception {
        String phone = boundUser();
        IdentificationAty ida = openIdentification(phone);
        click(ida.findViewById(R.id.ll_merchant));
        Intent toShop = nextStarted(ida);
        ShopAuthenticationAty shop = follow(toShop);
        assertEquals("商户入驻", text(shop, R.id.tv_top_title));

        View submit = shop.findViewById(R.id.btn_submit);
        // As with the card screen, each missing field is tried in turn, which fixes the screen's
        // check order from the short name through to the licence number.
        says(submit, "商户简称不能为空");
        type(shop, R.id.et_merchant_abbr, "小张餐饮");
        says(submit, "商户名称不能为空");
        type(shop, R.id.et_merchant_name, "厦门小张餐饮店");
        says(submit, "商户地址不能为空");
        type(shop, R.id.et_merchant_addr, "湖里区1号");
        says(submit, "商户注册名称不能为空");
        type(shop, R.id.et_merchant_law, "厦门小张餐饮有限公司");
        says(submit, "请选择经营项目类型");
        click(shop.findViewById(R.id.tv_merchant_project));
        // Popup row 0 of the project types is "餐饮美食".
        clickPopupRow(0);
        assertEquals("餐饮美食", text(shop, R.id.tv_merchant_project));
        says(submit, "营业执照号不能为空");
        type(shop, R.id.et_merchant_business_licence, "91350200MA00000000");
        says(submit, "请上传全部图片。");

        // All four image slots must be filled; with fewer the submit fails with "请上传全部图片。".
        for (int id : new int[]{R.id.iv_merchant_1, R.id.iv_merchant_2, R.id.iv_merchant_3, R.id.iv_merchant_4}) {
            pickPicture(shop, id);
        }
        says(submit, "提交成功，请等待审核");
        advance(1500);
        assertTrue(shop.isFinishing());
        // The merchant state "3" is the one the overview shows as "认证中".
        assertEquals("3", state().user(phone).merchant);
        shadowOf(ida).receiveResult(toShop, shadowOf(shop).getResultCode(), null);
        assertEquals("认证中", text(ida, R.id.tv_merchant_status));
    }

    // job 13
    @Test
    public void resetAccountReplacesTheSettlementCard() {
        String phone = boundUser();
        CashAccountAty cash = start(CashAccountAty.class);
        assertEquals("中国工商银行", text(cash, R.id.tv_card_name));
        click(cash.findViewById(R.id.btn_reset));
        Intent resetIntent = nextStarted(cash);
        ResetAccountAty reset = follow(resetIntent);
        // The reset screen pre-fills the ID number and the holder's name from the bound card, so
        // fillCard only changes the card part.
        assertEquals(ID_CARD, text(reset, R.id.et_real_id_card));
        assertEquals("张三", text(reset, R.id.et_real_name));

        // Bank row 2 is 招商银行, and the search "厦门" returns its Xiamen branch as row 0.
        fillCard(reset, 2, "6214830200005678", "厦门", phone);
        assertEquals("招商银行", text(reset, R.id.tv_real_bank_name));
        assertEquals("招商银行厦门分行营业部", text(reset, R.id.tv_real_open_branch));
        says(reset.findViewById(R.id.btn_sure), "结算卡重置成功");

        advance(1500);
        assertTrue(reset.isFinishing());
        shadowOf(cash).receiveResult(resetIntent, shadowOf(reset).getResultCode(), null);
        // settle lets CashAccountAty reload the card after the result arrives.
        settle();
        assertEquals("招商银行", text(cash, R.id.tv_card_name));
        assertEquals("6214830200005678", text(cash, R.id.tv_card_no));
    }

    // jobs 10 and 13: a branch belongs to its bank
    @Test
    public void switchingTheBankDropsTheBranch() {
        signIn(register("pwd123", null), "pwd123");
        // The same branch rule is checked on both the bind screen and the reset screen.
        for (Activity aty : new Activity[]{start(RealNameAuthenticationAty.class), start(ResetAccountAty.class)}) {
            click(aty.findViewById(R.id.ll_real_bank_name));
            clickPopupRow(0);
            click(aty.findViewById(R.id.ll_real_open_branch));
            ((TextView) popup().findViewById(R.id.et_search)).setText("工商");
            click(popup().findViewById(R.id.btn_search));
            clickPopupRow(0);
            assertEquals("中国工商银行厦门湖里支行", text(aty, R.id.tv_real_open_branch));
            click(aty.findViewById(R.id.ll_real_bank_name));
            clickPopupRow(2);
            // Picking another bank must clear the branch, because a branch found for one bank
            // cannot stay with another.
            assertEquals("", text(aty, R.id.tv_real_open_branch));
        }
    }

    // job 46: the card bag's numbers stay out of the device log
    @Test
    public void cardBagKeepsCardNumbersOutOfTheLog() {
        call(BaseUrlUtil.addcardbag, signIn(register("pwd123", null), "pwd123"),
                "bankcode", "6225880177778888", "bankname", "中国工商银行");
        // The extra "type" is set to an empty string for this screen.
        CreditCardManageAty bag = start(CreditCardManageAty.class,
                new Intent(MvpApplication.getContext(), CreditCardManageAty.class).putExtra("type", ""));
        // ll_no_data is hidden only when the list has entries, which proves the card was loaded
        // and may have been logged.
        assertEquals(View.GONE, bag.findViewById(R.id.ll_no_data).getVisibility());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Every captured log message is searched for the full card number, and the message is
            // passed along so a failure shows the offending line.
            assertFalse(item.msg, item.msg.contains("6225880177778888"));
        }
    }

    /** Bank from the popup, card no., the CityPicker's default address, a branch found by words, phone and its code. */
    private static void fillCard(Activity aty, int bankRow, String cardNo, String words, String phone) {
        click(aty.findViewById(R.id.ll_real_bank_name));
        clickPopupRow(bankRow);
        type(aty, R.id.et_bank_card_no, cardNo);
        click(aty.findViewById(R.id.ll_real_bank_address));
        clickText(latestDialog().getWindow().getDecorView(), "确定");
        // The picker's default selection is 福建省-厦门市-湖里区, the same region boundUser sends.
        assertEquals("福建省-厦门市-湖里区", text(aty, R.id.tv_real_bank_address));
        click(aty.findViewById(R.id.ll_real_open_branch));
        ((TextView) popup().findViewById(R.id.et_search)).setText(words);
        click(popup().findViewById(R.id.btn_search));
        clickPopupRow(0);
        type(aty, R.id.et_real_phone, phone);
        // Asking for the code must succeed, and the code is then read from the server state for
        // the same phone.
        says(aty.findViewById(R.id.btn_get_code), "验证码已发送");
        type(aty, R.id.et_real_code, state().lastCode(phone));
    }

    /** Chooses 从相册选择 for the slot and returns a picture the way the gallery does; waits for the upload. */
    private static void pickPicture(Activity aty, int slot) throws Exception {
        File png = new File(MvpApplication.getContext().getCacheDir(), "id.png");
        // Writes a small 40 by 30 black PNG into the cache folder; the same file is overwritten
        // for every slot.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        click(aty.findViewById(slot));
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = nextStarted(aty);
        // The toast count is taken before the result so the loop below can tell when a new toast
        // appears.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(aty).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // compression runs on the screen's own thread; wait for its message, then for the upload
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) {
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(100);
            settle();
        }
        assertEquals("上传成功", toast());
    }

    private static void says(View button, String expected) {
        // Clicks, then requires the newest toast to equal the expected text; an older toast with
        // the same text would also pass.
        click(button);
        assertEquals(expected, toast());
    }

    private static View popup() {
        return shadowOf(MvpApplication.getContext()).getLatestPopupWindow().getContentView();
    }

    private static void clickPopupRow(int position) {
        RecyclerView list = popup().findViewById(R.id.rv_pop);
        // Forces a layout at 720 px width so every popup row has a view holder before it is
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void clickText(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the label, ignoring case; if none
        // is found, get(0) throws.
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }
}
