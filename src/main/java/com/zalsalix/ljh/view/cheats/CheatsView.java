/*
 * Screen contract for toggling loading, signalling an error, and receiving the cheats result
 * string.
 */
package com.zalsalix.ljh.view.cheats;

public interface CheatsView {
    void showLoading();

    void hideLoading();

    void onError();

    void onCheatsCallBack(String result);
}
