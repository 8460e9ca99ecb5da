/*
 * Login screen contract for toggling loading, signalling an error, and receiving the login result
 * string.
 */
package com.zalsalix.ljh.view;

public interface LoginView {
    void showLoading();

    void hideLoading();

    void onError();

    void onLoginCallBack(String result);
}
