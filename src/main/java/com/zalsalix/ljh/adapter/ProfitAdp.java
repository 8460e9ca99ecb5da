/*
 * Binds one profit record per row: its type text, the add time passed through DateUtils.timeslash,
 * and the money value shown as given. The load-more base class supplies the full list and the
 * position, so each field is read through item.get(position).
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.ProfitBean;
import com.zalsalix.ljh.util.DateUtils;

import java.util.List;

public class ProfitAdp extends BaseLoadMoreHeaderAdapter<ProfitBean.DataBean.ResBean> {


    public ProfitAdp(Context mContext, RecyclerView mRecyclerView, List<ProfitBean.DataBean.ResBean> mDatas, int mLayoutId) {
        super(mContext, mRecyclerView, mDatas, mLayoutId);
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<ProfitBean.DataBean.ResBean> item) {


        ((RecyclerViewHolder) holder).setText(R.id.tv_profit_note, item.get(position).getType());
        ((RecyclerViewHolder) holder).setText(R.id.tv_profit_time, DateUtils.timeslash(item.get(position).getAdd_time()));
        ((RecyclerViewHolder) holder).setText(R.id.tv_profit_money, item.get(position).getMoney());
    }
}
