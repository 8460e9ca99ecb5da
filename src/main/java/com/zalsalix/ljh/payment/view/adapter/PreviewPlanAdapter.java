/*
 * Lists previewed plan entries, each showing its name with the money in parentheses and its date
 * formatted as year/month/day hour:minute. Below each entry sits a nested list of its cost
 * entries, formatted the same way. A fresh layout manager and inner adapter over
 * item.getCost_plan() are set on every bind, so a recycled row never keeps the previous item's
 * costs.
 */
package com.zalsalix.ljh.payment.view.adapter;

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
        // Example: name A and money 500 give "A (￥500)".
        helper.setText(R.id.tvItemPreviewPlanAmount, item.getName() + " (￥" + item.getMoney() + ")");
        helper.setText(R.id.tvItemPreviewPlanTime, DateUtils.stampToTime(item.getDate(), "yyyy/MM/dd HH:mm"));
        ((RecyclerView) helper.getView(R.id.rvItemPreviewPlan)).setLayoutManager(new LinearLayoutManager(mContext));

        ((RecyclerView) helper.getView(R.id.rvItemPreviewPlan))
                .setAdapter(new BaseQuickAdapter<PlansBean.CostPlanBean, BaseViewHolder>(R.layout.item_preview_plan_cost, item.getCost_plan()) {
                    @Override
                    protected void convert(BaseViewHolder helper, PlansBean.CostPlanBean item) {
                        helper.setText(R.id.tvItemPreviewPlanCostAmount, item.getName() + " (￥" + item.getMoney() + ")");
                        helper.setText(R.id.tvItemPreviewPlanCostTime, DateUtils.stampToTime(item.getDate(), "yyyy/MM/dd HH:mm"));
                    }
                });
    }

}
