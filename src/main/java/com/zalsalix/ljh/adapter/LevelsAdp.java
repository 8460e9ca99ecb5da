/*
 * Lists membership levels to choose from; each row in list_item_level shows the level's name,
 * recharge amount, note and logo.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.MemberLevelBean;

import java.util.List;

//选择会员等级
public class LevelsAdp extends BaseRecyclerAdapter<MemberLevelBean.DataBeanX.DataBean> {
    public LevelsAdp(Context ctx, List<MemberLevelBean.DataBeanX.DataBean> list) {
        super(ctx, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.list_item_level;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, MemberLevelBean.DataBeanX.DataBean item) {
        holder.setText(R.id.tv_item_level_name, item.getName());
        // Wraps the amount in text, so a money of 100 reads "充值100元".
        holder.setText(R.id.tv_item_level_money, "充值" + item.getMoney() + "元");
        holder.setText(R.id.tv_item_level_note, item.getNote());
        // mContext comes from the base adapter; a tenth-size thumbnail loads first and the logo
        // drawable shows if the image fails.
        Glide.with(mContext)
                .load(item.getLogo_img())
                .dontAnimate()
                .thumbnail(0.1f)
                .error(R.mipmap.logo)
                .into(holder.getImageView(R.id.iv_item_level));
    }
}
