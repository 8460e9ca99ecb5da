/*
 * Binds one withdrawal order per row: order id, fee, created time, original amount, final amount
 * and status.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.WithdrawOrderBean;
import com.zalsalix.ljh.util.DateUtils;

import java.util.List;

public class WithdrawOrderAdp extends BaseLoadMoreHeaderAdapter<WithdrawOrderBean.DataBeanX.DataBean> {


    public WithdrawOrderAdp(Context mContext, RecyclerView mRecyclerView, List<WithdrawOrderBean.DataBeanX.DataBean> mDatas, int mLayoutId) {
        super(mContext, mRecyclerView, mDatas, mLayoutId);
    }

    /**
     * The fee is turned into text by concatenating "". The original and final amounts get a
     * yuan-sign prefix, so amount "100" shows "￥100", and the created time goes through
     * DateUtils.timedate. Every value is read through item.get(position) from the list the base
     * class supplies.
     */
    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<WithdrawOrderBean.DataBeanX.DataBean> item) {

        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_id, item.get(position).getOrderid() );
        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_trans_money, item.get(position).getFee() + "");
        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_time, DateUtils.timedate(item.get(position).getCreated_time()));
        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_old_money, "￥" + item.get(position).getAmount());
        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_now_money, "￥" + item.get(position).getTrueamount());
        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_status,item.get(position).getStatus());

    }
}
