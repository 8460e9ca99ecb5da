/*
 * Binds a normal user's points records in a paged list with a header, each row showing the note,
 * the add time as formatted by DateUtils.timeslash and the money value.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.CreditIntegralsBean;
import com.zalsalix.ljh.util.DateUtils;

import java.util.List;

//正常用户-积分记录
public class CreditIntegralsAdp extends BaseLoadMoreHeaderAdapter<CreditIntegralsBean.DataBean.UserDataBean> {
    public CreditIntegralsAdp(Context mContext, RecyclerView recyclerView, List<CreditIntegralsBean.DataBean.UserDataBean> mDatas, int mLayoutId) {
        super(mContext, recyclerView, mDatas, mLayoutId);
    }

    /**
     * Reads the item at position from the whole list; the money string goes into tv_profit_money
     * without any formatting.
     */
    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<CreditIntegralsBean.DataBean.UserDataBean> item) {
        ((RecyclerViewHolder) holder).setText(R.id.tv_profit_note,item.get(position).getNote());
        ((RecyclerViewHolder) holder).setText(R.id.tv_profit_time, DateUtils.timeslash(item.get(position).getAdd_time()));
        ((RecyclerViewHolder) holder).setText(R.id.tv_profit_money,item.get(position).getMoney());
    }
}
