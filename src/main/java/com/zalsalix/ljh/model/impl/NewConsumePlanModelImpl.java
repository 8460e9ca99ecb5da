/*
 * Wraps two POST requests that differ only in their success tag: dateLoad reports a non-null body
 * as "date" and addPlanLoad as "addPlan". Both call onError on a transport failure or a null body.
 * Each request uses the caller's URL, map and listener, and the class holds no fields, so one
 * instance can serve both calls.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.NewConsumePlanModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class NewConsumePlanModelImpl implements NewConsumePlanModel {

    @Override
    public void dateLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("date", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    /**
     * "addPlan" differs from the "add_plan" tag in NewPaymentPlanModelImpl, so a listener checking
     * for one will not match the other.
     */
    @Override
    public void addPlanLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("addPlan", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
