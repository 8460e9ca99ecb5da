/*
 * Binds each card in a plan's bank list to a single text view, inside the layout whose id is given
 * to the constructor.
 */
package com.zalsalix.ljh.adapter;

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
        // The label is a fixed prefix joined directly to the card's last-four value, so "1234"
        // shows as that prefix followed by 1234 with no separator.
        helper.setText(R.id.tvItemPlanBank, "尾号"+item.getCardAfterFour());
    }
}
