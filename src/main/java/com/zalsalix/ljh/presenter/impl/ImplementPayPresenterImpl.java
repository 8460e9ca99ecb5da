/*
 * Presenter for the implement-pay screen: getImplementPay shows loading and asks the model to run
 * the request, with this object as the listener.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.ImplementPayModel;
import com.zalsalix.ljh.model.impl.ImplementPayModelImpl;
import com.zalsalix.ljh.presenter.ImplementPayPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.popularize.ImplementPayView;

import java.util.Map;

public class ImplementPayPresenterImpl implements ImplementPayPresenter, OnCallBackListener {
    private ImplementPayModel model;
    private ImplementPayView view;

    public ImplementPayPresenterImpl(ImplementPayView view) {
        this.view = view;
        model = new ImplementPayModelImpl();
    }

    @Override
    public void getImplementPay(String baseUrl, Map params) {
        view.showLoading();
        model.implementPayLoad(baseUrl, params,this);
    }

    @Override
    public void onSuccess(String type, String msg) {
        view.hideLoading();
        // The type tag is ignored, so any successful reply goes to setImplementPay; failures hide
        // loading and call showError.
        view.setImplementPay(msg);
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.showError();
    }
}
