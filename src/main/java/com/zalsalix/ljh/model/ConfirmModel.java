/*
 * Declares the phone code and card confirmation requests, each given a URL, a parameter map and a
 * listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface ConfirmModel {

    void phoneCodeLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void confirmCardLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
