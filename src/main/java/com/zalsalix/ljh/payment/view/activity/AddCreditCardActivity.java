/*
 * Collects a credit card's number, CVN2, validity, issuing bank, statement and repayment days,
 * reserved phone number and SMS code, checks them locally, and sends requests through an
 * AddCreditCardPresenter that answers via setBank, setPhoneCode and setAddCreditCard. onCreate
 * binds views, then initView creates the presenter, then initData requests the bank list, so the
 * presenter exists before any fetch or click. The picker dialogs read the bank and day lists from
 * fields, and their callbacks store choices that addCreditCard checks later. Each JSON reply's
 * status is compared with Url.SUCCESS and Url.UN_TOKEN.
 */
package com.zalsalix.ljh.payment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.model.bean.BankBean;
import com.zalsalix.ljh.payment.api.Url;
import com.zalsalix.ljh.presenter.AddCreditCardPresenter;
import com.zalsalix.ljh.presenter.impl.AddCreditCardPresenterImpl;
import com.zalsalix.ljh.util.AlertDialogUtil;
import com.zalsalix.ljh.util.CountDownTimerUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.pickview.PickerScrollUtil;
import com.zalsalix.ljh.util.pickview.Pickers;
import com.zalsalix.ljh.view.popularize.AddCreditCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AddCreditCardView so the presenter built in initView can deliver each response back
 * to this screen.
 */
public class AddCreditCardActivity extends BaseActivity implements AddCreditCardView {

