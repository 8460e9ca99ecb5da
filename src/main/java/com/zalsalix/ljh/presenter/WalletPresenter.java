/*
 * Declares one request method, taking a URL and an untyped Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface WalletPresenter {
    void getActivation(String url, Map params);
}
