/*
 * Screen contract for loading, errors, and the banks, opening-branch, reset and code result
 * strings.
 */
package com.zalsalix.ljh.view.personal;

public interface ResetAccountView {
    void showLoading();

    void hideLoading();

    void onError();

    void onBanksCallBack(String result);

    void onOpenBranchCallBack(String result);

    void onResetCallBack(String result);

    void onCodeCallBack(String result);
}
