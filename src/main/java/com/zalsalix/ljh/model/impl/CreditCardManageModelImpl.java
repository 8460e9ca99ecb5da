package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.CreditCardManageModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Four card-list operations share one path. Each posts params to url through
 * OkhttpUtil.okHttpPost, then makes exactly one listener call: onError on a transport failure or a
 * null body, otherwise onSuccess with the raw body and a tag. The tags "cards", "banks",
 * "add_card" and "del_card" separate results when one listener is used for several requests. The
 * methods are independent, with no shared state and no required call order.
 */
public class CreditCardManageModelImpl implements CreditCardManageModel {
    @Override
    public void cardsLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener is final because the anonymous callback captures it. The exception passed
        // to onFailure is dropped, since onError takes nothing.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // Only null is rejected. An empty or error-carrying body still goes to onSuccess,
                // so the listener has to validate the content.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("cards",response);
                }
            }
        });
    }

    /**
     * Identical flow to cardsLoad, tagged "banks".
     */
    @Override
    public void banksLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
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
                    onCallBackListener.onSuccess("banks",response);
                }
            }
        });
    }

    /**
     * Same flow, reported under "add_card". The underscore tag does not match the method's
     * camel-case name.
     */
    @Override
    public void addCardLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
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
                    onCallBackListener.onSuccess("add_card",response);
                }
            }
        });
    }

    /**
     * Same flow, reported under "del_card". A listener that matched on "del" from another model
     * would not catch this result.
     */
    @Override
    public void delCardLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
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
                    onCallBackListener.onSuccess("del_card",response);
                }
            }
        });
    }
}
