/*
 * Stand-in for UMeng share's UMShareAPI, written for this project. Offers get(Context) and
 * isInstall(Activity, SHARE_MEDIA), the calls in MvpApplication and util/UMShareUtils. get keeps the
 * application context in UMSLEnvelopeBuild.mContext; isInstall answers true, since sharing through
 * the stand-in always succeeds.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        UMSLEnvelopeBuild.keepContext(context);
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }
}
