/*
 * One load taking url and params, with its outcome reported to the listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface TranferListModel {

    void tranferListLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);
}
