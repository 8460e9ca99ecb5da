/*
 * Declares one void request method that takes a URL and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface SelectBankCardPresenter {
    void getBankCards(String url, Map params);
}
