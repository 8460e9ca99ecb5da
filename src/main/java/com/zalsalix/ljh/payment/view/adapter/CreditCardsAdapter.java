/*
 * Binds credit card rows: bank name, a masked number built from the last four digits, repayment
 * and statement days, a logo with a fallback image, and a background from the card's color. The
 * type given at construction decides, for the whole adapter, whether rows show the plan button.
 * The plan and delete buttons report the row's position through the OnItemClick callback.
 */
package com.zalsalix.ljh.payment.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.payment.entrity.CreditCardBean;
import com.zalsalix.ljh.util.ImageLoad.ImageLoadConfiguration;
import com.zalsalix.ljh.util.ImageLoad.ImageLoadProxy;
import com.zalsalix.ljh.util.ImageLoadUtil;

import java.util.List;

public class CreditCardsAdapter extends BaseQuickAdapter<CreditCardBean.Data.Credit, BaseViewHolder> {

    /**
     * Fixed at construction, so every row in one adapter takes the same branch in convert, and a
     * recycled row never needs its plan button shown again.
     */
    private String type;
    private OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    /**
     * Must be set before a row's buttons can be tapped, because both click handlers call it
     * directly.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public CreditCardsAdapter(@LayoutRes int layoutResId, @Nullable List<CreditCardBean.Data.Credit> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CreditCardBean.Data.Credit item) {
        helper.setText(R.id.tvItemCreditCardsBankName, item.getCardName());
        // Example: last four digits 1234 show as "**** **** **** 1234".
        helper.setText(R.id.tvItemCreditCardsBankNo, "**** **** **** " + item.getCardAfterFour());
        helper.setText(R.id.tvItemCreditCardsRepaymentDate, item.getRepayment_date() + "日");
        helper.setText(R.id.tvItemCreditCardsStatementDate, item.getStatement_date() + "日");
        ImageLoadProxy.obtain().load(new ImageLoadConfiguration.Builder(mContext)
                .url(item.getLogo_url())
                .dontAnimate()
                .error(R.mipmap.logo)
                .into((ImageView) helper.getView(R.id.ivItemCreditCards))
                .build());
        ImageLoadUtil.loadLinearLayoutBg(mContext, item.getColor(), (LinearLayout) helper.getView(R.id.llItemCreditCards));
        if (!"plan".equals(type)) {
            helper.getView(R.id.btnItemCreditCardsPlan).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btnItemCreditCardsPlan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not at bind time, so it matches
                    // the row's current place in the list.
                    onItemClick.newPlan(helper.getLayoutPosition());
                }
            });
        }
        helper.getView(R.id.btnItemCreditCardsDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.delClick(helper.getLayoutPosition());
            }
        });
    }

    public interface OnItemClick {
        void newPlan(int position);

        void delClick(int position);
    }

}
