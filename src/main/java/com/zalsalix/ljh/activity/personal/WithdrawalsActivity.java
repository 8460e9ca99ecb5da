/*
 * Runs the withdrawal screen: on creation it asks a WithdrawsPresenter for the withdrawable
 * balance and the support phone number, and fills the views from the replies that arrive through
 * the WithdrawsView methods. Each request is a parameter map that is signed with StringUtil.Md5Str
 * over its other entries and posted to BaseUrlUtil.URL. The user picks a bank card in
 * SelectBankCardActivity, enters an amount and a pay password, and submits. On success
 * SupportSuccessActivity opens, and an OK result from it reloads the data. A reply with status
 * DEFAULT_PWD schedules, through the handler, a dialog that sets a pay password with a direct
 * OkHttp call.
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
import com.zalsalix.ljh.activity.SupportSuccessActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.activity.popularize.SelectBankCardActivity;
import com.zalsalix.ljh.model.bean.BalanceBean;
import com.zalsalix.ljh.model.bean.BankCardBean;
import com.zalsalix.ljh.model.bean.PhoneBean;
import com.zalsalix.ljh.presenter.WithdrawsPresenter;
import com.zalsalix.ljh.presenter.impl.WithdrawsPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.CallPhoneUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;
import com.zalsalix.ljh.view.personal.WithdrawsView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to WithdrawsPresenterImpl as its view; the server replies handled below come back through
 * the WithdrawsView methods (loading, error, balance, bank, phone and withdrawal callbacks).
 */
