/*
 * A process-wide holder for the image loader implementation.
 */
package com.zalsalix.ljh.util.ImageLoad;

/**
 * 图片加载入口：应用启动时init一个实现（如GlideProxy），之后用obtain().load(...)加载。
 */
public class ImageLoadProxy {

    /**
     * Static, so one init() serves every caller until it is replaced.
     */
    private static IImagLoadProxy sProxy;

    public static void init(IImagLoadProxy proxy) {
        sProxy = proxy;
    }

    public static IImagLoadProxy obtain() {
        // Using the loader before init() fails loudly here instead of with a null pointer later.
        if (sProxy == null) {
            throw new IllegalStateException("ImageLoadProxy.init() has not been called");
        }
        return sProxy;
    }
}
