/*
 * Shows a screen for setting a payment password, with the top-bar back button hidden. On tap,
 * setPayPwd checks the two entries, sends the MD5 digest of the password with the stored token in
 * a map signed by StringUtil.Md5Str, and handles the JSON reply in an OkhttpUtil callback. Success
 * closes the screen after 1.5 s, and an invalid-token status sends a SERVICE_ACTION broadcast. The
 * only way out is the back key: onKeyDown warns on the first press and exits the app if a second
 * press follows within two seconds.
 */
package com.zalsalix.ljh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.app.MvpApplication;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPayPwdAty extends BaseActivity {
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.etSetPayPwd)
    EditText etSetPayPwd;
    @BindView(R.id.etSetPayPwd2)
    EditText etSetPayPwd2;
    @BindView(R.id.btnSetPayPwd)
    TextView btnSetPayPwd;

    private String token;
    private Context mContext;
    private CustomProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        progressDialog = new CustomProgressDialog(this);
        tvTopTitle.setText("设置支付密码");
        // INVISIBLE keeps the button's space in the layout, but it can no longer be tapped.
        btnTopBack.setVisibility(View.INVISIBLE);
        // Read once here; an empty string is sent if no token has been stored.
        token = SPUtils.get(mContext, "token", "");
    }

    @OnClick(R.id.btnSetPayPwd)
    public void onViewClicked() {
        setPayPwd();
    }

    private void setPayPwd() {
        String pwd1 = etSetPayPwd.getText().toString().trim();
        String pwd2 = etSetPayPwd2.getText().toString().trim();
        // An empty first entry is reported before the match check; two empty entries never reach
        // the request.
        if (TextUtils.isEmpty(pwd1)) {
            toastNotifyShort("支付密码不能为空");
        } else if (!pwd1.equals(pwd2)) {
            toastNotifyShort("密码不一致");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("random", StringUtil.random());
            map.put("no", BaseUrlUtil.NO);
            map.put("pay_pwd", Md5Encrypt.md5(pwd1));
            map.put("token", token);
            map.put("method", BaseUrlUtil.user_setPayPwd);
            // Sign is computed over all the other entries and put in last, so it never signs
            // itself.
            map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
            OkhttpUtil.okHttpPost(BaseUrlUtil.URL, map, new CallBackUtil.CallBackString() {

                @Override
                public void onFailure(Call call, Exception e) {
                    toastNotifyShort("网络开小差啦，请重试！");
                }

                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject temp = new JSONObject(response);
                        int status = temp.getInt("status");
                        final String message = temp.getString("message");
                        if (status == BaseUrlUtil.STATUS) {
                            toastNotifyShort(message);
                            // Finishing 1.5 s later gives the toast time to appear before the
                            // screen closes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1500);

                        } else if (status == BaseUrlUtil.UN_TOKEN){
                            // An invalid token is not shown as a toast; it is reported through the
                            // SERVICE_ACTION broadcast.
                            Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                            sendBroadcast(intent);
                        }else {
                            toastNotifyShort(message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        toastNotifyShort("网络开小差啦，请重试！");
                    }
                }
            });
        }

    }
    /**
     * Time of the last back press that showed the warning; it starts at 0, so the first press
     * always warns.
     */
    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at t ms warns and stores t; a second press before t + 2000
            // exits, while a later one warns again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toastNotifyShort("再按一次真的会退出了哦~");
                mExitTime = System.currentTimeMillis();
            } else {
                MvpApplication.getContext().exit();
            }
            // Returning true consumes the back key, so the default finish never runs on this
            // screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
