/*
 * Keeps the circle crop available under the GlideUtil package and only forwards the context to the
 * ImageLoad.glide.transform parent.
 */
package com.zalsalix.ljh.util.GlideUtil;

import android.content.Context;

/**
 * 圆形裁剪，与ImageLoad.glide.transform.GlideCircleTransform相同。
 */
public class GlideCircleTransform extends com.zalsalix.ljh.util.ImageLoad.glide.transform.GlideCircleTransform {

    public GlideCircleTransform(Context context) {
        super(context);
    }
}
