/*
 * Lets the user replace the settlement bank card. The screen opens with the ID number and name
 * extras prefilled and loads the bank list at once. Picking a bank sets bankCode and
 * bankSimpleCode, which the branch search needs; the branch and address pickers set the remaining
 * codes. getCode requests an SMS code and starts a 180-second countdown on the button. submit
 * checks the eight visible fields in order before sending the signed resetWallet request, and a
 * successful reset returns RESULT_OK.
 */
package com.zalsalix.ljh.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.MainActivity;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.adapter.BankAdp;
import com.zalsalix.ljh.adapter.BaseRecyclerAdapter;
import com.zalsalix.ljh.adapter.OpenBranchAdp;
import com.zalsalix.ljh.model.bean.BankBean;
import com.zalsalix.ljh.model.bean.OpenBranchBean;
import com.zalsalix.ljh.presenter.ResetAccountPresenter;
import com.zalsalix.ljh.presenter.impl.ResetAccountPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.ui.CustomRecycleView;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.CountDownTimerUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.ResetAccountView;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置结算卡：与结算卡绑定同一表单（身份证号、姓名由提现账户页带入），提交 resetWallet。
 */
public class ResetAccountAty extends BaseActivity implements ResetAccountView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_real_id_card)
    EditText etRealIdCard;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_bank_card_no)
    EditText etBankCardNo;
    @BindView(R.id.tv_real_bank_name)
    TextView tvRealBankName;
    @BindView(R.id.tv_real_open_branch)
    TextView tvRealOpenBranch;
    @BindView(R.id.tv_real_bank_address)
    TextView tvRealBankAddress;
    @BindView(R.id.et_real_phone)
    EditText etRealPhone;
    @BindView(R.id.et_real_code)
    EditText etRealCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;

    private Context mContext;
    private ResetAccountPresenter presenter;
    private CustomProgressDialog progressDialog;

    /**
     * Filled only by onBanksCallBack. showBank passes this list to the adapter and reads it by
     * position when a bank is picked.
     */
    private List<BankBean.DataBean.BankDataBean> banks;       //所有银行
    /**
     * Replaced on each successful branch search; the item click reads the latest list.
     */
    private List<OpenBranchBean.DataBean.BankDataBean> openBranchs;
    /**
     * province, city and district are set only by the city picker and are sent untrimmed as
     * province_name, city_name and county_name.
     */
    private String province;         //银行所属省份
    private String city;
    private String district;
    /**
     * bankCode and bankSimpleCode are set together from the picked bank; bankSimpleCode gates the
     * branch search.
     */
    private String bankCode;    //银行编号
    private String openBranchCode;      //支行编号
    private String bankSimpleCode;

    /**
     * openBranchPop and rvOpenBranch are set by showOpenBranch and used by onOpenBranchCallBack,
     * so a branch result must arrive after that popup is built. Each new popup replaces both.
     */
    private PopupWindow openBranchPop;
    private CustomRecycleView rvOpenBranch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_real_name_authentication layout, so the ids bound above come from
        // that form.
        setContentView(R.layout.activity_real_name_authentication);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        // Runs after initView, because it needs the presenter created there.
        getBanks();
    }

    private void initView() {
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        presenter = new ResetAccountPresenterImpl(this);
        tvTopTitle.setText("重置结算卡");
        etRealIdCard.setText(getIntent().getStringExtra("idCard"));
        etRealName.setText(getIntent().getStringExtra("accountName"));
    }

    /**
     * 获取银行列表
     */
    private void getBanks() {
        Map<String, String> map = new HashMap<>();
        map.put("method", BaseUrlUtil.getBank);
        // This request carries only "method": no token, random value or signature.
        presenter.getBanks(BaseUrlUtil.URL, map);
    }

    /**
     * 搜索开户支行
     */
    void getOpenBranch(String words) {
        // A null or empty code means no bank has been picked yet. In that case only a toast is
        // shown; the search words are sent as given, even if empty.
        if (bankSimpleCode == null || "".equals(bankSimpleCode)) {
            toastNotifyShort("请先选择银行");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("method", BaseUrlUtil.getBankBranch);
            map.put("words", words);
            map.put("bank_simple_code", bankSimpleCode);
            presenter.getOpenBranch(BaseUrlUtil.URL, map);
        }
    }

    private void getCode() {
        String phone = etRealPhone.getText().toString().trim();
        // The phone number is trimmed, so an input of only spaces counts as empty.
        if ("".equals(phone)) {
            toastNotifyShort("银行预留手机不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("random", StringUtil.random());
            map.put("phone", phone);
            map.put("no", BaseUrlUtil.NO);
            map.put("token", MainActivity.token);
            map.put("method", BaseUrlUtil.dobankconfirmsendmsg);
            // The signature covers the entries above and is added last, the same as in submit.
            String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
            map.put("sign", sign);
            presenter.getCode(BaseUrlUtil.URL, map);
        }
    }

    /**
     * 提交新结算卡，字段同 addwallet
     */
    private void submit() {
        String idCard = etRealIdCard.getText().toString().trim();
        String realName = etRealName.getText().toString().trim();
        String bankName = tvRealBankName.getText().toString();
        String bankCardNo = etBankCardNo.getText().toString().trim();
        String bankAddr = tvRealBankAddress.getText().toString();
        String openBranch = tvRealOpenBranch.getText().toString().trim();
        String phone = etRealPhone.getText().toString().trim();
        String code = etRealCode.getText().toString().trim();

        // The first empty field wins. For example, with the ID number filled and the name blank,
        // only "持卡人姓名不能为空" is shown and nothing is sent. Within this class, the bank name and
        // address labels are set only by their pickers.
        if ("".equals(idCard)) {
            toastNotifyShort("身份证号不能为空");
        } else if ("".equals(realName)) {
            toastNotifyShort("持卡人姓名不能为空");
        } else if ("".equals(bankName)) {
            toastNotifyShort("请选择所属银行");
        } else if ("".equals(bankCardNo)) {
            toastNotifyShort("银行卡号不能为空");
        } else if ("".equals(bankAddr)) {
            toastNotifyShort("请选择开户行地址");
        } else if ("".equals(openBranch)) {
            toastNotifyShort("开户行不能为空");
        } else if ("".equals(phone)) {
            toastNotifyShort("银行预留手机不能为空");
        } else if ("".equals(code)) {
            toastNotifyShort("验证码不能为空");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", MainActivity.token);
            map.put("no", BaseUrlUtil.NO);
            map.put("random", StringUtil.random());
            map.put("method", BaseUrlUtil.resetWallet);
            map.put("idCard", idCard);
            map.put("accountNo", bankCardNo);
            map.put("accountName", realName);
            // bankCode and openBranchCode come from the picks, not from the text. Because picking
            // a bank clears the branch text, a non-empty branch here means a branch was picked
            // after the current bank.
            map.put("bankCode", bankCode);
            map.put("bankName", bankName);
            map.put("openBranch_code", openBranchCode);
            map.put("openBranch", openBranch);
            map.put("province_name", province);
            map.put("city_name", city);
            map.put("county_name", district);
            map.put("phone", phone);
            map.put("code", code);
            // The signature covers all fourteen entries above and is added last.
            String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
            map.put("sign", sign);
            presenter.getReset(BaseUrlUtil.URL, map);
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.hide();
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onBanksCallBack(String response) {
        Log.e("cwj", "银行数据回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // Any non-STATUS result only shows the message; this handler has no UN_TOKEN branch.
            if (status == BaseUrlUtil.STATUS) {
                // The response is parsed twice: with JSONObject to read the status, then with Gson
                // into BankBean for the list.
                BankBean bean = JsonUtil.parseJsonWithGson(response, BankBean.class);
                banks = bean.getData().getBank_data();
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpenBranchCallBack(String response) {
        Log.e("cwj", "支行回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                OpenBranchBean bean = JsonUtil.parseJsonWithGson(response, OpenBranchBean.class);
                openBranchs = bean.getData().getBank_data();
                // A new adapter is set for each search, replacing the previous results in the
                // popup.
                OpenBranchAdp openBranchAdp = new OpenBranchAdp(mContext, openBranchs);
                rvOpenBranch.setAdapter(openBranchAdp);
                openBranchAdp.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int pos) {
                        // pos indexes openBranchs. The branch name is shown, its code is stored,
                        // and the popup closes.
                        tvRealOpenBranch.setText(openBranchs.get(pos).getBank_name());
                        openBranchCode = openBranchs.get(pos).getBank_code();
                        openBranchPop.dismiss();
                    }
                });
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCodeCallBack(String response) {
        Log.e("cwj", "获取验证码回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                // The 180-second countdown on btnGetCode starts only after the server accepts the
                // request.
                CountDownTimerUtil.getInstance().startTimer(btnGetCode, 180);
                toastNotifyShort(message);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResetCallBack(String response) {
        Log.e("cwj", "重置结算卡回调: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                toastNotifyShort(message);
                // 提现账户页收到 RESULT_OK 后重新加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, 1500);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_get_code, R.id.btn_sure, R.id.ll_real_bank_name, R.id.ll_real_bank_address, R.id.ll_real_open_branch, R.id.btn_top_back})
    public void onViewClicked(View view) {
        // Each id maps to one action. The back button finishes without calling setResult, so the
        // caller gets Android's default RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn_sure:
                submit();
                break;
            case R.id.ll_real_bank_name:
                showBank(view);
                break;
            case R.id.ll_real_bank_address:
                selectAddress();
                break;
            case R.id.ll_real_open_branch:
                showOpenBranch(view);
                break;
            case R.id.btn_top_back:
                finish();
                break;
        }
    }

    private void showBank(View view) {
        View popView = View.inflate(mContext, R.layout.pop_layout, null);
        CustomRecycleView rvPop = (CustomRecycleView) popView.findViewById(R.id.rv_pop);
        // The bank list popup is given a height of 300 through CustomRecycleView.setHeight.
        rvPop.setHeight(300);
        rvPop.setLayoutManager(new LinearLayoutManager(mContext));
        BankAdp bankAdp = new BankAdp(mContext, banks);
        rvPop.setAdapter(bankAdp);

        // Declared final so that the item listener below can dismiss this popup.
        final PopupWindow pop = PopWindowUtil.getInstance().makePopupWindow(mContext, popView)
                .showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);

        bankAdp.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                tvRealBankName.setText(banks.get(pos).getBank_name());
                bankCode = banks.get(pos).getBank_code();
                bankSimpleCode = banks.get(pos).getBank_simple_code();
                // Changing the bank clears the branch text so that a new branch has to be picked.
                // openBranchCode keeps its old value, but submit rejects an empty branch text, so
                // the code is replaced before it can be sent.
                tvRealOpenBranch.setText("");
                pop.dismiss();
            }
        });
    }

    private void showOpenBranch(View view) {
        View popView = View.inflate(mContext, R.layout.pop_search, null);
        final EditText etSearch = (EditText) popView.findViewById(R.id.et_search);
        LinearLayout btnSearch = (LinearLayout) popView.findViewById(R.id.btn_search);
        // Stored in fields so that onOpenBranchCallBack can fill this list and close this popup.
        rvOpenBranch = (CustomRecycleView) popView.findViewById(R.id.rv_pop);
        rvOpenBranch.setHeight(500);
        rvOpenBranch.setLayoutManager(new LinearLayoutManager(mContext));
        openBranchPop = PopWindowUtil.getInstance().makePopupWindow(mContext, popView)
                .showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap runs one search with the trimmed text; its result arrives in
                // onOpenBranchCallBack.
                getOpenBranch(etSearch.getText().toString().trim());
            }
        });
    }

    private void selectAddress() {
        // The picker starts at 福建省/厦门市/湖里区. Only the province wheel cycles, and all three levels
        // are shown.
        CityPicker cityPicker = new CityPicker.Builder(mContext)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .province("福建省")
                .city("厦门市")
                .district("湖里区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The first three entries are province, city and district. For example, "福建省",
                // "厦门市", "湖里区" displays as "福建省-厦门市-湖里区". The values are trimmed only for display
                // and are stored as given.
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];
                tvRealBankAddress.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            // The dialog is cancelled and then dropped, so it is released when the screen is
            // destroyed.
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
