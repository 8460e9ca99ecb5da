/*
 * Stand-in for UMeng analytics (MobclickAgent), written for this project. Offers setDebugMode,
 * onResume and onPause, the calls made by MvpApplication and BaseActivity. Nothing is counted or
 * sent; onResume/onPause only hand the context to UMSLEnvelopeBuild.mContext.
 */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

public class MobclickAgent {

    private static boolean debugMode;

    private MobclickAgent() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onResume(Context context) {
        UMSLEnvelopeBuild.keepContext(context);
    }

    public static void onPause(Context context) {
        UMSLEnvelopeBuild.keepContext(context);
    }
}
