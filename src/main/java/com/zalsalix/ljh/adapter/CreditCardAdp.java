/*
 * Lists bank cards for management, filling name and card number per row and routing taps on each
 * row's delete icon to the listener the host registers through setOnClickListener.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.view.View;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.CreditCardBean;

import java.util.List;

//银行卡管理
public class CreditCardAdp extends BaseRecyclerAdapter<CreditCardBean.DataBean.ResBean> {
    public CreditCardAdp(Context ctx, List<CreditCardBean.DataBean.ResBean> list) {
        super(ctx, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.list_item_credit_card;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, CreditCardBean.DataBean.ResBean item) {
        holder.setText(R.id.tv_bank_name, item.getBankname());
        holder.setText(R.id.tv_bank_no, item.getBankcode());
        // A new click listener is set on every bind, replacing the one from the row's earlier
        // item, so the reported position is the one this row was last bound with;
        // setOnClickListener is expected to have been called first.
        holder.getView(R.id.iv_bank_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.delCreditCard(v, position);
            }
        });
    }

    public interface OnClickListener {
        public void delCreditCard(View view, int position);
    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
