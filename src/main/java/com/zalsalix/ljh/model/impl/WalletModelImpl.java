/*
 * Posts the caller's url and map once through OkhttpUtil and reports to an OnCallBackListener:
 * onSuccess tagged "activation" with the raw body, or onError when the call fails or the body is
 * null.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.WalletModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class WalletModelImpl implements WalletModel {

    @Override
    public void activationLoad(String url, Map map, final OnCallBackListener listener) {

        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                // An empty but non-null body still counts as success here.
                if (response == null){
                    listener.onError();
                }else{
                    listener.onSuccess("activation", response);
                }
            }
        });

    }

}
