/*
 * Shows each team level with its name, member count, today's new-member count and level image.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.TeamsBean;

import java.util.List;

public class TeamsAdp extends BaseRecyclerAdapter<TeamsBean.DataBeanX.DataBean> {


    public TeamsAdp(Context ctx, List<TeamsBean.DataBeanX.DataBean> list) {
        super(ctx, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.list_item_teams;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, TeamsBean.DataBeanX.DataBean item) {
        holder.setText(R.id.tv_level_name,item.getName());
        holder.setText(R.id.tv_level_num,item.getNum()+"");
        // Counts above 99 are replaced by "...", so 99 shows "99" and 100 shows "...". Adding ""
        // turns the int into text for setText.
        holder.setText(R.id.tv_new_custom,item.getToday_num()>99?"...":item.getToday_num()+"");

        // Glide shows a 10% thumbnail first and falls back to the logo if loading fails.
        Glide.with(mContext).load(item.getImg()).thumbnail(0.1f).error(R.mipmap.logo).into(holder.getImageView(R.id.iv_level));
    }
}
