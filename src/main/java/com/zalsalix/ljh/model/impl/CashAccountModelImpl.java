/*
 * A single request posts params to url. A failure or a null body triggers onError, and any other
 * body triggers onSuccess tagged "cash_account".
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.CashAccountModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class CashAccountModelImpl implements CashAccountModel {
    @Override
    public void cashAccountLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // Only null is treated as failure; even an empty string goes to onSuccess for the
                // listener to interpret.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("cash_account",response);
                }
            }
        });
    }
}
