/*
 * Declares three service page requests, for banner data, link data and center link data, each
 * given a URL, a raw map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface ServiceModel {

    void bannerDataLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void linkDataLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void linkCenterDataLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
