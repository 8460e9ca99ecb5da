/*
 * Posts the caller's map to the caller's URL and forwards a non-null reply to the listener tagged
 * "orderDetail". A failed call or a null body is reported through onError.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.OrderDetailModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class OrderDetailModelImpl implements OrderDetailModel {


    @Override
    public void orderDetailLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                // The check is for null only, so an empty string still counts as a successful
                // reply.
                if (result != null) {
                    onCallBackListener.onSuccess("orderDetail", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
