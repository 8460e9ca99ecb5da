/*
 * Declares two request methods; only delCreditCard requires a String-to-String parameter map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface CardMaintenanceProgramPresenter {
    void getCreditCard(String url, Map params);
    void delCreditCard(String url, Map<String, String> params);
}
