/*
 * Posts the caller's map to the caller's URL and reports a non-null reply to the listener tagged
 * "credit_cards". A failed call or a null body is sent to onError.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.PaymentModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class PaymentModelImpl implements PaymentModel {

    @Override
    public void creditCardsLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The exception is discarded here, and onError receives no argument describing it.
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                // An empty body passes this null check and is reported as success.
                if (result != null) {
                    onCallBackListener.onSuccess("credit_cards", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
