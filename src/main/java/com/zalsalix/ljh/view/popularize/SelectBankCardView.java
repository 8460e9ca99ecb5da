/*
 * Declares the bank-card selection callbacks: loading toggles, an error hook, and the bank-card
 * list result as a String.
 */
package com.zalsalix.ljh.view.popularize;

public interface SelectBankCardView {
    void showLoading();

    void hideLoading();

    void showError();

    void setBankCardsCallBack(String result);
}
