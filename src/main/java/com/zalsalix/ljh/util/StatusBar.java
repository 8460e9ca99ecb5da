/*
 * On Lollipop and later, gives the window's own status bar background a translucent black; older
 * versions are left as they are.
 */
package com.zalsalix.ljh.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设为半透明黑色，内容仍在状态栏下方排布。
 */
public class StatusBar {

    public static void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor takes effect only while the translucent-status flag is cleared and
            // the bar-background flag is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x33000000);
        }
    }
}
