/*
 * Declares the confirm view callbacks: loading toggles, an error hook, and String results for the
 * confirm step and the phone code.
 */
package com.zalsalix.ljh.view.popularize;

public interface ConfirmView {
    void showLoading();

    void hideLoading();

    void showError();

    void setConfirm(String result);

    void setPhoneCode(String result);
}
