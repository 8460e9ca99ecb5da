/*
 * Shows the details of one recharge, withdrawal or order record. init reads the title, order_id
 * and orderType extras from the launching Intent. getData then picks the API method from orderType
 * and sends a signed parameter map through the presenter. setOrderDetailCallBack parses the JSON
 * reply and either fills the bound views (with a result icon and money color), broadcasts a
 * token-expiry action or shows the server message. The loading dialog is created in init, driven
 * through the OrderDetailView methods and dismissed in onDestroy.
 */
package com.zalsalix.ljh.activity.personal;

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

import com.bumptech.glide.Glide;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.model.bean.OrderDetailBean;
import com.zalsalix.ljh.presenter.OrderDetailPresenter;
import com.zalsalix.ljh.presenter.impl.OrderDetailPersenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.OrderDetailView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView{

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
    @BindView(R.id.iv_order_detail)
    ImageView ivOrderDetail;
    @BindView(R.id.tv_order_detail_money)
    TextView tvOrderDetailMoney;
    @BindView(R.id.tv_order_detail_status)
    TextView tvOrderDetailStatus;
    @BindView(R.id.tv_order_detail_type)
    TextView tvOrderDetailType;
    @BindView(R.id.tv_order_detail_time)
    TextView tvOrderDetailTime;
    @BindView(R.id.tv_order_detail_order_no)
    TextView tvOrderDetailOrderNo;
    @BindView(R.id.tv_order_detail_rate)
    TextView tvOrderDetailRate;
    @BindView(R.id.tv_order_detail_card_no)
    TextView tvOrderDetailCardNo;
    @BindView(R.id.tv_order_detail_result)
    TextView tvOrderDetailResult;
    /**
     * Created in init, so showLoading and hideLoading rely on init having run first.
     */
    private CustomProgressDialog loadingDialog;

    private OrderDetailPresenter orderDetailPresenter;

    /**
     * Kept as the Context that Glide loads the result icon with.
     */
    private Context mContext;

    /**
     * The empty defaults are replaced in init by getStringExtra, which yields null when an extra
     * is absent.
     */
    private String order_id = "", orderType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView, because binding looks the annotated views up in the layout
        // just inflated.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that may still be showing keeps the destroyed activity from leaking
        // its window.
        if(loadingDialog!=null)loadingDialog.dismiss();
    }

    private void init() {
        // The presenter receives this activity as its OrderDetailView.
        orderDetailPresenter = new OrderDetailPersenterImpl(this);
        loadingDialog=new CustomProgressDialog(this, R.style.loading_dialog);

        tvTopTitle.setText(getIntent().getStringExtra("title"));
        order_id = getIntent().getStringExtra("order_id");
        orderType = getIntent().getStringExtra("orderType");
        // Runs last because it needs both the presenter and the orderType and order_id values read
        // just above.
        getData();
    }

    private void getData(){
        String method = "";
        // Switching on a null String throws NullPointerException, so orderType must be present.
        // Any value other than the three cases leaves method empty, and the request still goes out
        // with that empty method.
        switch (orderType){
            case "recharges":
                method = BaseUrlUtil.Order_orderDetail;
                break;
            case "withdraws":
                method = BaseUrlUtil.Withdraw_withdrawDetail;
                break;
            case "orders":
                method = BaseUrlUtil.Order_orderDetail;
                break;
        }
        // Request fields are sent as plain strings, with the token taken from MainActivity's
        // static field.
        Map<String,String> map=new HashMap<>();
        map.put("no",BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("method",method);
        map.put("token", MainActivity.token);
        map.put("order_id",order_id);
        // The sign is computed from the map before it is put in, so it covers the five fields
        // above but not itself; any field added later must be put before this line to be signed.
        map.put("sign",StringUtil.Md5Str(map,BaseUrlUtil.KEY));
        orderDetailPresenter.getOrderDetail(BaseUrlUtil.URL,map);
    }


    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    /**
     * Only shows a fixed toast; the views keep whatever they showed before.
     */
    @Override
    public void showError() {
        toastNotifyShort("请求失败。");
    }

    @Override
    public void setOrderDetailCallBack(String response) {
        Log.e("dev", " 订单详情：" + response);
        try {
            // Invalid JSON, or a missing status or message key, throws JSONException into the
            // catch below and leaves every view unchanged; message is read before the status
            // check, so even a successful reply needs it.
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS){
                // The full response is parsed a second time into the bean; both status text views
                // get the same status_name.
                OrderDetailBean bean = JsonUtil.parseJsonWithGson(response,OrderDetailBean.class);
                tvOrderDetailMoney.setText(bean.getData().getAmount());
                tvOrderDetailType.setText(bean.getData().getType_name());
                tvOrderDetailTime.setText(bean.getData().getAdd_time());
                tvOrderDetailOrderNo.setText(bean.getData().getMer_order_no());
                tvOrderDetailRate.setText(bean.getData().getFee());
                tvOrderDetailCardNo.setText(bean.getData().getBank_no());
                tvOrderDetailStatus.setText(bean.getData().getStatus_name());
                tvOrderDetailResult.setText(bean.getData().getStatus_name());
                // Example: orderType "withdraws" with data status "1" takes the else branch,
                // loading success2 and coloring the money salmon, while "recharges" with status
                // "1" gets success and main_color. Any status other than "1" shows fail in both
                // branches.
                if ("recharges".equals(orderType)){
                    if ("1".equals(bean.getData().getStatus())){
                        Glide.with(mContext).load(R.mipmap.success).into(ivOrderDetail);
                    }else
                        Glide.with(mContext).load(R.mipmap.fail).into(ivOrderDetail);
                    tvOrderDetailMoney.setTextColor(getResources().getColor(R.color.main_color));
                }
                else {
                    if ("1".equals(bean.getData().getStatus())){
                        Glide.with(mContext).load(R.mipmap.success2).into(ivOrderDetail);
                    }else
                        Glide.with(mContext).load(R.mipmap.fail).into(ivOrderDetail);
                    tvOrderDetailMoney.setTextColor(getResources().getColor(R.color.salmon));
                }
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                OrderDetailActivity.this.sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
