/*
 * Declares the activation notice and activation requests, each given a URL, a parameter map and a
 * callback listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface ActiveNoticeModel {

    void activeNoticeLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void activeLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
