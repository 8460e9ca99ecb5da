/*
 * Robolectric tests drive the membership-upgrade and payment-collection screens and check that
 * each path creates an order that stays unpaid (status "0") in the server state. Each test signs
 * in a fresh user, opens MainActivity, switches to a tab with tab(), and clicks through
 * RecyclerView rows with row(), which forces a layout first. Orders are read back through
 * state().orders(phone), whose index 0 is the most recent order. Paying an order only happens
 * through state().markPaid, so the level and balance change only after that call.
 */
package com.zalsalix.ljh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.home.PayChannelAty;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** Jobs 15 (membership upgrade) and 16 (collect a payment): orders are created and stay unpaid. */
public class PaymentJobsTest extends AppTestBase {

    /**
     * Clicks the tab, then returns the root view of the first fragment whose user-visible hint is
     * true. If no fragment is marked visible, it fails with an AssertionError rather than
     * returning null.
     */
    private static View tab(MainActivity main, int tabId) {
        click(main.findViewById(tabId));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        throw new AssertionError("no visible tab");
    }

    private static View row(RecyclerView list, int position) {
        // The list is measured at an exact 720 px width with an unbounded height, so every adapter
        // row gets a view holder; without this layout findViewHolderForAdapterPosition returns
        // null and the next call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static RecyclerView popupList() {
        // Reads the list inside the most recently shown PopupWindow, which is how the pay-channel
        // choices are shown.
        return shadowOf(MvpApplication.getContext()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_pop);
    }

    /** Home 升级 → UpgradeAty, signed in as a new user (level 1). */
    private static UpgradeAty openUpgrade(String phone) {
        // Signing in again before starting MainActivity makes the home screen load the user's
        // current level, which the second half of the upgrade test depends on.
        signIn(phone, "123456");
        MainActivity main = start(MainActivity.class);
        click(tab(main, R.id.tv_tab_home).findViewById(R.id.btn_upgrade));
        return follow(nextStarted(main));
    }

