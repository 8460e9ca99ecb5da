/*
 * Screen contract for loading, an error, and the order-detail result string.
 */
package com.zalsalix.ljh.view.personal;

public interface OrderDetailView {
    void showLoading();

    void showError();

    void hideLoading();

    void setOrderDetailCallBack(String result);

}
