/*
 * Screen contract for loading, errors, and the credit-integrals result string.
 */
package com.zalsalix.ljh.view.home;

public interface CreditIntegralDetailView {
    void showLoading();

    void hideLoading();

    void onError();

    void onCreditIntegralsCallBack(String result);
}
