/*
 * Screen for building a repayment plan against the credit card whose id arrives in the "credit_id"
 * extra. The user picks dates, an amount, a count from the amount view and a payment type loaded
 * from the server, then previews the plan. Each request goes through the presenter, and its
 * response returns to one of the set* callbacks. A successful preview fills data, note and the
 * captured amount and timestamp fields, which the later submit reuses. Submitting needs a
 * confirmation and a password popup, and the server's status can then open an SMS verification
 * popup or a web page.
 */
package com.zalsalix.ljh.payment.view.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.model.bean.PhoneCodeBean;
import com.zalsalix.ljh.payment.api.Url;
import com.zalsalix.ljh.payment.entrity.BaseBean;
import com.zalsalix.ljh.payment.entrity.PaymentTypeBean;
import com.zalsalix.ljh.payment.entrity.PlansBean;
import com.zalsalix.ljh.payment.entrity.PreviewPlanBean;
import com.zalsalix.ljh.payment.view.adapter.PreviewPlanAdapter;
import com.zalsalix.ljh.presenter.NewPaymentPlanPresenter;
import com.zalsalix.ljh.presenter.impl.NewPaymentPlanPresenterImpl;
import com.zalsalix.ljh.ui.AmountView;
import com.zalsalix.ljh.ui.CustomRecycleView;
import com.zalsalix.ljh.util.AlertDialogUtil;
import com.zalsalix.ljh.util.CountDownTimerUtil;
import com.zalsalix.ljh.util.DateUtils;
import com.zalsalix.ljh.util.DensityUtil;
import com.zalsalix.ljh.util.HeightAnim;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.pickview.PickerScrollUtil;
import com.zalsalix.ljh.util.pickview.Pickers;
import com.zalsalix.ljh.view.popularize.NewPaymentPlanView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成列表
 */

public class NewPlanActivity extends BaseActivity implements NewPaymentPlanView {