    // job 15
    @Test
    public void upgradeCreatesAnUnpaidOrderAndTheLevelStays() throws Exception {
        // A freshly registered user starts at level 1, shown as "普通会员".
        String phone = register("123456", null);
        UpgradeAty upgrade = openUpgrade(phone);
        assertEquals("普通会员", text(upgrade, R.id.tv_level));
        RecyclerView levels = upgrade.findViewById(R.id.rv_upgrade);
        // Row 1 of the level list is the first level above the user's own, priced at 99.00.
        assertEquals("VIP会员", rowText(levels, 1, R.id.tv_item_level_name));
        assertEquals("充值99.00元", rowText(levels, 1, R.id.tv_item_level_money));

        click(row(levels, 1));
        // Clicking a level opens the channel popup; its row 0 is WeChat, which leads to the QR
        // screen.
        assertEquals("微信支付", rowText(popupList(), 0, R.id.tv_pay_channel));
        click(row(popupList(), 0));
        Intent toQr = nextStarted(upgrade);
        assertEquals(PayQrcodeAty.class.getName(), toQr.getComponent().getClassName());
        PayQrcodeAty qr = follow(toQr);
        assertEquals("充值VIP会员", text(qr, R.id.tv_top_title));
        assertEquals("￥99.00", text(qr, R.id.tv_pay_qrcode_money));
        // The QR image is read back as pixels and decoded with ZXing, so the test checks the
        // encoded URL and not just that an image exists. getPixels throws if the bitmap is smaller
        // than 300 by 300.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_pay_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[300 * 300];
        code.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(300, 300, pixels)))).getText();
        String tradeNo = toQr.getStringExtra("trade_no");
        // The QR code must point at the local server's pay page for the exact trade number that
        // was passed to PayQrcodeAty.
        assertEquals("http://127.0.0.1:" + server.port() + "/pay?trade_no=" + tradeNo, url);
        State.Order order = state().orders(phone).get(0);
        assertEquals(tradeNo, order.tradeNo);
        // Status "0" means the order was created but not paid.
        assertEquals("0", order.status);

        // the web channel opens the order's pay page; back, the level is unchanged
        click(row(levels, 2));
        // Popup row 1 is the web channel; row 2 of the level list is 合伙人, which gives the title
        // checked below.
        click(row(popupList(), 1));
        Intent toWeb = nextStarted(upgrade);
        assertEquals(WebActivity.class.getName(), toWeb.getComponent().getClassName());
        assertEquals("充值合伙人", toWeb.getStringExtra("title"));
        // Index 0 is now the level-2 order made by this click, because the newest order comes
        // first.
        assertTrue(toWeb.getStringExtra("url").endsWith("/pay?trade_no=" + state().orders(phone).get(0).tradeNo));
        WebActivity web = follow(toWeb);
        click(web.findViewById(R.id.btn_top_back));
        // Returning the web screen's result by hand mimics coming back to UpgradeAty; the level
        // must still read as level 1 because neither order has been paid.
        shadowOf(upgrade).receiveResult(toWeb, shadowOf(web).getResultCode(), null);
        assertEquals("普通会员", text(upgrade, R.id.tv_level));
        assertEquals("1", state().user(phone).level);

        // once the order is paid (test control), the next start shows the new level
        assertTrue(state().markPaid(tradeNo));
        upgrade = openUpgrade(phone);
        assertEquals("VIP会员", text(upgrade, R.id.tv_level));
        click(row((RecyclerView) upgrade.findViewById(R.id.rv_upgrade), 1));
        // Level VIP is now the user's own level, so choosing it again is refused with a toast.
        assertEquals("会员是当前等级，无法充值", toast());
    }

    /** The main screen of a new signed-in user. */
    private static MainActivity signedInMain() {
        // Registers with the given password and signs in with it; the returned phone number is not
        // kept.
        signIn(register("123456", null), "123456");
        return start(MainActivity.class);
    }

    /**
     * Presses each view in order, as on the collect tab's keypad.
     */
    private static void key(View tab, int... ids) {
        for (int id : ids) {
            click(tab.findViewById(id));
        }
    }

    // job 16
    @Test
    public void collectOpensTheChannelAndItsQrCode() {
        MainActivity main = signedInMain();
        View tab = tab(main, R.id.tv_tab_payment);
        // The WeChat button is pressed first to pick the channel type; keys 1, 2, 0, ".", 5 build
        // the text "120.5".
        key(tab, R.id.btn_wechat, R.id.tv_1, R.id.tv_2, R.id.tv_0, R.id.tv_spot, R.id.tv_5);
        assertEquals("120.5", ((TextView) tab.findViewById(R.id.tv_money)).getText().toString());
        click(tab.findViewById(R.id.btn_sure));
        Intent toChannel = nextStarted(main);
        assertEquals(PayChannelAty.class.getName(), toChannel.getComponent().getClassName());
        PayChannelAty channel = follow(toChannel);
        assertEquals("微信", text(channel, R.id.tv_pay_type));
        assertEquals("￥120.5", text(channel, R.id.tv_pay_money));
        RecyclerView rows = channel.findViewById(R.id.rv_channel);
        assertEquals("微信扫码", rowText(rows, 0, R.id.tv_channel_name));
        // Row 0 of the WeChat channels carries its per-payment limit of 1 to 5000 yuan.
        assertEquals("单笔1元-5000元", rowText(rows, 0, R.id.tv_channel_limit_money));

        click(row(rows, 0));
        Intent toQr = nextStarted(channel);
        PayQrcodeAty qr = follow(toQr);
        assertEquals("扫码支付", text(qr, R.id.tv_top_title));
        assertEquals("￥120.5", text(qr, R.id.tv_pay_qrcode_money));
        // The signed-in account is kept in shared preferences under "userAccount"; it is read here
        // because signedInMain drops the phone number.
        String phone = (String) SPUtils.get(qr, "userAccount", "");
        assertEquals(toQr.getStringExtra("trade_no"), state().orders(phone).get(0).tradeNo);
        assertEquals("0", state().orders(phone).get(0).status);

        // 银联 (the default) goes to the quick-pay web page
        click(tab.findViewById(R.id.btn_unionpay));
        click(tab.findViewById(R.id.btn_sure));
        PayChannelAty union = follow(nextStarted(main));
        click(row((RecyclerView) union.findViewById(R.id.rv_channel), 0));
        Intent toWeb = nextStarted(union);
        assertEquals(WebActivity.class.getName(), toWeb.getComponent().getClassName());
        assertEquals("快捷支付", toWeb.getStringExtra("title"));
    }

    @Test
    public void collectUnderOneTenthIsRefused() {
        MainActivity main = signedInMain();
        View tab = tab(main, R.id.tv_tab_payment);
        // With nothing typed the amount is empty, which is refused with the same message as an
        // amount below 0.1.
        click(tab.findViewById(R.id.btn_sure));
        assertEquals("金额小于0.1元", toast());
        // Pressing "." first yields "0.09", which is below 0.1 and must also be refused.
        key(tab, R.id.tv_spot, R.id.tv_0, R.id.tv_9);
        assertEquals("0.09", ((TextView) tab.findViewById(R.id.tv_money)).getText().toString());
        // The toast count proves that a new toast was shown on this click, so the previous
        // identical message cannot pass the check by itself.
        int toasts = ShadowToast.shownToastCount();
        click(tab.findViewById(R.id.btn_sure));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("金额小于0.1元", toast());
        // No screen may start after a refused amount.
        assertEquals(null, nextStarted(main));
    }
}
