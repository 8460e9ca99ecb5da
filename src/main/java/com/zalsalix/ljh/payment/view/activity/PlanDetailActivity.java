/*
 * Shows the details of one repayment plan, identified by the "plan_id" intent extra, and lets the
 * user stop or delete it. onCreate binds the views, sets up the list, creates the presenter and
 * asks it for the detail. The presenter answers through the PlanDetailView callbacks, where each
 * response is status-checked, parsed and shown. Header fields go to labelled text views, and the
 * plan list feeds a PlanDetailAdapter whose rows expand and collapse on tap. The top-right button
 * opens a bottom popup: a confirmed stop reloads the detail, and a confirmed delete closes the
 * screen with RESULT_OK.
 */
package com.zalsalix.ljh.payment.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.zalsalix.ljh.payment.entrity.PlanDetailBean;
import com.zalsalix.ljh.payment.view.adapter.PlanDetailAdapter;
import com.zalsalix.ljh.presenter.PlanDetailPresenter;
import com.zalsalix.ljh.presenter.impl.PlanDetailPresenterImpl;
import com.zalsalix.ljh.util.AlertDialogUtil;
import com.zalsalix.ljh.util.DensityUtil;
import com.zalsalix.ljh.util.HeightAnim;
import com.zalsalix.ljh.util.JsonUtil;
import com.zalsalix.ljh.util.PopWindowUtil;
import com.zalsalix.ljh.view.popularize.PlanDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanDetailActivity extends BaseActivity implements PlanDetailView {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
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
    @BindView(R.id.tvPlanDetailOrderNo)
    TextView tvPlanDetailOrderNo;
    @BindView(R.id.tvPlanDetailPeriod)
    TextView tvPlanDetailPeriod;
    @BindView(R.id.tvPlanDetailBook)
    TextView tvPlanDetailBook;
    @BindView(R.id.tvPlanDetailBailNote)
    TextView tvPlanDetailBailNote;
    @BindView(R.id.tvPlanDetailBail)
    TextView tvPlanDetailBail;
    @BindView(R.id.tvPlanDetailPoundage)
    TextView tvPlanDetailPoundage;
    @BindView(R.id.tvPlanDetailRepayment)
    TextView tvPlanDetailRepayment;
    @BindView(R.id.tvPlanDetailConsume)
    TextView tvPlanDetailConsume;
    @BindView(R.id.rvPlanDetail)
    RecyclerView rvPlanDetail;

    /**
     * Created in initData. Every request goes through it, and its results come back in the
     * set...CallBack methods.
     */
    private PlanDetailPresenter mPresenter;
    private Context mContext;
    /**
     * Read once in initData and reused for the detail, stop and delete requests.
     */
    private String planId;
    /**
     * Null until the first accepted detail response, and that null decides between creating the
     * adapter and replacing its data.
     */
    private PlanDetailAdapter planAdapter;

    /**
     * setContentView must come before ButterKnife.bind so the ids exist, and mContext must be set
     * before initView uses it. initData comes last because it creates the presenter and sends the
     * first request at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_detail);
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    protected void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("还款计划详情");
        tvTopRight.setText("操作");

        // The layout manager is set before any adapter exists, so the list can lay out as soon as
        // the first response is bound.
        rvPlanDetail.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Precondition: the starting intent must carry extras with a "plan_id" string, since
     * getExtras() returns null when there are none.
     */
    protected void initData() {
        mPresenter = new PlanDetailPresenterImpl(this);
        //获取计划id
        planId = getIntent().getExtras().getString("plan_id");
        //获取计划详情
        getPlanDetail();
    }

    /**
     * Builds a one-entry map and passes it with the action name to Url.getParams. It runs at start
     * and again after a confirmed stop.
     */
    private void getPlanDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("plan_id", planId);

        mPresenter.getPlanDetail("https://app.example/app/api/index.html", Url.getParams(map, "Planlist|detail"));
    }

    private void initAdapter(List<PlanDetailBean.Data.PlanList> planList) {
        // Rows use item_plan_detail, and the list from the response is handed to the adapter as
        // is.
        planAdapter = new PlanDetailAdapter(R.layout.item_plan_detail, planList);
        planAdapter.openLoadAnimation();
        rvPlanDetail.setAdapter(planAdapter);
    }

    private void initListener() {
        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Toggles the tapped row's nested list between collapsed and expanded. The expanded
            // height is 40dp per cost entry plus 1dp, so three entries give 3 × dip2px(40) +
            // dip2px(1) pixels.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecyclerView rvItemPlanDetail = view.findViewById(R.id.rvItemPlanDetail);
                int viewHeight = planAdapter.getData().get(position)
                        .getCost_data().size() * DensityUtil.dip2px(mContext, 40)
                        + DensityUtil.dip2px(mContext, 1);

                // Only an exact 0 or an exact expanded height starts an animation. A row caught
                // mid-animation, or one whose height matches neither, is left as it is.
                if (rvItemPlanDetail.getHeight() == 0){
                    HeightAnim anim = new HeightAnim(rvItemPlanDetail, 0, viewHeight);
                    anim.start(500);
                }else if (rvItemPlanDetail.getHeight() == viewHeight){
                    HeightAnim anim = new HeightAnim(rvItemPlanDetail, viewHeight, 0);
                    anim.start(500);
                }
            }
        });
    }

    /**
     * Handles both title-bar buttons. The binding class routes their debounced clicks here, and
     * each view id picks the action.
     */
    @OnClick({R.id.btn_top_back, R.id.btn_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
            case R.id.btn_top_right:
                showPop();
                break;
        }
    }

    /**
     * Builds the action popup anew on each call and shows it at the bottom of the window's decor
     * view.
     */
    private void showPop() {
        View contentView = View.inflate(mContext, R.layout.pop_plan_detail, null);

        //停止计划
        TextView btnStopPlan = contentView.findViewById(R.id.btnPopPlanDetailStop);
        //删除计划
        TextView btnDelPlan = contentView.findViewById(R.id.btnPopPlanDetailDel);
        //取消
        TextView btnCancel = contentView.findViewById(R.id.btnPopPlanDetailCancel);

        final PopupWindow pop = PopWindowUtil.getInstance().makePopupWindow(mContext, contentView)
                .showLocation(mContext, getWindow().getDecorView(), Gravity.BOTTOM, 0, 0, 0);

        btnStopPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stop request is sent only from the dialog's yes callback. The no callback
                // does nothing.
                AlertDialogUtil.getInstance().showDialog(mContext, "温馨提示", "是否终止计划？", new AlertDialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        stopPlan();
                    }
                }, new AlertDialogUtil.OnClickNoListener() {
                    @Override
                    public void onClickNo() {}
                }, false);

                // The popup is dismissed as soon as showDialog returns, whatever answer is given
                // later.
                pop.dismiss();
            }
        });

        btnDelPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.getInstance().showDialog(mContext, "温馨提示", "是否删除计划？", new AlertDialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        delPlan();
                    }
                }, new AlertDialogUtil.OnClickNoListener() {
                    @Override
                    public void onClickNo() {}
                }, false);

                pop.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    private void delPlan() {
        Map<String, Object> map = new HashMap<>();
        map.put("plan_id", planId);

        mPresenter.delPlan("https://app.example/app/api/index.html", Url.getParams(map, "plan|hide_plan"));
    }

    private void stopPlan() {
        Map<String, Object> map = new HashMap<>();
        map.put("plan_id", planId);

        mPresenter.stopPlan("https://app.example/app/api/index.html", Url.getParams(map, "plan|close_plan"));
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

    /**
     * Gets the raw response string and parses it only when checkStatus accepts it. Otherwise the
     * screen keeps its current content.
     */
    @Override
    public void setPlanDetailCallBack(String response) {
        Log.d("cwj", "setPlanDetailCallBack: " + response);
        if (!checkStatus(response)) {
        } else {
            //gson解析json
            PlanDetailBean planDetailBean = JsonUtil.parseJsonWithGson(response, PlanDetailBean.class);
            PlanDetailBean.Data.PlanData planData = planDetailBean.getData().getPlan_data();
            //填充头部数据
            tvPlanDetailOrderNo.setText("计划单号：" + planData.getOrder_no());
            tvPlanDetailPeriod.setText("还款周期：" + planData.getSection());
            tvPlanDetailBook.setText(planData.getMoney());
            tvPlanDetailBailNote.setText(planData.getNeed_money_note());
            tvPlanDetailBail.setText(planData.getNeed_money());
            tvPlanDetailPoundage.setText(planData.getFee());
            tvPlanDetailRepayment.setText(planData.getMoney_pay());
            tvPlanDetailConsume.setText(planData.getMoney_cost());

            List<PlanDetailBean.Data.PlanList> planList = planDetailBean.getData().getPlan_list();
            // The first response creates the adapter and attaches the row click listener. Later
            // responses, such as the reload after a stop, only swap in the new list, so the
            // listener is attached once.
            if (planAdapter == null) {
                //初始化adapter
                initAdapter(planList);
                //初始化列表点击事件
                initListener();
            } else {
                //替换数据
                planAdapter.replaceData(planList);
                //刷新数据
                planAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On success, reads the top-level "message" field and shows it, and confirming reloads the
     * detail. A response without "message" throws JSONException, which is only printed.
     */
    @Override
    public void setPlanStopCallBack(String response) {
        if (!checkStatus(response)){
        }else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String message = jsonObject.getString("message");

                AlertDialogUtil.getInstance().showDialog(mContext, "温馨提示", message, new AlertDialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        getPlanDetail();
                    }
                }, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same pattern as the stop callback, but confirming reports RESULT_OK to the
     * starting activity and closes this screen.
     */
    @Override
    public void setPlanDeleteCallBack(String response) {
        Log.d("cwj", "setPlanDeleteCallBack: " + response);
        if (!checkStatus(response)){
        }else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String message = jsonObject.getString("message");

                AlertDialogUtil.getInstance().showDialog(mContext, "温馨提示", message, new AlertDialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
