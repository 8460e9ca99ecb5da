/*
 * Declares one request method, taking a URL string and raw parameters.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface ImplementPayPresenter {
    void getImplementPay(String url, Map params);
}
