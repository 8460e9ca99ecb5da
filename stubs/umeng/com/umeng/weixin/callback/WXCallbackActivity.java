/*
 * Stand-in for UMeng's WeChat callback activity (WXCallbackActivity), written for this project: the
 * Activity base class of wxapi/WXEntryActivity. There is no WeChat reply to handle, so it closes at
 * once.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
