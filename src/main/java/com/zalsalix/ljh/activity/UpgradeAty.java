/*
 * Lets a member pick a different membership level and a payment channel, then opens the payment
 * screen for that choice. On creation it sends two signed requests through the presenter, one for
 * the level list and one for the channel list, and their callbacks fill levelList and payChannels.
 * Tapping a level stores it in level and, unless it equals the saved user level, shows a popup of
 * channels. Tapping a channel requests a payment URL for that level and channel. The URL callback
 * opens either a QR-code screen or a web page, and a RESULT_OK from either one re-runs initView.
 */
package com.zalsalix.ljh.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.adapter.BaseRecyclerAdapter;
import com.zalsalix.ljh.adapter.LevelsAdp;
import com.zalsalix.ljh.adapter.PayChannelAdp;
import com.zalsalix.ljh.model.bean.MemberLevelBean;
import com.zalsalix.ljh.model.bean.PayChannelBean;
import com.zalsalix.ljh.model.bean.PayChannelUrlBean;
import com.zalsalix.ljh.presenter.UpgradePresenter;
import com.zalsalix.ljh.presenter.impl.UpgradePresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.UpgradeView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeAty extends BaseActivity implements UpgradeView {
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
    private Context mContext;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rv_upgrade)
    RecyclerView rvUpgrade;
    private UpgradePresenter presenter;
    private CustomProgressDialog progressDialog;
    private List<MemberLevelBean.DataBeanX.DataBean> levelList;
    private LevelsAdp levelAdp;
    /**
     * Level tapped most recently; getPayUrl and onPayUrlCallBack both read it, so they rely on a
     * level tap having happened first.
     */
    private MemberLevelBean.DataBeanX.DataBean level;
    /**
     * Set only by a successful channel-list callback; the popup adapter is built from whatever
     * this holds at the moment a level is tapped.
     */
    private List<PayChannelBean.DataBeanX.DataBean> payChannels;
    private PayChannelAdp payChannelAdp;
    /**
     * intent and bundle are scratch fields that each callback overwrites before it starts a screen
     * or sends a broadcast.
     */
    private Intent intent;
    private Bundle bundle;
    private String payType;
    /**
     * Passed with both payment screens; onActivityResult never compares it, so only the result
     * code decides what happens on return.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        ButterKnife.bind(this);
        mContext = this;
        // initView must run before initData, because both requests go through the presenter that
        // initView creates.
        initView();
        initData();
    }

    /**
     * Builds the presenter, loading dialog and list layout, and shows the level name saved in
     * preferences under "level_name". onActivityResult calls it again, which builds a fresh
     * presenter and dialog and re-reads that name.
     */
    private void initView() {
        presenter = new UpgradePresenterImpl(this);
        progressDialog = new CustomProgressDialog(mContext, R.style.loading_dialog);
        rvUpgrade.setLayoutManager(new LinearLayoutManager(mContext));
        tvTopTitle.setText("缴费升级");
        tvLevel.setText(SPUtils.get(mContext, "level_name", ""));
    }

    private void initData() {
        getLevelsData();
        getPayChannelsData();
    }

    //获取缴费等级
    public void getLevelsData() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.levelData);
        map.put("token", MainActivity.token);
        // The signature is computed while "sign" is still absent, so it covers no, random, method
        // and token but not itself; any field put after this line would be left out of it.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getLevels(BaseUrlUtil.URL, map);
    }

    //获取支付通道
    public void getPayChannelsData() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("token", MainActivity.token);
        map.put("method", BaseUrlUtil.getPayType);
        // Same signing order as getLevelsData: the map is signed before "sign" is added.
        map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
        presenter.getPayChannels(BaseUrlUtil.URL, map);
    }

    //获取支付链接
    public void getPayUrl(int pos) {
        payType = payChannels.get(pos).getChannel();
        Map<String, String> map = new HashMap<>();
        map.put("method", BaseUrlUtil.getUpgradeUrl);
        map.put("type", payType);
        map.put("token", MainActivity.token);
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("level", level.getLevel());
        map.put("level_name", level.getName());
        // The signature covers method, type, token, no, random, level and level_name.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getPayUrl(BaseUrlUtil.URL, map);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // onDestroy cancels the dialog and sets it to null, so this check lets a hide call that
        // arrives after destruction do nothing.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onLevelsCallBack(String response) {
        Log.e("cwj", "会员等级列表回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                MemberLevelBean bean = JsonUtil.parseJsonWithGson(response, MemberLevelBean.class);
                levelList = bean.getData().getData();
                // The adapter is rebuilt and addListener re-run on every successful response, so
                // the click handler always reads the current levelList.
                levelAdp = new LevelsAdp(mContext, levelList);
                rvUpgrade.setAdapter(levelAdp);
                addListener();
            } else if (status == BaseUrlUtil.UN_TOKEN) {//token失效
                intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPayCahannelCallBack(String response) {
        Log.e("cwj", "支付通道列表回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                PayChannelBean bean = JsonUtil.parseJsonWithGson(response, PayChannelBean.class);
                payChannels = bean.getData().getData();
            } else if (status == BaseUrlUtil.UN_TOKEN) {//token失效
                intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPayUrlCallBack(String response) {
        Log.e("cwj", "支付链接回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                PayChannelUrlBean payChannelUrl = JsonUtil.parseJsonWithGson(response, PayChannelUrlBean.class);
                if (payChannelUrl.getData().getType() == 1) { //二维码支付
                    Bitmap bitmap = StringUtil.generateQRCodeBitmap(payChannelUrl.getData().getUrl(), 300, 300);
                    intent = new Intent(mContext, PayQrcodeAty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    bundle = new Bundle();
                    // The title is the fixed recharge label followed by the level name of the last
                    // tap.
                    bundle.putString("title", "充值" + level.getName());
                    bundle.putString("level", level.getLevel());
                    bundle.putString("money", payChannelUrl.getData().getMoney());
                    bundle.putString("pay_type", payChannelUrl.getData().getChannel());
                    bundle.putParcelable("bitmap", bitmap);
                    bundle.putString("trade_no", payChannelUrl.getData().getTrade_no());
                    bundle.putString("type", "upgrade");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE);

                } else {  //此处的二维码是支付链接
                    intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("title", "充值" + level.getName());
                    intent.putExtra("money", payChannelUrl.getData().getMoney());
                    intent.putExtra("url", payChannelUrl.getData().getUrl());
                    startActivityForResult(intent, REQUEST_CODE);
                }

            } else if (status == BaseUrlUtil.UN_TOKEN) {//token失效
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

    /**
     * The level listener either refuses the current level or shows the channel popup, centred over
     * the window's decor view. The channel listener then requests the payment URL and closes the
     * popup.
     */
    private void addListener() {
        //会员等级列表点击事件
        levelAdp.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                level = levelList.get(pos);
                // Compares the tapped level code with the "user_level" string saved in
                // preferences.
                if (level.getLevel().equals(SPUtils.get(mContext, "user_level", ""))) {
                    toastNotifyShort("会员是当前等级，无法充值");
                } else {
                    //弹出支付通道列表pop
                    View popView = View.inflate(mContext, R.layout.pop_layout, null);
                    RecyclerView rvPop = (RecyclerView) popView.findViewById(R.id.rv_pop);
                    rvPop.setLayoutManager(new LinearLayoutManager(mContext));
                    payChannelAdp = new PayChannelAdp(mContext, payChannels);
                    rvPop.setAdapter(payChannelAdp);
                    payChannelAdp.notifyDataSetChanged();
                    // pop is final so the inner channel listener can dismiss it after sending the
                    // request.
                    final PopupWindow pop = PopWindowUtil.getInstance().makePopupWindow(mContext, popView).
                            showLocation(mContext, getWindow().getDecorView(), Gravity.CENTER, 0, 0, 0);
                    payChannelAdp.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int pos) {
                            // This pos is the channel row, shadowing the level position of the
                            // outer listener.
                            getPayUrl(pos);
                            pop.dismiss();
                        }
                    });
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked. RESULT_OK from either payment screen refreshes the title and
        // the level name read from preferences, and data is not used.
        if (resultCode == RESULT_OK) {
            initView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the dialog and clears the field, which is what lets hideLoading skip a call that
        // comes after destruction.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
