/*
 * Declares three void request methods, each taking a URL string and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface AddCreditCardPresenter {
    void getPhoneCode(String url, Map params);
    void getAddCreditCard(String url, Map params);
    void getBank(String url, Map params);
}
