/*
 * Declares callbacks for a new payment plan: loading toggles, an error hook, and five String
 * results covering plan type, add plan, get code, submit and submit code.
 */
package com.zalsalix.ljh.view.popularize;

public interface NewPaymentPlanView {
    void showLoading();

    void hideLoading();

    void showError();

    void setPlanType(String result);

    void setAddPlan(String result);

    void setGetCode(String result);

    void setSubmit(String result);

    void setSubmitCode(String result);
}
