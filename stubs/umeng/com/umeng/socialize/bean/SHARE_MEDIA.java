/*
 * Stand-in for UMeng share's SHARE_MEDIA, written for this project: only the two platforms the app
 * names, WeChat and WeChat Moments.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
