/*
 * Renders each card in PlanListActivity's filter popup as one line of text: a fixed prefix
 * followed by the card's last four digits. The activity sets the tap listener.
 */
package com.zalsalix.ljh.payment.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.payment.entrity.PlanBankBean;

import java.util.List;

public class PlanBankAdapter extends BaseQuickAdapter<PlanBankBean.Data, BaseViewHolder> {

    public PlanBankAdapter(@LayoutRes int layoutResId, @Nullable List<PlanBankBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanBankBean.Data item) {
        helper.setText(R.id.tvItemPlanBank, "尾号" + item.getCardAfterFour());
    }
}
