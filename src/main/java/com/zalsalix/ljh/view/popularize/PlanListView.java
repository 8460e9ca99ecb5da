/*
 * Declares plan-list callbacks: loading toggles, an error hook, and String results for the plan
 * list and its banks.
 */
package com.zalsalix.ljh.view.popularize;

public interface PlanListView {
    void showLoading();

    void hideLoading();

    void showError();

    void setPlanListCallBack(String result);

    void setPlanBanksCallBack(String result);
}
