package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

/**
 * Posts params to the endpoint url; the outcome comes back through onCallBackListener.
 */
public interface TeamsDetailModel {

    void teamDetailLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);
}
