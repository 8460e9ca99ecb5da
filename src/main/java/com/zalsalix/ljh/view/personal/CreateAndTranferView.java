/*
 * Screen contract for loading, errors, and three activation-code result strings: the count, the
 * creation result and the transfer result.
 */
package com.zalsalix.ljh.view.personal;

public interface CreateAndTranferView {
    void showLoading();

    void hideLoading();

    void onError();

    void onActivationCodeNumCallBack(String result);

    void onCreateActivationCodeCallBack(String result);

    void onTranferActivationCodeCallBack(String result);
}
