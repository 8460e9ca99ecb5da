/*
 * Declares four credit card management requests: bank list, card list, add card and delete card,
 * each given a URL, a string parameter map and a callback listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface CreditCardManageModel {

    void banksLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void cardsLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void addCardLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void delCardLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
