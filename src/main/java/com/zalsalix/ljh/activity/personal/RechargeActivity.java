/*
 * Shows the user's balance and sends a recharge request for an amount, pay password and chosen
 * bank card, with links to recharge history and a withdrawals screen. onCreate binds views,
 * creates the presenter and loading dialog, then asks for the balance; the presenter reports back
 * through setBalanceCallBack and setRechargeCallBack with raw JSON text. A numeric status in that
 * JSON selects the outcome: show data, offer to confirm the card, start the set-pay-password
 * dialog, broadcast a token action, or toast the server message. Every request is a parameter map
 * signed with StringUtil.Md5Str over the other entries and BaseUrlUtil.KEY, so the sign entry is
 * always added last. The bank card id only arrives through onActivityResult and must be present
 * before a recharge is sent.
 */
package com.zalsalix.ljh.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.activity.popularize.ConfirmCardActivity;
import com.zalsalix.ljh.activity.popularize.SelectBankCardActivity;
import com.zalsalix.ljh.model.bean.BalanceBean;
import com.zalsalix.ljh.presenter.RechargePresenter;
import com.zalsalix.ljh.presenter.impl.RechargePresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;
import com.zalsalix.ljh.view.personal.RechargeView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity implements RechargeView {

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
    @BindView(R.id.tv_recharge_balance)
    TextView tvRechargeBalance;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.ll_recharge_bank)
    LinearLayout llRechargeBank;
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.et_recharge_pwd)
    EditText etRechargePwd;
    @BindView(R.id.tv_recharge_detail)
    TextView tvRechargeDetail;
    @BindView(R.id.btn_recharge_recharge)
    TextView btnRechargeRecharge;
    @BindView(R.id.btn_recharge_withdraws)
    TextView btnRechargeWithdraws;

    private Context mContext;
    private RechargePresenter rechargePresenter;
    /**
     * Shared by every navigation branch and replaced on each use; it carries no state between
     * clicks.
     */
    private Intent intent;
    /**
     * Request code for the bank card picker; its result supplies bankCreditId and the bank label.
     */
    private static final int REQUEST_CODE = 17;
    /**
     * Request code for the withdrawals screen; an OK result from it triggers a balance reload.
     */
    private static final int WITHDRAWALS_REQUEST_CODE = 18;

    private CustomProgressDialog loadingDialog;
    /**
     * Last balance string returned by the server, also written to shared preferences.
     */
    private String blance;
    private String bank;
    /**
     * Stays null until a card picker result arrives; while null or empty the recharge button only
     * shows a toast.
     */
    private String bankCreditId;
    /**
     * Both values are captured from the inputs at click time and read later by recharge(); payPwd
     * is also overwritten by the set-password dialog.
     */
    private String money;
    private String payPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding has to happen before initView, which writes text into the bound title views.
        ButterKnife.bind(this);
        mContext = this;
        // initView must run first because getBalance in initData calls the presenter it creates.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing removes the dialog window before the activity goes away, since hideLoading
        // only hides it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Clears a pending delayed setPwd call so the dialog is not opened on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        rechargePresenter = new RechargePresenterImpl(this);
        loadingDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        tvTopTitle.setText("充值");
        tvTopRight.setText("充值明细");
    }

    private void initData() {
        getBalance();

    }

    /**
     * 获取余额
     */
    private void getBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MainActivity.token);
        map.put("random", StringUtil.random());
        map.put("no", BaseUrlUtil.NO);
        map.put("method", BaseUrlUtil.GetUserMsgMethod);
        // The signature is computed over the map before the sign key exists, so it covers exactly
        // the token, random, no and method entries.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        rechargePresenter.getBalance(BaseUrlUtil.URL, map);
    }

    /**
     * 充值
     */
    private void recharge() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.Order_recharge);
        map.put("money", money);
        // The trimmed password is sent as its MD5 hash rather than as typed text.
        map.put("pay_pwd", Md5Encrypt.md5(payPwd));
        map.put("token", MainActivity.token);
        map.put("bank_credit_id", bankCreditId);
        // Added last for the same reason as in getBalance: the signature must cover all other
        // parameters and not itself.
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        rechargePresenter.getRecharge(BaseUrlUtil.URL, map);
    }


    @OnClick({R.id.btn_top_back, R.id.btn_top_right, R.id.ll_recharge_bank, R.id.btn_recharge_recharge, R.id.btn_recharge_withdraws, R.id.tv_recharge_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                // Returns OK to the caller both here and on the system back key, letting the
                // caller react to leaving this screen.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_top_right:
                intent = new Intent(mContext, OrdersActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("title", "充值明细");
                // The order list screen is told which history to show through these two extras.
                intent.putExtra("orderType", "recharges");
                startActivity(intent);
                break;
            case R.id.ll_recharge_bank:
                intent = new Intent(mContext, SelectBankCardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, REQUEST_CODE);

                break;
            case R.id.btn_recharge_recharge:

                // Checks run in order amount, password, card; the first failure toasts and returns
                // without a request. Only emptiness after trimming is tested here, and the amount
                // is sent as text.
                money = etRechargeMoney.getText().toString().trim();
                if ("".equals(money)) {
                    toastNotifyShort("充值金额不能为空。");
                    return;
                }
                payPwd = etRechargePwd.getText().toString().trim();
                if ("".equals(payPwd)) {
                    toastNotifyShort("支付密码不能为空。");
                    return;
                }

                // Covers both no card ever chosen and a picker result without the extra.
                if (bankCreditId == null || "".equals(bankCreditId)) {
                    toastNotifyShort("请选择支付的银行卡。");
                    return;
                }

                recharge();
                break;
            case R.id.btn_recharge_withdraws:
                intent = new Intent(mContext, WithdrawalsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, WITHDRAWALS_REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        // The presenter calls showLoading and hideLoading around its requests; the same dialog
        // instance is reused each time.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();

    }

    @Override
    public void showError() {
        toastNotifyShort("网络开小差啦，请重试！");

    }

    @Override
    public void setRechargeCallBack(String response) {
        Log.d("cwj", "setRechargeCallBack: 充值回调：" + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            final String message = temp.getString("message");
            if (status == BaseUrlUtil.UN_PAY) {
                // Declining does nothing; accepting opens card confirmation with the card id held
                // at the moment of the tap.
                DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, message + "，是否前往确认？", null, new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        intent = new Intent(mContext, ConfirmCardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("bank_credit_id", bankCreditId);
                        startActivity(intent);
                    }
                }, new DialogUtil.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }
                });

            } else if (status == BaseUrlUtil.DEFAULT_PWD) {
                toastNotifyShort(message);
                // The set-password dialog is not opened here but via the handler, which waits
                // before calling setPwd so the toast is seen first.
                Message msg = handler.obtainMessage();
                msg.what = 0;
                handler.sendMessage(msg);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                // An expired or invalid token is reported by broadcasting SERVICE_ACTION, with no
                // toast on this screen.
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showError();
        }
    }

    @Override
    public void setBalanceCallBack(String response) {
        Log.e("cwj", "获取余额：" + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // On success the whole response is parsed again with Gson to reach the nested balance
            // field, which is shown and saved under the preference key balance.
            if (status == BaseUrlUtil.STATUS) {
                BalanceBean balanceBean = JsonUtil.parseJsonWithGson(response, BalanceBean.class);
                blance = balanceBean.getData().getBalance();
                tvRechargeBalance.setText(blance);
                SPUtils.put(mContext, "balance", blance);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            showError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK, such as a cancelled card picker, are ignored, so a previously
        // chosen card stays selected.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // The picker's result Intent must carry bank_credit_id and bank; a missing
                    // bank extra leaves the label empty.
                    bankCreditId = data.getStringExtra("bank_credit_id");
                    bank = data.getStringExtra("bank");
                    tvBank.setText(bank);
                    break;
                case WITHDRAWALS_REQUEST_CODE:
                    // Reloads the balance after a withdrawal returned OK; being the last case, it
                    // needs no break.
                    initData();
            }

        }
    }

    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {

    }

    /**
     * 设置支付密码接口调用
     */
    public void setPwd() {
        AlertDialog.Builder pwdDialog = new AlertDialog.Builder(this);
        View pwdLayout = View.inflate(mContext, R.layout.layout_set_pay_pwd, null);
        final EditText etPayPwd = (EditText) pwdLayout.findViewById(R.id.et_pay_pwd);
        final EditText etPayPwd2 = (EditText) pwdLayout.findViewById(R.id.et_pay_pwd2);
        TextView btnCondirm = (TextView) pwdLayout.findViewById(R.id.btn_confirm);
        TextView btnCancel = (TextView) pwdLayout.findViewById(R.id.btn_cancel);
        pwdDialog.setView(pwdLayout).setCancelable(false);
        final AlertDialog alertDialog = pwdDialog.show();
        btnCondirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first field must be non-empty and the second must match it exactly after
                // trimming both.
                if ("".equals(etPayPwd.getText().toString().trim())) {
                    toastNotifyShort("请输入支付密码");
                } else if (!etPayPwd2.getText().toString().trim().equals(etPayPwd.getText().toString().trim())) {
                    toastNotifyShort("密码不一致");
                } else {
                    // The field is updated before the request, so it holds the new password even
                    // if the server rejects it.
                    payPwd = etPayPwd.getText().toString().trim();
                    Map<String, String> map = new HashMap<>();
                    map.put("random", StringUtil.random());
                    map.put("no", BaseUrlUtil.NO);
                    map.put("pay_pwd", Md5Encrypt.md5(payPwd));
                    map.put("token", MainActivity.token);
                    map.put("method", BaseUrlUtil.user_setPayPwd);
                    map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
                    // Only the parameter names are logged, not the password hash or token.
                    Log.d("cwj", "修改支付密码参数：" + map.keySet());
                    loadingDialog.show();
                    OkhttpUtil.okHttpPost(BaseUrlUtil.URL, map, new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(Call call, Exception e) {
                            // On a network failure the dialog stays open so the same input can be
                            // resent.
                            loadingDialog.hide();
                            toastNotifyShort("请求失败，请重试！");
                        }

                        @Override
                        public void onResponse(String response) {
                            loadingDialog.hide();
                            Log.d("cwj", "onResponse: 修改支付密码：" + response);
                            try {
                                JSONObject temp = new JSONObject(response);
                                int status = temp.getInt("status");
                                String message = temp.getString("message");
                                if (status == BaseUrlUtil.STATUS) {
                                    toastNotifyShort(message);
                                    alertDialog.dismiss();
                                } else if (status == BaseUrlUtil.UN_TOKEN) {
                                    Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                                    sendBroadcast(intent);
                                } else {
                                    toastNotifyShort(message);
                                }
                            } catch (JSONException e) {
                                // A malformed reply is only printed; the dialog stays open and no
                                // toast is shown.
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Created without an explicit Looper, so it runs messages on the thread that constructs the
     * activity; only what 0 is handled, and it schedules setPwd 1500 ms later.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // open the set-password dialog after the toast has been shown
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPwd();
                        }
                    }, 1500);

            }
        }
    };
}
