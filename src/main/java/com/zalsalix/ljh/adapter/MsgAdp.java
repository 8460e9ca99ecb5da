/*
 * Lists message types with their unread counts in list_item_msg.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.MsgBean;

import java.util.List;

//消息
public class MsgAdp extends BaseRecyclerAdapter<MsgBean.DataBean.ListBean> {
    public MsgAdp(Context ctx, List<MsgBean.DataBean.ListBean> list) {
        super(ctx, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.list_item_msg;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, MsgBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_msg_type,item.getType_name());
        // A count above zero shows in full-width parentheses, 3 as "（3）"; zero or less clears the
        // field so a reused row keeps no earlier count.
        if(item.getNum()>0)holder.setText(R.id.tv_msg_type_num,"（"+item.getNum()+"）");
        else holder.setText(R.id.tv_msg_type_num,"");
    }
}
