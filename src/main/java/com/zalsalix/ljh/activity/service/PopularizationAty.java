/*
 * Shows the promotion screen with three sharing choices. On creation it binds the views and builds
 * two share URLs. Each URL is the user account, read from shared preferences under userAccount,
 * appended to the QrCode or Invite prefix passed in the launching intent. A click on the QR row or
 * the link row hands the matching URL to gotoWeb, the face-to-face row opens RegisterAty, and the
 * back button closes the screen.
 */
package com.zalsalix.ljh.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.RegisterAty;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.util.SPUtils;

public class PopularizationAty extends BaseActivity {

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
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.ll_regist_link)
    LinearLayout llRegistLink;
    @BindView(R.id.ll_f2f)
    LinearLayout llF2f;
    private Intent intent;
    private Context mContext;
    private String account;
    private String qrUrl;
    private String inviteUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popularization);
        ButterKnife.bind(this);
        mContext = this;
        // initView runs after ButterKnife.bind and after mContext is set, because it writes to
        // tvTopTitle and reads preferences through mContext.
        initView();
    }

    private void initView() {
        tvTopTitle.setText("推广赚钱");
        // The default is an empty string, so with no saved account each URL is just its intent
        // prefix; with prefix P and account A the URL is PA.
        account = SPUtils.get(mContext, "userAccount", "");
        qrUrl = getIntent().getStringExtra("QrCode") + account;
        inviteUrl = getIntent().getStringExtra("Invite") + account;
    }

    /**
     * One handler serves all four bound views, and the switch picks the action by view id.
     */
    @OnClick({R.id.ll_qr_code, R.id.ll_regist_link,
            R.id.ll_f2f, R.id.btn_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qr_code:
                gotoWeb(qrUrl, "分享二维码",
                        "", true);
                break;
            case R.id.ll_regist_link:
                gotoWeb(inviteUrl, "分享注册", "", false);
                break;
            case R.id.ll_f2f:
                intent = new Intent(mContext, RegisterAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // RegisterAty receives the f2f type under the key rigister_type, as written,
                // together with the title it shows.
                intent.putExtra("rigister_type", "f2f");
                intent.putExtra("title", "面对面开通");
                startActivity(intent);
                break;
            case R.id.btn_top_back:
                finish();
                break;
        }
    }
}
