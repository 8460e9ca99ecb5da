/*
 * Backends implement load to carry out an image request described by one ImageLoadConfiguration.
 */
package com.zalsalix.ljh.util.ImageLoad;

/**
 * 假如新增加了屏蔽图片框架的时候，新的实现类就实现这个接口。
 *
 * 首先根据Configuration来构建图片框架的模型，然后通过代理访问真正的图片框架的图片处理逻辑
 *
 */
public interface IImagLoadProxy {
    void load(ImageLoadConfiguration configuration);

}
