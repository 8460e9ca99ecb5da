package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.IdentifyAuthenticationModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Two requests share one flow: post params to url, then make one listener call, onError on failure
 * or a null body and otherwise onSuccess with the raw body. Their tags, "sure" and "upload", are
 * how a common listener distinguishes them.
 */
public class IdentifyAuthenticationModelImpl implements IdentifyAuthenticationModel {
    @Override
    public void sureLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener is final so the anonymous callback can capture it. The exception is not
        // passed on.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // Only null is an error; any other body reaches onSuccess unparsed.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("sure",response);
                }
            }
        });
    }

    /**
     * Goes through the same okHttpPost call with a map of string params as sureLoad. The success
     * tag is "upload", not the method name.
     */
    @Override
    public void picUpLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("upload",response);
                }
            }
        });
    }
}
