/*
 * Shows a list of banks to choose from, each row inflating list_item_bank and filling tv_bank_name
 * with the bean's bank name.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.BankBean;

import java.util.List;

//选择银行卡
public class BankAdp extends BaseRecyclerAdapter<BankBean.DataBean.BankDataBean> {
    public BankAdp(Context ctx, List<BankBean.DataBean.BankDataBean> list) {
        super(ctx, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // The same layout serves every row, since viewType is ignored.
        return R.layout.list_item_bank;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, BankBean.DataBean.BankDataBean item) {
        holder.setText(R.id.tv_bank_name,item.getBank_name());
    }
}
