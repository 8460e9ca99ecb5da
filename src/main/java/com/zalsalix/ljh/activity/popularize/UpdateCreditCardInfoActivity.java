/*
 * Lets the user change a credit card's statement day and repayment day and submit them together
 * with an email account and password. The card id, masked number and current days come from the
 * launching intent, and the token comes from SPUtils. A bottom popup with a 1–31 picker edits
 * either day and writes the confirmed value into repaymentDate or statementDate. updateCardInfo
 * builds a signed parameter map and hands it to the presenter, which reports back through
 * showLoading, hideLoading, showError and setUpdateCallBack. Leaving by the system back key, by
 * the top back button or by a successful update each finishes with RESULT_OK.
 */
package com.zalsalix.ljh.activity.popularize;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.zalsalix.ljh.presenter.UpdateCreditCardInfoPresenter;
import com.zalsalix.ljh.presenter.impl.UpdateCreditCardInfoPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.ui.pickview.PickerScrollView;
import com.zalsalix.ljh.ui.pickview.Pickers;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.popularize.UpdateCreditCardInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCreditCardInfoActivity extends BaseActivity implements UpdateCreditCardInfoView {

    @BindView(R.id.tv_credit_card)
    TextView tvCreditCard;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.ll_order_date)
    LinearLayout llOrderDate;
    @BindView(R.id.tv_repayment_date)
    TextView tvRepaymentDate;
    @BindView(R.id.ll_repayment_date)
    LinearLayout llRepaymentDate;
    @BindView(R.id.et_email_account)
    EditText etEmailAccount;
    @BindView(R.id.et_email_pwd)
    EditText etEmailPwd;
    @BindView(R.id.btn_credit_card_info_update)
    TextView btnCreditCardInfoUpdate;
    private Context mContext;
    private UpdateCreditCardInfoPresenter presenter;
    private Dialog loadingDialog;
    private String token;
    private String bankCreditId;
    private String cardNo;
    /**
     * Repayment and statement days start as the intent extras, shown as given; a confirmed pick
     * replaces them with the bare day number, such as "16".
     */
    private String repaymentDate;
    private String statementDate;
    /**
     * The day the open picker shows; it becomes the field only on confirm.
     */
    private String pickedDate;
    private String email;
    private String emailPwd;

    /**
     * Picker entries for days 1 to 31, filled once in initView and shared by both pickers.
     */
    private List<Pickers> dateList = new ArrayList<>();

    /**
     * mPopupWindow, popupView, confirm, cancel and picker are rebuilt on every popupWindow call
     * and read by showPopurWindow and listener, so they refer to the popup opened last.
     */
    private PopupWindow mPopupWindow;
    private View popupView;
    private TextView confirm, cancel;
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
    private PickerScrollView picker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_credit_card_info);
        // Binding must follow setContentView because it looks views up in the inflated layout, and
        // initView then uses the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hideLoading only hides the dialog, so it is dismissed here when the screen is destroyed.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    private void initView() {
        presenter = new UpdateCreditCardInfoPresenterImpl(this);
        loadingDialog = new CustomProgressDialog(this, R.style.loading_dialog);


        tvTopTitle.setText("修改信用卡基本信息");
        // Falls back to an empty string when no token is stored, and that value is still sent as
        // the token.
        token = SPUtils.get(mContext, "token", "");
        bankCreditId = getIntent().getStringExtra("bank_credit_id");
        cardNo = getIntent().getStringExtra("card_no");
        repaymentDate = getIntent().getStringExtra("repayment_date");
        statementDate = getIntent().getStringExtra("statement_date");

        // Only the tail carried in card_no follows the masked groups, with no space between them,
        // so card_no "1234" shows as "**** **** ****1234".
        tvCreditCard.setText("**** **** ****" + cardNo);
        tvOrderDate.setText(statementDate);
        tvRepaymentDate.setText(repaymentDate);
        // Entries hold the strings "1" to "31", so dateList.size() is 31, which the picker's
        // default middle index depends on.
        for (int i = 1; i <= 31; i++) {
            dateList.add(new Pickers("" + i));
        }
    }

    /**
     * Checks the trimmed email first and then the trimmed password, and stops with a toast at the
     * first empty one. Otherwise it builds the request parameters and passes them to
     * presenter.getUpdate, whose result comes back through setUpdateCallBack.
     */
    public void updateCardInfo() {
        email = etEmailAccount.getText().toString().trim();
        emailPwd = etEmailPwd.getText().toString().trim();
        if ("".equals(email)) {
            toastNotifyShort("邮箱不能为空。");
        } else if ("".equals(emailPwd)) {
            toastNotifyShort("邮箱密码不能为空。");
        } else {
            //签名验证
            Map<String, String> map = new HashMap<String, String>();
            map.put("no", BaseUrlUtil.NO);
            map.put("random", StringUtil.random());
            map.put("token", token);
            map.put("method", BaseUrlUtil.Bankcredit_bindEmail);
            // These hold the day a picker last confirmed, or the intent values if none was confirmed.
            map.put("repayment_date", repaymentDate);
            map.put("statement_date", statementDate);
            map.put("bank_credit_id", bankCreditId);
            map.put("email", email);
            map.put("pwd", emailPwd);
            // Md5Str receives the map before sign is put, so every entry above is present at
            // signing time and sign itself is not; an entry added after this line would be sent
            // but absent when the signature was computed.
            map.put("sign", StringUtil.Md5Str(map, BaseUrlUtil.KEY));
            presenter.getUpdate(BaseUrlUtil.URL, map);
        }
    }

    @OnClick({R.id.ll_order_date, R.id.ll_repayment_date, R.id.btn_credit_card_info_update,R.id.btn_top_back})
    public void onViewClicked(View view) {
        // For the date rows, popupWindow must run before showPopurWindow, because it creates the
        // popup and the confirm, cancel and picker views that showPopurWindow shows and wires.
        switch (view.getId()) {
            case R.id.ll_order_date:
                popupWindow("statementDate");
                showPopurWindow("statementDate");
                break;
            case R.id.ll_repayment_date:
                popupWindow("repaymentDate");
                showPopurWindow("repaymentDate");
                break;
            case R.id.btn_credit_card_info_update:
                updateCardInfo();
                break;
            case R.id.btn_top_back:
                // RESULT_OK is returned here even though nothing was submitted, the same as in
                // onBackPressed.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Inflates a fresh popup layout on each call, loads the day list into the picker and sets the
     * default pick; both types get the same list and the same default.
     */
    public void popupWindow(String type) {

        popupView = View.inflate(mContext, R.layout.popup_list_layout, null);
        confirm = (TextView) popupView.findViewById(R.id.btn_pop_confirm);
        cancel = (TextView) popupView.findViewById(R.id.btn_pop_cancel);
        picker = (PickerScrollView) popupView.findViewById(R.id.picker);

        if ("repaymentDate".equals(type)) {
            picker.setData(dateList);
            // Preselects the middle entry: 31 / 2 = 15, and index 15 holds "16". The field takes
            // that value only if the popup is confirmed without another pick.
            int middle = dateList.size() / 2;
            pickedDate = dateList.get(middle).getShowConetnt();
        }
        if ("statementDate".equals(type)) {
            picker.setData(dateList);
            int middle = dateList.size() / 2;
            pickedDate = dateList.get(middle).getShowConetnt();
        }

        mPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The activity window is dimmed to half alpha while the popup is built, before it is
        // shown; the dismiss listener below restores alpha 1, so confirm, cancel and any other
        // dismissal all undo the dimming.
        backgroundAlpha((Activity) mContext, 0.5f); //透明度
        //popupWindow消失屏幕变为不透明
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) mContext, 1f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changes to the attributes take effect only when they are written back with setAttributes
        // below.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    private void showPopurWindow(String type) {
        // Anchored at the bottom of the screen with zero offsets; listener wires confirm, cancel
        // and picker right after showing, on the same thread, before any tap is handled.
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        listener(type);
    }

    /**
     * 设置监听事件
     */
    private void listener(String type) {
        // Confirm copies the chosen day into the field, the bare number that is sent to the server,
        // and into the label with a 日 suffix. Cancel closes without touching either.
        if ("repaymentDate".equals(type)) {
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    repaymentDate = pickedDate;
                    tvRepaymentDate.setText(repaymentDate + "日");
                    mPopupWindow.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });

            // Each selection overwrites the picked day, so confirm takes the last day picked.
            picker.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(Pickers pickers) {
                    pickedDate = pickers.getShowConetnt();
                }
            });
        }
        if ("statementDate".equals(type)) {
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    statementDate = pickedDate;
                    tvOrderDate.setText(statementDate + "日");
                    mPopupWindow.dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });

            picker.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(Pickers pickers) {
                    pickedDate = pickers.getShowConetnt();
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // hide keeps the same dialog for reuse across requests, and onDestroy dismisses it.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void showError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void setUpdateCallBack(String response) {
        Log.e("cwj", " 修改信用卡信息：" + response);
        try {
            JSONObject temp = new JSONObject(response);
            // getInt and getString throw JSONException when status or message is missing or of the
            // wrong type; the catch below only prints the trace, so no toast appears and the
            // screen stays open.
            int status = temp.getInt("status");
            String message = temp.getString("message");

            if (status == BaseUrlUtil.STATUS) {
                setResult(RESULT_OK);
                finish();
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                // Any other status shows the server's message as a toast.
                toastNotifyShort(message);
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }
}
