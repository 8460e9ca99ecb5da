/*
 * Fills a grid of app links, each cell showing an app icon loaded from its URL and the app name in
 * a given text color. It passes its arguments to GridViewAdp's constructor but keeps its own
 * copies of context, list, color and layout, and overrides getView to bind from them.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.LinkBean;

import java.util.List;

public class LinkAdp extends GridViewAdp {
    private Context mContext;
    private List<LinkBean.DataBean.AppindexBean> list;
    private float textSize = 12;

    private int textColor;
    private int layoutID;

    /**
     * The raw list is treated as AppindexBean items; textColor is a color resource id, resolved
     * through getResources in getView.
     */
    public LinkAdp(Context mContext, List list, int textColor, int layoutID) {
        super(mContext, list, textColor, layoutID);
        this.mContext = mContext;
        this.list = list;
        this.textColor = textColor;
        this.layoutID = layoutID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GridViewAdp.ImgTextWrapper wrapper = null;
        // New cells inflate layoutID without a parent and store a fresh wrapper as their tag;
        // recycled cells get their wrapper back from that tag.
        if (convertView == null) {
            wrapper = new GridViewAdp.ImgTextWrapper();
            convertView = LayoutInflater.from(mContext).inflate(layoutID, null);
            convertView.setTag(wrapper);
        } else {
            wrapper = (GridViewAdp.ImgTextWrapper) convertView.getTag();
        }
        wrapper.imageView = (ImageView) convertView.findViewById(R.id.iv_grid_item);
        wrapper.textView = (TextView) convertView.findViewById(R.id.tv_grid_item);
        wrapper.textView.setTextColor(mContext.getResources().getColor(textColor));
        Glide.with(mContext)
                .load(list.get(position).getApppic_url())
                .placeholder(R.mipmap.empty)
                .error(R.mipmap.error)
                .thumbnail(0.1f)
                .dontAnimate()
                .into(wrapper.imageView);
        wrapper.textView.setText(list.get(position).getApp_name());
        return convertView;
    }
}
