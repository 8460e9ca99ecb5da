/*
 * Groups five POST requests behind one model, each sending the caller's URL and map through
 * OkhttpUtil. On a non-null body each answers its listener with one of five tags: "add_plan",
 * "plan_type", "plan_submit", "get_code" or "submit_code". A transport failure or a null body
 * calls onError in every method, with no tag, so a listener shared by several of these requests
 * cannot tell which one failed. The class keeps no state, and any order between the requests rests
 * with the caller.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.NewPaymentPlanModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class NewPaymentPlanModelImpl implements NewPaymentPlanModel {
    /**
     * Takes a raw Map, while the last three methods take Map<String, String>; both kinds reach the
     * same okHttpPost call.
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
                    onCallBackListener.onSuccess("add_plan", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    /**
     * Only the tag separates this reply from addPlanLoad's, and the body is forwarded as raw text
     * for the listener to parse.
     */
    @Override
    public void planTypeLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("plan_type", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    @Override
    public void planSubmitLoad(String url, Map<String, String> param, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("plan_submit", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    /**
     * Whatever the reply holds is passed on as raw text under "get_code". Nothing here parses or
     * stores it, so the map for a later submitCode call must come from the caller.
     */
    @Override
    public void getCode(String url, Map<String, String> param, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("get_code", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    @Override
    public void submitCode(String url, Map<String, String> param, final OnCallBackListener onCallBackListener) {
        // An empty body is non-null and so is reported as success; only a null body or a failure
        // gives onError.
        OkhttpUtil.okHttpPost(url, param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("submit_code", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
