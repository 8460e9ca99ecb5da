/*
 * Screen contract for toggling loading, signalling an error, and receiving the credit-money result
 * string.
 */
package com.zalsalix.ljh.view.home;

public interface CreditMoneyView {
    void showLoading();

    void hideLoading();

    void onError();

    void onCreditMoneyCallBack(String result);
}
