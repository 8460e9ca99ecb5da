/*
 * Declares one credit card list request taking a URL, a raw map and a listener.
 */
package com.zalsalix.ljh.model;

import com.zalsalix.ljh.presenter.OnCallBackListener;

import java.util.Map;

public interface PaymentModel {

    void creditCardsLoad(String url, Map map, OnCallBackListener onCallBackListener);
}
