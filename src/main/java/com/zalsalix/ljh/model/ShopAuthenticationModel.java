/*
 * Declares three shop authentication requests, for confirmation, project and picture upload, each
 * given a URL, a raw map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface ShopAuthenticationModel {

    void sureLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void projectLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void picUpLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
