/*
 * Shows a payment QR code whose content all comes from the starting Intent's extras, read once in
 * initView. The title, the amount with a currency sign in front, a Bitmap passed as a Parcelable,
 * and the trade number are put into the views; the back button only finishes.
 */
package com.zalsalix.ljh.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;

/**
 * 扫码支付：显示金额、支付二维码和订单号。订单在别处支付，这里只负责展示，返回不带结果。
 */
public class PayQrcodeAty extends BaseActivity {

    private TextView tvTopTitle;
    private TextView tvPayQrcodeMoney;
    private ImageView ivPayQrcode;
    private TextView tvPayQrcodeTradeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_qrcode);

        initView();
    }

    private void initView() {
        tvTopTitle = findView(R.id.tv_top_title);
        tvPayQrcodeMoney = findView(R.id.tv_pay_qrcode_money);
        ivPayQrcode = findView(R.id.iv_pay_qrcode);
        tvPayQrcodeTradeNo = findView(R.id.tv_pay_qrcode_trade_no);
        findView(R.id.btn_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Keys read are title, money, bitmap and trade_no, and the caller is expected to put all
        // four.
        Bundle bundle = getIntent().getExtras();
        tvTopTitle.setText(bundle.getString("title"));
        tvPayQrcodeMoney.setText("￥" + bundle.getString("money"));
        Bitmap bitmap = bundle.getParcelable("bitmap");
        ivPayQrcode.setImageBitmap(bitmap);
        tvPayQrcodeTradeNo.setText("订单号：" + bundle.getString("trade_no"));
    }
}
