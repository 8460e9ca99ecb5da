/*
 * Drives a settings screen's version check: getVersion shows the loading indicator and asks the
 * model for version data, and this presenter receives the reply.
 */
package com.zalsalix.ljh.presenter.impl;

import com.zalsalix.ljh.model.SettingModel;
import com.zalsalix.ljh.model.impl.SettingModelImpl;
import com.zalsalix.ljh.presenter.OnCallBackListener;
import com.zalsalix.ljh.presenter.SettingPresenter;
import com.zalsalix.ljh.view.personal.SettingView;

import java.util.Map;

public class SettingPresenterImpl implements SettingPresenter, OnCallBackListener {

    private SettingView view;
    private SettingModel model;

    public SettingPresenterImpl(SettingView view) {
        this.view = view;
        model = new SettingModelImpl();
    }

    @Override
    public void getVersion(String url, Map map) {
        view.showLoading();
        model.versionLoad(url, map,this);
    }

    @Override
    public void onSuccess(String type, String response) {
        // Only one request exists, so the type tag is not examined and every success reaches
        // onVersionCallBack.
        view.hideLoading();
        view.onVersionCallBack(response);

    }

    @Override
    public void onError() {
        view.hideLoading();
        view.onError();
    }


}
