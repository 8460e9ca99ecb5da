/*
 * Declares the user data and version requests; user data takes a raw Map, version a string map.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface MainModel {

    void userDataLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void versionLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
