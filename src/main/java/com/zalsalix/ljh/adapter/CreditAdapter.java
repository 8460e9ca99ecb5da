/*
 * Binds saved credit cards in a paged list with a header, showing the card name, a masked number,
 * the statement and repayment days, and the bank logo.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.CreditCardsBean;

import java.util.List;

public class CreditAdapter extends BaseLoadMoreHeaderAdapter<CreditCardsBean.Data.Credit> {
    public CreditAdapter(Context mContext, RecyclerView recyclerView, List<CreditCardsBean.Data.Credit> mDatas, int mLayoutId) {
        super(mContext, recyclerView, mDatas, mLayoutId);
    }

    /**
     * Only the last four digits appear, behind three masked groups, so "1234" gives "**** ****
     * **** 1234"; both days get 日 appended, so 5 becomes "5日".
     */
    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<CreditCardsBean.Data.Credit> item) {

        ((RecyclerViewHolder) holder).setText(R.id.tv_item_bank_name,item.get(position).getCardName());
        ((RecyclerViewHolder) holder).setText(R.id.tv_item_bank_no,"**** **** **** "+item.get(position).getCardAfterFour());
        ((RecyclerViewHolder) holder).setText(R.id.tv_item_bank_time,item.get(position).getStatement_date()+"日");
        ((RecyclerViewHolder) holder).setText(R.id.tv_item_bank_time2,item.get(position).getRepayment_date()+"日");
        // asBitmap decodes the logo as a still image; no placeholder is set, and the logo drawable
        // stands in when loading fails.
        Glide.with(mContext)
                .load(item.get(position).getLogo_url())
                .asBitmap()
                .dontAnimate()
                .error(R.mipmap.logo)
                .thumbnail(0.1f)
                .into(((RecyclerViewHolder) holder).getImageView(R.id.iv_item_select));
    }
}
