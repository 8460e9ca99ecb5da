/*
 * Declares the balance and recharge requests, both given a URL, a raw parameter map and a
 * listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface RechargeModel {

    void balanceLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void rechargeLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