    /**
     * These fields are filled by the binding class when ButterKnife.bind(this) runs in onCreate,
     * and they are null before that and after unbind.
     */
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.tvAddCreditCardName)
    TextView tvAddCreditCardName;
    @BindView(R.id.tvAddCreditCardID)
    TextView tvAddCreditCardID;
    @BindView(R.id.etAddCreditCardNo)
    EditText etAddCreditCardNo;
    @BindView(R.id.etAddCreditCardCVN2)
    EditText etAddCreditCardCVN2;
    @BindView(R.id.etAddCreditCardValidity)
    EditText etAddCreditCardValidity;
    @BindView(R.id.tvAddCreditCardBank)
    TextView tvAddCreditCardBank;
    @BindView(R.id.tvAddCreditCardStatementDate)
    TextView tvAddCreditCardStatementDate;
    @BindView(R.id.tvAddCreditCardRepaymentDate)
    TextView tvAddCreditCardRepaymentDate;
    @BindView(R.id.etAddCreditCardPhone)
    EditText etAddCreditCardPhone;
    @BindView(R.id.etAddCreditCardCode)
    EditText etAddCreditCardCode;
    @BindView(R.id.btnAddCreditGetCode)
    TextView btnAddCreditGetCode;
    @BindView(R.id.btnAddCreditCard)
    TextView btnAddCreditCard;
    /**
     * Created in initView with this activity as its view; every network request on this screen
     * goes through it.
     */
    private AddCreditCardPresenter mPresenter;

    private Context mContext;
    /**
     * Set together from the Pickers entry chosen in the bank picker; only bankName is displayed,
     * and addCreditCard sends the displayed text of tvAddCreditCardBank as cardName.
     */
    private String bankName;
    private String bankCode;
    private String bankSimpleCode;
    /**
     * The trimmed phone number captured by getCode each time a code is requested.
     */
    private String account;
    /**
     * Null until the user picks a day; addCreditCard treats null and empty alike and refuses to
     * submit.
     */
    private String statementDate;
    private String repaymentDate;
    /**
     * Stays null until setBank handles a success reply; the bank click handler uses that null to
     * fetch again instead of opening the picker.
     */
    private List<Pickers> banks;
    /**
     * The day entries 1 to 31 built by initData, shared by both the statement and the repayment
     * pickers.
     */
    private List<Pickers> dates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_card);
        // Binding must come before initView, which writes to ivTopBack and tvTopTitle.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        // initData has to run after initView because getBanks calls mPresenter.
        initData();
    }

    protected void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("添加信用卡");
        mPresenter = new AddCreditCardPresenterImpl(this);
    }

    /**
     * Builds 31 text entries, "1" through "31", then starts the bank fetch right away so the list
     * is usually ready before the bank field is tapped.
     */
    protected void initData() {
        dates = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            dates.add(new Pickers(String.valueOf(i)));
        }
        getBanks();
        getBindCard();
    }

    private void getBindCard() {

    }

    /**
     * Sends the "get_bank" action with no extra parameters; the reply arrives in setBank.
     */
    private void getBanks() {
        mPresenter.getBank("https://app.example/app/api/index.html", Url.getParams("get_bank"));
    }

    /**
     * Checks only that a card number is present and that the trimmed phone is exactly 11
     * characters, so a 10-character entry shows the format toast and sends nothing; otherwise it
     * sends both values with action "Bankcredit|sendmsg", and the reply arrives in setPhoneCode.
     */
    private void getCode() {
        String cardNo = etAddCreditCardNo.getText().toString();
        account = etAddCreditCardPhone.getText().toString().trim();

        if (TextUtils.isEmpty(cardNo)) {
            toastNotifyShort("请输入信用卡号。");
        } else if (account.length() != 11) {
            toastNotifyShort("预留手机号码格式错误！");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("cardNo", cardNo);
            params.put("phone", account);
            mPresenter.getPhoneCode("https://app.example/app/api/index.html", Url.getParams(params, "Bankcredit|sendmsg"));
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first missing one, so one tap shows at
     * most one toast; only when all eight values are present are they sent with action
     * "Bankcredit|bind", with the reply going to setAddCreditCard.
     */
    private void addCreditCard() {

        String cardNo = etAddCreditCardNo.getText().toString().trim();
        String phone = etAddCreditCardPhone.getText().toString().trim();
        String cvn2 = etAddCreditCardCVN2.getText().toString().trim();
        String periodValidity = etAddCreditCardValidity.getText().toString().trim();
        // This is the bank name shown after a pick, empty until a bank is chosen.
        String cardName = tvAddCreditCardBank.getText().toString().trim();
        String code = etAddCreditCardCode.getText().toString().trim();

        if (cardNo.isEmpty()) {
            toastNotifyShort("请输入信用卡号。");
        } else if (cvn2.isEmpty()) {
            toastNotifyShort("请输入CVN2");
        } else if (periodValidity.isEmpty()) {
            toastNotifyShort("请输入有效期。");
        } else if (cardName.isEmpty()) {
            toastNotifyShort("请选择发卡银行。");
        } else if (repaymentDate == null || repaymentDate.isEmpty()) {
            toastNotifyShort("请选择还款日。");
        } else if (statementDate == null || statementDate.isEmpty()) {
            toastNotifyShort("请选择账单日");
        } else if (phone.isEmpty()) {
            toastNotifyShort("请输入银行预留手机号。");
        } else if (code.isEmpty()) {
            toastNotifyShort("请输入手机验证码。");
        } else {
            // The key names here are what Url.getParams receives, so renaming one changes the
            // request.
            Map<String, String> params = new HashMap<>();
            params.put("cardNo", cardNo);
            params.put("cvn2", cvn2);
            params.put("PeriodValidity", periodValidity);
            params.put("cardName", cardName);
            params.put("phone", phone);
            params.put("code", code);
            params.put("repayment_date", repaymentDate);
            params.put("statement_date", statementDate);
            mPresenter.getAddCreditCard("https://app.example/app/api/index.html", Url.getParams(params, "Bankcredit|bind"));
        }
    }

    /**
     * One handler for the six views wired by the binding class; it dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.btn_top_back, R.id.tvAddCreditCardBank, R.id.tvAddCreditCardStatementDate, R.id.tvAddCreditCardRepaymentDate, R.id.btnAddCreditGetCode, R.id.btnAddCreditCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.tvAddCreditCardBank:
                // Before the first successful bank reply, a tap only starts another fetch, and the
                // user must tap again once setBank has filled banks.
                if (banks == null) {
                    getBanks();
                } else {
                    PickerScrollUtil.getInstance()
                            .showPicker(mContext, view, banks,
                                    new PickerScrollUtil.OnClickYesListener() {
                                        @Override
                                        public void onClickYes(Pickers pickers) {
                                            // Keeps the chosen entry's id, name and simple code,
                                            // and shows the name in the bank field.
                                            bankCode = pickers.getShowId();
                                            bankName = pickers.getShowConetnt();
                                            bankSimpleCode = pickers.getShowSimpCode();
                                            tvAddCreditCardBank.setText(bankName);
                                        }
                                    }, new PickerScrollUtil.OnClickNoListener() {
                                        @Override
                                        public void onClickNo() {
                                        }
                                    });
                }
                break;
            case R.id.tvAddCreditCardStatementDate:
                PickerScrollUtil.getInstance()
                        .showPicker(mContext, view, dates,
                                new PickerScrollUtil.OnClickYesListener() {
                                    @Override
                                    public void onClickYes(Pickers pickers) {
                                        // The stored day is what addCreditCard later checks and
                                        // sends as statement_date.
                                        statementDate = pickers.getShowConetnt();
                                        tvAddCreditCardStatementDate.setText(statementDate);
                                    }
                                }, new PickerScrollUtil.OnClickNoListener() {
                                    @Override
                                    public void onClickNo() {
                                    }
                                });
                break;
            case R.id.tvAddCreditCardRepaymentDate:
                PickerScrollUtil.getInstance()
                        .showPicker(mContext, view, dates,
                                new PickerScrollUtil.OnClickYesListener() {
                                    @Override
                                    public void onClickYes(Pickers pickers) {
                                        // The stored day is what addCreditCard later checks and
                                        // sends as repayment_date.
                                        repaymentDate = pickers.getShowConetnt();
                                        tvAddCreditCardRepaymentDate.setText(repaymentDate);
                                    }
                                }, new PickerScrollUtil.OnClickNoListener() {
                                    @Override
                                    public void onClickNo() {
                                    }
                                });
                break;
            case R.id.btnAddCreditGetCode:
                getCode();
                break;
            case R.id.btnAddCreditCard:
                addCreditCard();
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError() {
        // Also called by setAddCreditCard and setBank when a reply cannot be parsed as JSON.
        toastNotifyShort("网络开小差啦，请稍后重试！");
    }

    /**
     * getString throws JSONException if "status" or "message" is missing, which lands in the catch
     * and shows the generic error. On success the server message is shown in a dialog, and only
     * its confirm button sets RESULT_OK and closes the screen.
     */
    @Override
    public void setAddCreditCard(String response) {
        Log.d("cwj", "setAddCreditCard: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            String status = temp.getString("status");
            String message = temp.getString("message");
            if (status.equals(Url.SUCCESS)) {
                AlertDialogUtil.getInstance().showDialog(mContext, "温馨提示", message, new AlertDialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, false);
            } else if (Url.UN_TOKEN.equals(status)) {
                // On UN_TOKEN the broadcast action is the package name followed by "OFF"; no toast
                // is shown and the screen stays open.
                Intent intent = new Intent(getPackageName() + "OFF");
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showError();
        }
    }

    @Override
    public void setPhoneCode(String response) {
        try {
            JSONObject temp = new JSONObject(response);
            String status = temp.getString("status");
            String message = temp.getString("message");
            if (Url.SUCCESS.equals(status)) {
                // Passes 180L to CountDownTimerUtil for the get-code button.
                CountDownTimerUtil.getInstance().startTimer(btnAddCreditGetCode, 180L);
            } else if (Url.UN_TOKEN.equals(status)) {
                Intent intent = new Intent(getPackageName() + "OFF");
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            // Here a parse failure only prints the stack trace, with no toast, unlike setBank and
            // setAddCreditCard.
            e.printStackTrace();
        }
    }

    @Override
    public void setBank(String response) {
        Log.d("cwj", "setBank: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            String status = temp.getString("status");
            String message = temp.getString("message");
            if (Url.SUCCESS.equals(status)) {
                // The reply is parsed a second time with Gson into BankBean, and each bank_data
                // entry's name, code and simple code becomes one Pickers item.
                BankBean bean = JsonUtil.parseJsonWithGson(response, BankBean.class);
                // A fresh list replaces any earlier one, so repeated fetches do not duplicate
                // entries; an empty bank_data leaves banks empty rather than null, so later taps
                // open an empty picker instead of fetching again.
                banks = new ArrayList<>();
                List<BankBean.DataBean.BankDataBean> bankData = bean.getData().getBank_data();
                for (int i = 0; i < bankData.size(); i++) {
                    banks.add(new Pickers(bankData.get(i).getBank_name(), bankData.get(i).getBank_code(), bankData.get(i).getBank_simple_code()));
                }
            } else if (Url.UN_TOKEN.equals(status)) {
                Intent intent = new Intent(getPackageName() + "OFF");
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showError();
        }
    }
}
