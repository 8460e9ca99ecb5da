/*
 * Two POST requests share one pattern: each sends its map to the caller's URL and reports to its
 * own listener. userDataLoad tags a non-null body "user_data" and versionLoad tags it "version",
 * while a failure or a null body in either calls onError. The class holds no fields, so the two
 * calls do not depend on each other's order.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.MainModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class MainModelImpl implements MainModel {

    @Override
    public void userDataLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("user_data", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    /**
     * Unlike userDataLoad, the map is typed with String keys and values, but it goes to the same
     * okHttpPost call.
     */
    @Override
    public void versionLoad(String url, Map<String, String> param, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("version", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }
}
