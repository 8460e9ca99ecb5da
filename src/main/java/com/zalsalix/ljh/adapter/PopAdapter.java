/*
 * Fills a popup list row with an item's text and, when the item has one, an image loaded by Glide.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.PopBean;

import java.util.List;

public class PopAdapter extends BaseRecyclerAdapter<PopBean> {


    public PopAdapter(Context ctx, List<PopBean> list) {
        super(ctx, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_pop;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, PopBean item) {
        holder.setText(R.id.tvItemContent,item.getStr());
        // With a null image no load starts, and this method leaves the ImageView as it is. A load
        // that fails shows the error drawable.
        if (item.getImg()!=null){
            Glide.with(mContext).load(item.getImg()).dontAnimate().error(R.mipmap.error).into(holder.getImageView(R.id.ivItemPop));

        }
    }
}
