/*
 * Runs the forgot-password screen, which resets either the login password or the payment password
 * depending on the pwd_type extra. Clicks go through onViewClicked to methods that check the input
 * fields, build a parameter map that ends with a sign entry, and hand it to the presenter. The
 * presenter answers through the ForgetPwdView callbacks, which parse a JSON status and message. A
 * successful code request starts a Timer whose ticks are posted to a main-thread Handler to count
 * the code button down. A successful reset shows a popup whose button closes the screen.
 */
package com.zalsalix.ljh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.presenter.ForgetPwdPresenter;
import com.zalsalix.ljh.presenter.impl.ForgetPwdPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.ForgetPwdView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * *********************************************************
 *
 * @Discription : 忘记密码页面
 *
 *   *********************************************************
 */

public class ForgetPwdAty extends BaseActivity implements ForgetPwdView {
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.et_forget_account)
    EditText etForgetAccount;
    @BindView(R.id.ll_forget_account)
    LinearLayout llForgetAccount;
    @BindView(R.id.et_forget_code)
    EditText etForgetCode;
    @BindView(R.id.btn_forget_code)
    TextView btnGetCode;
    @BindView(R.id.et_forget_pwd)
    EditText etForgetPwd;
    @BindView(R.id.btn_forget_update)
    TextView btnForgetUpdate;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    private ForgetPwdPresenter presenter;
    private Context mContext;
    private CustomProgressDialog progressDialog;
    /**
     * Only the exact value "login" selects the login flow in getCode and in the update click; any
     * other value, null included, takes the payment path, while initView locks the account field
     * only for "pay".
     */
    private String type;//login:找回登录密码  pay:找回支付密码
    /**
     * Replaced on every successful code request; onDestroy cancels it so no further ticks are
     * scheduled.
     */
    private Timer timer;
    private TimerTask task;
    private Message timerMsg = new Message();
    /**
     * Seconds left in the code countdown; decremented on the timer thread and written back from
     * each message on the main thread.
     */
    private int num;
    /**
     * Read once in initView from stored preferences; the payment requests send it and no phone
     * number.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    //初始化view
    private void initView() {
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        presenter = new ForgetPwdPresenterImpl(this);
        tvTopTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("pwd_type");
        token = SPUtils.get(mContext, "token", "");
        // In the payment flow the account is filled from the stored userAccount and disabled; the
        // payment requests never read this field.
        if ("pay".equals(type)) {
            etForgetAccount.setText(SPUtils.get(mContext, "userAccount", ""));
            etForgetAccount.setEnabled(false);
        }
    }

    //获取验证码
    private void getCode() {
        // Both flows send no and random. The login flow adds the typed phone and stops with a
        // toast if it is empty, while the payment flow sends the stored token with type
        // forget_pay_pwd.
        Map<String, String> map = new HashMap<>();
        //获取验证码
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        if ("login".equals(type)) {
            String phone = etForgetAccount.getText().toString().trim();
            if ("".equals(phone)) {
                toastNotifyShort("手机号码不能为空");
                return;
            }
            map.put("phone", phone);
            map.put("method", BaseUrlUtil.forgetpwdsendmsg);
            // sign is put last in each branch, so the map given to Md5Str already holds every
            // other parameter of that request.
            map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        } else {
            map.put("method", BaseUrlUtil.Phonecode_send);
            map.put("type", "forget_pay_pwd");
            map.put("token", token);
            map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        }
        presenter.getCode(BaseUrlUtil.URL, map);
    }

    //修改登录密码
    private void update() {
        // Checks phone, then code, then password, and toasts only the first empty one; the request
        // goes out only when all three are filled.
        String phone = etForgetAccount.getText().toString().trim();
        String code = etForgetCode.getText().toString().trim();
        String pwd = etForgetPwd.getText().toString().trim();
        if ("".equals(phone)) {
            toastNotifyShort("手机号码不能为空");
        } else if ("".equals(code)) {
            toastNotifyShort("验证码不能为空");
        } else if ("".equals(pwd)) {
            toastNotifyShort("密码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("random", StringUtil.random());
            map.put("code", code);
            map.put("no", BaseUrlUtil.NO);
            map.put("method", BaseUrlUtil.forgetpwd);
            // The new password is sent as its Md5Encrypt.md5 digest, not as typed text.
            map.put("newpassword", Md5Encrypt.md5(pwd));
            map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
            presenter.getUpdatePwd(BaseUrlUtil.URL, map);
        }
    }

    //修改支付密码
    private void updatePayPwd() {
        // The payment reset reads no phone field and checks code before password; the stored token
        // goes in the request instead.
        String code = etForgetCode.getText().toString().trim();
        String pwd = etForgetPwd.getText().toString().trim();
        if ("".equals(code)) {
            toastNotifyShort("验证码不能为空");
        } else if ("".equals(pwd)) {
            toastNotifyShort("密码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("no", BaseUrlUtil.NO);
            map.put("random", StringUtil.random());
            map.put("method", BaseUrlUtil.User_forgetPayPwd);
            map.put("code", code);
            map.put("token", token);
            map.put("new_pay_pwd", Md5Encrypt.md5(pwd));
            map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
            Log.e("cwj", "找回支付密码");
            presenter.getUpdatePayPwd(BaseUrlUtil.URL, map);
        }
    }

    @OnClick({R.id.btn_top_back, R.id.btn_forget_code, R.id.btn_forget_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btn_forget_code:
                getCode();
                break;
            case R.id.btn_forget_update:
                // One button serves both flows; type decides which request runs.
                if ("login".equals(type)) {
                    update();
                } else {
                    updatePayPwd();
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // onDestroy sets progressDialog to null, so a call after that is skipped.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onCodeCallBack(String response) {
        // On success the code button starts a 180-second countdown. UN_TOKEN sends a broadcast
        // with BaseUrlUtil.SERVICE_ACTION instead of a toast. A body that is not valid JSON, or
        // lacks status or message, only prints the stack trace, so the user sees nothing.
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                toastNotifyShort(message);
                mTimer(180);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateCallBack(String response) {
        Log.e("cwj", "找回登录密码: " + response);
        // Same status handling as the code callback, except that success shows the confirmation
        // popup instead of starting the countdown.
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                SPUtils.get(mContext, "userPassword", "");
                showPopWindow(message);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdatePayCallBack(String response) {
        Log.e("cwj", "找回支付密码: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                showPopWindow(message);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server message in a centered notice popup. Its button dismisses the popup and
     * finishes the screen, opening LoginActivity first only in the login flow.
     */
    public void showPopWindow(String message) {
        View popWin = View.inflate(mContext, R.layout.popup_notice, null);
        TextView title = (TextView) popWin.findViewById(R.id.tv_pop_title);
        TextView content = (TextView) popWin.findViewById(R.id.tv_pop_content);
        Button btnSure = (Button) popWin.findViewById(R.id.btn_pop_sure);
        title.setText("温馨提示");
        content.setText(message);
        btnSure.setText("确定");
        // Declared final because the button listener below captures it to dismiss it.
        final PopupWindow popupWindow = PopWindowUtil.getInstance().makePopupWindow(mContext, popWin).showLocation(mContext, this.getWindow().getDecorView(), Gravity.CENTER, 0, 0, 0);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if ("login".equals(type)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    //计时器
    private void mTimer(int seconds) {
        // Example: mTimer(180) sets num to 180. One second later the task lowers it to 179 and
        // posts it, so the button reads 重试(179秒); the 180th tick posts 0, which re-enables the
        // button.
        num = seconds;
        // An earlier countdown is cancelled first, so it stops decrementing num alongside the new
        // one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                num = num - 1;
                // run executes on the Timer's background thread, so the view update is posted to
                // handler instead of being done here.
                timerMsg = handler.obtainMessage();
                timerMsg.what = 0;
                timerMsg.arg1 = num;
                handler.sendMessage(timerMsg);
            }
        };
        // The first tick comes after one second, then one tick each second.
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * handleMessage runs there and may change views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    num = msg.arg1;
                    // At zero the timer is cancelled so the count stops. Until then the button
                    // stays disabled and shows the seconds left.
                    if (num == 0) {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText("重新获取");
                        timer.cancel();
                    } else {
                        btnGetCode.setText("重试(" + (num) + "秒)");
                        btnGetCode.setEnabled(false);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel closes the dialog, and setting it to null is what hideLoading checks.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
