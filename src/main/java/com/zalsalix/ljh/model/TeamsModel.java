package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface TeamsModel {

    /**
     * url is the request target and params the posted fields; the result reaches the listener.
     */
    void teamsLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);
}
