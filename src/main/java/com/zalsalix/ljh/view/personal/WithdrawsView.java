/*
 * Withdrawal screen contract for loading, an error, and the balance, phone, withdraw and bank
 * result strings.
 */
package com.zalsalix.ljh.view.personal;

public interface WithdrawsView {
    void showLoading();

    void showError();

    void hideLoading();

    void setBalanceCallBack(String result);

    void setPhoneCallBack(String result);

    void setWithdrawsCallBack(String result);

    void setBank(String result);
}
