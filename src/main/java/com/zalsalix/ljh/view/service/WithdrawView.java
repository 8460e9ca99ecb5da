/*
 * Declares withdraw view callbacks: loading toggles, an onError hook, and String results for the
 * withdrawal, the code and the withdrawal data; method names keep their own spelling.
 */
package com.zalsalix.ljh.view.service;

public interface WithdrawView {
    void showLoading();

    void hideLoading();

    void onError();

    void onWirhdrawCallBack(String result);

    void onCodeCallBack(String result);

    void onWirhdrawDataCallBack(String data);
}
