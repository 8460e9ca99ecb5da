/*
 * Declares teams view callbacks: show and hide loading, an onError hook, and the teams result
 * delivered as a String.
 */
package com.zalsalix.ljh.view.service;

public interface TeamsView {
    void showLoading();

    void hideLoading();

    void onError();

    void onTeamsCallBack(String result);
}
