/*
 * Declares the message list request and the set-read request, both taking URL, raw map and
 * listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface MsgListModel {

    void msgListLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void setreadLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
