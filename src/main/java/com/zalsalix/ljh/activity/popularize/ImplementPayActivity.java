/*
 * Lets the user confirm payment of a plan's execution amount. On creation it reads the plan
 * details, the session token and the stored balance, then shows the amount, fee, total and
 * balance. Tapping confirm reads the pay password and hands a signed request map to the presenter,
 * which answers through the view-interface methods below. The result handler parses a JSON status
 * and either offers recharge or a password change, broadcasts a token event, moves to the plan
 * list, or shows the server message.
 */
package com.zalsalix.ljh.activity.popularize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalsalix.ljh.activity.personal.RechargeActivity;
import com.zalsalix.ljh.activity.personal.UpdatePwdAty;
import com.zalsalix.ljh.payment.view.activity.PlanListActivity;
import com.zalsalix.ljh.presenter.ImplementPayPresenter;
import com.zalsalix.ljh.presenter.impl.ImplementPayPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.popularize.ImplementPayView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ImplementPayView so the presenter built in initView can drive the loading dialog and
 * deliver the server reply here.
 */
public class ImplementPayActivity extends BaseActivity implements ImplementPayView {
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_pay_rate)
    TextView tvPayRate;
    @BindView(R.id.tv_pay_blance)
    TextView tvPayBlance;
    @BindView(R.id.et_pay_pwd)
    EditText etPayPwd;
    @BindView(R.id.btn_pay_confirm)
    TextView btnPayConfirm;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;

    private Context mContext;
    private Intent intent;
    private CustomProgressDialog loadingDialog;
    private ImplementPayPresenter presenter;
    /**
     * Read from the intent in initView and sent as they stand by pay(); pay_pwd is the exception
     * and is filled on each confirm tap.
     */
    private String token, plan_list, bank_credit_id, fee = "0", order_no, need_money = "0", money = "0", pay_pwd, pay_type, mStartTime = "", mEndTime = "";
    /**
     * Used only for display; it is never put into the request map.
     */
    private String blance = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_implement_pay);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is created in initView, and hideLoading only hides it, so it stays attached
        // until this dismiss.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Must run after ButterKnife.bind, because it writes to the bound text views.
     */
    private void initView() {
        presenter = new ImplementPayPresenterImpl(this);
        loadingDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        // Empty when no token is saved; sent in every request that pay() builds.
        token = SPUtils.get(mContext, "token", "");
        // Falls back to "0.00" when nothing is stored, replacing the field's "0" default.
        blance = SPUtils.get(mContext, "balance", "0.00");
        // Each extra is null when the caller did not supply it; only money and fee get fallbacks
        // below.
        plan_list = getIntent().getStringExtra("plan_list");
        bank_credit_id = getIntent().getStringExtra("bank_credit_id");
        fee = getIntent().getStringExtra("fee");
        order_no = getIntent().getStringExtra("order_no");
        need_money = getIntent().getStringExtra("need_money");
        money = getIntent().getStringExtra("money");
        pay_type = getIntent().getStringExtra("pay_type");
        mStartTime = getIntent().getStringExtra("start_time");
        mEndTime = getIntent().getStringExtra("end_time");

        // Missing money or fee become "0.00", so neither the request map nor the fee subtraction
        // sees null.
        money = money == null ? "0.00" : money;
        fee = fee == null ? "0.00" : fee;

        // Shows need_money minus fee in BigDecimal, so the scale follows the inputs: "100.00"
        // minus "0.60" gives 99.40. need_money has no fallback, so the caller must pass it as a
        // decimal string or the BigDecimal constructor throws.
        tvPayMoney.setText("\uffe5" + new BigDecimal(need_money).subtract(new BigDecimal(fee)));
        tvPayRate.setText("\uffe5" + fee);
        // Total shows the raw need_money text, so the displayed amount plus fee equals this
        // figure.
        tvPayTotal.setText("\uffe5" + need_money);
        tvPayBlance.setText("\uffe5" + blance);
        tvTopTitle.setText("\u652f\u4ed8\u6267\u884c\u91d1\u989d");

    }

    /**
     * Builds the request for the server method in BaseUrlUtil.Plan_planAdd and hands it to the
     * presenter; the confirm handler must set pay_pwd before calling it.
     */
    public void pay() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        // A new value from StringUtil.random() is taken on each call and sits in the map passed to
        // the signing call.
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.Plan_planAdd);
        map.put("token", token);
        map.put("money", money);
        map.put("plan_list", plan_list);
        map.put("bank_credit_id", bank_credit_id);
        map.put("fee", fee);
        map.put("order_no", order_no);
        map.put("need_money", need_money);
        map.put("date_start", mStartTime);
        map.put("date_end", mEndTime);
        map.put("pay_pwd", pay_pwd);
        map.put("pay_type", pay_type);
        // The sign is computed from the map as it stands here, together with KEY, so it must stay
        // the last entry. Any parameter put in afterwards is not part of what the signing call
        // receives.
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));

        presenter.getImplementPay(BaseUrlUtil.URL, map);
    }

    @OnClick({R.id.btn_pay_confirm, R.id.btn_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                // Back reports RESULT_OK to the caller before closing, whether or not a payment
                // was made.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_pay_confirm:
                // The input is trimmed, so a password of only spaces counts as empty and no
                // request is sent.
                pay_pwd = etPayPwd.getText().toString().trim();
                if ("".equals(pay_pwd)) {
                    toastNotifyShort("\u652f\u4ed8\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\u3002");
                    break;
                }
                pay();
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // hide keeps the dialog for reuse on the next request; onDestroy is where it is dismissed.
        loadingDialog.hide();
    }

    @Override
    public void showError() {
        toastNotifyShort("\u7f51\u7edc\u5f00\u5c0f\u5dee\u5566\uff0c\u8bf7\u91cd\u8bd5\uff01\u3002");
    }

    @Override
    public void setImplementPay(String info) {
        Log.e("cwj", " \u786e\u8ba4\u652f\u4ed8\uff1a" + info);
        try {
            JSONObject temp = new JSONObject(info);
            int status = temp.getInt("status");
            String message = temp.getString("message");

            // Status is checked against the BaseUrlUtil constants in this order, and any unmatched
            // status falls through to a toast of the server message.
            if (status == BaseUrlUtil.UN_BLANCE) {
                // For UN_BLANCE, a fixed question is appended to the server message and
                // RechargeActivity opens only on yes; the no listener does nothing.
                DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, message + "\uff0c\u662f\u5426\u524d\u5f80\u5145\u503c\uff1f", null
                        , new DialogUtil.OnClickYesListener() {
                            @Override
                            public void onClickYes() {
                                intent = new Intent(mContext, RechargeActivity.class);
                                // SINGLE_TOP reuses the target activity if it is already at the
                                // top of the task instead of stacking a second copy.
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);

                            }
                        }
                        , new DialogUtil.OnClickNoListener() {
                            @Override
                            public void onClickNo() {

                            }
                        });
            } else if (status == BaseUrlUtil.DEFAULT_PWD) {
                DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, message + "\uff0c\u662f\u5426\u524d\u5f80\u4fee\u6539\uff1f", null
                        , new DialogUtil.OnClickYesListener() {
                            @Override
                            public void onClickYes() {
                                intent = new Intent(mContext, UpdatePwdAty.class);
                                intent.putExtra("title", "\u4fee\u6539\u652f\u4ed8\u5bc6\u7801");
                                // For DEFAULT_PWD, UpdatePwdAty is opened with a title extra and
                                // pwd_type "pay".
                                intent.putExtra("pwd_type", "pay");
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);

                            }
                        }
                        , new DialogUtil.OnClickNoListener() {
                            @Override
                            public void onClickNo() {

                            }
                        });
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                // For UN_TOKEN, a broadcast with SERVICE_ACTION is sent and this screen takes no
                // other step.
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else if (status == BaseUrlUtil.STATUS) {
                toastNotifyShort(message);

                // Pauses the calling thread for 1000 ms after the toast is queued. If the wait is
                // interrupted, the catch below skips both the navigation and finish.
                Thread.sleep(1000);

                intent = new Intent(mContext, PlanListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("title","\u8fd8\u6b3e\u8ba1\u5212\u5217\u8868");
                startActivity(intent);
                // Finishing removes this screen, so going back from the plan list does not return
                // to the paid form.
                finish();

            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed reply is reported with the same toast as a failed request.
            showError();
        } catch (InterruptedException e) {
            // An interruption only logs the trace and leaves this screen open.
            e.printStackTrace();
        }
    }
}
