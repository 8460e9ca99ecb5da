/*
 * uodateLoad takes url and params; its outcome goes to the given listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface UpdateCreditCardInfoModel {

    void uodateLoad(String url, Map<String, String> params,OnCallBackListener onCallBackListener);
}
