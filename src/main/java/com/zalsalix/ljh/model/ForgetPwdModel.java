/*
 * Declares requests to update the login password, update the pay password and fetch a verification
 * code, each with URL, parameter map and listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface ForgetPwdModel {

    void updatePwdLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void updatePayPwdLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void codeLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
