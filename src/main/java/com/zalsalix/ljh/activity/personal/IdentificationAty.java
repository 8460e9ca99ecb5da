/*
 * Shows the account management screen: the stored account name and the settlement-card, identity
 * and merchant states, each read from shared preferences. Taps on the rows lead to the matching
 * screens. onCreate inflates the layout, binds the views, then fills them from preferences.
 * onViewClicked uses the three status strings cached by that fill to decide whether to show a
 * toast or open a screen. Every row except back and card binding is blocked until the card status
 * is "1". When a screen opened for a result returns RESULT_OK, the fill runs again so the labels
 * and cached statuses pick up new values.
 */
package com.zalsalix.ljh.activity.personal;

import android.app.Activity;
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
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.payment.view.activity.CreditCardsActivity;
import com.zalsalix.ljh.util.SPUtils;

//账户管理页面
public class IdentificationAty extends BaseActivity {
    private Context mContext;
    /**
     * One request code is shared by the three screens opened for a result, and onActivityResult
     * does not tell them apart.
     */
    private static final int REQUEST_CODE = 0x111;
    /**
     * These values are cached by initView. "1" means done. For identify and merchant, "2" means
     * failed and "3" means in progress; anything else counts as not started.
     */
    private String cardBindStatus;
    private String identifyStatus;
    private String merchantStatus;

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
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_bind_card_status)
    TextView tvBindCardStatus;
    @BindView(R.id.iv_bind_card)
    ImageView ivBindCard;
    @BindView(R.id.ll_bind_card)
    LinearLayout llBindCard;
    @BindView(R.id.tv_identify_status)
    TextView tvIdentifyStatus;
    @BindView(R.id.iv_identify)
    ImageView ivIdentify;
    @BindView(R.id.ll_identify)
    LinearLayout llIdentify;
    @BindView(R.id.tv_merchant_status)
    TextView tvMerchantStatus;
    @BindView(R.id.iv_merchant)
    ImageView ivMerchant;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.ll_manage_card)
    LinearLayout llManageCard;

    /**
     * Holds the last intent built by onViewClicked.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. It must also come before initView, which writes to those views.
        ButterKnife.bind(this);
        // Set before initView, which uses it for every preference read.
        mContext = this;
        initView();
    }

    private void initView() {
        tvTopTitle.setText("账户管理");
        String account = SPUtils.get(mContext, "userAccount", "");
        tvAccount.setText(account);
        cardBindStatus = SPUtils.get(mContext, "realname_confirm", "0");
        // This reads the same key again instead of using cardBindStatus, so both give the same
        // value. The default "0" shows the unbound label.
        tvBindCardStatus.setText(SPUtils.get(mContext, "realname_confirm", "0").equals("1") ? "已绑定": "未绑定");
        identifyStatus = SPUtils.get(mContext, "img_confirm", "0");
        // Example: "2" shows the failed label and "3" shows in progress. "0", a missing key or any
        // other value falls through to the not-verified label.
        tvIdentifyStatus.setText("1".equals(identifyStatus) ? "已认证" : "2".equals(identifyStatus) ? "认证失败" : "3".equals(identifyStatus) ? "认证中" : "未认证");
        merchantStatus = SPUtils.get(mContext, "merchant_confirm", "0");
        tvMerchantStatus.setText("1".equals(merchantStatus) ? "已认证" : "2".equals(merchantStatus) ? "认证失败" : "3".equals(merchantStatus) ? "认证中" : "未认证");
    }

    @OnClick({R.id.btn_top_back, R.id.ll_bind_card, R.id.ll_identify, R.id.ll_merchant, R.id.ll_account, R.id.ll_manage_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.ll_bind_card:
                // Card binding can be reopened until its status becomes "1", after which only a
                // toast appears.
                if ("1".equals(cardBindStatus)){
                    toastNotifyShort("已认证");
                }else {
                    intent = new Intent(mContext, RealNameAuthenticationAty.class);
                    // With SINGLE_TOP, an instance already at the top of the stack is reused
                    // rather than stacked again.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.ll_identify:
                // Identity verification opens for "2", "0" or any other value, but not while the
                // status is "1" or "3".
                if (!"1".equals(cardBindStatus)){
                    toastNotifyShort("请先进行结算卡绑定");
                }else {
                    if ("1".equals(identifyStatus)){
                        toastNotifyShort("已认证");
                    }else if("3".equals(identifyStatus)){
                        toastNotifyShort("认证中");
                    }else {
                        intent = new Intent(mContext, IdentifyAuthenticationAty.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                }
                break;
            case R.id.ll_merchant:
                if (!"1".equals(cardBindStatus)){
                    toastNotifyShort("请先进行结算卡绑定");
                }else {
                    if ("1".equals(merchantStatus)){
                        toastNotifyShort("已认证");
                    }else if("3".equals(merchantStatus)){
                        toastNotifyShort("认证中");
                    }else {
                        intent = new Intent(mContext, ShopAuthenticationAty.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                }
                break;
            case R.id.ll_account:
                // The account screen is opened without expecting a result, so returning from it
                // does not refresh this screen.
                if (!"1".equals(cardBindStatus)){
                    toastNotifyShort("请先进行结算卡绑定");
                }else {
                    intent = new Intent(mContext, CashAccountAty.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                break;
            case R.id.ll_manage_card:
                if (!"1".equals(cardBindStatus)){
                    toastNotifyShort("请先进行结算卡绑定");
                }else {
                    Bundle bundle = new Bundle();
                    // Passes an empty "type" extra through the base class's startActivity
                    // overload.
                    bundle.putString("type", "");
                    startActivity(CreditCardsActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked. A cancelled result leaves the screen as it was, and
        // only RESULT_OK re-reads preferences.
        if (resultCode == Activity.RESULT_OK) {
            initView();
        }
    }
}
