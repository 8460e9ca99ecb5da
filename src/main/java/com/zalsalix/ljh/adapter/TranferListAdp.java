/*
 * Binds each transfer-list record: a title built from the type name, the code count with a plus
 * sign, and the add time formatted by DateUtils.timedate.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.TranferListBean;
import com.zalsalix.ljh.util.DateUtils;

import java.util.List;

public class TranferListAdp extends BaseLoadMoreHeaderAdapter<TranferListBean.DataBean.ListBean> {


    public TranferListAdp(Context mContext, RecyclerView mRecyclerView, List<TranferListBean.DataBean.ListBean> mDatas, int mLayoutId) {
        super(mContext, mRecyclerView, mDatas, mLayoutId);
    }

    /**
     * The count is prefixed with "+" whatever the type, so a code_num of 5 shows "+5".
     */
    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<TranferListBean.DataBean.ListBean> item) {
        // Only a type name equal to this literal gets "-" and the target login name appended, so
        // login "user1" gives the literal followed by "-user1". Any other type shows the type name
        // alone.
        if ("转让".equals(item.get(position).getType_name())){
            ((RecyclerViewHolder) holder).setText(R.id.item_inventory_title_tv,item.get(position).getType_name()+"-"+item.get(position).getTo_login_name());

        }else {
            ((RecyclerViewHolder) holder).setText(R.id.item_inventory_title_tv,item.get(position).getType_name());

        }
        ((RecyclerViewHolder) holder).setText(R.id.item_inventory_number_tv,"+"+item.get(position).getCode_num());
        ((RecyclerViewHolder) holder).setText(R.id.item_inventory_time_tv, DateUtils.timedate(item.get(position).getAdd_time()));
    }
}
