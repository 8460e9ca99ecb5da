package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.ForgetPwdModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Three requests run through one shared pattern. Each posts params to url, calls onError on a
 * transport failure or a null body, and otherwise calls onSuccess with the raw body under a fixed
 * tag. Because "code" is also the tag in ConfirmModelImpl, a listener shared across models cannot
 * use the tag alone to tell them apart. No order between the code request and the password updates
 * is enforced.
 */
public class ForgetPwdModelImpl implements ForgetPwdModel {
    @Override
    public void updatePwdLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener is final for capture by the anonymous callback. The failure's exception is
        // dropped.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // Only null is treated as an error. Non-null bodies go to onSuccess unparsed,
                // whatever they contain.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("update_pwd",response);
                }
            }
        });
    }

    /**
     * Same flow, reported under the generic "code" tag.
     */
    @Override
    public void codeLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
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
                    onCallBackListener.onSuccess("code",response);
                }
            }
        });
    }

    /**
     * Same flow, with the tag "update_pay_pwd", which differs from "update_pwd" only by the "pay"
     * segment.
     */
    @Override
    public void updatePayPwdLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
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
                    onCallBackListener.onSuccess("update_pay_pwd",response);
                }
            }
        });
    }
}
