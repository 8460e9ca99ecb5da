/*
 * Shows each quick-pay channel's name, single-payment limits, settlement date, fee and service
 * hours in the channel row layout.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.QuickPayChannelBean;

import java.util.List;

public class QuickPayChannelAdp extends BaseRecyclerAdapter<QuickPayChannelBean.DataBean.ChannelBean> {


    public QuickPayChannelAdp(Context ctx, List<QuickPayChannelBean.DataBean.ChannelBean> list) {
        super(ctx, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.list_item_channel;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, QuickPayChannelBean.DataBean.ChannelBean item) {
        holder.setText(R.id.tv_channel_name,item.getPay_name());
        // The limits are joined around the fixed text, so min 10 and max 20000 give
        // "单笔10元-20000元".
        holder.setText(R.id.tv_channel_limit_money,"单笔" +item.getMin_money() + "元-" +item.getMax_money()+"元" );
        holder.setText(R.id.tv_channel_settle_accounts,item.getAccounting_date());
        holder.setText(R.id.tv_channel_fee,item.getFee());
        // Start and end times are joined with a hyphen, so "09:00" and "22:00" give "09:00-22:00".
        holder.setText(R.id.tv_channel_time,item.getStart_time()+"-"+item.getEnd_time());
    }
}
