/*
 * Binds one summary row per plan: status name, order number, bank with card tail, section and
 * amount.
 */
package com.zalsalix.ljh.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.payment.entrity.PlanListBean;

import java.util.List;

public class PlanListAdapter extends BaseQuickAdapter<PlanListBean.Data.PlanData, BaseViewHolder> {
    public PlanListAdapter(@LayoutRes int layoutResId, @Nullable List<PlanListBean.Data.PlanData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanListBean.Data.PlanData item) {
        helper.setText(R.id.tvItemPlanListStatus, item.getStatus_name());
        helper.setText(R.id.tvItemPlanListNo, item.getOrder_no());
        // Bank and card tail are combined as name(tail): bank name "Bank" and tail "1234" give
        // "Bank(1234)". A null part would appear as "null" through string concatenation.
        helper.setText(R.id.tvItemPlanListBank, item.getBank_name() + "(" + item.getCardAfterFour() + ")");
        helper.setText(R.id.tvItemplanListPeriod, item.getSection());
        helper.setText(R.id.tvItemPlanListAmount, item.getMoney());
    }
}
