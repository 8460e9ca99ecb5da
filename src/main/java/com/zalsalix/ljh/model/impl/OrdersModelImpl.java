/*
 * Sends the given map by POST to BaseUrlUtil.URL and relays the reply to the listener. A non-null
 * body is tagged "orders", and onError is called on a failure or a null body.
 */
package com.zalsalix.ljh.model.impl;

import com.zalsalix.ljh.model.OrdersModel;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.util.BaseUrlUtil;
import com.zalsalix.ljh.util.okhttp.CallBackUtil;
import com.zalsalix.ljh.util.okhttp.OkhttpUtil;

import java.util.Map;

import okhttp3.Call;

public class OrdersModelImpl implements OrdersModel {


    @Override
    public void ordersLoad(String url, Map map, final OnCallBackListener onCallBackListener) {
        // Always posts to the base URL; the url argument is not used.
        OkhttpUtil.okHttpPost(BaseUrlUtil.URL, map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                onCallBackListener.onError();
            }

            @Override
            public void onResponse(String result) {
                // The "orders" tag is the same one OrderModelImpl uses, so a listener cannot tell
                // by tag which model answered.
                if (result != null) {
                    onCallBackListener.onSuccess("orders", result);
                } else {
                    onCallBackListener.onError();
                }
            }
        });
    }

}
