/*
 * Drives the password screens end to end under Robolectric, using AppTestBase helpers to register
 * and sign in a user, open a screen, type into fields, tap buttons and follow each started Intent
 * to the next activity. Results are checked three ways: the toast or popup text, the Intents
 * started, and the server-side record read through state().user(phone), where the pay password is
 * held as an MD5 hash next to a payDefault flag. Each test registers its own user. fromSettings,
 * change and confirmPopup chain together: the first opens UpdatePwdAty, the second fills and
 * submits it, and the third closes its success popup.
 */
package com.zalsalix.ljh.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.ljh.AppTestBase;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.ForgetPwdAty;
import com.zalsalix.ljh.activity.LoginActivity;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.SetPayPwdAty;
import com.zalsalix.ljh.activity.popularize.ConfirmCardActivity;
import com.zalsalix.ljh.activity.popularize.ImplementPayActivity;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Jobs 6-9: change the login and pay passwords, reset a forgotten pay password, set the pay password. */
public class PasswordJobsTest extends AppTestBase {

    /** A new user's pay password until it is set (standin.json default_pay_pwd). */
    private static final String DEFAULT_PAY_PWD = "888888";

    /** Signs a new user in, opens 设置 and taps the given row; returns the screen it opens. */
    private static UpdatePwdAty fromSettings(String phone, int row) {
        // The password is fixed at "secret1", so the phone must have been registered with it;
        // every caller here does that.
        signIn(phone, "secret1");
        SettingAty setting = start(SettingAty.class);
        click(setting.findViewById(row));
        // nextStarted(setting) yields the Intent the row tap started, and follow brings up the
        // screen it names.
        return follow(nextStarted(setting));
    }

    /**
     * One UpdatePwdAty layout serves both the login and the pay password; which one is changed
     * depends on the settings row that opened it, not on this helper. Fields are filled as old,
     * new, then confirmation, and only then is submit tapped.
     */
    private static void change(Activity aty, String old, String pwd, String pwd2) {
        type(aty, R.id.et_update_pwd_old, old);
        type(aty, R.id.et_update_pwd_new, pwd);
        type(aty, R.id.et_update_pwd_new2, pwd2);
        click(aty.findViewById(R.id.btn_update_pwd_update));
    }

    /** Checks the "温馨提示" popup's text and taps 确定. */
    private static void confirmPopup(String message) {
        // Reads the most recent popup window from Robolectric's shadow of the application context,
        // so it checks whichever popup was shown last.
        View popup = shadowOf(MvpApplication.getContext()).getLatestPopupWindow().getContentView();
        assertEquals(message, ((TextView) popup.findViewById(R.id.tv_pop_content)).getText().toString());
        click(popup.findViewById(R.id.btn_pop_sure));
    }

    /**
     * Compares against the MD5 of the plain password because that hash is what the state record
     * holds, and requires payDefault to be cleared as well.
     */
    private static void assertPayPwd(String phone, String pwd) {
        assertFalse(state().user(phone).payDefault);
        assertEquals(Md5Encrypt.md5(pwd), state().user(phone).payPwd);
    }

