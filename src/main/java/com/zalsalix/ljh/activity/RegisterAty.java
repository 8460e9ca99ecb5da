/*
 * Runs the sign-up screen: the user enters a phone number, an SMS code, the password twice and an
 * inviter's phone number, then submits. getCode and regist each build a parameter map, sign it
 * with StringUtil.Md5Str and hand it to RegisterPresenter, which answers through
 * onGetCodeCallBack, onRegistCallBack or onError. A successful code request starts a 180-second
 * countdown: a Timer thread posts each remaining second to handler, which updates btnGetCode on
 * the main thread. The fields type, notAgreed, timer and num carry state between these steps, and
 * every exit path cancels the timer.
 */
package com.zalsalix.ljh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.presenter.RegisterPresenter;
import com.zalsalix.ljh.presenter.impl.RegisterPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.RegisterView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAty extends BaseActivity implements RegisterView{
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.et_invite)
    EditText etInvite;
    @BindView(R.id.iv_agree)
    ImageView btnAgree;
    @BindView(R.id.btn_regist)
    Button btnRegist;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    /**
     * Starts true, so regist refuses to submit until the agreement icon has been tapped; each tap
     * on iv_agree flips it.
     */
    private boolean notAgreed = true;
    private Context mContext;

    private String account, pwd;
    private CustomProgressDialog progressDialog;
    private RegisterPresenter presenter;
    private Timer timer;
    /**
     * Seconds left in the countdown: mTimer sets it, the Timer thread decrements it, and handler
     * copies it back from each message.
     */
    private int num;
    private TimerTask task;
    private Message timerMsg = new Message();
    /**
     * Taken from the "rigister_type" extra; "f2f" locks the inviter field, and a successful
     * registration then neither saves the credentials nor leaves for login.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog != null) {
            progressDialog.cancel();
        }

    }

    private void initView() {
        presenter = new RegisterPresenterImpl(this);
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        tvTopTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("rigister_type");
        if ("f2f".equals(type)) {

            // In "f2f" mode the inviter is the account already stored in SPUtils, pre-filled and
            // disabled so it cannot be edited.
            etInvite.setText(SPUtils.get(mContext,"userAccount",""));
            etInvite.setEnabled(false);
        }
    }

    private void regist() {
        account = etAccount.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        String invite = etInvite.getText().toString().trim();

        // The checks run in order and only the first failure is shown; for example, an empty code
        // combined with mismatched passwords reports only the missing code.
        if (account.equals("")) {
            toastNotifyShort("手机号码不能为空");
        } else if (code.equals("")) {
            toastNotifyShort("验证码不能为空");
        } else if (pwd.equals("")) {
            toastNotifyShort("密码不能为空");
        } else if (!pwd.equals(pwd2)) {
            toastNotifyShort("前后密码不一致");
        } else if (invite.equals("")) {
            toastNotifyShort("邀请人电话号码不能为空");
        } else if (this.notAgreed) {
            toastNotifyShort("请同意第三方法律");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("phone", this.account);
            map.put("random", StringUtil.random());
            map.put("code", code);
            map.put("no", BaseUrlUtil.NO);
            map.put("method", BaseUrlUtil.RegistMethod);
            // The password is sent as its MD5 digest; the typed value stays in pwd so it can be
            // saved on success.
            map.put("password", Md5Encrypt.md5(pwd));
            map.put("referrerphone", invite);
            // The signature is computed before "sign" is put into the map, so it never signs
            // itself; any entry added after this line would be missing from the signature.
            String registSign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
            map.put("sign", registSign);

            this.presenter.getRegister(BaseUrlUtil.URL, map);
        }

    }

    private void getCode() {
        if (etAccount.getText().toString().trim().equals("")) {
            toastNotifyShort("手机号码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("phone", etAccount.getText().toString().trim());
            // This request fills "random" from StringUtil.time(), where regist uses
            // StringUtil.random().
            map.put("random", StringUtil.time());
            map.put("no", BaseUrlUtil.NO);
            map.put("method", BaseUrlUtil.RegistSendMsgMethod);
            String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
            map.put("sign", sign);
            Log.e("appLog", "getCode: 获取验证码参数：" + map);
            // The reply arrives in onGetCodeCallBack, which starts the countdown only on success.
            presenter.getCode(BaseUrlUtil.URL, map);

        }

    }

    @Override
    public void showLoading() {
        progressDialog.show();

    }

    @Override
    public void hideLoading() {

        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onRegistCallBack(String response) {
        Log.e("appLog", "onRegistCallBack: 注册回调：" + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // Only BaseUrlUtil.STATUS counts as success; any other status just shows the server's
            // message.
            if (status == BaseUrlUtil.STATUS) {
                toastNotifyShort(message);
                if(!"f2f".equals(type)){
                    // Saves the account and the password as typed under userAccount and
                    // userPassword.
                    SPUtils.put(mContext, "userAccount", account);
                    SPUtils.put(mContext, "userPassword", pwd);

                    if (timer != null) {
                        timer.cancel();
                    }
                    // The one-second delay keeps the toast visible before LoginActivity opens;
                    // finish then removes this screen from the back stack.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 1000);
                }
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is reported the same way as a network failure.
            e.printStackTrace();
            onError();
        }

    }

    @Override
    public void onGetCodeCallBack(String response) {
        Log.e("appLog", "onGetCodeCallBack: 获取验证码回调："+response );
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // The server's message is shown whatever the status; only success starts the
            // 180-second countdown.
            toastNotifyShort(message);
            if (status == BaseUrlUtil.STATUS) {
                mTimer(180);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_top_back, R.id.btn_get_code, R.id.iv_agree, R.id.tv_protocol, R.id.btn_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:

                // Cancelling stops the Timer thread so it posts no more ticks after the screen
                // closes.
                if (timer != null) {
                    timer.cancel();
                }
                finish();
                break;
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.iv_agree:
                // Switches the icon between the two mipmaps and keeps notAgreed matching what is
                // shown.
                if (notAgreed) {
                    btnAgree.setImageResource(R.mipmap.determine);
                    notAgreed = false;
                } else {
                    btnAgree.setImageResource(R.mipmap.determine_2);
                    notAgreed = true;
                }

                break;
            case R.id.tv_protocol:
                gotoWeb("http://app.example/home/Article/xiangqing/id/165", "注册协议", "", false);
                break;
            case R.id.btn_regist:
                regist();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Like the top-bar back button, this stops the countdown and finishes without calling
        // super.
        if (timer != null) {
            timer.cancel();
        }
        finish();
    }

    /**
     * 倒数计时
     */
    private void mTimer(int seconds) {
        // Any running Timer is cancelled first so two countdowns never tick together. The new one
        // fires every second after a one-second delay; with seconds = 180 the first tick posts 179
        // and the 180th posts 0.
        num =seconds;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                num--;
                // TimerTask runs on the Timer's own thread, so it only sends the value to handler
                // and never touches the button itself.
                timerMsg=handler.obtainMessage();
                timerMsg.what=0;
                timerMsg.arg1=num;
                handler.sendMessage(timerMsg);
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Created while the activity is constructed on the main thread, so it uses that looper and
     * handleMessage may change btnGetCode.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    num = msg.arg1;
                    // At 0 the button is enabled again with retry text and the timer stops;
                    // otherwise it stays disabled showing the seconds left, e.g. 179 gives
                    // "重试(179秒)".
                    if (num == 0) {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText("重新获取");
                        timer.cancel();
                    }else {

                        btnGetCode.setText("重试("+num+"秒)");
                        btnGetCode.setEnabled(false);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are nulled after cancelling so the null checks in hideLoading and onStop skip them
        // afterwards.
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
