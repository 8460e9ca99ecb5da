/*
 * Declares active-notice callbacks: loading toggles, an onError hook, and String results for the
 * notice and for the activation itself.
 */
package com.zalsalix.ljh.view.wallet;

public interface ActiveNoticeView {
    void showLoading();

    void hideLoading();

    void onError();

    void onActiveNoticeCallBack(String result);

    void onActiveCallBack(String result);
}
