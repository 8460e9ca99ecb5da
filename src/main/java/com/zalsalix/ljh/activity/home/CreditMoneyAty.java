/*
 * Credit-amount screen. initData sends one signed dyIntegral request on create.
 * onCreditMoneyCallBack then puts the trimmed data string into tv_credit_money, broadcasts
 * SERVICE_ACTION on UN_TOKEN, or toasts the message. Two wave views follow the lifecycle: onStart
 * starts the first and posts the second 500 ms later, onResume and onPause resume and pause both,
 * and onStop removes the pending start and stops both. Buttons open the credit-score detail, loan
 * progress or withdrawal screens, or close this one.
 */
package com.zalsalix.ljh.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.WebActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.presenter.CreditMoneyPresenter;
import com.zalsalix.ljh.presenter.impl.CreditMoneyPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.ui.WaveViewByBezier;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.home.CreditMoneyView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditMoneyAty extends BaseActivity implements CreditMoneyView {

    @BindView(R.id.tv_credit_money)
    TextView tvCreditMoney;
    @BindView(R.id.btn_credit_hours_detail)
    ImageView btnCreditHoursDetail;
    @BindView(R.id.btn_credit_helper)
    ImageView btnCreditHelper;
    @BindView(R.id.btn_loan_progress)
    ImageView btnLoanProgress;
    @BindView(R.id.btn_up_credit_money)
    LinearLayout btnUpCreditMoney;
    @BindView(R.id.btn_apply_cash)
    Button btnApplyCash;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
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
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.waveViewByBezier)
    WaveViewByBezier waveViewByBezier;
    @BindView(R.id.waveViewByBezier2)
    WaveViewByBezier waveViewByBezier2;
    private Context mContext;
    private CreditMoneyPresenter presenter;
    private CustomProgressDialog progressDialog;
    /**
     * Reused by every launch and by the UN_TOKEN broadcast, so it holds only the last intent
     * built.
     */
    private Intent intent;
    /**
     * Created in onStart, which always runs before onStop, so onStop can use it without a null
     * check.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_money);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        waveViewByBezier.startAnimation();
        mHandler = new Handler();
        // Delayed by 500 ms, so the second wave starts out of step with the first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                waveViewByBezier2.startAnimation();
            }
        }, 500);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onResume() {
        super.onResume();
        waveViewByBezier.resumeAnimation();
        waveViewByBezier2.resumeAnimation();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onPause() {
        super.onPause();
        waveViewByBezier.pauseAnimation();
        waveViewByBezier2.pauseAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A second wave that has not started yet is dropped here; onStart posts it again.
        mHandler.removeCallbacksAndMessages(null);
        // Both waves stop here, and onStart starts them again when the screen returns.
        waveViewByBezier.stopAnimation();
        waveViewByBezier2.stopAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled and set to null, so hideLoading skips any reply that arrives after the screen
        // is gone.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    private void initView() {
        presenter = new CreditMoneyPresenterImpl(this);
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
    }

    /**
     * No paging parameters here. As on the detail screen, the sign is computed last from the other
     * entries and BaseUrlUtil.KEY.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.dyIntegral);
        map.put("token", MainActivity.token);
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        presenter.getCreditMoney(BaseUrlUtil.URL,map);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onCreditMoneyCallBack(String response) {
        Log.e(TAG, "获取信用款回调: " + response);
        JSONObject temp = null;
        try {
            // A JSONException (text that is not JSON, or a missing status, data or message) is
            // only printed. onError is not called, so no toast appears and the amount keeps its
            // previous text.
            temp = new JSONObject(response);
            int status = temp.getInt("status");
            if (status == BaseUrlUtil.STATUS) {
                // getString turns a numeric data value into its text. trim removes surrounding
                // whitespace before display.
                String data = temp.getString("data").trim();
                tvCreditMoney.setText(data);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(temp.getString("message"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * One handler for several views, chosen by view id. Every launch uses
     * FLAG_ACTIVITY_SINGLE_TOP, so tapping again while the target is already on top does not stack
     * a second copy.
     */
    @OnClick({R.id.btn_top_back, R.id.btn_loan_progress, R.id.btn_credit_hours_detail, R.id.btn_apply_cash, R.id.ll_credit_helper, R.id.ll_apply_cash_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_credit_hours_detail:
                intent = new Intent(mContext,CreditIntegralDetailAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.btn_loan_progress:
                intent = new Intent(mContext, LoanProgressAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.btn_apply_cash:
                intent = new Intent(mContext,WithdrawIntegralAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.ll_credit_helper:
                break;
            case R.id.ll_apply_cash_rule:
                break;
        }
    }

    /**
     * Differs from BaseActivity.gotoWeb in three ways: it uses this activity's context, sends an
     * empty topRight, and anchors the placeholder popup centered on the given view. The popup is
     * dismissed after 1500 ms.
     */
    private void gotoWeb(View view, Object url,String title) {
        if (url != null && !"".equals(url)) {
            intent = new Intent(mContext, WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("title", title);
            intent.putExtra("url", String.valueOf(url));
            intent.putExtra("topRight", "");
            startActivity(intent);
        } else {
            View popView = View.inflate(mContext, R.layout.pop_develop, null);
            final PopupWindow pop = PopWindowUtil.getInstance().makePopupWindow(mContext, popView)
                    .showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    pop.dismiss();
                }
            },1500);
        }
    }
}
