/*
 * Settings screen with rows for changing the login password and the pay password and for checking
 * the version. onCreate sets the layout, and initView passes this activity to SettingPresenterImpl
 * as its SettingView, creates the loading dialog and registers itself as click listener. The
 * password rows open UpdatePwdAty, while the version row builds a signed parameter map for the
 * presenter. The result comes back through the SettingView methods: showLoading, hideLoading,
 * onError and onVersionCallBack, which compares the server's version string with the installed
 * versionName. progressDialog is shared by those callbacks and released in onDestroy.
 */
package com.zalsalix.ljh.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.presenter.SettingPresenter;
import com.zalsalix.ljh.presenter.impl.SettingPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.SettingView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置：修改登录密码、修改支付密码、检查更新
 */
public class SettingAty extends BaseActivity implements SettingView, View.OnClickListener {
    private Context mContext;
    private SettingPresenter presenter;
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must be set before initView, which uses mContext for the dialog, and before any click
        // builds an Intent.
        mContext = this;
        initView();
    }

    private void initView() {
        // The presenter and dialog exist only after this runs, so no click handler or callback may
        // run earlier.
        presenter = new SettingPresenterImpl(this);
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        TextView tvTopTitle = findView(R.id.tv_top_title);
        tvTopTitle.setText("设置");
        findView(R.id.btn_top_back).setOnClickListener(this);
        findView(R.id.tv_setting_login_pwd).setOnClickListener(this);
        findView(R.id.tv_setting_pay_pwd).setOnClickListener(this);
        findView(R.id.tv_setting_version).setOnClickListener(this);
    }

    //检查版本
    private void getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.getVersion);
        // The signature is computed over the map as it stands at this point, so any parameter put
        // after this line would not be covered by it.
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        presenter.getVersion(BaseUrlUtil.URL, map);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Ids other than these four cases are ignored.
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.tv_setting_login_pwd:
                intent = new Intent(mContext, UpdatePwdAty.class);
                intent.putExtra("title", "修改登录密码");
                // Both password rows open the same activity; only the title and pwd_type extras
                // ("login" or "pay") differ.
                intent.putExtra("pwd_type", "login");
                startActivity(intent);
                break;
            case R.id.tv_setting_pay_pwd:
                intent = new Intent(mContext, UpdatePwdAty.class);
                intent.putExtra("title", "修改支付密码");
                intent.putExtra("pwd_type", "pay");
                startActivity(intent);
                break;
            case R.id.tv_setting_version:
                getVersion();
                break;
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // hide keeps the dialog object for the next showLoading; it is only cancelled and dropped
        // in onDestroy.
        progressDialog.hide();
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onVersionCallBack(String response) {
        Log.e("cwj", "版本回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // Any status other than BaseUrlUtil.STATUS shows the server's message as a toast
            // instead.
            if (status == BaseUrlUtil.STATUS) {
                JSONObject data = temp.getJSONObject("data");
                String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                // This is plain string inequality, not an ordering: for example, server "1.0.2"
                // against installed "1.0.3" still opens the new-version dialog. Its positive
                // button has a null listener, so tapping it only closes the dialog.
                if (!data.getString("version").equals(versionName)) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("发现新版本")
                            .setMessage(data.optString("note"))
                            .setPositiveButton("确定", null)
                            .show();
                } else {
                    toastNotifyShort("已是最新版本");
                }
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check together with the reset lets onDestroy release the dialog once without
        // failing.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
