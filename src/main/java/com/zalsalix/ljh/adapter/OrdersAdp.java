/*
 * Binds one order row per list entry: order number, type, channel, formatted add time, amount and
 * status message. The load-more base class passes the whole list along with the position, so every
 * field is read through item.get(position).
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.OrdersBean;
import com.zalsalix.ljh.util.DateUtils;

import java.util.List;

public class OrdersAdp extends BaseLoadMoreHeaderAdapter<OrdersBean.DataBeanX.DataBean> {


    public OrdersAdp(Context mContext, RecyclerView mRecyclerView, List<OrdersBean.DataBeanX.DataBean> mDatas, int mLayoutId) {
        super(mContext, mRecyclerView, mDatas, mLayoutId);
    }

    /**
     * The amount gets a yuan-sign prefix by string concatenation, so an amount of "100.00" shows
     * as "￥100.00". The add time goes through DateUtils.timeslash before display.
     */
    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<OrdersBean.DataBeanX.DataBean> item) {

        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_order, item.get(position).getMer_order_no());
        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_type, item.get(position).getType());
        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_channel, item.get(position).getChannel());
        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_time, DateUtils.timeslash(item.get(position).getAdd_time()));
        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_money, "￥"+item.get(position).getAmount());
        ((RecyclerViewHolder) holder).setText(R.id.tv_orders_status, item.get(position).getStatus_msg());
    }
}
