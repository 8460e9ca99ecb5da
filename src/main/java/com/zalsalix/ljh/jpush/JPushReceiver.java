/*
 * Handles push broadcasts: for a custom message it reads the title and text from the intent extras
 * and prints both to standard output.
 */
package com.zalsalix.ljh.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Only custom messages are handled; any other action passes through with no effect.
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            // 收到了自定义消息
            System.out.println("---------jpush title: " + title);
            System.out.println("---------jpush message: " + message);
        }
    }

}
