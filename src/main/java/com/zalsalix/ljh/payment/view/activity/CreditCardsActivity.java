/*
 * Shows a paged list of the user's credit cards. It asks the presenter for pages, and the
 * presenter hands raw JSON back through setCreditCard and setDelCreditCard. The "type" intent
 * extra decides what a row tap does: "plan" opens the card's detail screen for a result, and
 * "payCredit" returns the card to the caller and closes. Paging state is kept in p and totalCount.
 * The adapter and its listeners are built on the first successful page, so creditAdapter is null
 * before that. Deleting a card asks for the payment password in a popup, and the row position
 * waits in index until the server answers.
 */
package com.zalsalix.ljh.payment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.payment.api.Url;
import com.zalsalix.ljh.payment.entrity.BaseBean;
import com.zalsalix.ljh.payment.entrity.CreditCardBean;
import com.zalsalix.ljh.payment.view.adapter.CreditCardsAdapter;
import com.zalsalix.ljh.presenter.CardMaintenanceProgramPresenter;
import com.zalsalix.ljh.presenter.impl.CardMaintenanceProgramPresenterImpl;
import com.zalsalix.ljh.util.AlertDialogUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.MD5.Md5Encrypt;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.view.popularize.CardMaintenanceProgramView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditCardsActivity extends BaseActivity implements CardMaintenanceProgramView {

    /**
     * Request codes that onActivityResult tells apart; either result reloads the list from page 1.
     */
    private static final int REQUEST_ADD_CREDIT_CSRD = 281;
    private static final int REQUEST_CARD_INFO = 288;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rvCreditCards)
    RecyclerView rvCreditCards;
    @BindView(R.id.btnCreditCardsAdd)
    TextView btnCreditCardsAdd;
    private Context mContext;
    /**
     * Rows per request and the 1-based page number. Load-more advances p, and it is reset to 1
     * when the add or info screen returns.
     */
    private int pagesize = 30;
    private int p = 1;
    private CardMaintenanceProgramPresenter mPresenter;
    private String type;
    private CreditCardsAdapter creditAdapter;
    /**
     * Holds only the most recently received page; the adapter keeps the rows gathered so far.
     */
    private List<CreditCardBean.Data.Credit> list;
    private String payPwd;
    /**
     * Adapter position picked for deletion, read again when the delete response arrives.
     */
    private int index;
    /**
     * Total reported by the server, compared with the adapter's row count to decide when paging
     * stops.
     */
    private int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_cards);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    protected void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("信用卡管理");
        initRecycler();
    }

    private void initRecycler() {
        rvCreditCards.setLayoutManager(new LinearLayoutManager(mContext));
    }

    protected void initData() {
        mPresenter = new CardMaintenanceProgramPresenterImpl(this);
        // Callers must supply the "type" extra; it is read once here and also passed to the
        // adapter.
        type = getIntent().getExtras().getString("type");
        getCreditCards();
    }

    private void getCreditCards() {
        Map<String, String> params = new HashMap<>();
        params.put("p", String.valueOf(p));
        params.put("pagesize", String.valueOf(pagesize));
        // Url.getParams merges the map with the action name; the response comes back through
        // setCreditCard.
        mPresenter.getCreditCard("https://app.payments.example/app/api/index.html", Url.getParams(params, "Bankcredit|get_list"));
    }

    private void delCreditCard(String bankCreditId, String payPwd) {
        Map<String, String> params = new HashMap<>();
        params.put("bank_credit_id", bankCreditId);
        // The password is sent as its MD5 hash from Md5Encrypt rather than as typed.
        params.put("pay_pwd", Md5Encrypt.md5(payPwd));
        mPresenter.delCreditCard("https://app.payments.example/app/api/index.html", Url.getParams(params, "Bankcredit|del"));
    }

    private void initAdapter(List<CreditCardBean.Data.Credit> list) {
        creditAdapter = new CreditCardsAdapter(R.layout.item_credit_cards, list, type);
        creditAdapter.openLoadAnimation();
        // 空布局
        creditAdapter.setEmptyView(Url.getNonDataView());
        // Load-more starts when scrolling comes within two rows of the end.
        creditAdapter.setPreLoadNumber(2);
        rvCreditCards.setAdapter(creditAdapter);
    }

    private void initListener() {
        // 加载更多
        creditAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with totalCount 45, after the first 30 rows load-more asks for page 2;
                // once 45 rows are shown, the next request only ends paging.
                if (creditAdapter.getData().size() >= totalCount){// 已加载全部数据
                    creditAdapter.loadMoreEnd();
                } else {// 继续加载数据
                    // p is raised before the request, and setCreditCard lowers it again if that
                    // page fails.
                    p++;
                    getCreditCards();
                }
            }
        }, rvCreditCards);
        // 条目点击
        creditAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any other type value makes a row tap do nothing.
                if ("plan".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("credit_id", creditAdapter.getData().get(position).getBank_credit_id());
                    startActivityForResult(CreditCardInfoActivity.class, bundle, REQUEST_CARD_INFO);
                } else if ("payCredit".equals(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("pay_bank_credit_id", creditAdapter.getData().get(position).getBank_credit_id());
                    intent.putExtra("card_no", creditAdapter.getData().get(position).getCardAfterFour());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // 删除/新建计划
        creditAdapter.setOnItemClick(new CreditCardsAdapter.OnItemClick() {
            @Override
            public void delClick(int pos) {
                // The position is kept because the delete result arrives later, in
                // setDelCreditCard.
                index = pos;
                showPop(creditAdapter.getData().get(index).getBank_credit_id());
            }

            @Override
            public void newPlan(int pos) {
                // A new plan is offered only in "plan" mode; in other modes the button does
                // nothing.
                if ("plan".equals(type)) {// 新建计划
                    Bundle bundle = new Bundle();
                    bundle.putString("credit_id", creditAdapter.getData().get(pos).getBank_credit_id());
                    startActivity(NewPlanActivity.class, bundle);
                }
            }
        });
    }

    private void showPop(final String bankCreditId) {
        View popView = View.inflate(mContext, R.layout.pop_input_pwd, null);
        TextView title = (TextView) popView.findViewById(R.id.tvPopTitle);
        final EditText etPwd = (EditText) popView.findViewById(R.id.etPopInputPwd);
        TextView dialogCertain = (TextView) popView.findViewById(R.id.dialogCertain);
        TextView dialogCancel = (TextView) popView.findViewById(R.id.dialogCancel);
        // 设置标题
        title.setText("删除信用卡");
        // 创建popupWindow
        final PopupWindow popupWindow = PopWindowUtil.getInstance().makePopupWindow(mContext, popView)
                .showLocation(mContext, getWindow().getDecorView(), Gravity.CENTER, 0, 0, 0);
        dialogCertain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPwd = etPwd.getText().toString().trim();
                // An empty entry, after trimming, keeps the popup open with a toast; the popup
                // closes only once the delete request is sent.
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

    @OnClick({R.id.btnCreditCardsAdd, R.id.btn_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCreditCardsAdd:
                startActivityForResult(AddCreditCardActivity.class, null, REQUEST_ADD_CREDIT_CSRD);
                break;
            case R.id.btn_top_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Both handled codes reload page 1, which replaces the
        // adapter's rows instead of adding to them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_CREDIT_CSRD:// 添加信用卡
                    p = 1;
                    getCreditCards();
                    break;
                case REQUEST_CARD_INFO:
                    p = 1;
                    getCreditCards();
                    break;
                default:
                    break;
            }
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

    }

    @Override
    public void setCreditCard(String response) {
        Log.d("cwj", "setCreditCard: " + response);
        // Both parsing and adapter updates happen only when checkStatus accepts the response.
        if (checkStatus(response)) {
            CreditCardBean bean = JsonUtil.parseJsonWithGson(response, CreditCardBean.class);
            list = bean.getData().getCredit();
            totalCount = bean.getData().getTotal();
            // The first successful page builds the adapter and its listeners. Later page-1 loads,
            // such as after adding a card, replace the data and reset the load-more state.
            if (p == 1) {// 第一次加载数据
                if (creditAdapter == null) {
                    initAdapter(list);
                    initListener();
                } else {
                    creditAdapter.replaceData(list);
                    creditAdapter.notifyDataSetChanged();
                    creditAdapter.loadMoreComplete();
                }
            }else{// 不是第一次加载数据
                // An empty later page ends load-more even if fewer than totalCount rows are shown.
                if (list.size() > 0) {// 数据大于0条
                    creditAdapter.addData(list);
                    creditAdapter.loadMoreComplete();
                } else {// 加载到没有数据
                    creditAdapter.loadMoreEnd();
                }
            }
        } else if (p > 1) {// 加载失败，退回页码
            p--;
            creditAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setDelCreditCard(String response) {
        if (checkStatus(response)) {
            BaseBean bean = JsonUtil.parseJsonWithGson(response, BaseBean.class);
            // The server message is shown in a dialog, and the row at index is removed only after
            // the user confirms it.
            AlertDialogUtil.getInstance().showDialog(mContext, "温馨提示", bean.getMessage(), new AlertDialogUtil.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    // 删除条目
                    creditAdapter.getData().remove(index);
                    creditAdapter.notifyDataSetChanged();
                }
            }, false);
        }
    }
}
