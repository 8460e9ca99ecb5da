/*
 * Both requests follow the same path and differ only in the success tag. When one listener is
 * passed to both, that tag is the only thing telling an active_notice result from an active one.
 * Each method returns nothing, so callers see the outcome only through the listener.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.ActiveNoticeModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Each call posts params to url and ends in one listener call: onError on failure or a null body,
 * otherwise onSuccess with a fixed tag.
 */
public class ActiveNoticeModelImpl implements ActiveNoticeModel {
    @Override
    public void activeNoticeLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener parameter is final because the anonymous callback captures it. onError
        // takes no arguments, so the exception e and the call are not passed on.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // Only null counts as a bad response here. Any non-null string, even an empty one,
                // reaches onSuccess unparsed, so the listener must check the body itself.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("active_notice",response);
                }
            }
        });
    }

    @Override
    public void activeLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The same flow as activeNoticeLoad, with "active" as the tag on success.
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
                    onCallBackListener.onSuccess("active",response);
                }
            }
        });
    }
}
