/*
 * Declares the pay and channel requests, both given a URL, a raw parameter map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface PayChannelModel {

    void payLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void channelLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
