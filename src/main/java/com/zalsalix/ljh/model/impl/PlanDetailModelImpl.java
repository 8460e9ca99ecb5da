/*
 * Wraps three POST requests that share one flow: the caller's map goes to the caller's URL through
 * OkhttpUtil. The listener hears onSuccess with the tag "planDetail", "planStop" or "planDelete"
 * when the body is non-null, and onError on a transport failure or a null body. The class keeps no
 * state, so the calls can be issued in any order and each answers only its own listener.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.PlanDetailModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class PlanDetailModelImpl implements PlanDetailModel {

    @Override
    public void planDetailLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("planDetail", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    /**
     * Stop and delete take Map<String, String>, while planDetailLoad takes a raw Map; the post
     * call is the same.
     */
    @Override
    public void planStopLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("planStop", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    @Override
    public void planDeleteLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                // Success here only means a non-null body came back, and any status inside that
                // body is left for the listener to read.
                if (result != null) {
                    onCallBackListener.onSuccess("planDelete", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }


}
