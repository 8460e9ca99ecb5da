/*
 * Fills a GridView with cells built from one layout that holds an image and a label. getView
 * inflates that layout only when no recycled cell is offered, and keeps the two child views in a
 * tag object so that reuse skips the lookups. It then sets the icon, name and text colour from the
 * IconBean at that position.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.IconBean;

import java.util.List;

/**
 * 图标+文字的宫格适配器。list装IconBean；子类（如LinkAdp）可换成别的数据重写getView。
 * textColor是颜色资源id，layoutID的布局里要有iv_grid_item和tv_grid_item。
 */
public class GridViewAdp extends BaseAdapter {
    private Context mContext;
    /**
     * Raw type. getView casts every element to IconBean, so any other element type fails there
     * unless a subclass overrides getView.
     */
    private List list;
    /**
     * A colour resource id, resolved to a colour again on each getView call.
     */
    private int textColor;
    private int layoutID;

    public GridViewAdp(Context mContext, List list, int textColor, int layoutID) {
        this.mContext = mContext;
        this.list = list;
        this.textColor = textColor;
        this.layoutID = layoutID;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImgTextWrapper wrapper;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutID, parent, false);
            wrapper = new ImgTextWrapper();
            wrapper.imageView = (ImageView) convertView.findViewById(R.id.iv_grid_item);
            wrapper.textView = (TextView) convertView.findViewById(R.id.tv_grid_item);
            convertView.setTag(wrapper);
        } else {
            // A recycled cell carries the wrapper that was set when the cell was first inflated.
            wrapper = (ImgTextWrapper) convertView.getTag();
        }
        IconBean bean = (IconBean) list.get(position);
        wrapper.imageView.setImageResource(bean.getIcon());
        wrapper.textView.setText(bean.getName());
        wrapper.textView.setTextColor(mContext.getResources().getColor(textColor));
        return convertView;
    }

    /**
     * 一个格子里的图片和文字
     */
    static class ImgTextWrapper {
        ImageView imageView;
        TextView textView;
    }
}
