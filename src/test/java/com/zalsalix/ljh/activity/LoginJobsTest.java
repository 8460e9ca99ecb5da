/*
 * Robolectric tests for the login-side screens: the guide and welcome start flow, login,
 * registration with an SMS code, resetting a forgotten password, and the forced re-login after the
 * same account signs in elsewhere. Each test creates its accounts on the in-process server through
 * register and drives the real activities by typing and clicking. It then checks the outcome
 * through the intent each activity started, the latest toast or dialog, and the values saved in
 * shared preferences. The small helpers at the top read preferences, compare the started component
 * and fill in and submit the login form.
 */
package com.zalsalix.ljh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1-5 and 39: start, log in, register, reset a forgotten login password, forced re-login. */
public class LoginJobsTest extends AppTestBase {

    private static String sp(String key) {
        // A missing key reads as an empty string, so tests can assert "" for a session that was
        // never stored.
        return SPUtils.get(MvpApplication.getContext(), key, "");
    }

    private static void assertOpened(Class<? extends Activity> expected, Intent intent) {
        // Only the target class name is compared; extras and flags of the intent are not checked
        // here.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * Returns the same activity, so a test can start, fill and submit the login screen in one
     * expression.
     */
    private static LoginActivity logIn(LoginActivity login, String phone, String pwd) {
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_pwd, pwd);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    // job 1
    @Test
    public void firstRunShowsTheGuideThenWelcomeAndLaterRunsGoStraightToWelcome() {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpage);
        // Three guide pages, so index 2 below is the last one; the test moves there before tapping
        // the entry button.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        settle();
        click(guide.findViewById(R.id.iv_entry));
        assertOpened(WelcomeActivity.class, nextStarted(guide));
        assertTrue(guide.isFinishing());

        // A second start of the guide goes straight to welcome without any tap, so the first pass
        // must have recorded that the guide was seen.
        GuideActivity again = start(GuideActivity.class);
        assertOpened(WelcomeActivity.class, nextStarted(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void welcomeOpensLoginAfterTwoSecondsWithoutTokenAndMainWithASavedAccount() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // Advancing 1900 ms and then 100 ms brackets the two-second delay: nothing has started
        // just before it, and login starts exactly at it.
        advance(1900);
        assertNull(nextStarted(welcome));
        advance(100);
        assertOpened(LoginActivity.class, nextStarted(welcome));

        String phone = register("secret1", null);
        // With a saved session, the same two seconds lead to main instead of login.
        signIn(phone, "secret1");
        welcome = start(WelcomeActivity.class);
        advance(2000);
        assertOpened(MainActivity.class, nextStarted(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeWithASavedPasswordThatNoLongerMatchesOpensLogin() {
        String phone = register("secret1", null);
        signIn(phone, "secret1");
        // The password is reset through direct server calls, so the device still holds the old
        // password and the welcome screen's automatic login no longer matches.
        call(BaseUrlUtil.forgetpwdsendmsg, null, "phone", phone);
        // The new password is sent as its MD5 hash, the same form the direct login call for job 39
        // uses.
        call(BaseUrlUtil.forgetpwd, null, "phone", phone, "code", state().lastCode(phone),
                "newpassword", Md5Encrypt.md5("secret2"));

        WelcomeActivity welcome = start(WelcomeActivity.class);
        advance(2000);
        assertOpened(LoginActivity.class, nextStarted(welcome));
    }

    @Test
    public void aGarbledLoginReplyLeavesWelcomeForLoginWhichReportsIt() {
        String phone = register("secret1", null);
        signIn(phone, "secret1");
        // The server returned by answering gives this HTML page as its reply. The finally block
        // stops it and calls startServer again so the tests that follow talk to the normal server.
        HttpServer garbled = answering("<html><body>系统维护中</body></html>");
        try {
            WelcomeActivity welcome = start(WelcomeActivity.class);
            advance(2000);
            // Welcome reports the unparsable reply with a toast and still moves on to login,
            // finishing itself.
            assertEquals("网络链接失败。", toast());
            assertOpened(LoginActivity.class, nextStarted(welcome));
            assertTrue(welcome.isFinishing());

            // prefilled with the saved account
            LoginActivity login = start(LoginActivity.class);
            // The button is pressed without typing, which relies on the prefilled saved account.
            // The same garbled reply gives login its own retry message, and login stays open.
            click(login.findViewById(R.id.btn_login));
            assertEquals("网络开小差啦，请重试！", toast());
            assertNull(nextStarted(login));
        } finally {
            garbled.stop(0);
            startServer();
        }
    }

    // job 2
    @Test
    public void loginStoresTheSessionAndOpensMain() {
        String phone = register("secret1", null);
        LoginActivity login = logIn(start(LoginActivity.class), phone, "secret1");

        assertOpened(MainActivity.class, nextStarted(login));
        assertTrue(login.isFinishing());
        // A successful login stores four values: a non-empty token, the server's user id, the
        // account, and the password exactly as typed.
        assertFalse(sp("token").isEmpty());
        assertEquals(state().user(phone).id, sp("user_id"));
        assertEquals(phone, sp("userAccount"));
        assertEquals("secret1", sp("userPassword"));
    }

    @Test
    public void leavingLoginBeforeItsReplyArrives() {
        String phone = register("secret1", null);
        // buildActivity with setup is used instead of start so the test keeps the controller and
        // can destroy the screen while the request is still pending.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_pwd, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        // back closes the loading dialog, back again closes the screen
        login.onBackPressed();
        // The settle after destroy lets the pending reply arrive at a destroyed screen; the check
        // is that the account still ends up saved.
        controller.pause().stop().destroy();
        settle();
        assertEquals(phone, sp("userAccount"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        String phone = register("secret1", null);
        LoginActivity login = logIn(start(LoginActivity.class), phone, "secret9");

        // The toast carries the server's own message text, and no token is stored.
        assertEquals("账号或密码错误", toast());
        assertNull(nextStarted(login));
        assertEquals("", sp("token"));
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyCall() {
        // The empty account is tried first, then the empty password, and each is refused by its
        // own toast.
        LoginActivity login = logIn(start(LoginActivity.class), "", "secret1");
        assertEquals("手机号码不能为空", toast());
        logIn(login, "13900000000", "");
        assertEquals("密码不能为空", toast());
        // no request: the loading dialog never showed
        assertNull(latestDialog());
        assertNull(nextStarted(login));
    }

    // job 3
    @Test
    public void registerWithAnSmsCodeThenLogInWithTheNewAccount() {
        // This first account acts as the referrer, and its phone number goes into the invite field
        // below.
        String referrer = register("refpwd", null);
        String phone = newPhone();
        RegisterAty register = start(RegisterAty.class,
                new Intent(MvpApplication.getContext(), RegisterAty.class).putExtra("title", "注册"));
        assertEquals("注册", text(register, R.id.tv_top_title));
        type(register, R.id.et_account, phone);
        click(register.findViewById(R.id.btn_get_code));
        assertEquals("验证码已发送", toast());

        // The code is read back from the server state for this phone, so it matches the code the
        // request just produced.
        type(register, R.id.et_code, state().lastCode(phone));
        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_pwd2, "secret1");
        type(register, R.id.et_invite, referrer);
        click(register.findViewById(R.id.iv_agree));
        click(register.findViewById(R.id.btn_regist));
        assertEquals("注册成功", toast());
        // Advancing 900 ms and then 100 ms brackets a one-second delay between the success toast
        // and the opening of login.
        advance(900);
        assertNull(nextStarted(register));
        advance(100);
        LoginActivity login = follow(nextStarted(register));

        // prefilled with the new account; it logs in
        assertEquals(phone, text(login, R.id.et_login_account));
        click(login.findViewById(R.id.btn_login));
        assertOpened(MainActivity.class, nextStarted(login));
    }

    @Test
    public void registerRefusesDifferentPasswordsBeforeAnyCall() {
        RegisterAty register = start(RegisterAty.class,
                new Intent(MvpApplication.getContext(), RegisterAty.class).putExtra("title", "注册"));
        type(register, R.id.et_account, newPhone());
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_pwd, "secret1");
        type(register, R.id.et_pwd2, "secret2");
        click(register.findViewById(R.id.btn_regist));

        assertEquals("前后密码不一致", toast());
        // No dialog means the mismatch is caught before any request, since a request would show
        // the loading dialog.
        assertNull(latestDialog());
    }

    @Test
    public void aRefusedCodeRequestStartsNoCountdown() {
        // This phone is already registered, so the code request for it is refused.
        String phone = register("secret1", null);
        RegisterAty register = start(RegisterAty.class,
                new Intent(MvpApplication.getContext(), RegisterAty.class).putExtra("title", "注册"));
        type(register, R.id.et_account, phone);
        click(register.findViewById(R.id.btn_get_code));

        assertEquals("该手机号已注册", toast());
        // After the first countdown tick the button still shows its initial label and stays
        // enabled, so no countdown began.
        assertEquals("获取验证码", afterFirstTick(register, R.id.btn_get_code));
        assertTrue(register.findViewById(R.id.btn_get_code).isEnabled());
    }

    // job 5
    @Test
    public void resetAForgottenLoginPassword() {
        String phone = register("oldpwd", null);
        LoginActivity start = start(LoginActivity.class);
        click(start.findViewById(R.id.tv_login_forget));
        ForgetPwdAty forget = follow(nextStarted(start));
        assertEquals("找回密码", text(forget, R.id.tv_top_title));

        type(forget, R.id.et_forget_account, phone);
        click(forget.findViewById(R.id.btn_forget_code));
        type(forget, R.id.et_forget_code, state().lastCode(phone));
        type(forget, R.id.et_forget_pwd, "newpwd");
        click(forget.findViewById(R.id.btn_forget_update));

        // The reset result comes in a popup window rather than a toast, and its confirm button is
        // what opens login.
        PopupWindow popup = shadowOf(MvpApplication.getContext()).getLatestPopupWindow();
        assertEquals("密码重置成功，请重新登录",
                ((TextView) popup.getContentView().findViewById(R.id.tv_pop_content)).getText().toString());
        click(popup.getContentView().findViewById(R.id.btn_pop_sure));
        LoginActivity login = follow(nextStarted(forget));

        // The old password fails and the new one succeeds, which shows the reset reached the
        // server.
        logIn(login, phone, "oldpwd");
        assertEquals("账号或密码错误", toast());
        logIn(login, phone, "newpwd");
        assertOpened(MainActivity.class, nextStarted(login));
    }

    @Test
    public void aSecondCodeRequestRestartsTheCountdownRatherThanAddingOne() {
        String phone = register("oldpwd", null);
        // Starts the reset screen directly with the extras its callers pass: a title and pwd_type
        // login.
        ForgetPwdAty forget = start(ForgetPwdAty.class, new Intent(MvpApplication.getContext(), ForgetPwdAty.class)
                .putExtra("title", "找回密码").putExtra("pwd_type", "login"));
        type(forget, R.id.et_forget_account, phone);
        click(forget.findViewById(R.id.btn_forget_code));
        click(forget.findViewById(R.id.btn_forget_code));

        // One tick after two taps reads 179 seconds, that is, a single countdown from 180; two
        // timers ticking at once would step the label faster.
        assertEquals("重试(179秒)", afterFirstTick(forget, R.id.btn_forget_code));
    }

    // job 39
    @Test
    public void aLoginElsewhereForcesARelogin() {
        String phone = register("secret1", null);
        signIn(phone, "secret1");
        MainActivity main = start(MainActivity.class);
        // the same account logs in on another device
        call(BaseUrlUtil.LoginMethod, null, "username", phone, "password", Md5Encrypt.md5("secret1"));

        // The warning shows once the mine tab is opened, not at the moment of the other login.
        click(main.findViewById(R.id.tv_tab_mine));
        Dialog dialog = latestDialog();
        assertEquals("警告", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("您的设备在其他设备登录, 请您重新登录!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the warning opens login and finishes main.
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));

        assertOpened(LoginActivity.class, nextStarted(main));
        assertTrue(main.isFinishing());
    }
}
