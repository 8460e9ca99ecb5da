/*
 * Declares four request methods; each takes a URL and a raw Map, and none returns a value to its
 * caller.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface WithdrawsPresenter {
    void getBank(String url, Map params);

    void getBalance(String url, Map params);

    void getPhone(String url, Map params);

    void getWithdraws(String url, Map params);
}
