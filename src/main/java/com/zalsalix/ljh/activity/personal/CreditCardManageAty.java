/*
 * Lists the user's saved credit cards. It lets the user add a card through a bottom popup with a
 * bank picker and delete one after a confirm dialog. When opened with type "payCredit", tapping a
 * card returns its id and number to the caller. getCreditCards, getBank, addCard and delCard build
 * parameter maps for the presenter, whose replies arrive in onCardsCallBack, onBanksCallBack,
 * onAddCallBack and onDelCallBack. A successful add or delete reloads the list, and each reload
 * builds a new CreditCardAdp and re-attaches its listeners; banks feeds the picker, while
 * creditCards and cardId feed deletion and selection.
 */
package com.zalsalix.ljh.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.zalsalix.ljh.adapter.CreditCardAdp;
import com.zalsalix.ljh.model.bean.BankBean;
import com.zalsalix.ljh.model.bean.CreditCardBean;
import com.zalsalix.ljh.presenter.CreditCardManagePresenter;
import com.zalsalix.ljh.presenter.impl.CreditCardManagePresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.ui.CustomRecycleView;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.DialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.personal.CreditCardManageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardManageAty extends BaseActivity implements CreditCardManageView {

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
    @BindView(R.id.ll_add_card)
    LinearLayout llAddCard;
    @BindView(R.id.rv_credit_card)
    CustomRecycleView rvCreditCard;
    @BindView(R.id.add_card_tv)
    TextView addCardTv;
    @BindView(R.id.ll_credit_card)
    LinearLayout llCreditCard;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private Context mContext;
    private CreditCardManagePresenter presenter;
    private CustomProgressDialog progressDialog;
    private PopupWindow addCardPop;
    /**
     * Replaced as a whole by each successful list reply; adapter positions index directly into it.
     */
    private List<CreditCardBean.DataBean.ResBean> creditCards;//信用卡列表
    /**
     * Null until the first successful onBanksCallBack; the bank request is sent only when the
     * add-card row is tapped.
     */
    private List<BankBean.DataBean.BankDataBean> banks;//银行列表
    private CreditCardAdp creditCardAdp;
    private BankAdp bankAdp;
    /**
     * Set from creditCards just before delCard runs, when the user confirms a deletion.
     */
    private String cardId;
    /**
     * Only "payCredit" changes behaviour, making a card tap return a result; any other value
     * leaves card taps without effect.
     */
    private String type;//类型
    private View parientView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_manage);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {
        progressDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        presenter = new CreditCardManagePresenterImpl(this);
        tvTopTitle.setText("信用卡管理");
        rvCreditCard.setLayoutManager(new LinearLayoutManager(mContext));
        // The launching intent must carry an extras bundle, since getExtras() is dereferenced here
        // without a check.
        type = this.getIntent().getExtras().getString("type");
    }

    private void initData() {
        getCreditCards();
    }

    /**
     * 获取银行
     */
    private void getBank() {
        // Unlike the other requests, the bank list is requested with only the method name: no
        // token, random value or sign.
        Map map = new HashMap();
        map.put("method", BaseUrlUtil.getBank);
        presenter.getBanks(BaseUrlUtil.URL, map);
    }

    /**
     * 获取信用卡列表
     */
    private void getCreditCards() {
        Map<String, String> map = new HashMap<>();
        map.put("method", BaseUrlUtil.cardbag);
        map.put("token", MainActivity.token);
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        // Signed after method, token, no and random are in place; sign is added last so it is not
        // part of its own input.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getCards(BaseUrlUtil.URL, map);
    }

    /**
     * 添加信用卡
     */
    private void addCard(String cardNo, String cardName) {
        // Both values arrive trimmed from the popup, so a field holding only spaces counts as
        // empty and stops here with a toast.
        if (cardNo == null || "".equals(cardNo)) {
            toastNotifyShort("请输入卡号");
            return;
        }
        if (cardName == null || "".equals(cardName)) {
            toastNotifyShort("请选择银行");
            return;
        }
        Map map = new HashMap();
        map.put("method", BaseUrlUtil.addcardbag);
        map.put("token", MainActivity.token);
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        // bankcode carries the card number typed by the user and bankname the bank name chosen in
        // the picker.
        map.put("bankcode", cardNo);
        map.put("bankname", cardName);
        map.put("method", BaseUrlUtil.addcardbag);
        // The signature covers every entry put above, including bankcode and bankname.
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        Log.d("czb","传递的MAP === "+map.keySet());
        presenter.getAddCard(BaseUrlUtil.URL, map);
    }

    /**
     * 删除信用卡
     */
    private void delCard() {
        Map<String, String> map = new HashMap<>();
        map.put("method", BaseUrlUtil.delcard);
        map.put("token", MainActivity.token);
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        // cardId must already hold the selected card's id; the confirm listener sets it
        // immediately before calling this.
        map.put("id", cardId);
        String sign = StringUtil.Md5Str(map, BaseUrlUtil.KEY);
        map.put("sign", sign);
        presenter.getDelCard(BaseUrlUtil.URL, map);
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
        Log.e("cwj", "银行列表: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            // On failure the toast is shown and banks keeps whatever list it held before.
            if (status == BaseUrlUtil.STATUS) {
                BankBean bean = JsonUtil.parseJsonWithGson(response, BankBean.class);
                banks = bean.getData().getBank_data();
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onCardsCallBack(String response) {
        Log.e("cwj", "信用卡列表");
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                CreditCardBean bean = JsonUtil.parseJsonWithGson(response, CreditCardBean.class);
                creditCards = bean.getData().getRes();
                // A non-empty list shows the recycler; an empty one hides it and shows the
                // ll_no_data placeholder instead.
                if (bean.getData().getRes().size() > 0) {
                    rvCreditCard.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    // A new adapter is created on every reload, so addListener must run afterwards
                    // to hook the delete and item-tap listeners onto this instance.
                    creditCardAdp = new CreditCardAdp(mContext, creditCards);
                    rvCreditCard.setAdapter(creditCardAdp);
                    creditCardAdp.notifyDataSetChanged();
                    addListener();
                } else {
                    rvCreditCard.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onDelCallBack(String response) {
        Log.e("cwj", "删除信用卡: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                // Success toasts the server message and reloads the list, which replaces
                // creditCards and the adapter.
                toastNotifyShort(message);
                initData();
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onAddCallBack(String response) {
        Log.e("cwj", "添加信用卡: " + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                toastNotifyShort(message);
                // The one-second delay leaves the success toast visible before the popup closes
                // and the list reloads. The isFinishing check stops the runnable from touching the
                // popup once the activity is closing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        addCardPop.dismiss();
                        initData();
                    }
                }, 1000);
            } else if (status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            } else {
                toastNotifyShort(message);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @OnClick({R.id.btn_top_back, R.id.ll_add_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.ll_add_card:
                // The bank request is asynchronous and the popup opens at once, so the picker only
                // has data after onBanksCallBack succeeds.
                getBank();
                showAddCardPop(view);
                break;
        }
    }

    private void addListener() {
        creditCardAdp.setOnClickListener(new CreditCardAdp.OnClickListener() {
            @Override
            public void delCreditCard(View itemView, final int pos) {
                DialogUtil.showQuestionDialog(mContext, R.mipmap.logo, "温馨提示", "确认删除该信用卡？",
                        new DialogUtil.OnClickYesListener() {
                            @Override
                            public void onClickYes() {
                                cardId = creditCards.get(pos).getId();
                                delCard();
                            }
                        },
                        new DialogUtil.OnClickNoListener() {
                            // Declining needs no action; the dialog just closes.
                            @Override
                            public void onClickNo() {

                            }
                        });
            }
        });

        /**
         * 信用卡列表点击
         */
        creditCardAdp.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                /**
                 * 选择信用卡 去还款
                 */
                if ("payCredit".equals(type)) {
                    Intent intent = new Intent();
                    // The caller reads these two extras by key: "pay_bank_credit_id" holds the
                    // card id and "card_no" holds its card number.
                    intent.putExtra("pay_bank_credit_id", creditCards.get(pos).getId());//信用卡ID
                    intent.putExtra("card_no", creditCards.get(pos).getBankcode());//卡号
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void showAddCardPop(View view) {
        View popView = View.inflate(mContext, R.layout.pop_add_card, null);
        final EditText etCardNo = (EditText) popView.findViewById(R.id.et_card_no);
        final TextView tvCardName = (TextView) popView.findViewById(R.id.tv_card_name);
        LinearLayout btnAdd = (LinearLayout) popView.findViewById(R.id.btn_add);
        // The popup is stored in addCardPop so onAddCallBack can dismiss it; each tap on the add
        // row builds a new popup and overwrites the field.
        addCardPop = PopWindowUtil.getInstance().makePopupWindow(mContext, popView).showLocation(mContext, view, Gravity.BOTTOM, 0, 0, 0);
        parientView = view;
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are read when the add button is pressed, so the latest typed number
                // and picked bank are used.
                String cardNo = etCardNo.getText().toString().trim();
                String cardName = tvCardName.getText().toString().trim();
                addCard(cardNo, cardName);
            }
        });

        tvCardName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBankDialog();
            }

            // Builds a bottom-anchored dialog listing banks on every tap, with a fresh BankAdp
            // over the current banks list.
            private void showBankDialog() {
                View popView = View.inflate(mContext, R.layout.pop_layout, null);
                CustomRecycleView rvPop = (CustomRecycleView) popView.findViewById(R.id.rv_pop);
                rvPop.setHeight(300);
                rvPop.setLayoutManager(new LinearLayoutManager(mContext));
                bankAdp = new BankAdp(mContext, banks);
                rvPop.setAdapter(bankAdp);
                bankAdp.notifyDataSetChanged();

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                final AlertDialog alertDialog = builder.create();
                Window window = alertDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.setCancelable(true);
                // The custom view is set only after show(), because AlertDialog installs its own
                // content when it is first shown and would replace a view set earlier.
                alertDialog.show();
                window.setContentView(popView);

                // Picking a bank writes its name into tvCardName, which the add button then reads
                // as cardName for addCard.
                bankAdp.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int pos) {
                        tvCardName.setText(banks.get(pos).getBank_name());
                        alertDialog.dismiss();
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the progress dialog and nulls the field so the dialog does not outlive the
        // activity.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

}
