/*
 * Declares the payment plan requests: getting and submitting a code, adding a plan, loading plan
 * types and submitting a plan. The code and plan-submit calls take string maps; add plan and plan
 * types take raw maps, which accept any key and value types.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface NewPaymentPlanModel {
    void getCode(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void addPlanLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void submitCode(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void planTypeLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void planSubmitLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

}
