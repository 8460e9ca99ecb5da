/*
 * Shows a paged list of the user's bank cards and returns the card the user taps to whoever
 * started this screen. onCreate binds the views; initView then sets up the presenter, dialog,
 * token and type, and initData asks for page 1 through getBanks. The presenter answers through
 * showLoading, hideLoading, showError and setBankCardsCallBack. The first successful response
 * builds the adapter and its listeners. Each load-more clears firstLoad, increments page and
 * requests again, and later responses either append rows or show the end-of-data text.
 */
package com.zalsalix.ljh.activity.popularize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.activity.common.BaseActivity;
import com.zalsalix.ljh.adapter.BaseLoadMoreHeaderAdapter;
import com.zalsalix.ljh.adapter.RecyclerViewHolder;
import com.zalsalix.ljh.model.bean.CreditCardsBean;
import com.zalsalix.ljh.presenter.SelectBankCardPresenter;
import com.zalsalix.ljh.presenter.impl.SelectBankCardPresenterImpl;
import com.zalsalix.ljh.ui.CustomProgressDialog;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.SPUtils;
import com.zalsalix.ljh.util.StringUtil;
import com.zalsalix.ljh.view.popularize.SelectBankCardView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择银行卡
 */

public class SelectBankCardActivity extends BaseActivity implements SelectBankCardView {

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
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * This is the activity itself. It is passed to SPUtils, the layout manager and the adapter.
     */
    private Context mContext;
    /**
     * Created in initView and cancelled in onDestroy so the dialog does not outlive the activity.
     */
    private CustomProgressDialog loadingDialog;
    private SelectBankCardPresenter presenter;
    private CreditAdapter creditAdapter;

    /**
     * Holds the result intent built when an item is tapped.
     */
    private Intent intent;
    private Message msg;

    private String token;
    /**
     * Sent as "pagesize" on every request and never changed.
     */
    private int pagesize = 10;
    /**
     * One-based page number, sent as "p". onLoadMore increments it, and a failed later page
     * decrements it again so the same page is requested on the next scroll.
     */
    private int page = 1;
    /**
     * Item clicks read rows from this list. On the first load it is the very list object from that
     * response, and later pages are added to it.
     */
    private List<CreditCardsBean.Data.Credit> allList;
    /**
     * Holds only the rows from the latest response.
     */
    private List<CreditCardsBean.Data.Credit> creditList;
    private String bankCreditId;
    /**
     * Holds the "type" extra. "withdraw" switches the request to the withdraw list; any other
     * value, or no extra, uses the credit card list.
     */
    private String type;
    /**
     * Stays true until the first load-more. It decides whether a successful response builds the
     * adapter or appends to it, and whether a failure rolls back page.
     */
    private boolean firstLoad = true;

    /**
     * The views must be bound before initView touches tvTopTitle and recycleview. initView must
     * run before initData because getBanks needs the presenter, token and type.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_card);
        ButterKnife.bind(this);
        mContext = SelectBankCardActivity.this;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null){
            loadingDialog.cancel();
        }
    }

    private void initView() {
        presenter = new SelectBankCardPresenterImpl(this);
        loadingDialog = new CustomProgressDialog(this, R.style.loading_dialog);
        // The token is read once here, and every page request reuses it.
        token = SPUtils.get(mContext, "token", "");
        type = getIntent().getStringExtra("type");
        tvTopTitle.setText("选择银行卡");
        recycleview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initData() {
        getBanks();
    }

    /**
     * Builds a request for the current page and hands it to the presenter; the reply arrives later
     * in setBankCardsCallBack, or in showError.
     */
    public void getBanks(){
        String method = BaseUrlUtil.Bankcredit_getList;
        // Using "withdraw".equals(type) keeps a missing type extra from throwing; a null type
        // simply keeps the credit card method.
        if ("withdraw".equals(type)){
            method = BaseUrlUtil.Withdraw_getList;
        }
        Map<String,String> map = new HashMap<>();
        map.put("no", BaseUrlUtil.NO);
        map.put("random", StringUtil.random());
        map.put("token", token);
        map.put("method", method);
        map.put("p",String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        // The sign is computed from the map as it stands at this point, so it is added after every
        // other parameter.
        map.put("sign", StringUtil.Md5Str(map,BaseUrlUtil.KEY));
        presenter.getBankCards(BaseUrlUtil.URL,map);
    }

    /**
     * The top back button and the system back key both return RESULT_CANCELED with no data.
     */
    @OnClick(R.id.btn_top_back)
    public void onViewClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * This does not call super. It finishes with the same cancelled result as the top back button.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hide();
    }

