/*
 * Carries the options for one image load. Each field is public and starts at zero, false or null,
 * which means "not set". The Builder writes into a single instance that build() hands out. Only
 * url, dontAnimate, error and imageView have builder methods, so other options must be set on the
 * fields directly.
 */
package com.zalsalix.ljh.util.ImageLoad;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.ViewPropertyAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;

/**
 * 一次图片加载的参数，由Builder构建，交给IImagLoadProxy执行。
 * 0、false、null表示不设置该项。
 */
public class ImageLoadConfiguration {

    /**
     * Only context is final and is fixed by the builder's constructor.
     */
    public final Context context;
    public String url;
    public boolean isCircle;
    /** 圆角，dp */
    public int round;
    public boolean isBlur;
    public boolean isBitmap;
    public boolean isGif;
    public int placeholder;
    public int error;
    public boolean skipMemoryCache;
    public DiskCacheStrategy diskCacheStrategy;
    public boolean centerCrop;
    public boolean fitCenter;
    /**
     * Priority is the one field with a non-empty default, so a load is NORMAL unless changed.
     */
    public Priority priority = Priority.NORMAL;
    public BitmapTransformation transform;
    public float thumbnailF;
    public DrawableRequestBuilder thumbnailUrl;
    public int animateInt;
    public ViewPropertyAnimation.Animator animator;
    public boolean dontAnimate;
    public RequestListener listener;
    public boolean pauseRequests;
    public boolean resumeRequests;
    public boolean clearMemory;
    public boolean clearDiskCache;
    public int imageWidth;
    public int imageHeight;
    public SimpleTarget simpleTarget;
    public ViewTarget viewTarget;
    public ImageView imageView;

    /**
     * The private constructor means a configuration can only come from the Builder.
     */
    private ImageLoadConfiguration(Context context) {
        this.context = context;
    }

    public static class Builder {

        /**
         * The builder mutates this one object. A call after build() still changes the
         * configuration already returned.
         */
        private final ImageLoadConfiguration configuration;

        public Builder(Context context) {
            configuration = new ImageLoadConfiguration(context);
        }

        /**
         * Each setter returns the builder, so calls can be chained and end in build().
         */
        public Builder url(String url) {
            configuration.url = url;
            return this;
        }

        public Builder dontAnimate() {
            configuration.dontAnimate = true;
            return this;
        }

        /**
         * @param error 加载失败显示的图片资源
         */
        public Builder error(int error) {
            configuration.error = error;
            return this;
        }

        /**
         * Only stores the target view, and loading is left to the proxy that receives the
         * configuration.
         */
        public Builder into(ImageView imageView) {
            configuration.imageView = imageView;
            return this;
        }

        /**
         * Returns the same instance every time, not a copy.
         */
        public ImageLoadConfiguration build() {
            return configuration;
        }
    }
}
