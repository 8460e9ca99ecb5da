/*
 * Declares the order type and order list requests, both given a URL, a raw map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface OrderModel {

    void ordersTypeLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void ordersLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
