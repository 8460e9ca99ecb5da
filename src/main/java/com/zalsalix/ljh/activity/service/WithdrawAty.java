/*
 * Runs a withdrawal form. On creation it requests the account's withdrawal details and fills name,
 * level, ID card, bank fields and an available-amount hint from the reply. It then lets the user
 * request a verification code and submit an amount with that code. Each request is a map of fixed
 * entries plus token, a random value and a method name. The map is signed with StringUtil.Md5Str
 * and BaseUrlUtil.KEY, then handed to WithdrawPresenter, which answers through the WithdrawView
 * callbacks. Every callback parses status and message: BaseUrlUtil.STATUS is success,
 * BaseUrlUtil.UN_TOKEN sends a SERVICE_ACTION broadcast, and any other status shows message as a
 * toast.
 */
package com.zalsalix.ljh.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.model.bean.WithdrawDataBean;
import com.zalsalix.ljh.presenter.WithdrawPresenter;
import com.zalsalix.ljh.presenter.impl.WithdrawPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.CountDownTimerUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.service.WithdrawView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 利润提现（activity_withdraw 的金额表单）
 */
public class WithdrawAty extends BaseActivity implements WithdrawView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_withdraw_name)
    TextView tvWithdrawName;
    @BindView(R.id.tv_withdraw_level)
    TextView tvWithdrawLevel;
    @BindView(R.id.tv_withdraw_id_card)
    TextView tvWithdrawIdCard;
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;
    @BindView(R.id.tv_withdraw_bank_no)
    TextView tvWithdrawBankNo;
    @BindView(R.id.tv_withdraw_bank_name)
    TextView tvWithdrawBankName;
    @BindView(R.id.et_withdraw_code)
    EditText etWithdrawCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;

    /**
     * Created in onCreate with this activity as its view; every request below goes through it, so
     * it must exist before initData runs.
     */
    private WithdrawPresenter presenter;
    private Context mContext;
    private CustomProgressDialog progressDialog;
    /**
     * Sent as phone in the code request. Read once in onCreate from SPUtils key userAccount,
     * defaulting to an empty string when nothing is stored.
     */
    private String account;
    /**
     * 可提现利润
     */
    private String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Binding has to come before any view field is used; tvTopTitle on the next lines would
        // still be null otherwise.
        ButterKnife.bind(this);
        mContext = this;
        presenter = new WithdrawPresenterImpl(this);
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        tvTopTitle.setText("提现");
        account = SPUtils.get(mContext, "userAccount", "");
        // Runs last because it needs presenter; its reply arrives later in onWirhdrawDataCallBack,
        // so the form starts empty.
        initData();
    }

    /**
     * 姓名、等级、身份证、结算卡和可提现利润，结果在 onWirhdrawDataCallBack
     */
    private void initData() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("no", BaseUrlUtil.NO);
        mapData.put("token", MainActivity.token);
        mapData.put("random", StringUtil.random());
        mapData.put("method", BaseUrlUtil.getProfitWithdrawData);
        // The sign is computed over every entry already in the map and added afterwards, so it
        // never covers itself; an entry put in after this line would not be covered by it.
        String sign = StringUtil.Md5Str(mapData, BaseUrlUtil.KEY);
        mapData.put("sign", sign);
        presenter.getWithdrawData(BaseUrlUtil.URL, mapData);
    }

    /**
     * Sends account as phone; on success onCodeCallBack starts CountDownTimerUtil on btnGetCode
     * with 180.
     */
    void getCode() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("no", BaseUrlUtil.NO);
        mapData.put("token", MainActivity.token);
        mapData.put("random", StringUtil.random());
        mapData.put("method", BaseUrlUtil.profitWithdrawSendmsg);
        mapData.put("phone", account);
        String sign = StringUtil.Md5Str(mapData, BaseUrlUtil.KEY);
        mapData.put("sign", sign);
        presenter.getCode(BaseUrlUtil.URL, mapData);
    }

    void withdraw() {
        // Both inputs are trimmed, so input of only spaces counts as empty.
        String money = etWithdrawMoney.getText().toString().trim();
        String code = etWithdrawCode.getText().toString().trim();
        // Amount is checked before code, so with both empty only the amount prompt shows. Any
        // non-empty amount is sent as typed; the reply decides whether it is accepted.
        if ("".equals(money)) {
            toastNotifyShort("请输入提现金额");
        } else if ("".equals(code)) {
            toastNotifyShort("验证码不能为空");
        } else {
            Map<String, String> mapData = new HashMap<>();
            mapData.put("no", BaseUrlUtil.NO);
            mapData.put("token", MainActivity.token);
            mapData.put("random", StringUtil.random());
            mapData.put("method", BaseUrlUtil.profitWithdraw);
            mapData.put("money", money);
            mapData.put("code", code);
            String sign = StringUtil.Md5Str(mapData, BaseUrlUtil.KEY);
            mapData.put("sign", sign);
            presenter.getWithdraw(BaseUrlUtil.URL, mapData);
        }
    }

    @Override
    public void showLoading() {
        // Shows the dialog created in onCreate; the matching hideLoading call comes from the
        // presenter.
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a call after onDestroy, which cancels the dialog and nulls this
        // field.
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onWirhdrawCallBack(String response) {
        Log.e("cwj", "提现: " + response);
        try {
            // A reply that is not JSON or lacks status or message throws JSONException. That is
            // only printed, so the user gets no feedback in that case.
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // Success shows message, then returns RESULT_OK and closes.
            if (status == BaseUrlUtil.STATUS) {
                toastNotifyShort(message);
                // 我的利润页收到 RESULT_OK 后重新加载
                setResult(RESULT_OK);
                finish();
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                // On an invalid token the activity stays open; what happens next is up to whatever
                // receives the SERVICE_ACTION broadcast.
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onWirhdrawDataCallBack(String response) {
        Log.e("cwj", "获取提现数据回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                // The reply is parsed a second time into WithdrawDataBean, but only after status
                // confirms success, so getData() is read only on a successful reply.
                WithdrawDataBean bean = JsonUtil.parseJsonWithGson(response, WithdrawDataBean.class);
                amount = bean.getData().getAmount();
                // For example, an amount of 120.50 gives the hint 可提现金额120.50元. amount is also
                // kept for the fill-all shortcut in onViewClicked.
                etWithdrawMoney.setHint("可提现金额" + amount + "元");
                tvWithdrawName.setText(bean.getData().getAccountName());  //姓名
                tvWithdrawLevel.setText(bean.getData().getLevel_name());//会员等级
                tvWithdrawIdCard.setText(bean.getData().getIdCard()); //身份证
                tvWithdrawBankNo.setText(bean.getData().getAccountNo());  //银行账号
                tvWithdrawBankName.setText(bean.getData().getBankName()); //银行开户行
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onCodeCallBack(String response) {
        Log.e("cwj", "获取验证码: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                // The countdown starts only after the server accepts the request. A failed request
                // leaves btnGetCode usable for another try.
                CountDownTimerUtil.getInstance().startTimer(btnGetCode, 180);
                toastNotifyShort(message);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @OnClick({R.id.btn_top_back, R.id.tv_withdraw_all_money, R.id.btn_get_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Ids here must match the @OnClick list and the listeners set up in
        // WithdrawAty_ViewBinding; an id missing from the switch is silently ignored.
        switch (view.getId()) {
            case R.id.btn_top_back:
                // Header back also returns RESULT_OK, so the caller receives the same result
                // whether or not a withdrawal was made.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_withdraw_all_money:
                // 全部：填入可提现利润
                if (amount != null) {
                    etWithdrawMoney.setText(amount);
                }
                break;
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn_sure:
                withdraw();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called; the activity finishes itself so the result is set before it closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            // cancel dismisses the dialog, and nulling the field lets hideLoading skip a late
            // callback.
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
