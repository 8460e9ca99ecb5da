/*
 * Declares one void request method that takes a URL and raw parameters.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface PaymentPresenter {
    void getCreditCards(String url, Map params);
}
