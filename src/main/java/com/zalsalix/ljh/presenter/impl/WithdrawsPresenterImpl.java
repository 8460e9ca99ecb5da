/*
 * Drives a withdrawals screen with four requests: withdrawals, bank, phone and balance. Each shows
 * the loading indicator and calls its model load with this presenter as listener, so all four
 * replies share onSuccess and onError, which hide the indicator before informing the view.
 * onSuccess picks one of four view methods by the reply's type tag, and onError calls showError.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.WithdrawsModel;
import com.zalsalix.ljh.model.impl.WithdrawsModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.WithdrawsPresenter;
import com.zalsalix.ljh.view.personal.WithdrawsView;

import java.util.Map;

public class WithdrawsPresenterImpl implements WithdrawsPresenter,OnCallBackListener {
    private WithdrawsView withdrawsView;
    private WithdrawsModel withdrawsModel;

    public WithdrawsPresenterImpl(WithdrawsView withdrawsView){
        this.withdrawsView = withdrawsView;
        withdrawsModel = new WithdrawsModelImpl();

    }

    @Override
    public void getWithdraws(String url, Map map) {
        withdrawsView.showLoading();
        withdrawsModel.withdrawsLoad(url,map,this);
    }

    @Override
    public void getBank(String url, Map map) {
        withdrawsView.showLoading();
        withdrawsModel.bankLoad(url,map,this);
    }

    @Override
    public void getPhone(String url, Map map) {
        withdrawsView.showLoading();

        withdrawsModel.PhoneLoad(url,map,this);
    }

    @Override
    public void getBalance(String url, Map map) {
        withdrawsView.showLoading();
        withdrawsModel.balanceLoad(url,map,this);
    }

    @Override
    public void onSuccess(String type, String response) {
        withdrawsView.hideLoading();
        // The bank reply goes to setBank, while the other three go to their CallBack setters. A
        // tag outside these four only ends the loading state, and a null tag throws
        // NullPointerException.
        switch (type){
            case "withdraws":
                withdrawsView.setWithdrawsCallBack(response);
                break;
            case "bank":
                withdrawsView.setBank(response);
                break;
            case "phone":
                withdrawsView.setPhoneCallBack(response);
                break;
            case "balance":
                withdrawsView.setBalanceCallBack(response);
                break;
        }

    }

    @Override
    public void onError() {
        withdrawsView.hideLoading();
        withdrawsView.showError();
    }
}
