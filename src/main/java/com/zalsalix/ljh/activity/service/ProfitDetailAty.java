/*
 * Shows the details of one profit record. initView reads order_id from the launching intent, which
 * ProfitAty supplies, and initData sends it in a signed request through the presenter. The
 * presenter answers through showLoading, hideLoading, onError and onProfitDetailCallBack. The
 * callback fills six text views from the parsed record or handles a non-success status, and the
 * back button closes the screen.
 */
package com.zalsalix.ljh.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.model.bean.ProfitDetailBean;
import com.zalsalix.ljh.presenter.ProfitDetailPresenter;
import com.zalsalix.ljh.presenter.impl.ProfitDetailPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DateUtils;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.service.ProfitDetailView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfitDetailAty extends BaseActivity implements ProfitDetailView {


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
    @BindView(R.id.tv_profit_detail_amount)
    TextView tvProfitDetailAmount;
    @BindView(R.id.tv_profit_detail_fee)
    TextView tvProfitDetailFee;
    @BindView(R.id.tv_profit_detail_type)
    TextView tvProfitDetailType;
    @BindView(R.id.tv_profit_detail_note)
    TextView tvProfitDetailNote;
    @BindView(R.id.tv_profit_detail_time)
    TextView tvProfitDetailTime;
    @BindView(R.id.tv_profit_detail_no)
    TextView tvProfitDetailNo;
    private Context mContext;
    private String orderId;
    private ProfitDetailPresenter presenter;
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_detail);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        // initView must run first, because it creates the presenter and sets orderId, and initData
        // uses both.
        initData();
    }

    private void initView() {
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        presenter = new ProfitDetailPresenterImpl(this);
        tvTopTitle.setText("利润明细");
        orderId = getIntent().getStringExtra("order_id");
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.incomeDetail);
        map.put("token", MainActivity.token);
        // The sign is computed over order_id, no, random, method and token before it is added
        // itself, so an entry put in after this would not be covered.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getProfitDetail(BaseUrlUtil.URL, map);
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
        // initData runs only from onCreate, so after a failure nothing is requested again while
        // this screen stays open.
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onProfitDetailCallBack(String response) {
        Log.e("cwj", "获取利润明细: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                ProfitDetailBean bean = JsonUtil.parseJsonWithGson(response, ProfitDetailBean.class);
                tvProfitDetailAmount.setText(bean.getData().getRes().getMoney());
                tvProfitDetailFee.setText(bean.getData().getRes().getFee());
                tvProfitDetailType.setText(bean.getData().getRes().getType());
                tvProfitDetailNote.setText(bean.getData().getRes().getNote());
                tvProfitDetailTime.setText(DateUtils.timedate(bean.getData().getRes().getAdd_time()));
                tvProfitDetailNo.setText(bean.getData().getRes().getOrder_id());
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
     * Only one view is bound here, so the handler takes no View parameter.
     */
    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and dropping the dialog lets hideLoading skip it if a presenter callback
        // arrives after the screen is gone.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
