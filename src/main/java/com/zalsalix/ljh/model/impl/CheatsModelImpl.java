/*
 * One request, with the whole outcome delivered through the listener rather than returned.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.CheatsModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Posts params to url and reports once: onError on failure or a null body, otherwise onSuccess
 * tagged "cheats".
 */
public class CheatsModelImpl implements CheatsModel {
    @Override
    public void cheatsLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener is final so the anonymous callback can capture it. The failure's exception
        // is dropped, since onError has no parameters.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // The body is passed on without parsing, so a non-null body reporting a server
                // error still takes the success path.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("cheats",response);
                }
            }
        });
    }
}
