/*
 * Settings screen contract for loading, signalling an error, and the version result string.
 */
package com.zalsalix.ljh.view.personal;

public interface SettingView {
    void showLoading();

    void hideLoading();

    void onError();

    void onVersionCallBack(String result);
}
