/*
 * Drives a recharge screen with two requests, recharge and balance, each showing the loading
 * indicator before delegating to the model with this presenter as listener. onSuccess hides the
 * indicator and sends the response to the balance or recharge setter according to its type tag.
 * onError hides the indicator and calls showError.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.RechargeModel;
import com.zalsalix.ljh.model.impl.RechargeModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.RechargePresenter;
import com.zalsalix.ljh.view.personal.RechargeView;

import java.util.Map;

public class RechargePresenterImpl implements RechargePresenter,OnCallBackListener {
    private RechargeView rechargeView;
    private RechargeModel rechargeModel;

    public RechargePresenterImpl(RechargeView rechargeView){
        this.rechargeView = rechargeView;
        rechargeModel = new RechargeModelImpl();
    }

    @Override
    public void getRecharge(String url, Map map) {
        rechargeView.showLoading();
        rechargeModel.rechargeLoad(url,map,this);
    }

    @Override
    public void getBalance(String url, Map map) {
        rechargeView.showLoading();
        rechargeModel.balanceLoad(url,map,this);
    }

    @Override
    public void onSuccess(String type, String response) {
        rechargeView.hideLoading();
        // Only the tags "balance" and "recharge" are dispatched; any other tag just ends the
        // loading state.
        switch (type){
            case "balance":
                rechargeView.setBalanceCallBack(response);
                break;
            case "recharge":
                rechargeView.setRechargeCallBack(response);
                break;
        }

    }

    @Override
    public void onError() {
        rechargeView.hideLoading();
        rechargeView.showError();
    }
}
