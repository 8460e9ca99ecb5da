/*
 * Three POST requests, tagged "levels", "pay_channels" and "pay_url" on success, are each sent
 * through OkhttpUtil.okHttpPost with the caller's url and map. A transport failure or a null body
 * gives onError instead, and neither the exception nor the body is passed on. No fields are kept,
 * so nothing in this class ties one call's result to the next, and any chaining has to happen in
 * the listener.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.UpgradeModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class UpgradeModelImpl implements UpgradeModel {


    @Override
    public void levelsLoad(String url, Map map, final OnCallBackListener listener) {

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
                    // The raw body goes on unparsed.
                    listener.onSuccess("levels", response);
                }
            }
        });



    }

    @Override
    public void payChannelsLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The exception is dropped, so the listener only sees that the call failed.
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null){
                    listener.onError();
                }else{
                    listener.onSuccess("pay_channels", response);
                }
            }
        });



    }

    @Override
    public void payUrlLoad(String url, Map map, final OnCallBackListener listener) {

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
                    // "pay_url" and "pay_channels" share a prefix, so listeners must compare whole
                    // tags.
                    listener.onSuccess("pay_url", response);
                }
            }
        });



    }


}
