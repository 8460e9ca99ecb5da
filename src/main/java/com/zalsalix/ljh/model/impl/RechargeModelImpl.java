/*
 * Two POST calls go through OkhttpUtil, and their replies reach an OnCallBackListener tagged
 * "recharge" or "balance" on success. A transport failure or a null body calls onError instead,
 * and the methods themselves return nothing.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.RechargeModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class RechargeModelImpl implements RechargeModel {

    @Override
    public void rechargeLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                // The test checks for non-null first, unlike the sibling models, but the outcome
                // is the same: a null body gives onError, and anything else, even an empty body,
                // gives onSuccess.
                if (response != null){
                    listener.onSuccess("recharge", response);
                }else{
                    listener.onError();
                }
            }
        });



    }

    @Override
    public void balanceLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The exception is not forwarded, so the listener only learns that the call
                // failed.
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response != null){
                    listener.onSuccess("balance", response);
                }else{
                    listener.onError();
                }
            }
        });



    }


}
