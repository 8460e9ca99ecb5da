/*
 * Screen contract for loading, errors, and the user-data and link result strings.
 */
package com.zalsalix.ljh.view.personal;

public interface MineView {
    void showLoading();

    void hideLoading();

    void onError();

    void onUserDataCallBack(String result);

    void onLinkCallBack(String result);
}
