/*
 * Declares one order detail request taking a URL, a raw parameter map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

/**
 * 订单详情model层---数据请求
 */
public interface OrderDetailModel {

    void orderDetailLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
