/*
 * Presenter for the confirmation step, which requests a phone code and submits the card
 * confirmation through the model. Each request shows loading and registers this object as the
 * model's listener. onSuccess routes a reply tagged code to setPhoneCode and one tagged confirm to
 * setConfirm.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.ConfirmModel;
import com.zalsalix.ljh.model.impl.ConfirmModelImpl;
import com.zalsalix.ljh.presenter.ConfirmPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.popularize.ConfirmView;

import java.util.Map;

public class ConfirmPresenterImpl implements ConfirmPresenter, OnCallBackListener {

    private ConfirmModel model;
    private ConfirmView view;
    private String type;

    public ConfirmPresenterImpl(ConfirmView view) {
        this.view = view;
        model = new ConfirmModelImpl();
    }

    @Override
    public void getPhoneCode(String baseUrl, Map params) {
        view.showLoading();
        model.phoneCodeLoad(baseUrl, params, this);
    }

    @Override
    public void getConfirm(String baseUrl, Map params) {
       view.showLoading();
       model.confirmCardLoad(baseUrl,params,this);
    }


    @Override
    public void onSuccess(String type, String msg) {
        view.hideLoading();
        switch (type) {
            case "code":
                view.setPhoneCode(msg);
                break;
            case "confirm":
                view.setConfirm(msg);
                break;
        }
    }

    /**
     * Failures carry no tag, so the view cannot tell whether the code request or the confirmation
     * failed.
     */
    @Override
    public void onError() {
        view.hideLoading();
        view.showError();
    }
}
