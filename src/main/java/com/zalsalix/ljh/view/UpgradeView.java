/*
 * Upgrade screen contract for loading, errors, and the levels, pay-URL and pay-channel result
 * strings.
 */
package com.zalsalix.ljh.view;

public interface UpgradeView {
    void showLoading();

    void hideLoading();

    void onError();

    void onLevelsCallBack(String result);

    void onPayUrlCallBack(String result);

    void onPayCahannelCallBack(String result);
}
