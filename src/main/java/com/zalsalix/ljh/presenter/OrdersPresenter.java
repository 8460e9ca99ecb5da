/*
 * Declares one void request method, taking a URL string and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface OrdersPresenter {
    void getOrders(String url, Map params);
}
