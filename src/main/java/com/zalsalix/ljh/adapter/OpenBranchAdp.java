/*
 * Fills a fixed bank-row layout with each branch entry's bank name: the base recycler adapter asks
 * getItemLayoutId for the layout, then calls bindData with the item at each position.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.OpenBranchBean;

import java.util.List;

public class OpenBranchAdp extends BaseRecyclerAdapter<OpenBranchBean.DataBean.BankDataBean> {


    public OpenBranchAdp(Context ctx, List<OpenBranchBean.DataBean.BankDataBean> list) {
        super(ctx, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.list_item_bank;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, OpenBranchBean.DataBean.BankDataBean item) {
        holder.setText(R.id.tv_bank_name,item.getBank_name());

    }
}
