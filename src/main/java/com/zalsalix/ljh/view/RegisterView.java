/*
 * Registration screen contract for loading, errors, and the get-code and register result strings.
 */
package com.zalsalix.ljh.view;

public interface RegisterView {
    void showLoading();

    void hideLoading();

    void onError();

    void onGetCodeCallBack(String retult);

    void onRegistCallBack(String result);
}
