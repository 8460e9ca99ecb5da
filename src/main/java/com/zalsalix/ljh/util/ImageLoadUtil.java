/*
 * Sets a LinearLayout's background either to a colour or to an image loaded by Glide, chosen by
 * whether the text starts with "#".
 */
package com.zalsalix.ljh.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * 图片加载的小工具。
 */
public class ImageLoadUtil {

    /**
     * 给LinearLayout设背景：bg是“#RRGGBB”这类颜色就设颜色，否则当图片地址加载后铺满背景。
     */
    public static void loadLinearLayoutBg(Context context, String bg, LinearLayout layout) {
        // Null or empty input leaves the current background untouched.
        if (TextUtils.isEmpty(bg)) {
            return;
        }
        // Only a leading "#" selects the colour path. Text like "#12" fails to parse, is logged
        // and leaves the background unchanged.
        if (bg.startsWith("#")) {
            try {
                int color = Color.parseColor(bg);
                // 取消这个控件上还没完成的图片请求，免得复用的条目被旧图片覆盖
                Glide.clear(layout);
                layout.setBackgroundColor(color);
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return;
            }
        }
        // Any other text is treated as an image address, and the bitmap replaces the whole
        // background once ready.
        Glide.with(context)
                .load(bg)
                .asBitmap()
                .into(new ViewTarget<LinearLayout, Bitmap>(layout) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), resource));
                    }
                });
    }
}
