/*
 * Posts the caller's url and parameter map through OkhttpUtil and reports the outcome to an
 * OnCallBackListener. profitDetailLoad returns nothing, so the listener is the only way a result
 * reaches the caller.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.ProfitDetailModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class ProfitDetailModelImpl implements ProfitDetailModel {

    @Override
    public void profitDetailLoad(String url, Map map, final OnCallBackListener listener) {

        // A transport failure and a null body both end in onError with no detail. Any other body,
        // even an empty one, goes to onSuccess tagged "profit_detail" as raw text.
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
                    listener.onSuccess("profit_detail", response);
                }
            }
        });



    }


}
