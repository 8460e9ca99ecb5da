package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.CreateAndTranferModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Three requests follow one pattern. Each posts its params to url with OkhttpUtil.okHttpPost,
 * reports a transport failure or a null body through onError, and hands any other body to
 * onSuccess under a fixed tag. The tags "activation_code_num", "create_activation_code" and
 * "tranfer_activation_code" let a single listener route each result. Nothing here orders the
 * calls, so a count read and a create or transfer can be in flight together.
 */
public class CreateAndTranferModelImpl implements CreateAndTranferModel {

    @Override
    public void activationCodeNumLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener is final because the anonymous CallBackString captures it. onError receives
        // no argument, so the exception is lost.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // A null body is treated like a network failure. Non-null bodies are never
                // checked, so server-reported errors still reach onSuccess.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("activation_code_num",response);
                }
            }
        });
    }

    /**
     * Same flow with the "create_activation_code" tag. The body is returned raw for the listener
     * to parse.
     */
    @Override
    public void createActivationCodeLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("create_activation_code",response);
                }
            }
        });
    }

    /**
     * The tag keeps the "tranfer" spelling, and listeners must compare against it exactly.
     */
    @Override
    public void tranferActivationCodeLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("tranfer_activation_code",response);
                }
            }
        });
    }
}
