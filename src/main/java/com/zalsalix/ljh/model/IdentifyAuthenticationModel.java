/*
 * Declares the identity confirmation and picture upload requests, each given a URL, a parameter
 * map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface IdentifyAuthenticationModel {

    void sureLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void picUpLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
