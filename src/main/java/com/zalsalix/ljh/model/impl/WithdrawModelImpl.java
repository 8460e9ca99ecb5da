/*
 * Three POST requests, tagged "withdraw_data", "code" and "withdraw", are built the same way:
 * OkhttpUtil.okHttpPost sends the url and map, and the callback calls onError on transport failure
 * or a null body, otherwise onSuccess with the tag and raw body. The class keeps no state, so any
 * order between the three calls is up to the caller.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.WithdrawModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class WithdrawModelImpl implements WithdrawModel {

    @Override
    public void withdrawDataLoad(String url, Map map, final OnCallBackListener listener) {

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
                    listener.onSuccess("withdraw_data", response);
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
                    // "code" is the same tag the register, reset-account and real-name models
                    // send, so the tag alone does not show which class answered.
                    listener.onSuccess("code", response);
                }
            }
        });



    }

    @Override
    public void withdrawLoad(String url, Map map, final OnCallBackListener listener) {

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
                    // "withdraw" and "withdraw_data" are distinct tags that share a prefix, so a
                    // prefix match would confuse them.
                    listener.onSuccess("withdraw", response);
                }
            }
        });



    }


}
