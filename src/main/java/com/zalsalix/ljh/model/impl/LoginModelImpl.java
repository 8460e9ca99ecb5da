/*
 * Posts the given map to the caller's URL and passes the reply to an OnCallBackListener. A
 * non-null body is tagged "login", and a failure or a null body is reported through onError.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.LoginModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class LoginModelImpl implements LoginModel{

    @Override
    public void loginLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                // Exactly one of onSuccess or onError runs per response callback, and the tag is
                // the only thing that tells the listener which request answered.
                if (result != null) {
                    onCallBackListener.onSuccess("login", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
