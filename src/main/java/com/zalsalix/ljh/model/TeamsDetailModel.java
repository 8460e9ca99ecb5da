package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

/**
 * Posts params to the endpoint from; the outcome comes back through onCallBackListener.
 */
public interface TeamsDetailModel {

    void teamDetailLoad(String from, Map<String, String> params,OnCallBackListener onCallBackListener);
}
