/*
 * Loads credit cards for a PaymentView from a PaymentModelImpl. getCreditCards shows loading and
 * passes this presenter as listener. onSuccess hides loading and forwards the data only when the
 * isViewAttached check inherited from BasePresenter passes. onError hides loading and reports
 * without that check.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.PaymentModel;
import com.zalsalix.ljh.model.impl.PaymentModelImpl;
import com.zalsalix.ljh.presenter.BasePresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.PaymentPresenter;
import com.zalsalix.ljh.view.wallet.PaymentView;

import java.util.Map;

public class PaymentPresenterImpl extends BasePresenter implements PaymentPresenter, OnCallBackListener {

    private PaymentView   view;
    private PaymentModel  model;

    public PaymentPresenterImpl(PaymentView view) {

        this.view  = view;
        this.model = new PaymentModelImpl();
    }


    @Override
    public void getCreditCards(String api, Map map) {

        view.showLoading();
        model.creditCardsLoad(api, map, this);
    }

    @Override
    public void onSuccess(String type, String data) {

        view.hideLoading();

        if (isViewAttached()) {view.onCreditCardsCallBack(data);}
    }

    @Override
    public void onError() {

        view.hideLoading();
        view.onError();
    }
}
