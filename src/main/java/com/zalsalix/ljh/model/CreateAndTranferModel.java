/*
 * Declares three activation code requests: create, transfer and count, each taking a URL, a
 * parameter map and a callback listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface CreateAndTranferModel {

    void createActivationCodeLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void tranferActivationCodeLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void activationCodeNumLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