    private static void logIn(LoginActivity login, String phone, String pwd) {
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_pwd, pwd);
        click(login.findViewById(R.id.btn_login));
    }

    // job 7
    @Test
    public void changeTheLoginPasswordThenLogInWithTheNewOne() {
        String phone = register("secret1", null);
        UpdatePwdAty update = fromSettings(phone, R.id.tv_setting_login_pwd);
        // The forget link is hidden on the login-password screen; the pay-password screen shows it
        // (see the job 6 test).
        assertEquals(View.GONE, update.findViewById(R.id.tv_update_pwd_forget).getVisibility());
        change(update, "secret1", "secret2", "secret2");
        // The default "x" tells a stored empty value apart from a missing key, so these prove that
        // token and userPassword were blanked before the popup is confirmed.
        assertEquals("", SPUtils.get(update, "token", "x"));
        assertEquals("", SPUtils.get(update, "userPassword", "x"));
        confirmPopup("密码修改成功，请重新登录");
        assertTrue(update.isFinishing());

        LoginActivity login = follow(nextStarted(update));
        logIn(login, phone, "secret1");
        // The old password must now fail, which shows the change reached the server and not just
        // the local preferences.
        assertEquals("账号或密码错误", toast());
        logIn(login, phone, "secret2");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void loginPasswordInputIsCheckedBeforeAnyCall() {
        // Each submit breaks exactly one rule in turn: a mismatched confirmation, then an empty
        // old password, then an empty new one. The final null dialog shows that none of them got
        // as far as opening a dialog.
        UpdatePwdAty update = fromSettings(register("secret1", null), R.id.tv_setting_login_pwd);
        change(update, "secret1", "secret2", "secret3");
        assertEquals("新密码不一致！", toast());
        change(update, "", "secret2", "secret2");
        assertEquals("旧密码不能为空！", toast());
        change(update, "secret1", "", "");
        assertEquals("新密码不能为空！", toast());
        assertNull(latestDialog());
    }

    // job 8
    @Test
    public void changeThePayPasswordOnlyWithTheRightOldOne() {
        String phone = register("secret1", null);
        UpdatePwdAty update = fromSettings(phone, R.id.tv_setting_pay_pwd);
        // A wrong old pay password is refused and payDefault stays true, so nothing was stored.
        change(update, "123123", "654321", "654321");
        assertEquals("原支付密码错误", toast());
        assertTrue(state().user(phone).payDefault);

        // A new user's old pay password is the default one, so it is accepted here.
        change(update, DEFAULT_PAY_PWD, "654321", "654321");
        confirmPopup("支付密码修改成功");
        assertTrue(update.isFinishing());
        assertPayPwd(phone, "654321");
    }

    // job 6
    @Test
    public void resetAForgottenPayPasswordWithAnSmsCode() {
        String phone = register("secret1", null);
        UpdatePwdAty update = fromSettings(phone, R.id.tv_setting_pay_pwd);
        click(update.findViewById(R.id.tv_update_pwd_forget));
        // The forget link passes pwd_type "pay"; ForgetPwdAty then uses pay wording and shows the
        // signed-in phone in a disabled field.
        Intent intent = nextStarted(update);
        assertEquals("pay", intent.getStringExtra("pwd_type"));
        ForgetPwdAty forget = follow(intent);
        assertEquals("找回支付密码", text(forget, R.id.tv_top_title));
        assertEquals(phone, text(forget, R.id.et_forget_account));
        assertFalse(forget.findViewById(R.id.et_forget_account).isEnabled());

        // Validation runs in order: the SMS code is checked before the new password.
        click(forget.findViewById(R.id.btn_forget_update));
        assertEquals("验证码不能为空", toast());
        click(forget.findViewById(R.id.btn_forget_code));
        assertEquals("验证码已发送", toast());
        // lastCode reads the code that the btn_forget_code tap caused the server state to send to
        // this phone.
        type(forget, R.id.et_forget_code, state().lastCode(phone));
        click(forget.findViewById(R.id.btn_forget_update));
        assertEquals("密码不能为空", toast());
        type(forget, R.id.et_forget_pwd, "246810");
        click(forget.findViewById(R.id.btn_forget_update));
        confirmPopup("支付密码重置成功");
        assertTrue(forget.isFinishing());
        assertPayPwd(phone, "246810");
    }

    // job 9
    @Test
    public void setThePayPassword() {
        String phone = register("secret1", null);
        signIn(phone, "secret1");
        SetPayPwdAty set = start(SetPayPwdAty.class);
        assertEquals("设置支付密码", text(set, R.id.tv_top_title));
        click(set.findViewById(R.id.btnSetPayPwd));
        assertEquals("支付密码不能为空", toast());
        type(set, R.id.etSetPayPwd, "135790");
        type(set, R.id.etSetPayPwd2, "135791");
        click(set.findViewById(R.id.btnSetPayPwd));
        assertEquals("密码不一致", toast());
        // The mismatched attempt must leave the default pay password in place.
        assertTrue(state().user(phone).payDefault);

        type(set, R.id.etSetPayPwd2, "135790");
        click(set.findViewById(R.id.btnSetPayPwd));
        assertEquals("支付密码设置成功", toast());
        // The screen closes 1500 ms after the success toast: at 1400 ms it is still open, and 100
        // ms later it is finishing.
        advance(1400);
        assertFalse(set.isFinishing());
        advance(100);
        assertTrue(set.isFinishing());
        assertPayPwd(phone, "135790");
    }

    /** Taps 确定 in the "…，是否前往修改？" dialog; returns what it starts (UpdatePwdAty for the pay password). */
    private static Intent goChange(Activity from) {
        // The cast assumes the latest dialog is a support-library AlertDialog. The positive button
        // must start UpdatePwdAty in pay mode, and the Intent is returned so callers can follow it
        // or read further extras.
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertEquals("支付密码为初始密码，是否前往修改？",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent intent = nextStarted(from);
        assertEquals(UpdatePwdAty.class.getName(), intent.getComponent().getClassName());
        assertEquals("pay", intent.getStringExtra("pwd_type"));
        return intent;
    }

    // job 8 from the card confirmation and the plan payment, while the pay password is the default
    @Test
    public void aDefaultPayPasswordIsChangedFromCardConfirmationAndPlanPayment() {
        String phone = register("secret1", null);
        signIn(phone, "secret1");
        // Built through an ActivityController rather than start, so the test can stop and later
        // restart this screen around the trip to UpdatePwdAty.
        ActivityController<ConfirmCardActivity> controller = Robolectric.buildActivity(ConfirmCardActivity.class,
                new Intent(MvpApplication.getContext(), ConfirmCardActivity.class).putExtra("bank_credit_id", "1")).setup();
        ConfirmCardActivity confirm = controller.get();
        // With the pay password still the default, tapping get-code both starts the 60-second
        // countdown and raises the change dialog.
        click(confirm.findViewById(R.id.btn_get_code));
        // One tick after the tap the button reads 59 seconds.
        assertEquals("重试(59秒)", afterFirstTick(confirm, R.id.btn_get_code));
        UpdatePwdAty update = follow(goChange(confirm));
        // Pausing and stopping puts the card screen in the background while UpdatePwdAty is in
        // front, as on a device.
        controller.pause().stop();
        assertEquals("修改支付密码", text(update, R.id.tv_top_title));
        change(update, DEFAULT_PAY_PWD, "975310", "975310");
        confirmPopup("支付密码修改成功");
        assertPayPwd(phone, "975310");
        // back on the card confirmation the countdown goes on
        controller.restart().resume();
        // One more tick after restarting gives 58, not 59, so the countdown carried on across the
        // stop instead of starting over.
        assertEquals("重试(58秒)", afterFirstTick(confirm, R.id.btn_get_code));
        controller.pause().stop().destroy();

        // A second fresh user is needed because the first one's pay password is no longer the
        // default.
        String other = register("secret1", null);
        signIn(other, "secret1");
        ImplementPayActivity pay = start(ImplementPayActivity.class,
                new Intent(MvpApplication.getContext(), ImplementPayActivity.class)
                        .putExtra("need_money", "101.00").putExtra("fee", "1.00").putExtra("money", "1000.00"));
        // Paying with the default pay password is intercepted by the same dialog, and this path
        // also passes the "修改支付密码" title extra.
        type(pay, R.id.et_pay_pwd, DEFAULT_PAY_PWD);
        click(pay.findViewById(R.id.btn_pay_confirm));
        assertEquals("修改支付密码", goChange(pay).getStringExtra("title"));
    }
}
