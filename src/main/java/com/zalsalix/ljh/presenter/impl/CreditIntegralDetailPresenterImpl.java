/*
 * Presenter for the credit integral detail screen, with one request: getCreditIntegrals shows
 * loading and asks the model for the records, passing this object as the listener.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.CreditIntegralDetailModel;
import com.zalsalix.ljh.model.impl.CreditIntegralDetailModelImpl;
import com.zalsalix.ljh.presenter.CreditIntegralDetailPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.home.CreditIntegralDetailView;

import java.util.Map;

public class CreditIntegralDetailPresenterImpl implements CreditIntegralDetailPresenter, OnCallBackListener {

    private CreditIntegralDetailModel model;

    private CreditIntegralDetailView view;

    public CreditIntegralDetailPresenterImpl(CreditIntegralDetailView view) {

        this.view = view;

        model = new CreditIntegralDetailModelImpl();

    }

    @Override
    public void getCreditIntegrals(String baseUrl, Map params) {

        view.showLoading();

        model.creditIntegralsLoad(baseUrl,params,this);

    }

    @Override
    public void onSuccess(String type, String msg) {

        view.hideLoading();

        // Only the credit_integrals tag reaches the view; a reply with any other tag just hides
        // loading, so the model must use that exact tag.
        switch (type){

            case "credit_integrals":

                view.onCreditIntegralsCallBack(msg);

                break;

        }

    }

    @Override
    public void onError() {

        view.hideLoading();


        view.onError();

    }

}
