/*
 * Declares one void request method that takes a URL and raw parameters.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface CreditIntegralDetailPresenter {
    void getCreditIntegrals(String url, Map params);
}
