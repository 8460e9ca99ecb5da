/*
 * Declares one loan progress request; its raw Map accepts any key and value types.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface LoanProgressModel {

    void loanProgressLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
