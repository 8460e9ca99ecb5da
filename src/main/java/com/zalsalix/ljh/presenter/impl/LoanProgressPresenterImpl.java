/*
 * Presenter for the loan progress screen: getLoanProgress shows loading and asks the model for the
 * progress data, passing this object as the listener.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.LoanProgressModel;
import com.zalsalix.ljh.model.impl.LoanProgressModelImpl;
import com.zalsalix.ljh.presenter.LoanProgressPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.home.LoanProgressView;

import java.util.Map;

public class LoanProgressPresenterImpl implements LoanProgressPresenter, OnCallBackListener {

    private LoanProgressModel model;

    private LoanProgressView view;

    public LoanProgressPresenterImpl(LoanProgressView view) {

        this.view = view;

        model = new LoanProgressModelImpl();

    }

    @Override
    public void getLoanProgress(String baseUrl, Map params) {

        view.showLoading();

        model.loanProgressLoad(baseUrl,params,this);

    }

    @Override
    public void onSuccess(String type, String msg) {

        view.hideLoading();

        // Every successful reply reaches onLoanProgressCallBack whatever its type tag, and a
        // failure hides loading before the view's onError runs.
        view.onLoanProgressCallBack(msg);

    }

    @Override
    public void onError() {

        view.hideLoading();

        view.onError();

    }

}
