/*
 * Password-reset screen contract for loading, errors, and code, update and pay-update results as
 * strings.
 */
package com.zalsalix.ljh.view;

public interface ForgetPwdView {
    void showLoading();

    void hideLoading();

    void onError();

    void onCodeCallBack(String result);

    void onUpdateCallBack(String result);

    void onUpdatePayCallBack(String result);
}
