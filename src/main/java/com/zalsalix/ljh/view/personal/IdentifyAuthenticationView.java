/*
 * Screen contract for loading, errors, and the confirm and upload result strings.
 */
package com.zalsalix.ljh.view.personal;

public interface IdentifyAuthenticationView {
    void showLoading();

    void hideLoading();

    void onError();

    void onSureCallBack(String result);

    void onUploadCallBack(String result);
}
