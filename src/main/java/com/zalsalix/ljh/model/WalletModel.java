/*
 * activationLoad takes url and params and reports back through the listener passed in.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface WalletModel {

    void activationLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);
}
