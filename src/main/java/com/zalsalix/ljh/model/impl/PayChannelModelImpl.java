/*
 * Sends two kinds of POST request, both to BaseUrlUtil.URL regardless of the url argument, so only
 * the map differs between them in the outgoing request. channelLoad reports a non-null body as
 * "channel" and payLoad reports it as "pay". A transport failure or a null body gives onError in
 * both, and no state links the two calls.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.PayChannelModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class PayChannelModelImpl implements PayChannelModel {

    @Override
    public void channelLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        // Always posts to the base URL; the url argument is not used.
        OkhttpUtil.okHttpPost(BaseUrlUtil.URL, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                // A body that is non-null but empty still goes to onSuccess, unparsed.
                if (result != null) {
                    onCallBackListener.onSuccess("channel", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    @Override
    public void payLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        // Always posts to the base URL; the url argument is not used.
        OkhttpUtil.okHttpPost(BaseUrlUtil.URL, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                // The tag is payLoad's only difference from channelLoad in what the listener
                // receives, so the listener must switch on it to handle the reply.
                if (result != null) {
                    onCallBackListener.onSuccess("pay", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
