/*
 * Presenter for the card maintenance program screen, which fetches the credit card plan data and
 * deletes a credit card. Each request shows loading, then calls the model with this object as the
 * listener. Replies tagged plan go to setCreditCard, replies tagged del go to setDelCreditCard,
 * and a failure hides loading and calls showError.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.CardMaintenanceProgramModel;
import com.zalsalix.ljh.model.impl.CardMaintenanceProgramModelImpl;
import com.zalsalix.ljh.presenter.CardMaintenanceProgramPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.popularize.CardMaintenanceProgramView;

import java.util.Map;

public class CardMaintenanceProgramPresenterImpl implements CardMaintenanceProgramPresenter, OnCallBackListener {

    private CardMaintenanceProgramModel model;
    private CardMaintenanceProgramView view;

    public CardMaintenanceProgramPresenterImpl(CardMaintenanceProgramView view) {
        this.view = view;
        model = new CardMaintenanceProgramModelImpl();
    }

    @Override
    public void getCreditCard(String baseUrl, Map params) {
        view.showLoading();
        model.creditCardLoad(baseUrl, params, this);
    }

    @Override
    public void delCreditCard(String baseUrl, Map<String, String> params) {
        view.showLoading();
        model.delCreditCardLoad(baseUrl, params,this);
    }

    @Override
    public void onSuccess(String type, String msg) {
        view.hideLoading();
        // The tags plan and del must match exactly what the model passes back; any other tag is
        // dropped after loading has been hidden, and no view callback runs.
        switch (type) {
            case "plan":
                view.setCreditCard(msg);
                break;
            case "del":
                view.setDelCreditCard(msg);
                break;
        }
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.showError();
    }
}
