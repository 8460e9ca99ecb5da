/*
 * Real-name screen contract for loading, errors, and the bank, code, opening-branch and real-name
 * result strings.
 */
package com.zalsalix.ljh.view.personal;

public interface RealNameAuthenticationView {
    void showLoading();

    void hideLoading();

    void onError();

    void onBankCallBack(String result);

    void onCodeCallBack(String result);

    void onOpenBranchCallBack(String result);

    void onRealNameCallBack(String result);
}
