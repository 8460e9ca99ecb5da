/*
 * Loads the user's cash account from the server, shows its bank name and account number, and lets
 * the user open ResetAccountAty to change it. onCreate binds the views, builds the presenter and
 * progress dialog, then initData sends a signed request. The presenter answers through the
 * CashAccountView callbacks. onCashAccountCallBack stores the account fields that the reset button
 * later passes on. When ResetAccountAty finishes with RESULT_OK, the same request is sent again so
 * the screen shows the new account.
 */
package com.zalsalix.ljh.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.model.bean.CashAccountBean;
import com.zalsalix.ljh.presenter.CashAccountPresenter;
import com.zalsalix.ljh.presenter.impl.CashAccountPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.CashAccountView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CashAccountAty extends BaseActivity implements CashAccountView {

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
    @BindView(R.id.iv_cash_account)
    ImageView ivCashAccount;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.btn_reset)
    Button btnReset;

    /**
     * Request code passed to startActivityForResult for ResetAccountAty; onActivityResult does not
     * compare against it and reacts to resultCode alone.
     */
    private static final int RESET_RESQUEST_CODE = 1041;

    private Context mContext;
    private CashAccountPresenter presenter;
    private CustomProgressDialog progressDialog;
    /**
     * These four fields are null until onCashAccountCallBack gets a success status, so tapping
     * reset before that puts null idCard and accountName extras into the intent.
     */
    private String accountNo;
    private String bankName;
    private String accountName;
    private String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_account);
        // Must follow setContentView because the bindings look ids up in the inflated layout, and
        // must precede initView, which writes to tvTopTitle.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        progressDialog = new CustomProgressDialog(mContext,R.style.loading_dialog);
        presenter = new CashAccountPresenterImpl(this);
        tvTopTitle.setText("提现账户");
    }

    /**
     * Every call builds a fresh map with a new random value, so the request can be repeated safely
     * from onActivityResult.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("token", MainActivity.token);
        map.put("random", StringUtil.random());
        map.put("method", BaseUrlUtil.getWalletMsg);
        // The signature is computed over the four entries already in the map and only then added,
        // so any new request parameter has to be put before this call to be covered by it.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        // The reply comes back through onCashAccountCallBack, or through onError when the
        // presenter reports a failure.
        presenter.getCashAccount(BaseUrlUtil.URL, map);
    }

    @OnClick({R.id.btn_top_back, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btn_reset:
                Bundle bundle = new Bundle();
                bundle.putString("idCard", idCard);
                bundle.putString("accountName", accountName);
                Intent intent = new Intent(mContext, ResetAccountAty.class);
                intent.putExtras(bundle);
                // The reset screen receives idCard and accountName; its outcome returns through
                // onActivityResult.
                startActivityForResult(intent, RESET_RESQUEST_CODE);
                break;
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // hide keeps the dialog object for reuse on the next request; it is only cancelled and
        // released in onDestroy.
        progressDialog.hide();
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    /**
     * Dispatches on the reply's status: BaseUrlUtil.STATUS fills the fields and labels, UN_TOKEN
     * broadcasts SERVICE_ACTION, and any other value toasts the server message. A reply without a
     * status or message key throws JSONException and ends in onError.
     */
    @Override
    public void onCashAccountCallBack(String response) {
        Log.e("cwj", "获取提现账户回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                CashAccountBean bean = JsonUtil.parseJsonWithGson(response, CashAccountBean.class);
                // The account sits two levels deep, under data and then data again, in
                // CashAccountBean.
                accountNo = bean.getData().getData().getAccountNo();
                bankName = bean.getData().getData().getBankName();
                idCard = bean.getData().getData().getIdCard();
                accountName = bean.getData().getData().getAccountName();
                tvCardName.setText(bankName);
                tvCardNo.setText(accountNo);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            onError();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; a cancelled or failed result leaves the screen showing the
        // old account.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling after cancel lets a repeated destroy path skip the dialog instead of touching it
        // again.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
