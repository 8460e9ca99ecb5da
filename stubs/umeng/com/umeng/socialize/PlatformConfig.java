/*
 * Stand-in for UMeng share's PlatformConfig, written for this project. Only setWeixin, called by
 * MvpApplication; the id and secret are kept and never sent anywhere.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
