/*
 * Screen contract for loading, errors, and receiving the loan-progress result string.
 */
package com.zalsalix.ljh.view.home;

public interface LoanProgressView {
    void showLoading();

    void hideLoading();

    void onError();

    void onLoanProgressCallBack(String result);
}
