/*
 * Connects a MainView to a MainModelImpl for two requests, user data and version. Each request
 * shows the view's loading indicator and passes this presenter to the model as its callback
 * listener. onSuccess then hides the indicator and routes the payload by its type key, while
 * onError hides it and reports the failure to the view.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.MainModel;
import com.zalsalix.ljh.model.impl.MainModelImpl;
import com.zalsalix.ljh.presenter.MainPresenter;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.view.MainView;

import java.util.Map;

public class MainPresenterImpl implements MainPresenter, OnCallBackListener {

    private MainView view;
    private MainModel model;


    public MainPresenterImpl(MainView view) {

        this.view = view;
        this.model = new MainModelImpl();
    }


    @Override
    public void getUserData(String api, Map map) {
        view.showLoading();
        model.userDataLoad(api, map, this);
    }

    @Override
    public void getVersion(String api, Map<String, String> params) {
        view.showLoading();
        model.versionLoad(api, params, this);
    }

    @Override
    public void onSuccess(String type, String data) {
        view.hideLoading();
        // The key must equal the one the model reports with, user_data or version. Any other key
        // only hides the indicator, and no data reaches the view.
        switch (type) {
            case "user_data":
                view.onUserDataCallBack(data);
                break;

            case "version":
                view.onVersionCallBack(data);
        }
    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }
}
