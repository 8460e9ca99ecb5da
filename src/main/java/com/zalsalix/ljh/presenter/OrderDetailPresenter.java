/*
 * Declares one void request method that takes a URL and a raw Map.
 */
package com.zalsalix.ljh.presenter;

import java.util.Map;

public interface OrderDetailPresenter {
    void getOrderDetail(String url, Map params);
}
