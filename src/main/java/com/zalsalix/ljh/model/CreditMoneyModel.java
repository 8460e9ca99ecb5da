/*
 * Declares one credit money request taking a URL, a parameter map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface CreditMoneyModel {

    void creditMoneyLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
