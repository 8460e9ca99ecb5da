/*
 * Presenter for the cash account screen: getCashAccount shows loading and asks the model to load
 * the account, passing this object as the listener. onSuccess does not check the type tag, so any
 * successful reply goes to onCashAccountCallBack, and an error hides loading and calls the view's
 * onError.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.CashAccountModel;
import com.zalsalix.ljh.model.impl.CashAccountModelImpl;
import com.zalsalix.ljh.presenter.CashAccountPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.personal.CashAccountView;

import java.util.Map;

public class CashAccountPresenterImpl implements CashAccountPresenter, OnCallBackListener {

    private CashAccountModel model;
    private CashAccountView view;

    public CashAccountPresenterImpl(CashAccountView view) {
        this.view = view;
        model = new CashAccountModelImpl();
    }

    @Override
    public void getCashAccount(String baseUrl, Map params) {

        view.showLoading();

        model.cashAccountLoad(baseUrl,params,this);
    }

    @Override
    public void onSuccess(String type, String msg) {

        view.hideLoading();

        view.onCashAccountCallBack(msg);
    }

    @Override
    public void onError() {

        view.hideLoading();

        view.onError();
    }

}
