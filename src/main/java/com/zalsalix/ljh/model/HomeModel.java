/*
 * Declares three home page requests, for banners, links and grid links, each given a URL, a
 * parameter map and a callback listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface HomeModel {

    void bannerLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void linkLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void gridLinkLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
