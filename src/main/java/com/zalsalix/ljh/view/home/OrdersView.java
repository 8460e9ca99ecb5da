/*
 * Screen contract for toggling loading, signalling an error, and receiving the orders result
 * string.
 */
package com.zalsalix.ljh.view.home;

public interface OrdersView {
    void showLoading();

    void hideLoading();

    void onError();

    void onOrdersCallBack(String result);
}
