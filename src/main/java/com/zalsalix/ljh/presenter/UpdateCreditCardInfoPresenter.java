/*
 * Declares one void request method that takes a URL and raw parameters.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface UpdateCreditCardInfoPresenter {
    void getUpdate(String url, Map params);
}
