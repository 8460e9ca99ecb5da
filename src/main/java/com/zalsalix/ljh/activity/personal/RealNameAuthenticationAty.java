/*
 * An Android screen that binds a settlement bank card: it collects ID number, cardholder name,
 * bank, branch, branch address, reserved phone and an SMS code, and submits them through the
 * presenter. The bank list is requested on creation. The chosen bank's simple code gates the
 * branch search, and a chosen branch stores its code for submission. Each request is answered by a
 * view callback that parses a status field. Success finishes or fills the screen, a token status
 * broadcasts SERVICE_ACTION, and any other status shows the server message. A Timer thread drives
 * the SMS countdown by posting ticks to a main-thread Handler.
 */
package com.zalsalix.ljh.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zalsalix.ljh.presenter.RealNameAuthenticationPresenter;
import com.zalsalix.ljh.presenter.impl.RealNameAuthenticationPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.ui.CustomRecycleView;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.RealNameAuthenticationView;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAuthenticationAty extends BaseActivity implements RealNameAuthenticationView{

    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.et_real_id_card)
    EditText etRealIdCard;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_bank_card_no)
    EditText etBankCardNo;
    @BindView(R.id.iv_real_bank)
    ImageView ivRealBank;
    @BindView(R.id.tv_real_bank_name)
    TextView tvRealBankName;
    @BindView(R.id.ll_real_bank_name)
    LinearLayout llRealBankName;
    @BindView(R.id.iv_real_open_branch)
    ImageView ivRealOpenBranch;
    @BindView(R.id.tv_real_open_branch)
    TextView tvRealOpenBranch;
    @BindView(R.id.ll_real_open_branch)
    LinearLayout llRealOpenBranch;
    @BindView(R.id.iv_real_bank_address)
    ImageView ivRealBankAddress;
    @BindView(R.id.tv_real_bank_address)
    TextView tvRealBankAddress;
    @BindView(R.id.ll_real_bank_address)
    LinearLayout llRealBankAddress;
    @BindView(R.id.et_real_phone)
    EditText etRealPhone;
    @BindView(R.id.et_real_code)
    EditText etRealCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.ll_real_code)
    LinearLayout llRealCode;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    private Context mContext;
    private RealNameAuthenticationPresenter presenter;    //Presenter
    private CustomProgressDialog progressDialog;

    /**
     * Stays null until onBankCallBack receives a success status; showBank hands whatever is here
     * to the adapter.
     */
    private List<BankBean.DataBean.BankDataBean> banks;       //所有银行
    private List<OpenBranchBean.DataBean.BankDataBean> openBranchs;
    private BankAdp bankAdp;
    private OpenBranchAdp openBranchAdp;
    /**
     * province, city and district are written together by the address picker listener and sent as
     * province_name, city_name and county_name on submit.
     */
    private String province;         //银行所属省份
    private String city;
    private String district;
    private String bankCode;    //银行编号
    private String openBranchCode;      //支行编号
    /**
     * Filled when a bank is picked and cleared by nothing shown here; getOpenBranch refuses to
     * search while it is null or empty.
     */
    private String bankSimpleCode;
    /**
     * Countdown seconds, written by both the timer thread (decrement) and the handler (copied back
     * from arg1).
     */
    private int num ;

    /**
     * Kept as fields because the branch callback needs the list to attach its adapter and the
     * popup to dismiss on selection; both are set by showOpenBranch, so branch results assume that
     * popup was opened first.
     */
    private PopupWindow openBranchPop;
    private CustomRecycleView rvOpenBranch;

    private Timer timer;      //定时器
    private TimerTask task;

    /**
     * Replaced on every tick by handler.obtainMessage(), so this initial instance is never sent.
     */
    private Message timerMsg = new Message();

    /**
     * Runs on the main thread, so the timer's background ticks can safely touch the button here.
     * Example: mTimer(180) makes the first tick arrive after one second with arg1 179, showing 179
     * seconds. After 180 ticks arg1 is 0, so the button is re-enabled with its retry label and the
     * timer is cancelled.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    num = msg.arg1;
                    if(num == 0) {
                        btnGetCode.setEnabled(true);
                        btnGetCode.setText("重新获取");
                        timer.cancel();
                    } else {
                        btnGetCode.setText("重试("+num+"秒)");
                        btnGetCode.setEnabled(false);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
        // Binding must precede initView, which writes to the bound title view.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        // initView creates the presenter before initData uses it to request banks, so this order
        // is required.
        initData();
    }

    private void initView() {
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        presenter = new RealNameAuthenticationPresenterImpl(this);
        tvTopTitle.setText("结算卡绑定");
    }

    private void initData() {
        getBank();
    }


    /**
     * 获取银行列表
     */
    private void getBank() {
        // Only the method name is sent here, with no token, random or sign, unlike the signed
        // requests below.
        Map<String ,String> map = new HashMap<>();
        map.put("method", BaseUrlUtil.getBank);
        presenter.getBank(BaseUrlUtil.URL, map);
    }


    /**
     * 获取开户行搜索
     * @param words
     */
    void getOpenBranch(String words){

        // A bank must be chosen first because branches are looked up by its simple code; an empty
        // search word is still sent as-is.
        if(bankSimpleCode == null || "".equals(bankSimpleCode)){
            toastNotifyShort("请先选择银行");
        }else {
            Map<String, String> map = new HashMap<>();
            map.put("method", BaseUrlUtil.getBankBranch);
            map.put("words", words);
            map.put("bank_simple_code", bankSimpleCode);
            presenter.getOpenBranch(BaseUrlUtil.URL, map);
        }
    }

    /**
     * 获取验证码
     * random	随机数
     * phone	字符串	手机号码
     * no	字符串	渠道号
     * token	字符串	用户的token
     */
    private void getCode() {
        // Only emptiness is checked; the phone number format is left to the server.
        String phone = etRealPhone.getText().toString().trim();
        if("".equals(phone)) {
            toastNotifyShort("银行预留手机不能为空");
        } else {
            //验证通过
            Map<String ,String> map = new HashMap<>();
            map.put("random", StringUtil.random());
            map.put("phone", phone);
            map.put("no", BaseUrlUtil.NO);
            map.put("token", MainActivity.token);
            map.put("method", BaseUrlUtil.dobankconfirmsendmsg);
            // The signature is computed over every entry already in the map, so "sign" has to be
            // added afterwards and any new parameter must be put before this line.
            String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
            map.put("sign", sign);
            presenter.getCode(BaseUrlUtil.URL, map);
        }
    }

    /**
     *
     token	字符串	用户的token
     no	字符串	渠道号
     random	字符串	随机数
     idCard	字符串	身份证号码
     accountNo	字符串	银行卡号
     accountName	字符串	开户人姓名
     bankCode	字符串	银行编码
     bankName	字符串	银行名称
     openBranch_code 支行 编码
     openBranch	字符串	开户支行名称
     province_name	字符串				省级名称
     city_name	字符串				市级名称
     county_name	字符串	县级名称
     phone	字符串	银行预留手机号
     code	字符串	验证码
     */
    private void submit() {
        // Address and bank name are read from TextViews filled by the pickers, so they are not
        // trimmed the way typed fields are.
        String idCard = etRealIdCard.getText().toString().trim();
        String realName = etRealName.getText().toString().trim();
        String bankName = tvRealBankName.getText().toString();
        String bankCardNo = etBankCardNo.getText().toString().trim();
        String bankAddr = tvRealBankAddress.getText().toString();
        String openBranch = tvRealOpenBranch.getText().toString().trim();

        String phone = etRealPhone.getText().toString().trim();
        String code = etRealCode.getText().toString().trim();

        // Checks run top to bottom and only the first empty field is reported. For example, with
        // name and phone both empty, only the name message appears.
        if("".equals(idCard)) {
            toastNotifyShort("身份证号不能为空");
        } else if("".equals(realName)) {
            toastNotifyShort("持卡人姓名不能为空");
        } else if("".equals(bankName)) {
            toastNotifyShort("请选择所属银行");
        } else if("".equals(bankCardNo)) {
            toastNotifyShort("银行卡号不能为空");
        }else if("".equals(bankAddr)) {
            toastNotifyShort("请选择开户行地址");
        } else if("".equals(openBranch)) {
            toastNotifyShort("开户行不能为空");
        }else if("".equals(phone)) {
            toastNotifyShort("银行预留手机不能为空");
        } else if("".equals(code)) {
            toastNotifyShort("验证码不能为空");
        } else {
            //验证通过
            Map<String ,String> map = new HashMap<>();
            map.put("token", MainActivity.token);
            map.put("no", BaseUrlUtil.NO);
            map.put("random", StringUtil.random());
            map.put("method", BaseUrlUtil.addwallet);
            map.put("idCard", idCard);
            map.put("accountNo", bankCardNo);
            map.put("accountName", realName);
            map.put("bankCode", bankCode);
            map.put("bankName", bankName);
            map.put("openBranch_code", openBranchCode);
            map.put("openBranch", openBranch);
            map.put("province_name", province);
            map.put("city_name", city);
            map.put("county_name", district);
            map.put("phone", phone);
            map.put("code", code);
            // As in getCode, the sign covers all fields already in the map and must be added last.
            String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
            map.put("sign", sign);
            presenter.getRealName(BaseUrlUtil.URL, map);
        }
    }


    /**********************************************   M层回调   ***********************************************************************************************************/
    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // hide() keeps the dialog instance for reuse; onDestroy cancels and releases it.
        progressDialog.hide();
    }

    @Override
    public void onError() {
        toastNotifyShort("网络开小差啦，请重试！");
    }

    @Override
    public void onRealNameCallBack(String response) {
        Log.e("cwj", "提交实名回调: " + response);
        JSONObject temp = null;
        try {
            temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // On success the message is shown and the screen closes 1.5 seconds later, giving the
            // toast time to appear. Before finishing it returns RESULT_OK and stores "1" under
            // "realname_confirm" in shared preferences.
            if(status == BaseUrlUtil.STATUS) {
                toastNotifyShort(message);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        SPUtils.put(mContext, "realname_confirm", "1");
                        finish();
                    }
                }, 1500);
            } else if(status == BaseUrlUtil.UN_TOKEN) {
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
        JSONObject temp = null;
        try {
            temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if(status == BaseUrlUtil.STATUS) {
                // The countdown starts only after the server confirms the SMS was sent, so a
                // failed request leaves the button usable.
                mTimer(180);
                toastNotifyShort(message);
            } else if(status == BaseUrlUtil.UN_TOKEN) {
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
    public void onBankCallBack(String response) {
        Log.e("cwj", "银行数据回调: " + response);
        JSONObject temp = null;
        try {
            temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // Unlike the other callbacks, there is no token-expiry branch here, so that status
            // falls through to showing the message.
            if(status == BaseUrlUtil.STATUS) {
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
        JSONObject temp = null;
        try {
            temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if(status == BaseUrlUtil.STATUS) {
                OpenBranchBean bean = JsonUtil.parseJsonWithGson(response, OpenBranchBean.class);
                openBranchs = bean.getData().getBank_data();
                // Each search builds a new adapter over the latest results and replaces the
                // previous one in the list.
                openBranchAdp = new OpenBranchAdp(mContext, openBranchs);
                rvOpenBranch.setAdapter(openBranchAdp);
                openBranchAdp.notifyDataSetChanged();
                openBranchAdp.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int pos) {
                        // The listener reads the openBranchs field at click time, so positions
                        // refer to the most recent search results.
                        tvRealOpenBranch.setText(openBranchs.get(pos).getBank_name());
                        openBranchCode = openBranchs.get(pos).getBank_code();
                        openBranchPop.dismiss();
                    }
                });
            } else if(status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**********************************************   点击事件   ************************************************************************************************************/
    @OnClick({R.id.btn_get_code, R.id.btn_sure, R.id.ll_real_bank_name,R.id.ll_real_bank_address,R.id.ll_real_open_branch,R.id.btn_top_back})
    public void onViewClicked(View view) {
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
            // Both the back button and the system back key return RESULT_OK, whether or not
            // binding succeeded.
            case R.id.btn_top_back:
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
     * A new popup and adapter are created on every open, so the list always reflects the current
     * banks field.
     */
    private void showBank(View view){
        View popView = View.inflate(mContext, R.layout.pop_layout, null);
        CustomRecycleView rvPop = (CustomRecycleView) popView.findViewById(R.id.rv_pop);

        rvPop.setHeight(300);
        rvPop.setLayoutManager(new LinearLayoutManager(mContext));
        bankAdp = new BankAdp(mContext, banks);
        rvPop.setAdapter(bankAdp);
        bankAdp.notifyDataSetChanged();

        final PopupWindow pop = PopWindowUtil.getInstance().makePopupWindow(mContext, popView)
                .showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);

        bankAdp.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                tvRealBankName.setText(banks.get(pos).getBank_name());
                bankCode = banks.get(pos).getBank_code();
                bankSimpleCode = banks.get(pos).getBank_simple_code();
                // Clearing the branch text forces a new branch choice, because branches are tied
                // to the previously chosen bank's simple code.
                tvRealOpenBranch.setText("");
                pop.dismiss();
            }
        });
    }

    /**
     * Opening the popup alone sends no request; results arrive only after the search button
     * triggers getOpenBranch.
     */
    private void showOpenBranch(View view) {
        View popView = View.inflate(mContext, R.layout.pop_search, null);
        final EditText etSearch = (EditText) popView.findViewById(R.id.et_search);
        LinearLayout btnSearch = (LinearLayout) popView.findViewById(R.id.btn_search);
        rvOpenBranch = (CustomRecycleView) popView.findViewById(R.id.rv_pop);

        rvOpenBranch.setHeight(500);
        rvOpenBranch.setLayoutManager(new LinearLayoutManager(mContext));
        // Kept in a field so onOpenBranchCallBack's item listener can dismiss this exact popup.
        openBranchPop = PopWindowUtil.getInstance().makePopupWindow(mContext, popView)
                .showLocation(mContext, view, Gravity.CENTER, 0, 0, 0);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String words = etSearch.getText().toString().trim();
                getOpenBranch(words);
            }
        });
    }

    private void selectAddress() {
        // The wheel opens preselected on a fixed province, city and district; the province wheel
        // wraps around while the city and district wheels do not.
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
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                district = citySelected[2];
                String town = citySelected[3];

                // Trimmed parts are joined with hyphens, for example province A, city B and
                // district C display as "A-B-C". The stored fields keep their untrimmed values.
                String addr = province.trim()+"-"+city.trim()+"-"+district.trim();
                tvRealBankAddress.setText(addr);
            }
        });
    }

    /**
     * Starts a countdown of time seconds, with the first tick one second after the call.
     */
    private void mTimer(final int time) {
        num = time;
        // Cancelling any running timer first prevents two countdowns from decrementing num at once
        // if a second code request succeeds.
        if (timer != null) timer.cancel();
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, so the value is passed to the
                // handler in arg1 rather than touching the button directly.
                num--;
                timerMsg = handler.obtainMessage();
                timerMsg.what = 0;
                timerMsg.arg1 = num;
                handler.sendMessage(timerMsg);
            }
        };
        // A one-second initial delay and a one-second period give exactly one tick per second, so
        // 180 yields 180 ticks before num reaches 0.
        timer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        // Stopping the timer here keeps ticks from posting to the handler after the screen is
        // gone.
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
