/*
 * Lets the user change either the login password or the pay password, chosen by the "pwd_type"
 * intent extra. onCreate binds the views, and initView reads the title, the stored account and the
 * token. Tapping confirm checks the three inputs, builds a request map of MD5-hashed passwords
 * plus a sign over the other entries, and hands it to the presenter. The presenter answers through
 * the UpdatePwdView methods: show or hide loading, a network error toast, or the raw JSON reply,
 * which is parsed for status and message. A successful login change also wipes the stored token
 * and password, and once its popup is confirmed it opens the login screen.
 */
package com.zalsalix.ljh.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalsalix.ljh.activity.ForgetPwdAty;
import com.zalsalix.ljh.activity.LoginActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.presenter.UpdatePwdPresenter;
import com.zalsalix.ljh.presenter.impl.UpdatePwdPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.UpdatePwdView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePwdAty extends BaseActivity implements UpdatePwdView {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.tv_update_pwd_phone)
    TextView tvUpdateAccount;
    @BindView(R.id.et_update_pwd_old)
    EditText etUpdatePwdOld;
    @BindView(R.id.et_update_pwd_new)
    EditText etUpdatePwdNew;
    @BindView(R.id.et_update_pwd_new2)
    EditText etUpdatePwdNew2;
    @BindView(R.id.tv_update_pwd_forget)
    TextView tvUpdatePwdForget;
    @BindView(R.id.btn_update_pwd_update)
    TextView btnUpdatePwdUpdate;

    /**
     * These three are filled from the inputs, trimmed, on each confirm tap, and read right after
     * by the request builders; they hold plain text until hashed there.
     */
    private String oldPassword;// 旧密码
    private String newPassword;// 新密码
    private String rePassword;// 确认密码
    private Context mContext;
    /**
     * Read once in initView, so a token stored later while this screen is open is not picked up.
     */
    private String token;

    /**
     * Expected to be "login" or "pay"; for any other value, null included, the confirm tap
     * validates the inputs and then sends nothing.
     */
    private String type;

    private UpdatePwdPresenter presenter;
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        // Binding has to come before initView, which writes to tvTopTitle, tvUpdateAccount and
        // tvUpdatePwdForget.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);// 自定义进度条
        presenter = new UpdatePwdPresenterImpl(this);
        tvTopTitle.setText(getIntent().getStringExtra("title"));
        tvUpdateAccount.setText(SPUtils.get(mContext, "userAccount", ""));// 显示账户信息
        type = getIntent().getStringExtra("pwd_type");
        // The constant is compared first so a null type just fails the test; the forget link stays
        // visible in every other mode.
        if ("login".equals(type)) {// 修改登录密码时
            tvUpdatePwdForget.setVisibility(View.GONE);// 隐藏忘记密码按钮
        }

        token = SPUtils.get(mContext, "token", "");
    }

    /**
     * 修改支付密码
     */
    private void updatePayPwd() {
        Map<String, String> map = new HashMap<>();
        map.put("method", BaseUrlUtil.User_chgPayPwd);
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("token", token);
        // Passwords are sent only as MD5 hashes of the trimmed input.
        map.put("old_pay_pwd", Md5Encrypt.md5(oldPassword));
        map.put("new_pay_pwd", Md5Encrypt.md5(newPassword));
        map.put("re_pay_pwd", Md5Encrypt.md5(rePassword));
        // The sign is computed from the map before "sign" is put, so it is derived from the six
        // entries above and BaseUrlUtil.KEY; any entry added after this line would be sent outside
        // the sign.
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));

        Log.e("cwj", "修改支付密码");
        presenter.getUpdatePayPwd(BaseUrlUtil.URL, map);
    }

    /**
     * 修改登陆密码
     */
    private void updateLoginPwd() {

        // Same request pattern as updatePayPwd under other key names; here too the sign is
        // computed only after all seven entries, method and token included, are in the map.
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("oldpwd", Md5Encrypt.md5(oldPassword));
        map.put("newpwd", Md5Encrypt.md5(newPassword));
        map.put("confirm_pwd", Md5Encrypt.md5(rePassword));
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.changePassword);
        map.put("token", token);
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        Log.e("cwj", "修改登录密码");
        map.put("sign", sign);
        presenter.getUpdateLoginPwd(BaseUrlUtil.URL, map);
    }


    /**
     * The bound views' listeners all call this one method, which dispatches on view id; ids
     * outside the three cases do nothing.
     */
    @OnClick({R.id.btn_top_back, R.id.tv_update_pwd_forget, R.id.btn_update_pwd_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.tv_update_pwd_forget:// 忘记密码
                // 跳转忘记密码页面
                Intent intent = new Intent(mContext, ForgetPwdAty.class);
                // SINGLE_TOP reuses the recovery screen if it is already on top of the stack
                // instead of stacking another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Always opens recovery of the pay password; in login mode initView hides this
                // link.
                intent.putExtra("title", "找回支付密码");
                intent.putExtra("pwd_type", "pay");
                startActivity(intent);
                break;
            case R.id.btn_update_pwd_update:// 确认修改
                oldPassword = etUpdatePwdOld.getText().toString().trim();// 旧密码
                newPassword = etUpdatePwdNew.getText().toString().trim();// 新密码
                rePassword = etUpdatePwdNew2.getText().toString().trim();// 确认密码
                // The order decides which message shows. With old "", new "a" and confirm "b", the
                // mismatch toast wins; with all three empty, the new fields match, so the
                // old-password toast shows. Whitespace-only input counts as empty after the trim.
                if (!newPassword.equals(rePassword)) {
                    toastNotifyShort("新密码不一致！");
                    return;
                }
                if ("".equals(oldPassword)) {
                    toastNotifyShort("旧密码不能为空！");
                    return;
                }
                // Reached only when both new fields match, so this also covers an empty
                // confirmation.
                if ("".equals(newPassword)) {
                    toastNotifyShort("新密码不能为空！");
                    return;
                }


                if ("login".equals(type)) { // 修改登录密码
                    updateLoginPwd();
                } else if ("pay".equals(type)) {// 修改支付密码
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
        // hide keeps the dialog for the next showLoading; it is cancelled only in onDestroy.
        progressDialog.hide();
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onUpdateLoginPwdCallBack(String response) {
        Log.e("cwj", "修改登录密码: " + response);
        try {
            // A reply that is not JSON, or lacks "status" or "message", throws a JSONException
            // that is only printed, so the user sees no message.
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                // The token and saved password are cleared before the popup appears, so they are
                // gone even if the user leaves without confirming it.
                SPUtils.put(mContext, "token", "");// 清空存储的token
                SPUtils.put(mContext, "userPassword", "");// 清空存储的密码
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
    public void onUpdatePayPwdCallBack(String response) {
        Log.e("cwj", "修改支付密码: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // Unlike the login case, a pay password change keeps the stored token.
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
     * 展示Window
     */
    public void showPopWindow(String message) {
        // Inflated with no parent; showLocation below centers the popup on the window's decor
        // view.
        View popWin = View.inflate(mContext, R.layout.popup_notice, null);
        TextView title = (TextView) popWin.findViewById(R.id.tv_pop_title);
        TextView content = (TextView) popWin.findViewById(R.id.tv_pop_content);
        Button btnSure = (Button) popWin.findViewById(R.id.btn_pop_sure);
        title.setText("温馨提示");
        content.setText(message);
        btnSure.setText("确定");

        // popupWindow is captured by the listener below, so it must stay effectively final.
        PopupWindow popupWindow = PopWindowUtil.getInstance()
                .makePopupWindow(mContext, popWin)
                .showLocation(mContext, getWindow().getDecorView(), Gravity.CENTER, 0, 0, 0);
        //接口回调
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // In login mode the token was cleared on success, so the user is sent to log in
                // again; both modes then close this screen.
                if ("login".equals(type)) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel dismisses the dialog if it is still showing so it does not outlive the activity,
        // and nulling the field drops the reference.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
