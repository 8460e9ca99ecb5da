/*
 * Drives a registration screen. getRegister and getCode each show the loading indicator and pass
 * the request to the model with this presenter as listener. onSuccess hides the indicator and
 * routes the response by tag to the registration or code callback, and onError hides it and
 * reports the failure.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.RegisterModel;
import com.zalsalix.ljh.model.impl.RegisterModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.RegisterPresenter;
import com.zalsalix.ljh.view.RegisterView;

import java.util.Map;

public class RegisterPresenterImpl implements RegisterPresenter,OnCallBackListener{

    private RegisterView view;
    private RegisterModel model;

    public RegisterPresenterImpl(RegisterView view) {
        this.view= view;
        this.model = new RegisterModelImpl();
    }

    @Override
    public void getRegister(String url, Map map) {
        view.showLoading();
        model.registLoad(url,map,this);
    }

    @Override
    public void getCode(String url, Map map) {
        view.showLoading();
        model.codeLoad(url,map,this);
    }

    @Override
    public void onSuccess(String type,String response) {
        view.hideLoading();
        // The registration tag is spelled "regist" and must match exactly; a reply tagged
        // otherwise reaches no callback.
        switch (type){
            case "regist":
                view.onRegistCallBack(response);
                break;
            case "code":
                view.onGetCodeCallBack(response);
                break;

        }

    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
