/*
 * Two requests share one flow: post params to url, then call onError on failure or a null body,
 * else onSuccess with a tag. The "code" tag here is also used by ForgetPwdModelImpl.codeLoad, so
 * the tag alone does not show which model answered.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.ConfirmModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class ConfirmModelImpl implements ConfirmModel {
    @Override
    public void confirmCardLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener is final for capture by the anonymous callback. On failure the exception is
        // discarded.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // Only a null body becomes an error; any other string, empty included, is passed
                // on unparsed.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("confirm",response);
                }
            }
        });
    }

    /**
     * Same flow as confirmCardLoad, reported under the generic "code" tag.
     */
    @Override
    public void phoneCodeLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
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
}
