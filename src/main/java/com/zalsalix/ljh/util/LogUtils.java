package com.zalsalix.ljh.util;

import android.util.Log;

/**
 * Error log under one tag.
 */
public class LogUtils {

    private static final String TAG = "ljh";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
