/*
 * Shows a paged list of repayment plans that can be filtered by credit card. initData sends two
 * requests through the presenter, and the replies arrive in setPlanListCallBack and
 * setPlanBanksCallBack, which build or refresh the adapter and store the card list. The fields p,
 * cardId, totalCount and planAdapter are shared state. Load-more, the card filter popup and a
 * result from the detail screen change p and cardId and then call getPlanList. The callback then
 * reads p to decide whether to create, replace or append rows.
 */
package com.zalsalix.ljh.payment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalsalix.ljh.payment.entrity.PlanBankBean;
import com.zalsalix.ljh.payment.entrity.PlanListBean;
import com.zalsalix.ljh.payment.view.adapter.PlanBankAdapter;
import com.zalsalix.ljh.payment.view.adapter.PlanListAdapter;
import com.zalsalix.ljh.presenter.PlanListPresenter;
import com.zalsalix.ljh.presenter.impl.PlanListPresenterImpl;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.LogUtils;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.view.popularize.PlanListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanListActivity extends BaseActivity implements PlanListView {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.btn_top_back)
    LinearLayout btnTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.btn_top_right)
    LinearLayout btnTopRight;
    @BindView(R.id.rvPlanList)
    RecyclerView rvPlanList;
    private Context mContext;
    private PlanListPresenter mPresenter;
    /**
     * Page to request next, starting at 1; a new card filter or a return from the detail screen
     * resets it to 1.
     */
    private int p = 1;
    private int pagesize = 40;
    /**
     * Sent as bank_credit_id; "all" is the starting value and is restored after a detail result.
     */
    private String cardId = "all";
    /**
     * Null until a successful card-list reply; the filter button checks it to decide whether to
     * request the list again.
     */
    private List<PlanBankBean.Data> bankList;
    /**
     * Created by the first successful page-1 reply and reused after that.
     */
    private PlanListAdapter planAdapter;
    /**
     * Total reported by the latest successful list reply; load-more compares it with the number of
     * rows already loaded.
     */
    private int totalCount;

    /**
     * Lets onActivityResult recognise a return from PlanDetailActivity.
     */
    private static final int REQUEST_PLAN_DETAIL = 0x120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_list);
        // Binding must come before initView, which reads the bound header views.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    protected void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("还款计划列表");
        tvTopRight.setText("筛选");
        initRecycler();
    }

    private void initRecycler() {
        rvPlanList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    protected void initData() {
        // The presenter must exist before either request; it receives this activity as the view,
        // so replies come back through the callbacks below.
        mPresenter = new PlanListPresenterImpl(this);
        getPlanList();
        getPlanBank();
    }

    private void getPlanBank() {
        mPresenter.getPlanBanks("https://api.example/app/api/index.html", Url.getParams("bankcredit|card_list"));
    }

    private void getPlanList() {
        Map<String, String> params = new HashMap<>();
        params.put("p", String.valueOf(p));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("bank_credit_id", cardId);
        mPresenter.getPlanList("https://api.example/app/api/index.html", Url.getParams(params, "Plan|lists"));
    }

    /**
     * Runs once; later page-1 replies reuse this adapter through replaceData.
     */
    private void initPlanAdapter(List<PlanListBean.Data.PlanData> planList) {
        planAdapter = new PlanListAdapter(R.layout.item_plan_list, planList);
        planAdapter.openLoadAnimation();
        // With a preload number of 2, load-more fires once the list scrolls to within two rows of
        // its end.
        planAdapter.setPreLoadNumber(2);
        planAdapter.setEmptyView(Url.getNonDataView());
        rvPlanList.setAdapter(planAdapter);
    }

    /**
     * Must run right after initPlanAdapter, because both listeners attach to that adapter
     * instance.
     */
    private void initPlanListener() {
        planAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With totalCount 90 and pagesize 40, pages 2 and 3 are requested. At 90 rows
                // loadMoreEnd stops further requests.
                if (planAdapter.getData().size() >= totalCount) {
                    planAdapter.loadMoreEnd();
                } else {
                    p++;
                    getPlanList();
                }
            }
        }, rvPlanList);

        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("plan_id", planAdapter.getData().get(position).getPlan_id());
                // A RESULT_OK return is handled in onActivityResult, which reloads page 1 for all
                // cards.
                startActivityForResult(PlanDetailActivity.class, bundle, REQUEST_PLAN_DETAIL);
            }
        });
    }

    @OnClick({R.id.btn_top_back, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btn_top_right:
                // If the card list has not arrived, this tap only requests it and showPop shows
                // nothing; the popup opens on a later tap, once setPlanBanksCallBack has set
                // bankList.
                if (bankList == null) getPlanBank();
                showPop(view);
                break;
        }
    }

    private void showPop(View view) {
        if (bankList == null) {
            getPlanBank();
        } else {
            // A new popup and a new adapter are built from the current bankList each time the
            // filter opens.
            View popView = View.inflate(mContext, R.layout.pop_plan_banks, null);
            RecyclerView rvPopPlanBanks = (RecyclerView) popView.findViewById(R.id.rvPopPlanBanks);
            rvPopPlanBanks.setLayoutManager(new LinearLayoutManager(mContext));
            final PlanBankAdapter bankAdapter = new PlanBankAdapter(R.layout.item_plan_banks, bankList);
            rvPopPlanBanks.setAdapter(bankAdapter);
            // Declared final so the item listener below can dismiss it.
            final PopupWindow pop = PopWindowUtil.getInstance()
                    .makePopupWindow(mContext, popView, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .showAsDropDown(mContext, view, 0);
            bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    cardId = bankAdapter.getData().get(position).getBankcredit_id();
                    // a new filter starts again from the first page
                    p = 1;
                    // The page-1 reply replaces the shown rows, or creates the adapter if none
                    // exists yet.
                    getPlanList();
                    pop.dismiss();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PLAN_DETAIL:
                    // Only a RESULT_OK return for this request code reloads; any other result
                    // leaves the list as it is.
                    p = 1;
                    cardId = "all";
                    getPlanList();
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
    public void setPlanListCallBack(String response) {
        LogUtils.e(response);
        // Responses that fail checkStatus leave the list and total untouched; a failed later page
        // is taken back so load-more can ask for it again.
        if (checkStatus(response)) {
            PlanListBean bean = JsonUtil.parseJsonWithGson(response, PlanListBean.class);
            List<PlanListBean.Data.PlanData> planList = bean.getData().getPlan_data();
            // Overwritten by every successful reply, so after a filter change it holds the total
            // of the new query.
            totalCount = bean.getData().getTotal();
            // p rises above 1 only in the load-more listener, which exists only once planAdapter
            // does, so the later-page branches can use planAdapter without creating it.
            if (p == 1) {
                if (planAdapter == null) {
                    initPlanAdapter(planList);
                    initPlanListener();
                } else {
                    // Example: after a card is picked, page 1 of that card replaces every shown
                    // row, and loadMoreComplete returns the footer to its normal state for the new
                    // list.
                    planAdapter.replaceData(planList);
                    planAdapter.notifyDataSetChanged();
                    planAdapter.loadMoreComplete();
                }
            } else if (planList.size() > 0) {
                planAdapter.addData(planList);
                planAdapter.loadMoreComplete();
            } else {
                planAdapter.loadMoreEnd();
            }
        } else if (p > 1) {
            p--;
            planAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setPlanBanksCallBack(String response) {
        if (checkStatus(response)) {
            PlanBankBean bean = JsonUtil.parseJsonWithGson(response, PlanBankBean.class);
            // Only a successful reply sets bankList; after a failure it keeps its earlier value,
            // which may still be null.
            bankList = bean.getData();
        }
    }
}
