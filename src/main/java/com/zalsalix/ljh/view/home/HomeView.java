/*
 * Home screen contract for loading, errors, and the banner, link and grid-link result strings.
 */
package com.zalsalix.ljh.view.home;

public interface HomeView {
    void showLoading();

    void hideLoading();

    void onError();

    void onBannerCallBack(String result);

    void onLinkCallBack(String result);

    void onGridLinkCallBack(String result);
}
