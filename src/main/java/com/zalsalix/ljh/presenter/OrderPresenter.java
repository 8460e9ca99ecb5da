/*
 * Declares two request methods, each taking a URL and raw parameters.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface OrderPresenter {
    void getOrders(String url, Map params);
    void getOrdersType(String url, Map params);
}
