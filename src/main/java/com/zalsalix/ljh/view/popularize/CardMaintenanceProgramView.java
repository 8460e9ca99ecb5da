/*
 * Declares callbacks for card maintenance: loading toggles, an error hook, and String results for
 * fetching and for deleting credit cards.
 */
package com.zalsalix.ljh.view.popularize;

public interface CardMaintenanceProgramView {
    void showLoading();

    void hideLoading();

    void showError();

    void setCreditCard(String result);

    void setDelCreditCard(String result);
}
