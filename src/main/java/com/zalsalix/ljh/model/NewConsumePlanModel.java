/*
 * Declares the add plan and date requests for a consume plan, both with raw parameter maps.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface NewConsumePlanModel {

    void addPlanLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void dateLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
