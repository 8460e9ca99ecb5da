/*
 * Exercises the home, popularize, mine and wallet tabs of MainActivity, plus the web and
 * registration screens they open, by clicking views and checking the intents, page URLs, popups
 * and broadcast receivers that result. tab and shownTab switch tabs and find the fragment whose
 * user-visible hint is set. web follows a WebActivity intent and checks its title and loaded URL.
 * assertDevelopPopup covers entries that have no page yet. cardHolder binds cards through calls,
 * for the wallet tests. Several tests hold the lock on state() while acting, so replies arrive
 * only after the screen has moved on, and settle() afterwards delivers them.
 */
package com.zalsalix.ljh.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sivin.Banner;
import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.MessageAty;
import com.zalsalix.ljh.activity.RegisterAty;
import com.zalsalix.ljh.activity.UpgradeAty;
import com.zalsalix.ljh.activity.WebActivity;
import com.zalsalix.ljh.activity.service.PopularizationAty;
import com.zalsalix.ljh.app.MvpApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 4, 33 and 35: the home page, info pages, sharing and promoting, face-to-face registration. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Every page URL asserted below is this prefix plus a path.
     */
    private static final String SITE = "http://app.example/home/";

    /** Shows the given tab; returns its view. */
    private static View tab(MainActivity main, int tabId) {
        // The click switches the tab; shownTab then finds its fragment view.
        click(main.findViewById(tabId));
        return shownTab(main);
    }

    private static View shownTab(MainActivity main) {
        // The shown tab is taken to be the fragment with its user-visible hint set; the first such
        // fragment wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        // Reached when no fragment is marked visible, for example before any tab has been
        // attached.
        throw new AssertionError("no visible tab");
    }

    /** A signed-in, activated user with the given number of cards bound (pay password 888888); returns the phone. */
    private static String cardHolder(int cards) {
        String phone = register("secret1", null);
        // The user is marked active with payDefault false before sign-in, so the session starts in
        // that state.
        state().user(phone).active = 1;
        state().user(phone).payDefault = false;
        String token = signIn(phone, "secret1");
        for (int i = 0; i < cards; i++) {
            // Consecutive card numbers give each bind a distinct card; cards = 3 yields numbers
            // ending 0, 1 and 2.
            String no = String.valueOf(6225880100000000L + i);
            // Each bind uses the code the sendmsg call just sent. Bind results are not checked
            // here.
            call("Bankcredit|sendmsg", token, "cardNo", no, "phone", phone);
            call("Bankcredit|bind", token, "cardNo", no, "cvn2", "123", "PeriodValidity", "12/29", "cardName", "招商银行",
                    "phone", phone, "code", state().lastCode(phone), "repayment_date", "25", "statement_date", "5");
        }
        return phone;
    }

    /** The rows of the card pack under the Wallet tab. */
    private static int cardRows(View wallet) {
        return ((RecyclerView) wallet.findViewById(R.id.rv_bank_card)).getAdapter().getItemCount() - 1; // footer
    }

    private static long listening(String action) {
        // This counts the receivers on the application context whose filter holds the action; it
        // is 0 once they are unregistered.
        return shadowOf(MvpApplication.getContext()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction(action)).count();
    }

    private static MainActivity main(String phone) {
        // Signing in before start makes MainActivity load for this phone.
        signIn(phone, "secret1");
        return start(MainActivity.class);
    }

    private static void assertOpened(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Opens the web page the intent names and checks its title and the URL its WebView loaded. */
    private static WebActivity web(Intent intent, String title, String url) {
        assertOpened(WebActivity.class, intent);
        WebActivity web = follow(intent);
        assertEquals(title, text(web, R.id.tv_top_title));
        // The actual WebView is the first child of the webView1 container.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.webView1)).getChildAt(0);
        // The full URL is compared, including any phone appended to it.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        return web;
    }

    /** The "not open yet" popup shows instead of a page and closes after 1.5 s. */
    private static void assertDevelopPopup(Activity from) {
        // null means the click started no activity.
        assertNull(nextStarted(from));
        PopupWindow pop = shadowOf(MvpApplication.getContext()).getLatestPopupWindow();
        ViewGroup content = (ViewGroup) pop.getContentView();
        // The popup's message is the first child of its content view.
        assertEquals("功能开发中，敬请期待", ((TextView) content.getChildAt(0)).getText().toString());
        assertTrue(pop.isShowing());
        // After 1500 ms of scheduler time, the popup has closed itself.
        advance(1500);
        assertFalse(pop.isShowing());
    }

    private static void clickItem(GridView grid, int position) {
        // populateItems makes the GridView create its child views, so getChildAt(position) is not
        // null.
        shadowOf(grid).populateItems();
        // The row id is passed equal to the position.
        grid.performItemClick(grid.getChildAt(position), position, position);
        settle();
    }

    // job 35
    @Test
    public void homeBannerLinksAndButtonsOpenTheirPages() {
        MainActivity main = main(register("secret1", null));
        View home = tab(main, R.id.tv_tab_home);

        // The Banner's first child is its ViewPager, which has two pages.
        ViewPager banner = (ViewPager) ((Banner) home.findViewById(R.id.mBanner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Clicking page 0 opens article 201.
        banner.getChildAt(0).performClick();
        web(nextStarted(main), "新用户注册有礼", SITE + "Article/xiangqing/id/201");

        GridView grid = home.findViewById(R.id.gv_home_link);
        clickItem(grid, 1);
        // Grid item 1 is labelled 贷款超市 and opens Loan/index.
        assertEquals("贷款超市", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_grid_item)).getText().toString());
        web(nextStarted(main), "贷款超市", SITE + "Loan/index");
        clickItem(grid, 2); // 征信查询 has no url
        assertDevelopPopup(main);

        // Home's buttons open, in turn, the promotion policy page, UpgradeAty and MessageAty.
        click(home.findViewById(R.id.btn_promotion_policy));
        web(nextStarted(main), "推广政策", SITE + "Card/apply");
        click(home.findViewById(R.id.btn_upgrade));
        assertOpened(UpgradeAty.class, nextStarted(main));
        click(home.findViewById(R.id.btn_top_msg));
        assertOpened(MessageAty.class, nextStarted(main));
    }

    // job 35: 关于我们 and 注册协议
    @Test
    public void aboutUsAndTheRegistrationTermsOpenWebPages() {
        MainActivity main = main(register("secret1", null));
        // 关于我们 sits on the Mine tab and opens article 100.
        click(tab(main, R.id.tv_tab_mine).findViewById(R.id.ll_about_us));
        web(nextStarted(main), "关于我们", SITE + "Article/xiangqing/id/100");

        // RegisterAty is started with only a title extra; its terms link opens article 165.
        RegisterAty register = start(RegisterAty.class,
                new Intent(MvpApplication.getContext(), RegisterAty.class).putExtra("title", "注册"));
        click(register.findViewById(R.id.tv_protocol));
        web(nextStarted(register), "注册协议", SITE + "Article/xiangqing/id/165");
    }

    // job 33
    @Test
    public void popularizeSharesTheQrCodeAndOpensTheGuide() {
        String phone = register("secret1", null);
        MainActivity main = main(phone);
        View popularize = tab(main, R.id.tv_tab_popularize);
        GridView grid = popularize.findViewById(R.id.gv_share);
        // Share grid item 0 is the QR code page for the signed-in phone.
        clickItem(grid, 0);
        Intent qr = nextStarted(main);
        // picFlag is set only on the QR code intent.
        assertTrue(qr.getBooleanExtra("picFlag", false));
        WebActivity web = web(qr, "二维码分享", SITE + "Share/qrcode/phone/" + phone);
        // The top-right button on the QR page shows the toast 成功了.
        click(web.findViewById(R.id.btn_top_right));
        assertEquals("成功了", toast());

        // Grid item 2 opens face-to-face registration.
        clickItem(grid, 2);
        Intent f2f = nextStarted(main);
        assertOpened(RegisterAty.class, f2f);
        // The extra key is read as spelled, rigister_type.
        assertEquals("f2f", f2f.getStringExtra("rigister_type"));
        assertEquals("面对面注册", f2f.getStringExtra("title"));

        click(popularize.findViewById(R.id.ll_share_city));
        web(nextStarted(main), "新手指南", SITE + "Article/xiangqing/id/130");
    }

    // job 33: the promotion screen with the links its caller passes
    @Test
    public void popularizationScreenSharesTheSameLinks() {
        String phone = register("secret1", null);
        signIn(phone, "secret1");
        // QrCode and Invite are passed as prefixes, and the screen appends the signed-in phone to
        // each.
        PopularizationAty aty = start(PopularizationAty.class, new Intent(MvpApplication.getContext(),
                PopularizationAty.class).putExtra("QrCode", SITE + "Share/qrcode/phone/")
                .putExtra("Invite", SITE + "Share/invite/phone/"));
        assertEquals("推广赚钱", text(aty, R.id.tv_top_title));
        click(aty.findViewById(R.id.ll_qr_code));
        Intent qr = nextStarted(aty);
        assertTrue(qr.getBooleanExtra("picFlag", false));
        web(qr, "分享二维码", SITE + "Share/qrcode/phone/" + phone);
        click(aty.findViewById(R.id.ll_regist_link));
        web(nextStarted(aty), "分享注册", SITE + "Share/invite/phone/" + phone);
        click(aty.findViewById(R.id.ll_f2f));
        Intent f2f = nextStarted(aty);
        assertEquals("f2f", f2f.getStringExtra("rigister_type"));
        // Face-to-face from this screen is titled 面对面开通, not 面对面注册 as from the popularize tab.
        assertEquals("面对面开通", text(follow(f2f), R.id.tv_top_title));
    }

    // job 4
    @Test
    public void faceToFaceRegistrationPutsTheNewUserInTheTeam() {
        String referrer = register("secret1", null);
        MainActivity main = main(referrer);
        // Grid item 2 of the popularize tab, as in popularizeSharesTheQrCodeAndOpensTheGuide.
        clickItem((GridView) tab(main, R.id.tv_tab_popularize).findViewById(R.id.gv_share), 2);
        RegisterAty register = follow(nextStarted(main));
        // The invite field is filled with the referrer's phone and cannot be edited.
        assertEquals(referrer, text(register, R.id.et_invite));
        assertFalse(register.findViewById(R.id.et_invite).isEnabled());

        // newPhone gives a number not yet registered.
        String phone = newPhone();
        type(register, R.id.et_account, phone);
        click(register.findViewById(R.id.btn_get_code));
        type(register, R.id.et_code, state().lastCode(phone));
        type(register, R.id.et_pwd, "friend1");
        type(register, R.id.et_pwd2, "friend1");
        // Terms must be agreed to before btn_regist registers.
        click(register.findViewById(R.id.iv_agree));
        click(register.findViewById(R.id.btn_regist));
        assertEquals("注册成功", toast());
        // One second after success, nothing has been started and the screen is still open.
        advance(1000);
        assertNull(nextStarted(register));
        assertFalse(register.isFinishing());
        // The new user's referrerId is the referrer's id, so the user joins that team.
        assertEquals(state().user(referrer).id, state().user(phone).referrerId);
        click(register.findViewById(R.id.btn_top_back)); // stops the code countdown (a real Timer)
    }

    // job 33: the links have not arrived yet
    @Test
    public void sharingBeforeTheLinksArriveShowsThePopup() {
        MainActivity main = main(register("secret1", null));
        // The link request goes unanswered while the lock is held.
        synchronized (state()) { // the stand-in holds the link request
            main.findViewById(R.id.tv_tab_popularize).performClick();
            View popularize = shownTab(main);
            GridView grid = popularize.findViewById(R.id.gv_share);
            shadowOf(grid).populateItems();
            // Grid item 0 and the guide row are both tapped before any link exists.
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            popularize.findViewById(R.id.ll_share_city).performClick();
        }
        // Each tap shows the same popup, and no page is started.
        assertDevelopPopup(main);
    }

    // the card pack refreshed after a load-more lists each card once
    @Test
    public void cardPackRefreshAfterALoadMore() {
        // 41 cards means a first page of 40 plus one card on the next page.
        cardHolder(41);
        MainActivity main = start(MainActivity.class);
        View wallet = tab(main, R.id.tv_tab_wallet);
        // The first load shows 40 rows.
        assertEquals(40, cardRows(wallet));
        ((RecyclerView) wallet.findViewById(R.id.rv_bank_card)).scrollBy(0, 100000);
        // Scrolling far down triggers load-more, and settle() lets the second page arrive: 40 + 1
        // = 41.
        settle();
        assertEquals(41, cardRows(wallet));
        click(main.findViewById(R.id.tv_tab_wallet)); // the shown tab tapped again reloads page 1
        // If the reload added to the rows instead of replacing them, 81 or more would show, not
        // 40.
        assertEquals(40, cardRows(wallet));
    }

    // the Wallet tab and its card pack listen once while the main screen shows, not at all after it
    @Test
    public void walletListensOnlyWhileShown() {
        cardHolder(0);
        // setup() resumes MainActivity, and settle() lets its first requests finish before the
        // wallet tab is shown.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(main.get().findViewById(R.id.tv_tab_wallet));
        // pause then resume must not register a second receiver.
        main.pause().resume(); // another screen came and went
        // Exactly one receiver each for ACTIVE and UPDATE.
        assertEquals(1, listening("com.zalsalix.cby.ACTIVE"));
        assertEquals(1, listening("com.zalsalix.cby.UPDATE"));
        main.pause().stop().destroy();
        // After destroy, neither action has any receiver left.
        assertEquals(0, listening("com.zalsalix.cby.ACTIVE") + listening("com.zalsalix.cby.UPDATE"));
    }

    // the main screen is closed while a card is being deleted
    @Test
    public void closingWhileACardIsDeleted() {
        // One card, so the row at position 0 exists.
        cardHolder(1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        View wallet = tab(main.get(), R.id.tv_tab_wallet);
        RecyclerView cards = wallet.findViewById(R.id.rv_bank_card);
        // The delete icon opens the pay-password dialog; 888888 is the pay password cardHolder's
        // user has.
        click(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_card_del));
        Dialog dialog = latestDialog();
        ((TextView) dialog.findViewById(R.id.et_dialog_pay_pwd)).setText("888888");
        synchronized (state()) { // the stand-in answers once the screen is gone
            // Confirm sends the delete, and the screen is destroyed before the reply is released.
            dialog.findViewById(R.id.btn_confirm).performClick();
            main.pause().stop().destroy();
        }
        // settle() delivers the delete reply to the destroyed screen.
        settle();
        // MainActivity.token is static, so it still works after destroy; a total of 0 shows the
        // delete went through.
        assertEquals(0, call("Bankcredit|get_list", MainActivity.token).optJSONObject("data").optInt("total"));
    }
}