    @Override
    public void showError() {
        // On the first load no adapter exists yet, which is why the rollback below is guarded;
        // page stays at 1 in that case.
        toastNotifyShort("网络开小差啦，请重试！");
        // a later page that failed is asked for again on the next scroll
        if (!firstLoad) {
            page--;
            creditAdapter.setLoading(false);
        }
    }

    /**
     * status and message are read with org.json first, and the whole body is parsed with Gson only
     * when status matches STATUS. For example, if page 2 comes back with another status, the
     * message is toasted, page goes back to 1 and loading is cleared, so the next scroll asks for
     * page 2 again. A JSON error is handled the same way as a network error.
     */
    @Override
    public void setBankCardsCallBack(String response) {
        Log.e("cwj"," 获取信用卡列表：" + response);
        try {
            JSONObject temp = new JSONObject(response);
            int status = temp.getInt("status");
            String message = temp.getString("message");
            if (status == BaseUrlUtil.STATUS) {
                CreditCardsBean bean = JsonUtil.parseJsonWithGson(response, CreditCardsBean.class);
                creditList = bean.getData().getCredit();
                // Total decides between the list and the empty view. A total of 0 hides the list
                // and shows ll_no_data.
                if (bean.getData().getTotal() > 0){
                    recycleview.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);

                    // Only the first response creates the adapter and attaches the listeners, so
                    // addListener runs once.
                    if (firstLoad){
                        allList = creditList;
                        creditAdapter = new CreditAdapter(mContext, recycleview, creditList, R.layout.list_item_select_bank_card);
                        creditAdapter.notifyDataSetChanged();
                        recycleview.setAdapter(creditAdapter);
                        addListener();
                    }else {
                        // A count of 0 on a later page means nothing more was returned. The footer
                        // then shows that all data is loaded, and page keeps its incremented
                        // value.
                        if (bean.getData().getCount() > 0 ){
                            allList.addAll(creditList);
                            creditAdapter.addAll(creditList);
                            creditAdapter.setLoading(false);
                        }else {
                            creditAdapter.setProgressViewText("已经加载全部数据");
                        }
                    }
                }else {
                    recycleview.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }else if(status == BaseUrlUtil.UN_TOKEN) {
                Intent intent = new Intent(BaseUrlUtil.SERVICE_ACTION);
                sendBroadcast(intent);
            }else {
                toastNotifyShort(message);
                // a failed later page is taken back so load-more can ask for it again
                if (!firstLoad) {
                    page--;
                    creditAdapter.setLoading(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * Being static, the adapter holds no reference to the activity. convert fills each row from
     * the item at position: card name, a masked number ending in the last four digits, the
     * statement date and the repayment date.
     */
    static class CreditAdapter extends BaseLoadMoreHeaderAdapter<CreditCardsBean.Data.Credit> {

        public CreditAdapter(Context mContext, RecyclerView recyclerView, List<CreditCardsBean.Data.Credit> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<CreditCardsBean.Data.Credit> item) {
            ((RecyclerViewHolder) holder).setText(R.id.tv_item_bank_name, item.get(position).getCardName());
            ((RecyclerViewHolder) holder).setText(R.id.tv_item_bank_no, "**** **** **** "+item.get(position).getCardAfterFour());
            ((RecyclerViewHolder) holder).setText(R.id.tv_item_bank_time, item.get(position).getStatement_date());
            ((RecyclerViewHolder) holder).setText(R.id.tv_item_bank_time2, item.get(position).getRepayment_date());
        }
    }

    /**
     * Wires load-more, item click and long click on the adapter that was just created.
     */
    private void addListener() {
        creditAdapter.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // firstLoad must be cleared before getBanks() so the response appends instead of
                // rebuilding the adapter.
                firstLoad = false;
                page++;
                getBanks();
            }
        });

        creditAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                bankCreditId = allList.get(position + 1).getBank_credit_id();
                // The label is the card name followed by the masked last four digits in
                // parentheses; for example, name "X" with "5678" gives "X(**** 5678)".
                String bank = allList.get(position + 1).getCardName() +"(**** "+allList.get(position + 1).getCardAfterFour()+")";
                intent = new Intent();
                intent.putExtra("bank_credit_id",bankCreditId);
                intent.putExtra("bank",bank);
                // The caller receives the bank_credit_id and bank extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        creditAdapter.setonLongItemClickListener(new BaseLoadMoreHeaderAdapter.onLongItemClickListener() {
            @Override
            public void onLongItemClick(View view, int postion) {

            }
        });
    }
}
