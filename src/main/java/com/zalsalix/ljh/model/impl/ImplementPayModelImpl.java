/*
 * Posts the given parameter map to the given URL and hands the outcome to an OnCallBackListener. A
 * non-null body is reported under the tag "implementPay", and a transport failure or a null body
 * becomes onError.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.ImplementPayModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class ImplementPayModelImpl implements ImplementPayModel {

    @Override
    public void implementPayLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                // An empty body is still non-null, so it counts as success, and the raw text is
                // passed on unparsed.
                if (result != null) {
                    onCallBackListener.onSuccess("implementPay", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }
}
