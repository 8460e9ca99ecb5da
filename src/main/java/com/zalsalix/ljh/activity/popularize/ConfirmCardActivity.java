/*
 * Confirms a credit card with a text-message code and the pay password, for the card id passed in
 * the intent. Tapping get-code sends a signed code request; a reply with a wait time starts a
 * countdown that keeps the button disabled. The countdown runs on a Timer thread and sends each
 * tick to a Handler, which updates the button. Confirm checks both inputs and then sends a signed
 * request with the code, password, a fixed amount and the token. A default-password reply offers
 * to open the password screen, stopping the countdown there and resuming it in onRestart from the
 * shared num.
 */
package com.zalsalix.ljh.activity.popularize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.activity.personal.UpdatePwdAty;
import com.zalsalix.ljh.model.bean.PhoneCodeBean;
import com.zalsalix.ljh.presenter.impl.ConfirmPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.popularize.ConfirmView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmCardActivity extends BaseActivity implements ConfirmView {

    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.et_pay_pwd)
    EditText etPayPwd;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private Context mContext;
    private ConfirmPresenterImpl presenter;
    /**
     * The amount is fixed at "10" and sent unchanged with every confirm request.
     */
    private String token, amount = "10";
    private CustomProgressDialog loadingDialog;
    /**
     * Remaining countdown seconds. It is written by the timer thread and by the handler, and read
     * in onRestart to resume the countdown.
     */
    private int num;
    private String code;
    private String payPwd;
    private Intent intent;
    /**
     * Read from the "bank_credit_id" intent extra and sent with both the code request and the
     * confirm request.
     */
    private String bank_credit_id;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_card);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Goes on with the countdown stopped when the password screen was opened.
        if (num > 0) {
            mTimer(num);
        }
    }

    /**
     * Cancelling the timer here stops ticks from posting button updates after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    private void initView() {
        presenter = new ConfirmPresenterImpl(this);
        loadingDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        bank_credit_id = getIntent().getStringExtra("bank_credit_id");
        tvTopTitle.setText("信用卡确认");
        token = SPUtils.get(mContext, "token", "");
    }


    @OnClick({R.id.btn_top_back, R.id.btn_get_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn_confirm:
                // Inputs are checked in order, code first and then password. A field holding only
                // spaces counts as empty after trim, so confirm() runs only when both have text.
                code = etPhoneCode.getText().toString().trim();
                if ("".equals(code)) {
                    toastNotifyShort("验证码不能为空。");
                } else {
                    payPwd = etPayPwd.getText().toString().trim();
                    if ("".equals(payPwd)) {
                        toastNotifyShort("支付密码不能为空。");
                    } else {
                        confirm();
                    }
                }
                break;
            case R.id.btn_top_back:
                // Stops the countdown before leaving so no further ticks are scheduled.
                if (timer != null) {
                    timer.cancel();
                }
                finish();
                break;
        }
    }

    private void confirm() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.Bankcredit_confirmPay);
        map.put("code", code);
        map.put("amount", amount);
        map.put("pay_pwd", payPwd);
        map.put("token", token);
        map.put("bank_credit_id", bank_credit_id);
        // Signed over all the other fields, which are already in the map at this point.
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        presenter.getConfirm(BaseUrlUtil.URL, map);
    }

    private void getCode() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("token", token);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.Bankcredit_confirmPaySendmsg);
        map.put("bank_credit_id", bank_credit_id);
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        presenter.getPhoneCode(BaseUrlUtil.URL, map);
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void showError() {
        toastNotifyShort("网络开小差啦，请重试！。");
    }

    /**
     * On success, the reply's time field gives the number of seconds before another code can be
     * requested, and the countdown starts from it.
     */
    @Override
    public void setPhoneCode(String response) {
        Log.e("cwj", " 获取验证码（确认信用卡）" + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                toastNotifyShort(message);
                PhoneCodeBean bean = JsonUtil.parseJsonWithGson(response, PhoneCodeBean.class);
                num = Integer.parseInt(bean.getData().getTime());
                mTimer(num);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else if (status == BaseUrlUtil.DEFAULT_PWD) {
                PhoneCodeBean bean = JsonUtil.parseJsonWithGson(response, PhoneCodeBean.class);
                num = Integer.parseInt(bean.getData().getTime());
                mTimer(num);
                DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, message + "，是否前往修改？", null, new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        intent = new Intent(mContext, UpdatePwdAty.class);
                        intent.putExtra("title", "修改支付密码");
                        intent.putExtra("pwd_type", "pay");
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The timer is cancelled before leaving so ticks stop while the password
                        // screen is open; onRestart goes on with it.
                        if (timer != null) {
                            timer.cancel();
                        }
                        startActivity(intent);
                    }
                }, new DialogUtil.OnClickNoListener() {
                    @Override
                    public void onClickNo() {

                    }
                });
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * A successful confirm only shows the server message; the screen stays open.
     */
    @Override
    public void setConfirm(String response) {
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                toastNotifyShort(message);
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
     * Only one timer runs at a time, because mTimer cancels the previous one before creating a new
     * one.
     */
    private Timer timer;
    private Message timerMsg = new Message();
    private TimerTask task;

    /**
     * Starts a one-second countdown on a new Timer, after cancelling a running one. For time = 60,
     * the first tick arrives after 1 s and shows 59. The 60th tick reaches 0 and re-enables the
     * button. During that first second the button is still enabled.
     */
    private void mTimer(int time) {
        if (timer != null) {
            timer.cancel();
        }
        num = time;
        timer = new Timer();
        task = new TimerTask() {
            public void run() {
                num = num - 1;
                // The message is taken from the handler so it is delivered to that handler's
                // thread rather than the timer thread.
                timerMsg = handler.obtainMessage();
                timerMsg.what = 0;
                timerMsg.arg1 = num;
                handler.sendMessage(timerMsg);
            }
        };
        // The first tick comes after 1000 ms, then one tick every 1000 ms until the timer is
        // cancelled.
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Created as a field during construction, so it is tied to the thread that builds the
     * activity. That lets handleMessage touch the button.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    num = msg.arg1;
                    // At zero the button is enabled again and the timer is cancelled, so num does
                    // not go below 0. For example, a 3-second wait shows 2 and 1 and then
                    // re-enables the button.
                    if (num == 0) {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText("重新获取");
                        if (timer != null) {
                            timer.cancel();
                        }
                    } else {
                        btnGetCode.setText("重试(" + num + "秒)");
                        btnGetCode.setEnabled(false);
                    }
                    break;
            }
        }
    };
}
