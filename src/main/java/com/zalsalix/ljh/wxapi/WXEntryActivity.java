/*
 * Adds no members, so it takes all of its WeChat callback handling from the Umeng
 * WXCallbackActivity it extends.
 */
package com.zalsalix.ljh.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
