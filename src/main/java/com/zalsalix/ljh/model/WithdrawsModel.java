/*
 * Four loads, each taking a url, a params map and the listener that receives its outcome.
 * PhoneLoad starts with a capital letter unlike the others, so callers must use that exact name.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface WithdrawsModel {

    void bankLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);

    void PhoneLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);

    void withdrawsLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);

    void balanceLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);
}
