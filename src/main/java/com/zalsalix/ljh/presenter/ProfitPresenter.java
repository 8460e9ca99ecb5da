/*
 * Declares one void request method, taking a URL and raw parameters.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface ProfitPresenter {
    void getProfit(String url, Map params);
}
