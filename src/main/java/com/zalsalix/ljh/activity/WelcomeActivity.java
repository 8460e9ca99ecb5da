/*
 * Shows a splash screen and, after two seconds, sends the user either to the login screen or, when
 * a token is saved, into an automatic login with the saved account and password. The login
 * presenter answers through onLoginCallBack or onError. Success saves the new token, user id and
 * registration time and opens MainActivity, while every failure path opens LoginActivity. Each of
 * these paths finishes this screen, and pressing back twice within two seconds exits the app.
 */
package com.zalsalix.ljh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.model.bean.LoginBean;
import com.zalsalix.ljh.presenter.LoginPresenter;
import com.zalsalix.ljh.presenter.impl.LoginPresenterImpl;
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

public class WelcomeActivity extends BaseActivity implements LoginView {
    private Intent intent;
    private Context mContext;
    private LoginPresenter presenter;
    private long mExitTime;
    /**
     * Created with the looper of the thread that builds the activity, so the delayed runnable runs
     * on that same thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mContext = this;
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending two-second runnable, so a screen closed early does not go on to start
        // another activity.
        handler.removeCallbacksAndMessages(null);
    }

    private void init() {
        presenter = new LoginPresenterImpl(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty saved token is taken to mean no earlier login, so the user goes
                // straight to the login screen.
                if (SPUtils.get(mContext, "token", "").equals("")) {
                    intent = new Intent(mContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    getData();
                }
            }
        }, 2000);
    }

    /**
     * The saved password is MD5-hashed before it is sent, and the map is signed before "sign" is
     * added. The log line prints only the parameter names.
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("username", SPUtils.get(mContext, "userAccount", ""));
        map.put("password", Md5Encrypt.md5(SPUtils.get(mContext, "userPassword", "")));
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.LoginMethod);
        map.put("no", BaseUrlUtil.NO);
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        Log.e("cwj", "login: 登录参数：" + map.keySet());
        presenter.getLogin(BaseUrlUtil.URL, map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError() {
        toastNotifyShort("网络链接失败。");
        intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginCallBack(String response) {
        Log.e("cwj", "onLoginCallBack: 登录回调");
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            // The value is unused, but getString still throws JSONException when "message" is
            // missing, which leads to onError.
            temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                LoginBean bean = JsonUtil.parseJsonWithGson(response, LoginBean.class);
                SPUtils.put(mContext, "token", bean.getData().getToken());
                SPUtils.put(mContext, "user_id", bean.getData().getUser_id());
                SPUtils.put(mContext, "reg_time", bean.getData().getReg_time());
                intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            } else {
                intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
            // Runs for both the success and the failure status, so the splash screen is closed
            // whichever screen comes next.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            onError();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toastNotifyShort("再按一次真的会退出了哦~");
                mExitTime = System.currentTimeMillis();
            } else {
                MvpApplication.getContext().exit();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
