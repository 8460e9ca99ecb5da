/*
 * Each of the four methods POSTs params to url through OkhttpUtil and adapts the string callback
 * to OnCallBackListener. A transport failure or a null body maps to onError(), and a non-null body
 * goes to onSuccess with a fixed tag. The methods share no state and each call builds its own
 * callback, so requests sharing one listener can finish in any order. The body is passed on as the
 * raw string, with no status check or parsing here.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.WithdrawsModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Four posts tagged "withdraws", "bank", "phone" and "balance"; the presenter shares one listener
 * between them and tells the replies apart by tag.
 */
public class WithdrawsModelImpl implements WithdrawsModel {

    /**
     * The listener is final because the anonymous callback captures it. It must be non-null, since
     * both paths call it without a check.
     */
    @Override
    public void withdrawsLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // A null body is treated like a transport failure, so the listener gets onError
                // with no reason. An empty string is not null and still reaches onSuccess.
                if (response == null) {
                    onCallBackListener.onError();
                } else {
                    onCallBackListener.onSuccess("withdraws", response);
                }
            }
        });
    }

    @Override
    public void bankLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onCallBackListener.onError();
                } else {
                    onCallBackListener.onSuccess("bank", response);
                }
            }
        });
    }

    /**
     * The capital P is fixed by the WithdrawsModel method this overrides, so renaming it here
     * alone breaks the override.
     */
    @Override
    public void PhoneLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onCallBackListener.onError();
                } else {
                    onCallBackListener.onSuccess("phone", response);
                }
            }
        });
    }

    @Override
    public void balanceLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onCallBackListener.onError();
                } else {
                    // Each tag string must match what the presenter compares against. Changing a
                    // tag here without changing the presenter leaves that reply unrecognised.
                    onCallBackListener.onSuccess("balance", response);
                }
            }
        });
    }
}
