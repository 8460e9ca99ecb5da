/*
 * Declares one request method, taking a URL string and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface TranferListPresenter {
    void getTranferList(String url, Map params);
}
