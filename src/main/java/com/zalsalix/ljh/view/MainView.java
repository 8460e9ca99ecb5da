/*
 * Main screen contract for loading, errors, and the version and user-data result strings.
 */
package com.zalsalix.ljh.view;

public interface MainView {
    void showLoading();

    void hideLoading();

    void onError();

    void onVersionCallBack(String result);

    void onUserDataCallBack(String result);
}
