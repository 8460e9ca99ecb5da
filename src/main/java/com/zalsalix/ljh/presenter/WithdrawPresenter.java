/*
 * Declares three void request methods, each pairing a URL with a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface WithdrawPresenter {
    void getWithdrawData(String url, Map params);
    void getCode(String url, Map params);
    void getWithdraw(String url, Map params);
}
