/*
 * Declares team-detail view callbacks: show and hide loading, an onError hook, and the team-detail
 * result as a String.
 */
package com.zalsalix.ljh.view.service;

public interface TeamDetailView {
    void showLoading();

    void hideLoading();

    void onError();

    void onTeamDetailCallBack(String result);
}
