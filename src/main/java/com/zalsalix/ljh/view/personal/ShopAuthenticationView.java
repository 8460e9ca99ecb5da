/*
 * Screen contract for loading, errors, and the confirm, project and upload result strings.
 */
package com.zalsalix.ljh.view.personal;

public interface ShopAuthenticationView {
    void showLoading();

    void hideLoading();

    void onError();

    void onSureCallBack(String result);

    void onProjectCallBack(String result);

    void onUploadCallBack(String result);
}
