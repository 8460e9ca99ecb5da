/*
 * Presenter for the credit money screen: getCreditMoney shows loading and hands this object to the
 * model as the listener for the reply.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.CreditMoneyModel;
import com.zalsalix.ljh.model.impl.CreditMoneyModelImpl;
import com.zalsalix.ljh.presenter.CreditMoneyPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.home.CreditMoneyView;

import java.util.Map;

public class CreditMoneyPresenterImpl implements CreditMoneyPresenter, OnCallBackListener {

    private CreditMoneyModel model;

    private CreditMoneyView view;

    public CreditMoneyPresenterImpl(CreditMoneyView view) {

        this.view = view;

        model = new CreditMoneyModelImpl();

    }

    @Override
    public void getCreditMoney(String baseUrl, Map params) {

        view.showLoading();

        model.creditMoneyLoad(baseUrl,params,this);

    }

    @Override
    public void onSuccess(String type, String msg) {

        view.hideLoading();

        // No type check is done, so any successful reply is sent to onCreditMoneyCallBack; the
        // failure path calls onError after it hides loading.
        view.onCreditMoneyCallBack(msg);

    }

    @Override
    public void onError() {

        view.hideLoading();

        view.onError();

    }

}
