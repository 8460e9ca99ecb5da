package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

/**
 * Credit card list and delete requests, each given url, parameters and listener.
 */
public interface CardMaintenanceProgramModel {

    void creditCardLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);

    void delCreditCardLoad(String url, Map<String, String> map, OnCallBackListener onCallBackListener);
}
