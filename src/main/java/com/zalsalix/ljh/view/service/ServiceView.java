/*
 * Declares service view callbacks: loading toggles, an onError hook, and three String results for
 * the link, the link center and the banner.
 */
package com.zalsalix.ljh.view.service;

public interface ServiceView {
    void showLoading();

    void hideLoading();

    void onError();

    void onLinkCallBack(String msg);

    void onLinkCenterCallBack(String result);

    void onBannerCallBack(String result);
}
