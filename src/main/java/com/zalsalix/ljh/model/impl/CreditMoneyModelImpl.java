/*
 * The request's result is never returned; it arrives only through the listener.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.CreditMoneyModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Posts params to url. A failure or null body gives onError; anything else gives onSuccess tagged
 * "credit_money".
 */
public class CreditMoneyModelImpl implements CreditMoneyModel {
    @Override
    public void creditMoneyLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener must be final to be captured by the anonymous callback. The exception
        // reaching onFailure is discarded, as onError takes no arguments.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // Any non-null body, including an empty one or one reporting a server-side error,
                // passes straight to onSuccess, so checking its content falls to the listener.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("credit_money",response);
                }
            }
        });
    }
}
