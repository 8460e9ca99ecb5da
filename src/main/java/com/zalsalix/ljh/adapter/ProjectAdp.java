/*
 * Lists project entries by name, reusing the bank-row layout and its tv_bank_name view as
 * OpenBranchAdp does. Both lists therefore look the same, and a change to that layout affects
 * both.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.ProjectBean;

import java.util.List;

public class ProjectAdp extends BaseRecyclerAdapter<ProjectBean.DataBeanX.DataBean> {


    public ProjectAdp(Context ctx, List<ProjectBean.DataBeanX.DataBean> list) {
        super(ctx, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.list_item_bank;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ProjectBean.DataBeanX.DataBean item) {
        holder.setText(R.id.tv_bank_name,item.getName());
    }
}
