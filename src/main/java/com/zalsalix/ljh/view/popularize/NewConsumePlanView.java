/*
 * Declares callbacks for a new consume plan: loading toggles, an error hook, and String results
 * for the date and for adding the plan.
 */
package com.zalsalix.ljh.view.popularize;

public interface NewConsumePlanView {
    void showLoading();

    void hideLoading();

    void showError();

    void setDate(String result);

    void setAddPlan(String result);
}
