/*
 * Binds each team member row: round avatar, user name, level, login name, formatted registration
 * time, a verification label and a call button. The call button does not act by itself. It passes
 * the tapped view and the position to the listener stored through setOnClickListener, which the
 * owning screen has to set before any tap.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.TeamDetailBean;
import com.zalsalix.ljh.util.DateUtils;
import com.zalsalix.ljh.util.GlideUtil.GlideCircleTransform;

import java.util.List;

public class TeamDetailAdp extends BaseLoadMoreHeaderAdapter<TeamDetailBean.DataBean.ResBean> {


    public TeamDetailAdp(Context mContext, RecyclerView mRecyclerView, List<TeamDetailBean.DataBean.ResBean> mDatas, int mLayoutId) {
        super(mContext, mRecyclerView, mDatas, mLayoutId);
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, final int position, final List<TeamDetailBean.DataBean.ResBean> item) {

        // GlideCircleTransform crops the avatar to a circle. A 10% thumbnail shows first, and the
        // logo replaces a load that fails.
        Glide.with(mContext).load(item.get(position).getImg_head()).transform(new GlideCircleTransform(mContext)).
                dontAnimate().thumbnail(0.1f).error(R.mipmap.logo).into(((RecyclerViewHolder) holder).getImageView(R.id.iv_team_detail_head));
        ((RecyclerViewHolder) holder).setText(R.id.tv_team_detail_name,item.get(position).getUsername());
        ((RecyclerViewHolder) holder).setText(R.id.tv_team_detail_level,item.get(position).getLevel_name());
        ((RecyclerViewHolder) holder).setText(R.id.tv_team_detail_phone,item.get(position).getLogin_name());
        ((RecyclerViewHolder) holder).setText(R.id.tv_team_detail_time,DateUtils.timeslashData(item.get(position).getReg_time()));
        // Only the exact string "1" yields the first label; any other value, null included, yields
        // the second.
        if ("1".equals(item.get(position).getRealname_confirm())){
            ((RecyclerViewHolder) holder).setText(R.id.tv_team_detail_identify,"已认证");
        }else {
            ((RecyclerViewHolder) holder).setText(R.id.tv_team_detail_identify,"未认证");

        }

        ((RecyclerViewHolder) holder).getView(R.id.tv_team_detail_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final value captured at bind time, so the listener receives the
                // row index as of that bind.
                mClickListener.onClickListener(v,position);
            }
        });



    }
    /**
     * Callback for the call button, implemented by the screen that owns the list.
     */
    public interface OnClickListener{
        void onClickListener(View view, int position);
    }
    /**
     * Stays null until setOnClickListener runs, and onClick uses it directly.
     */
    private OnClickListener mClickListener;

    public void setOnClickListener(OnClickListener listener){

        this.mClickListener = listener;

    }
}
