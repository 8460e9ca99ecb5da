/*
 * Robolectric tests for the main screen after sign-in: its five tabs and the fragment each shows,
 * the user data saved to shared preferences, the profile on the mine tab, the settings screen and
 * the share web page. signedInMain stores a session for an account with password secret1 and then
 * starts MainActivity. shown picks the displayed tab as a fragment whose user-visible hint is set,
 * and shownTitle reads that fragment's top title. Tests tap tab labels or views inside the shown
 * fragment, then check the pager index, titles, started intents and toasts.
 */
package com.zalsalix.ljh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.personal.SettingAty;
import com.zalsalix.ljh.activity.personal.UpdatePwdAty;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.fragment.HomeFragment;
import com.zalsalix.ljh.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 36 and the main screen: tabs, user data in SP, profile; settings and the web page. */
public class MainJobsTest extends AppTestBase {

    /**
     * The tab label ids are in pager order, so tapping TABS[i] is expected to select page i.
     */
    private static final int[] TABS = {R.id.tv_tab_home, R.id.tv_tab_popularize, R.id.tv_tab_payment,
            R.id.tv_tab_wallet, R.id.tv_tab_mine};

    private static MainActivity signedInMain(String phone) {
        signIn(phone, "secret1");
        // Callers must have registered the phone with password secret1, because that is the
        // password signIn uses here.
        return start(MainActivity.class);
    }

    /** The tab the user sees. */
    private static Fragment shown(MainActivity main) {
        // Returns the first fragment with its user-visible hint set. If none has it, the test
        // fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                return f;
            }
        }
        throw new AssertionError("no visible tab");
    }

    private static String shownTitle(MainActivity main) {
        return ((TextView) shown(main).getView().findViewById(R.id.tv_top_title)).getText().toString();
    }

    @Test
    public void mainShowsFiveTabsAndStoresTheUsersData() {
        String phone = register("secret1", null);
        // The test sets realname 1 and integral 120 on the server, and they reappear below as
        // realname_confirm "1" and integral "120" in preferences.
        state().user(phone).realname = "1";
        state().user(phone).integral = 120;
        MainActivity main = signedInMain(phone);
        ViewPager pager = main.findViewById(R.id.vp_main);

        String[] labels = {"首页", "推广", "收款", "钱包", "我的"};
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(labels[i], text(main, TABS[i]));
        }
        assertTrue(shown(main) instanceof HomeFragment);
        // Index 0 is null because the home tab is checked by fragment type instead, and the loop
        // starts at 1.
        String[] titles = {null, "分享", "收款", "激活", "我的"};
        for (int i = 1; i < TABS.length; i++) {
            click(main.findViewById(TABS[i]));
            assertEquals(i, pager.getCurrentItem());
            assertEquals(titles[i], shownTitle(main));
        }
        // 首页 "智能收款" switches to the middle tab
        click(main.findViewById(R.id.tv_tab_home));
        click(shown(main).getView().findViewById(R.id.btn_intelligent_payment));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("收款", shownTitle(main));

        // The test never sets level_name or user_level, so these are the values a new account
        // comes with.
        assertEquals("1", SPUtils.get(main, "realname_confirm", ""));
        assertEquals("普通会员", SPUtils.get(main, "level_name", ""));
        assertEquals("1", SPUtils.get(main, "user_level", ""));
        assertEquals("120", SPUtils.get("integral", ""));
    }

    // job 36
    @Test
    public void tappingTheShownTabAfterTheScreenIsRecreated() {
        signIn(register("secret1", null), "secret1");
        // recreate rebuilds the activity as a configuration change would. The settle after each
        // step lets pending work finish before the tap.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.recreate().get();
        settle();
        click(main.findViewById(R.id.tv_tab_home));
        assertTrue(shown(main) instanceof HomeFragment);
        // The test built this controller itself, so it tears the activity down explicitly.
        controller.pause().stop().destroy();
    }

    @Test
    public void mineShowsTheProfile() {
        String phone = register("secret1", null);
        MainActivity main = signedInMain(phone);
        click(main.findViewById(R.id.tv_tab_mine));
        View mine = shown(main).getView();
        // An account with no name shows 未实名, its phone and the default level name. The second
        // account below, given a username on the server, shows that name instead.
        assertEquals("未实名", ((TextView) mine.findViewById(R.id.tv_mine_name)).getText().toString());
        assertEquals(phone, ((TextView) mine.findViewById(R.id.tv_mine_phone)).getText().toString());
        assertEquals("普通会员", ((TextView) mine.findViewById(R.id.tv_mine_vip)).getText().toString());

        String named = register("secret1", null);
        state().user(named).username = "张三";
        main = signedInMain(named);
        click(main.findViewById(R.id.tv_tab_mine));
        assertEquals("张三", ((TextView) shown(main).getView().findViewById(R.id.tv_mine_name)).getText().toString());
    }

    // job 38
    @Test
    public void settingsOpenThePasswordScreensAndCheckForUpdates() {
        MainActivity main = signedInMain(register("secret1", null));
        click(main.findViewById(R.id.tv_tab_mine));
        click(shown(main).getView().findViewById(R.id.ll_settings));
        SettingAty setting = follow(nextStarted(main));
        assertEquals("设置", text(setting, R.id.tv_top_title));

        click(setting.findViewById(R.id.tv_setting_login_pwd));
        Intent login = nextStarted(setting);
        assertEquals(UpdatePwdAty.class.getName(), login.getComponent().getClassName());
        // Both password entries open the same UpdatePwdAty and differ only by pwd_type login or
        // pay, which also decides its title.
        assertEquals("login", login.getStringExtra("pwd_type"));
        assertEquals("修改登录密码", text(follow(login), R.id.tv_top_title));
        click(setting.findViewById(R.id.tv_setting_pay_pwd));
        Intent pay = nextStarted(setting);
        assertEquals("pay", pay.getStringExtra("pwd_type"));
        assertEquals("修改支付密码", text(follow(pay), R.id.tv_top_title));

        click(setting.findViewById(R.id.tv_setting_version));
        assertEquals("已是最新版本", toast());
    }

    // the web page from the 推广 tab: title, 分享, back with RESULT_OK
    @Test
    public void linkShareOpensTheWebPageAndShares() {
        String phone = register("secret1", null);
        MainActivity main = signedInMain(phone);
        click(main.findViewById(R.id.tv_tab_popularize));
        GridView grid = shown(main).getView().findViewById(R.id.gv_share);
        // populateItems makes Robolectric create the grid's child views, so the item at position 1
        // exists and can be clicked.
        shadowOf(grid).populateItems();
        // Position 1 is the second share item, and its intent carries a url ending in the user's
        // phone.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        settle();
        Intent intent = nextStarted(main);
        assertTrue(intent.getStringExtra("url").endsWith(phone));
        WebActivity web = follow(intent);
        assertEquals("链接分享", text(web, R.id.tv_top_title));
        assertEquals("分享", text(web, R.id.tv_top_right));

        // The top-right button shares and reports success with a toast; back then sets RESULT_OK
        // and finishes.
        click(web.findViewById(R.id.btn_top_right));
        assertEquals("成功了", toast());
        click(web.findViewById(R.id.btn_top_back));
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertTrue(web.isFinishing());
    }
}
