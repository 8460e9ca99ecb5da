/*
 * Screen contract for toggling loading, signalling an error, and receiving the activation-code
 * list result.
 */
package com.zalsalix.ljh.view.personal;

public interface MyActicationCodeView {
    void showLoading();

    void hideLoading();

    void onError();

    void onMyActivationCodesCallBack(String result);
}
