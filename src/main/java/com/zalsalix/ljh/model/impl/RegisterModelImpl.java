/*
 * Two POST requests, "regist" and "code", are each sent through OkhttpUtil.okHttpPost with the
 * caller's url and map and answered through an OnCallBackListener. When one listener serves both,
 * the tag given to onSuccess is the only thing that tells the two replies apart.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.RegisterModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class RegisterModelImpl implements RegisterModel {

    @Override
    public void registLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                // A null body is treated like a network failure. The body text is not examined, so
                // any error message inside a non-null reply still arrives through onSuccess.
                if (response == null){
                    listener.onError();
                }else{
                    listener.onSuccess("regist", response);
                }
            }
        });

    }


    @Override
    public void codeLoad(String url, Map map, final OnCallBackListener listener) {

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
                    listener.onSuccess("code", response);
                }
            }
        });

    }

}
