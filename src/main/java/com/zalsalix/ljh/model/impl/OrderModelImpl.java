/*
 * Provides two POST requests that forward the caller's URL and map through OkhttpUtil. ordersLoad
 * reports a non-null body as "orders" and ordersTypeLoad as "ordersType", and either turns a
 * transport failure or a null body into onError. The class has no fields, so the two calls can be
 * made in any order.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.OrderModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class OrderModelImpl implements OrderModel {

    /**
     * Unlike OrdersModelImpl.ordersLoad, which sends to BaseUrlUtil.URL, this one uses the url
     * argument, though both report under the same "orders" tag.
     */
    @Override
    public void ordersLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("orders", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

    @Override
    public void ordersTypeLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                if (result != null) {
                    onCallBackListener.onSuccess("ordersType", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
