/*
 * Lets the user pick a payment channel for a given amount and then starts the payment. initView
 * reads payType, money and type from the launching intent. initData then sends a signed request
 * for the channel list, which onChannelCallBack shows in rvChannel. Tapping a row stores that
 * channel and sends a second signed request through chooseChannel. onPayCallBack then opens either
 * a web page or a QR-code screen with the returned payment URL. Both requests go through the same
 * presenter, and both use the same sign-then-send pattern.
 */
package com.zalsalix.ljh.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.PayQrcodeAty;
import com.zalsalix.ljh.activity.WebActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.adapter.BaseRecyclerAdapter;
import com.zalsalix.ljh.adapter.QuickPayChannelAdp;
import com.zalsalix.ljh.model.bean.QuickPayChannelBean;
import com.zalsalix.ljh.model.bean.QuickPayUrlBean;
import com.zalsalix.ljh.presenter.PayChannelPresenter;
import com.zalsalix.ljh.presenter.impl.PayChannelPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.home.PayChannelView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayChannelAty extends BaseActivity implements PayChannelView {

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
    @BindView(R.id.rv_channel)
    RecyclerView rvChannel;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;

    private Context mContext;
    private PayChannelPresenter presenter;
    private CustomProgressDialog progressDialog;
    private QuickPayChannelAdp adapter;
    /**
     * This is the same list that is handed to the adapter, so a tapped position indexes it
     * directly.
     */
    private List<QuickPayChannelBean.DataBean.ChannelBean> channels;
    /**
     * Set by the item click just before chooseChannel runs; chooseChannel reads both of its
     * fields.
     */
    private QuickPayChannelBean.DataBean.ChannelBean channel;
    private String payType = null;
    private String type = null;
    private String money = null;
    /**
     * This field and the one below are reused for each navigation or broadcast started from a pay
     * callback.
     */
    private Intent intent;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_channel);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        presenter = new PayChannelPresenterImpl(this);
        progressDialog = new CustomProgressDialog(this,R.style.loading_dialog);
        tvTopTitle.setText("支付方式");
        // The extras must be read here, before initData, because the request sends money and type.
        // onCreate keeps that order.
        payType = getIntent().getStringExtra("payType");
        money = getIntent().getStringExtra("money");
        type = getIntent().getStringExtra("type");
        tvPayType.setText(payType);
        tvPayMoney.setText("￥" + money);
        rvChannel.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void initData() {
        Map<String,String> map = new HashMap<>();
        map.put("method",BaseUrlUtil.getPayChannel);
        map.put("money",money);
        // The type extra is sent under the key "channel".
        map.put("channel",type);
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("token",MainActivity.token);
        // Signs every parameter put so far, then adds sign itself; any new parameter must be put
        // before this call.
        String sign = StringUtil.Md5Str(map,BaseUrlUtil.KEY);
        map.put("sign",sign);
        presenter.getChannel(BaseUrlUtil.URL,map);
    }

    public void chooseChannel() {
        Map<String,String> map = new HashMap<>();
        // channel_type and channel come from the tapped bean. Together with money, they identify
        // the payment to create.
        map.put("channel_type",channel.getChannel_type());
        map.put("channel",channel.getChannel());
        map.put("money",money);
        map.put("no", BaseUrlUtil.NO);
        map.put("random",StringUtil.random());
        map.put("method",BaseUrlUtil.getPayurl);
        map.put("token",MainActivity.token);
        String sign = StringUtil.Md5Str(map,BaseUrlUtil.KEY);
        map.put("sign",sign);
        presenter.getPay(BaseUrlUtil.URL,map);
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
    public void onChannelCallBack(String response) {
        Log.e("cwj","获取支付通道回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            // message is read before status is checked, so every response must carry it. getString
            // throws JSONException when the key is absent, and that lands in the catch with no UI
            // change.
            String mesage = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                QuickPayChannelBean bean = JsonUtil.parseJsonWithGson(response, QuickPayChannelBean.class);
                channels = bean.getData().getChannel();
                // A new adapter and item listener are created on each successful channel response.
                adapter = new QuickPayChannelAdp(mContext,bean.getData().getChannel());
                rvChannel.setAdapter(adapter);
                addListener();
            }else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(mesage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addListener() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Looks up the bean by adapter position and immediately requests its pay URL, so
                // each tap sends one request.
                channel =channels.get(pos);
                chooseChannel();
            }
        });
    }

    @Override
    public void onPayCallBack(String response) {
        Log.e("cwj","选择通道回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                QuickPayUrlBean bean = JsonUtil.parseJsonWithGson(response, QuickPayUrlBean.class);
                // The web route is taken if the channel is "unionpay" or if channel_type is "9".
                // For example, channel "alipay" with type "9" still opens WebActivity, while
                // "alipay" with type "1" takes the QR branch.
                if (bean.getData().getChannel().equals("unionpay") || "9".equals(bean.getData().getChannel_type())) {
                    intent = new Intent(mContext, WebActivity.class);
                    bundle = new Bundle();
                    bundle.putString("title","快捷支付");
                    bundle.putString("topRight","");
                    bundle.putString("url", bean.getData().getUrl());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // In the QR branch, a 300 by 300 bitmap is encoded from the same URL. It is
                    // passed as a Parcelable extra together with money and the server's trade_no.
                    Bitmap bitmap = StringUtil.generateQRCodeBitmap(bean.getData().getUrl(), 300, 300);
                    intent = new Intent(mContext, PayQrcodeAty.class);
                    bundle = new Bundle();
                    bundle.putString("title","扫码支付");
                    // level and type are sent as empty strings on this path.
                    bundle.putString("level","");
                    bundle.putString("money",money);
                    bundle.putParcelable("bitmap",bitmap);
                    bundle.putString("trade_no", bean.getData().getTrade_no());
                    bundle.putString("type","");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (status == BaseUrlUtil.UN_TOKEN){
                // An expired-token status sends the SERVICE_ACTION broadcast, here stored in the
                // shared intent field rather than a local.
                intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null){
            // The dialog is cancelled and then set to null, which lets hideLoading ignore a
            // callback that arrives after destruction.
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
