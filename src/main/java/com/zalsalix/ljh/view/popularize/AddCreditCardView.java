/*
 * Declares the view callbacks for adding a credit card: show and hide loading, report an error,
 * and receive bank, add-card and phone-code results, each as a String.
 */
package com.zalsalix.ljh.view.popularize;

public interface AddCreditCardView {
    void showLoading();

    void hideLoading();

    void showError();

    void setBank(String result);

    void setAddCreditCard(String result);

    void setPhoneCode(String result);
}
