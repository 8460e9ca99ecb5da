/*
 * Feeds banner pictures to the sivin BannerAdapter: the constructor hands the data list to the
 * base class and keeps the Context for Glide, and bindImage loads each picture's img_url into the
 * banner ImageView.
 */
package com.zalsalix.ljh.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalsalix.ljh.R;
import com.zalsalix.ljh.model.bean.BannerBean;
import com.zalsalix.ljh.util.ImageLoad.glide.listener.FitxyListener;
import com.sivin.BannerAdapter;

import java.util.List;

public class BannerAdp extends BannerAdapter<BannerBean.DataBean.PicdataBean> {
    private final Context mContext;

    public BannerAdp(Context mContext, List<BannerBean.DataBean.PicdataBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    /**
     * Left empty, so no caption text is set on any banner picture.
     */
    @Override
    protected void bindTips(TextView tv, BannerBean.DataBean.PicdataBean picdataBean) {
    }

    @Override
    public void bindImage(ImageView imageView, BannerBean.DataBean.PicdataBean picdataBean) {
        // A tenth-size thumbnail loads first, the empty image shows while loading and the error
        // image on failure; FitxyListener receives the request callbacks for this ImageView.
        Glide.with(mContext)
                .load(picdataBean.getImg_url())
                .dontAnimate()
                .thumbnail(0.1f)
                .listener(new FitxyListener(imageView))
                .error(R.mipmap.error)
                .placeholder(R.mipmap.empty)
                .into(imageView);
    }

}
