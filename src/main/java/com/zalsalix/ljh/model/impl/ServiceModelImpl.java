/*
 * Three POST requests, for the tags "banner", "link" and "link_center", are all built the same
 * way: the url and map go to OkhttpUtil.okHttpPost, and the callback turns the reply into one
 * listener call. No fields are shared, so nothing in this class orders the three calls, and each
 * reports only through the listener it was given.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.ServiceModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class ServiceModelImpl implements ServiceModel {

    @Override
    public void bannerDataLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null){
                    listener.onError();
                }else{
                    // The body is handed on as raw text, and a shared listener uses the tag to
                    // route it.
                    listener.onSuccess("banner", response);
                }
            }
        });



    }

    @Override
    public void linkDataLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null){
                    listener.onError();
                }else{
                    listener.onSuccess("link", response);
                }
            }
        });



    }

    @Override
    public void linkCenterDataLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null){
                    listener.onError();
                }else{
                    // "link_center" is a separate tag from "link", and the two share a prefix, so
                    // a listener must compare whole tags to keep them apart.
                    listener.onSuccess("link_center", response);
                }
            }
        });



    }

}
