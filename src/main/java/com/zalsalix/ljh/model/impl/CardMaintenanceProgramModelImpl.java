package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.CardMaintenanceProgramModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * Both methods post params to url and end in exactly one listener call: onError on failure or a
 * null body, otherwise onSuccess with the unparsed body. The short tags "plan" and "del" are the
 * only markers telling their results apart on a shared listener.
 */
public class CardMaintenanceProgramModelImpl implements CardMaintenanceProgramModel {
    @Override
    public void creditCardLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
        // The listener is declared final so the anonymous callback can use it. The exception
        // argument is ignored because onError takes none.
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String response) {
                // Only null is rejected here; an empty or error-bearing body still reaches
                // onSuccess.
                if(response == null) {
                    onCallBackListener.onError();
                    return;
                }else {
                    onCallBackListener.onSuccess("plan",response);
                }
            }
        });
    }

    @Override
    public void delCreditCardLoad(String url, Map<String, String> params, final OnCallBackListener onCallBackListener) {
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
                    // Tagged "del", which is shorter than the method name. Listeners must match
                    // the tag, not the method.
                    onCallBackListener.onSuccess("del",response);
                }
            }
        });
    }
}
