/*
 * Posts the caller's url and map once through OkhttpUtil and reports the outcome to an
 * OnCallBackListener. The method returns nothing, so the listener is the only path for the result.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.SelectBankCardModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * This is a single request. Its answer arrives under "bankCards", so comparisons must match its
 * case exactly.
 */
public class SelectBankCardModelImpl implements SelectBankCardModel {

    @Override
    public void bankCardsLoad(String url, Map map, final OnCallBackListener listener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                // A null body and a transport failure both give a bare onError. Any non-null body,
                // including an empty one, counts as success.
                if (response == null){
                    listener.onError();
                }else{
                    listener.onSuccess("bankCards", response);
                }
            }
        });

    }

}
