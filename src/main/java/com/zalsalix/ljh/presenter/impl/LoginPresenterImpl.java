/*
 * Presenter for login: getLogin shows loading and passes the params map to the model, with this
 * object as the listener.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.LoginModel;
import com.zalsalix.ljh.model.impl.LoginModelImpl;
import com.zalsalix.ljh.presenter.LoginPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.LoginView;

import java.util.Map;

public class LoginPresenterImpl implements LoginPresenter, OnCallBackListener {

    private LoginModel model;
    private LoginView view;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        model = new LoginModelImpl();
    }

    @Override
    public void getLogin(String baseUrl, Map params) {
        view.showLoading();
        model.loginLoad(baseUrl, params, this);
    }

    @Override
    public void onSuccess(String type, String msg) {
        view.hideLoading();
        // Only the login tag is dispatched. Loading is hidden before the switch, so a reply with
        // another tag clears the indicator but calls no login callback.
        switch (type) {
            case "login":
                view.onLoginCallBack(msg);
                break;
        }
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }

}
