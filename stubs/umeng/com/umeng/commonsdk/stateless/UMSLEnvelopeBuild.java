/*
 * Stand-in for UMeng's common SDK (UMSLEnvelopeBuild), written for this project. The app reads only
 * the static field mContext, using it as a Context to build intents and show popups. The other
 * UMeng stand-ins hand every context they are given to keepContext, which stores its application
 * context there.
 */
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {

    /** 应用的 Context，任何友盟组件拿到 Context 后即保存于此 */
    public static Context mContext;

    private UMSLEnvelopeBuild() {
    }

    public static void keepContext(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }
}
