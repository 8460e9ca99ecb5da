/*
 * Declares payment view callbacks: show and hide loading, an onError hook, and the credit-cards
 * result as a String.
 */
package com.zalsalix.ljh.view.wallet;

public interface PaymentView {
    void showLoading();

    void hideLoading();

    void onError();

    void onCreditCardsCallBack(String result);
}
