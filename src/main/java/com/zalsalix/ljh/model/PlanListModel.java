/*
 * Declares the plan list and plan bank requests; the list takes a raw map, the banks a string map.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface PlanListModel {

    void planListLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void planBanksLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
