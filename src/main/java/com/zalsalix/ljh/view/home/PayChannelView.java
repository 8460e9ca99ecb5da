/*
 * Screen contract for loading, errors, and the channel and pay result strings.
 */
package com.zalsalix.ljh.view.home;

public interface PayChannelView {
    void showLoading();

    void hideLoading();

    void onError();

    void onChannelCallBack(String result);

    void onPayCallBack(String result);
}
