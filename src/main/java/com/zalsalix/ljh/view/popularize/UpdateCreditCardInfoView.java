/*
 * Declares callbacks for updating credit card info: loading toggles, an error hook, and the update
 * result as a String.
 */
package com.zalsalix.ljh.view.popularize;

public interface UpdateCreditCardInfoView {
    void showLoading();

    void hideLoading();

    void showError();

    void setUpdateCallBack(String result);
}
