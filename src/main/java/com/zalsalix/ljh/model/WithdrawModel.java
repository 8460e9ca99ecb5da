/*
 * Three loads share a signature of url, params and a callback listener, and no call order between
 * them is declared.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface WithdrawModel {

    void withdrawDataLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);

    void withdrawLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);

    void codeLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);
}
