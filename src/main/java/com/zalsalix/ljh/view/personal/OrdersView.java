/*
 * Screen contract for loading, an error, and the orders and order-types result strings.
 */
package com.zalsalix.ljh.view.personal;

public interface OrdersView {
    void showLoading();

    void showError();

    void hideLoading();

    void setOrdersCallBack(String result);

    void setOrdersTypeCallBack(String result);
}
