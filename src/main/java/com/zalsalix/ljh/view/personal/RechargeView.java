/*
 * Screen contract for loading, an error, and the balance and recharge result strings.
 */
package com.zalsalix.ljh.view.personal;

public interface RechargeView {
    void showLoading();

    void showError();

    void hideLoading();

    void setBalanceCallBack(String result);

    void setRechargeCallBack(String result);
}
