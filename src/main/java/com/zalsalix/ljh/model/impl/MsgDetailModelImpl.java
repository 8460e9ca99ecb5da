/*
 * Posts a map to the caller's URL and forwards a non-null reply body to the listener as
 * "msg_detail". A failed call or a null body is reported through onError.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.MsgDetailModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class MsgDetailModelImpl implements MsgDetailModel {

    @Override
    public void msgDetailLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                // Only null is checked, so an empty or error-bearing body still reaches onSuccess
                // and must be judged by the listener.
                if (result != null) {
                    onCallBackListener.onSuccess("msg_detail", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
