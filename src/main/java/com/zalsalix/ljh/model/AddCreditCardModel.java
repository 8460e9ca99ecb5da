/*
 * Declares three requests for adding a credit card: bank data, phone verification code and the add
 * itself, each with URL, parameter map and listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface AddCreditCardModel {

    void BankLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void phoneCodeLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void addCreditCardLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
