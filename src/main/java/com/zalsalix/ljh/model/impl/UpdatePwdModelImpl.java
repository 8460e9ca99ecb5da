/*
 * updateLoginPwdLoad and updatePayPwdLoad each send a POST through OkhttpUtil and report to their
 * OnCallBackListener. Successful replies carry the short tags "login" and "pay"; a failed call or
 * null body calls onError with no detail.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.UpdatePwdModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class UpdatePwdModelImpl implements UpdatePwdModel {

    @Override
    public void updateLoginPwdLoad(String url, Map map, final OnCallBackListener listener) {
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
                    // When one listener handles both methods, the short tags "login" and "pay" are
                    // all that separates the two replies.
                    listener.onSuccess("login",response);
                }
            }
        });
    }

    @Override
    public void updatePayPwdLoad(String url, Map map, final OnCallBackListener listener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                listener.onError();
            }

            @Override
            public void onResponse(String response) {
                if (response == null){
                    // As in the other method, only a null body is treated as an error here.
                    listener.onError();
                }else{
                    listener.onSuccess("pay",response);
                }
            }
        });
    }

}
