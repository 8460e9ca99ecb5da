/*
 * 信用分提现 screen: on creation it loads the account and bank details from the server and shows them,
 * then lets the user request an SMS code and submit a withdrawal of integral points with that
 * code. Each request fills a map with no, token, random and method, plus its own fields. It signs
 * that map with StringUtil.Md5Str and BaseUrlUtil.KEY, adds the result as "sign", and passes it to
 * WithdrawPresenter. Results come back through the WithdrawView callbacks, which read status and
 * message; on UN_TOKEN they broadcast SERVICE_ACTION instead of showing a toast. A successful code
 * request starts a countdown: a Timer thread lowers num once per second and posts it to handler,
 * which updates btnGetCode on the main thread.
 */
package com.zalsalix.ljh.activity.home;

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
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.model.bean.WithdrawDataBean;
import com.zalsalix.ljh.presenter.WithdrawPresenter;
import com.zalsalix.ljh.presenter.impl.WithdrawPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.service.WithdrawView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用分提现
 */
public class WithdrawIntegralAty extends BaseActivity implements WithdrawView {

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
    @BindView(R.id.tv_withdraw_name)
    TextView tvWithdrawName;
    @BindView(R.id.tv_withdraw_level)
    TextView tvWithdrawLevel;
    @BindView(R.id.tv_withdraw_id_card)
    TextView tvWithdrawIdCard;
    @BindView(R.id.tv_withdraw_money_note)
    TextView tvWithdrawMoneyNote;
    @BindView(R.id.et_withdraw_money)
    TextView etWithdrawMoney;
    @BindView(R.id.et_withdraw_integral)
    EditText etWithdrawIntegral;
    @BindView(R.id.tv_withdraw_all_money)
    TextView tvWithdrawAllMoney;
    @BindView(R.id.tv_withdraw_bank_no)
    TextView tvWithdrawBankNo;
    @BindView(R.id.tv_withdraw_bank_name)
    TextView tvWithdrawBankName;
    @BindView(R.id.et_withdraw_code)
    EditText etWithdrawCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.btn_sure)
    LinearLayout btnSure;
    @BindView(R.id.tv_withdraw_integral_note)
    TextView tvWithdrawIntegralNote;
    @BindView(R.id.ll_withdraw_integral_note)
    LinearLayout llWithdrawIntegralNote;
    @BindView(R.id.main)
    LinearLayout main;
    /**
     * Created in initView with this activity as its WithdrawView, so every network result returns
     * to the callbacks below.
     */
    private WithdrawPresenter presenter;
    private Context mContext;
    private CustomProgressDialog progressDialog;
    private String method;
    /**
     * Phone number read from SPUtils under "userAccount"; getCode sends it as "phone".
     */
    private String account;
    /**
     * Seconds left in the code countdown; the TimerTask writes it on the timer thread and handler
     * writes it again on the main thread.
     */
    private int num;
    /**
     * Only one countdown runs at a time: mTimer cancels any earlier Timer, and handler and
     * onDestroy cancel the current one.
     */
    private Timer timer;
    private Message timerMsg = new Message();//消息实例
    private TimerTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Binding must come after setContentView so the views exist, and before initView, which
        // reads the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        presenter = new WithdrawPresenterImpl(this);
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        tvTopTitle.setText("信用分提现");
        tvWithdrawMoneyNote.setText("取现积分");
        // The withdraw layout is switched to integral mode: the money text and "all money" view
        // are hidden, and the integral input and its note are shown.
        etWithdrawMoney.setVisibility(View.GONE);
        etWithdrawIntegral.setVisibility(View.VISIBLE);
        tvWithdrawAllMoney.setVisibility(View.GONE);
        llWithdrawIntegralNote.setVisibility(View.VISIBLE);
        // The note shows the stored integral and the minimum of 100 as text; the shown code does
        // not compare the typed amount with either value.
        tvWithdrawIntegralNote.setText("(可提现积分：" + SPUtils.get("integral", "") + "，提现积分必须大于100)");
        account = SPUtils.get(mContext, "userAccount", "");
    }

    private void initData() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("no", BaseUrlUtil.NO);
        mapData.put("token", MainActivity.token);
        mapData.put("random", StringUtil.random());
        mapData.put("method", BaseUrlUtil.withdrawview);
        // The signature is computed before "sign" is put into the map, so it covers only the five
        // other entries; adding "sign" first would change what is signed.
        String sign = StringUtil.Md5Str(mapData, BaseUrlUtil.KEY);
        mapData.put("sign", sign);
        // The reply arrives in onWirhdrawDataCallBack, which fills the name, level, ID card and
        // bank views.
        presenter.getWithdrawData(BaseUrlUtil.URL, mapData);
    }

    void getCode() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("no", BaseUrlUtil.NO);
        mapData.put("token", MainActivity.token);
        mapData.put("random", StringUtil.random());
        mapData.put("method", BaseUrlUtil.withdrawSendmsg);
        // Same signing scheme as initData with "phone" added; the reply arrives in onCodeCallBack.
        mapData.put("phone", account);
        String sign = StringUtil.Md5Str(mapData, BaseUrlUtil.KEY);
        mapData.put("sign", sign);
        presenter.getCode(BaseUrlUtil.URL, mapData);
    }

    void withdraw() {
        String eMoney = etWithdrawIntegral.getText().toString().trim();
        String code = etWithdrawCode.getText().toString().trim();
        // Checks run in order, so at most one toast appears per tap; because of trim,
        // whitespace-only input counts as empty.
        if ("".equals(eMoney)) {
            toastNotifyShort("请输入提现金额");
        } else if ("".equals(code)) {
            toastNotifyShort("验证码不能为空");
        } else {
            Map<String, String> mapData = new HashMap<>();
            mapData.put("no", BaseUrlUtil.NO);
            mapData.put("token", MainActivity.token);
            mapData.put("random", StringUtil.random());
            mapData.put("method", BaseUrlUtil.applyWithdrawals);
            // The integral is sent as the trimmed text the user typed, with no numeric parsing on
            // this side.
            mapData.put("integral", eMoney);
            mapData.put("code", code);
            String sign = StringUtil.Md5Str(mapData, BaseUrlUtil.KEY);
            mapData.put("sign", sign);
            // The server's reply to the withdrawal arrives in onWirhdrawCallBack.
            presenter.getWithdraw(BaseUrlUtil.URL, mapData);
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            // hide keeps the dialog for reuse by the next showLoading; the null check covers calls
            // after onDestroy has set progressDialog to null.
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
            // Any response that is not JSON, or lacks status or message, throws JSONException; it
            // is only printed, so the user sees no toast.
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // Success and other failures both show the server's message; only UN_TOKEN takes the
            // broadcast path instead.
            if (status == BaseUrlUtil.STATUS) {
                toastNotifyShort(message);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                //在service中广播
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
                // The response is parsed into the bean only on success, after status has been read
                // from the raw JSON.
                WithdrawDataBean bean = JsonUtil.parseJsonWithGson(response, WithdrawDataBean.class);
                // Double.valueOf throws NumberFormatException on an empty or non-numeric amount.
                // It is caught together with JSONException below.
                double money = Double.valueOf(bean.getData().getAmount().trim()); //获取信用分
                // In double arithmetic this returns money unchanged: for 250.0 it is 2.5 × 100 =
                // 250.0, so nothing is truncated to whole hundreds.
                double safefloat = ((money / 100) * 100);
                // Fills the five detail views straight from the bean, with no formatting.
                tvWithdrawName.setText(bean.getData().getAccountName());  //姓名
                tvWithdrawLevel.setText(bean.getData().getLevel_name());//会员等级
                tvWithdrawIdCard.setText(bean.getData().getIdCard()); //身份证
                tvWithdrawBankNo.setText(bean.getData().getAccountNo());  //银行账号
                tvWithdrawBankName.setText(bean.getData().getBankName()); //银行开户行

            } else if (status == BaseUrlUtil.UN_TOKEN) {
                //在service中广播
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException | NumberFormatException e1) {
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
                // The countdown starts only when the code request succeeds, so after a failure
                // btnGetCode stays enabled for another try.
                mTimer(180);
                toastNotifyShort(message);

            } else if (status == BaseUrlUtil.UN_TOKEN) {
                //在service中广播
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @OnClick({R.id.btn_top_back, R.id.btn_get_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        // All three ids are wired by the view binding to this method; the clicked view's id picks
        // the action.
        switch (view.getId()) {
            case R.id.btn_top_back:
                // The back key in onBackPressed reports the same result.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn_sure:
                withdraw();
                break;
        }
    }

    private void mTimer(int seconds) {
        num = seconds;
        // Each call cancels the previous Timer, if one runs, before it creates a new one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // run executes on the Timer's own thread, so it touches no views and passes the new count
        // to handler in a Message.
        task = new TimerTask() {
            @Override
            public void run() {
                num = num - 1;
                // 需要做的事:发送消息
                timerMsg = handler.obtainMessage();
                timerMsg.what = 0;
                timerMsg.arg1 = num;
                handler.sendMessage(timerMsg);
            }
        };
        // The first tick comes after one second, then one per second. With 180, the first tick
        // sets num to 179 and the button shows "重试(179秒)". After 180 ticks num reaches 0.
        timer.schedule(task, 1000, 1000);
    }

    /**
     * A Handler built with no Looper binds to the thread that creates it; this field is set while
     * the activity is constructed, so handleMessage runs on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // arg1 carries the value the task has just written, so num on the main thread
                    // matches the last tick.
                    num = msg.arg1;
                    if (num == 0) {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText("重新获取");
                        // Cancelling at zero stops further ticks; otherwise num would go negative
                        // and the else branch would disable the button again.
                        timer.cancel();
                    } else {
                        btnGetCode.setText("重试(" + num + "秒)");
                        btnGetCode.setEnabled(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Same result and finish as the top back button in onViewClicked.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is cancelled and nulled so that a later hideLoading does nothing.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        // Cancelling the Timer stops the task from posting more countdown messages after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
