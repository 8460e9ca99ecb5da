/*
 * Sends one POST through OkhttpUtil for uodateLoad and hands the result to an OnCallBackListener:
 * onSuccess tagged "update" with the raw body, or onError on failure or a null body.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.UpdateCreditCardInfoModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class UpdateCreditCardInfoModelImpl implements UpdateCreditCardInfoModel {

    @Override
    public void uodateLoad(String url, Map map, final OnCallBackListener listener) {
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
                    // The tag is "update" even though the method is spelled uodateLoad, because
                    // listeners match the tag and not the method name.
                    listener.onSuccess("update", response);
                }
            }
        });

    }

}
