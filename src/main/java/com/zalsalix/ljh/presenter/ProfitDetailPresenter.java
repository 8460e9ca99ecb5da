/*
 * Declares one request method that takes a URL and an untyped Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface ProfitDetailPresenter {
    void getProfitDetail(String url, Map params);
}
