/*
 * Binds credit cards to pick from in a paged list with a header, each row showing the card name, a
 * masked number and labelled billing days.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.CreditCardsBean;

import java.util.List;

//信用卡-选择
public class CreditCardsAdp extends BaseLoadMoreHeaderAdapter<CreditCardsBean.Data.Credit> {
    public CreditCardsAdp(Context mContext, RecyclerView recyclerView, List<CreditCardsBean.Data.Credit> mDatas, int mLayoutId) {
        super(mContext, recyclerView, mDatas, mLayoutId);
    }

    /**
     * Spacing is wider than in CreditAdapter, so "1234" becomes "****    ****    ****    1234";
     * the days read "账单日：" and "还款日：" followed by the day and 日.
     */
    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<CreditCardsBean.Data.Credit> item) {
        ((RecyclerViewHolder) holder).setText(R.id.tv_bank_name, item.get(position).getCardName());
        ((RecyclerViewHolder) holder).setText(R.id.tv_card_no, "****    ****    ****    " + item.get(position).getCardAfterFour());
        ((RecyclerViewHolder) holder).setText(R.id.tv_order_date, "账单日：" + item.get(position).getStatement_date() + "日");
        ((RecyclerViewHolder) holder).setText(R.id.tv_repayment_date, "还款日：" + item.get(position).getRepayment_date() + "日");
    }
}
