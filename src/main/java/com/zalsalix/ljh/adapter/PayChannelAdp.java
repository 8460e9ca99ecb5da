/*
 * Shows each payment channel as its name plus an icon loaded from the item's image URL.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.PayChannelBean;

import java.util.List;

public class PayChannelAdp extends BaseRecyclerAdapter<PayChannelBean.DataBeanX.DataBean> {


    public PayChannelAdp(Context ctx, List<PayChannelBean.DataBeanX.DataBean> list) {
        super(ctx, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.pop_item_pay_channel;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, PayChannelBean.DataBeanX.DataBean item) {
        holder.setText(R.id.tv_pay_channel,item.getName());
        // Glide first shows a thumbnail at 10% of the target size and skips the fade-in animation.
        // If the URL fails to load, the logo drawable is used.
        Glide.with(mContext).load(item.getImg_url()).thumbnail(0.1f).dontAnimate().error(R.mipmap.logo).into(holder.getImageView(R.id.iv_pay_channel));
    }
}
