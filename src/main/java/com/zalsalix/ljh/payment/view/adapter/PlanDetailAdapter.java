/*
 * Lists the steps of one plan, each with its deal time formatted as year/month/day hour:minute,
 * its name, status and amount. Below each step sits a nested list of that step's cost entries,
 * shown the same way. Every bind installs a new layout manager and a new inner adapter over
 * item.getCost_data(), so a recycled row shows only the current step's costs.
 */
package com.zalsalix.ljh.payment.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.payment.entrity.PlanDetailBean;
import com.zalsalix.ljh.util.DateUtils;

import java.util.List;

public class PlanDetailAdapter extends BaseQuickAdapter<PlanDetailBean.Data.PlanList, BaseViewHolder> {

    public PlanDetailAdapter(@LayoutRes int layoutResId, @Nullable List<PlanDetailBean.Data.PlanList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanDetailBean.Data.PlanList item) {
        helper.setText(R.id.tvItemPlanDetailTime, DateUtils.stampToTime(item.getDeal_time(), "yyyy/MM/dd HH:mm"));
        helper.setText(R.id.tvItemPlanDetailStatusNote, item.getName() + " ");
        helper.setText(R.id.tvItemPlanDetailStatus, item.getStatus_name());
        helper.setText(R.id.tvItemPlanDetailAmount, item.getMoney());
        ((RecyclerView) helper.getView(R.id.rvItemPlanDetail)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) helper.getView(R.id.rvItemPlanDetail))
                .setAdapter(new BaseQuickAdapter<PlanDetailBean.Data.PlanList.CostData, BaseViewHolder>(R.layout.item_plan_detail_cost, item.getCost_data()) {
                    @Override
                    protected void convert(BaseViewHolder helper, PlanDetailBean.Data.PlanList.CostData item) {
                        helper.setText(R.id.tvItemPlanDetailCostTime, DateUtils.stampToTime(item.getDeal_time(), "yyyy/MM/dd HH:mm"));
                        helper.setText(R.id.tvItemPlanDetailCostStatusName, item.getName()+" ");
                        helper.setText(R.id.tvItemPlanDetailCostStatus, item.getStatus_name());
                        helper.setText(R.id.tvItemPlanDetailCostAmount, item.getMoney());
                    }
                });
    }
}
