/*
 * Turns one ImageLoadConfiguration into a single Glide request. It gets a RequestManager for the
 * configured context and builds a request for the URL. Each option is applied only when its field
 * is set: non-zero, non-null or true. Some flags also act on Glide state shared for that context,
 * such as pausing or resuming its requests or clearing the memory or disk cache. Handing the
 * request to its targets comes last, so every option is in place before any load starts.
 */
package com.zalsalix.ljh.util.ImageLoad.glide;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalsalix.ljh.util.ImageLoad.IImagLoadProxy;
import com.zalsalix.ljh.util.ImageLoad.ImageLoadConfiguration;
import com.zalsalix.ljh.util.ImageLoad.glide.transform.BlurTransformation;
import com.zalsalix.ljh.util.ImageLoad.glide.transform.GlideCircleTransform;
import com.zalsalix.ljh.util.ImageLoad.glide.transform.GlideRoundTransform;

public class GlideProxy implements IImagLoadProxy {

    @Override
    public void load(ImageLoadConfiguration configuration) {

        // The manager is tied to the given context, so the pause and resume calls below affect
        // every request made through that manager, not just this one.
        RequestManager requestManager = Glide.with(configuration.context);
        /**
         * 作用到资源类型上的方法，也就是说这些API不支持gif等字节资源
         */
        DrawableTypeRequest typeRequest = requestManager.load(configuration.url);
        if (configuration.isCircle) {
            typeRequest.bitmapTransform(new GlideCircleTransform(configuration.context));
        }

        // A round value of zero means no corner rounding; any other value goes to
        // GlideRoundTransform together with the context.
        if (configuration.round != 0) {
            typeRequest.bitmapTransform(new GlideRoundTransform(configuration.context, configuration.round));

        }
        if (configuration.isBlur) {
            typeRequest.bitmapTransform(new BlurTransformation(configuration.context));
        }
        // 作用到所有资源类型
        if (configuration.isBitmap) {
            typeRequest.asBitmap();
        }

        if (configuration.isGif) {
            typeRequest.asGif();
        }
        // Zero is read as no resource for both placeholder and error, since zero is never a valid
        // Android resource id.
        if (configuration.placeholder != 0) {
            typeRequest.placeholder(configuration.placeholder);
        }

        if (configuration.error != 0) {
            typeRequest.error(configuration.error);
        }

        // This is applied unconditionally, so a configuration that leaves skipMemoryCache false
        // explicitly keeps the memory cache in use.
        typeRequest.skipMemoryCache(configuration.skipMemoryCache);


        if (configuration.diskCacheStrategy != null)
            //缓存的方式         DiskCacheStrategy.NONE  DiskCacheStrategy.ALL
            typeRequest.diskCacheStrategy(configuration.diskCacheStrategy);

        if (configuration.centerCrop) typeRequest.centerCrop();

        if (configuration.fitCenter) typeRequest.fitCenter();

        // Unlike most options here, priority is passed on with no check.
        typeRequest.priority(configuration.priority);

        if (configuration.transform != null) typeRequest.transform(configuration.transform);

        //设置缩略图支持
        if (configuration.thumbnailF != 0) typeRequest.thumbnail(configuration.thumbnailF);

        // With thumbnailF, for example 0.1f, Glide first shows the same image at a tenth of its
        // size; thumbnailUrl instead shows a separate request first.
        if (configuration.thumbnailUrl != null) typeRequest.thumbnail(configuration.thumbnailUrl);

        //设置动画
        if (configuration.animateInt != 0) typeRequest.animate(configuration.animateInt);

        if (configuration.animator != null) typeRequest.animate(configuration.animator);

        if (configuration.dontAnimate) typeRequest.dontAnimate();

        if (configuration.listener != null) typeRequest.listener(configuration.listener);

        // If both flags are true, the pause runs first and the resume then undoes it immediately.
        if (configuration.pauseRequests) requestManager.pauseRequests();

        if (configuration.resumeRequests) requestManager.resumeRequests();

        // The memory cache is cleared synchronously here, before the request below starts.
        if (configuration.clearMemory) Glide.get(configuration.context).clearMemory();

        // Glide allows this only off the main thread, so it runs on a thread of its own.
        if (configuration.clearDiskCache) {
            final Glide glide = Glide.get(configuration.context);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    glide.clearDiskCache();
                }
            }).start();
        }

        // The size is overridden only when both sides are non-zero; for example, 200 by 0 leaves
        // sizing to Glide and the target.
        if (configuration.imageWidth != 0 && configuration.imageHeight != 0)
            typeRequest.override(configuration.imageWidth, configuration.imageHeight);


        //设置view
        if (configuration.simpleTarget != null) typeRequest.into(configuration.simpleTarget);
        // Each non-null target gets its own into call, so setting more than one target starts more
        // than one load.
        if (configuration.viewTarget != null) typeRequest.into(configuration.viewTarget);
        if (configuration.imageView != null) typeRequest.into(configuration.imageView);

    }
}
