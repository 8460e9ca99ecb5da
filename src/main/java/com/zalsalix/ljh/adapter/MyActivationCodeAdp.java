/*
 * Binds each activation-code row from the list that the load-more base class passes in: the code
 * text, a status image, an end date, and a copy button that puts the code on the system clipboard.
 * The status check is the only branch. Both click listeners capture the final position and list,
 * so they read whatever entry sits at that index when the tap happens.
 */
package com.zalsalix.ljh.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.ActivationCodeBean;
import com.zalsalix.ljh.util.DateUtils;

import java.util.List;

public class MyActivationCodeAdp extends BaseLoadMoreHeaderAdapter<ActivationCodeBean.DataBean.ChildData> {


    public MyActivationCodeAdp(Context mContext, RecyclerView mRecyclerView, List<ActivationCodeBean.DataBean.ChildData> mDatas, int mLayoutId) {
        super(mContext, mRecyclerView, mDatas, mLayoutId);
    }

    @Override
    public void convert(final Context mContext, RecyclerView.ViewHolder holder, final int position, final List<ActivationCodeBean.DataBean.ChildData> item) {
        ((RecyclerViewHolder) holder).setText(R.id.item_my_act_code_code,item.get(position).getCode());
        // Only the exact string "0" takes this branch. Any other status, null included, shows the
        // other image and hides the date with INVISIBLE, so the row keeps its height.
        if ("0".equals(item.get(position).getStatus())){
            ((RecyclerViewHolder) holder).getImageView(R.id.item_my_act_code_isuse).setImageResource(R.mipmap.using);
            ((RecyclerViewHolder) holder).getView(R.id.item_my_act_code_date).setVisibility(View.VISIBLE);
            ((RecyclerViewHolder) holder).setText(R.id.item_my_act_code_date,DateUtils.timedate(item.get(position).getEnd_time()));
        }else {
            ((RecyclerViewHolder) holder).getImageView(R.id.item_my_act_code_isuse).setImageResource(R.mipmap.used);
            ((RecyclerViewHolder) holder).getView(R.id.item_my_act_code_date).setVisibility(View.INVISIBLE);

        }
        ((RecyclerViewHolder) holder).getView(R.id.item_my_act_code_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clipboard service is looked up through the bound context on every tap, and
                // setText replaces whatever the clipboard held before.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(item.get(position).getCode());
                Toast.makeText(mContext,"复制成功",Toast.LENGTH_SHORT).show();

            }
        });

        ((RecyclerViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            // Setting a listener, even one with an empty body, makes the row view clickable, so
            // taps on the row are consumed here.
            @Override
            public void onClick(View v) {
            }
        });
    }
}
