/*
 * Declares one request method, taking a URL string and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface CreditMoneyPresenter {
    void getCreditMoney(String url, Map params);
}