public class WithdrawalsActivity extends BaseActivity implements WithdrawsView {

    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.tv_withraswals_balance)
    TextView tvWithraswalsBalance;
    @BindView(R.id.tv_withraswals_detail)
    TextView tvWithraswalsDetail;
    @BindView(R.id.ll_withdrawals_bank)
    LinearLayout llWithdrawalsBank;
    @BindView(R.id.et_withrawals_money)
    EditText etWithrawalsMoney;
    @BindView(R.id.btn_whthrawals_suport)
    TextView btnWhthrawalsSuport;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_withrawals_pwd)
    EditText etWithrawalsPwd;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    private Context mContext;
    private Intent intent;
    /**
     * Amount text taken from the edit box on submit and sent unparsed as the money parameter.
     */
    private String money;//提现金额
    /**
     * Balance string from the last successful balance reply; null until that reply arrives, which
     * is why the post-withdrawal subtraction checks it first.
     */
    private String blance;//可提现余额
    /**
     * Plain pay password; requests carry only its Md5Encrypt hash, never this text.
     */
    private String payPwd;//支付密码
    private CustomProgressDialog loadingDialog;
    private WithdrawsPresenter withdrawsPresenter;
    /**
     * Last message obtained from the handler; used only to trigger the set-password dialog.
     */
    private Message msg;//消息Message

    /**
     * The request codes 258 and 259 must differ so onActivityResult can tell a card pick from the
     * return of the success screen.
     */
    private static final int REQUEST_CODE = 258;  //选择银行卡RequestCode
    /**
     * Filled only from the card picker result; submission is refused while it is null or empty.
     */
    private String bankCreditId; //银行卡id
    private String bank;//银行卡描述

    private static final int WITHDRAW_REQUEST_CODE = 259;  //提现申请成功返回RequestCode


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withrawals);
        // Views must be bound before initView writes the title texts, otherwise those fields are
        // still null.
        ButterKnife.bind(this);
        mContext = this;
        // initView must run before initData, because initData calls the presenter that initView
        // creates.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Drops pending messages and the 1500 ms delayed setPwd runnable, so the password dialog
        // cannot open after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    private void initView() {
        loadingDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        withdrawsPresenter = new WithdrawsPresenterImpl(this);
        tvTopTitle.setText("提现");
        tvTopRight.setText("提现明细");

    }

    private void initData() {
        getBalance();//获取可提现余额
        getPhone();//获取客服电话
    }

    //获取可提现余额
    private void getBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MainActivity.token);
        map.put("random", StringUtil.random());
        map.put("no", BaseUrlUtil.NO);
        map.put("method", BaseUrlUtil.GetUserMsgMethod);
        // The sign is computed from the four entries already in the map and only then added, so it
        // does not cover itself; the other request builders keep the same order, with sign put
        // last.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        withdrawsPresenter.getBalance(BaseUrlUtil.URL, map);
    }

    //获取默认银行卡
    private void getBank() {
        // Requests real-name data; setBank turns its reply into the bank name and account number
        // text.
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.Realname_getData);
        map.put("token", MainActivity.token);
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        withdrawsPresenter.getBank(BaseUrlUtil.URL, map);
    }

    //提现申请
    private void withdraws() {
        // money and payPwd come from the submit click that runs just before this call, and
        // bankCreditId comes from the card picker result; the password is sent only as an MD5
        // hash.
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.Withdraw_withdraw);
        map.put("money", money);
        map.put("pay_pwd", Md5Encrypt.md5(payPwd));
        map.put("token", MainActivity.token);
        map.put("bank_credit_id", bankCreditId);
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        withdrawsPresenter.getWithdraws(BaseUrlUtil.URL, map);
    }

    //获取客服电话
    private void getPhone() {

        // Unlike the other requests, this one carries no token, so the signed map holds only no,
        // random and method.
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.system_phone);
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        withdrawsPresenter.getPhone(BaseUrlUtil.URL, map);
    }

    /**
     * One handler for the five clickable views; submit checks amount, password and card in that
     * order and stops at the first missing one with a toast.
     */
    @OnClick({R.id.ll_withdrawals_bank, R.id.btn_whthrawals_suport, R.id.ll_phone, R.id.btn_top_back, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_withdrawals_bank://选择银行卡
                intent = new Intent(mContext, SelectBankCardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("type", "withdraw"); //提现申请打开选择银行卡界面
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.btn_whthrawals_suport://提交申请
                money = etWithrawalsMoney.getText().toString().trim();
                if ("".equals(money)) {
                    toastNotifyShort("提现金额不能为空。");
                    return;
                }
                payPwd = etWithrawalsPwd.getText().toString().trim();
                if ("".equals(payPwd)) {
                    toastNotifyShort("支付密码不能为空。");
                    return;
                }

                // bankCreditId is set only in onActivityResult, so a card has to be picked in this
                // activity instance before a withdrawal can be sent.
                if (bankCreditId == null || "".equals(bankCreditId)) {
                    toastNotifyShort("请选择支付的银行卡。");
                    return;
                }

                //提现申请
                withdraws();
                break;
            case R.id.ll_phone://联系客服
                DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "是否拨打客服电话？", null, new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        // Dials whatever text tvPhone holds; until setPhoneCallBack succeeds, that
                        // is the layout's initial text.
                        CallPhoneUtil.onCall(mContext, tvPhone.getText().toString());
                    }
                }, new DialogUtil.OnClickNoListener() {
                    @Override
                    public void onClickNo() {
                    }
                });
                break;
            case R.id.btn_top_back://返回
                // The caller gets RESULT_OK whether or not a withdrawal was made; onBackPressed
                // does the same.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_top_right://提现明细
                // Reuses OrdersActivity for the withdrawal history, with the orderType extra set
                // to "withdraws".
                intent = new Intent(mContext, OrdersActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("title", "提现明细");
                intent.putExtra("orderType", "withdraws");
                startActivity(intent);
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
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // hide rather than dismiss keeps the same dialog reusable for the next showLoading;
        // onDestroy dismisses it for good.
        loadingDialog.hide();
    }

    @Override
    public void showError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void setWithdrawsCallBack(String response) {
        Log.e("cwj", " 提现回调：" + response);
        try {
            JSONObject temp = new JSONObject(response);
            // Both status and message must be present; a missing key throws JSONException, which
            // is only printed, so the screen gives no feedback.
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                if (blance != null) {
                    // Updates the cached balance locally instead of fetching it again: a balance
                    // of "100.5" and an amount of "20" give 80.5 in Double arithmetic and the
                    // string "80.5". The amount is read again from the edit box, not from money.
                    blance = (Double.valueOf(blance) - Double.valueOf(etWithrawalsMoney.getText().toString().trim())) + "";
                }
                intent = new Intent(mContext, SupportSuccessActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("content", "提现申请提交成功");
                // Started for a result so that an OK return from the success screen reaches
                // onActivityResult and reloads through initData.
                startActivityForResult(intent, WITHDRAW_REQUEST_CODE);
            } else if (status == BaseUrlUtil.DEFAULT_PWD) {
                toastNotifyShort(message);
                // Status DEFAULT_PWD shows the server message, then sends message 0; the handler
                // waits 1500 ms, so the set-password dialog appears about 1.5 s after the toast.
                msg = handler.obtainMessage();
                msg.what = 0;
                handler.sendMessage(msg);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                // Status UN_TOKEN is not resolved on this screen: an Intent with
                // BaseUrlUtil.SERVICE_ACTION is broadcast and the views stay as they are. The
                // other reply handlers treat this status the same way.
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
    public void setBank(String reponse) {
        Log.e("cwj", "获取提现银行卡信息：" + reponse);
        try {
            JSONObject temp = new JSONObject(reponse);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                BankCardBean bean = JsonUtil.parseJsonWithGson(reponse, BankCardBean.class);
                // Shows the bank name, then "(**** ", the account number exactly as the reply
                // gives it, and ")"; for example, account "1234" appears as "(**** 1234)" after
                // the name.
                tvBank.setText(bean.getData().getRealname().getBankName() + "(**** " + bean.getData().getRealname().getAccountNo() + ")");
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
    public void setPhoneCallBack(String response) {
        Log.e("cwj", "获取客服电话回调：" + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                PhoneBean bean = JsonUtil.parseJsonWithGson(response, PhoneBean.class);
                // The ll_phone click later dials exactly this text.
                tvPhone.setText(bean.getData().getPhone());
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
    public void setBalanceCallBack(String response) {
        Log.e("cwj", "获取余额：" + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                BalanceBean balanceBean = JsonUtil.parseJsonWithGson(response, BalanceBean.class);
                // The balance keeps the server's string form and is shown unformatted; it is also
                // saved under the "balance" key through SPUtils.
                blance = balanceBean.getData().getBalance();
                tvWithraswalsBalance.setText(blance);
                //记录当前账户余额
                SPUtils.put(mContext, "balance", blance);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as backing out of the picker, leaves the card and
        // balance unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE://选择银行卡
                    // Shows the cached balance again, including any local subtraction made after a
                    // successful withdrawal.
                    tvWithraswalsBalance.setText(blance);
                    // data is read without a null check on RESULT_OK; the picker must return both
                    // the bank_credit_id and bank extras.
                    bankCreditId = data.getStringExtra("bank_credit_id");
                    bank = data.getStringExtra("bank");
                    tvBank.setText(bank);
                    break;
                case WITHDRAW_REQUEST_CODE://提现申请成功
                    // After a successful withdrawal, balance and phone are fetched again, and the
                    // server's balance replaces the one subtracted locally.
                    initData();
                    break;

            }
        }
    }


    /**
     * Built while the activity is constructed, so it uses the main looper and setPwd runs on the
     * UI thread; only what 0 is handled, and other values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://设置支付密码
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setPwd();
                        }
                    }, 1500);
                    break;
            }
        }
    };


    /**
     * Builds a non-cancelable dialog from layout_set_pay_pwd, so it closes only through its cancel
     * button or a successful save.
     */
    public void setPwd() {
        AlertDialog.Builder pwdDialog = new AlertDialog.Builder(this);
        View pwdLayout = View.inflate(mContext, R.layout.layout_set_pay_pwd, null);
        final EditText etPayPwd = pwdLayout.findViewById(R.id.et_pay_pwd);
        final EditText etPayPwd2 = pwdLayout.findViewById(R.id.et_pay_pwd2);
        TextView btnCondirm = pwdLayout.findViewById(R.id.btn_confirm);
        TextView btnCancel = pwdLayout.findViewById(R.id.btn_cancel);
        pwdDialog.setView(pwdLayout).setCancelable(false);
        final AlertDialog alertDialog = pwdDialog.show();
        btnCondirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries are trimmed before checking; an empty first entry or a mismatch
                // shows a toast and leaves the dialog open.
                if ("".equals(etPayPwd.getText().toString().trim())) {
                    toastNotifyShort("请输入支付密码");
                } else if (!etPayPwd2.getText().toString().trim().equals(etPayPwd.getText().toString().trim())) {
                    toastNotifyShort("密码不一致");
                } else {
                    payPwd = etPayPwd.getText().toString().trim();

                    Map<String, String> map = new HashMap<>();
                    map.put("random", StringUtil.random());
                    map.put("no", BaseUrlUtil.NO);

                    // The new password is hashed with Md5Encrypt before sending, as in withdraws.
                    map.put("pay_pwd", Md5Encrypt.md5(payPwd));
                    map.put("token", MainActivity.token);
                    map.put("method", BaseUrlUtil.user_setPayPwd);

                    String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
                    map.put("sign", sign);

                    // This request bypasses the presenter, so the loading dialog is shown and
                    // hidden here by hand.
                    loadingDialog.show();

                    OkhttpUtil.okHttpPost(BaseUrlUtil.URL, map, new CallBackUtil.CallBackString() {
                        @Override
                        public void onFailure(Call call, Exception e) {
                            // On a network failure the dialog stays open, so the same entries can
                            // be confirmed again.
                            loadingDialog.hide();
                            toastNotifyShort("网络开小差啦，请重试！");
                        }

                        @Override
                        public void onResponse(String response) {
                            loadingDialog.hide();

                            Log.d("cwj", "onResponse: 设置支付密码：" + response);

                            try {
                                JSONObject temp = new JSONObject(response);
                                int status = temp.getInt("status");
                                String message = temp.getString("message");
                                if (status == BaseUrlUtil.STATUS) {//设置密码成功。
                                    toastNotifyShort(message);
                                    // Only a success closes the dialog; any other status leaves it
                                    // open for another attempt.
                                    alertDialog.dismiss();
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
                    });
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without sending any request.
                alertDialog.dismiss();
            }
        });
    }


}
