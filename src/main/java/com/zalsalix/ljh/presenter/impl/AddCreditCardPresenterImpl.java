/*
 * Presenter for the add-credit-card screen, covering three requests: a phone verification code,
 * the add-card submission and the bank list. Each request shows loading and passes this object to
 * the model as its listener. The model answers through onSuccess with a type tag naming the
 * request, or through onError, and both paths hide loading before they update the view.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.AddCreditCardModel;
import com.zalsalix.ljh.model.impl.AddCreditCardModelImpl;
import com.zalsalix.ljh.presenter.AddCreditCardPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.popularize.AddCreditCardView;

import java.util.Map;

public class AddCreditCardPresenterImpl implements AddCreditCardPresenter, OnCallBackListener {

    private AddCreditCardModel model;
    private AddCreditCardView view;

    public AddCreditCardPresenterImpl(AddCreditCardView view) {
        this.view = view;
        model = new AddCreditCardModelImpl();
    }

    @Override
    public void getPhoneCode(String baseUrl, Map params) {
        view.showLoading();
        model.phoneCodeLoad(baseUrl, params, this);
    }

    @Override
    public void getAddCreditCard(String baseUrl, Map params) {
        view.showLoading();
        model.addCreditCardLoad(baseUrl, params, this);
    }

    @Override
    public void getBank(String baseUrl, Map params) {
        view.showLoading();
        model.BankLoad(baseUrl,params,this);
    }

    @Override
    public void onSuccess(String type, String msg) {
        view.hideLoading();
        // Tags other than addCreditCard, phoneCode and bank match no case, so the view gets no
        // data although loading is already hidden; a null tag makes the switch throw
        // NullPointerException.
        switch (type) {
            case "addCreditCard":
                view.setAddCreditCard(msg);
                break;

            case "phoneCode":
                view.setPhoneCode(msg);
                break;
            case "bank":
                view.setBank(msg);
                break;
        }
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.showError();
    }
}
