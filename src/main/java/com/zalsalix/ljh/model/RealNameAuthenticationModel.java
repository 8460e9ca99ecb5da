/*
 * Declares four real-name authentication requests: verification code, real-name submission, bank
 * list and opening branch, each given a URL, a raw parameter map and a callback listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface RealNameAuthenticationModel {

    void codeLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void realNameLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void bankLoad(String url, Map map, OnCallBackListener onCallBackListener);

    void openBranchLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
