/*
 * Sets up process-wide services when the app starts. It keeps a static reference to itself, turns
 * on debug logging for the share, analytics and push SDKs, starts push and share, and installs a
 * Glide-backed loader behind ImageLoadProxy. exit() tears the app down.
 */
package com.zalsalix.ljh.app;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.zalsalix.ljh.activity.common.AppManager;
import com.zalsalix.ljh.util.ImageLoad.ImageLoadProxy;
import com.zalsalix.ljh.util.ImageLoad.glide.GlideProxy;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class MvpApplication extends Application {
        private static MvpApplication instance;
    private Activity[] activityList;

    {
        // An instance initializer runs while the object is built, before onCreate, so the WeChat
        // keys are registered before UMShareAPI.get(this) runs.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Config.DEBUG = true;
        UMShareAPI.get(this);
        MobclickAgent.setDebugMode(true);
        JPushInterface.setDebugMode(true);// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this); // 初始化 JPush
        ImageLoadProxy.init(new GlideProxy());
    }


    public static MvpApplication getContext() {
        if (instance == null) {
            instance = new MvpApplication();
        }
        return instance;
    }

    public void exit() {

        // Activities tracked by AppManager are finished first, and only then is the process ended.
        AppManager.getAppManager().finishAllActivity();
        System.exit(0);
    }
}
