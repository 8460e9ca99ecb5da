/*
 * Provides a payment-collection screen where the amount is entered on an on-screen keypad rather
 * than the soft keyboard. Keypad clicks go through moneySplit, which appends to the amount field,
 * while a TextWatcher on that field rewrites the text to keep at most two decimals and a sensible
 * leading zero. The chosen channel lives in payType and payTypeStr, which change together while
 * resetFocus repaints the icons. The confirm button checks that the amount is at least 0.1 and
 * passes the channel values and the amount to PayChannelAty. No presenter is used.
 */
package com.zalsalix.ljh.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.UpgradeAty;
import com.zalsalix.ljh.activity.home.PayChannelAty;
import com.zalsalix.ljh.activity.personal.OrdersActivity;
import com.zalsalix.ljh.activity.personal.RealNameAuthenticationAty;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.SPUtils;

/**
 * 收款
 */
public class QuickPaymentFragment extends BaseFragment {

    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.btn_alipay)
    LinearLayout btnAlipay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.btn_wechat)
    LinearLayout btnWechat;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.btn_unionpay)
    LinearLayout btnUnionpay;
    @BindView(R.id.iv_unionpay)
    ImageView ivUnionpay;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_spot)
    TextView tvSpot;
    @BindView(R.id.btn_del)
    LinearLayout btnDel;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Shared by every navigation branch; each branch creates a new Intent before starting it.
     */
    private Intent intent;
    /**
     * Display name of the channel, sent as "payType"; always changed together with payTypeStr.
     */
    private String payType = null;
    /**
     * Channel code sent as "type"; it starts as unionpay in initView.
     */
    private String payTypeStr = null;
    private View mView;
    private Context mContext;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated once and cached, so initView below works on the same views on
        // every later call.
        if (mView == null) {
            mView = inflater.inflate(R.layout.activity_quick_payment, container, false);
        }
        mContext = getActivity();
        unbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    // 本页不使用P层
    @Override
    protected BasePresenter createPresenter() {
        // Returning null tells the base class this page has no presenter.
        return null;
    }

    private void initView() {
        tvTopTitle.setText("收款");
        ivTopBack.setImageResource(R.drawable.bill);
        tvTopRight.setText("加入会员");
        tvTopRight.setVisibility(View.VISIBLE);
        payType = "银联";
        payTypeStr = "unionpay";
        // All icons are greyed first and then the selected one is coloured; reversing the two
        // steps would leave every icon grey.
        resetFocus();
        ivUnionpay.setImageResource(R.drawable.unionpay);
        // 不弹出软键盘，并限制输入框输入小数点后两位
        tvMoney.setInputType(InputType.TYPE_NULL);
        tvMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Counts the characters after the point: for "12.345" that is 6 - 1 - 2 = 3,
                    // so the text is cut to "12.34". setText fires this watcher again, and with
                    // two decimals nothing more is trimmed.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        tvMoney.setText(s);
                        tvMoney.setSelection(s.length());
                    }
                }
                //如果“.”在起始位置,则起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tvMoney.setText(s);
                    tvMoney.setSelection(2);
                }

                //如果起始位置为0,并且第二位跟的不是".",则无法后续输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // For "05" the second character is not a point, so the text drops back to "0"
                    // and the return stops any further checks; "0.5" passes unchanged.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tvMoney.setText(s.subSequence(0, 1));
                        tvMoney.setSelection(1);
                        return;
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_top_back, R.id.btn_top_right, R.id.btn_unionpay, R.id.btn_alipay, R.id.btn_wechat, R.id.btn_del, R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3,
            R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_spot, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                moneySplit("1");
                break;
            case R.id.tv_2:
                moneySplit("2");
                break;
            case R.id.tv_3:
                moneySplit("3");
                break;
            case R.id.btn_unionpay:
                payType = "银联";
                payTypeStr = "unionpay";
                resetFocus();
                ivUnionpay.setImageResource(R.drawable.unionpay);
                break;
            case R.id.tv_4:
                moneySplit("4");
                break;
            case R.id.tv_5:
                moneySplit("5");
                break;
            case R.id.tv_6:
                moneySplit("6");
                break;
            case R.id.btn_wechat:
                payType = "微信";
                payTypeStr = "weixin";
                resetFocus();
                ivWechat.setImageResource(R.drawable.wechat);
                break;
            case R.id.tv_7:
                moneySplit("7");
                break;
            case R.id.tv_8:
                moneySplit("8");
                break;
            case R.id.tv_9:
                moneySplit("9");
                break;
            case R.id.btn_alipay:
                payType = "支付宝";
                payTypeStr = "alipay";
                resetFocus();
                ivAlipay.setImageResource(R.drawable.alipay);
                break;
            case R.id.tv_0:
                moneySplit("0");
                break;
            case R.id.tv_spot:
                moneySplit(".");
                break;
            case R.id.btn_del:
                // The literal "0.00" is never shortened, and an empty field is left alone so
                // substring cannot go negative.
                if (!tvMoney.getText().toString().trim().equals("0.00")) {
                    if (tvMoney.getText().toString().trim().length() != 0) {
                        tvMoney.setText(tvMoney.getText().toString().substring(0, tvMoney.getText().length() - 1));
                    }
                }
                break;
            case R.id.btn_sure:
                // This trimmed text is both the checked value and the "money" extra.
                String money = tvMoney.getText().toString().trim();

                intent = new Intent(mContext, PayChannelAty.class);
                intent.putExtra("payType", payType);
                intent.putExtra("type", payTypeStr);
                intent.putExtra("money", money);
                // The empty check comes first so parseDouble never sees "". A lone "." has already
                // been turned into "0." by the watcher, which parses as 0.0 and is rejected along
                // with values like "0.05", while "0.1" is accepted.
                if (money.equals("") || Double.parseDouble(money) < 0.1) {
                    toastNotifyShort("金额小于0.1元");
                } else {
                    startActivity(intent);
                }
                break;
            case R.id.btn_top_back:
                // Unverified users get a prompt instead of the bill list; "0" is the default when
                // nothing is stored.
                if ("1".equals(SPUtils.get(mContext, "realname_confirm", "0"))) {
                    intent = new Intent(mContext, OrdersActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("orderType", "orders");
                    intent.putExtra("title", "账单");
                    startActivity(intent);
                } else {
                    // 跳转实名认证
                    DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "未实名，是否前往认证？", null, new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            intent = new Intent(mContext, RealNameAuthenticationAty.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }, new DialogUtil.OnClickNoListener() {
                        @Override
                        public void onClickNo() {
                        }
                    });
                }
                break;
            case R.id.btn_top_right:
                intent = new Intent(mContext, UpgradeAty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
        }
    }

    //拆分输入框金额及各种条件判断
    private void moneySplit(String num) {
        // Compares the field's Editable with a String literal, not its text.
        if (tvMoney.getText().equals("0.00") && num.equals(".") && !num.equals("0")) {
            tvMoney.setText("0.");
        } else {
            if (tvMoney.getText().equals("0.00")) {
                tvMoney.setText(num);
            }
            // A second decimal point is ignored: with "12." pressing "." leaves the text as it is,
            // while "12" becomes "12.".
            if (num.equals(".") && tvMoney.getText().toString().contains(".")) {

            } else {
                // Extra decimals are trimmed afterwards by the watcher: "1.23" plus "4" gives
                // "1.234", which the watcher turns back into "1.23".
                tvMoney.setText(tvMoney.getText() + num);
            }
        }
    }

    /**
     * Only greys all three icons; each caller then sets the coloured icon for the channel it
     * chose.
     */
    public void resetFocus() {
        ivAlipay.setImageResource(R.drawable.alipay_gray);
        ivWechat.setImageResource(R.drawable.wechat_gray);
        ivUnionpay.setImageResource(R.drawable.unionpay_gray);
    }

    /**
     * Nothing on this page needs refreshing, so the body is empty.
     */
    @Override
    public void update() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
