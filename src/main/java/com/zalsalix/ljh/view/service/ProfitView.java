/*
 * Declares profit view callbacks: show and hide loading, an onError hook, and the profit result
 * delivered as a String.
 */
package com.zalsalix.ljh.view.service;

public interface ProfitView {
    void showLoading();

    void hideLoading();

    void onError();

    void onProfitCallBack(String result);
}
