/*
 * Declares two request methods, each taking a URL and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface RechargePresenter {
    void getBalance(String url, Map params);

    void getRecharge(String url, Map params);
}
