/*
 * Declares one message request taking a URL, a raw parameter map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface MsgTypeModel {

    void msgLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
