/*
 * Declares the registration and verification code requests, both given a URL, a raw parameter map
 * and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface RegisterModel {

    void registLoad(String url, Map map, OnCallBackListener onCallBackListener);
    void codeLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
