/*
 * Shows one credit card's details and lets the user start a new plan, open the plan list or delete
 * the card. onCreate binds the views, labels the header and builds a CardDetailPresenterImpl with
 * this activity as its view. It then reads credit_id from the launching intent and requests the
 * card detail. The presenter answers through setCardDetail and setDeleteCard with the raw JSON
 * response text. creditId, set once in initData, is shared by the detail request, the new-plan
 * launch and the delete popup. Deleting asks for the pay password in a popup, sends it as an MD5
 * digest and, on success, sets RESULT_OK and closes.
 */
package com.zalsalix.ljh.payment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.model.bean.CardDetailBean;
import com.zalsalix.ljh.payment.api.Url;
import com.zalsalix.ljh.payment.entrity.BaseBean;
import com.zalsalix.ljh.presenter.CardDetailPresenter;
import com.zalsalix.ljh.presenter.impl.CardDetailPresenterImpl;
import com.zalsalix.ljh.util.AlertDialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.view.popularize.CardDetailView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardInfoActivity extends BaseActivity implements CardDetailView {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tvCreditCardInfoCardNo)
    TextView tvCreditCardInfoCardNo;    // 银行卡号
    @BindView(R.id.tvCreditCardInfoBankName)
    TextView tvCreditCardInfoBankName;  // 银行名称
    @BindView(R.id.tvCreditCardInfoStatementDate)
    TextView tvCreditCardInfoStatementDate; //账单日
    @BindView(R.id.tvCreditCardInfoRepaymentDate)
    TextView tvCreditCardInfoRepaymentDate; //还款日
    @BindView(R.id.tvCreditCardInfoPaymentAmount)
    TextView tvCreditCardInfoPaymentAmount; //信用卡总额度
    @BindView(R.id.tvCreditCardInfoNoPaymentAmmount)
    TextView tvCreditCardInfoNoPaymentAmmount;//可用额度
    @BindView(R.id.tvCreditCardInfoBail)
    TextView tvCreditCardInfoBail;  //保证金额度
    @BindView(R.id.btnCreditCardInfoNewPlan)
    TextView btnCreditCardInfoNewPlan; // 新建方案
    @BindView(R.id.btnCreditCardInfoPlans)
    TextView btnCreditCardInfoPlans;    // 所有方案按钮
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;

    /**
     * Created in initData before the first request; every network call goes through it and answers
     * come back through the CardDetailView callbacks below.
     */
    private CardDetailPresenter mPresenter;
    private Context mContext;

    //信用卡ID
    private String creditId;

    /**
     * Trimmed text of the popup field from the latest confirm tap; it is sent only when not empty.
     */
    private String payPwd;      // 输入的支付密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_info);
        ButterKnife.bind(this);
        mContext = this;
        // initView uses bound views, so it must follow ButterKnife.bind; initData comes last
        // because it starts the request whose answer fills those views.
        initView();
        initData();
    }

    protected void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("信用卡详情");
        // The top-right button labelled here opens the delete popup through onViewClicked.
        tvTopRight.setText("删除");
    }

    protected void initData() {
        mPresenter = new CardDetailPresenterImpl(this);
        // The launching intent must carry extras holding credit_id; this one id is used for the
        // detail, delete and new-plan steps.
        creditId = getIntent().getExtras().getString("credit_id");
        getCreditCardInfo();
    }

    /**
     * 查询信用卡信息接口
     */
    private void getCreditCardInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("bank_credit_id", creditId);
        // Url.getParams builds the request from the map plus the action name; the reply arrives in
        // setCardDetail.
        mPresenter.getCardDetail("https://api.example/app/api/index.html", Url.getParams(map, "Bankcredit|get_detail"));
    }

    /**
     * 删除信用卡接口
     *
     * @param bankCreditId
     * @param payPWD
     */
    private void delCreditCard(String bankCreditId, String payPWD) {
        Map<String, String> map = new HashMap<>();
        map.put("bank_credit_id", bankCreditId);
        // The password goes out as its MD5 digest, not as typed; the reply arrives in
        // setDeleteCard.
        map.put("pay_pwd", Md5Encrypt.md5(payPWD));
        mPresenter.delCreditCard("https://api.example/app/api/index.html", Url.getParams(map, "Bankcredit|del"));
    }

    //页面按钮点击事件
    @OnClick({R.id.btn_top_back, R.id.btnCreditCardInfoNewPlan, R.id.btnCreditCardInfoPlans, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btnCreditCardInfoNewPlan:
                // 跳转到创建新Plan的Activity
                Bundle bundle = new Bundle();
                bundle.putString("credit_id", creditId);
                // Passes the card id on so the new plan is made for this card.
                startActivity(NewPlanActivity.class,bundle);
                break;
            case R.id.btnCreditCardInfoPlans:
                // 信用卡的计划历史
                startActivity(PlanListActivity.class);
                break;
            case R.id.btn_top_right:
                showPop(creditId);
                break;
        }
    }

    /**
     * 显示弹窗并进行删除信用卡操作
     *
     * @param bankCreditId
     */
    private void showPop(final String bankCreditId) {
        View contentView = View.inflate(mContext, R.layout.pop_input_pwd, null);
        TextView title = (TextView) contentView.findViewById(R.id.tvPopTitle);
        final EditText etPwd = (EditText) contentView.findViewById(R.id.etPopInputPwd);
        TextView dialogCertain = (TextView) contentView.findViewById(R.id.dialogCertain);
        TextView dialogCancel = (TextView) contentView.findViewById(R.id.dialogCancel);
        title.setText("删除信用卡");

        // The popup is shown centred over the window's decor view with zero offsets, and the
        // listeners below need this reference to close it.
        final PopupWindow popupWindow = PopWindowUtil.getInstance().makePopupWindow(mContext, contentView).showLocation(mContext, getWindow().getDecorView(), Gravity.CENTER, 0, 0, 0);
        dialogCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPwd = etPwd.getText().toString().trim();
                // A blank or all-space entry, e.g. "   ", trims to "" and keeps the popup open
                // with a toast; otherwise the request is sent and the popup closes at once, before
                // the reply comes.
                if ("".equals(payPwd)) {
                    toastNotifyShort("请输入支付密码！");
                } else {
                    delCreditCard(bankCreditId, payPwd);
                    popupWindow.dismiss();
                }
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * No loading indicator is shown for either request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {
        // Also used here when a detail response cannot be read as JSON.
        toastNotifyShort("网络开小差啦，请稍后重试！");
    }

    // 给页面赋值
    @Override
    public void setCardDetail(String response) {
        try {
            JSONObject temp = new JSONObject(response);
            // Both keys are read with getString, so a response missing status or message throws
            // JSONException and ends in showError.
            String status = temp.getString("status");
            String message = temp.getString("message");
            if (Url.SUCCESS.equals(status)) {
                // On success the same text is parsed again, this time into CardDetailBean, to read
                // the data block.
                CardDetailBean bean = JsonUtil.parseJsonWithGson(response, CardDetailBean.class);
                CardDetailBean.Data info = bean.getData();
                // Only the last four digits come from the server; the rest are masked, e.g. 1234
                // shows as "**** **** **** 1234".
                tvCreditCardInfoCardNo.setText("**** **** **** " + info.getCardAfterFour());
                tvCreditCardInfoBankName.setText(info.getCardName());
                tvCreditCardInfoStatementDate.setText(info.getStatement_date());
                tvCreditCardInfoRepaymentDate.setText(info.getRepayment_date());
                tvCreditCardInfoPaymentAmount.setText(info.getMoney_pay());
                tvCreditCardInfoNoPaymentAmmount.setText(info.getMoney_not_pay());
                tvCreditCardInfoBail.setText(info.getBond());
            } else if (Url.UN_TOKEN.equals(status)) {
                // An expired token sends a broadcast whose action is the package name followed by
                // OFF; no message is shown here.
                Intent intent = new Intent(getPackageName() + "OFF");
                sendBroadcast(intent);
            } else {
                // Any other status shows the server's own message.
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showError();
        }

    }

    @Override
    public void setDeleteCard(String response) {
        // Only a response that checkStatus accepts shows the server message in a dialog.
        if (checkStatus(response)) {
            BaseBean bean = JsonUtil.parseJsonWithGson(response, BaseBean.class);
            AlertDialogUtil.getInstance().showDialog(mContext, "温馨提示", bean.getMessage(), new AlertDialogUtil.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    // RESULT_OK tells a caller waiting for a result that the card was deleted
                    // before this screen closes.
                    setResult(RESULT_OK);
                    finish();
                }
            },false);
        }
    }
}
