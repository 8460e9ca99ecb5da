/*
 * Declares plan-detail callbacks: loading toggles, an error hook, and String results for deleting,
 * stopping and fetching the detail of a plan.
 */
package com.zalsalix.ljh.view.popularize;

public interface PlanDetailView {
    void showLoading();

    void hideLoading();

    void showError();

    void setPlanDeleteCallBack(String result);

    void setPlanStopCallBack(String result);

    void setPlanDetailCallBack(String result);
}
