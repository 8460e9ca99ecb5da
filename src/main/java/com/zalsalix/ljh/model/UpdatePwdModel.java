/*
 * Two loads of identical signature, url plus params, each handing its outcome to the listener
 * passed with that call.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface UpdatePwdModel {

    void updateLoginPwdLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);

    void updatePayPwdLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);
}
