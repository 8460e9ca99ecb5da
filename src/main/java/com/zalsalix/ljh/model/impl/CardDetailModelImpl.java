/*
 * Two requests run through OkhttpUtil.okHttpPost. For each, a failure or a null body goes to
 * onError, and any other body goes untouched to onSuccess under a fixed tag. A listener given to
 * both can tell the results apart only by that tag.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.CardDetailModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class CardDetailModelImpl implements CardDetailModel {
    @Override
    public void cardDetailLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // Captured by the anonymous callback, hence final. The caught exception is not forwarded.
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
                    onCallBackListener.onSuccess("cardDetail",response);
                }
            }
        });
    }

    /**
     * The success tag is "deleteCard", which does not match the method name. Listeners switching
     * on tags must use this exact string.
     */
    @Override
    public void deleteDetailLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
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
                    onCallBackListener.onSuccess("deleteCard",response);
                }
            }
        });
    }
}
