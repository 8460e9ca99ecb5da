/*
 * Declares popularize view callbacks: show and hide loading, an onError hook, and the popularize
 * link result as a String.
 */
package com.zalsalix.ljh.view.popularize;

public interface PopularizeView {
    void showLoading();

    void hideLoading();

    void onError();

    void onPopularizeLinkCallBack(String result);
}
