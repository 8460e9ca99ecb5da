/*
 * A static shortcut that creates a CallUtil on the given context and passes it the number.
 */
package com.zalsalix.ljh.util;

import android.content.Context;

/**
 * 拨打客服电话（确认框由调用方弹出）。
 */
public class CallPhoneUtil {

    public static void onCall(Context context, String phone) {
        new CallUtil(context).diallPhone(phone);
    }
}
