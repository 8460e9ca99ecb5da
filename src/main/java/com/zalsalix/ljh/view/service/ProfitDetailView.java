/*
 * Declares profit-detail view callbacks: show and hide loading, an onError hook, and the
 * profit-detail result as a String.
 */
package com.zalsalix.ljh.view.service;

public interface ProfitDetailView {
    void showLoading();

    void hideLoading();

    void onError();

    void onProfitDetailCallBack(String result);
}
