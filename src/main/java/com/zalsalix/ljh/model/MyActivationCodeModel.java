/*
 * Declares one request for the user's activation codes, taking a URL, a raw map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface MyActivationCodeModel {

    void myActivationCodeLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
