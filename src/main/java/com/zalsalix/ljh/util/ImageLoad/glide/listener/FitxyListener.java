/*
 * Switches an ImageView to FIT_XY once a Glide load succeeds. Both callbacks return false, so
 * Glide still performs its default display in each case.
 */
package com.zalsalix.ljh.util.ImageLoad.glide.listener;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载成功后铺满ImageView（FIT_XY）；失败时保持原缩放方式，由Glide显示error图。
 */
public class FitxyListener implements RequestListener<String, GlideDrawable> {

    private final ImageView imageView;

    public FitxyListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        // false lets Glide continue with its default failure handling, such as showing the error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        // The scale type is set before Glide assigns the drawable, since returning false lets
        // Glide do that assignment next.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return false;
    }
}
