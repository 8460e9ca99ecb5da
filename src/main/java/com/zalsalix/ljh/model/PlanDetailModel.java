/*
 * Declares three plan requests, detail, stop and delete, each given a URL, a parameter map and a
 * callback listener; detail takes a raw map.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface PlanDetailModel {

    void planDetailLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void planStopLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void planDeleteLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
