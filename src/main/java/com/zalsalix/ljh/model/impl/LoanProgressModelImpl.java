/*
 * Posts a parameter map to the caller's URL and reports the reply to an OnCallBackListener.
 * Success carries the tag "loan_progress" and the raw body, while a failure or a null body calls
 * onError with no detail.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.LoanProgressModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class LoanProgressModelImpl implements LoanProgressModel {

    @Override
    public void loanProgressLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The exception is dropped, so the listener cannot tell a network error from a
                // null body.
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("loan_progress", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
