/*
 * Reads the account and password, builds a signed login request and hands it to the presenter,
 * which reports back through the LoginView methods below. On a success status, the token, user id
 * and registration time go into SPUtils together with the credentials as typed, and the main
 * screen replaces this one. Other statuses show the server's message. Credentials saved earlier
 * are read back into the fields at start, so the form comes up pre-filled.
 */
package com.zalsalix.ljh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.model.bean.LoginBean;
import com.zalsalix.ljh.presenter.LoginPresenter;
import com.zalsalix.ljh.presenter.impl.LoginPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.LoginView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {
    private EditText etAccount;
    private EditText etPwd;
    private Context mContext;
    private LoginPresenter presenter;
    private CustomProgressDialog progressDialog;
    /**
     * Holds the trimmed values of the last attempt, so onLoginCallBack saves exactly what was sent
     * instead of reading the fields again.
     */
    private String account, pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = this;
        initView();
    }

    private void initView() {
        // The presenter gets this activity as its LoginView, so request results arrive at the
        // callbacks further down.
        presenter = new LoginPresenterImpl(this);
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        etAccount = findView(R.id.et_login_account);
        etPwd = findView(R.id.et_login_pwd);
        Button btnLogin = findView(R.id.btn_login);
        TextView tvRegister = findView(R.id.tv_login_register);
        TextView tvForget = findView(R.id.tv_login_forget);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        // 注册成功或上次登录时保存的账号密码
        etAccount.setText(SPUtils.get(mContext, "userAccount", ""));
        etPwd.setText(SPUtils.get(mContext, "userPassword", ""));
    }

    private void login() {
        account = etAccount.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        // The checks run on trimmed text, so input of only spaces counts as empty; the account is
        // checked first, so only one message shows at a time.
        if (account.equals("")) {
            toastNotifyShort("手机号码不能为空");
        } else if (pwd.equals("")) {
            toastNotifyShort("密码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("username", account);
            // Only the MD5 of the password goes into the request.
            map.put("password", Md5Encrypt.md5(pwd));
            map.put("random", StringUtil.random());
            map.put("method", BaseUrlUtil.LoginMethod);
            map.put("no", BaseUrlUtil.NO);
            // The sign is computed over the five entries already in the map, using
            // BaseUrlUtil.KEY, and is put in afterwards, so it is not part of its own input.
            String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
            map.put("sign", sign);
            presenter.getLogin(BaseUrlUtil.URL, map);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Clicks from the three views registered in initView are routed by id; clicks from any
        // other view do nothing.
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_login_register:
                intent = new Intent(mContext, RegisterAty.class);
                intent.putExtra("title", "注册");
                startActivity(intent);
                break;
            case R.id.tv_login_forget:
                intent = new Intent(mContext, ForgetPwdAty.class);
                intent.putExtra("title", "找回密码");
                intent.putExtra("pwd_type", "login");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            // hide keeps the dialog object for the next request; onDestroy is where it is
            // cancelled and released.
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onLoginCallBack(String response) {
        Log.e("cwj", "onLoginCallBack: 登录回调");
        try {
            // Only status and message are read by hand; the full Gson parse into LoginBean runs
            // only for the success status.
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                LoginBean bean = JsonUtil.parseJsonWithGson(response, LoginBean.class);
                SPUtils.put(mContext, "token", bean.getData().getToken());
                SPUtils.put(mContext, "user_id", bean.getData().getUser_id());
                SPUtils.put(mContext, "reg_time", bean.getData().getReg_time());
                // 欢迎页自动登录要用
                SPUtils.put(mContext, "userAccount", account);
                SPUtils.put(mContext, "userPassword", pwd);
                // MainActivity is started and this screen is finished, so pressing back on the
                // main screen does not return to the login form.
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After cancelling, the field is set to null, which hideLoading tests before use.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
