/*
 * Previews a plan: each row shows a name with its amount and a formatted time, and holds a nested
 * list of that row's cost-plan entries. The nested RecyclerView gets a fresh layout manager and an
 * adapter over getCost_plan() on every bind, so recycled rows always show the current item's
 * costs.
 */
package com.zalsalix.ljh.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.payment.entrity.PlansBean;
import com.zalsalix.ljh.util.DateUtils;

import java.util.List;

public class PreviewPlanAdapter extends BaseQuickAdapter<PlansBean, BaseViewHolder> {
    public PreviewPlanAdapter(@LayoutRes int layoutResId, @Nullable List<PlansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlansBean item) {
        // Name and amount form "name (￥money)": a name "A" with money "500" gives "A (￥500)".
        helper.setText(R.id.tvItemPreviewPlanAmount, item.getName() + " (￥" + item.getMoney() + ")");
        helper.setText(R.id.tvItemPreviewPlanTime, DateUtils.stampToTime(item.getDate(), "yyyy/MM/dd HH:mm"));
        ((RecyclerView) helper.getView(R.id.rvItemPreviewPlan)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) helper.getView(R.id.rvItemPreviewPlan)).setAdapter(new BaseQuickAdapter<PlansBean.CostPlanBean, BaseViewHolder>(R.layout.item_preview_plan_cost, item.getCost_plan()) {
            @Override
            protected void convert(BaseViewHolder helper, PlansBean.CostPlanBean item) {
                // Here helper and item are the cost row's own parameters, shadowing the outer
                // ones; the label uses the same "name (￥money)" shape.
                helper.setText(R.id.tvItemPreviewPlanCostAmount, item.getName() + " (￥" + item.getMoney() + ")");
                helper.setText(R.id.tvItemPreviewPlanCostTime, DateUtils.stampToTime(item.getDate(), "yyyy/MM/dd HH:mm"));
            }
        });
    }
}
