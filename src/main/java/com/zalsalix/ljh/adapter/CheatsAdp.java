/*
 * Binds article rows in a paged list with a header: for each position it loads the article image,
 * sets the title and sets the article time as formatted by DateUtils.timeslash. The whole list
 * arrives together with the position to read from it.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.CheatsBean;
import com.zalsalix.ljh.util.DateUtils;

import java.util.List;

//攻略集锦
public class CheatsAdp extends BaseLoadMoreHeaderAdapter<CheatsBean.DataBean.UserDataBean> {
    public CheatsAdp(Context mContext, RecyclerView recyclerView, List<CheatsBean.DataBean.UserDataBean> mDatas, int mLayoutId) {
        super(mContext, recyclerView, mDatas, mLayoutId);
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<CheatsBean.DataBean.UserDataBean> item) {
        // Both disk and memory caches are skipped, so every bind fetches the image again; a
        // tenth-size thumbnail shows first, with empty as placeholder and error on failure.
        Glide.with(mContext)
                .load(item.get(position).getArticle_img())
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不使用磁盘缓存
                .skipMemoryCache(true)//跳过内存缓存
                .dontAnimate()
                .thumbnail(0.1f)
                .error(R.mipmap.error)
                .placeholder(R.mipmap.empty)
                .into((((RecyclerViewHolder) holder).getImageView(R.id.iv_cheats_icon)));
        ((RecyclerViewHolder) holder).setText(R.id.tv_cheats_title,item.get(position).getArticle_title());
        ((RecyclerViewHolder) holder).setText(R.id.tv_cheats_time, DateUtils.timeslash(item.get(position).getArticle_time()));
    }
}
