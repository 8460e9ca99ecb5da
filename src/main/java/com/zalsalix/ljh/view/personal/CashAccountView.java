/*
 * Screen contract for toggling loading, signalling an error, and receiving the cash-account result
 * string.
 */
package com.zalsalix.ljh.view.personal;

public interface CashAccountView {
    void showLoading();

    void hideLoading();

    void onError();

    void onCashAccountCallBack(String result);
}
