package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.CreditIntegralDetailModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * One request posts params to url. A failure or a null body ends in onError, and any other body
 * ends in onSuccess tagged "credit_integrals".
 */
public class CreditIntegralDetailModelImpl implements CreditIntegralDetailModel {
    @Override
    public void creditIntegralsLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener is final so the anonymous callback can capture it. The exception is not
        // passed on.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // Only null is an error; any non-null string is forwarded unparsed.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("credit_integrals",response);
                }
            }
        });
    }
}
