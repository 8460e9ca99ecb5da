/*
 * Starts a phone call or opens the dialer for a number, depending on whether CALL_PHONE has been
 * granted.
 */
package com.zalsalix.ljh.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

/**
 * 拨打电话。调用方先确认并申请CALL_PHONE权限；有权限直接拨出，没有则打开拨号盘。
 */
public class CallUtil {

    private final Context mContext;

    public CallUtil(Context context) {
        this.mContext = context;
    }

    public void diallPhone(String phoneNum) {
        // The permission check alone chooses between ACTION_CALL, which dials at once, and
        // ACTION_DIAL, which only opens the dialer.
        boolean canCall = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        // The number is appended after "tel:" without encoding.
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNum));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or the framework throws.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
