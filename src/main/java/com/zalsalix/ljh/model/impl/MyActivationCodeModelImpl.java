/*
 * Posts the given map to the caller's URL and reports the reply to the listener. A non-null body
 * goes out under the tag "my_activation_code", and onError is called when the call fails or the
 * body is null.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.MyActivationCodeModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class MyActivationCodeModelImpl implements MyActivationCodeModel {
    @Override
    public void myActivationCodeLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The Call and the exception are not passed on, so onError carries no cause.
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("my_activation_code", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }
}
