/*
 * Binds a normal user's loan records in a paged list with a header, showing the integral value in
 * the money field, the created time and a status label.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.LoanProgressBean;
import com.zalsalix.ljh.util.DateUtils;

import java.util.List;

//正常用户-贷款进度
public class LoanProgressAdp extends BaseLoadMoreHeaderAdapter<LoanProgressBean.DataBean.UserDataBean> {
    public LoanProgressAdp(Context mContext, RecyclerView recyclerView, List<LoanProgressBean.DataBean.UserDataBean> mDatas, int mLayoutId) {
        super(mContext, recyclerView, mDatas, mLayoutId);
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<LoanProgressBean.DataBean.UserDataBean> item) {
        ((RecyclerViewHolder) holder).setText(R.id.tv_item_loan_money,item.get(position).getIntegral());
        ((RecyclerViewHolder) holder).setText(R.id.tv_item_loan_time,DateUtils.timeslash(item.get(position).getCreated_time()));
        // Status is trimmed first, then "1" maps to 审核中, "2" to 审核通过 and every other value, empty
        // included, to 审核失败; so " 2 " shows 审核通过.
        String status=item.get(position).getStatus().trim();
        if("1".equals(status)) {
            status="审核中";
        }else if("2".equals(status)){
            status="审核通过";
        }else{
            status="审核失败";
        }
        ((RecyclerViewHolder) holder).setText(R.id.tv_item_loan_status,status);
    }
}
