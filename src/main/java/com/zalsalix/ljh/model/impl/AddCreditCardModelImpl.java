/*
 * Three card-related requests share one flow. Each posts params to url through
 * OkhttpUtil.okHttpPost, sends a transport failure or a null body to onError, and otherwise passes
 * the raw body to onSuccess with its own tag. The tags "addCreditCard", "phoneCode" and "bank" are
 * what separate the results when a single listener serves all three. No call order is enforced
 * between them.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.AddCreditCardModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class AddCreditCardModelImpl implements AddCreditCardModel {
    @Override
    public void addCreditCardLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener is final so the anonymous CallBackString can capture it. On failure the
        // exception is dropped, because onError carries no details.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // A null body is handled the same as a network failure. A non-null body is never
                // inspected, so server-side errors inside it still arrive through onSuccess.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("addCreditCard",response);
                }
            }
        });
    }

    /**
     * Built the same way as addCreditCardLoad. The "phoneCode" tag here differs from the "code"
     * tag that other models use for similar requests.
     */
    @Override
    public void phoneCodeLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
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
                    onCallBackListener.onSuccess("phoneCode",response);
                }
            }
        });
    }

    /**
     * BankLoad is capitalized as the interface declares it. Its success tag is "bank", not the
     * method name.
     */
    @Override
    public void BankLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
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
                    onCallBackListener.onSuccess("bank",response);
                }
            }
        });
    }
}