    /**
     * Request code for CreditCardsActivity; onActivityResult reads pay_bank_credit_id and card_no
     * from the reply under this code.
     */
    private static final int REQUEST_PAY_CREDIT = 256;//支付信用卡
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tvNewPlanStartDate)
    TextView tvNewPlanStartDate;
    @BindView(R.id.tvNewPlanEndDate)
    TextView tvNewPlanEndDate;
    @BindView(R.id.etNewPlanAmount)
    EditText etNewPlanAmount;
    @BindView(R.id.avNewPlan)
    AmountView avNewPlan;
    @BindView(R.id.btnNewPlanPreview)
    TextView btnNewPlanPreview;
    @BindView(R.id.tvNewPlanPaymentType)
    TextView tvNewPlanPaymentType;
    @BindView(R.id.llNewPlanPaymentCreditCard)
    LinearLayout llNewPlanPaymentCreditCard;
    @BindView(R.id.tvNewPlanPaymentCreditCard)
    TextView tvNewPlanPaymentCreditCard;
    @BindView(R.id.llNewPlanShow)
    LinearLayout llNewPlanShow;
    @BindView(R.id.tvNewPlanTotalAmount)
    TextView tvNewPlanTotalAmount;
    @BindView(R.id.rvNewPlan)
    CustomRecycleView rvNewPlan;
    @BindView(R.id.tvNewPlanFee)
    TextView tvNewPlanFee;
    @BindView(R.id.tvNewPlanNeedMoney)
    TextView tvNewPlanNeedMoney;
    @BindView(R.id.tvNewPlanCreditNeedMoney)
    TextView tvNewPlanCreditNeedMoney;
    @BindView(R.id.tvNewPlanNum)
    TextView tvNewPlanNum;
    @BindView(R.id.tvNewPlanCreateTime)
    TextView tvNewPlanCreateTime;
    private Context mContext;
    private NewPaymentPlanPresenter mPresenter;
    /**
     * Only the amount view's change listener updates this, so it stays 0 if that view is never
     * changed.
     */
    private int num;//还款期数
    private int mYear;
    private int mMonth;
    private int mDay;
    private PreviewPlanAdapter planAdapter;
    /**
     * Preview response data, null until the first successful preview; submit checks it, and the
     * SMS requests read its pay type.
     */
    private PreviewPlanBean.Data data;
    /**
     * Filled by a successful preview; the top-right submit button refuses to proceed while this is
     * null or blank.
     */
    private String note;
    /**
     * Holds the timestamp string from DateUtils.timeToStamp, not the displayed text; previewPlan's
     * local variables of the same name shadow these fields.
     */
    private String startDate;//预览时间
    private String endDate;
    private String amount;//预览金额
    private String creditId;
    private String payTypeName;//付款方式名称
    /**
     * Null until setPlanType succeeds; tapping the payment type while it is null only re-requests
     * the list.
     */
    private List<Pickers> paymentTypePickers;//付款方式列表
    /**
     * Post type of the chosen picker; "2" shows the payment-card row and adds pay_bank_credit_id
     * to preview, submit and SMS requests.
     */
    private String postType;//交易方式
    private String payType;//付款方式
    private String payPwd;
    private PopupWindow msgPopWin;
    /**
     * Assigned in showMsgPop so setGetCode can start its countdown on this button.
     */
    private TextView btnGetCode;
    /**
     * Set in onActivityResult from the card chosen in CreditCardsActivity.
     */
    private String payBankCreditId;//用来付款的信用卡。post_type为2时需要

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_plan);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    protected void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("预览计划");
        tvTopRight.setText("提交");
        avNewPlan.setGoods_storage(31);
        avNewPlan.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                num = amount;
            }
        });
        initRecycler();
        // Today's date seeds both date pickers; these fields are never updated, so the pickers
        // always open on the creation date.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
    }

    private void initRecycler() {
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        int height = wm.getDefaultDisplay().getHeight();
        rvNewPlan.setLayoutManager(new LinearLayoutManager(mContext));
        // Recycler height is the display height minus DensityUtil.dip2px(mContext, 180).
        rvNewPlan.setHeight(height - DensityUtil.dip2px(mContext, 180));
    }

    protected void initData() {
        mPresenter = new NewPaymentPlanPresenterImpl(this);
        // This id is sent as bank_credit_id on submit and on both SMS requests.
        creditId = getIntent().getExtras().getString("credit_id");
        getPaymentType();
    }

    /**
     * 获取付款方式列表
     */
    private void getPaymentType() {
        // Loads the payment types; setPlanType parses the reply into paymentTypePickers.
        mPresenter.getPlanType("https://app.payplan.example/app/api/index.html", Url.getParams("Plan|get_plan_type"));
    }

    /**
     * 还款预览计划
     */
    private void previewPlan() {
        String amount = etNewPlanAmount.getText().toString().trim();//预览金额
        String startDate = tvNewPlanStartDate.getText().toString().trim();//开始日期
        String endDate = tvNewPlanEndDate.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        // Checks run in order: start date, end date, amount, payment type. The first gap shows a
        // toast and nothing is sent.
        if (startDate.isEmpty()) {
            toastNotifyShort("请选择开始日期。");
        } else if (endDate.isEmpty()) {
            toastNotifyShort("请选择结束日期。");
        } else if (amount.isEmpty()) {
            toastNotifyShort("请输入还款金额。");
        } else if (payType == null || payType.isEmpty()) {
            toastNotifyShort("请选择还款类型。");
        } else {
            if ("2".equals(postType)) {
                // With post type "2", the payment card label must be filled, which happens only
                // after a card comes back from CreditCardsActivity.
                if ("".equals(tvNewPlanPaymentCreditCard.getText().toString().trim())) {
                    toastNotifyShort("请选择用于支付金额的信用卡。");
                    return;
                } else {
                    params.put("post_type", postType);
                    params.put("pay_bank_credit_id", payBankCreditId);
                }
            }
            // The fields are written only after validation passes, so a rejected preview leaves
            // the last accepted values for submit.
            this.amount = amount;
            // The picker text has no zero padding (March 5 shows as month "3", day "5") and is
            // parsed here with the pattern yyyy-MM-dd.
            this.startDate = DateUtils.timeToStamp(startDate, "yyyy-MM-dd");//转成时间戳
            this.endDate = DateUtils.timeToStamp(endDate, "yyyy-MM-dd");//转成时间戳
            params.put("money", amount);
            params.put("pay_type", payType);//还款方式
            params.put("num", String.valueOf(num));//还款期数
            params.put("date_start", this.startDate);//还款开始日期
            params.put("date_end", this.endDate);//还款结束日期
            mPresenter.getNewPlan("https://app.payplan.example/app/api/index.html", Url.getParams(params, "Plan|load_plan"));
        }
    }

    /**
     * Runs only for the first preview; later previews replace the adapter's data in setAddPlan.
     */
    private void initAdapter(List<PlansBean> plansList) {
        planAdapter = new PreviewPlanAdapter(R.layout.item_preview_plan, plansList);
        planAdapter.openLoadAnimation();
        planAdapter.setEmptyView(Url.getNonDataView());
        rvNewPlan.setAdapter(planAdapter);
    }

    private void initListener() {
        // Requires planAdapter to exist, which is why setAddPlan calls this right after
        // initAdapter.
        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecyclerView recyclerView = view.findViewById(R.id.rvItemPreviewPlan);
                // Expanded height is 30dp per cost_plan entry plus 1dp; for example, three entries
                // give 90dp + 1dp in pixels.
                int end = planAdapter.getData().get(position).getCost_plan().size() * DensityUtil.dip2px(mContext, 30) + DensityUtil.dip2px(mContext, 1);
                // Toggles only from fully collapsed (0) or fully expanded (end). During the 500 ms
                // animation the height matches neither, so clicks then are ignored.
                if (recyclerView.getHeight() == 0) {
                    HeightAnim heightAnim = new HeightAnim(recyclerView, 0, end);
                    heightAnim.start(500);
                } else if (recyclerView.getHeight() == end) {
                    HeightAnim heightAnim = new HeightAnim(recyclerView, end, 0);
                    heightAnim.start(500);
                }
            }
        });

    }

    @OnClick({R.id.tvNewPlanStartDate, R.id.tvNewPlanEndDate, R.id.btn_top_back, R.id.btn_top_right, R.id.btnNewPlanPreview, R.id.tvNewPlanPaymentType, R.id.tvNewPlanPaymentCreditCard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNewPlanPreview://预览
                previewPlan();
                break;
            case R.id.tvNewPlanStartDate://计划开始时间
                startTime();
                break;
            case R.id.tvNewPlanEndDate://计划结束时间
                endTime();
                break;
            case R.id.tvNewPlanPaymentType://付款方式
                // If the types have not loaded yet, this tap only re-requests them; the user must
                // tap again after the reply arrives.
                if (paymentTypePickers == null) {
                    getPaymentType();
                    break;
                }
                PickerScrollUtil.getInstance().showPicker(mContext, view, paymentTypePickers, new PickerScrollUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes(Pickers pickers) {
                        // The getters mirror the Pickers built in setPlanType: show id is the
                        // server type, content is the name, and simp code is the post type.
                        payType = pickers.getShowId();
                        payTypeName = pickers.getShowConetnt();
                        postType = pickers.getShowSimpCode();
                        // A card chosen earlier stays in payBankCreditId after switching to
                        // another type; it is sent only while the post type is "2".
                        if ("2".equals(postType)) {
                            llNewPlanPaymentCreditCard.setVisibility(View.VISIBLE);
                        } else {
                            llNewPlanPaymentCreditCard.setVisibility(View.GONE);
                        }
                        tvNewPlanPaymentType.setText(payTypeName);
                    }
                }, new PickerScrollUtil.OnClickNoListener() {
                    @Override
                    public void onClickNo() {
                    }
                });
                break;
            case R.id.tvNewPlanPaymentCreditCard:
                Bundle bundle = new Bundle();
                bundle.putString("type", "payCredit");
                // The chosen card comes back through onActivityResult under REQUEST_PAY_CREDIT.
                startActivityForResult(CreditCardsActivity.class, bundle, REQUEST_PAY_CREDIT);
                break;
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btn_top_right://提交
                // The note exists only after a preview, and its text becomes the confirmation
                // dialog's message.
                if (note == null || "".equals(note.trim())) {
                    toastNotifyShort("请先预览计划。");
                } else {
                    AlertDialogUtil.getInstance().showDialog(mContext, "温馨提示", note, new AlertDialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            showPop();
                        }
                    }, new AlertDialogUtil.OnClickNoListener() {
                        @Override
                        public void onClickNo() {

                        }
                    }, false);
                }
                break;
        }
    }

    private void showPop() {
        View popView = View.inflate(mContext, R.layout.pop_input_pwd, null);
        TextView title = popView.findViewById(R.id.tvPopTitle);
        EditText etPwd = popView.findViewById(R.id.etPopInputPwd);
        TextView dialogCertain = popView.findViewById(R.id.dialogCertain);
        TextView dialogCancel = popView.findViewById(R.id.dialogCancel);
        title.setText("添加还款计划");
        // The popup closes on confirm only when a password was entered; an empty entry shows a
        // toast and keeps it open.
        PopupWindow popupWindow = PopWindowUtil.getInstance().makePopupWindow(mContext, popView).showLocation(mContext, getWindow().getDecorView(), Gravity.CENTER, 0, 0, 0);
        dialogCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed password is stored as entered; submit sends only its MD5.
                payPwd = etPwd.getText().toString().trim();
                if ("".equals(payPwd)) {
                    toastNotifyShort("请输入支付密码！");
                } else {
                    submit(payPwd);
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
     * 提交
     */
    private void submit(String payPwd) {
        // Guards the case where the note was set but data was not; the password step is reached
        // only through a non-blank note.
        if (data == null) {
            toastNotifyShort("请先预览计划。");
        } else {
            Map<String, String> params = new HashMap<>();
            // The amount, startDate and endDate used here are the fields captured at the last
            // accepted preview, not the current inputs.
            params.put("money", amount);//预览金额
            // The plan list goes back as the raw Base64 string received from the preview, not the
            // decoded JSON.
            params.put("plan_list", data.getPlan_list());//	计划列表
            params.put("bank_credit_id", creditId);//信用卡id
            params.put("fee", data.getFee());//服务费
            params.put("order_no", data.getOrder_no());//订单号
            params.put("need_money", data.getNeed_money());//需要
            params.put("date_start", startDate);//还款开始日期
            params.put("date_end", endDate);//	还款结束日期
            // The password is replaced by its MD5 digest before sending.
            params.put("pay_pwd", Md5Encrypt.md5(payPwd));//支付密码
            params.put("pay_type", payType);//	还款方式
            params.put("post_type", postType);//交易方式
            if ("2".equals(postType)) {
                params.put("pay_bank_credit_id", payBankCreditId);
            }
            mPresenter.submit("https://app.payplan.example/app/api/index.html", Url.getParams(params, "Plan|plan_add"));
        }
    }

    /**
     * 获取短信验证码
     */
    private void getMsgCode() {
        Map<String, String> params = new HashMap<>();
        params.put("bank_credit_id", creditId);//	信用卡id
        // Uses the pay type from the preview data, not the picker's payType. This is reachable
        // only from the SMS popup, which follows a submit with data set.
        params.put("pay_type", data.getPay_type());//还款类型
        if ("2".equals(postType)) {
            params.put("pay_bank_credit_id", payBankCreditId);
        }
        mPresenter.getCode("https://app.payplan.example/app/api/index.html", Url.getParams(params, "bankcredit|resendmsg"));
    }

    /**
     * 提交短信验证码
     */
    private void submitMsgCode(String code) {
        // Only emptiness is checked; the server validates the code itself.
        if (code == null || code.isEmpty()) {
            toastNotifyShort("验证码格式错误！");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("code", code);//手机验证码
            params.put("bank_credit_id", creditId);//	信用卡id
            params.put("pay_type", data.getPay_type());//还款类型
            if ("2".equals(postType)) {
                params.put("pay_bank_credit_id", payBankCreditId);
            }
            mPresenter.subCode("https://app.payplan.example/app/api/index.html", Url.getParams(params, "bankcredit|codesubmit"));
        }
    }

    /**
     * 开始时间
     */
    private void startTime() {
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1; picking March gives month 2,
                // which is shown as "3".
                tvNewPlanStartDate.setText(new StringBuffer().append(year).append("-").append(month + 1).append("-").append(dayOfMonth));
            }
        }, mYear, mMonth, mDay).show();
    }

    /**
     * 结束时间
     */
    private void endTime() {
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
                // Same format as the start date, so previewPlan can parse both with one pattern.
                tvNewPlanEndDate.setText(new StringBuffer().append(year).append("-").append(month + 1).append("-").append(dayOfMonth));
            }
        }, mYear, mMonth, mDay).show();
    }

    /**
     * The loading and error callbacks are empty, so no progress or error UI is shown here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void setAddPlan(String response) {
        Log.d("plan", "setAddPlan: response ==> " + response);
        // Only responses that pass the BaseActivity status check update the screen.
        if (checkStatus(response)) {
            PreviewPlanBean bean = JsonUtil.parseJsonWithGson(response, PreviewPlanBean.class);
            data = bean.getData();
            llNewPlanShow.setVisibility(View.VISIBLE);
            tvNewPlanTotalAmount.setText(amount);
            tvNewPlanFee.setText(data.getFee() + "元");
            // The need-money line is hidden, even though its text is still set on the next line.
            tvNewPlanNeedMoney.setVisibility(View.GONE);
            tvNewPlanNeedMoney.setText("执行计划需要" + data.getNeed_money() + "元");
            tvNewPlanCreditNeedMoney.setText(data.getCredit_need_money());
            tvNewPlanNum.setText("共" + num + "笔");
            tvNewPlanCreateTime.setText(DateUtils.stampToTime(data.getAdd_time(), "yyyy/MM/dd HH:mm"));
            note = data.getNote();
            // plan_list is a Base64-encoded JSON array; it is decoded with the platform default
            // charset and then parsed into PlansBean items.
            String planList = new String(Base64.decode(bean.getData().getPlan_list(), Base64.DEFAULT));
            Log.d("plan", "setAddPlan: planList ==> " + planList);
            List<PlansBean> plansList = JsonUtil.jsonToArrayList(planList, PlansBean.class);
            // The first preview creates the adapter and attaches the click listener once; later
            // previews swap the data, so no second listener is added.
            if (planAdapter == null) {
                initAdapter(plansList);
                initListener();
            } else {
                planAdapter.replaceData(plansList);
                planAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setPlanType(String response) {
        if (checkStatus(response)) {
            PaymentTypeBean bean = JsonUtil.parseJsonWithGson(response,
                    PaymentTypeBean.class);
            // The list is rebuilt on each successful reply, so a re-request replaces the old
            // entries.
            paymentTypePickers = new ArrayList<>();
            List<PaymentTypeBean.DataBean> types = bean.getData();
            for (int i = 0; i < types.size(); i++) {
                // The constructor order is name, type, post_type, which matches the getters used
                // in the picker's onClickYes.
                paymentTypePickers.add(new Pickers(types.get(i).getName(), types.get(i).getType(), types.get(i).getPost_type()));
            }
        }
    }

    @Override
    public void setSubmit(String response) {
        // The status is read directly instead of through checkStatus, because several non-success
        // statuses each need their own handling.
        try {
            JSONObject temp = new JSONObject(response);
            String stauts = temp.getString("status");
            String message = temp.getString("message");
            // Each status leads somewhere different. SUCCESS shows the message and opens
            // PlanListActivity. UN_TOKEN broadcasts an action made of the package name plus "OFF".
            // SEND_MSG opens the SMS popup. GO_TO_WEB opens data.url. Anything else shows the
            // message as a toast.
            if (Url.SUCCESS.equals(stauts)) {
                BaseBean bean = JsonUtil.parseJsonWithGson(response, BaseBean.class);
                AlertDialogUtil.getInstance().showDialog(mContext, "温馨提示", bean.getMessage(), new AlertDialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        startActivity(PlanListActivity.class);
                    }
                }, false);
            } else if (Url.UN_TOKEN.equals(stauts)) {
                Intent intent = new Intent(getPackageName() + "OFF");
                sendBroadcast(intent);
            } else if (Url.SEND_MSG.equals(stauts)) {
                showMsgPop();
            } else if (Url.GO_TO_WEB.equals(stauts)) {
                String url = temp.getJSONObject("data").getString("url");
                gotoWeb(url, "快捷支付", "", false);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            // A reply missing status or message only prints the stack trace; the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void setGetCode(String response) {
        if (checkStatus(response)) {
            PhoneCodeBean bean = JsonUtil.parseJsonWithGson(response, PhoneCodeBean.class);
            toastNotifyShort(bean.getMessage());

            // btnGetCode is set here, since this reply follows a tap on that button in showMsgPop;
            // the countdown length comes from the response's time field.
            CountDownTimerUtil.getInstance().startTimer(btnGetCode, Long.valueOf(bean.getData().getTime()));
        }
    }

    @Override
    public void setSubmitCode(String response) {
        if (checkStatus(response)) {
            // The popup closes only on success, so a rejected code leaves it open for another try.
            msgPopWin.dismiss();
            BaseBean bean = JsonUtil.parseJsonWithGson(response, BaseBean.class);
            AlertDialogUtil.getInstance().showDialog(mContext, "温馨提示", bean.getMessage(), new AlertDialogUtil.OnClickYesListener() {
                @Override
                public void onClickYes() {

                }
            }, false);
        }
    }

    private void showMsgPop() {
        View popView = View.inflate(mContext, R.layout.pop_get_code, null);
        TextView title = popView.findViewById(R.id.tvPopTitle);
        final EditText etCode = popView.findViewById(R.id.etPopInputCode);
        btnGetCode = popView.findViewById(R.id.btnPopGetCode);
        TextView dialogCertain = popView.findViewById(R.id.dialogCertain);
        TextView dialogCancel = popView.findViewById(R.id.dialogCancel);
        title.setText("短信验证");
        // Kept in a field so setSubmitCode can dismiss it; each call replaces the previous
        // reference.
        msgPopWin = PopWindowUtil.getInstance().makePopupWindow(mContext, popView).showLocation(mContext, getWindow().getDecorView(), Gravity.CENTER, 0, 0, 0);
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMsgCode();
            }
        });
        dialogCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                submitMsgCode(code);
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgPopWin.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results are ignored, which keeps the earlier card selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PAY_CREDIT://支付信用卡
                    payBankCreditId = data.getStringExtra("pay_bank_credit_id");
                    // Only the card_no extra is shown, in brackets; the id used in requests is
                    // stored separately.
                    tvNewPlanPaymentCreditCard.setText("尾号（" + data.getStringExtra("card_no") + "）");
                    break;
            }
        }
    }
}
