/*
 * Provides two POST requests through OkhttpUtil, each using the caller's URL, map and listener.
 * planListLoad reports a non-null body as "planList" and planBanksLoad reports it as "planBanks".
 * Both call onError on a transport failure or a null body, and the class holds no state between
 * calls.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.PlanListModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class PlanListModelImpl implements PlanListModel {

    @Override
    public void planListLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("planList", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    /**
     * When one listener receives both kinds of reply, the tag is its only way to tell this one
     * from a planListLoad reply.
     */
    @Override
    public void planBanksLoad(String url, Map<String, String> param, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The exception is not passed on, so the listener learns only that the request
                // failed.
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("planBanks", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
