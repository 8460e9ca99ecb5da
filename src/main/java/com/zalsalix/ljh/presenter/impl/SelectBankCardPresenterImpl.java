/*
 * Drives a bank-card selection screen with a single request: getBankCards shows the loading
 * indicator and asks the model to load cards, with this presenter as listener.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.SelectBankCardModel;
import com.zalsalix.ljh.model.impl.SelectBankCardModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.SelectBankCardPresenter;
import com.zalsalix.ljh.view.popularize.SelectBankCardView;

import java.util.Map;

public class SelectBankCardPresenterImpl implements SelectBankCardPresenter, OnCallBackListener {

    private SelectBankCardView view;
    private SelectBankCardModel model;

    public SelectBankCardPresenterImpl(SelectBankCardView view) {
        this.view = view;
        model = new SelectBankCardModelImpl();
    }

    @Override
    public void getBankCards(String url, Map map) {
        view.showLoading();
        model.bankCardsLoad(url,map,this);
    }


    @Override
    public void onSuccess(String type,String response) {
        // With only one request there is nothing to route, so the type tag is ignored and every
        // success goes to setBankCardsCallBack.
        view.hideLoading();
        view.setBankCardsCallBack(response);
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.showError();
    }
}
