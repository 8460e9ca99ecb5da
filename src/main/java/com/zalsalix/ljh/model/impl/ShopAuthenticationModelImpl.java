/*
 * Three POST requests share one callback pattern: OkhttpUtil.okHttpPost sends the url and map, a
 * transport failure or null body becomes onError, and any other body becomes onSuccess tagged
 * "upload", "sure" or "project". picUpLoad uses the same okHttpPost call as the other two with no
 * file-specific handling here, so whatever it sends must already be in the map.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.ShopAuthenticationModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class ShopAuthenticationModelImpl implements ShopAuthenticationModel {


    @Override
    public void picUpLoad(String url, Map map, final OnCallBackListener listener) {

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
                    // The tag is "upload", not the method name, so listeners must compare against
                    // this string.
                    listener.onSuccess("upload", response);
                }
            }
        });

    }

    @Override
    public void sureLoad(String url, Map map, final OnCallBackListener listener) {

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
                    // Only nullness is checked here. The body's content, including any status the
                    // server puts in it, is left to the listener.
                    listener.onSuccess("sure", response);
                }
            }
        });

    }

    @Override
    public void projectLoad(String url, Map map, final OnCallBackListener listener) {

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
                    // "project" replies follow the same path: the raw text goes to onSuccess.
                    listener.onSuccess("project", response);
                }
            }
        });

    }

}
