/*
 * Declares wallet view callbacks: show and hide loading, an onError hook, and the activation
 * result delivered as a String.
 */
package com.zalsalix.ljh.view.wallet;

public interface WalletView {
    void showLoading();

    void hideLoading();

    void onError();

    void onActivationCallBack(String result);
}
