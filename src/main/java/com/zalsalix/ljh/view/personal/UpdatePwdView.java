/*
 * Screen contract for loading, errors, and the login-password and pay-password update result
 * strings.
 */
package com.zalsalix.ljh.view.personal;

public interface UpdatePwdView {
    void showLoading();

    void hideLoading();

    void onError();

    void onUpdateLoginPwdCallBack(String result);

    void onUpdatePayPwdCallBack(String result);
}
