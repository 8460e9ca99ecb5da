/*
 * Posts the caller's url and parameter map through OkhttpUtil and turns the reply into one
 * listener call: onSuccess tagged "profit" with the raw body, or onError.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.ProfitModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class ProfitModelImpl implements ProfitModel {

    @Override
    public void profitLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                // Only a null body counts as a bad reply here. An empty string still goes to
                // onSuccess unparsed.
                if (response == null){
                    listener.onError();
                }else{
                    listener.onSuccess("profit", response);
                }
            }
        });

    }


}
