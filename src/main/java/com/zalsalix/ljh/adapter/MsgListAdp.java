/*
 * Binds messages in a paged list with a header, showing title, content and an icon chosen by the
 * message's is_read value.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.MsgListBean;

import java.util.List;

//消息-列表
public class MsgListAdp extends BaseLoadMoreHeaderAdapter<MsgListBean.DataBean.ListBean> {
    public MsgListAdp(Context mContext, RecyclerView recyclerView, List<MsgListBean.DataBean.ListBean> mDatas, int mLayoutId) {
        super(mContext, recyclerView, mDatas, mLayoutId);
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, int position, List<MsgListBean.DataBean.ListBean> item) {
        ((RecyclerViewHolder) holder).setText(R.id.tv_msg_list_title,item.get(position).getTitle());
        ((RecyclerViewHolder) holder).setText(R.id.tv_msg_list_synopsis,item.get(position).getContent());
        // An is_read of exactly 1 picks msg_icon; any other value picks msg_icon_d. Both branches
        // set the image, so a reused row never keeps the previous item's icon.
        if(item.get(position).getIs_read()==1) {
            Glide.with(mContext)
                    .load(R.mipmap.msg_icon)
                    .thumbnail(0.1f)
                    .into(((RecyclerViewHolder) holder).getImageView(R.id.iv_msg_list));
        }else{
            Glide.with(mContext)
                    .load(R.mipmap.msg_icon_d)
                    .thumbnail(0.1f)
                    .into(((RecyclerViewHolder) holder).getImageView(R.id.iv_msg_list));
        }
    }
}
