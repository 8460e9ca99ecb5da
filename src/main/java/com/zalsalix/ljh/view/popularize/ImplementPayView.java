/*
 * Declares the implement-pay view callbacks: show and hide loading, report an error, and receive
 * the implement-pay result as a String.
 */
package com.zalsalix.ljh.view.popularize;

public interface ImplementPayView {
    void showLoading();

    void hideLoading();

    void showError();

    void setImplementPay(String result);
}
