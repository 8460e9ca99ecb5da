/*
 * Declares one message detail request taking a URL, a raw parameter map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface MsgDetailModel {

    void msgDetailLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
