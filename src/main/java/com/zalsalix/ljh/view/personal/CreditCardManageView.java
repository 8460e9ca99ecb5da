/*
 * Card-management screen contract for loading, errors, and the banks, add, cards and delete result
 * strings.
 */
package com.zalsalix.ljh.view.personal;

public interface CreditCardManageView {
    void showLoading();

    void hideLoading();

    void onError();

    void onBanksCallBack(String result);

    void onAddCallBack(String result);

    void onCardsCallBack(String result);

    void onDelCallBack(String result);
}
